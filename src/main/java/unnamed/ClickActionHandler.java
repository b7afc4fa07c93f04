/*
 * Single click listener whose behavior is picked by the action code given at construction. Action
 * 2 opens the font management screen through the GifMakerActivity held in AddTextBridge.activity.
 * Actions 3 to 5 only write two log lines naming the clicked area, and every other code returns at
 * once. Both constructors set the action the same way.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorretec.LogUtils;
import com.garvelia.common.addtext.AddTextBridge;
import com.garvelia.gif.custom.FontManageActivity;
import com.garvelia.gif.feature.GifMakerActivity;

public final class ClickActionHandler implements View.OnClickListener {
    public final int action;

    public ClickActionHandler(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1, 6 and 7, and any unlisted value, return without effect, so a new behavior
        // needs its own case.
        switch (this.action) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                GifMakerActivity gifMakerActivity = AddTextBridge.activity;
                // If no GifMakerActivity is held in the bridge, the click is dropped without any
                // effect.
                if (gifMakerActivity != null) {
                    // The intent uses the bridged activity as its context and goes through the
                    // launcher returned by getSecondActivityLauncher rather than being started
                    // from the clicked view.
                    gifMakerActivity.getSecondActivityLauncher().launch(new Intent(gifMakerActivity, FontManageActivity.class));
                    return;
                }
                return;
            case 3:
                LogUtils.log("gifHorizontalScrollView Clicked");
                LogUtils.log("onStickerEmptyAreaClicked inactive all sticker");
                return;
            case 4:
                LogUtils.log("layoutSticker Clicked");
                LogUtils.log("onStickerEmptyAreaClicked inactive all sticker");
                return;
            case 5:
                LogUtils.log("stickerScrollView Clicked");
                LogUtils.log("onStickerEmptyAreaClicked inactive all sticker");
                return;
            case 6:
                // nothing to do for this kind
                return;
            case 7:
                // nothing to do for this kind
                return;
            default:
                // nothing to do for this kind
                return;
        }
    }

    public ClickActionHandler(int action, Object source) {
        this.action = action;
    }
}
