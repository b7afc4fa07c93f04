package com.garvelia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.daldeno.widget.NumberUpdateView;
import com.github.daldeno.widget.VideoRangeSeekBar;
import com.garvelia.R;

import unnamed.MultiCallbackAdapter;

public final class PkLayoutVideoToGifTrimBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final NumberUpdateView startNumber;

  public final NumberUpdateView endNumber;

  public final TextView tvHint;

  public final VideoRangeSeekBar rangeSeekBar;

  public PkLayoutVideoToGifTrimBinding(LinearLayout rootLayout, NumberUpdateView startNumber,
      NumberUpdateView endNumber, TextView tvHint, VideoRangeSeekBar rangeSeekBar) {
    this.rootLayout = rootLayout;
    this.startNumber = startNumber;
    this.endNumber = endNumber;
    this.tvHint = tvHint;
    this.rangeSeekBar = rangeSeekBar;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Binds the four required children in order; the first one missing stops the lookup and is
   * reported.
   */
  public static PkLayoutVideoToGifTrimBinding bind(View rootView) {
    int id;
    // id always holds the resource of the lookup in progress, so the error message names that
    // view.
    missingId: {
      id = R.id.start_number;
      NumberUpdateView startNumber = (NumberUpdateView) ViewBindings.a(R.id.start_number, rootView);
      if (startNumber == null) {
        break missingId;
      }

      id = R.id.end_number;
      NumberUpdateView endNumber = (NumberUpdateView) ViewBindings.a(R.id.end_number, rootView);
      if (endNumber == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) ViewBindings.a(R.id.tvHint, rootView);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.range_seek_bar;
      VideoRangeSeekBar rangeSeekBar = (VideoRangeSeekBar) ViewBindings.a(R.id.range_seek_bar, rootView);
      if (rangeSeekBar == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a LinearLayout; otherwise this throws
      // ClassCastException.
      return new PkLayoutVideoToGifTrimBinding((LinearLayout) rootView, startNumber, endNumber,
          tvHint, rangeSeekBar);
    }
    MultiCallbackAdapter.throwNullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only if the call above returns without throwing; callers then receive null.
    return null;
  }
}
