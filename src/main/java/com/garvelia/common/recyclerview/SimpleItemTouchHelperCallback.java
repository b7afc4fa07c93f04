package com.garvelia.common.recyclerview;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    public final ItemTouchHelperAdapter adapter;
    /**
     * Both default to true and are returned unchanged by f and g.
     */
    public boolean swipeEnabled = true;
    public boolean longPressDragEnabled = true;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.a(recyclerView, viewHolder);
        // Swipe drawing in i lowers alpha, so it is reset to full before the holder is notified.
        viewHolder.a.setAlpha(1.0f);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }

    @Override
    public final int d(RecyclerView recyclerView) {
        // Subclasses of GridLayoutManager also take the grid flags.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ItemTouchHelper.Callback.h(15, 0);
        }
        return ItemTouchHelper.Callback.h(3, 48);
    }

    @Override
    public final boolean f() {
        return this.swipeEnabled;
    }

    @Override
    public final boolean g() {
        return this.longPressDragEnabled;
    }

    @Override
    public final void i(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        if (i != 1) {
            super.i(canvas, recyclerView, viewHolder, f, f2, i, z);
            return;
        }
        // While swiping, fade the item out as it moves sideways
        float abs = Math.abs(f);
        View itemView = viewHolder.a;
        // Alpha falls linearly with distance: width 400 and dx -100 give 0.75, and a full-width
        // move gives 0.
        itemView.setAlpha(1.0f - (abs / itemView.getWidth()));
        itemView.setTranslationX(f);
    }

    @Override
    public final boolean j(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // Holders whose f fields differ cannot swap; onItemMove is not called and the move is
        // refused.
        if (viewHolder.f != viewHolder2.f) {
            return false;
        }
        this.adapter.onItemMove(viewHolder.c(), viewHolder2.c());
        return true;
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void k(RecyclerView.ViewHolder viewHolder, int i) {
        // State 0 never calls onItemSelected.
        if (i != 0 && (viewHolder instanceof ItemTouchHelperViewHolder)) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
    }

    @Override
    public final void l(RecyclerView.ViewHolder viewHolder) {
        this.adapter.onItemDismiss(viewHolder.c());
    }
}
