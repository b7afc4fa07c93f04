/*
 * Click handler for one item of the GIF grid adapter, bound to that item and its view holder. The
 * constructor's parameter order picks the mode. In mode 0, a click goes to the adapter's
 * long-click callback with the item, its position and the view. In mode 1, a click either toggles
 * that position's selection or goes to the item-click callback, depending on the adapter's
 * selectionMode at click time.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorretec.media.MediaStoreItem;
import com.garvelia.gif.feature.main.files.GIFImageAdapter;

import kotlin.jvm.functions.Function3;

public final class GifGridClickListener implements View.OnClickListener {
    public final int mode;
    public final GIFImageAdapter adapter;
    public final MediaStoreItem item;
    public final GIFImageAdapter.GridViewHolder holder;

    /**
     * Item before holder selects mode 0.
     */
    public GifGridClickListener(GIFImageAdapter adapter, MediaStoreItem item, GIFImageAdapter.GridViewHolder holder) {
        this.mode = 0;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        MediaStoreItem item = this.item;
        RecyclerView.ViewHolder holder = this.holder;
        GIFImageAdapter adapter = this.adapter;
        switch (mode) {
            case 0: {
                Function3 onItemLongClick = adapter.getOnItemLongClick();
                // The position is read when the click happens, not captured at bind, so it
                // reflects moves since binding. It can be RecyclerView.NO_POSITION (-1) if the
                // holder is no longer bound.
                Integer position = holder.getBindingAdapterPosition();
                view.getClass();
                onItemLongClick.invoke(item, position, view);
                return;
            }

            default: {
                // selectionMode is read on every click, so turning it on makes later clicks toggle
                // without rebinding the holders.
                if (adapter.selectionMode) {
                    adapter.toggleSelection(holder.getBindingAdapterPosition());
                } else {
                    adapter.getOnItemClick().invoke(item, holder.getBindingAdapterPosition());
                }
                return;
            }
        }
    }

    /**
     * Holder before item selects mode 1. The fields are the same as the first constructor.
     */
    public GifGridClickListener(GIFImageAdapter adapter, GIFImageAdapter.GridViewHolder holder, MediaStoreItem item) {
        this.mode = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }
}
