/*
 * Writes SearchRecord objects for ObjectBox in one native collect call. The call takes the id and
 * the optional inputName string and returns the assigned id, which is stored back on the entity.
 */
package com.selririx.maimeng.dao.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SearchRecordCursor extends Cursor<SearchRecord> {
    private final static SearchRecord_.SearchRecordIdGetter ID_GETTER = SearchRecord_.__ID_GETTER;


    /**
     * Property id 2 from SearchRecord_, the column for inputName.
     */
    private final static int inputNamePropertyId = SearchRecord_.inputName.id;

    static final class SearchRecordCursorFactory implements CursorFactory<SearchRecord> {
        @Override
        public Cursor<SearchRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchRecordCursor(tx, cursor, boxStore);
        }
    }

    public SearchRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchRecord_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SearchRecord entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SearchRecord entity) {
        return putEntity(entity);
    }

    public final long putEntity(SearchRecord entity) {
        String inputName = entity.getInputName();
        // A null input gets column 0, so no inputName value is written.
        int inputNameCol = inputName != null ? inputNamePropertyId : 0;
        // SearchRecordDao leaves the id at 0, so ObjectBox assigns a new id on each add.
        long id = collect313311(cursor, entity.getId(), 3, inputNameCol, inputName, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0);
        // Writing the id back lets a caller use the object as a stored record after the put.
        entity.setId(id);
        return id;
    }


}
