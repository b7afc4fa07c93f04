/*
 * Two one-argument functions sharing one stored index. Type 0, from the int constructor, tests
 * whether a MatrixKeyframe sits at that frame index and can serve as a filter predicate. Type 1,
 * from the LazyListState constructor, asks a NestedPrefetchScope to prefetch a run of items
 * starting at that index.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.runtime.snapshots.Snapshot;

import com.garvelia.gif.feature.gifmaker.sticker.KeyframeManager;
import com.garvelia.gif.feature.gifmaker.sticker.MatrixKeyframe;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Type 0 matches keyframes by frame index; type 1 schedules nested prefetch from the item index. */
public final class PrefetchOrKeyframeFunction implements Function1 {

    public final int type;
    /**
     * Frame index for type 0; first item to prefetch for type 1.
     */
    public final int itemIndex;

    public PrefetchOrKeyframeFunction(int itemIndex) {
        this.type = 0;
        this.itemIndex = itemIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        int itemIndex = this.itemIndex;
        switch (this.type) {
            case 0:
                MatrixKeyframe keyframe = (MatrixKeyframe) obj;
                LinkedHashMap keyframeMap = KeyframeManager.keyframeMap;
                // True only when the keyframe's frame index equals itemIndex exactly.
                return Boolean.valueOf(keyframe.getFrameIndex() == itemIndex);
            default:
                NestedPrefetchScope prefetchScope = (NestedPrefetchScope) obj;
                Snapshot snapshot = Snapshot.Companion.a();
                Function1 readObserver = snapshot != null ? snapshot.e() : null;
                // Reads the current snapshot and its read observer, if any, and passes them to
                // Snapshot.Companion.e before the scope's count is read.
                Snapshot.Companion.e(snapshot, Snapshot.Companion.b(snapshot), readObserver);
                // -1 means no explicit count, so two items are prefetched
                int count = prefetchScope.b() == -1 ? 2 : prefetchScope.b();
                // With itemIndex 10 and a count of 2, items 10 and 11 are prefetched; a count of 0
                // prefetches nothing.
                for (int i = 0; i < count; i++) {
                    prefetchScope.a(itemIndex + i);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The list state is not stored; only the index is kept.
     */
    public PrefetchOrKeyframeFunction(LazyListState lazyListState, int itemIndex) {
        this.type = 1;
        this.itemIndex = itemIndex;
    }
}
