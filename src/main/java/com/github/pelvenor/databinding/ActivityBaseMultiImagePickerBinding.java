/*
 * Holds direct references to the views of the activity_base_multi_image_picker layout, so callers
 * can reach them without repeated id lookups. Both inflate overloads inflate the layout and hand
 * its root to bind. bind resolves seventeen child views by id in a fixed order and throws on the
 * first one that is absent. Only a fully resolved set reaches the private constructor, so every
 * public field is non-null once a binding exists. getRoot returns the outermost view as a
 * FrameLayout.
 */
package com.github.pelvenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.daldeno.ads.widget.AdContainerView;
import com.github.pelvenor.R;
import com.github.pelvenor.widget.PartialAccessBanner;
import com.github.zagum.expandicon.ExpandIconView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for activity_base_multi_image_picker.xml.
 */
public final class ActivityBaseMultiImagePickerBinding implements ViewBinding {
    /**
     * The layout's outermost view. It is private and exposed only through getRoot, and it is typed
     * FrameLayout because bind casts the root to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Public view fields are final and set once by the constructor. bind checks each one for null
     * before construction, so none of them is ever null on a built binding.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView folderTitle;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ExpandIconView expandIcon;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final ImageView dismissButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RecyclerView selectedList;

    @NonNull
    public final AdContainerView adContainer;

    /**
     * This view is resolved last in bind, so if it and any earlier view are both absent, the error
     * names the earlier view instead.
     */
    @NonNull
    public final PartialAccessBanner partialAccessBanner;

    /**
     * Private, and called only from bind after every lookup has succeeded. The arguments map one
     * to one onto the fields in declaration order.
     */
    private ActivityBaseMultiImagePickerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull AppBarLayout appBar, @NonNull MaterialToolbar toolbar, @NonNull ImageView backIcon, @NonNull TextView folderTitle, @NonNull FrameLayout bottomLayout, @NonNull RecyclerView imageList, @NonNull ProgressBar loading, @NonNull LinearLayout headerLayout, @NonNull ExpandIconView expandIcon, @NonNull TextView confirmText, @NonNull MaterialButton confirmButton, @NonNull ImageView dismissButton, @NonNull ImageView closeButton, @NonNull RecyclerView selectedList, @NonNull AdContainerView adContainer, @NonNull PartialAccessBanner partialAccessBanner) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.backIcon = backIcon;
        this.folderTitle = folderTitle;
        this.bottomLayout = bottomLayout;
        this.imageList = imageList;
        this.loading = loading;
        this.headerLayout = headerLayout;
        this.expandIcon = expandIcon;
        this.confirmText = confirmText;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
        this.closeButton = closeButton;
        this.selectedList = selectedList;
        this.adContainer = adContainer;
        this.partialAccessBanner = partialAccessBanner;
    }

    /**
     * Overrides ViewBinding with the narrower FrameLayout return type, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no layout params from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityBaseMultiImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseMultiImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself rather than
        // parent, and that root is the view bind needs. A non-null parent still lets the inflater
        // generate layout params for the root.
        View root = inflater.inflate(R.layout.activity_base_multi_image_picker, parent, false);
        // attachToParent true requires a non-null parent. The root is then added as that parent's
        // last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child by id and builds the binding, or throws NullPointerException
     * naming the first absent id. The root is cast to FrameLayout only after all lookups pass, so
     * a root of another type throws ClassCastException instead.
     */
    @NonNull
    public static ActivityBaseMultiImagePickerBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, for the message when one is missing.
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the id that was just
        // searched. That skips the return and sends control to the throw after the block.
        missingId: {
            // Lookups run in field order, and the first missing view ends the chain, so the views
            // after it are never checked.
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.back_icon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.folder_title;
            TextView folderTitle = ViewBindings.findChildViewById(rootView, id);
            if (folderTitle == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.image_list;
            RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
            if (imageList == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.expand_icon;
            ExpandIconView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }

            id = R.id.confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.dismiss_button;
            ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.selected_list;
            RecyclerView selectedList = ViewBindings.findChildViewById(rootView, id);
            if (selectedList == null) {
                break missingId;
            }

            id = R.id.ad_container;
            AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.partial_access_banner;
            PartialAccessBanner partialAccessBanner = ViewBindings.findChildViewById(rootView, id);
            if (partialAccessBanner == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups have returned non-null views.
            return new ActivityBaseMultiImagePickerBinding((FrameLayout) rootView, contentLayout, appBar, toolbar, backIcon, folderTitle, bottomLayout, imageList, loading, headerLayout, expandIcon, confirmText, confirmButton, dismissButton, closeButton, selectedList, adContainer, partialAccessBanner);
        }
        // getResourceName gives the full package:type/entry form of the id. For example, a missing
        // toolbar produces a message ending in id/toolbar.
        String missingName = rootView.getResources().getResourceName(id);
        // This exception signals that the root passed in lacks a view the binding requires,
        // whether the layout changed or the wrong root was given.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
