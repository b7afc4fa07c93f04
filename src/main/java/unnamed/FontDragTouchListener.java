/*
 * A touch listener that, on any touch event, asks the ItemTouchHelper held by the adapter's
 * flowHost to start dragging the captured view holder, when a helper is set.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.garvelia.gif.custom.FontManageAdapter;

public final class FontDragTouchListener implements View.OnTouchListener {
    public final FontManageAdapter adapter;
    public final FontManageAdapter.FontViewHolder viewHolder;

    public FontDragTouchListener(FontManageAdapter adapter, FontManageAdapter.FontViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ItemTouchHelper itemTouchHelper = this.adapter.flowHost.itemTouchHelper;
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(this.viewHolder);
        }
        // This returns true even when no helper exists, so every touch on the view is consumed
        // here.
        return true;
    }
}
