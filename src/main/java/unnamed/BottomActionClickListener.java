package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.garvelia.gif.feature.GifMakerActivity;
import com.garvelia.gif.feature.gifmaker.actions.BottomActionsController;
import com.garvelia.gif.feature.gifmaker.bottom.BGBottomActionDialog;
import com.garvelia.gif.feature.gifmaker.bottom.BottomViewDialog;
import com.garvelia.gif.feature.gifmaker.bottom.CanvasBottomActionDialog;
import com.garvelia.gif.feature.gifmaker.bottom.CropBottomActionDialog;
import com.garvelia.gif.feature.gifmaker.bottom.PlayBottomActionDialog;
import com.garvelia.gif.feature.gifmaker.bottom.SpeedBottomActionDialog;

/**
 * Each bottom button gets its own listener, and action picks the panel: 0 speed, 1 text sticker, 2
 * image sticker, 3 crop, 4 background, 5 play, and any other value the canvas panel.
 */
public final class BottomActionClickListener implements View.OnClickListener {
    public final int action;
    public final BottomActionsController controller;

    public BottomActionClickListener(BottomActionsController bottomActionsController, int i) {
        this.action = i;
        this.controller = bottomActionsController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BottomActionsController bottomActionsController = this.controller;
        // Any unmatched action, including negative values, falls through to the canvas panel, so a
        // new action needs its own case above default.
        switch (i) {
            case 0:
                Object companion = SpeedBottomActionDialog.Companion;
                GifMakerActivity speedActivity = bottomActionsController.getActivity();
                // Every panel is built inside the activity's bottom_container view. The cast needs
                // that view to be a ViewGroup, or a ClassCastException is thrown.
                View speedContainer = speedActivity.findViewById(R.id.bottom_container);
                SpeedBottomActionDialog speedBottomActionDialog = new SpeedBottomActionDialog((ViewGroup) speedContainer, speedActivity);
                // The listener is set before showBottomDialog so it is in place when the panel
                // appears. Speed, play and canvas share commonDialogStateChangeListener, while crop and
                // background each have their own.
                speedBottomActionDialog.setListener(bottomActionsController.getCommonDialogStateChangeListener());
                bottomActionsController.showBottomDialog((BottomViewDialog) speedBottomActionDialog);
                return;
            case 1:
                // Both sticker actions first call showAddStickerDialog, then run their own step:
                // adding a text sticker or opening the image sticker dialog.
                bottomActionsController.showAddStickerDialog();
                bottomActionsController.getActivity().addTextSticker();
                return;
            case 2:
                bottomActionsController.showAddStickerDialog();
                bottomActionsController.showAddImageStickerDialog();
                return;
            case 3:
                GifMakerActivity gifMakerActivity = bottomActionsController.getActivity();
                View findViewById = gifMakerActivity.findViewById(R.id.bottom_container);
                CropBottomActionDialog cropBottomActionDialog = new CropBottomActionDialog((ViewGroup) findViewById, gifMakerActivity);
                cropBottomActionDialog.setListener(bottomActionsController.getCropDialogStateChangeListener());
                bottomActionsController.showBottomDialog((BottomViewDialog) cropBottomActionDialog);
                return;
            case 4:
                GifMakerActivity gifMakerActivity2 = bottomActionsController.getActivity();
                View findViewById2 = gifMakerActivity2.findViewById(R.id.bottom_container);
                BGBottomActionDialog bGBottomActionDialog = new BGBottomActionDialog((ViewGroup) findViewById2, gifMakerActivity2);
                bGBottomActionDialog.setListener(bottomActionsController.getBgDialogStateChangeListener());
                bottomActionsController.showBottomDialog((BottomViewDialog) bGBottomActionDialog);
                return;
            case 5:
                GifMakerActivity gifMakerActivity3 = bottomActionsController.getActivity();
                View findViewById3 = gifMakerActivity3.findViewById(R.id.bottom_container);
                PlayBottomActionDialog playBottomActionDialog = new PlayBottomActionDialog((ViewGroup) findViewById3, gifMakerActivity3);
                playBottomActionDialog.setListener(bottomActionsController.getCommonDialogStateChangeListener());
                bottomActionsController.showBottomDialog((BottomViewDialog) playBottomActionDialog);
                return;
            default:
                GifMakerActivity gifMakerActivity4 = bottomActionsController.getActivity();
                View findViewById4 = gifMakerActivity4.findViewById(R.id.bottom_container);
                CanvasBottomActionDialog canvasBottomActionDialog = new CanvasBottomActionDialog((ViewGroup) findViewById4, gifMakerActivity4);
                canvasBottomActionDialog.setListener(bottomActionsController.getCommonDialogStateChangeListener());
                bottomActionsController.showBottomDialog((BottomViewDialog) canvasBottomActionDialog);
                return;
        }
    }
}
