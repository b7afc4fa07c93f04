/*
 * Forwards a checked-state change to a TextFragment: gradient mode is set from the new state, then
 * the style is saved from the UI. Both ids take this same path.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garvelia.common.addtext.TextFragment;

public final class TextFragmentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int id;
    public final TextFragment fragment;

    public TextFragmentCheckListener(TextFragment textFragment, int i) {
        this.id = i;
        this.fragment = textFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.id) {
            case 0:
                this.fragment.setGradientMode(isChecked);
                // saveStyleFromUi runs after setGradientMode, so whatever it reads already
                // reflects the new mode.
                this.fragment.saveStyleFromUi();
                return;
            default:
                this.fragment.setGradientMode(isChecked);
                this.fragment.saveStyleFromUi();
                return;
        }
    }
}
