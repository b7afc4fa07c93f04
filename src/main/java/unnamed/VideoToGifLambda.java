/*
 * Runs one of three VideoToGifActivity actions picked by kind: getting its view model, closing
 * after a load error, or showing that error.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.garvelia.gif.feature.VideoToGifActivity;
import com.garvelia.gif.feature.VideoToGifViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoToGifLambda implements Function0 {
    public final int kind;
    public final VideoToGifActivity activity;

    public VideoToGifLambda(VideoToGifActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A ViewModelProvider keyed on the activity returns the same VideoToGifViewModel
                // for repeated calls while the activity's store lives. This branch returns that
                // model instead of Unit.
                return new ViewModelProvider(this.activity).get(VideoToGifViewModel.class);
            case 1:
                this.activity.setLoadErrorDialog(null);
                // The dialog reference is cleared before finish is called.
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                this.activity.showLoadError();
                return Unit.INSTANCE;
        }
    }
}
