/*
 * Binds the item_watermark_icon2 layout: inflate builds the view tree and hands its root to bind,
 * which finds the icon child and wraps it together with the root card.
 */
package com.garvelia.databinding;

import com.garvelia.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemWatermarkIcon2Binding implements ViewBinding {
  public final MaterialCardView card;

  public final ImageView icon;

  public ItemWatermarkIcon2Binding(MaterialCardView card, ImageView icon) {
    this.card = card;
    this.icon = icon;
  }

  @Override
  public final View getRoot() {
    return card;
  }

    @NonNull
    public static ItemWatermarkIcon2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
        // parent still supplies layout params; any attaching is left to the addView call below.
        View root = inflater.inflate(R.layout.item_watermark_icon2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatermarkIcon2Binding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id still naming the view that was not found, so the throw
        // can report it; findChildViewById searches only below rootView, so the root itself never
        // matches the icon id.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            return new ItemWatermarkIcon2Binding((MaterialCardView) rootView, icon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
