/*
 * Static wrappers over platform graphics and text APIs.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;

public abstract class RenderEffectUtils {
    public static Font.Builder newFontBuilder(Font original) {
        return new Font.Builder(original);
    }

    public static Font firstFont(PositionedGlyphs glyphs) {
        // Needs at least one glyph; the single-space run from shapeSpace provides one.
        return glyphs.getFont(0);
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes one space with a context equal to the text, not right-to-left, at origin 0,0.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static void applyRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }

    public static RenderEffect zeroOffsetEffect() {
        // An offset of 0,0 moves nothing.
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }
}
