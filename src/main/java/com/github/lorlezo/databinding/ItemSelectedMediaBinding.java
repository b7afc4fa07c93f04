package com.github.lorlezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one selected-media row. All fields are final and are set once.
 */
public final class ItemSelectedMediaBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView thumbImage;
    public final ImageView typeIcon;
    public final TextView durationText;
    public final TextView nameText;
    public final TextView sizeText;

    public ItemSelectedMediaBinding(LinearLayout rootLayout, ImageView thumbImage, ImageView typeIcon,
                                    TextView durationText, TextView nameText, TextView sizeText) {
        this.rootLayout = rootLayout;
        this.thumbImage = thumbImage;
        this.typeIcon = typeIcon;
        this.durationText = durationText;
        this.nameText = nameText;
        this.sizeText = sizeText;
    }

    /**
     * attachToRoot is false, so the row stays out of parent. parent only supplies layout params
     * and may be null.
     */
    public static ItemSelectedMediaBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent) {
        View v = inflater.inflate(2131427538, parent, false);

        // id holds the lookup in progress, so the failure message names the first missing view.
        int id;
        id = 2131231327;
        ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(v, 2131231327);
        if (thumbImage != null) {
            id = 2131231339;
            ImageView typeIcon = (ImageView) ViewBindings.findChildViewById(v, 2131231339);
            if (typeIcon != null) {
                id = 2131231947;
                TextView durationText = (TextView) ViewBindings.findChildViewById(v, 2131231947);
                if (durationText != null) {
                    id = 2131231984;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(v, 2131231984);
                    if (nameText != null) {
                        id = 2131231990;
                        TextView sizeText = (TextView) ViewBindings.findChildViewById(v, 2131231990);
                        if (sizeText != null) {
                            // The inflated root must be a LinearLayout. Any other root class fails
                            // this cast.
                            return new ItemSelectedMediaBinding((LinearLayout) v, thumbImage, typeIcon, durationText,
                                    nameText, sizeText);
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; the message names that id's resource.
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
