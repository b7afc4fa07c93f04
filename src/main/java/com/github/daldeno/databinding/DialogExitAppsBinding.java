/*
 * Inflates the exit dialog layout and looks up its exit button and list by ID, keeping them with
 * the root layout in one binding. inflate records the ID of each lookup before making it, so a
 * missing child view is reported by resource name. getRoot returns the root layout captured at
 * construction.
 */
package com.github.daldeno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DialogExitAppsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton button;
    public final RecyclerView appList;

    public DialogExitAppsBinding(@NonNull LinearLayout argLayout, @NonNull MaterialButton argButton, @NonNull RecyclerView argList) {
        this.rootView = argLayout;
        this.button = argButton;
        this.appList = argList;
    }

    public static DialogExitAppsBinding inflate(@NonNull LayoutInflater argInflater) {
        // The root is inflated with no parent, so it takes no layout params from a container and
        // is not attached here.
        View root = argInflater.inflate(R.layout.dialog_exit_apps, null, false);
        int argId = R.id.btn_exit;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_exit);
        if (button != null) {
            argId = R.id.recyclerView;
            RecyclerView appList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerView);
            if (appList != null) {
                return new DialogExitAppsBinding((LinearLayout) root, button, appList);
            }
        }
        // Reached when either lookup fails; argId still holds the ID of the failed lookup, e.g.
        // R.id.recyclerView when the button is found but the list is not.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(argId)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
