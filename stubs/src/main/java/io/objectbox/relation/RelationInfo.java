// Stand-in for ObjectBox (in-memory, pure Java): no served version has this 1.x API and Arm native library.
package io.objectbox.relation;

import io.objectbox.EntityInfo;
import io.objectbox.internal.ToManyGetter;

public class RelationInfo<TARGET> {
    public RelationInfo(EntityInfo<?> sourceInfo, EntityInfo<TARGET> targetInfo, ToManyGetter<?> toManyGetter, int relationId) {
    }
}
