package com.garvelia.gif.feature.gifmaker.draft;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


/**
 *GIFSpaceFragment: My GIF 空间刷新监听器
 */
/**
 *  [GIFSpaceFragment] - [GIFSpaceRefreshListener]
 */
public final class GIFSpaceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The listener holds the fragment for as long as the refresh layout keeps this listener.
     */
    public final GIFSpaceFragment fragment;
    public GIFSpaceRefreshListener(GIFSpaceFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Runs the fragment's refresh in its lifecycle scope on the main dispatcher, so the work ends
     * with the fragment's lifecycle and can update views.
     */
    @Override
    public void onRefresh() {
        // 调用 fragment 里真正的 refresh 逻辑
        fragment.refresh();
    }
}
