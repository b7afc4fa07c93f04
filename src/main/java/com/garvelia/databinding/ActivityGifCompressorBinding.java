/*
 * Gives the compressor screen typed references to thirteen views of one inflated layout, so
 * callers need no further lookups. Both inflate overloads inflate R.layout.activity_gif_compressor
 * and pass its root to bind. bind looks up twelve required views by id in a fixed order, then
 * either builds the binding or throws, naming the first id it could not find. The root is not
 * looked up but cast, so it must be a LinearLayout. All fields are final and set once in the
 * private constructor, so one instance stays tied to one view tree.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.garvelia.R;
import com.garvelia.common.widget.PKTitleView;
import com.garvelia.gif.feature.compress.CompareTextLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * ViewBinding for activity_gif_compressor.xml: the title bar, original and compressed previews, the comparison rows, the auto/custom tabs and the banner.
 */
public final class ActivityGifCompressorBinding implements ViewBinding {
    /**
     * Not found by id: it is the very view given to bind, so getRoot returns what the caller
     * inflated or passed in.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final PKTitleView titleView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final ImageView ivOriginal;

    @NonNull
    public final ImageView ivCompressed;

    /**
     * Typed as TextView, so if the view carrying layout_placeholder is of another class, the
     * assignment in bind throws ClassCastException instead of yielding null; the same holds for
     * every lookup in this class.
     */
    @NonNull
    public final TextView layoutPlaceholder;

    @NonNull
    public final CompareTextLayout rowHeader;

    @NonNull
    public final CompareTextLayout rowOriginal;

    @NonNull
    public final CompareTextLayout rowCompressed;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Private, so bind is the only way to get an instance, and every field comes from the same
     * root.
     */
    private ActivityGifCompressorBinding(@NonNull LinearLayout layoutRoot, @NonNull PKTitleView titleView, @NonNull LinearLayout layoutContent, @NonNull ImageView ivOriginal, @NonNull ImageView ivCompressed, @NonNull TextView layoutPlaceholder, @NonNull CompareTextLayout rowHeader, @NonNull CompareTextLayout rowOriginal, @NonNull CompareTextLayout rowCompressed, @NonNull MaterialButton btnDone, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull FrameLayout adContainer) {
        this.layoutRoot = layoutRoot;
        this.titleView = titleView;
        this.layoutContent = layoutContent;
        this.ivOriginal = ivOriginal;
        this.ivCompressed = ivCompressed;
        this.layoutPlaceholder = layoutPlaceholder;
        this.rowHeader = rowHeader;
        this.rowOriginal = rowOriginal;
        this.rowCompressed = rowCompressed;
        this.btnDone = btnDone;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return layoutRoot;
    }

    @NonNull
    public static ActivityGifCompressorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams for the root, so the root's
        // layout_ attributes from the XML are not applied; the caller then adds the root itself,
        // for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGifCompressorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here because with true the inflater returns the parent rather than
        // the new root, and bind needs the root. The parent is still passed so the root gets
        // LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.activity_gif_compressor, parent, false);
        // The parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGifCompressorBinding bind(@NonNull View rootView) {
        // Declared outside the block and reassigned before each lookup, so after a break it still
        // holds the id that was not found.
        int id;
        // Any break jumps past the return to the throw below; the block itself always ends in a
        // return.
        missingId: {
            id = R.id.title_view;
            // View.findViewById tests the root and then its whole subtree, returning the first
            // match or null.
            PKTitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.layout_content;
            LinearLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.iv_original;
            ImageView ivOriginal = rootView.findViewById(id);
            if (ivOriginal == null) {
                break missingId;
            }
            id = R.id.iv_compressed;
            ImageView ivCompressed = rootView.findViewById(id);
            if (ivCompressed == null) {
                break missingId;
            }
            id = R.id.layout_placeholder;
            TextView layoutPlaceholder = rootView.findViewById(id);
            if (layoutPlaceholder == null) {
                break missingId;
            }
            id = R.id.row_header;
            CompareTextLayout rowHeader = rootView.findViewById(id);
            if (rowHeader == null) {
                break missingId;
            }
            id = R.id.row_original;
            CompareTextLayout rowOriginal = rootView.findViewById(id);
            if (rowOriginal == null) {
                break missingId;
            }
            id = R.id.row_compressed;
            CompareTextLayout rowCompressed = rootView.findViewById(id);
            if (rowCompressed == null) {
                break missingId;
            }
            id = R.id.btn_done;
            MaterialButton btnDone = rootView.findViewById(id);
            if (btnDone == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }
            // Runs only after all twelve lookups succeed; a root that is not a LinearLayout still
            // fails here with ClassCastException.
            return new ActivityGifCompressorBinding((LinearLayout) rootView, titleView, layoutContent, ivOriginal, ivCompressed, layoutPlaceholder, rowHeader, rowOriginal, rowCompressed, btnDone, tabLayout, viewPager, adContainer);
        }
        // Example: if the layout has no row_original, the six earlier lookups succeed and id is
        // left at R.id.row_original, so the message ends with id/row_original. The five later
        // views are never searched.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
