/*
 * Static wrappers, each making one framework call: cursor movement over text runs, status-bar
 * contrast, CoordinatorLayout attribute data for inspection, and RenderNode scale.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewApiHelper {
    public static int getNextTextRunCursor(TextPaint textPaint, CharSequence charSequence, int i2, int i3) {
        // Uses a context of 0 to i2, left-to-right, with cursor option 0 (Paint.CURSOR_AFTER), so
        // it returns the next cursor position after offset i3.
        return textPaint.getTextRunCursor(charSequence, 0, i2, false, i3, 0);
    }

    public static int getPreviousTextRunCursor(TextPaint textPaint, CharSequence charSequence, int i2, int i3) {
        // Same context, with option 2 (Paint.CURSOR_BEFORE), giving the position before i3.
        return textPaint.getTextRunCursor(charSequence, 0, i2, false, i3, 2);
    }

    public static void noOp() {
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void saveStyleableAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
		// Records attributes against the fixed style resource 2131887440 with no default style
		// attribute, while the overload below takes a default style attribute and no style
		// resource.
		coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, 2131887440);
    }

    public static void saveStyleableAttributesWithDefStyle(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr) {
		coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, defStyleAttr, 0);
    }

    public static void setRenderNodeScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }
}
