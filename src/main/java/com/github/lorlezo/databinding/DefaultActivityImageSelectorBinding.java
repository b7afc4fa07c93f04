/*
 * Inflates default_activity_image_selector with no parent and gathers its views into one immutable
 * holder. Among them are two RecyclerViews, an ad container widget from a separate package and a
 * SelectedMediaPanel from the app's own package. inflate looks up each required ID in a fixed
 * sequence, recording the current ID before each lookup, and builds the binding only when every
 * lookup returned a view. A null result at any step drops out of the nested checks to a single
 * throw that names the missing resource. getRoot reports the root RelativeLayout, which this code
 * does not attach anywhere.
 */
package com.github.lorlezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.daldeno.ads.widget.AdContainerView;
import com.github.lorlezo.SelectedMediaPanel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class DefaultActivityImageSelectorBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final AppBarLayout bottomAppBar;
    public final ImageView backImage;
    public final AppBarLayout topAppBar;
    public final FrameLayout contentFrame;
    /**
     * Its type comes from the com.github.daldeno.ads.widget package, and the layout must declare
     * that class for the cast in inflate to succeed.
     */
    public final AdContainerView adContainer;
    public final Button searchButton;
    public final EditText searchInput;
    public final ImageView cameraIcon;
    public final ImageView folderIcon;
    public final ImageView moreIcon;
    public final ImageView closeIcon;
    public final RelativeLayout emptyLayout;
    public final RelativeLayout listLayout;
    public final RelativeLayout loadingLayout;
    public final ProgressBar progressBar;
    public final LinearLayout bottomLayout;
    /**
     * Filled from R.id.recyclerView in inflate, not from an ID named after the field.
     */
    public final RecyclerView mediaList;
    public final RecyclerView folderList;
    /**
     * LayoutInflater instantiates this custom view while inflating the layout, so its own
     * construction has already run before inflate looks it up.
     */
    public final SelectedMediaPanel selectedPanel;
    public final LinearLayout footerLayout;
    public final MaterialButton confirmButton;
    public final FrameLayout counterFrame;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView countText;

    /**
     * Takes the views in the same order as the fields and stores them unchecked; inflate passes
     * only non-null values.
     */
    public DefaultActivityImageSelectorBinding(RelativeLayout rootLayout, AppBarLayout bottomAppBar,
                                               ImageView backImage, AppBarLayout topAppBar, FrameLayout contentFrame,
                                               AdContainerView adContainer, Button searchButton, EditText searchInput,
                                               ImageView cameraIcon, ImageView folderIcon, ImageView moreIcon, ImageView closeIcon,
                                               RelativeLayout emptyLayout, RelativeLayout listLayout, RelativeLayout loadingLayout,
                                               ProgressBar progressBar, LinearLayout bottomLayout, RecyclerView mediaList,
                                               RecyclerView folderList, SelectedMediaPanel selectedPanel,
                                               LinearLayout footerLayout, MaterialButton confirmButton, FrameLayout counterFrame,
                                               TextView titleText, TextView subtitleText, TextView hintText, TextView countText) {
        this.rootLayout = rootLayout;
        this.bottomAppBar = bottomAppBar;
        this.backImage = backImage;
        this.topAppBar = topAppBar;
        this.contentFrame = contentFrame;
        this.adContainer = adContainer;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.cameraIcon = cameraIcon;
        this.folderIcon = folderIcon;
        this.moreIcon = moreIcon;
        this.closeIcon = closeIcon;
        this.emptyLayout = emptyLayout;
        this.listLayout = listLayout;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.bottomLayout = bottomLayout;
        this.mediaList = mediaList;
        this.folderList = folderList;
        this.selectedPanel = selectedPanel;
        this.footerLayout = footerLayout;
        this.confirmButton = confirmButton;
        this.counterFrame = counterFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.countText = countText;
    }

    /**
     * Unlike the adapter bindings, this factory takes no parent: the layout is inflated with a
     * null root and attachToRoot false, so LayoutInflater creates no parent layout params for the
     * root view and the result is attached to nothing.
     */
    public static DefaultActivityImageSelectorBinding inflate(LayoutInflater inflater) {
        // The layout's top-level element must be a RelativeLayout, because the cast further down
        // and the rootLayout and getRoot types depend on it.
        View v = inflater.inflate(R.layout.default_activity_image_selector, null, false);

        // id is reassigned before each lookup; if, say, search_input is absent, the chain stops
        // with id equal to R.id.search_input, that ID is what the exception reports, and later IDs
        // are never tried.
        int id;
        id = R.id.bottom_app_bar;
        // Lookups run in the order written, so when several views are missing only the first in
        // this sequence is reported; reordering the chain changes which name appears in the error.
        AppBarLayout bottomAppBar = (AppBarLayout) ViewBindings.findChildViewById(v, R.id.bottom_app_bar);
        if (bottomAppBar != null) {
            id = R.id.back_image;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(v, R.id.back_image);
            if (backImage != null) {
                id = R.id.top_app_bar;
                AppBarLayout topAppBar = (AppBarLayout) ViewBindings.findChildViewById(v, R.id.top_app_bar);
                if (topAppBar != null) {
                    id = R.id.content_frame;
                    FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(v, R.id.content_frame);
                    if (contentFrame != null) {
                        id = R.id.ad_container;
                        // Like every other lookup here, the ad container is mandatory: a layout
                        // without it makes inflate throw instead of binding a null field.
                        AdContainerView adContainer = (AdContainerView) ViewBindings.findChildViewById(v, R.id.ad_container);
                        if (adContainer != null) {
                            id = R.id.search_button;
                            Button searchButton = (Button) ViewBindings.findChildViewById(v, R.id.search_button);
                            if (searchButton != null) {
                                id = R.id.search_input;
                                EditText searchInput = (EditText) ViewBindings.findChildViewById(v, R.id.search_input);
                                if (searchInput != null) {
                                    id = R.id.camera_icon;
                                    // The four icon lookups (camera, folder, more, close) are each
                                    // required and each fail on their own ID if absent.
                                    ImageView cameraIcon = (ImageView) ViewBindings.findChildViewById(v, R.id.camera_icon);
                                    if (cameraIcon != null) {
                                        id = R.id.folder_icon;
                                        ImageView folderIcon = (ImageView) ViewBindings.findChildViewById(v, R.id.folder_icon);
                                        if (folderIcon != null) {
                                            id = R.id.more_icon;
                                            ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(v, R.id.more_icon);
                                            if (moreIcon != null) {
                                                id = R.id.close_icon;
                                                ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(v, R.id.close_icon);
                                                if (closeIcon != null) {
                                                    id = R.id.empty_layout;
                                                    RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(v, R.id.empty_layout);
                                                    if (emptyLayout != null) {
                                                        // The root is cast once here, partway through the
                                                        // chain, and reused for the binding's root field; a
                                                        // top element of another type throws
                                                        // ClassCastException here, not the
                                                        // NullPointerException below, and only if every
                                                        // earlier lookup succeeded.
                                                        RelativeLayout root = (RelativeLayout) v;
                                                        id = R.id.loading_layout;
                                                        RelativeLayout loadingLayout = (RelativeLayout) ViewBindings.findChildViewById(v, R.id.loading_layout);
                                                        if (loadingLayout != null) {
                                                            id = R.id.linear_progress_indicator;
                                                            LinearLayout linearProgressIndicator = (LinearLayout) ViewBindings.findChildViewById(v, R.id.linear_progress_indicator);
                                                            if (linearProgressIndicator != null) {
                                                                id = R.id.progress_bar;
                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(v, R.id.progress_bar);
                                                                if (progressBar != null) {
                                                                    id = R.id.bottom_layout;
                                                                    // bottomLayout and footerLayout are separate
                                                                    // LinearLayouts, looked up by their own IDs.
                                                                    LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.bottom_layout);
                                                                    if (bottomLayout != null) {
                                                                        id = R.id.recyclerView;
                                                                        // mediaList and folderList are two distinct
                                                                        // RecyclerViews; mediaList is bound through the
                                                                        // generic R.id.recyclerView.
                                                                        RecyclerView mediaList = (RecyclerView) ViewBindings.findChildViewById(v, R.id.recyclerView);
                                                                        if (mediaList != null) {
                                                                            id = R.id.folder_list;
                                                                            RecyclerView folderList = (RecyclerView) ViewBindings.findChildViewById(v, R.id.folder_list);
                                                                            if (folderList != null) {
                                                                                id = R.id.selected_panel;
                                                                                // The cast needs the layout to declare this exact
                                                                                // class, SelectedMediaPanel or a subclass.
                                                                                SelectedMediaPanel selectedPanel = (SelectedMediaPanel) ViewBindings.findChildViewById(v, R.id.selected_panel);
                                                                                if (selectedPanel != null) {
                                                                                    id = R.id.footer_layout;
                                                                                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.footer_layout);
                                                                                    if (footerLayout != null) {
                                                                                        id = R.id.confirm_button;
                                                                                        MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(v, R.id.confirm_button);
                                                                                        if (confirmButton != null) {
                                                                                            id = R.id.counter_frame;
                                                                                            FrameLayout counterFrame = (FrameLayout) ViewBindings.findChildViewById(v, R.id.counter_frame);
                                                                                            if (counterFrame != null) {
                                                                                                id = R.id.title_text;
                                                                                                // The four TextViews are checked last, so a layout
                                                                                                // missing one of them is reported only if all
                                                                                                // earlier views were found.
                                                                                                TextView titleText = (TextView) ViewBindings.findChildViewById(v, R.id.title_text);
                                                                                                if (titleText != null) {
                                                                                                    id = R.id.subtitle_text;
                                                                                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(v, R.id.subtitle_text);
                                                                                                    if (subtitleText != null) {
                                                                                                        id = R.id.hint_text;
                                                                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(v, R.id.hint_text);
                                                                                                        if (hintText != null) {
                                                                                                            id = R.id.count_text;
                                                                                                            TextView countText = (TextView) ViewBindings.findChildViewById(v, R.id.count_text);
                                                                                                            if (countText != null) {
                                                                                                                // Reached only when all lookups returned views. The
                                                                                                                // arguments must follow the constructor's parameter
                                                                                                                // order exactly, since many share a type: five
                                                                                                                // ImageViews, four RelativeLayout parameters, four
                                                                                                                // TextViews, and pairs of AppBarLayouts,
                                                                                                                // FrameLayouts, LinearLayouts and RecyclerViews.
                                                                                                                // Swapping two of them would still compile but bind
                                                                                                                // the wrong views.
                                                                                                                return new DefaultActivityImageSelectorBinding(root,
                                                                                                                        bottomAppBar, backImage, topAppBar, contentFrame, adContainer,
                                                                                                                        searchButton, searchInput, cameraIcon, folderIcon, moreIcon,
                                                                                                                        closeIcon, emptyLayout, root, loadingLayout, progressBar,
                                                                                                                        bottomLayout, mediaList, folderList, selectedPanel,
                                                                                                                        footerLayout, confirmButton, counterFrame, titleText,
                                                                                                                        subtitleText, hintText, countText);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check ends here with id still holding the ID that failed;
        // getResourceName renders it as a package:type/entry string for the message.
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        // Returns the RelativeLayout cast from the inflated view, the same object stored at
        // construction.
        return rootLayout;
    }
}
