package com.garvelia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Pairs a card with its icon; getRoot returns the card as root.
 */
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
}
