/*
 * Turns the pk_layout_video_to_gif_trim layout into a binding holding its LinearLayout root, three
 * TextViews, a VideoRangeSeekBar and two NumberUpdateView fields. Either inflate overload creates
 * the tree and passes its root to bind, which looks up the six children in a fixed order and stops
 * at the first one missing. The constructor is private, so every instance has passed that check
 * and every child field is set.
 */
package com.garvelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garvelia.R;
import com.github.daldeno.widget.NumberUpdateView;
import com.github.daldeno.widget.VideoRangeSeekBar;

/**
 * ViewBinding for pk_layout_video_to_gif_trim.xml: the start, end and length of the segment, the steppers of its ends and the range bar.
 */
public final class PkLayoutVideoToGifTrimBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final VideoRangeSeekBar rangeVideo;

    @NonNull
    public final NumberUpdateView startInterval;

    @NonNull
    public final NumberUpdateView endInterval;

    private PkLayoutVideoToGifTrimBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvStartTime, @NonNull TextView tvDuration, @NonNull TextView tvEndTime, @NonNull VideoRangeSeekBar rangeVideo, @NonNull NumberUpdateView startInterval, @NonNull NumberUpdateView endInterval) {
        this.rootLayout = rootLayout;
        this.tvStartTime = tvStartTime;
        this.tvDuration = tvDuration;
        this.tvEndTime = tvEndTime;
        this.rangeVideo = rangeVideo;
        this.startInterval = startInterval;
        this.endInterval = endInterval;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PkLayoutVideoToGifTrimBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so no parent layout params are generated
        // for the root and nothing is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PkLayoutVideoToGifTrimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False here makes inflate return the new root instead of parent, which bind requires;
        // attaching is done by the addView call.
        View root = inflater.inflate(R.layout.pk_layout_video_to_gif_trim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PkLayoutVideoToGifTrimBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break exits with id naming the view just
        // missed; for example, if tv_duration is absent, the start-time lookup succeeds, the block
        // breaks with id equal to R.id.tv_duration, the later lookups are skipped, and the message
        // names that resource.
        missingId: {
            id = R.id.tv_start_time;
            TextView tvStartTime = rootView.findViewById(id);
            if (tvStartTime == null) {
                break missingId;
            }
            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }
            id = R.id.tv_end_time;
            TextView tvEndTime = rootView.findViewById(id);
            if (tvEndTime == null) {
                break missingId;
            }
            id = R.id.range_video;
            VideoRangeSeekBar rangeVideo = rootView.findViewById(id);
            if (rangeVideo == null) {
                break missingId;
            }
            id = R.id.start_interval;
            NumberUpdateView startInterval = rootView.findViewById(id);
            if (startInterval == null) {
                break missingId;
            }
            id = R.id.end_interval;
            NumberUpdateView endInterval = rootView.findViewById(id);
            if (endInterval == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout whose root is another type fails with
            // a ClassCastException rather than the missing-view error.
            return new PkLayoutVideoToGifTrimBinding((LinearLayout) rootView, tvStartTime, tvDuration, tvEndTime, rangeVideo, startInterval, endInterval);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
