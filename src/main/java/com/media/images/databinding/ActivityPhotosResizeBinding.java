/*
 * Holds the views of the photo resize layout as final fields, found once so callers reach them
 * without further lookups. inflate builds the layout from R.layout.activity_photos_resize and
 * hands its root to bind. bind looks up each of the thirteen child views by id and builds the
 * binding, with the root as layoutRoot, only when all of them are present. A missing view makes
 * bind throw a NullPointerException that names its id, so a layout that drops or renames one of
 * these views fails when it is bound rather than later, when the field is used.
 */
package com.media.images.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.media.images.R;
import com.media.images.widget.EditSeekBarView;
import com.media.images.widget.MaterialBottomButton;

/**
 * ViewBinding for activity_photos_resize.xml: the app bar, the description, percent or pixel
 * size, quality, export format and the bottom button.
 */
public final class ActivityPhotosResizeBinding implements ViewBinding {
    /**
     * The layout's own root view, which getRoot also returns; bind finds every other field among
     * its descendants.
     */
    public final LinearLayout layoutRoot;
    public final AppBarLayout appBar;
    public final TextView tvDesc;
    public final RadioGroup radioGroup;
    public final EditSeekBarView percentView;
    public final LinearLayout pixelLayout;
    public final EditText editWidth;
    public final EditText editHeight;
    public final TextView imageSizes;
    public final MaterialSwitch swQuality;
    public final EditSeekBarView esbQuality;
    public final LinearLayout formatSelector;
    public final TextView tvFormat;
    public final MaterialBottomButton bottomAction;

    /**
     * Stores the views as given without checking them; bind is the path that ensures none of them
     * is null.
     */
    public ActivityPhotosResizeBinding(LinearLayout layoutRoot, AppBarLayout appBar, TextView tvDesc,
                                       RadioGroup radioGroup, EditSeekBarView percentView,
                                       LinearLayout pixelLayout, EditText editWidth, EditText editHeight,
                                       TextView imageSizes, MaterialSwitch swQuality,
                                       EditSeekBarView esbQuality, LinearLayout formatSelector,
                                       TextView tvFormat, MaterialBottomButton bottomAction) {
        this.layoutRoot = layoutRoot;
        this.appBar = appBar;
        this.tvDesc = tvDesc;
        this.radioGroup = radioGroup;
        this.percentView = percentView;
        this.pixelLayout = pixelLayout;
        this.editWidth = editWidth;
        this.editHeight = editHeight;
        this.imageSizes = imageSizes;
        this.swQuality = swQuality;
        this.esbQuality = esbQuality;
        this.formatSelector = formatSelector;
        this.tvFormat = tvFormat;
        this.bottomAction = bottomAction;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until it is
     * added to one.
     */
    public static ActivityPhotosResizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only for layout params, with attach set to false, and is
     * added by hand after. When attachToParent is true the parent must not be null, since addView
     * is called on it. The root is attached before bind runs, so a missing child throws after the
     * root is already inside parent.
     */
    public static ActivityPhotosResizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_photos_resize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup assigns id before searching, so when a check fails the throw at the end names
     * exactly the first missing view. For example, if tv_desc is absent, id still holds
     * R.id.tv_desc and no later lookup runs.
     */
    public static ActivityPhotosResizeBinding bind(View root) {
        int id = R.id.app_bar;
        // findChildViewById searches only under root, so a view with the same id elsewhere in the
        // window is not picked up.
        AppBarLayout appBar = ViewBindings.findChildViewById(root, id);
        if (appBar != null) {
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(root, id);
            if (tvDesc != null) {
                id = R.id.radioGroup;
                RadioGroup radioGroup = ViewBindings.findChildViewById(root, id);
                if (radioGroup != null) {
                    id = R.id.percent_view;
                    EditSeekBarView percentView = ViewBindings.findChildViewById(root, id);
                    if (percentView != null) {
                        id = R.id.pixel_layout;
                        LinearLayout pixelLayout = ViewBindings.findChildViewById(root, id);
                        if (pixelLayout != null) {
                            id = R.id.edit_width;
                            EditText editWidth = ViewBindings.findChildViewById(root, id);
                            if (editWidth != null) {
                                id = R.id.edit_height;
                                EditText editHeight = ViewBindings.findChildViewById(root, id);
                                if (editHeight != null) {
                                    id = R.id.image_sizes;
                                    TextView imageSizes = ViewBindings.findChildViewById(root, id);
                                    if (imageSizes != null) {
                                        id = R.id.sw_quality;
                                        MaterialSwitch swQuality = ViewBindings.findChildViewById(root, id);
                                        if (swQuality != null) {
                                            id = R.id.esb_quality;
                                            EditSeekBarView esbQuality = ViewBindings.findChildViewById(root, id);
                                            if (esbQuality != null) {
                                                id = R.id.format_selector;
                                                LinearLayout formatSelector = ViewBindings.findChildViewById(root, id);
                                                if (formatSelector != null) {
                                                    id = R.id.tv_format;
                                                    TextView tvFormat = ViewBindings.findChildViewById(root, id);
                                                    if (tvFormat != null) {
                                                        id = R.id.bottomAction;
                                                        MaterialBottomButton bottomAction = ViewBindings.findChildViewById(root, id);
                                                        if (bottomAction != null) {
                                                            // root is cast to LinearLayout, so the layout must
                                                            // have one at its root; any other root type throws
                                                            // ClassCastException here.
                                                            return new ActivityPhotosResizeBinding((LinearLayout) root, appBar,
                                                                    tvDesc, radioGroup, percentView, pixelLayout, editWidth,
                                                                    editHeight, imageSizes, swQuality, esbQuality,
                                                                    formatSelector, tvFormat, bottomAction);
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
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public LinearLayout getRoot() {
        return layoutRoot;
    }
}
