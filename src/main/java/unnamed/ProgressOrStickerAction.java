package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.garvelia.gif.feature.gifmaker.actions.StickerController;
import com.garvelia.gif.feature.gifmaker.sticker.KeyframeManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * kind is fixed by the constructor: the (long, State) one gives 0 and the (StickerController,
 * long) one gives 1.
 */
public final class ProgressOrStickerAction implements Function1 {
    public final Object target;
    public final int kind;
    // A color in the drawing case, a sticker id in the keyframe case.
    public final long value;

    public ProgressOrStickerAction(long j, State state) {
        this.kind = 0;
        this.value = j;
        this.target = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                State state = (State) this.target;
                int i = ModalBottomSheetKt.b;
                // The state's float is clamped to 0..1 first, for example 1.4 becomes 1.0 and -0.2
                // becomes 0.0.
                DrawScope.a0(drawScope, this.value, 0L, 0L, RangesKt.coerceIn(((Number) state.getValue()).floatValue(), 0.0f, 1.0f), null, 118);
                return Unit.INSTANCE;
            default:
                StickerController stickerController = (StickerController) this.target;
                List list = (List) obj;
                // Each list item is read as a number and its keyframe removed for this sticker. An
                // empty list removes nothing but still shows the toast with a count of 0.
                for (Object item : list) {
                    KeyframeManager.removeKeyframe(((Number) item).intValue(), this.value);
                }
                Context context = stickerController.getActivity();
                Toast.makeText(context, context.getString(2131821010, Integer.valueOf(list.size())), 0).show();
                View view = stickerController.getFrameRangeContainer().findSliderByStickerId(this.value);
                // The sticker view may not be found; only one that exists is redrawn.
                if (view != null) {
                    view.invalidate();
                }
                return Unit.INSTANCE;
        }
    }

    public ProgressOrStickerAction(StickerController stickerController, long j) {
        this.kind = 1;
        this.target = stickerController;
        this.value = j;
    }
}
