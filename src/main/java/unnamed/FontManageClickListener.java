/*
 * Handles clicks for FontManageActivity. The kind fixed at construction chooses between back
 * navigation and launching the activity's font picker.
 */
package unnamed;

import android.view.View;

import com.garvelia.gif.custom.FontManageActivity;

/**
 * kind 0 goes back. Any other kind opens the font picker.
 */
public final class FontManageClickListener implements View.OnClickListener {
    public final int kind;
    public final FontManageActivity activity;

    public FontManageClickListener(FontManageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        FontManageActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Going through the dispatcher lets registered back callbacks run before the
                // activity's default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // Font MIME types accepted by the picker
                String[] mimeTypes = {"font/ttf", "font/otf", "application/x-font-ttf", "application/x-font-otf", "application/x-font-opentype"};
                // The whole array is passed as the launcher's input, so supporting another type
                // means adding it to this list.
                activity.pickFontsLauncher.launch(mimeTypes);
                return;
        }
    }
}
