/*
 * Writes MyCollection objects for ObjectBox. Column ids are copied once from MyCollection_
 * properties. putEntity splits the six fields over two native collect calls. The first call takes
 * the four strings desc, cover, name and status. The second takes the id, author and time, and
 * returns the assigned id, which is stored back on the entity.
 */
package com.selririx.maimeng.dao.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class MyCollectionCursor extends Cursor<MyCollection> {
    private final static MyCollection_.MyCollectionIdGetter ID_GETTER = MyCollection_.__ID_GETTER;

    /**
     * Each column id is the property id from MyCollection_, for example 2 for desc and 5 for name.
     */
    private final static int descPropertyId = MyCollection_.desc.id;

    private final static int coverPropertyId = MyCollection_.cover.id;

    private final static int namePropertyId = MyCollection_.name.id;

    private final static int statusPropertyId = MyCollection_.status.id;

    private final static int authorPropertyId = MyCollection_.author.id;

    private final static int timePropertyId = MyCollection_.time.id;

    static final class MyCollectionCursorFactory implements CursorFactory<MyCollection> {
        @Override
        public Cursor<MyCollection> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MyCollectionCursor(tx, cursor, boxStore);
        }
    }

    public MyCollectionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MyCollection_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MyCollection entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(MyCollection entity) {
        return putEntity(entity);
    }

    public final long putEntity(MyCollection entity) {
        String desc = entity.getDesc();
        // A null value gets column 0, so that slot carries no value and nothing is written for the
        // property.
        int descCol = (desc != null) ? descPropertyId : 0;
        String cover = entity.getCover();
        int coverCol = (cover != null) ? coverPropertyId : 0;
        String name = entity.getName();
        int nameCol = (name != null) ? namePropertyId : 0;
        String status = entity.getStatus();
        int statusCol = (status != null) ? statusPropertyId : 0;
        // Only the four string fields go here; the id argument is 0 and the assigned id comes from
        // the next call.
        collect400000(cursor, 0, 1, descCol, desc, coverCol, cover, nameCol, name, statusCol, status);

        String author = entity.getAuthor();
        int authorCol = (author != null) ? authorPropertyId : 0;
        Date time = entity.getTime();
        // A null time also maps to column 0, and the conditional below avoids calling getTime on
        // null.
        int timeCol = (time != null) ? timePropertyId : 0;

        // Carries the entity id, author and time as epoch milliseconds; every other slot is
        // zeroed.
        long __assignedId = collect313311(cursor, entity.id, 2, authorCol, author, 0, null, 0, null, 0, null, timeCol, (timeCol != 0) ? time.getTime() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0);
        // Sets the field directly, matching MyCollectionIdGetter, which also reads the field and
        // not a getter.
        entity.id = __assignedId;

        return __assignedId;
    }
}
