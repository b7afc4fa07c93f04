/*
 * Handles a click for AddImageStickerBottomDialog by a selector fixed at construction: 0 launches
 * the hosting activity's open-document launcher with JPEG, WebP and PNG MIME types, and any other
 * value dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.garvelia.gif.feature.gifmaker.bottom.AddImageStickerBottomDialog;

public final class AddImageStickerClickListener implements View.OnClickListener {
    public final int selector;
    public final AddImageStickerBottomDialog dialog;

    public AddImageStickerClickListener(AddImageStickerBottomDialog addImageStickerBottomDialog, int selector) {
        this.selector = selector;
        this.dialog = addImageStickerBottomDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selector = this.selector;
        AddImageStickerBottomDialog addImageStickerBottomDialog = this.dialog;
        // Every selector other than 0, negatives included, falls to dismiss(), so a new action
        // needs its own case.
        switch (selector) {
            case 0:
                addImageStickerBottomDialog.getActivity().getOpenDocumentLauncher().launch(new String[]{"image/jpeg", "image/webp", "image/png"});
                return;
            default:
                addImageStickerBottomDialog.dismiss();
                return;
        }
    }
}
