/*
 * Adapts a Kotlin Function0 to Runnable. run() switches on the kind fixed at construction, and
 * each branch invokes the stored callback once on the calling thread and returns; kinds outside 0
 * to 4 take the default branch.
 */
package unnamed;

import android.os.Handler;

import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the switch branch in run(). Any int is accepted, because values without a matching
     * case fall to the default.
     */
    public final int kind;
    public final Function0 callback;

    public CallbackRunnable(int i, Function0 function0) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Function0 function0 = this.callback;
        switch (i) {
            case 0:
                Handler handler = Actual_androidKt.a;
                function0.invoke();
                return;
            case 1:
                function0.invoke();
                return;
            case 2:
                function0.invoke();
                return;
            case 3:
                Function1 function1 = AndroidViewHolder.A;
                function0.invoke();
                return;
            case 4:
                function0.invoke();
                return;
            default:
                function0.invoke();
                return;
        }
    }
}
