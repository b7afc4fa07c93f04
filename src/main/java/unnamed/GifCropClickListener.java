/*
 * Click handler for the GIF crop screen with three behaviours set by mode: 0 closes the activity,
 * 1 opens a save-settings dialog for the current crop, and any other mode toggles GIF playback.
 * Mode 1 reads the crop parameters from the activity's view model and computes the output size. It
 * then wires a scale slider that feeds both a live size label and the confirm listener.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.garvelia.gif.feature.CropConfirmListener;
import com.garvelia.gif.feature.GifCropActivity;
import com.garvelia.gif.feature.SaveSettingsSliderListener;
import com.garvelia.gif.feature.crop.GifCropper;

import pl.droidsonroids.gif.GifDrawable;

public final class GifCropClickListener implements View.OnClickListener {
    public final int mode;
    public final GifCropActivity activity;

    public GifCropClickListener(GifCropActivity gifCropActivity, int mode) {
        this.mode = mode;
        this.activity = gifCropActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean running;
        int mode = this.mode;
        GifCropActivity gifCropActivity = this.activity;
        switch (mode) {
            case 0:
                gifCropActivity.finish();
                break;
            case 1:
                // An invalid crop shows an operation-failed toast and opens no dialog.
                if (!gifCropActivity.getViewModel().getCropParams().isValid()) {
                    Toast.makeText(gifCropActivity, R.string.operation_failed, Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    View dialogView = LayoutInflater.from(gifCropActivity).inflate(R.layout.pk_dialog_gif_crop_save, null);
                    TextView textView = (TextView) dialogView.findViewById(R.id.tv_crop_save_size);
                    Slider slider = (Slider) dialogView.findViewById(R.id.slider_crop_save_scale);
                    // The crop size is computed from the image width and height, the rotation in
                    // degrees and the crop rectangle, so rotation is accounted for before the
                    // slider scales the size.
                    Point cropSize = GifCropper.calculateCropSize(gifCropActivity.getImageWidth(), gifCropActivity.getImageHeight(), gifCropActivity.getViewModel().getCropParams().getRotateDegrees(), gifCropActivity.getViewModel().getCropParams().getCrop());
                    int cropWidth = cropSize.x;
                    int cropHeight = cropSize.y;
                    // The listener gets the base crop size and the label. It is added before
                    // setValue(10) so that setting the start value can update the label through
                    // it.
                    slider.addOnChangeListener(new SaveSettingsSliderListener(cropWidth, cropHeight, textView));
                    slider.setValue(10.0f);
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(gifCropActivity);
                    materialAlertDialogBuilder.setTitle(R.string.pk_gif_save_settings);
                    materialAlertDialogBuilder.setView(dialogView);
                    // The confirm listener gets the slider so it can read the chosen scale when
                    // pressed. Cancel has no listener and just closes the dialog.
                    materialAlertDialogBuilder.setPositiveButton(R.string.confirm, new CropConfirmListener(slider, gifCropActivity));
                    materialAlertDialogBuilder.setNegativeButton(R.string.cancel, null);
                    materialAlertDialogBuilder.show();
                    break;
                }
            default:
                GifDrawable gifDrawable = gifCropActivity.getGifDrawable();
                // A missing drawable counts as not running, so the click falls to the start
                // branch.
                if (gifDrawable != null) {
                    running = gifDrawable.isRunning();
                } else {
                    running = false;
                }
                if (running) {
                    gifCropActivity.pausePlayback();
                } else {
                    GifDrawable stoppedDrawable = gifCropActivity.getGifDrawable();
                    // Starting playback also sends message 1 to the progress handler.
                    // updatePlayButton runs even when there is no drawable.
                    if (stoppedDrawable != null) {
                        stoppedDrawable.start();
                        Handler handler = gifCropActivity.getProgressHandler();
                        // getClass() only dereferences the handler, so a null handler fails here
                        // with a NullPointerException.
                        handler.getClass();
                        handler.sendEmptyMessage(1);
                    }
                    gifCropActivity.updatePlayButton();
                }
                break;
        }
    }
}
