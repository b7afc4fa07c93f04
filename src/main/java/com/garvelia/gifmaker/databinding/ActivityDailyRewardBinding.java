/*
 * Wraps activity_daily_reward in typed view references. inflate builds the layout and passes its
 * root to bind, which finds the five child views by id one after another. bind builds the binding
 * only when all five are present, with the root cast to LinearLayout. The constructor is private,
 * so inflate and bind are the only ways to get an instance.
 */
package com.garvelia.gifmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvelia.gifmaker.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * ViewBinding for activity_daily_reward.xml: the reward screen's texts and its watch button.
 */
public final class ActivityDailyRewardBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout, so callers need no cast.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final MaterialButton btnWatch;

    private ActivityDailyRewardBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialToolbar toolbar,
                                       @NonNull TextView tvSubtitle, @NonNull TextView tvContent,
                                       @NonNull TextView tvDuration, @NonNull MaterialButton btnWatch) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.tvSubtitle = tvSubtitle;
        this.tvContent = tvContent;
        this.tvDuration = tvDuration;
        this.btnWatch = btnWatch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityDailyRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDailyRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.activity_daily_reward, parent, false);
        if (attachToParent) {
            // If parent is null while attachToParent is true, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDailyRewardBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a miss it names the view that was absent.
        int id = R.id.toolbar;
        // View.findViewById searches the whole tree from rootView, including the root itself.
        MaterialToolbar toolbar = rootView.findViewById(id);
        if (toolbar != null) {
            id = R.id.tv_subtitle;
            TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle != null) {
                id = R.id.tv_content;
                TextView tvContent = rootView.findViewById(id);
                if (tvContent != null) {
                    id = R.id.tv_duration;
                    TextView tvDuration = rootView.findViewById(id);
                    if (tvDuration != null) {
                        id = R.id.btn_watch;
                        MaterialButton btnWatch = rootView.findViewById(id);
                        if (btnWatch != null) {
                            // Throws ClassCastException if the root is not a LinearLayout.
                            return new ActivityDailyRewardBinding((LinearLayout) rootView, toolbar, tvSubtitle, tvContent, tvDuration, btnWatch);
                        }
                    }
                }
            }
        }
        // Lookups stop at the first miss: if both tv_content and btn_watch are absent, only
        // tv_content is named.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
