/*
 * A one-argument function over a text field's selection manager, with kind picking the behavior.
 * Kind 0 wraps the manager in a dispose-effect object. Kind 1 calls t() on it and returns Unit.
 * Any other kind builds a rectangle from the two selection handles and line positions, then
 * converts it using the layout coordinates passed in. That last path returns null when the
 * manager's state or its coordinates are missing, and returns Rect.e when either coordinates fail
 * d().
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt$CoreTextField$lambda$21$0$$inlined$onDispose$1;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RectKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.OffsetMapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldSelectionLambda implements Function1 {
    public final int kind;
    public final TextFieldSelectionManager selectionManager;

    public TextFieldSelectionLambda(TextFieldSelectionManager selectionManager, int i) {
        this.kind = i;
        this.selectionManager = selectionManager;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        TextFieldSelectionManager textFieldSelectionManager = this.selectionManager;
        switch (i) {
            case 0:
                // Kinds 0 and 1 ignore the argument; only the default branch casts it.
                return new CoreTextFieldKt$CoreTextField$lambda$21$0$$inlined$onDispose$1(textFieldSelectionManager);
            case 1:
                textFieldSelectionManager.t();
                return Unit.INSTANCE;
            default:
                // Stays 0 when no end coordinates exist. As a packed offset, 0 unpacks to x 0 and
                // y 0.
                long endPosition = 0;
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.d;
                // rect keeps Rect.e when there is no state or its p flag is set. result is
                // returned as Rect.e when either d() check fails.
                Rect result = Rect.e;
                Rect rect = result;
                if (legacyTextFieldState != null) {
                    // A state with p set is skipped only for building the rect; the mapping step
                    // below still reads the manager's state.
                    LegacyTextFieldState legacyTextFieldState2 = legacyTextFieldState.p ? null : legacyTextFieldState;
                    if (legacyTextFieldState2 != null) {
                        OffsetMapping offsetMapping = textFieldSelectionManager.b;
                        // The selection is a packed long with the start in the high 32 bits and
                        // the end in the low 32. For example, start 3 and end 8 pack as (3 << 32)
                        // | 8. Both are then passed through offsetMapping.b.
                        long selection = textFieldSelectionManager.m().b;
                        int i2 = TextRange.c;
                        int startOffset = offsetMapping.b((int) (selection >> 32));
                        int endOffset = textFieldSelectionManager.b.b((int) (textFieldSelectionManager.m().b & 4294967295L));
                        LegacyTextFieldState legacyTextFieldState3 = textFieldSelectionManager.d;
                        float endY = 0;
                        LayoutCoordinates startCoordinates = legacyTextFieldState3 != null ? legacyTextFieldState3.c() : null;
                        // Handle positions are packed float bit patterns, x high and y low.
                        // Missing coordinates leave 0L.
                        long startPosition = startCoordinates != null ? startCoordinates.W(textFieldSelectionManager.k(true)) : 0L;
                        LegacyTextFieldState legacyTextFieldState4 = textFieldSelectionManager.d;
                        LayoutCoordinates endCoordinates = legacyTextFieldState4 != null ? legacyTextFieldState4.c() : null;
                        if (endCoordinates != null) {
                            endPosition = endCoordinates.W(textFieldSelectionManager.k(false));
                        }
                        LegacyTextFieldState legacyTextFieldState5 = textFieldSelectionManager.d;
                        LayoutCoordinates startLineCoordinates = legacyTextFieldState5 != null ? legacyTextFieldState5.c() : null;
                        // Like endY, this stays 0 when the coordinates are missing, which pulls
                        // top toward 0.
                        float startY = 0.0f;
                        if (startLineCoordinates != null) {
                            TextLayoutResultProxy startProxy = legacyTextFieldState2.d();
                            float startOffsetY = startProxy != null ? startProxy.a.c(startOffset).b : 0.0f;
                            // packs an offset of (0, y) as raw float bits and keeps the y of the result
                            startY = Float.intBitsToFloat((int) (startLineCoordinates.W(((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(startOffsetY) & 4294967295L)) & 4294967295L));
                        }
                        LegacyTextFieldState legacyTextFieldState6 = textFieldSelectionManager.d;
                        LayoutCoordinates endLineCoordinates = legacyTextFieldState6 != null ? legacyTextFieldState6.c() : null;
                        if (endLineCoordinates != null) {
                            TextLayoutResultProxy endProxy = legacyTextFieldState2.d();
                            // Mirrors the start side: only the y of the converted (0, y) point is
                            // kept.
                            float endOffsetY = endProxy != null ? endProxy.a.c(endOffset).b : 0.0f;
                            endY = Float.intBitsToFloat((int) (endLineCoordinates.W(((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(endOffsetY) & 4294967295L)) & 4294967295L));
                        }
                        float startX = Float.intBitsToFloat((int) (startPosition >> 32));
                        float endX = Float.intBitsToFloat((int) (endPosition >> 32));
                        // min and max order the edges whichever handle comes first: startX 120 and
                        // endX 40 give left 40 and right 120.
                        float left = Math.min(startX, endX);
                        float right = Math.max(startX, endX);
                        float top = Math.min(startY, endY);
                        // The bottom is the lower handle's y plus 25 times the density. At density
                        // 2.75, a handle y of 300 gives 300 + 68.75 = 368.75.
                        float bottom = Math.max(Float.intBitsToFloat((int) (startPosition & 4294967295L)), Float.intBitsToFloat((int) (endPosition & 4294967295L))) + (legacyTextFieldState.a.g.getDensity() * 25);
                        rect = new Rect(left, top, right, bottom);
                    }
                }
                LegacyTextFieldState legacyTextFieldState7 = textFieldSelectionManager.d;
                if (legacyTextFieldState7 != null) {
                    LayoutCoordinates textCoordinates = legacyTextFieldState7.c();
                    if (textCoordinates != null) {
                        // Both coordinates must pass d() before the conversion; otherwise result
                        // stays Rect.e.
                        if (textCoordinates.d() && layoutCoordinates.d()) {
                            long position = layoutCoordinates.t(LayoutCoordinatesKt.c(textCoordinates), rect.e());
                            result = RectKt.a(position, rect.d());
                        }
                        return result;
                    }
                }
                // Reached when the manager has no state or the state has no coordinates at this
                // point, even if a rect was built above.
                return null;
        }
    }
}
