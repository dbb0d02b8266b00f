// Stand-in for ObjectBox (in-memory, pure Java): no served version has this 1.x API and Arm native library.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public abstract class Cursor<T> {
    private final Transaction tx;
    protected final long cursor;
    protected final BoxStore boxStoreForEntities;
    private final Box<T> box;
    /** Values of the put in progress, by property id. */
    private Map<Integer, Object> row;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.boxStoreForEntities = boxStore;
        this.box = boxStore.boxFor(entityInfo.getEntityClass());
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    /**
     * Does nothing here, while ObjectBox's close frees the native cursor.
     */
    public void close() {
    }

    protected <TARGET> Cursor<TARGET> getRelationTargetCursor(Class<TARGET> targetClass) {
        return boxStoreForEntities.boxFor(targetClass).info.getCursorFactory().createCursor(tx, cursor, boxStoreForEntities);
    }

    /**
     * The cursor handle argument is ignored in this stub, and values go into an in-memory row
     * rather than to the native store that ObjectBox's collect methods call.
     */
    protected long collect400000(long cursor, long keyId, int flags, int id1, String value1, int id2, String value2,
                                 int id3, String value3, int id4, String value4) {
        return collect(keyId, flags, id1, value1, id2, value2, id3, value3, id4, value4);
    }

    protected long collect004000(long cursor, long keyId, int flags, int id1, long value1, int id2, long value2,
                                 int id3, long value3, int id4, long value4) {
        return collect(keyId, flags, id1, value1, id2, value2, id3, value3, id4, value4);
    }

    protected long collect313311(long cursor, long keyId, int flags,
                                 int stringId1, String string1, int stringId2, String string2, int stringId3, String string3,
                                 int bytesId, byte[] bytes,
                                 int longId1, long long1, int longId2, long long2, int longId3, long long3,
                                 int intId1, int int1, int intId2, int int2, int intId3, int int3,
                                 int floatId, float float1, int doubleId, double double1) {
        return collect(keyId, flags, stringId1, string1, stringId2, string2, stringId3, string3, bytesId, bytes,
                longId1, long1, longId2, long2, longId3, long3, intId1, int1, intId2, int2, intId3, int3,
                floatId, float1, doubleId, double1);
    }

    /**
     * Takes (property id, value) pairs; id 0 is skipped. Flag 1 starts a put, flag 2 completes it: the row
     * is stored under keyId (a new id when 0), which is returned. Returns 0 before completion.
     */
    private long collect(long keyId, int flags, Object... idsAndValues) {
        if ((flags & 1) != 0 || row == null) {
            row = new HashMap<Integer, Object>();
        }
        for (int i = 0; i < idsAndValues.length; i += 2) {
            int id = (Integer) idsAndValues[i];
            if (id != 0) {
                row.put(id, idsAndValues[i + 1]);
            }
        }
        if ((flags & 2) == 0) {
            return 0;
        }
        Map<Integer, Object> complete = row;
        row = null;
        return box.save(keyId, complete);
    }
}
