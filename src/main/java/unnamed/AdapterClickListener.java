/*
 * Handles a tap on a row in one of three lists (a video speed list and two watermark lists). It
 * moves the owning adapter's selection to the tapped row, then passes the choice to that adapter's
 * callback. One listener type serves all three lists: kind picks the branch, and the casts in
 * onClick fix what first and second must be.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.daldeno.preview.VideoSpeedAdapter;

import com.garvelia.gif.feature.watermark.WatermarkIconAdapter2;
import com.garvelia.gif.feature.watermark.WatermarkLayout;
import com.garvelia.gif.feature.watermark.WatermarkLayoutAdapter;
import com.garvelia.gif.feature.watermark.WatermarkLayoutItem;

/**
 * What first and second hold depends on kind. For kind 0, first is the adapter and second the
 * holder; kind 1 swaps them. A wrong pairing fails the cast.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public AdapterClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                VideoSpeedAdapter videoSpeedAdapter = (VideoSpeedAdapter) first;
                RecyclerView.ViewHolder holder = (VideoSpeedAdapter.ViewHolder) second;
                int position = holder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, which the holder reports when it has no adapter
                // position at that moment, so the tap is dropped and the selection is left as it
                // was.
                if (position == -1) {
                    return;
                }
                int oldIndex = videoSpeedAdapter.selectedIndex;
                videoSpeedAdapter.selectedIndex = position;
                // Both the previous and the new rows are refreshed so the old one can lose its
                // selected look and the new one gain it; tapping the row that is already selected
                // refreshes that row twice.
                videoSpeedAdapter.notifyItemChanged(oldIndex);
                videoSpeedAdapter.notifyItemChanged(videoSpeedAdapter.selectedIndex);
                // The listener hears the new index only after the adapter field is updated and
                // both redraw requests are made.
                videoSpeedAdapter.speedSelectListener.invoke(videoSpeedAdapter.selectedIndex);
                return;
            case 1:
                WatermarkIconAdapter2.ViewHolder viewHolder = (WatermarkIconAdapter2.ViewHolder) first;
                WatermarkIconAdapter2 watermarkIconAdapter2 = (WatermarkIconAdapter2) second;
                int clickedPosition = viewHolder.getBindingAdapterPosition();
                if (clickedPosition != -1) {
                    int oldPosition = watermarkIconAdapter2.getSelectedPosition();
                    watermarkIconAdapter2.setSelectedPosition(clickedPosition);
                    watermarkIconAdapter2.notifyItemChanged(oldPosition);
                    watermarkIconAdapter2.notifyItemChanged(clickedPosition);
                    // The item is looked up in getItems by the holder's current position, not by
                    // the position it had when it was bound.
                    watermarkIconAdapter2.getOnItemClick().invoke(watermarkIconAdapter2.getItems().get(clickedPosition), clickedPosition);
                    return;
                }
                return;
            // Any kind other than 0 or 1 lands here, where first must be the
            // WatermarkLayoutAdapter and second the WatermarkLayoutItem; no position check is made
            // because the item itself is held.
            default:
                WatermarkLayoutAdapter watermarkLayoutAdapter = (WatermarkLayoutAdapter) first;
                WatermarkLayout watermarkLayout = ((WatermarkLayoutItem) second).getLayout();
                watermarkLayoutAdapter.setSelectedLayout(watermarkLayout);
                watermarkLayoutAdapter.getCallback().invoke((WatermarkLayoutItem) second);
                return;
        }
    }
}
