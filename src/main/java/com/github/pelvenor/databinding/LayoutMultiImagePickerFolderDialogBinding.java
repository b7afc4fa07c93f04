/*
 * Holds direct references to the LinearLayout root and the folder RecyclerView of the
 * layout_multi_image_picker_folder_dialog layout. The short inflate passes a null parent and no
 * attach to the full one, which inflates, adds the root to parent when asked and calls bind. bind
 * looks up folder_list and returns the holder. When that view is absent, it throws a
 * NullPointerException carrying the id's resource name.
 */
package com.github.pelvenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.pelvenor.R;

/**
 * ViewBinding for layout_multi_image_picker_folder_dialog.xml.
 */
public final class LayoutMultiImagePickerFolderDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView folderList;

    private LayoutMultiImagePickerFolderDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView folderList) {
        this.rootView = rootView;
        this.folderList = folderList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMultiImagePickerFolderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMultiImagePickerFolderDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_multi_image_picker_folder_dialog, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMultiImagePickerFolderDialogBinding bind(@NonNull View rootView) {
        // The id of the view being looked up, for the message when one is missing.
        int id;
        missingId: {
            id = R.id.folder_list;
            RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
            if (folderList == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new LayoutMultiImagePickerFolderDialogBinding((LinearLayout) rootView, folderList);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
