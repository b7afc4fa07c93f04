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
 * ViewBinding for fragment_custom_gif_compress.xml: the presets, optimize level, lossy/colors/scale sliders, frame dropping and compress. The fields keep the one-letter names the fragment uses.
 */
public final class FragmentCustomGifCompressBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootLayout;

    @NonNull
    public final MaterialButton a;

    @NonNull
    public final ImageView d;

    @NonNull
    public final TextView r;

    @NonNull
    public final MaterialButton c;

    @NonNull
    public final MaterialButton g;

    @NonNull
    public final MaterialButton f;

    @NonNull
    public final MaterialButton i;

    @NonNull
    public final MaterialButton e;

    @NonNull
    public final MaterialButton h;

    @NonNull
    public final MaterialButton j;

    @NonNull
    public final MaterialButton b;

    @NonNull
    public final TextView q;

    @NonNull
    public final Slider m;

    @NonNull
    public final TextView o;

    @NonNull
    public final Slider l;

    @NonNull
    public final TextView s;

    @NonNull
    public final Slider n;

    @NonNull
    public final TextView p;

    @NonNull
    public final MaterialButtonToggleGroup k;

    private FragmentCustomGifCompressBinding(@NonNull ScrollView rootLayout, @NonNull MaterialButton a, @NonNull ImageView d, @NonNull TextView r, @NonNull MaterialButton c, @NonNull MaterialButton g, @NonNull MaterialButton f, @NonNull MaterialButton i, @NonNull MaterialButton e, @NonNull MaterialButton h, @NonNull MaterialButton j, @NonNull MaterialButton b, @NonNull TextView q, @NonNull Slider m, @NonNull TextView o, @NonNull Slider l, @NonNull TextView s, @NonNull Slider n, @NonNull TextView p, @NonNull MaterialButtonToggleGroup k) {
        this.rootLayout = rootLayout;
        this.a = a;
        this.d = d;
        this.r = r;
        this.c = c;
        this.g = g;
        this.f = f;
        this.i = i;
        this.e = e;
        this.h = h;
        this.j = j;
        this.b = b;
        this.q = q;
        this.m = m;
        this.o = o;
        this.l = l;
        this.s = s;
        this.n = n;
        this.p = p;
        this.k = k;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentCustomGifCompressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomGifCompressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_custom_gif_compress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomGifCompressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_custom_compress;
            MaterialButton a = rootView.findViewById(id);
            if (a == null) {
                break missingId;
            }
            id = R.id.btn_custom_info;
            ImageView d = rootView.findViewById(id);
            if (d == null) {
                break missingId;
            }
            id = R.id.tv_compress_level;
            TextView r = rootView.findViewById(id);
            if (r == null) {
                break missingId;
            }
            id = R.id.btn_preset_simple;
            MaterialButton c = rootView.findViewById(id);
            if (c == null) {
                break missingId;
            }
            id = R.id.btn_preset_level1;
            MaterialButton g = rootView.findViewById(id);
            if (g == null) {
                break missingId;
            }
            id = R.id.btn_preset_level2;
            MaterialButton f = rootView.findViewById(id);
            if (f == null) {
                break missingId;
            }
            id = R.id.btn_preset_level2_drop;
            MaterialButton i = rootView.findViewById(id);
            if (i == null) {
                break missingId;
            }
            id = R.id.btn_preset_level3;
            MaterialButton e = rootView.findViewById(id);
            if (e == null) {
                break missingId;
            }
            id = R.id.btn_preset_level3_drop;
            MaterialButton h = rootView.findViewById(id);
            if (h == null) {
                break missingId;
            }
            id = R.id.btn_preset_level3_drop2;
            MaterialButton j = rootView.findViewById(id);
            if (j == null) {
                break missingId;
            }
            id = R.id.btn_preset_extreme;
            MaterialButton b = rootView.findViewById(id);
            if (b == null) {
                break missingId;
            }
            id = R.id.tv_lossy;
            TextView q = rootView.findViewById(id);
            if (q == null) {
                break missingId;
            }
            id = R.id.slider_lossy;
            Slider m = rootView.findViewById(id);
            if (m == null) {
                break missingId;
            }
            id = R.id.tv_colors;
            TextView o = rootView.findViewById(id);
            if (o == null) {
                break missingId;
            }
            id = R.id.slider_colors;
            Slider l = rootView.findViewById(id);
            if (l == null) {
                break missingId;
            }
            id = R.id.tv_scale;
            TextView s = rootView.findViewById(id);
            if (s == null) {
                break missingId;
            }
            id = R.id.slider_scale;
            Slider n = rootView.findViewById(id);
            if (n == null) {
                break missingId;
            }
            id = R.id.tv_drop;
            TextView p = rootView.findViewById(id);
            if (p == null) {
                break missingId;
            }
            id = R.id.drop_group;
            MaterialButtonToggleGroup k = rootView.findViewById(id);
            if (k == null) {
                break missingId;
            }
            return new FragmentCustomGifCompressBinding((ScrollView) rootView, a, d, r, c, g, f, i, e, h, j, b, q, m, o, l, s, n, p, k);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
