package com.garvelia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvelia.R;

import unnamed.MultiCallbackAdapter;

public final class PkLayoutVideoToGifCropBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final RecyclerView recyclerView;

  public PkLayoutVideoToGifCropBinding(LinearLayout rootLayout, RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static PkLayoutVideoToGifCropBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup so the message below names the view that was missing.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.a(R.id.recycler_view, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // tvEmptyList must be present for binding to succeed, yet the binding does not store it.
      id = R.id.tvEmptyList;
      TextView tvEmptyList = (TextView) ViewBindings.a(R.id.tvEmptyList, rootView);
      if (tvEmptyList == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new PkLayoutVideoToGifCropBinding((LinearLayout) rootView, recyclerView);
    }
    MultiCallbackAdapter.throwNullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
