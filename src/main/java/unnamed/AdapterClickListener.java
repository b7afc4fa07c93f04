package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.daldeno.preview.VideoSpeedAdapter;

import com.garvelia.gif.feature.watermark.WatermarkIconAdapter2;
import com.garvelia.gif.feature.watermark.WatermarkLayout;
import com.garvelia.gif.feature.watermark.WatermarkLayoutAdapter;
import com.garvelia.gif.feature.watermark.WatermarkLayoutItem;

/**
 * What text and view hold depends on kind. For kind 0, text is the adapter and view the holder;
 * kind 1 swaps them. A wrong pairing fails the cast.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object text;
    public final Object view;

    public AdapterClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.text = obj;
        this.view = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.view;
        Object obj2 = this.text;
        switch (i) {
            case 0:
                VideoSpeedAdapter videoSpeedAdapter = (VideoSpeedAdapter) obj2;
                RecyclerView.ViewHolder holder = (VideoSpeedAdapter.ViewHolder) obj;
                // The old index is saved before the overwrite, so both the old and the new rows
                // are refreshed before the listener gets the new index.
                int position = holder.getBindingAdapterPosition();
                if (position == -1) {
                    return;
                }
                int i2 = videoSpeedAdapter.selectedIndex;
                videoSpeedAdapter.selectedIndex = position;
                videoSpeedAdapter.notifyItemChanged(i2);
                videoSpeedAdapter.notifyItemChanged(videoSpeedAdapter.selectedIndex);
                videoSpeedAdapter.speedSelectListener.invoke(videoSpeedAdapter.selectedIndex);
                return;
            case 1:
                WatermarkIconAdapter2.ViewHolder viewHolder = (WatermarkIconAdapter2.ViewHolder) obj2;
                WatermarkIconAdapter2 watermarkIconAdapter2 = (WatermarkIconAdapter2) obj;
                int c2 = viewHolder.getBindingAdapterPosition();
                // A position of -1 leaves the selection unchanged and skips the callback.
                if (c2 != -1) {
                    int i4 = watermarkIconAdapter2.getSelectedPosition();
                    watermarkIconAdapter2.setSelectedPosition(c2);
                    watermarkIconAdapter2.notifyItemChanged(i4);
                    watermarkIconAdapter2.notifyItemChanged(c2);
                    watermarkIconAdapter2.getOnItemClick().invoke(watermarkIconAdapter2.getItems().get(c2), c2);
                    return;
                }
                return;
            default:
                WatermarkLayoutAdapter watermarkLayoutAdapter = (WatermarkLayoutAdapter) obj2;
                WatermarkLayout watermarkLayout = ((WatermarkLayoutItem) obj).getLayout();
                // The selection is updated before the callback runs.
                watermarkLayoutAdapter.setSelectedLayout(watermarkLayout);
                watermarkLayoutAdapter.getCallback().invoke((WatermarkLayoutItem) obj);
                return;
        }
    }
}
