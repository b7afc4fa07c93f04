package com.garvelia.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.utils.UiUtil;
import com.garvelia.R;

/**
 * Vertical icon-over-label item whose child views come from view_bottom_icon_text_item.
 */
public class BottomIconTextItemView extends LinearLayout {
    public final ImageView iconView;
    public final TextView textView;

    public BottomIconTextItemView(Context context) {
        this(context, null);
    }

    public BottomIconTextItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BottomIconTextItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(0, UiUtil.dpToPx(context, 8.0f), 0, 0);
        LayoutInflater.from(context).inflate(R.layout.view_bottom_icon_text_item, this, true);
        // These lookups must follow the inflate, which attaches the children to this view.
        this.iconView = (ImageView) findViewById(R.id.iv_icon);
        this.textView = (TextView) findViewById(R.id.tv_text);
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);
        // If the theme lacks the attribute, resourceId stays 0 and no background is set.
        setBackgroundResource(typedValue.resourceId);
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.BottomIconTextItemView);
        try {
            // Index 0: icon resource, index 1: label text
            int resourceId = styledAttributes.getResourceId(0, 0);
            // 0 means the attribute is absent, so the layout's own icon is kept.
            if (resourceId != 0) {
                this.iconView.setImageResource(resourceId);
            }
            String label = styledAttributes.getString(1);
            if (label != null) {
                this.textView.setText(label);
            }
        } finally {
            // Recycled in finally so the array is returned even if reading throws.
            styledAttributes.recycle();
        }
    }
}
