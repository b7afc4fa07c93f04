/*
 * Binds the single image to GIF screen: a toolbar, an export button, a preview canvas, an empty
 * state view, tabs and a pager under a LinearLayout root. The inflate overloads inflate
 * R.layout.activity_single_image_to_gif and hand the root to bind. bind checks six ids in order
 * with ViewBindings.findChildViewById, then either builds the binding or throws with the first
 * absent id. Both canvas fields end up holding the one view found under preview_canvas.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.garvelia.R;
import com.garvelia.gif.feature.single.PreviewCanvasView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * ViewBinding for activity_single_image_to_gif.xml, the single image to GIF screen.
 */
public final class ActivitySingleImageToGifBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final Button btnExport;

    @NonNull
    public final PreviewCanvasView canvasView;

    /** The same view as canvasView. */
    @NonNull
    public final PreviewCanvasView previewCanvas;

    /**
     * Typed as plain View, so any view class carrying empty_view is accepted without a cast
     * failure.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Public and unchecked; it takes one canvas argument and stores it in both canvas fields, so
     * they can never differ.
     */
    public ActivitySingleImageToGifBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull Button btnExport,
            @NonNull PreviewCanvasView canvasView,
            @NonNull View emptyView,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.btnExport = btnExport;
        this.canvasView = canvasView;
        this.previewCanvas = canvasView;
        this.emptyView = emptyView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySingleImageToGifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySingleImageToGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so it can be returned and bound; addView attaches it
        // afterwards when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_single_image_to_gif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySingleImageToGifBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            // Only the root's descendants are searched; a root that is not a ViewGroup yields null
            // here, and bind throws naming toolbar.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.btn_export;
            Button btnExport = ViewBindings.findChildViewById(rootView, id);
            if (btnExport == null) {
                break missingId;
            }

            // canvasView is filled from the preview_canvas id; previewCanvas gets no lookup of its
            // own.
            id = R.id.preview_canvas;
            PreviewCanvasView canvasView = ViewBindings.findChildViewById(rootView, id);
            if (canvasView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Needs the root to be a LinearLayout; any other root throws ClassCastException even
            // though all six views were found.
            return new ActivitySingleImageToGifBinding((LinearLayout) rootView, toolbar, btnExport, canvasView, emptyView, tabLayout, viewPager);
        }
        // Example: if empty_view is not in the layout, toolbar, btn_export and preview_canvas are
        // found and id stays R.id.empty_view. tab_layout and view_pager are never searched, and
        // the message names empty_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
