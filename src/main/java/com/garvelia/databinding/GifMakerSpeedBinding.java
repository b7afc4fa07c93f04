/*
 * Gives typed access to the speed panel: the title, the current speed text, the decrease and
 * increase icons around a slider, and the minimum and maximum labels. The inflate overloads
 * inflate R.layout.gif_maker_speed and delegate to bind. bind looks up the seven child views in
 * order, throws a NullPointerException naming the first missing id, and casts the root to
 * LinearLayout.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garvelia.R;
import com.garvelia.gif.feature.gifmaker.widget.BottomActionTitleView;
import com.google.android.material.slider.Slider;

/**
 * ViewBinding for gif_maker_speed.xml, the GIF maker's speed panel.
 */
public final class GifMakerSpeedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Found by R.id.title_action_view, not by an id matching the field name.
     */
    @NonNull
    public final BottomActionTitleView titleView;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final ImageView ivDecrease;

    @NonNull
    public final Slider slider;

    @NonNull
    public final ImageView ivIncrease;

    @NonNull
    public final TextView tvMinSpeed;

    @NonNull
    public final TextView tvMaxSpeed;

    /**
     * Public, so a binding can be built from views found elsewhere; no null check is made here.
     */
    public GifMakerSpeedBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull BottomActionTitleView titleView,
            @NonNull TextView tvSpeed,
            @NonNull ImageView ivDecrease,
            @NonNull Slider slider,
            @NonNull ImageView ivIncrease,
            @NonNull TextView tvMinSpeed,
            @NonNull TextView tvMaxSpeed) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.tvSpeed = tvSpeed;
        this.ivDecrease = ivDecrease;
        this.slider = slider;
        this.ivIncrease = ivIncrease;
        this.tvMinSpeed = tvMinSpeed;
        this.tvMaxSpeed = tvMaxSpeed;
    }

    /**
     * Declared as View; use rootLayout where the LinearLayout type is needed.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GifMakerSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GifMakerSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root; a non-null parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.gif_maker_speed, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GifMakerSpeedBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id that was not found.
        int id;
        missingId: {
            id = R.id.title_action_view;
            // findChildViewById searches only beneath rootView, so the root itself never matches.
            BottomActionTitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.iv_decrease;
            ImageView ivDecrease = ViewBindings.findChildViewById(rootView, id);
            if (ivDecrease == null) {
                break missingId;
            }

            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.iv_increase;
            ImageView ivIncrease = ViewBindings.findChildViewById(rootView, id);
            if (ivIncrease == null) {
                break missingId;
            }

            id = R.id.tv_min_speed;
            TextView tvMinSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvMinSpeed == null) {
                break missingId;
            }

            id = R.id.tv_max_speed;
            TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxSpeed == null) {
                break missingId;
            }

            // Reached only when all seven lookups return non-null; the cast needs a LinearLayout
            // root.
            return new GifMakerSpeedBinding((LinearLayout) rootView, titleView, tvSpeed, ivDecrease, slider, ivIncrease, tvMinSpeed, tvMaxSpeed);
        }
        // Example: with tv_min_speed missing, five lookups pass, id stays R.id.tv_min_speed, and
        // the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
