/*
 * Holds a root LinearLayout and an XTabLayout supplied by the caller. There is no inflate or bind,
 * so the caller must find both views itself.
 */
package com.garvelia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.pelvenor.widget.XTabLayout;

/**
 * ViewBinding for fragment_file_type_container.xml layout.
 */
public final class FragmentFileTypeContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final XTabLayout fileTypeTabs;

    public FragmentFileTypeContainerBinding(@NonNull LinearLayout rootLayout,
                                            @NonNull XTabLayout fileTypeTabs) {
        this.rootLayout = rootLayout;
        this.fileTypeTabs = fileTypeTabs;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout given to the constructor, not a freshly inflated view.
        return rootLayout;
    }
}
