/*
 * Describes MyCollection to ObjectBox: entity id 1, seven properties and the id getter, plus the
 * factory that builds MyCollectionCursor. ObjectBoxModel registers __INSTANCE. Each Property takes
 * its position in __ALL_PROPERTIES as the first argument and its model property id as the second.
 * MyCollectionCursor reads those ids as its column numbers.
 */
package com.selririx.maimeng.dao.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class MyCollection_ implements EntityInfo<MyCollection> {
    public final static String __DB_NAME = "MyCollection";

    /**
     * Also the target entity id of Group's myCollections relation in ObjectBoxModel.
     */
    public final static int __ENTITY_ID = 1;
    public final static String __ENTITY_NAME = "MyCollection";
    public final static Class<MyCollection> __ENTITY_CLASS = MyCollection.class;
    public final static CursorFactory<MyCollection> __CURSOR_FACTORY = new MyCollectionCursor.MyCollectionCursorFactory();

    static final MyCollectionIdGetter __ID_GETTER = new MyCollectionIdGetter();


    public final static MyCollection_ __INSTANCE = new MyCollection_();
    /**
     * 以下是实体类的各个属性信息
     */
    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1, property id 2. The ids do not follow the ordinals; name is 5 and time is 4,
     * matching ObjectBoxModel.
     */
    public final static Property desc = new Property(1, 2, String.class, "desc");

    public final static Property cover = new Property(2, 3, String.class, "cover");

    public final static Property name = new Property(3, 5, String.class, "name");

    public final static Property status = new Property(4, 6, String.class, "status");

    public final static Property author = new Property(5, 7, String.class, "author");

    /**
     * Kept as Date here; MyCollectionCursor stores it as milliseconds from getTime.
     */
    public final static Property time = new Property(6, 4, Date.class, "time");

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<MyCollection> getEntityClass() {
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
     * Order follows each Property's first argument, 0 to 6.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id,
            desc,
            cover,
            name,
            status,
            author,
            time,
    };

    public final static Property __ID_PROPERTY = id;

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MyCollection> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MyCollection> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id field directly, the same field MyCollectionCursor.putEntity assigns.
     */
    final static class MyCollectionIdGetter implements IdGetter<MyCollection> {
        @Override
        public long getId(MyCollection object) {
            return object.id;
        }
    }
}
