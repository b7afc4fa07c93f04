/*
 * One-argument callback bound to a single MutableState, with kind selecting the action. It can
 * store layout coordinates, store a filtered copy of typed text, push a GifDrawable held in the
 * state into a GifImageView, call a function held in the state, or set the state to true. Each
 * cast assumes the argument and state value have the branch's type, and a ClassCastException is
 * rethrown unchanged by the catch.
 */
package unnamed;

import android.widget.ImageView;

import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.garvelia.gif.feature.batch.BatchCompressScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public final class StateUpdater implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateUpdater(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            int kind = this.kind;
            int index = 0;
            Unit unit = Unit.INSTANCE;
            MutableState state = this.state;
            switch (kind) {
                // Kinds 0, 1, 5 and 8 behave identically, replacing the state with the new
                // LayoutCoordinates.
                case 0:
                    state.setValue((LayoutCoordinates) value);
                    return unit;
                case 1:
                    state.setValue((LayoutCoordinates) value);
                    return unit;
                case 2: {
                    String text = (String) value;
                    List widthOptions = BatchCompressScreenKt.widthOptions;
                    text.getClass();
                    // Keep only digits and decimal points.
                    StringBuilder builder = new StringBuilder();
                    int length = text.length();
                    for (; index < length; index++) {
                        char ch = text.charAt(index);
                        // Every '.' is kept, so "12.5px" becomes "12.5" and "1.2.3" stays "1.2.3".
                        // Character.isDigit also accepts non-ASCII Unicode digits.
                        if (Character.isDigit(ch) || ch == '.') {
                            ((Appendable)builder).append(ch);
                        }
                    }
                    state.setValue(builder .toString());
                    return unit;
                }
                case 3: {
                    String text = (String) value;
                    List widthOptions = BatchCompressScreenKt.widthOptions;
                    text.getClass();
                    // Keep only digits.
                    StringBuilder builder  = new StringBuilder();
                    int length = text.length();
                    for (; index < length; index++) {
                        char ch = text.charAt(index);
                        // Example: "1,080 px" becomes "1080"; input with no digits stores the
                        // empty string.
                        if (Character.isDigit(ch)) {
                            ((Appendable)builder).append(ch);
                        }
                    }
                    state.setValue(builder.toString());
                    return unit;
                }
                case 4: {
                    ImageView view = (GifImageView) value;
                    view.getClass();
                    // The drawable is read from the state on each call, so the view gets whatever
                    // the state holds at that moment.
                    view.setImageDrawable((GifDrawable) state.getValue());
                    return unit;
                }
                case 5:
                    state.setValue((LayoutCoordinates) value);
                    return unit;
                case 6: {
                    Float input = (Float) value;
                    input.getClass();
                    // The stored function maps the float, and its Number result is unboxed; this
                    // kind returns that float instead of Unit.
                    return ((Number) ((Function1) state.getValue()).invoke(input)).floatValue();
                }
                case 7: {
                    Offset offset = (Offset) value;
                    ((Function1) state.getValue()).invoke(offset);
                    return unit;
                }
                case 8:
                    state.setValue((LayoutCoordinates) value);
                    return unit;
                default: {
                    Offset offset = (Offset) value;
                    int railValue = WideNavigationRailKt.a;
                    // The offset argument is not used; the state always becomes true.
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The generic cast is erased at runtime, so any Throwable, checked or not, is thrown as is
     * without wrapping. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable rethrow) throws T {
        throw (T) rethrow;
    }
}
