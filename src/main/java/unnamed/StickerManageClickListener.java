package unnamed;

import android.view.View;

import com.garvelia.gif.custom.StickerManageActivity;

/**
 * Action 0 toggles edit mode, 1 calls c().d(), and any other value opens the document picker.
 */
public final class StickerManageClickListener implements View.OnClickListener {

    public final int action;
    public final StickerManageActivity activity;

    public StickerManageClickListener(StickerManageActivity stickerManageActivity, int i) {
        this.action = i;
        this.activity = stickerManageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        StickerManageActivity stickerManageActivity = this.activity;
        switch (i) {
            case 0:
                int editFlags = StickerManageActivity.NO_FLAGS;
                stickerManageActivity.toggleEditMode();
                break;
            case 1:
                int backFlags = StickerManageActivity.NO_FLAGS;
                stickerManageActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                int pickFlags = StickerManageActivity.NO_FLAGS;
                // Only JPEG, WebP and PNG are offered, so other image types cannot be picked.
                stickerManageActivity.getDocumentPickerLauncher().launch(new String[]{"image/jpeg", "image/webp", "image/png"});
                break;
        }
    }
}
