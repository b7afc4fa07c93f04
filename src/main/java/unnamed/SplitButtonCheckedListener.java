/*
 * Sets a MaterialButton's state description whenever its checked state changes. It picks one of
 * two string resources by the new value and loads it through the split button's resources.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialSplitButton;

public final class SplitButtonCheckedListener
implements MaterialButton.OnCheckedChangeListener {
    public final MaterialSplitButton view;

    @Override
    public final void onCheckedChanged(MaterialButton materialButton, boolean bl) {
        // The value read from MaterialSplitButton.l is replaced on the next line by the chosen
        // resource id.
        int n = MaterialSplitButton.l;
        n = bl ? 2131821283 : 2131821282;
        materialButton.setStateDescription((CharSequence)this.view.getResources().getString(n));
    }

    public SplitButtonCheckedListener(MaterialSplitButton materialSplitButton) {
        this.view = materialSplitButton;
    }
}
