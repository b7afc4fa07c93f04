/*
 * Runs one of five composable bodies chosen by the int field unused, which is set at construction
 * and read on each invoke together with a Composer and an Integer of changed flags. Bodies 0 and 2
 * test those flags and call composer.u() when the test fails. Bodies 1, 3 and the default only
 * null-check the flags and pass RecomposeScopeImplKt.a(1) on. The long size means something
 * different per body: a packed DpSize for the cursor handle, a plain argument to ResultItemsCard,
 * PullToRefreshKt.a and TextFieldImplKt.c, and the input to Color.c. The content object is cast to
 * whatever type its body expects.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.DpSize;

import com.garvelia.gif.feature.batch.BatchResultScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose {@code (Composer, Int) -> Unit} lambda whose body is selected by {@code unused};
 * {@code size} and {@code content} hold the values captured for that body.
 */
public final class ComposeLambdaAdapter implements Function2 {
    /**
     * Selector read by invoke: 0 to 3 pick their own cases, and any other value, including the 4
     * set by the first constructor, runs the default body.
     */
    public final int unused;
    public final long size;
    public final Object content;

    /**
     * Always stores 4 in unused, so instances made here run the TextFieldImplKt.c body, which
     * casts content to Function2; flags is not stored.
     */
    public ComposeLambdaAdapter(long size, Function2 content, int flags) {
        this.unused = 4;
        this.size = size;
        this.content = content;
    }

    public ComposeLambdaAdapter(int unused, long size, Object content) {
        this.unused = unused;
        this.size = size;
        this.content = content;
    }

    /**
     * flags is not stored; only unused, content and size are kept.
     */
    public ComposeLambdaAdapter(Object content, long size, int flags, int unused) {
        this.unused = unused;
        this.content = content;
        this.size = size;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Each case casts content to its own type, so content that does not match the selector
        // throws ClassCastException on the first invoke.
        switch (this.unused) {
            case 0: {
                Modifier modifier = (Modifier) this.content;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                int $dirty = intValue;
                float handleDimension = AndroidCursorHandle_androidKt.a;
                // The second argument is false only when the low two bits equal 2: changed = 2
                // gives false, while 0, 1 and 3 give true.
                if (composer.B($dirty & 1, ($dirty & 3) != 2)) {
                    // 9205357640488583168L is the packed value of DpSize.Unspecified
                    if (this.size != 9205357640488583168L) {
                        // A specified size wraps the handle in a Box node. The Box's modifier is
                        // built from the given modifier and the two DpSize components, and the
                        // handle inside it is then given a null modifier.
                        composer.K(-1244013944);
                        float width = DpSize.d(this.size);
                        float height = DpSize.c(this.size);
                        Modifier modifier$iv = SizeKt.j(modifier, width, height, 0.0F, 0.0F, 12);
                        MeasurePolicy measurePolicy$iv = BoxKt.c(Alignment.Companion.b, false);
                        int compositeKeyHash$iv = Long.hashCode(composer.w());
                        PersistentCompositionLocalMap localMap$iv = composer.y();
                        Modifier modifier$iv2 = ComposedModifierKt.c(composer, modifier$iv);
                        ComposeUiNode.b0.getClass();
                        Function0 factory$iv = ComposeUiNode.Companion.b;
                        if (composer.s() == null) {
                            ComposablesKt.a();
                            throw null;
                        }
                        composer.r();
                        if (composer.m()) {
                            composer.t(factory$iv);
                        } else {
                            composer.z();
                        }
                        Updater.c(composer, measurePolicy$iv, ComposeUiNode.Companion.f);
                        Updater.c(composer, localMap$iv, ComposeUiNode.Companion.e);
                        Updater.a(composer, compositeKeyHash$iv, ComposeUiNode.Companion.g);
                        Updater.b(composer, ComposeUiNode.Companion.h);
                        Updater.c(composer, modifier$iv2, ComposeUiNode.Companion.d);
                        AndroidCursorHandle_androidKt.b((Modifier) null, composer, 0, 1);
                        composer.I();
                        composer.C();
                    } else {
                        // With the sentinel size, the handle gets the given modifier directly and
                        // no Box node is created; the two branches use different composer.K
                        // constants.
                        composer.K(-1243644858);
                        AndroidCursorHandle_androidKt.b(modifier, composer, 0, 0);
                        composer.C();
                    }
                } else {
                    composer.u();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List itemStates = (List) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming flags were only null-checked by getClass() above;
                // RecomposeScopeImplKt.a(1) is passed in their place, and the same holds for the
                // last two cases.
                BatchResultScreenKt.ResultItemsCard(itemStates, this.size, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            }
            case 2: {
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.content;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                int $dirty = intValue;
                if (composer.B($dirty & 1, ($dirty & 3) != 2)) {
                    // size is turned into a colour with Color.c and passed, via ContentAlphaKt.a,
                    // to CompositionLocalKt.a. That call also receives a composable lambda keyed
                    // -1072292694, which wraps content in WrappedContentLambda(1, content).
                    CompositionLocalKt.a(ContentAlphaKt.a.b(Color.c(this.size)), ComposableLambdaKt.b(-1072292694, new WrappedContentLambda(1, content), composer), (Composer) composer, 56);
                } else {
                    composer.u();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                FloatProducer state = (FloatProducer) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                PullToRefreshKt.a(state, this.size, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            }
            default: {
                Function2 function = (Function2) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                TextFieldImplKt.c(this.size, function, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            }
        }
    }
}
