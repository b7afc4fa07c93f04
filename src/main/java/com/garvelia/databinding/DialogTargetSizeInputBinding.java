/*
 * Binds the views of the dialog_target_size_input layout: a size range line, an input field with
 * its edit text, a size line, three preset cards, and cancel and confirm buttons. inflate builds
 * the view tree, attaches it if asked, and passes it to bind. bind looks up each child by ID in a
 * fixed order and fails on the first one missing. The result holds final references, so callers
 * reach the views through its fields rather than through repeated lookups.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garvelia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding for dialog_target_size_input.xml: the size in KB with its range, the presets, confirm and cancel.
 */
public final class DialogTargetSizeInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView sizeRangeText;

    @NonNull
    public final TextInputLayout sizeInputLayout;

    @NonNull
    public final TextInputEditText sizeInputEdit;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final MaterialCardView preset200KBCard;

    @NonNull
    public final MaterialCardView preset500KBCard;

    @NonNull
    public final MaterialCardView preset1MBCard;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton confirmButton;

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     */
    private DialogTargetSizeInputBinding(@NonNull LinearLayout rootLayout, @NonNull TextView sizeRangeText, @NonNull TextInputLayout sizeInputLayout, @NonNull TextInputEditText sizeInputEdit, @NonNull TextView sizeText, @NonNull MaterialCardView preset200KBCard, @NonNull MaterialCardView preset500KBCard, @NonNull MaterialCardView preset1MBCard, @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton) {
        this.rootLayout = rootLayout;
        this.sizeRangeText = sizeRangeText;
        this.sizeInputLayout = sizeInputLayout;
        this.sizeInputEdit = sizeInputEdit;
        this.sizeText = sizeText;
        this.preset200KBCard = preset200KBCard;
        this.preset500KBCard = preset500KBCard;
        this.preset1MBCard = preset1MBCard;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogTargetSizeInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and false: the root's layout_ attributes are not resolved and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTargetSizeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets inflate build LayoutParams for the root, while false stops inflate
        // from attaching it, because attaching is done by hand just below.
        View root = inflater.inflate(R.layout.dialog_target_size_input, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since parent is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTargetSizeInputBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID to id before searching, so a break leaves id naming the first
        // missing view. For example, if size_text is absent, the three earlier views are found and
        // the error names size_text.
        missingId: {
            id = R.id.size_range_text;
            TextView sizeRangeText = rootView.findViewById(id);
            if (sizeRangeText == null) {
                break missingId;
            }
            id = R.id.size_input_layout;
            TextInputLayout sizeInputLayout = rootView.findViewById(id);
            if (sizeInputLayout == null) {
                break missingId;
            }
            id = R.id.size_input_edit;
            TextInputEditText sizeInputEdit = rootView.findViewById(id);
            if (sizeInputEdit == null) {
                break missingId;
            }
            id = R.id.size_text;
            TextView sizeText = rootView.findViewById(id);
            if (sizeText == null) {
                break missingId;
            }
            id = R.id.preset_200kb_card;
            MaterialCardView preset200KBCard = rootView.findViewById(id);
            if (preset200KBCard == null) {
                break missingId;
            }
            id = R.id.preset_500kb_card;
            MaterialCardView preset500KBCard = rootView.findViewById(id);
            if (preset500KBCard == null) {
                break missingId;
            }
            id = R.id.preset_1mb_card;
            MaterialCardView preset1MBCard = rootView.findViewById(id);
            if (preset1MBCard == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            MaterialButton cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            MaterialButton confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root view passed in is not a LinearLayout.
            return new DialogTargetSizeInputBinding((LinearLayout) rootView, sizeRangeText, sizeInputLayout, sizeInputEdit, sizeText, preset200KBCard, preset500KBCard, preset1MBCard, cancelButton, confirmButton);
        }
        // Reached only through a break. getResourceName turns the int ID into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
