// Stand-in for ObjectBox (in-memory, pure Java): no served version has this 1.x API and Arm native library.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    final Map<Class<?>, Box<?>> boxes = new HashMap<Class<?>, Box<?>>();

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not a registered entity");
        }
        return box;
    }
}
