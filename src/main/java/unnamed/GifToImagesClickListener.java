/*
 * Handles several buttons of GifToImagesActivity, with type choosing the action. Type 0 releases
 * the activity's views, 1 selects all extracted frames in the frame adapter, 2 opens the
 * frame-extract popup menu, and any other type opens the image options dialog. The dialog branch
 * inflates its layout and binds each required view by id, then sets the format toggle and quality
 * slider from the FrameImageOptionsDialog state. It then shows a Material dialog whose save button
 * reports back to that FrameImageOptionsDialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.garvelia.R;
import com.garvelia.databinding.DialogFrameImageOptionsBinding;
import com.garvelia.gif.feature.GifToImagesActivity;
import com.garvelia.gif.feature.GifToImagesActivity$onFrameExtractFinish$1;
import com.garvelia.gif.feature.dialog.FrameImageOptionsDialog;
import com.garvelia.gif.feature.extract.ExtractFrameDisplayAdapter;

/** Click handler for GifToImagesActivity; {@code type} selects which action runs. */
public final class GifToImagesClickListener implements View.OnClickListener {

    /**
     * 0, 1 and 2 select fixed actions; every other value opens the options dialog.
     */
    public final int type;
    public final GifToImagesActivity activity;

    public GifToImagesClickListener(GifToImagesActivity gifToImagesActivity, int i) {
        this.type = i;
        this.activity = gifToImagesActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                int i = GifToImagesActivity.DEFAULT_POSITION;
                this.activity.releaseViews();
                return;
            case 1:
                GifToImagesActivity gifToImagesActivity = this.activity;
                ExtractFrameDisplayAdapter extractFrameDisplayAdapter = gifToImagesActivity.frameAdapter;
                // With no adapter yet, selecting all does nothing.
                if (extractFrameDisplayAdapter != null) {
                    // Clearing first leaves the selection as exactly 0 to size-1; with 5 frames it
                    // becomes {0, 1, 2, 3, 4}, with no stale positions.
                    extractFrameDisplayAdapter.selectedPositions.clear();
                    int size = extractFrameDisplayAdapter.frames.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        extractFrameDisplayAdapter.selectedPositions.add(Integer.valueOf(i2));
                    }
                    // The adapter is refreshed before the listener hears the new count.
                    extractFrameDisplayAdapter.notifyDataChanged();
                    GifToImagesActivity$onFrameExtractFinish$1 onFinishListener = extractFrameDisplayAdapter.onFinishListener;
                    if (onFinishListener != null) {
                        // The count passed equals the number of positions just selected.
                        onFinishListener.onExtractedCountChanged(size);
                    }
                }
                return;
            case 2:
                int i3 = GifToImagesActivity.DEFAULT_POSITION;
                GifToImagesActivity gifToImagesActivity2 = this.activity;
                // The popup is anchored to the clicked view.
                PopupMenu popupMenu = new PopupMenu(gifToImagesActivity2, v);
                popupMenu.getMenuInflater().inflate(R.menu.menu_frame_extract, popupMenu.getMenu());
                // Menu item clicks go to an ExtractFrameMenuListener bound to the activity.
                popupMenu.setOnMenuItemClickListener(new ExtractFrameMenuListener(gifToImagesActivity2));
                popupMenu.show();
                return;
            default:
                int i4 = GifToImagesActivity.DEFAULT_POSITION;
                GifToImagesActivity gifToImagesActivity3 = this.activity;
                // Built with the activity's current saveOptions and a DispatchLambda of kind 1
                // bound to the activity.
                FrameImageOptionsDialog frameImageOptionsDialog = new FrameImageOptionsDialog(gifToImagesActivity3, gifToImagesActivity3.saveOptions, new DispatchLambda(1, gifToImagesActivity3));
                View inflate = LayoutInflater.from(gifToImagesActivity3).inflate(R.layout.dialog_frame_image_options, null, false);
                // i5 holds the id of the lookup in progress, so if a lookup returns null the error
                // below names that exact id.
                int i5 = R.id.btJpg;
                MaterialButton materialButton = (MaterialButton) ViewBindings.a(R.id.btJpg, inflate);
                if (materialButton != null) {
                    i5 = R.id.btPng;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.a(R.id.btPng, inflate);
                    if (materialButton2 != null) {
                        i5 = R.id.btWebP;
                        MaterialButton materialButton3 = (MaterialButton) ViewBindings.a(R.id.btWebP, inflate);
                        if (materialButton3 != null) {
                            i5 = R.id.sliderQuality;
                            Slider slider = (Slider) ViewBindings.a(R.id.sliderQuality, inflate);
                            if (slider != null) {
                                i5 = R.id.toggleFormat;
                                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) ViewBindings.a(R.id.toggleFormat, inflate);
                                if (materialButtonToggleGroup != null) {
                                    i5 = R.id.tvQuality;
                                    TextView textView = (TextView) ViewBindings.a(R.id.tvQuality, inflate);
                                    if (textView != null) {
                                        i5 = R.id.tvQualityValue;
                                        TextView textView2 = (TextView) ViewBindings.a(R.id.tvQualityValue, inflate);
                                        if (textView2 != null) {
                                            // The root must be a LinearLayout; the binding holds
                                            // it together with all seven child views.
                                            LinearLayout linearLayout = (LinearLayout) inflate;
                                            DialogFrameImageOptionsBinding dialogFrameImageOptionsBinding = new DialogFrameImageOptionsBinding(linearLayout, materialButton, materialButton2, materialButton3, slider, materialButtonToggleGroup, textView, textView2);
                                            // The toggle listener is registered before the initial
                                            // button is checked.
                                            materialButtonToggleGroup.f(new FormatToggleListener(frameImageOptionsDialog, dialogFrameImageOptionsBinding));
                                            // Ordinal 0 checks the PNG button, 1 JPG and 2 WebP;
                                            // any other ordinal calls EnumErrors.unexpectedValue
                                            // and returns without showing the dialog.
                                            int ordinal = frameImageOptionsDialog.format.ordinal();
                                            if (ordinal != 0) {
                                                if (ordinal != 1) {
                                                    if (ordinal != 2) {
                                                        EnumErrors.unexpectedValue();
                                                        return;
                                                    }
                                                    materialButton3.setChecked(true);
                                                } else {
                                                    materialButton.setChecked(true);
                                                }
                                            } else {
                                                materialButton2.setChecked(true);
                                            }
                                            // Slider and label start from the stored quality; a
                                            // quality of 80 shows "80%".
                                            slider.setValue(frameImageOptionsDialog.quality);
                                            slider.S(new FrameOptionsSliderListener(frameImageOptionsDialog, dialogFrameImageOptionsBinding));
                                            textView2.setText(frameImageOptionsDialog.quality + "%");
                                            // Runs once with the binding so the format views match
                                            // the initial state.
                                            frameImageOptionsDialog.updateFormatViews(dialogFrameImageOptionsBinding);
                                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(gifToImagesActivity3);
                                            // The inflated root becomes the dialog's custom view.
                                            builder.a.q = linearLayout;
                                            // Save goes to a DialogClickListener of kind 1 on the
                                            // options dialog; Cancel has no listener.
                                            builder.l(R.string.tv_save, new DialogClickListener(1, frameImageOptionsDialog));
                                            builder.j(R.string.tv_cancel, null);
                                            builder.a().show();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the id in i5
                // into its resource name for the message.
                BindingErrors.missingView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i5)));
                return;
        }
    }
}
