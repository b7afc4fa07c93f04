/*
 * Static helpers for the picker UI: dp-to-pixel conversion, duration text for media, the default
 * display's pixel size, and a circular badge drawable whose ring color shows selection.
 */
package com.github.lorlezo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.WindowManager;

import java.util.Locale;

public final class Utils {

  public static int dpToPx(Context context, float dp) {
    Resources resources = context.getResources();
    DisplayMetrics outMetrics = resources.getDisplayMetrics();
    float density = outMetrics.density;
    // Adding 0.5 before truncating rounds to the nearest pixel: 16dp at density 2.75 gives 44.5,
    // which truncates to 44, and 1dp at 1.5 gives 2.
    return (int)(dp * density + 0.5F);
  }

  public static String formatDuration(long duration) {
    // The duration is in milliseconds and hours wrap at 24, so a day or more loses its days.
    // Example: 3725000 gives 1:02:05, and 65000 gives 01:05.
    long second = duration / 1000L % 60L;
    long minute = (duration / 60000L) % 60L;
    long hour = (duration / 3600000L) % 24L;
    if (hour > 0L) {
      return hour > 9L
      ? String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, second)
      : String.format(Locale.ENGLISH, "%d:%02d:%02d", hour, minute, second);
    } else {
      return String.format(Locale.ENGLISH, "%02d:%02d", minute, second);
    }
  }

  public static Pair<Integer, Integer> getScreenSize(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    // Width and height are the default display's metrics in pixels, taken from the WindowManager
    // service.
    wm.getDefaultDisplay().getMetrics(metrics);
    return new Pair<>(metrics.widthPixels, metrics.heightPixels);
  }

  public static LayerDrawable createCircleDrawable(int selectedColorInt, Context ctx, boolean isSelected) {
    GradientDrawable maskCircle = new GradientDrawable();
    maskCircle.setShape(GradientDrawable.OVAL);
    maskCircle.setColor(Color.parseColor("#40000000"));

    GradientDrawable circle = new GradientDrawable();
    circle.setShape(GradientDrawable.OVAL);
    int selectedBorderColor = isSelected ? selectedColorInt : Color.WHITE;
    circle.setStroke(dpToPx(ctx, 2.0F), selectedBorderColor);

    // The mask fills the oval underneath, and the ring layer at index 1 is inset 1dp on every side
    // within the same bounds.
    LayerDrawable selectedCircle = new LayerDrawable(new Drawable[]{maskCircle, circle});
    int inset = dpToPx(ctx, 1.0F);
    selectedCircle.setLayerInset(1, inset, inset, inset, inset);
    return selectedCircle;
  }
}
