/*
 * Binds the custom GIF compression screen: a ScrollView root holding nineteen required views,
 * which are the compress and info controls, eight preset buttons, a level label, three labelled
 * sliders and a drop toggle group. inflate builds fragment_custom_gif_compress and hands the tree
 * to bind. bind finds each view by id in declaration order and stops at the first one missing. It
 * then passes the views to the private constructor, which stores them unchanged. The binding
 * attaches no listeners and sets no values; it only exposes the views.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garvelia.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

/**
 * ViewBinding for fragment_custom_gif_compress.xml: the presets, optimize level, lossy/colors/scale sliders, frame dropping and compress.
 */
public final class FragmentCustomGifCompressBinding implements ViewBinding {
    /**
     * The root is a ScrollView. bind casts the view it receives to this type, so the layout's root
     * element must stay a ScrollView or binding fails with ClassCastException.
     */
    @NonNull
    public final ScrollView rootLayout;

    @NonNull
    public final MaterialButton btnCustomCompress;

    /**
     * Typed as ImageView although it is named as a button, so the layout element behind
     * btn_custom_info must be an ImageView or a subclass of it.
     */
    @NonNull
    public final ImageView btnCustomInfo;

    @NonNull
    public final TextView tvCompressLevel;

    /**
     * The eight preset buttons are separate fields, each looked up on its own. Adding or removing
     * a preset means changing the field, the constructor parameter, the lookup and the constructor
     * call together.
     */
    @NonNull
    public final MaterialButton btnPresetSimple;

    @NonNull
    public final MaterialButton btnPresetLevel1;

    @NonNull
    public final MaterialButton btnPresetLevel2;

    @NonNull
    public final MaterialButton btnPresetLevel2Drop;

    @NonNull
    public final MaterialButton btnPresetLevel3;

    @NonNull
    public final MaterialButton btnPresetLevel3Drop;

    @NonNull
    public final MaterialButton btnPresetLevel3Drop2;

    @NonNull
    public final MaterialButton btnPresetExtreme;

    @NonNull
    public final TextView tvLossy;

    /**
     * Each slider sits next to the TextView declared just before it, but the binding only holds
     * both references and does not link their values.
     */
    @NonNull
    public final Slider sliderLossy;

    @NonNull
    public final TextView tvColors;

    @NonNull
    public final Slider sliderColors;

    @NonNull
    public final TextView tvScale;

    @NonNull
    public final Slider sliderScale;

    @NonNull
    public final TextView tvDrop;

