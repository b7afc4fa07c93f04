/*
 * Builds and shows a Material alert dialog for picking a sort order. showSortDialog fills one
 * RadioGroup with, for each requested category, a title row, two radio buttons tagged with their
 * SortType, and a divider between categories. It pre-checks the current type, and on OK it scans
 * the group for the checked button's tag and hands that tag to the listener. Text and button
 * colors come from the given SelectStyle, and a nonzero content background replaces the dialog
 * window background with a rounded, inset shape.
 */
package com.github.lorlezo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorretec.LogUtils;
import com.github.lorlezo.sort.SortCategory;
import com.github.lorlezo.sort.SortType;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class SortDialog {
  // radio button创建方法
  public static RadioButton createRadioButton(Context context, String text
  , final SortType sortType, int textColor) {
    RadioButton btn = new RadioButton(context);
    btn.setText(text);
    btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F);
    btn.setTextColor(textColor);
    btn.setTag(sortType); // 关联排序类型，方便获取
    // The 16dp start padding separates the label from the radio circle.
    btn.setPaddingRelative(Utils.dpToPx(context, 16), 0, 0, 0);
    return btn;
  }

  // 统一设置RadioButton布局参数
  public static LinearLayout.LayoutParams createItemLayoutParams(int height, int marginStart) {
    // -1 is MATCH_PARENT, so every option spans the full width at a fixed height.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
    params.setMarginStart(marginStart);
    params.setMarginEnd(0);
    return params;
  }

  /**
   * Receives the chosen SortType, or null when no tagged button is checked at the moment OK is
   * pressed.
   */
  public interface OnSelectSortTypeListener {
    void onSortTypeSelected(SortType sortType);
  }

  /**
   * 显示排序，选择排序的dialog
   */
  public static void showSortDialog(
      Activity activity,
      SelectStyle selectStyle,
      SortCategory[] categories,
      SortType currentSortType,
      OnSelectSortTypeListener selectListener) {
    // Title rows, buttons and dividers all go into this single group as direct children, so the
    // RadioGroup keeps at most one option checked across every category.
    RadioGroup group = new RadioGroup(activity);

    int horizontalPadding = Utils.dpToPx(activity, 16);
    int verticalPadding = Utils.dpToPx(activity, 8);


    LinearLayout dialogView = new LinearLayout(activity);
    dialogView.setOrientation(LinearLayout.VERTICAL);

    dialogView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
    // Option rows are 48dp high; at density 2.0, dpToPx gives 96px.
    int logicalHeight = 48;
    int itemHeight = Utils.dpToPx(activity, logicalHeight);
    int separatorHeight = Utils.dpToPx(activity, 1);
    int marginStart = Utils.dpToPx(activity, 24);

    // 获取当前主题的文字颜色
    int primaryTextColor = selectStyle.textPrimary;
    // The divider color is resolved from the group's theme attribute, while text colors come from
    // SelectStyle.
    int separatorColor = MaterialColors.getColor(group, com.github.evdeto.R.attr.dividerColor);

    for (int i = 0; i < categories.length; i++) {
      SortCategory category = categories[i];

      SortTitleView sortTitleView = new SortTitleView(activity);
      sortTitleView.setTextColor(selectStyle.textPrimary);
      sortTitleView.setIconColor(selectStyle.textPrimary);
      // Each known category adds a title and a descending then ascending pair; a category matching
      // none of these branches adds no rows but can still be followed by a divider.
      if(category == SortCategory.DATE) {
        sortTitleView.setText(activity.getString(R.string.imageselect_date));
        sortTitleView.setIcon(R.drawable.ic_access_time);
        group.addView(sortTitleView);
        group.addView(createRadioButton(activity, activity.getString(R.string.imageselect_new_to_old)
            , SortType.DATE_DESC, primaryTextColor), createItemLayoutParams(itemHeight, marginStart));
        group.addView(createRadioButton(activity, activity.getString(R.string.imageselect_old_to_new)
            , SortType.DATE_ASC, primaryTextColor), createItemLayoutParams(itemHeight, marginStart));
      } else if(category == SortCategory.DURATION) {
        sortTitleView.setText(activity.getString(R.string.imageselect_duration));
        sortTitleView.setIcon(R.drawable.ic_hourglass);
        group.addView(sortTitleView);
        group.addView(createRadioButton(activity, activity.getString(R.string.imageselect_length_to_short)
            , SortType.DURATION_DESC, primaryTextColor), createItemLayoutParams(itemHeight, marginStart));
        group.addView(createRadioButton(activity, activity.getString(R.string.imageselect_length_to_long)
            , SortType.DURATION_ASC, primaryTextColor), createItemLayoutParams(itemHeight, marginStart));
      } else if(category == SortCategory.NAME) {
        sortTitleView.setText(activity.getString(R.string.imageselect_name));
        sortTitleView.setIcon(R.drawable.ic_format_size);
        group.addView(sortTitleView);
        group.addView(createRadioButton(activity, activity.getString(R.string.imageselect_name_a_to_z)
            , SortType.NAME_A_Z, primaryTextColor), createItemLayoutParams(itemHeight, marginStart));
        group.addView(createRadioButton(activity, activity.getString(R.string.imageselect_name_z_to_a)
            , SortType.NAME_Z_A, primaryTextColor), createItemLayoutParams(itemHeight, marginStart));
      } else if(category == SortCategory.FILE_SIZE) {
        sortTitleView.setText(activity.getString(R.string.imageselect_file_size));
        sortTitleView.setIcon(R.drawable.ic_sd_storage);
        group.addView(sortTitleView);
        group.addView(createRadioButton(activity, activity.getString(R.string.imageselect_size_to_small)
            , SortType.FILE_SIZE_DESC, primaryTextColor), createItemLayoutParams(itemHeight, marginStart));
        group.addView(createRadioButton(activity, activity.getString(R.string.imageselect_size_to_big)
            , SortType.FILE_SIZE_ASC, primaryTextColor), createItemLayoutParams(itemHeight, marginStart));
      }

      // 添加分割线
      if (i != categories.length - 1) {
        // Dividers go only between categories: three categories get dividers after the first and
        // second, and none after the last.
        View separator = new View(activity);
        separator.setBackgroundColor(separatorColor);
        group.addView(separator, new ViewGroup.LayoutParams(-1, separatorHeight));
      }
    }


    // 添加到主布局
    dialogView.addView(group, new LinearLayout.LayoutParams(-1, -2));
    // 设置默认选中项
    int childCount = group.getChildCount();
    // Buttons whose tag equals currentSortType get checked. If currentSortType is null or belongs
    // to a category that was not requested, nothing starts checked.
    for (int i = 0; i < childCount; i++) {
      View child = group.getChildAt(i);
      if (child instanceof RadioButton) {
        Object tag = child.getTag();
        if (tag instanceof SortType && tag.equals(currentSortType)) {
          ((RadioButton) child).setChecked(true);
        }
      }
    }

    // 构建Material AlertDialog
    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
    builder.setTitle(R.string.imageselect_sort);
    builder.setView(dialogView);

    // 设置确认按钮
    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // 查找选中的RadioButton对应的排序类型
        SortType selected = null;
        int count = group.getChildCount();
        int index = 0;
        // Linear scan over every child. Title rows and dividers are skipped because they are not
        // RadioButtons, and reaching the end without a checked tagged button logs an error and
        // yields null.
        while (true) {
          if (index >= count) {
            LogUtils.error("getCheckedSortType failed: something went wrong.");
            selected = null;
            break;
          }
          View child = group.getChildAt(index);
          if (child instanceof RadioButton && ((RadioButton) child).isChecked()) {
            Object tag = child.getTag();
            if (tag instanceof SortType) {
              LogUtils.debug("onCheckedChanged: " + tag);
              selected = (SortType) tag;
              break;
            }
          }
          index++;
        }
        // The listener is called even with null, so it has to cope with no selection.
        selectListener.onSortTypeSelected(selected);
      }
    });

    // 设置取消按钮
    builder.setNegativeButton(R.string.cancel, null);

    // Dialog buttons exist only after show(), so they are recolored afterwards, and a missing
    // button is skipped.
    AlertDialog dialog = builder.show();

    // 将按钮的颜色设置为AccentColor
    int[] buttons = new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE};
    int buttonCount = buttons.length;

    for(int index = 0; index < buttonCount; ++index) {
      int buttonId = buttons[index];
      TextView btn = dialog.getButton(buttonId);
      if (btn != null) {
        btn.setTextColor(selectStyle.colorAccent);
      }
    }

    // A zero contentBackground keeps the theme's default window background untouched.
    if (selectStyle.contentBackground != 0) {
      // 给Dialog的窗口设置一个圆角的background
      Window window = dialog.getWindow();
      if (window != null) {
        // 设置一个圆角Drawable为窗口背景
        float cornerRadius = Utils.dpToPx(activity, 4);
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(selectStyle.contentBackground);
        bgDrawable.setCornerRadius(cornerRadius); // 统一圆角

        // 内边距12dp
        int contentPadding = Utils.dpToPx(activity, 12);
        // 生成内边距12dp的填充透明背景
        InsetDrawable insetDrawable = new InsetDrawable(bgDrawable, contentPadding);

        // 注：窗口会在此Drawable上下左右留出12dp填充透明背景
        window.setBackgroundDrawable(insetDrawable);
      }
    }
  }
}
