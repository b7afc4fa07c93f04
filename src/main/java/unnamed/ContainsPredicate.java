/*
 * One-argument predicate over a captured collection that returns a Boolean. Variants 0 and 1 both
 * return whether the collection contains the argument. Any other variant casts the argument to
 * List and returns SnapshotStateList.h applied to the collection and that list.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContainsPredicate implements Function1 {
    public final int variant;
    public final Collection collection;

    public ContainsPredicate(int i, Collection collection) {
        this.variant = i;
        this.collection = collection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(this.collection.contains(obj));
            case 1:
                int i = PersistentVectorBuilder.i;
                return Boolean.valueOf(this.collection.contains(obj));
            default:
                // An argument that is not a List throws ClassCastException here.
                return Boolean.valueOf(SnapshotStateList.h(this.collection, (List) obj));
        }
    }
}
