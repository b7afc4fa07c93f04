/*
 * Inflates item_selected_media without attaching it to the given parent, then binds five child
 * views and keeps the LinearLayout root. Each lookup must succeed in turn, and the first missing
 * ID ends the chain with a NullPointerException that names it.
 */
package com.github.lorlezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
     * The parent supplies only layout params for the root view; attachToRoot is false, so the
     * caller decides where the row is added.
     */
    public static ItemSelectedMediaBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_selected_media, parent, false);

        // id tracks the lookup in progress; if play_type is absent, id equals R.id.play_type when
        // the chain falls through to the throw.
        int id;
        id = R.id.remove_icon;
        // Field names differ from the IDs they read: thumbImage comes from remove_icon, typeIcon
        // from thumbnail, durationText from index, nameText from title and sizeText from
        // play_type.
        ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(v, R.id.remove_icon);
        if (thumbImage != null) {
            id = R.id.thumbnail;
            ImageView typeIcon = (ImageView) ViewBindings.findChildViewById(v, R.id.thumbnail);
            if (typeIcon != null) {
                id = R.id.index;
                TextView durationText = (TextView) ViewBindings.findChildViewById(v, R.id.index);
                if (durationText != null) {
                    id = R.id.title;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(v, R.id.title);
                    if (nameText != null) {
                        id = R.id.play_type;
                        TextView sizeText = (TextView) ViewBindings.findChildViewById(v, R.id.play_type);
                        if (sizeText != null) {
                            // The root cast requires the layout's top-level element to be a
                            // LinearLayout; another type throws ClassCastException.
                            return new ItemSelectedMediaBinding((LinearLayout) v, thumbImage, typeIcon, durationText,
                                    nameText, sizeText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        // Returns the inflated root stored by inflate.
        return rootLayout;
    }
}
