/*
 * Handles taps on the GIF maker's bottom bar, where the action index picks the behaviour: 0 speed,
 * 1 text sticker, 2 image sticker, 3 crop, 4 background, 5 play, and any other value canvas. The
 * panel cases find the activity's bottom_container and build a new dialog inside it. They then
 * attach a state-change listener taken from the controller and pass the dialog to
 * showBottomDialog. The two sticker cases instead call showAddStickerDialog first, then either add
 * a text sticker through the activity or open the image sticker dialog.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.garvelia.gif.feature.GifMakerActivity;
import com.garvelia.gif.feature.gifmaker.actions.BottomActionsController;
import com.garvelia.gif.feature.gifmaker.bottom.BGBottomActionDialog;
import com.garvelia.gif.feature.gifmaker.bottom.CanvasBottomActionDialog;
import com.garvelia.gif.feature.gifmaker.bottom.CropBottomActionDialog;
import com.garvelia.gif.feature.gifmaker.bottom.PlayBottomActionDialog;
import com.garvelia.gif.feature.gifmaker.bottom.SpeedBottomActionDialog;

public final class BottomActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each button gets its own listener instance carrying its index.
     */
    public final int action;
    public final BottomActionsController controller;

    public BottomActionClickListener(BottomActionsController bottomActionsController, int action) {
        this.action = action;
        this.controller = bottomActionsController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        BottomActionsController bottomActionsController = this.controller;
        switch (action) {
            case 0:
                Object companion = SpeedBottomActionDialog.Companion;
                GifMakerActivity speedActivity = bottomActionsController.getActivity();
                // The container is cast to ViewGroup because each panel dialog is constructed with
                // a parent ViewGroup and the activity.
                View speedContainer = speedActivity.findViewById(R.id.bottom_container);
                SpeedBottomActionDialog speedBottomActionDialog = new SpeedBottomActionDialog((ViewGroup) speedContainer, speedActivity);
                // The listener is set before showBottomDialog so it is in place when the panel
                // appears. Speed, play and canvas share commonDialogStateChangeListener, while crop and
                // background each have their own.
                speedBottomActionDialog.setListener(bottomActionsController.getCommonDialogStateChangeListener());
                bottomActionsController.showBottomDialog(speedBottomActionDialog);
                return;
            case 1:
                // Both sticker actions first open the shared sticker dialog; this branch then asks
                // the activity to add a text sticker.
                bottomActionsController.showAddStickerDialog();
                bottomActionsController.getActivity().addTextSticker();
                return;
            case 2:
                bottomActionsController.showAddStickerDialog();
                // The image branch follows the same sticker dialog with the image-specific one
                // instead of adding text.
                bottomActionsController.showAddImageStickerDialog();
                return;
            case 3:
                GifMakerActivity cropActivity = bottomActionsController.getActivity();
                View cropContainer = cropActivity.findViewById(R.id.bottom_container);
                CropBottomActionDialog cropBottomActionDialog = new CropBottomActionDialog((ViewGroup) cropContainer, cropActivity);
                // Crop state changes go to their own listener rather than the common one.
                cropBottomActionDialog.setListener(bottomActionsController.getCropDialogStateChangeListener());
                bottomActionsController.showBottomDialog(cropBottomActionDialog);
                return;
            case 4:
                GifMakerActivity bgActivity = bottomActionsController.getActivity();
                View bgContainer = bgActivity.findViewById(R.id.bottom_container);
                BGBottomActionDialog bGBottomActionDialog = new BGBottomActionDialog((ViewGroup) bgContainer, bgActivity);
                bGBottomActionDialog.setListener(bottomActionsController.getBgDialogStateChangeListener());
                bottomActionsController.showBottomDialog(bGBottomActionDialog);
                return;
            case 5:
                GifMakerActivity playActivity = bottomActionsController.getActivity();
                View playContainer = playActivity.findViewById(R.id.bottom_container);
                PlayBottomActionDialog playBottomActionDialog = new PlayBottomActionDialog((ViewGroup) playContainer, playActivity);
                playBottomActionDialog.setListener(bottomActionsController.getCommonDialogStateChangeListener());
                bottomActionsController.showBottomDialog(playBottomActionDialog);
                return;
            // Every action value outside 0 to 5 lands here, so an unexpected index opens the
            // canvas panel.
            default:
                GifMakerActivity canvasActivity = bottomActionsController.getActivity();
                View canvasContainer = canvasActivity.findViewById(R.id.bottom_container);
                CanvasBottomActionDialog canvasBottomActionDialog = new CanvasBottomActionDialog((ViewGroup) canvasContainer, canvasActivity);
                canvasBottomActionDialog.setListener(bottomActionsController.getCommonDialogStateChangeListener());
                bottomActionsController.showBottomDialog(canvasBottomActionDialog);
                return;
        }
    }
}
