/*
 * Routes a CompoundButton checked change to one of two targets chosen by kind. Kind 0 treats the
 * target as an AlphaFragment: it passes the new state to the view model's alphaEnabled and then to
 * updateSliderVisibility. Every other kind treats the target as a Chip and forwards the event to
 * the chip's two optional listeners.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;
import com.garvelia.gif.feature.single.frag.AlphaFragment;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Cast according to kind, so a target of the wrong type throws ClassCastException on the first
     * change.
     */
    public final Object target;

    public ChipCheckedChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AlphaFragment alphaFragment = (AlphaFragment) obj;
                alphaFragment.getAnimationViewModel().alphaEnabled.j(z);
                alphaFragment.updateSliderVisibility(z);
                return;
            default:
                Chip chip = (Chip) obj;
                Rect rect = Chip.x;
                // Listener j runs first and receives the chip itself as source. Listener i runs
                // second and receives the button passed to this callback. Either one is skipped
                // when null.
                MaterialCheckable.OnCheckedChangeListener onCheckedChangeListener = chip.j;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(chip, z);
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener2 = chip.i;
                if (onCheckedChangeListener2 != null) {
                    onCheckedChangeListener2.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
