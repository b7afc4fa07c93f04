/*
 * Zero-argument action whose meaning depends on the variant. Variant 0 treats the target as a
 * ShaderBrush and returns the result of its b method for the stored long. Any other variant treats
 * the target as BatchCompressCallbacks, reports the long through onValueSelected and returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import com.garvelia.gif.feature.batch.BatchCompressCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrushOrCompressThunk implements Function0 {
    public final int variant;
    public final Object target;
    public final long value;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Brush brush = (Brush) this.target;
                int paintState = AndroidTextPaint.j;
                // The cast fails with ClassCastException if the Brush is not a ShaderBrush.
                return ((ShaderBrush) brush).b(this.value);
            default:
                BatchCompressCallbacks callbacks = (BatchCompressCallbacks) this.target;
                callbacks.onValueSelected.invoke(Long.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }

    public BrushOrCompressThunk(int i, long j, Object obj) {
        this.variant = i;
        this.target = obj;
        this.value = j;
    }
}
