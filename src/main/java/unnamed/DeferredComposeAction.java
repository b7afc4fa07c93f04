/*
 * Deferred Compose work packed into a Function0, with four Object slots whose types depend on
 * kind. Kind 0 replays movable content into a given change list and slot reader on a ComposerImpl.
 * Kind 1 retargets an infinite-transition float animation, and kind 2 assigns three animation
 * specs to a sheet state. Any other kind constructs a new SheetState. The slots are cast only
 * inside invoke, so objects that do not match the kind fail there with a ClassCastException rather
 * than at construction.
 */
package unnamed;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.TargetBasedAnimation;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.changelist.ChangeList;
import androidx.compose.runtime.changelist.ComposerChangeListWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredComposeAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Selects the branch in invoke and so fixes how first to fourth are cast.
     */
    public final int kind;

    public DeferredComposeAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) this.first;
                ChangeList changeList = (ChangeList) this.second;
                SlotReader slotReader = (SlotReader) this.third;
                MovableContentStateReference movableContentStateReference = (MovableContentStateReference) this.fourth;
                ComposerChangeListWriter composerChangeListWriter = composerImpl.M;
                // The writer's current change list is saved here so that every exit path, normal
                // or thrown, can put it back.
                ChangeList changeList2 = composerChangeListWriter.b;
                // Temporarily redirect the composer to the given change list and reader, restoring them afterwards.
                try {
                    composerChangeListWriter.b = changeList;
                    SlotReader slotReader2 = composerImpl.G;
                    int[] iArr = composerImpl.o;
                    MutableIntObjectMap mutableIntObjectMap = composerImpl.v;
                    // Fields o and v are cleared so the nested call starts without them; the
                    // originals are held in locals and restored on both the success path and the
                    // failure path.
                    composerImpl.o = null;
                    composerImpl.v = null;
                    try {
                        composerImpl.G = slotReader;
                        boolean z = composerChangeListWriter.e;
                        try {
                            // Flag e is forced to false for the nested call and is restored to its
                            // saved value whether f0 returns or throws.
                            composerChangeListWriter.e = false;
                            // Passes fields a, g and b of the reference to f0, in that order.
                            composerImpl.f0(movableContentStateReference.a, movableContentStateReference.g, movableContentStateReference.b);
                            // On success, state is restored innermost first: e, then the reader
                            // with o and v, then the change list, mirroring the three catch blocks
                            // below.
                            composerChangeListWriter.e = z;
                            composerImpl.G = slotReader2;
                            composerImpl.o = iArr;
                            composerImpl.v = mutableIntObjectMap;
                            composerChangeListWriter.b = changeList2;
                            return Unit.INSTANCE;
                        } catch (Throwable th) {
                            composerChangeListWriter.e = z;
                            throw th;
                        }
                    } catch (Throwable th2) {
                        composerImpl.G = slotReader2;
                        composerImpl.o = iArr;
                        composerImpl.v = mutableIntObjectMap;
                        throw th2;
                    }
                } catch (Throwable th3) {
                    composerChangeListWriter.b = changeList2;
                    throw th3;
                }
            case 1:
                Float f = (Float) this.first;
                InfiniteTransition.TransitionAnimationState transitionAnimationState = (InfiniteTransition.TransitionAnimationState) this.second;
                Float f2 = (Float) this.third;
                InfiniteRepeatableSpec infiniteRepeatableSpec2 = (InfiniteRepeatableSpec) this.fourth;
                // The animation is rebuilt only when the new start or end value differs from
                // fields a or b; e.g. invoking twice with 0f and 1f rebuilds once, and the second
                // call leaves the running state untouched.
                if (!f.equals(transitionAnimationState.a) || !f2.equals(transitionAnimationState.b)) {
                    transitionAnimationState.a = f;
                    transitionAnimationState.b = f2;
                    transitionAnimationState.e = infiniteRepeatableSpec2;
                    // A fresh TargetBasedAnimation from f to f2 with the given spec replaces the
                    // previous one.
                    transitionAnimationState.f = new TargetBasedAnimation(infiniteRepeatableSpec2, VectorConvertersKt.a, f, f2, null);
                    // Sets a flag on the owning transition to TRUE, then resets g to false and
                    // sets h to true on this state.
                    transitionAnimationState.this$0.b.setValue(Boolean.TRUE);
                    transitionAnimationState.g = false;
                    transitionAnimationState.h = true;
                }
                return Unit.INSTANCE;
            case 2:
                SheetState sheetState = (SheetState) this.first;
                FiniteAnimationSpec finiteAnimationSpec5 = (FiniteAnimationSpec) this.second;
                FiniteAnimationSpec finiteAnimationSpec6 = (FiniteAnimationSpec) this.third;
                FiniteAnimationSpec finiteAnimationSpec7 = (FiniteAnimationSpec) this.fourth;
                int i2 = ModalBottomSheetKt.b;
                // The second, third and fourth slots go into fields d, e and b in that order, so
                // the constructor argument order must match.
                sheetState.d = finiteAnimationSpec5;
                sheetState.e = finiteAnimationSpec6;
                sheetState.b = finiteAnimationSpec7;
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.first;
                Function0 function02 = (Function0) this.second;
                SheetValue sheetValue = (SheetValue) this.third;
                Function1 function1 = (Function1) this.fourth;
                TweenSpec tweenSpec = SheetDefaultsKt.a;
                // A new SheetState is built from the four slots on every invoke; nothing is cached
                // between calls.
                return new SheetState(function0, function02, sheetValue, function1);
        }
    }
}
