/*
 * Binds the main screen layout: a TextView, an ImageView, a ViewPager2 and a BottomNavigationView
 * under a LinearLayout root. The inflate overloads inflate R.layout.activity_main and pass its
 * root to bind, which finds the four views in order and builds the binding, or throws naming the
 * first id it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garvelia.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * ViewBinding for activity_main.xml: the title bar, the pages and the bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView toolBar;

    @NonNull
    public final ImageView btnBotton;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final BottomNavigationView bottomnav;

    private ActivityMainBinding(@NonNull LinearLayout rootLayout, @NonNull TextView toolBar,
                                @NonNull ImageView btnBotton, @NonNull ViewPager2 viewPager,
                                @NonNull BottomNavigationView bottomnav) {
        this.rootLayout = rootLayout;
        this.toolBar = toolBar;
        this.btnBotton = btnBotton;
        this.viewPager = viewPager;
        this.bottomnav = bottomnav;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // bind must receive the inflated root, not the parent, hence false here and the manual
        // addView when attachToParent is true; parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Nested ifs give the same contract as a labeled block: id is reassigned before each
        // lookup, and leaving any level reaches the throw with that id.
        int id = R.id.tool_bar;
        TextView toolBar = rootView.findViewById(id);
        if (toolBar != null) {
            id = R.id.btn_botton;
            ImageView btnBotton = rootView.findViewById(id);
            if (btnBotton != null) {
                id = R.id.view_pager;
                ViewPager2 viewPager = rootView.findViewById(id);
                if (viewPager != null) {
                    id = R.id.bottomnav;
                    BottomNavigationView bottomnav = rootView.findViewById(id);
                    if (bottomnav != null) {
                        // Reached only when all four lookups returned views; the cast requires the
                        // root to be a LinearLayout.
                        return new ActivityMainBinding((LinearLayout) rootView, toolBar, btnBotton, viewPager, bottomnav);
                    }
                }
            }
        }
        // Example: if view_pager is absent, tool_bar and btn_botton are found and id is left at
        // R.id.view_pager. bottomnav is never looked up, and the message names view_pager.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
