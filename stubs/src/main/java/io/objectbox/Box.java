// Stand-in for ObjectBox (in-memory, pure Java): no served version has this 1.x API and Arm native library.
package io.objectbox;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Box<T> {
    private final BoxStore store;
    final EntityInfo<T> info;
    /** Model type by property id. */
    private final Map<Integer, Integer> types;
    /** Property values by property id, by entity id. */
    final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<Long, Map<Integer, Object>>();

    Box(BoxStore store, EntityInfo<T> info, Map<Integer, Integer> types) {
        this.store = store;
        this.info = info;
        this.types = types;
    }

    public long put(T entity) {
        Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(), 0, store);
        try {
            return cursor.put(entity);
        } finally {
            cursor.close();
        }
    }

    public synchronized T get(long id) {
        Map<Integer, Object> row = rows.get(id);
        return row == null ? null : read(id, row);
    }

    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<T>();
        for (Map.Entry<Long, Map<Integer, Object>> row : rows.entrySet()) {
            all.add(read(row.getKey(), row.getValue()));
        }
        return all;
    }

    public synchronized void remove(long id) {
        rows.remove(id);
    }

    public synchronized void removeAll() {
        rows.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<T>(this);
    }

    /** Stores the row under id, or under max id + 1 when id is 0, and returns that id. */
    synchronized long save(long id, Map<Integer, Object> row) {
        if (id == 0) {
            id = rows.isEmpty() ? 1 : rows.lastKey() + 1;
        }
        rows.put(id, row);
        return id;
    }

    /** Builds a new entity from a row, converting values by the model type (5 int, 6 long, 10 Date). */
    T read(long id, Map<Integer, Object> row) {
        try {
            Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            set(entity, info.getIdProperty().name, id);
            for (Property property : info.getAllProperties()) {
                Object value = row.get(property.id);
                if (value == null) {
                    continue;
                }
                int type = types.get(property.id);
                if (type == 5) {
                    value = ((Number) value).intValue();
                } else if (type == 6) {
                    value = ((Number) value).longValue();
                } else if (type == 10) {
                    value = new Date(((Number) value).longValue());
                }
                set(entity, property.name, value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object entity, String name, Object value) throws ReflectiveOperationException {
        Field field = entity.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(entity, value);
    }
}
