/*
 * Developer test screen that loads test_activity_scrollview and fills its StitchLinearLayout with
 * twenty numbered, centered TextViews of equal height, so the layout can be tried with a known,
 * fixed set of rows.
 */
package com.media.images.dev;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.media.images.R;
import com.media.images.widget.StitchLinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.lorretec.utils.UiUtil;

public class TestScrollViewActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_scrollview);
        final StitchLinearLayout adjust = findViewById(R.id.adjust);

        // Converted once from dp to pixels, so every row has the same physical height at any
        // screen density.
        final int height = UiUtil.dpToPx(this, 60);

        List<View> views = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            TextView v = new TextView(this);
            // Labels run 1 to 20, so the order of the rows is visible on screen.
            v.setText(String.valueOf(i + 1));
            v.setHeight(height);
            v.setGravity(Gravity.CENTER);
            views.add(v);
            adjust.addView(v);
        }

    }
}
