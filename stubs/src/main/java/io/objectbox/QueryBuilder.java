// Stand-in for ObjectBox (in-memory, pure Java): no served version has this 1.x API and Arm native library.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class QueryBuilder<T> {
    private final Box<T> box;
    private final Map<Integer, Object> equal = new HashMap<Integer, Object>();

    QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property property, String value) {
        equal.put(property.id, value);
        return this;
    }

    public Query<T> build() {
        return new Query<T>(box, new HashMap<Integer, Object>(equal));
    }
}
