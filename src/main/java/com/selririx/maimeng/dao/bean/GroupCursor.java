/*
 * Writes Group objects for ObjectBox. Group_ hands out the factory, which builds this cursor for a
 * transaction. putEntity writes the id column and stores the assigned id back on the entity. It
 * then attaches the store and, when myCollections has pending changes, applies them through a
 * MyCollection cursor. The id is set before the relation step, so that step sees the group's real
 * id.
 */
package com.selririx.maimeng.dao.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToMany;

/**
 * 用于将实体保存入数据库的cursor类
 */
public final class GroupCursor extends Cursor<Group> {
    private final static Group_.GroupIdGetter ID_GETTER = Group_.__ID_GETTER;


    /**
     * Returned by Group_.getCursorFactory as __CURSOR_FACTORY.
     */
    static final class GroupCursorFactory implements CursorFactory<Group> {
        @Override
        public Cursor<Group> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GroupCursor(tx, cursor, boxStore);
        }
    }


    public GroupCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Group_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Group entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Group entity) {
        return putEntity(entity);
    }

    /**
     * 将group存入数据库
     */
    public final long putEntity(Group entity) {
        // 写入实体的基础属性，得到分配的ID
        long __assignedId = collect004000(cursor, entity.getId(), 3, 0, 0, 0, 0, 0, 0, 0, 0);
        // Done before the relation step so a new group already carries its assigned id.
        entity.setId(__assignedId);
        attachBoxStore(entity);
        /*
        在该实体类被存入数据库之后，如果包含关联表的信息，就将关联表的信息也存入数据库。
         */
        ToMany<MyCollection> myCollections = entity.myCollections;
        // Skipped when the list is null or has nothing pending, so a plain put opens no relation
        // cursor.
        if (myCollections != null && myCollections.internalCheckApplyToDbRequired()) {
            Cursor<MyCollection> __cursor = getRelationTargetCursor(MyCollection.class);
            try {
                myCollections.internalApplyToDb(this, __cursor);
            } finally {
                // Closed in finally so the relation cursor is released even when applying the
                // changes throws.
                __cursor.close();
            }
        }
        return __assignedId;
    }

    private void attachBoxStore(Group entity) {
        // boxStoreForEntities comes from the Cursor base class and gives the ToMany list a store
        // to load from.
        entity.__boxStore = boxStoreForEntities;
    }
}
