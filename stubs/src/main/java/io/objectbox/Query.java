// Stand-in for ObjectBox (in-memory, pure Java): no served version has this 1.x API and Arm native library.
package io.objectbox;

import java.util.Map;

public class Query<T> {
    private final Box<T> box;
    /** Required values by property id. */
    private final Map<Integer, Object> equal;

    Query(Box<T> box, Map<Integer, Object> equal) {
        this.box = box;
        this.equal = equal;
    }

    /** The matching entity with the lowest id, or null. */
    public T findFirst() {
        synchronized (box) {
            for (Map.Entry<Long, Map<Integer, Object>> row : box.rows.entrySet()) {
                if (row.getValue().entrySet().containsAll(equal.entrySet())) {
                    return box.read(row.getKey(), row.getValue());
                }
            }
        }
        return null;
    }
}
