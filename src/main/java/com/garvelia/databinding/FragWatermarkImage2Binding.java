package com.garvelia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for the watermark image 2 fragment layout.
 */
public final class FragWatermarkImage2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final RecyclerView watermarkImageList;

    public FragWatermarkImage2Binding(@NonNull LinearLayout rootLayout,
                                      @NonNull RecyclerView watermarkImageList) {
        this.rootLayout = rootLayout;
        this.watermarkImageList = watermarkImageList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
