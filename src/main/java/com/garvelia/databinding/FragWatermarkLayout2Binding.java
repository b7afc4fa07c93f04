package com.garvelia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for the watermark layout 2 fragment layout.
 */
public final class FragWatermarkLayout2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final RecyclerView watermarkLayoutList;

    public FragWatermarkLayout2Binding(@NonNull LinearLayout rootLayout,
                                       @NonNull RecyclerView watermarkLayoutList) {
        this.rootLayout = rootLayout;
        this.watermarkLayoutList = watermarkLayoutList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
