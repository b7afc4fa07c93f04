package unnamed;

import android.view.View;

import com.lorretec.media.MediaStoreItem;
import com.garvelia.gif.feature.main.files.GIFImageAdapter;

/**
 * The list row's clicks. Mode 0, set by the (adapter, item, holder) constructor, is the menu
 * button: it passes item, position and view to onItemLongClick; mode 1, set by the (adapter,
 * holder, item) constructor, is the row: it toggles selection or calls onItemClick.
 */
public final class GifItemClickListener implements View.OnClickListener {
    public final int mode;
    public final GIFImageAdapter adapter;
    public final MediaStoreItem item;
    public final GIFImageAdapter.ListViewHolder holder;

    public GifItemClickListener(GIFImageAdapter adapter, MediaStoreItem item, GIFImageAdapter.ListViewHolder holder) {
        this.mode = 0;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    public GifItemClickListener(GIFImageAdapter adapter, GIFImageAdapter.ListViewHolder holder, MediaStoreItem item) {
        this.mode = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (mode == 0) {
            adapter.getOnItemLongClick().invoke(item, position, view);
        } else if (adapter.selectionMode) {
            adapter.toggleSelection(position);
        } else {
            adapter.getOnItemClick().invoke(item, position);
        }
    }
}
