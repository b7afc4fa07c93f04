/*
 * A Function0 over a GifCompressorActivity with two actions chosen by mode. Mode 0 sets the
 * running flag of the view model's compressor to true and returns Unit. Any other mode returns the
 * GifCompressorViewModel obtained through a ViewModelProvider scoped to the activity.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.garvelia.gif.core.AutoGIFCompressor;
import com.garvelia.gif.feature.GifCompressorActivity;
import com.garvelia.gif.feature.GifCompressorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class GifCompressorLambda implements Function0 {
    public final int mode;
    public final GifCompressorActivity activity;

    public GifCompressorLambda(GifCompressorActivity gifCompressorActivity, int i) {
        this.mode = i;
        this.activity = gifCompressorActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                int i = GifCompressorActivity.DEFAULT_INDEX;
                AutoGIFCompressor autoGIFCompressor = this.activity.getViewModel().compressor;
                // When the view model has no compressor, nothing is set and Unit is still
                // returned.
                if (autoGIFCompressor != null) {
                    autoGIFCompressor.running.set(true);
                }
                return Unit.INSTANCE;
            default:
                int index = GifCompressorActivity.DEFAULT_INDEX;
                // A ViewModelProvider on the same activity hands back the instance already held in
                // its ViewModelStore, so repeated calls share one view model.
                return (GifCompressorViewModel) new ViewModelProvider(this.activity).a(Reflection.a(GifCompressorViewModel.class));
        }
    }
}
