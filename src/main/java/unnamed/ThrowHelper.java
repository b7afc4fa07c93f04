/*
 * Gathers static helpers that build an exception message by string concatenation and throw it,
 * plus five small stateless callback implementations. Every helper is declared void yet always
 * throws, so a call ends its caller's path. The interface methods do the following: return doubles
 * unchanged, truncate float labels, accept preference clicks, never pause, and clamp absolute
 * corner sizes.
 */
package unnamed;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.preference.Preference;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.slider.LabelFormatter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/**
 * Has no fields, so one instance can serve as any of the five callbacks at once.
 */
public final class ThrowHelper implements ShouldPauseCallback, ShapeAppearanceModel.CornerSizeUnaryOperator, LabelFormatter,
        DoubleFunction, Preference.OnPreferenceClickListener {

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * The index goes between the message and a closing period. For example, message "Bad slot "
     * and index 3 give "Bad slot 3.". InvalidObjectException is checked, so it must be declared
     * here.
     */
    public static void throwInvalidObject(int index, String message) throws InvalidObjectException {
        throw new InvalidObjectException(message + index + '.');
    }

    public static void throwIllegalArgumentMessage(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    public static void throwIllegalStateWithMessage(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void throwIllegalArgumentWithMessage(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    /**
     * IOException is checked and not declared, so it is caught at once and rethrown through
     * sneakyThrow. Callers get an IOException even though the signature lists none.
     */
    public static void throwIoException(Object value, String message) {
        try {
            throw new IOException(message + value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwFileNotFound(Object value, String message) {
        try {
            throw new FileNotFoundException(message + value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentWithIndex(int index, String message) {
        throw new IllegalArgumentException(message + index);
    }

    public static void throwIllegalStateWithIndex(int index, String message) {
        throw new IllegalStateException(message + index);
    }

    public static void throwRuntimeWithValue(Object value, String message) {
        throw new RuntimeException(message + value);
    }

    public static void throwIllegalStateWithValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    /**
     * The int is cast to char before it is appended, so 65 appends the letter A rather than the
     * digits 65.
     */
    public static void throwIllegalArgumentWithChar(String message, Object value, int character) {
        throw new IllegalArgumentException(message + value + ((char) character));
    }

    public static void throwIllegalArgumentWithValuesText(String message, Object value, Object value2) {
        throw new IllegalArgumentException(message + value + value2);
    }

    public static void throwIllegalArgumentWithThreeValues(String message, Object value, Object value2, Object value3) {
        throw new IllegalArgumentException(message + value + value2 + value3);
    }

    public static void throwIllegalStateWithFourValues(String message, Object value, Object value2, Object value3, Object value4) {
        throw new IllegalStateException(message + value + value2 + value3 + value4);
    }

    public static void throwIllegalArgumentWithValues(String message, Object value, Object value2) {
        throw new IllegalArgumentException(message + value + value2);
    }

    public static void throwRuntimeWithCause(String message, Object value, Throwable cause) {
        throw new RuntimeException(message + value, cause);
    }

    public static void throwIllegalStateWithValues(String message, Object value, Object value2) {
        throw new IllegalStateException(message + value + value2);
    }

    /**
     * Both values are appended to the caller's builder, which is changed in place, before its full
     * text becomes the message.
     */
    public static void throwIllegalArgumentAppended(StringBuilder builder, Object value, Object value2) {
        builder.append(value);
        builder.append(value2);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwIndexOutOfBounds(StringBuilder builder, int index) {
        builder.append(index);
        throw new IndexOutOfBoundsException(builder.toString());
    }

    /**
     * For example, a builder holding "Index " with index 4 gives "Index 4 for colorspace: "
     * followed by the color space's string form.
     */
    public static void throwColorspaceMismatch(StringBuilder builder, int index, Object colorSpace) {
        builder.append(index);
        builder.append(" for colorspace: ");
        builder.append(colorSpace);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwIllegalStateWithCause(Object value, Object value2, Object value3, Throwable cause) {
        // Starting with "" forces string concatenation, so each value is turned into text and a
        // null shows as "null".
        throw new IllegalStateException("" + value + value2 + value3, cause);
    }

    public static void throwRuntime(Throwable cause) {
        throw new RuntimeException(cause);
    }

    /**
     * Returns its input unchanged, so 0.5 gives 0.5.
     */
    @Override
    public double invoke(double value) {
        return value;
    }

    /**
     * The cast truncates toward zero, so 3.9 shows "3" and -2.7 shows "-2". Values beyond int
     * range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    @Override // com.google.android.material.slider.LabelFormatter
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public boolean onPreferenceClick(Preference preference) {
        return true;
    }

    @Override // androidx.compose.runtime.ShouldPauseCallback
    public boolean shouldPause() {
        return false;
    }

    /**
     * Only an AbsoluteCornerSize is wrapped, into a ClampedCornerSize of the same size; any other
     * CornerSize is returned unchanged.
     */
    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        return cornerSize instanceof AbsoluteCornerSize ? new ClampedCornerSize(((AbsoluteCornerSize) cornerSize).getCornerSize()) : cornerSize;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler treat the throw as unchecked. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), although the
        // method never returns.
        throw (T) thrown;
    }
}
