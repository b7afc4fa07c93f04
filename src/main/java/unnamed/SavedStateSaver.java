/*
 * Acts as a SavedStateProvider for several owners, with caseId choosing how the object in source
 * is written into a Bundle. Case 0 copies four collections from the activity's
 * ActivityResultRegistry under fixed keys, and case 1 flattens a saveable state map into
 * parcelable array lists. Case 3 returns what FragmentManager.a0 gives. The default collects a
 * SavedStateHandleImpl's values. Case 2 returns an empty Bundle after passing ON_STOP on.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SavedStateSaver implements SavedStateRegistry.SavedStateProvider {
    /**
     * Picks the branch in saveState; source must have the type that branch casts it to.
     */
    public final int caseId;
    public final Object source;

    public SavedStateSaver(int i, Object source) {
        this.caseId = i;
        this.source = source;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        switch (this.caseId) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) this.source;
                int i = ComponentActivity.u;
                Bundle bundle = new Bundle();
                ActivityResultRegistry activityResultRegistry = componentActivity.i;
                activityResultRegistry.getClass();
                LinkedHashMap linkedHashMap = activityResultRegistry.b;
                // Values and keys come from the same LinkedHashMap, so both lists share its
                // iteration order and position n in one pairs with position n in the other.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(linkedHashMap.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(linkedHashMap.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(activityResultRegistry.d));
                // The pending results are put as a new Bundle built from g, not as g itself.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(activityResultRegistry.g));
                return bundle;
            case 1:
                Map map = ((SaveableStateRegistry) this.source).d();
                Bundle bundle2 = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String str = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // An existing ArrayList is put as is; any other List is first copied into an
                    // ArrayList, the type putParcelableArrayList takes.
                    bundle2.putParcelableArrayList(str, list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
                }
                return bundle2;
            case 2:
                int ignored = FragmentActivity.A;
                FragmentActivity fragmentActivity = (AppCompatActivity) this.source;
                do {
                    Lifecycle.State state = Lifecycle.State.DESTROYED;
                } while (FragmentActivity.E(fragmentActivity.D()));
                fragmentActivity.w.f(Lifecycle.Event.ON_STOP);
                return new Bundle();
            case 3:
                return ((FragmentManager) this.source).a0();
            default:
                SavedStateHandleImpl savedStateHandleImpl = (SavedStateHandleImpl) this.source;
                // The current value of each flow in d is written through a, under its key.
                Map flows = MapsKt.i(savedStateHandleImpl.d);
                for (Map.Entry entry2 : (Set<Map.Entry>) flows.entrySet()) {
                    savedStateHandleImpl.a(((MutableStateFlow) entry2.getValue()).getValue(), (String) entry2.getKey());
                }
                Map providers = MapsKt.i(savedStateHandleImpl.b);
                // Each provider in b is asked for its own Bundle, written under its key; both
                // loops run before a is read, so the result holds these latest values.
                for (Map.Entry entry3 : (Set<Map.Entry>) providers.entrySet()) {
                    savedStateHandleImpl.a(((SavedStateRegistry.SavedStateProvider) entry3.getValue()).saveState(), (String) entry3.getKey());
                }
                LinkedHashMap linkedHashMap2 = savedStateHandleImpl.a;
                // The array has one slot per entry of a; an empty map gives a zero-length array.
                Pair[] pairArr = linkedHashMap2.isEmpty() ? new Pair[0] : new Pair[linkedHashMap2.size()];
                int index = 0;
                for (Map.Entry entry4 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                    pairArr[index] = new Pair((String) entry4.getKey(), entry4.getValue());
                    index++;
                }
                // The filled pairs become the returned Bundle through BundleKt.a.
                return BundleKt.a((Pair[]) Arrays.copyOf(pairArr, pairArr.length));
        }
    }
}
