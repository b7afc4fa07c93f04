/*
 * Deferred task whose variant fixes how target is treated. With 0, target is cast to
 * ResourcesCompat.FontCallback and b is called with the stored int. With any other value, target
 * is cast to SideSheetBehavior and A is called on the view from p with the int and false.
 */
package unnamed;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetRunnable implements Runnable {
    public final int argument;
    public final int variant;
    public final Object target;

    /**
     * The constructor takes (argument, variant, target), an order that differs from the field
     * declarations.
     */
    public SideSheetRunnable(int i, int i2, Object obj) {
        this.variant = i2;
        this.target = obj;
        this.argument = i;
    }

    @Override
    public final void run() {
        int i = this.variant;
        int i2 = this.argument;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ResourcesCompat.FontCallback) obj).b(i2);
                break;
            default:
                // When p.get() returns null, nothing happens.
                Object obj2 = ((SideSheetBehavior) obj).p.get();
                if (obj2 != null) {
                    ((SideSheetBehavior) obj).A((View) obj2, i2, false);
                    break;
                }
                break;
        }
    }
}
