/*
 * Routes three composable calls through one Function2 taking (Composer, changed): an Android
 * selection handle, the app's size segment control, and a text-field selection handle. Each of the
 * three constructors fixes kind and stores a boolean, two Objects and the caller's changed flags.
 * invoke casts the Objects back and passes RecomposeScopeImplKt.a(changedFlags | 1). p2 is only
 * checked to be a Number.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.garvelia.gif.theme.app.SizeSegmentControlKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionHandlesLambda2 implements Function2 {
    // Selects which composable call this lambda performs.
    public final int kind;
    /**
     * modifier and content are typed per kind: a Modifier with a Function0, a Modifier with a
     * Function1, or a ResolvedTextDirection with a TextFieldSelectionManager.
     */
    public final Object modifier;
    public final Object content;
    public final boolean isStart;
    public final int changedFlags;

    /**
     * Builds kind 0, the Android selection handle call.
     */
    public SelectionHandlesLambda2(Modifier modifier, Function0 function0, boolean z, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.content = function0;
        this.isStart = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        kotlin.Unit element = kotlin.Unit.INSTANCE;
        int i2 = this.changedFlags;
        Object content = this.content;
        Object modifier = this.modifier;
        boolean z = this.isStart;
        switch (i) {
            case 0:
                Modifier modifier2 = (Modifier) modifier;
                Function0 function0 = (Function0) content;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The boolean is passed third here but first in the other two branches, matching
                // each callee's parameter order.
                AndroidSelectionHandles_androidKt.c(modifier2, function0, z, composer, RecomposeScopeImplKt.a(i2 | 1));
                return element;
            case 1:
                Function1 function1 = (Function1) content;
                Modifier modifier3 = (Modifier) modifier;
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                SizeSegmentControlKt.SizeSegmentControl(z, function1, modifier3, composer2, RecomposeScopeImplKt.a(i2 | 1));
                return element;
            default:
                ResolvedTextDirection resolvedTextDirection = (ResolvedTextDirection) modifier;
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) content;
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                // Kind 2 and any kind other than 0 and 1 reach this branch.
                TextFieldSelectionManagerKt.a(z, resolvedTextDirection, textFieldSelectionManager, composer3, RecomposeScopeImplKt.a(i2 | 1));
                return element;
        }
    }

    /**
     * Builds kind 2; the text direction is stored in the field named modifier.
     */
    public SelectionHandlesLambda2(boolean z, ResolvedTextDirection resolvedTextDirection, TextFieldSelectionManager textFieldSelectionManager, int i) {
        this.kind = 2;
        this.isStart = z;
        this.modifier = resolvedTextDirection;
        this.content = textFieldSelectionManager;
        this.changedFlags = i;
    }

    /**
     * Builds kind 1. The boolean becomes the control's first argument, and function1 is its change
     * callback.
     */
    public SelectionHandlesLambda2(boolean z, Function1 function1, Modifier modifier, int i) {
        this.kind = 1;
        this.isStart = z;
        this.content = function1;
        this.modifier = modifier;
        this.changedFlags = i;
    }
}
