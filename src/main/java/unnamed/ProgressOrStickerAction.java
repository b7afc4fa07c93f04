/*
 * Function1 that takes a list of frame indices and removes the keyframe for the sticker held in
 * value at each index. It then shows a toast with how many were removed and redraws that sticker's
 * slider if one is found.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;


import com.garvelia.gif.feature.gifmaker.actions.StickerController;
import com.garvelia.gif.feature.gifmaker.sticker.KeyframeManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind is fixed by the constructor: the (StickerController, long) one gives 1.
 */
public final class ProgressOrStickerAction implements Function1 {
    public final Object target;
    public final int kind;
    // A color in the drawing case, a sticker id in the keyframe case.
    public final long value;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            default:
                StickerController stickerController = (StickerController) this.target;
                List frameIndices = (List) arg;
                // Each element must be a Number, and its int value is the frame index; an empty
                // list removes nothing but still shows a toast with count 0.
                for (Object item : frameIndices) {
                    KeyframeManager.removeKeyframe(((Number) item).intValue(), this.value);
                }
                Context context = stickerController.getActivity();
                // The count is the list size, so a duplicated index is counted each time it
                // appears.
                Toast.makeText(context, context.getString(R.string.keyframes_removed_maker, Integer.valueOf(frameIndices.size())), Toast.LENGTH_SHORT).show();
                // The lookup result is null when no slider matches the sticker id, and in that
                // case nothing is redrawn.
                View view = stickerController.getFrameRangeContainer().findSliderByStickerId(this.value);
                if (view != null) {
                    view.invalidate();
                }
                return Unit.INSTANCE;
        }
    }

    public ProgressOrStickerAction(StickerController stickerController, long value) {
        this.kind = 1;
        this.target = stickerController;
        this.value = value;
    }
}
