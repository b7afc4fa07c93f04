package unnamed;

import com.garvelia.gif.feature.single.SingleImageToGIFActivity;
import com.garvelia.gif.feature.single.widget.PickEmojiBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SingleImageClickAction implements Function0 {
    public final SingleImageToGIFActivity activity;
    public final int mode;

    public SingleImageClickAction(SingleImageToGIFActivity singleImageToGIFActivity, int mode) {
        this.mode = mode;
        this.activity = singleImageToGIFActivity;
    }

    @Override
    public final Object invoke() {
        int currentMode = this.mode;
        SingleImageToGIFActivity singleImageToGIFActivity = this.activity;
        switch (currentMode) {
            case 0:
                singleImageToGIFActivity.getImagePickerLauncher().launch("image/*");
                return Unit.INSTANCE;
            default:
                // A new sheet and handler are created on every click; nothing is cached between
                // taps.
                new PickEmojiBottomSheet(singleImageToGIFActivity, new SingleImageToGifHandler(singleImageToGIFActivity, 2)).show();
                return Unit.INSTANCE;
        }
    }

}
