/*
 * Describes Record to ObjectBox: entity id 3, four properties, the id getter and the factory for
 * RecordCursor. ObjectBoxModel registers __INSTANCE. Each Property gets its position in
 * __ALL_PROPERTIES as the first argument and its model id as the second, and RecordCursor reads
 * the second as the column number.
 */
package com.selririx.maimeng.dao.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Record_ implements EntityInfo<Record> {

    public final static String __DB_NAME = "Record";

    /**
     * Must equal the id given to "Record" in ObjectBoxModel.
     */
    public final static int __ENTITY_ID = 3;

    public final static String __ENTITY_NAME = "Record";

    public final static Class<Record> __ENTITY_CLASS = Record.class;

    public final static CursorFactory<Record> __CURSOR_FACTORY = new RecordCursor.RecordCursorFactory();
    static final RecordIdGetter __ID_GETTER = new RecordIdGetter();

    public final static Record_ __INSTANCE = new Record_();

    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 but property id 5, the value ObjectBoxModel declares for position.
     */
    public final static Property position = new Property(1, 5, int.class, "position");

    public final static Property index = new Property(2, 3, int.class, "index");

    public final static Property name = new Property(3, 4, String.class, "name");

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Record> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Order follows each Property's first argument, 0 to 3.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            position,
            index,
            name
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Record> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Record> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads getId, which RecordDao sets from the comic id before the put.
     */
    final static class RecordIdGetter implements IdGetter<Record> {
        @Override
        public long getId(Record object) {
            return object.getId();
        }
    }
}
