/*
 * Developer screen that only inflates the dev_activity_md3_color_preview layout and adds nothing
 * beyond the standard activity setup.
 */
package com.media.images.dev;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.media.images.R;

import androidx.annotation.Nullable;

public final class MD3ColorPreviewActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dev_activity_md3_color_preview);
    }
}
