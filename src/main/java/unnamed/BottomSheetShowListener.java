/*
 * When the bottom sheet dialog is shown, makes its design_bottom_sheet container transparent and
 * sets the height of the content's parent view. Both views are looked up inside onShow, so this
 * listener has to be registered on the dialog before it is shown to take effect.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final Context context;
    public final BottomSheetDialog dialog;
    public final View content;

    public BottomSheetShowListener(BottomSheetDialog bottomSheetDialog, View content, Context context) {
        this.dialog = bottomSheetDialog;
        this.content = content;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        View findViewById = this.dialog.findViewById(R.id.design_bottom_sheet);
        // Colour 0 is fully transparent, so the sheet's default background is hidden and only the
        // supplied content draws.
        findViewById.setBackgroundColor(0);
        // The parent is cast to View to reach its layout params.
        ViewParent parent = this.content.getParent();
        // The sheet container takes its height from a dimension resource
        ((View) parent).getLayoutParams().height = this.context.getResources().getDimensionPixelSize(R.dimen.dp_400);
    }
}
