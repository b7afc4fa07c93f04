package com.garvelia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * ViewBinding for dialog_target_size_input.xml layout.
 */
public final class DialogTargetSizeInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final TextInputEditText sizeInputEdit;
    
    @NonNull
    public final TextInputLayout sizeInputLayout;
    
    @NonNull
    public final TextView sizeText;

    /**
     * The three MaterialCardViews share a type, as do the two MaterialButtons and the two
     * TextViews, so position alone decides which view lands in which field. sizeText is the last
     * argument. hintText, the buttons and the preset cards are not stored.
     */
    public DialogTargetSizeInputBinding(@NonNull LinearLayout rootLayout,
                                        @NonNull MaterialButton confirmButton,
                                        @NonNull MaterialButton cancelButton,
                                        @NonNull MaterialCardView presetCardView,
                                        @NonNull MaterialCardView presetCardView1,
                                        @NonNull MaterialCardView presetCardView2,
                                        @NonNull TextInputEditText sizeInputEdit,
                                        @NonNull TextInputLayout sizeInputLayout,
                                        @NonNull TextView hintText,
                                        @NonNull TextView sizeText) {
        this.rootLayout = rootLayout;
        this.sizeInputEdit = sizeInputEdit;
        this.sizeInputLayout = sizeInputLayout;
        this.sizeText = sizeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
