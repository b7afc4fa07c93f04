/*
 * Binds the item_watermark_layout layout, exposing its card root and the child with id content;
 * inflate creates the tree and passes its root to bind.
 */
package com.garvelia.databinding;

import com.garvelia.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemWatermarkLayoutBinding implements ViewBinding {
  public final MaterialCardView card;

  public final View content;

  public ItemWatermarkLayoutBinding(MaterialCardView card, View content) {
    this.card = card;
    this.content = content;
  }

  @Override
  public final View getRoot() {
    return card;
  }

    @NonNull
    public static ItemWatermarkLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root rather than parent, so bind receives the
        // card; the explicit addView performs any attaching.
        View root = inflater.inflate(R.layout.item_watermark_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatermarkLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            // content is kept as a plain View, so a view of any type with that id is accepted.
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // The root is cast to MaterialCardView, so a layout whose root is another type fails
            // here with a ClassCastException.
            return new ItemWatermarkLayoutBinding((MaterialCardView) rootView, content);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
