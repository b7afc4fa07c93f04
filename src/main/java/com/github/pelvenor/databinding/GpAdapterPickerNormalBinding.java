/*
 * Binds the gp_adapter_picker_normal layout: a FrameLayout root holding an image view and a text
 * view. Either inflate overload inflates the layout and passes the root to bind. bind resolves
 * thumbnail and then name_text, constructing the binding only when both are found.
 */
package com.github.pelvenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.pelvenor.R;

/**
 * ViewBinding for gp_adapter_picker_normal.xml.
 */
public final class GpAdapterPickerNormalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView nameText;

    /**
     * Private, and reached only from bind after both lookups succeed.
     */
    private GpAdapterPickerNormalBinding(@NonNull FrameLayout rootView, @NonNull ImageView thumbnail, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GpAdapterPickerNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GpAdapterPickerNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the layout root. A true attachToParent then
        // adds that root to parent, which must not be null.
        View root = inflater.inflate(R.layout.gp_adapter_picker_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GpAdapterPickerNormalBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, for the message when one is missing.
        int id;
        // A break leaves id at the failed lookup. With thumbnail absent, the error names thumbnail
        // and name_text is never searched.
        missingId: {
            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root cast happens last, so a wrong root type with both children present throws
            // ClassCastException rather than the missing-view error.
            return new GpAdapterPickerNormalBinding((FrameLayout) rootView, thumbnail, nameText);
        }
        // Turns the failed numeric id into its resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
