/*
 * Holds the two LinearLayouts of the activity_gif_about layout. inflate builds the view tree and
 * checks that the inner layout is present, and getRoot returns the outer one.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvelia.R;

/**
 * ViewBinding for activity_gif_about.xml layout.
 */
public final class ActivityGifAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final LinearLayout secondaryLayout;

    public ActivityGifAboutBinding(@NonNull LinearLayout rootLayout, 
                                   @NonNull LinearLayout secondaryLayout) {
        this.rootLayout = rootLayout;
        this.secondaryLayout = secondaryLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityGifAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root's layout_ attributes are not applied, and the root comes
        // back unattached.
        View root = inflater.inflate(R.layout.activity_gif_about, null, false);
        LinearLayout secondaryLayout = root.findViewById(R.id.secondary_layout);
        if (secondaryLayout == null) {
            // Fails fast with the full resource name when the layout lacks secondary_layout, so
            // the binding never holds a null field.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.secondary_layout));
        }
        // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
        return new ActivityGifAboutBinding((LinearLayout) root, secondaryLayout);
    }
}
