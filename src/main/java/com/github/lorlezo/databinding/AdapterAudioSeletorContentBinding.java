/*
 * Holds the six views of one audio row, with the row's LinearLayout as the root. There is no
 * inflate or bind method: callers pass views they have already found to the constructor, and
 * getRoot returns the first argument.
 */
package com.github.lorlezo.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for adapter_audio_seletor_content.xml. The audio adapter looks up each view itself;
 * the row root is also its click container.
 */
public final class AdapterAudioSeletorContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView colorView;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView titleText;

    public AdapterAudioSeletorContentBinding(@NonNull LinearLayout rootLayout, @NonNull CheckBox checkBox,
                                             @NonNull LinearLayout containerLayout, @NonNull ImageView colorView,
                                             @NonNull TextView infoText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.containerLayout = containerLayout;
        this.colorView = colorView;
        this.infoText = infoText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
