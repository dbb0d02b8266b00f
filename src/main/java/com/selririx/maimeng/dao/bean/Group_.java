/*
 * Describes Group to ObjectBox: its names, entity id 2, its single id property, the id getter, the
 * cursor factory and the myCollections relation to MyCollection. ObjectBoxModel.buildModel
 * registers __INSTANCE. The relation id 1 and the entity id both match the values declared for
 * Group in ObjectBoxModel. Static fields initialize from top to bottom, so the order of the
 * declarations matters.
 */
package com.selririx.maimeng.dao.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * 实体信息类
 */
public final class Group_ implements EntityInfo<Group> {

    public final static String __DB_NAME = "Group";

    /**
     * Must equal the id passed to entityBuilder.id for "Group" in ObjectBoxModel.
     */
    public final static int __ENTITY_ID = 2;

    public final static String __ENTITY_NAME = "Group";

    public final static Class<Group> __ENTITY_CLASS = Group.class;


    /**
     * The same factory is returned by getCursorFactory, so every Group cursor is a GroupCursor.
     */
    public final static CursorFactory<Group> __CURSOR_FACTORY = new GroupCursor.GroupCursorFactory();

    static final GroupIdGetter __ID_GETTER = new GroupIdGetter();

    /**
     * Declared above myCollections, which reads Group_.__INSTANCE while the class initializes;
     * moving it below would hand the relation a null.
     */
    public final static Group_ __INSTANCE = new Group_();

    /**
     * 实体类的id
     */
    public final static Property id = new Property(0, 1, long.class, "id", true, "id");

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Group> getEntityClass() {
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
     * Declared after id, so the array holds the initialized property and not null.
     */
    public final static Property[] __ALL_PROPERTIES = new Property[]{
            id
    };

    public final static Property __ID_PROPERTY = id;

    /**
     * Group到MyCollection的关联信息
     */
    public final static RelationInfo<MyCollection> myCollections = new RelationInfo<>(Group_.__INSTANCE, MyCollection_.__INSTANCE, new ToManyGetter<Group>() {
        // Lets the relation reach the live ToMany list of a group.
        @Override
        public List<MyCollection> getToMany(Group entity) {
            return entity.myCollections;
        }
    }, 1);

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Group> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Group> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id through getId, the value GroupCursor writes back after a put.
     */
    final static class GroupIdGetter implements IdGetter<Group> {
        @Override
        public long getId(Group object) {
            return object.getId();
        }
    }
}
