/*
 * Wraps a dialog layout whose root is a LinearLayout and exposes that root plus one content
 * TextView. There is no inflate or bind here, so the caller must find the views and pass them to
 * the constructor.
 */
package com.garvelia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for dialog_change_log.xml layout.
 */
public final class DialogChangeLogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final TextView contentText;

    public DialogChangeLogBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull MaterialButton confirmButton,
                                  @NonNull MaterialButton cancelButton,
                                  @NonNull LinearLayout headerLayout,
                                  @NonNull LinearLayout footerLayout,
                                  @NonNull TextView titleText,
                                  @NonNull TextView versionText,
                                  @NonNull TextView contentText) {
        this.rootLayout = rootLayout;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the first constructor argument unchanged, since the binding never inflates or
        // looks up views itself.
        return rootLayout;
    }
}
