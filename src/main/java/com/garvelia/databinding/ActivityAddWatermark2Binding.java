package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.garvelia.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.StickerView;

/**
 * ViewBinding for activity_add_watermark2.xml, the watermark screen.
 */
public final class ActivityAddWatermark2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final FrameLayout previewContainer;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final StickerView stickerView;

    @NonNull
    public final ImageView btnMoveLeft;

    @NonNull
    public final ImageView btnMoveUp;

    @NonNull
    public final ImageView btnMoveDown;

    @NonNull
    public final ImageView btnMoveRight;

    @NonNull
    public final ImageView btnZoomOut;

    @NonNull
    public final ImageView btnZoomIn;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final FrameLayout adContainer;

    public ActivityAddWatermark2Binding(
            @NonNull LinearLayout rootLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull Button btnSave,
            @NonNull FrameLayout previewContainer,
            @NonNull ImageView ivPreview,
            @NonNull StickerView stickerView,
            @NonNull ImageView btnMoveLeft,
            @NonNull ImageView btnMoveUp,
            @NonNull ImageView btnMoveDown,
            @NonNull ImageView btnMoveRight,
            @NonNull ImageView btnZoomOut,
            @NonNull ImageView btnZoomIn,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager,
            @NonNull FrameLayout adContainer) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.btnSave = btnSave;
        this.previewContainer = previewContainer;
        this.ivPreview = ivPreview;
        this.stickerView = stickerView;
        this.btnMoveLeft = btnMoveLeft;
        this.btnMoveUp = btnMoveUp;
        this.btnMoveDown = btnMoveDown;
        this.btnMoveRight = btnMoveRight;
        this.btnZoomOut = btnZoomOut;
        this.btnZoomIn = btnZoomIn;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAddWatermark2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddWatermark2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_watermark2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddWatermark2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.preview_container_watermark;
            FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.sticker_view;
            StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
            if (stickerView == null) {
                break missingId;
            }

            id = R.id.btn_move_left;
            ImageView btnMoveLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveLeft == null) {
                break missingId;
            }

            id = R.id.btn_move_up;
            ImageView btnMoveUp = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveUp == null) {
                break missingId;
            }

            id = R.id.btn_move_down;
            ImageView btnMoveDown = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveDown == null) {
                break missingId;
            }

            id = R.id.btn_move_right;
            ImageView btnMoveRight = ViewBindings.findChildViewById(rootView, id);
            if (btnMoveRight == null) {
                break missingId;
            }

            id = R.id.btn_zoom_out;
            ImageView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomOut == null) {
                break missingId;
            }

            id = R.id.btn_zoom_in;
            ImageView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomIn == null) {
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

            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            return new ActivityAddWatermark2Binding((LinearLayout) rootView, toolbar, btnSave, previewContainer, ivPreview, stickerView, btnMoveLeft, btnMoveUp, btnMoveDown, btnMoveRight, btnZoomOut, btnZoomIn, tabLayout, viewPager, adContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
