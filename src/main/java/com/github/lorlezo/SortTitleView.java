/*
 * Header row for the sort dialog that inflates a layout containing an icon and a title into itself
 * and exposes setters for both. Every constructor calls initViews, so the two child views are
 * looked up once. The setters do nothing when a view was not found, and the color setters treat 0
 * as "not set" and keep the current color.
 */
package com.github.lorlezo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SortTitleView extends LinearLayout {
  public ImageView icon;
  public TextView title;

  public SortTitleView(Context context) {
    super(context);
    initViews(context);
  }
  public SortTitleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public SortTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  // 初始化控件
  public final void initViews(Context context) {
    // Passing this as the root attaches the inflated views directly as children of this layout.
    LayoutInflater.from(context).inflate(R.layout.imageselect_sort_title, this);

    icon = findViewById(R.id.icon);
    title = findViewById(R.id.title);
  }

  public void setIcon(int iconId) {
    if(icon != null) {
      icon.setImageResource(iconId);
    }
  }

  public void setIconColor(int color) {
    if(icon != null && color != 0) {
      icon.setImageTintList(ColorStateList.valueOf(color));
    }
  }

  public void setText(CharSequence text) {
    if(title != null) {
      title.setText(text);
    }
  }

  public void setTextColor(int color) {
    if(title != null && color != 0) {
      title.setTextColor(color);
    }
  }
}
