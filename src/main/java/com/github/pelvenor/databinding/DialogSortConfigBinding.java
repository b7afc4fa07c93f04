/*
 * Holds the views of the dialog_sort_config layout: a LinearLayout root, four radio buttons and
 * two radio groups. Unlike the other bindings here, it has no inflate or bind. A caller constructs
 * it directly from views it has already obtained.
 */
package com.github.pelvenor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding for dialog_sort_config.xml. The date buttons sit in the order group, the name buttons
 * in the type group; the picker looks up each view itself.
 */
public final class DialogSortConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton sortTimeAsc;

    @NonNull
    public final RadioButton sortTimeDesc;

    @NonNull
    public final RadioButton sortNameAz;

    @NonNull
    public final RadioButton sortNameZa;

    @NonNull
    public final RadioGroup sortOrderGroup;

    @NonNull
    public final RadioGroup sortTypeGroup;

    /**
     * Public and unchecked: fields are stored exactly as passed. The caller must therefore supply
     * the non-null views that the annotations require.
     */
    public DialogSortConfigBinding(@NonNull LinearLayout rootView, @NonNull RadioButton sortTimeAsc,
                                   @NonNull RadioButton sortTimeDesc, @NonNull RadioButton sortNameAz,
                                   @NonNull RadioButton sortNameZa, @NonNull RadioGroup sortOrderGroup,
                                   @NonNull RadioGroup sortTypeGroup) {
        this.rootView = rootView;
        this.sortTimeAsc = sortTimeAsc;
        this.sortTimeDesc = sortTimeDesc;
        this.sortNameAz = sortNameAz;
        this.sortNameZa = sortNameZa;
        this.sortOrderGroup = sortOrderGroup;
        this.sortTypeGroup = sortTypeGroup;
    }

    /**
     * Returns the root exactly as it was given to the constructor.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