    /**
     * Held as a MaterialButtonToggleGroup, so drop_group must be declared with that class or a
     * subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialButtonToggleGroup dropGroup;

    /**
     * Private: bind has already checked every argument for null, so the constructor only assigns
     * them.
     */
    private FragmentCustomGifCompressBinding(@NonNull ScrollView rootLayout, @NonNull MaterialButton btnCustomCompress, @NonNull ImageView btnCustomInfo, @NonNull TextView tvCompressLevel, @NonNull MaterialButton btnPresetSimple, @NonNull MaterialButton btnPresetLevel1, @NonNull MaterialButton btnPresetLevel2, @NonNull MaterialButton btnPresetLevel2Drop, @NonNull MaterialButton btnPresetLevel3, @NonNull MaterialButton btnPresetLevel3Drop, @NonNull MaterialButton btnPresetLevel3Drop2, @NonNull MaterialButton btnPresetExtreme, @NonNull TextView tvLossy, @NonNull Slider sliderLossy, @NonNull TextView tvColors, @NonNull Slider sliderColors, @NonNull TextView tvScale, @NonNull Slider sliderScale, @NonNull TextView tvDrop, @NonNull MaterialButtonToggleGroup dropGroup) {
        this.rootLayout = rootLayout;
        this.btnCustomCompress = btnCustomCompress;
        this.btnCustomInfo = btnCustomInfo;
        this.tvCompressLevel = tvCompressLevel;
        this.btnPresetSimple = btnPresetSimple;
        this.btnPresetLevel1 = btnPresetLevel1;
        this.btnPresetLevel2 = btnPresetLevel2;
        this.btnPresetLevel2Drop = btnPresetLevel2Drop;
        this.btnPresetLevel3 = btnPresetLevel3;
        this.btnPresetLevel3Drop = btnPresetLevel3Drop;
        this.btnPresetLevel3Drop2 = btnPresetLevel3Drop2;
        this.btnPresetExtreme = btnPresetExtreme;
        this.tvLossy = tvLossy;
        this.sliderLossy = sliderLossy;
        this.tvColors = tvColors;
        this.sliderColors = sliderColors;
        this.tvScale = tvScale;
        this.sliderScale = sliderScale;
        this.tvDrop = tvDrop;
        this.dropGroup = dropGroup;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentCustomGifCompressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the same as passing null and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomGifCompressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can build matching LayoutParams; attachToRoot stays
        // false so that attaching happens in the check below.
        View root = inflater.inflate(R.layout.fragment_custom_gif_compress, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomGifCompressBinding bind(@NonNull View rootView) {
        // Each step overwrites id before its lookup, so on a break id identifies the missing view.
        // For example, if the first six views resolve but btn_preset_level2_drop does not, id is
        // R.id.btn_preset_level2_drop.
        int id;
        // A labelled block: any null breaks out to the single throw, and success returns from
        // inside, so no partly filled binding is ever built.
        missingId: {
            id = R.id.btn_custom_compress;
            // findViewById searches rootView and all of its descendants, including rootView
            // itself.
            MaterialButton btnCustomCompress = rootView.findViewById(id);
            if (btnCustomCompress == null) {
                break missingId;
            }
            id = R.id.btn_custom_info;
            ImageView btnCustomInfo = rootView.findViewById(id);
            if (btnCustomInfo == null) {
                break missingId;
            }
            id = R.id.tv_compress_level;
            TextView tvCompressLevel = rootView.findViewById(id);
            if (tvCompressLevel == null) {
                break missingId;
            }
            id = R.id.btn_preset_simple;
            MaterialButton btnPresetSimple = rootView.findViewById(id);
            if (btnPresetSimple == null) {
                break missingId;
            }
            id = R.id.btn_preset_level1;
            MaterialButton btnPresetLevel1 = rootView.findViewById(id);
            if (btnPresetLevel1 == null) {
                break missingId;
            }
            id = R.id.btn_preset_level2;
            MaterialButton btnPresetLevel2 = rootView.findViewById(id);
            if (btnPresetLevel2 == null) {
                break missingId;
            }
            id = R.id.btn_preset_level2_drop;
            MaterialButton btnPresetLevel2Drop = rootView.findViewById(id);
            if (btnPresetLevel2Drop == null) {
                break missingId;
            }
            id = R.id.btn_preset_level3;
            MaterialButton btnPresetLevel3 = rootView.findViewById(id);
            if (btnPresetLevel3 == null) {
                break missingId;
            }
            id = R.id.btn_preset_level3_drop;
            MaterialButton btnPresetLevel3Drop = rootView.findViewById(id);
            if (btnPresetLevel3Drop == null) {
                break missingId;
            }
            id = R.id.btn_preset_level3_drop2;
            MaterialButton btnPresetLevel3Drop2 = rootView.findViewById(id);
            if (btnPresetLevel3Drop2 == null) {
                break missingId;
            }
            id = R.id.btn_preset_extreme;
            MaterialButton btnPresetExtreme = rootView.findViewById(id);
            if (btnPresetExtreme == null) {
                break missingId;
            }
            id = R.id.tv_lossy;
            TextView tvLossy = rootView.findViewById(id);
            if (tvLossy == null) {
                break missingId;
            }
            id = R.id.slider_lossy;
            Slider sliderLossy = rootView.findViewById(id);
            if (sliderLossy == null) {
                break missingId;
            }
            id = R.id.tv_colors;
            TextView tvColors = rootView.findViewById(id);
            if (tvColors == null) {
                break missingId;
            }
            id = R.id.slider_colors;
            Slider sliderColors = rootView.findViewById(id);
            if (sliderColors == null) {
                break missingId;
            }
            id = R.id.tv_scale;
            TextView tvScale = rootView.findViewById(id);
            if (tvScale == null) {
                break missingId;
            }
            id = R.id.slider_scale;
            Slider sliderScale = rootView.findViewById(id);
            if (sliderScale == null) {
                break missingId;
            }
            id = R.id.tv_drop;
            TextView tvDrop = rootView.findViewById(id);
            if (tvDrop == null) {
                break missingId;
            }
            id = R.id.drop_group;
            MaterialButtonToggleGroup dropGroup = rootView.findViewById(id);
            if (dropGroup == null) {
                break missingId;
            }
            // Reached only after all nineteen lookups succeed. The eight preset buttons share a
            // type, so swapping two of them in this argument list would compile and bind the wrong
            // buttons to the fields.
            return new FragmentCustomGifCompressBinding((ScrollView) rootView, btnCustomCompress, btnCustomInfo, tvCompressLevel, btnPresetSimple, btnPresetLevel1, btnPresetLevel2, btnPresetLevel2Drop, btnPresetLevel3, btnPresetLevel3Drop, btnPresetLevel3Drop2, btnPresetExtreme, tvLossy, sliderLossy, tvColors, sliderColors, tvScale, sliderScale, tvDrop, dropGroup);
        }
        // Reachable only through a break, so the message names the first missing id in lookup
        // order; later views are never searched.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
