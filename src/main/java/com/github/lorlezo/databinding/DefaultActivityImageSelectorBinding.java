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

/**
 * Holds the views of the image selector screen. Every field is final and is set once by the
 * constructor.
 */
public final class DefaultActivityImageSelectorBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final AppBarLayout bottomAppBar;
    public final ImageView backImage;
    public final AppBarLayout topAppBar;
    public final FrameLayout contentFrame;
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
    public final RecyclerView mediaList;
    public final RecyclerView folderList;
    public final SelectedMediaPanel selectedPanel;
    public final LinearLayout footerLayout;
    public final MaterialButton confirmButton;
    public final FrameLayout counterFrame;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView countText;

    /**
     * The argument order must match the call in inflate. Many neighbouring parameters share a
     * type, such as ImageView, RelativeLayout, RecyclerView or TextView, so swapping two still
     * compiles and silently mislabels views.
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
     * Takes no parent. The caller must attach getRoot itself.
     */
    public static DefaultActivityImageSelectorBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is not added anywhere, and its XML
        // layout params are not resolved against a parent.
        View v = inflater.inflate(2131427419, null, false);

        // id tracks the lookup in progress. The first null result drops out of the nested chain
        // with id still naming that view.
        int id;
        id = 2131230851;
        // Every lookup below runs only after all earlier ones returned non-null. Each cast throws
        // ClassCastException if the view at that id has an unrelated class.
        AppBarLayout bottomAppBar = (AppBarLayout) ViewBindings.findChildViewById(v, 2131230851);
        if (bottomAppBar != null) {
            id = 2131230864;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(v, 2131230864);
            if (backImage != null) {
                id = 2131230873;
                AppBarLayout topAppBar = (AppBarLayout) ViewBindings.findChildViewById(v, 2131230873);
                if (topAppBar != null) {
                    id = 2131230878;
                    FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(v, 2131230878);
                    if (contentFrame != null) {
                        id = 2131230880;
                        // adContainer comes from an ads library class. The layout must declare
                        // that class, or a subclass, at this id for the cast to hold.
                        AdContainerView adContainer = (AdContainerView) ViewBindings.findChildViewById(v, 2131230880);
                        if (adContainer != null) {
                            id = 2131230916;
                            Button searchButton = (Button) ViewBindings.findChildViewById(v, 2131230916);
                            if (searchButton != null) {
                                id = 2131231163;
                                EditText searchInput = (EditText) ViewBindings.findChildViewById(v, 2131231163);
                                if (searchInput != null) {
                                    id = 2131231294;
                                    ImageView cameraIcon = (ImageView) ViewBindings.findChildViewById(v, 2131231294);
                                    if (cameraIcon != null) {
                                        id = 2131231296;
                                        ImageView folderIcon = (ImageView) ViewBindings.findChildViewById(v, 2131231296);
                                        if (folderIcon != null) {
                                            id = 2131231313;
                                            ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(v, 2131231313);
                                            if (moreIcon != null) {
                                                id = 2131231333;
                                                ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(v, 2131231333);
                                                if (closeIcon != null) {
                                                    id = 2131231383;
                                                    RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(v, 2131231383);
                                                    if (emptyLayout != null) {
                                                        // The root is cast once here and used twice below,
                                                        // so rootLayout and listLayout are the same
                                                        // RelativeLayout. The layout's root must be a
                                                        // RelativeLayout.
                                                        RelativeLayout root = (RelativeLayout) v;
                                                        id = 2131231389;
                                                        RelativeLayout loadingLayout = (RelativeLayout) ViewBindings.findChildViewById(v, 2131231389);
                                                        if (loadingLayout != null) {
                                                            id = 2131231398;
                                                            LinearLayout linearProgressIndicator = (LinearLayout) ViewBindings.findChildViewById(v, 2131231398);
                                                            if (linearProgressIndicator != null) {
                                                                id = 2131231416;
                                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(v, 2131231416);
                                                                if (progressBar != null) {
                                                                    id = 2131231556;
                                                                    LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(v, 2131231556);
                                                                    if (bottomLayout != null) {
                                                                        id = 2131231610;
                                                                        RecyclerView mediaList = (RecyclerView) ViewBindings.findChildViewById(v, 2131231610);
                                                                        if (mediaList != null) {
                                                                            id = 2131231611;
                                                                            RecyclerView folderList = (RecyclerView) ViewBindings.findChildViewById(v, 2131231611);
                                                                            if (folderList != null) {
                                                                                id = 2131231688;
                                                                                // SelectedMediaPanel is a view class from this
                                                                                // package. The layout must declare it at this id for
                                                                                // the cast to hold.
                                                                                SelectedMediaPanel selectedPanel = (SelectedMediaPanel) ViewBindings.findChildViewById(v, 2131231688);
                                                                                if (selectedPanel != null) {
                                                                                    id = 2131231748;
                                                                                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(v, 2131231748);
                                                                                    if (footerLayout != null) {
                                                                                        id = 2131231856;
                                                                                        MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(v, 2131231856);
                                                                                        if (confirmButton != null) {
                                                                                            id = 2131231872;
                                                                                            FrameLayout counterFrame = (FrameLayout) ViewBindings.findChildViewById(v, 2131231872);
                                                                                            if (counterFrame != null) {
                                                                                                id = 2131231943;
                                                                                                TextView titleText = (TextView) ViewBindings.findChildViewById(v, 2131231943);
                                                                                                if (titleText != null) {
                                                                                                    id = 2131231953;
                                                                                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(v, 2131231953);
                                                                                                    if (subtitleText != null) {
                                                                                                        id = 2131231992;
                                                                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(v, 2131231992);
                                                                                                        if (hintText != null) {
                                                                                                            id = 2131232014;
                                                                                                            TextView countText = (TextView) ViewBindings.findChildViewById(v, 2131232014);
                                                                                                            if (countText != null) {
                                                                                                                // Arguments follow the constructor's parameter
                                                                                                                // order. root fills both the first slot and the
                                                                                                                // listLayout slot.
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
        // getResourceName resolves id, the last one tried, into a readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    }

    @Override
    public final View getRoot() {
        // The same object as listLayout, since inflate passes the root for both.
        return rootLayout;
    }
}
