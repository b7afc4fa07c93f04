/*
 * Reacts to radio button changes in two text styling fragments, with kind picking the branch. Kind
 * 0 turns the checked stroke button into an index and rebinds the stroke layout; any other kind
 * switches the template fragment between its two tabs. The fragment cast fails if kind and
 * fragment do not match.
 */
package unnamed;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.garvelia.common.addtext.TextStrokeFragment;
import com.garvelia.common.addtext.template.TextTemplateStyleFragment;

public final class StyleRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Fragment fragment;

    public StyleRadioListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int selectedTab;
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                TextStrokeFragment textStrokeFragment = (TextStrokeFragment) fragment;
                // Buttons 1 to 4 map to indexes 0 to 3, and any other id also gives 0, the same as
                // button 1; stroke_custom_radio_button_3, for example, gives 2.
                int strokeIndex = 0;
                if (checkedId != R.id.stroke_custom_radio_button_1) {
                    if (checkedId != R.id.stroke_custom_radio_button_2) {
                        if (checkedId == R.id.stroke_custom_radio_button_3) {
                            strokeIndex = 2;
                        } else if (checkedId == R.id.stroke_custom_radio_button_4) {
                            strokeIndex = 3;
                        }
                    } else {
                        strokeIndex = 1;
                    }
                }
                // Nothing happens when the index equals the current one, so re-checking the
                // selected button does no rebinding; otherwise the index is stored before
                // bindStrokeLayout runs.
                if (strokeIndex != textStrokeFragment.getSelectedIndex()) {
                    textStrokeFragment.setSelectedIndex(strokeIndex);
                    textStrokeFragment.bindStrokeLayout(strokeIndex);
                    return;
                }
                return;
            default:
                TextTemplateStyleFragment textTemplateStyleFragment = (TextTemplateStyleFragment) fragment;
                // Only this one id gives tab 1. The tabs are updated on every change, even when the
                // tab is unchanged.
                if (checkedId == R.id.rbFavorite) {
                    selectedTab = 1;
                } else {
                    selectedTab = 0;
                }
                textTemplateStyleFragment.setSelectedTab(selectedTab);
                textTemplateStyleFragment.updateTabVisibility();
                return;
        }
    }
}
