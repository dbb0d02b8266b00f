// Stand-in for ObjectBox (in-memory, pure Java): no served version has this 1.x API and Arm native library.
package io.objectbox.relation;

import io.objectbox.Cursor;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ToMany<TARGET> extends AbstractList<TARGET> {
    private final List<TARGET> entities = new ArrayList<TARGET>();
    /** Targets added since the last put of the source. */
    private final List<TARGET> added = new ArrayList<TARGET>();

    public ToMany(Object sourceEntity, RelationInfo<TARGET> relationInfo) {
    }

    @Override
    public TARGET get(int index) {
        return entities.get(index);
    }

    @Override
    public int size() {
        return entities.size();
    }

    @Override
    public void add(int index, TARGET target) {
        entities.add(index, target);
        added.add(target);
    }

    @Override
    public TARGET set(int index, TARGET target) {
        added.add(target);
        return entities.set(index, target);
    }

    @Override
    public TARGET remove(int index) {
        TARGET target = entities.remove(index);
        added.remove(target);
        return target;
    }

    public boolean internalCheckApplyToDbRequired() {
        return !added.isEmpty();
    }

    /** Puts the added targets through the target cursor. */
    @SuppressWarnings("unchecked")
    public void internalApplyToDb(Cursor<?> sourceCursor, Cursor<?> targetCursor) {
        for (TARGET target : added) {
            ((Cursor<TARGET>) targetCursor).put(target);
        }
        added.clear();
    }
}
