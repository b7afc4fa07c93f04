package unnamed;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.garvelia.common.addtext.TextStrokeFragment;
import com.garvelia.common.addtext.template.TextTemplateStyleFragment;

/**
 * Kind 0 expects a TextStrokeFragment and every other kind a TextTemplateStyleFragment. A
 * mismatched fragment fails the cast with ClassCastException.
 */
public final class StyleRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Fragment text;

    public StyleRadioListener(int i, Fragment fragment) {
        this.kind = i;
        this.text = fragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2;
        int i3 = this.kind;
        Fragment fragment = this.text;
        switch (i3) {
            case 0:
                TextStrokeFragment textStrokeFragment = (TextStrokeFragment) fragment;
                int i4 = 0;
                // Four checked ids map to stroke indices 0 to 3. An id outside these four also
                // gives 0.
                if (i != R.id.stroke_custom_radio_button_1) {
                    if (i != R.id.stroke_custom_radio_button_2) {
                        if (i == R.id.stroke_custom_radio_button_3) {
                            i4 = 2;
                        } else if (i == R.id.stroke_custom_radio_button_4) {
                            i4 = 3;
                        }
                    } else {
                        i4 = 1;
                    }
                }
                // Rebinds only when the index changes, so re-checking the current button does
                // nothing.
                if (i4 != textStrokeFragment.getSelectedIndex()) {
                    textStrokeFragment.setSelectedIndex(i4);
                    textStrokeFragment.bindStrokeLayout(i4);
                    return;
                }
                return;
            default:
                TextTemplateStyleFragment textTemplateStyleFragment = (TextTemplateStyleFragment) fragment;
                // Only this one id gives tab 1. The tabs are updated on every change, even when the
                // tab is unchanged.
                if (i == R.id.rbFavorite) {
                    i2 = 1;
                } else {
                    i2 = 0;
                }
                textTemplateStyleFragment.setSelectedTab(i2);
                textTemplateStyleFragment.updateTabVisibility();
                return;
        }
    }
}
