/*
 * Click listener that clears a group in the sort config dialog: kinds 0 and 1 clear the sort order
 * group, and 2 or any other value clears the sort type group.
 */
package unnamed;

import android.view.View;

import com.github.pelvenor.databinding.DialogSortConfigBinding;

public final class SortConfigClearListener implements View.OnClickListener {
    public final int kind;
    public final DialogSortConfigBinding binding;

    public SortConfigClearListener(DialogSortConfigBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogSortConfigBinding binding = this.binding;
        switch (this.kind) {
            case 0:
                // After clearCheck, nothing in the group is checked, whatever was selected before.
                binding.sortOrderGroup.clearCheck();
                break;
            case 1:
                binding.sortOrderGroup.clearCheck();
                break;
            case 2:
                binding.sortTypeGroup.clearCheck();
                break;
            default:
                binding.sortTypeGroup.clearCheck();
                break;
        }
    }
}
