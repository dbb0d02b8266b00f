// Stand-in for ObjectBox (in-memory, pure Java): no served version has this 1.x API and Arm native library.
package io.objectbox;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxStoreBuilder {
    private final byte[] model;
    private final List<EntityInfo<?>> entities = new ArrayList<EntityInfo<?>>();

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    /** Throws IllegalStateException when a registered entity or property (name and id) is not in the model. */
    public BoxStore build() {
        Map<String, Integer> types = new HashMap<String, Integer>();
        // Reads only the (key, type) pairs that this stub's ModelBuilder writes, whereas
        // ObjectBox's ModelBuilder produces a FlatBuffers model that this loop would not decode.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(model));
        try {
            while (in.available() > 0) {
                types.put(in.readUTF(), in.readInt());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Bad model", e);
        }
        BoxStore store = new BoxStore();
        for (EntityInfo<?> info : entities) {
            add(store, info, types);
        }
        return store;
    }

    private static <T> void add(BoxStore store, EntityInfo<T> info, Map<String, Integer> model) {
        String key = info.getEntityName() + "#" + info.getEntityId();
        type(model, key);
        Map<Integer, Integer> types = new HashMap<Integer, Integer>();
        for (Property property : info.getAllProperties()) {
            types.put(property.id, type(model, key + "." + property.name + "#" + property.id));
        }
        store.boxes.put(info.getEntityClass(), new Box<T>(store, info, types));
    }

    private static int type(Map<String, Integer> model, String key) {
        Integer type = model.get(key);
        if (type == null) {
            throw new IllegalStateException("Not in the model: " + key);
        }
        return type;
    }
}
