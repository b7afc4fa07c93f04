package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Pairs a card with a generic content view; getRoot returns the card.
 */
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
}
