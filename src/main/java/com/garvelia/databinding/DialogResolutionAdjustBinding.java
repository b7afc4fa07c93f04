/*
 * Binds the resolution dialog: a TextView for the original resolution, width and height EditTexts,
 * and cancel and confirm buttons under a LinearLayout root. The inflate overloads inflate
 * R.layout.dialog_resolution_adjust and pass the root to bind. bind looks up five ids in order
 * with View.findViewById, then either builds the binding or throws with the first absent id.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garvelia.R;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for dialog_resolution_adjust.xml: the original size, the width and height fields, cancel and confirm.
 */
public final class DialogResolutionAdjustBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvOriginResolution;

    /**
     * Only a reference: nothing in this class reads, parses or limits the entered width; callers
     * handle that.
     */
    @NonNull
    public final EditText etWidth;

    @NonNull
    public final EditText etHeight;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnConfirm;

    /**
     * Private; only bind builds instances, after every lookup has succeeded.
     */
    private DialogResolutionAdjustBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvOriginResolution, @NonNull EditText etWidth, @NonNull EditText etHeight, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm) {
        this.rootLayout = rootLayout;
        this.tvOriginResolution = tvOriginResolution;
        this.etWidth = etWidth;
        this.etHeight = etHeight;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogResolutionAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogResolutionAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the root; if attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_resolution_adjust, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogResolutionAdjustBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so the throw below can name the one that failed.
            id = R.id.tv_origin_resolution;
            TextView tvOriginResolution = rootView.findViewById(id);
            if (tvOriginResolution == null) {
                break missingId;
            }
            id = R.id.et_width;
            EditText etWidth = rootView.findViewById(id);
            if (etWidth == null) {
                break missingId;
            }
            id = R.id.et_height;
            EditText etHeight = rootView.findViewById(id);
            if (etHeight == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            MaterialButton btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            MaterialButton btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogResolutionAdjustBinding((LinearLayout) rootView, tvOriginResolution, etWidth, etHeight, btnCancel, btnConfirm);
        }
        // Example: with no btn_confirm, the four earlier views are found, id stays
        // R.id.btn_confirm, and the message names it.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
