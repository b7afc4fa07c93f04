/*
 * A developer screen for trying out FrameRangeSlider, all built once in onCreate. The top slider
 * writes its current left and right indices into a label. Below it, a row of fifteen numbered
 * square cells in random colors is laid out. A second slider is made exactly as wide as that row,
 * given fifteen ticks and started on the range 1 to 5.
 */
package com.garvelia.gif.dev;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvelia.gif.feature.gifmaker.widget.rangeslider.FrameRangeSlider;

import java.util.Random;

public class FrameRangeSliderActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.pk_activity_dev_frame_range_slider);
        TextView textView = (TextView) findViewById(R.id.range_slider_value);
        FrameRangeSlider slider = (FrameRangeSlider) findViewById(R.id.range_slider);
        slider.setRangeChangeListener(new FrameRangeSlider.OnRangeChangeListener() {
            @Override
            public final void onRangeChanged(FrameRangeSlider rangeSlider, int leftIndex, int rightIndex, int tickCount) {
                // Runs on every range change of the top slider; tickCount is passed in but not
                // shown.
                textView.setText("Left Index : " + leftIndex + ", Right Index : " + rightIndex + " ");
            }
        });

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.cell_container);
        // Clears the container so it holds only the fifteen cells added below.
        linearLayout.removeAllViews();

        int cellWidth = getResources().getDimensionPixelSize(R.dimen.gif_maker_frame_preview_size);
        int numViews = 15;

        /// ----- Draw blocks
        Resources res = getResources();
        res.getClass();
        // Spacing size is looked up but not applied
        res.getDimensionPixelSize(R.dimen.frame_range_cell_spacing);

        // Cell size times cell count, e.g. 100 px × 15 = 1500 px, so the second slider spans the
        // same width as the row of cells.
        int totalSliderWidth = cellWidth * numViews;
        for (int i = 0; i < numViews; i++) {
            TextView textCell = new TextView(this);
            textCell.setText(String.valueOf(i + 1));
            textCell.setTextSize(16);
            textCell.setTextColor(Color.WHITE);
            textCell.setGravity(Gravity.CENTER);

            // Each cell gets its own opaque color: alpha is fixed at 255 and each RGB channel is
            // drawn from 0 to 255.
            Random random = new Random();
            int color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
            textCell.setBackgroundColor(color);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellWidth, cellWidth);
            linearLayout.addView(textCell, params);
        }

        // The new width has to be written back through setLayoutParams to take effect.
        FrameRangeSlider framesSlider = (FrameRangeSlider) findViewById(R.id.range_slider_frames);
        ViewGroup.LayoutParams layoutParams = framesSlider.getLayoutParams();
        layoutParams.width = totalSliderWidth;
        framesSlider.setLayoutParams(layoutParams);

        // The tick count matches numViews, so there is one tick per cell.
        framesSlider.setTickCount(15);
        framesSlider.setRangeIndex(1, 5);
        framesSlider.setRangeChangeListener(new FrameRangeSlider.OnRangeChangeListener() {

            @Override
            public void onRangeChanged(FrameRangeSlider rangeSlider, int leftIndex, int rightIndex, int tickCount) {

            }
        });
    }
}
