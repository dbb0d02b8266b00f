/*
 * Writes Record objects for ObjectBox in a single native collect call. The id, the optional name
 * and the position and index ints are all passed together, and the call returns the assigned id,
 * which is stored back on the entity. RecordDao sets that id to the comic id.
 */
package com.selririx.maimeng.dao.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class RecordCursor extends Cursor<Record> {
    private final static Record_.RecordIdGetter ID_GETTER = Record_.__ID_GETTER;

    /**
     * Column ids come from Record_: position 5, index 3, name 4.
     */
    private final static int positionPropertyId = Record_.position.id;

    private final static int indexPropertyId = Record_.index.id;

    private final static int namePropertyId = Record_.name.id;

    static final class RecordCursorFactory implements CursorFactory<Record> {
        @Override
        public Cursor<Record> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RecordCursor(tx, cursor, boxStore);
        }
    }

    public RecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Record_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(Record entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Record entity) {
        return putEntity(entity);
    }
    public final long putEntity(Record entity) {
        String name = entity.getName();
        // A null name gets column 0, so nothing is written for it.
        int nameCol = (name != null) ? namePropertyId : 0;
        // Position and index always get their columns, since ints cannot be null; a record saved
        // with 0 stores 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3, nameCol, name, 0, null, 0, null, 0, null, positionPropertyId, entity.getPosition(), indexPropertyId, entity.getIndex(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0);
        // Writing the returned id back keeps the object in step with its stored row.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
