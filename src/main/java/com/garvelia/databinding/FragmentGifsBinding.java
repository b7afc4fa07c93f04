/*
 * Holds typed references to the GIF list layout under a LinearLayout root: three action buttons, a
 * SwipeRefreshLayout wrapping a RecyclerView, and an empty-state layout with its text. inflate
 * builds fragment_gifs and passes the tree to bind. bind resolves each id through nested null
 * checks and then calls the private constructor. The binding only stores the views; it sets no
 * adapter or listeners.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garvelia.R;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for fragment_gifs.xml: the action row, the refreshable list and the empty message.
 */
public final class FragmentGifsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialButton titleButton;

    @NonNull
    public final MaterialButton displayTypeButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptyText;

    /**
     * Private, so bind is the only way to get an instance, and it has already checked every view
     * for null.
     */
    private FragmentGifsBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialButton titleButton,
                                @NonNull MaterialButton displayTypeButton, @NonNull MaterialButton cancelButton,
                                @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView,
                                @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.titleButton = titleButton;
        this.displayTypeButton = displayTypeButton;
        this.cancelButton = cancelButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The only inflate overload in this class. Callers with no container must pass null and false
     * themselves, and a true attachToParent requires a non-null parent.
     */
    @NonNull
    public static FragmentGifsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the attach below happens only when attachToParent asks for
        // it, while parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_gifs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGifsBinding bind(@NonNull View rootView) {
        // Nested null checks do the job of a labelled block: id is reassigned before each lookup,
        // so the first failing check leaves its id in place for the exception. For example, if
        // swipe_refresh_layout is absent, id stays R.id.swipe_refresh_layout and recycler_view is
        // never searched.
        int id = R.id.title_button;
        MaterialButton titleButton = rootView.findViewById(id);
        if (titleButton != null) {
            id = R.id.display_type_button;
            MaterialButton displayTypeButton = rootView.findViewById(id);
            if (displayTypeButton != null) {
                id = R.id.cancel_button;
                MaterialButton cancelButton = rootView.findViewById(id);
                if (cancelButton != null) {
                    id = R.id.swipe_refresh_layout;
                    SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
                    if (swipeRefreshLayout != null) {
                        id = R.id.recycler_view;
                        // Searched from rootView rather than from swipeRefreshLayout; findViewById
                        // walks the whole subtree, so the list is found wherever it sits.
                        RecyclerView recyclerView = rootView.findViewById(id);
                        if (recyclerView != null) {
                            id = R.id.empty_layout;
                            LinearLayout emptyLayout = rootView.findViewById(id);
                            if (emptyLayout != null) {
                                id = R.id.empty_text;
                                TextView emptyText = rootView.findViewById(id);
                                if (emptyText != null) {
                                    // The cast requires the layout's root to be a LinearLayout;
                                    // otherwise it throws ClassCastException after all lookups
                                    // have passed.
                                    return new FragmentGifsBinding((LinearLayout) rootView, titleButton, displayTypeButton,
                                            cancelButton, swipeRefreshLayout, recyclerView, emptyLayout, emptyText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some check fails, and id then holds the id of the first view that was
        // missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
