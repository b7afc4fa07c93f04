/*
 * Click listener for the sticker management screen that branches on an action code. Code 0 toggles
 * edit mode, 1 sends a back press to the activity's dispatcher, and any other value opens the
 * document picker.
 */
package unnamed;

import android.view.View;

import com.garvelia.gif.custom.StickerManageActivity;

public final class StickerManageClickListener implements View.OnClickListener {

    public final int action;
    public final StickerManageActivity activity;

    public StickerManageClickListener(StickerManageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        StickerManageActivity stickerManageActivity = this.activity;
        switch (action) {
            case 0:
                stickerManageActivity.toggleEditMode();
                break;
            case 1:
                stickerManageActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                // The picker is limited to the JPEG, WebP and PNG MIME types.
                stickerManageActivity.getDocumentPickerLauncher().launch(new String[]{"image/jpeg", "image/webp", "image/png"});
                break;
        }
    }
}
