/*
 * Describes SearchRecord to ObjectBox: entity id 4, the id and inputName properties, the id getter
 * and the factory for SearchRecordCursor. ObjectBoxModel registers __INSTANCE. SearchRecordDao
 * queries through inputName, and SearchRecordCursor takes its column id from that property.
 */
package com.selririx.maimeng.dao.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SearchRecord_ implements EntityInfo<SearchRecord> {
    public final static String __DB_NAME = "SearchRecord";

    /**
     * Must equal the id given to "SearchRecord" in ObjectBoxModel, which is also lastEntityId
     * there.
     */
    public final static int __ENTITY_ID = 4;

    public final static String __ENTITY_NAME = "SearchRecord";

    public final static Class<SearchRecord> __ENTITY_CLASS = SearchRecord.class;

    public final static CursorFactory<SearchRecord> __CURSOR_FACTORY = new SearchRecordCursor.SearchRecordCursorFactory();
    static final SearchRecordIdGetter __ID_GETTER = new SearchRecordIdGetter();

    /**
     * Registered with the BoxStoreBuilder in ObjectBoxModel.buildModel.
     */
    public final static SearchRecord_ __INSTANCE = new SearchRecord_();

    /**
     * 以下是各个属性
     */
    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1, property id 2, matching ObjectBoxModel; SearchRecordDao.hasSearchRecord filters
     * on it.
     */
    public final static Property inputName = new Property(1, 2, String.class, "inputName");

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<SearchRecord> getEntityClass() {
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
     * Order follows the first Property argument: id, then inputName.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            inputName
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads getId, which is 0 for an unsaved record.
     */
    final static class SearchRecordIdGetter implements IdGetter<SearchRecord> {
        @Override
        public long getId(SearchRecord object) {
            return object.getId();
        }
    }
}
