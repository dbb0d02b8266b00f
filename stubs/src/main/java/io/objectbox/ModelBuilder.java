// Stand-in for ObjectBox (in-memory, pure Java): no served version has this 1.x API and Arm native library.
package io.objectbox;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ModelBuilder {
    private final List<EntityBuilder> entities = new ArrayList<EntityBuilder>();

    /**
     * The last-id, uid, flag and relation calls are ignored in this stub, unlike ObjectBox, which
     * records them in the model. Only entity names and ids, and property names, ids and types,
     * reach build.
     */
    public void lastEntityId(int id, long uid) {
    }

    public void lastIndexId(int id, long uid) {
    }

    public void lastRelationId(int id, long uid) {
    }

    public EntityBuilder entity(String name) {
        EntityBuilder entity = new EntityBuilder(name);
        entities.add(entity);
        return entity;
    }

    /** Writes pairs (UTF key, int type): "Entity#id" with type 0, "Entity#id.property#id" with its type. */
    public byte[] build() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            for (EntityBuilder entity : entities) {
                String key = entity.name + "#" + entity.id;
                out.writeUTF(key);
                out.writeInt(0);
                for (PropertyBuilder property : entity.properties) {
                    out.writeUTF(key + "." + property.name + "#" + property.id);
                    out.writeInt(property.type);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static class EntityBuilder {
        private final String name;
        private int id;
        private final List<PropertyBuilder> properties = new ArrayList<PropertyBuilder>();

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public void lastPropertyId(int id, long uid) {
        }

        public void flags(int flags) {
        }

        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder(name, type);
            properties.add(property);
            return property;
        }

        public void relation(String name, int id, long uid, int targetEntityId, long targetEntityUid) {
        }

        public void entityDone() {
        }
    }

    public static class PropertyBuilder {
        private final String name;
        private final int type;
        private int id;

        PropertyBuilder(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public void flags(int flags) {
        }
    }
}
