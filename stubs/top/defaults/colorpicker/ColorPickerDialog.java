// Stand-in for top.defaults:colorpicker's ColorPickerDialog (not on Maven Central), with the members
// this program calls: a dialog with red, green, blue (and alpha when enabled) sliders, a preview of
// the colour (with its #AARRGGBB value when showValue) and OK/cancel; OK hands the colour to the
// observer.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class ColorPickerDialog {

    public interface ColorPickerObserver {
        void onColorPicked(int color);
    }

    private final Context context;
    private final int initialColor;
    /**
     * This stub stores the flag but never reads it, so no brightness control is added; in the
     * library, enableBrightness shows a brightness slider in the picker.
     */
    private final boolean enableBrightness;
    private final boolean enableAlpha;
    private final String okTitle;
    private final String cancelTitle;
    private final boolean showIndicator;
    private final boolean showValue;
    private int color;

    private ColorPickerDialog(Builder builder) {
        context = builder.context;
        initialColor = builder.initialColor;
        enableBrightness = builder.enableBrightness;
        enableAlpha = builder.enableAlpha;
        okTitle = builder.okTitle;
        cancelTitle = builder.cancelTitle;
        showIndicator = builder.showIndicator;
        showValue = builder.showValue;
        color = enableAlpha ? initialColor : (initialColor | 0xFF000000);
    }

    public int getColor() {
        return color;
    }

    /** Shows the dialog; observer gets the colour when OK is tapped. */
    public AlertDialog show(final ColorPickerObserver observer) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        final View preview = new View(context);
        final TextView value = new TextView(context);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 3));
        preview.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        value.setVisibility(showValue ? View.VISIBLE : View.GONE);
        layout.addView(value);
        final int[] channels = {Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = enableAlpha ? 0 : 1; i < 4; i++) {
            final int channel = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress(channels[i]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    channels[channel] = progress;
                    color = Color.argb(channels[0], channels[1], channels[2], channels[3]);
                    preview.setBackgroundColor(color);
                    value.setText(String.format("#%08X", color));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        preview.setBackgroundColor(color);
        value.setText(String.format("#%08X", color));
        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(okTitle, (d, w) -> observer.onColorPicked(color))
                .setNegativeButton(cancelTitle, null)
                .show();
    }

    public static class Builder {
        private final Context context;
        private int initialColor = Color.WHITE;
        private boolean enableBrightness = true;
        private boolean enableAlpha = false;
        private String okTitle = "OK";
        private String cancelTitle = "Cancel";
        private boolean showIndicator = true;
        private boolean showValue = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean enable) {
            enableBrightness = enable;
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            enableAlpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            showIndicator = show;
            return this;
        }

        public Builder showValue(boolean show) {
            showValue = show;
            return this;
        }

        public ColorPickerDialog build() {
            return new ColorPickerDialog(this);
        }
    }
}
