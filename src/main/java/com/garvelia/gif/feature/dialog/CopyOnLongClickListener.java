/*
 * Long-click listener for a detail-dialog row that forwards the row's label and text to the
 * adapter's listener.
 */
package com.garvelia.gif.feature.dialog;

import android.view.View;

/**
 * View.OnLongClickListener的lambda实现类 -- 长按信息条目
 */
public final class CopyOnLongClickListener implements View.OnLongClickListener {
    public final GIFFileDetailDialog.BasicInfoAdapter adapter;
    public final String label;
    public final String text;

    public CopyOnLongClickListener(GIFFileDetailDialog.BasicInfoAdapter basicInfoAdapter, String str, String str2) {
        adapter = basicInfoAdapter;
        label = str;
        text = str2;
    }

    @Override
    public final boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(label, text);
        // Returning true consumes the long press, so the view does not also handle it as a normal
        // click.
        return true;
    }
}
