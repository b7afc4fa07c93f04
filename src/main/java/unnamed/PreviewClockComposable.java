/*
 * Packs two unrelated composable bodies into one class, selected by which constructor built it.
 * Kind 0 runs a tooling preview through ComposeViewAdapter and can install a preview animation
 * clock. Kind 1 repeats a ModalBottomSheet_androidKt.a call with stored arguments. The generic
 * Object fields hold different values per kind, and each branch casts them back to the types its
 * constructor stored. For kind 0 those are two strings, a Class and the adapter. For kind 1 they
 * are a dismiss callback, sheet properties, an Animatable and the content lambda.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.animation.PreviewAnimationClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreviewClockComposable implements Function2 {
    public final Object adapter;
    /**
     * Kind 0 treats this as a switch for the animation clock; kind 1 passes it on as the sheet
     * call's long argument.
     */
    public final long clockTimeout;
    /**
     * Kind 0 uses it as a remember key and a runnable argument; kind 1 uses it as changed flags.
     */
    public final int index;
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object type;

    public PreviewClockComposable(String str, String str2, Class cls, int i, ComposeViewAdapter composeViewAdapter, long j) {
        this.kind = 0;
        this.primary = str;
        this.secondary = str2;
        this.type = cls;
        this.index = i;
        this.adapter = composeViewAdapter;
        this.clockTimeout = j;
    }

    public PreviewClockComposable(Function0 function0, long j, ModalBottomSheetProperties modalBottomSheetProperties, Animatable animatable, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.kind = 1;
        this.primary = function0;
        this.clockTimeout = j;
        this.secondary = modalBottomSheetProperties;
        this.type = animatable;
        this.adapter = composableLambdaImpl;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.adapter;
        Object obj4 = this.type;
        Object obj5 = this.secondary;
        Object obj6 = this.primary;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int i = ComposeViewAdapter.s;
                if (composer.B(intValue & 1, (intValue & 3) != 2)) {
                    // Non-short-circuit | runs all six change checks on every pass, keeping the
                    // composer's sequence of remembered values stable. The preview runnable is
                    // rebuilt if either string, the composer, the class, the index or the adapter
                    // changed, or if the slot is empty.
                    boolean J = (composer.J((String) obj6) | composer.J((String) obj5)) | composer.l(composer) | composer.l(obj4);
                    int i2 = this.index;
                    boolean z = J | composer.i(i2) | composer.l(obj3);
                    String str = (String) obj6;
                    String str2 = (String) obj5;
                    Object g = composer.g();
                    Object obj7 = Composer.Companion.a;
                    if (z || g == obj7) {
                        g = new ComposePreviewRunnable(str, str2, composer, (Class) obj4, i2, (ComposeViewAdapter) obj3);
                        composer.D(g);
                    }
                    Function0 function0 = (Function0) g;
                    long j = this.clockTimeout;
                    // A negative value skips clock setup, while 0 or more installs a
                    // PreviewAnimationClock. Each branch opens a group with its own key, so the
                    // composer can tell which branch ran, and the shared C() call closes whichever
                    // one was started.
                    if (j >= 0) {
                        composer.K(-349877568);
                        ComposeViewAdapter composeViewAdapter = (ComposeViewAdapter) obj3;
                        boolean l = composer.l(obj3);
                        Object g2 = composer.g();
                        // The clock's callback is remembered the same way and rebuilt only when
                        // the adapter changes.
                        if (l || g2 == obj7) {
                            g2 = new SwitchFunction0(9, (ComposeViewAdapter) obj3);
                            composer.D(g2);
                        }
                        composeViewAdapter.setClock$ui_tooling(new PreviewAnimationClock((Function0) g2));
                    } else {
                        composer.K(-369947619);
                    }
                    composer.C();
                    // The runnable is invoked on every executed pass, not only when it was
                    // rebuilt, and only after the clock group is closed.
                    function0.invoke();
                } else {
                    composer.u();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                // index | 1 forces the lowest bit on before the flags are updated, e.g. 4 becomes
                // 5.
                ModalBottomSheet_androidKt.a((Function0) obj6, this.clockTimeout, (ModalBottomSheetProperties) obj5, (Animatable) obj4, (ComposableLambdaImpl) obj3, composer2, RecomposeScopeImplKt.a(this.index | 1));
                return unit;
        }
    }
}
