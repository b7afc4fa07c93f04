/*
 * Bundles several small callbacks and a set of static throw helpers in one class. The variant
 * fixed at construction drives the easing curve, where 17 is a bounce and anything else is
 * identity, and the color-space function, where 7 and 8 are piecewise power curves that undo each
 * other and any other variant throws. The label formatter, progress listener, cancel handle and
 * activity-result callback ignore the variant. Every static helper ends by throwing.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.animation.core.Easing;
import androidx.compose.runtime.CancellationHandle;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.fragment.app.Fragment;

import com.lorretec.LogUtils;
import com.github.evdeto.ProgressListener;
import com.google.android.material.slider.LabelFormatter;

import java.io.IOException;
import java.util.ConcurrentModificationException;

import kotlin.KotlinNothingValueException;

public final class MultiTypeCallback implements CancellationHandle, DoubleFunction, ProgressListener, Easing, ActivityResultCallback, LabelFormatter {
    public final int variant;

    public MultiTypeCallback(int variant) {
        this.variant = variant;
    }

    /**
     * The second argument is not stored, so this constructor behaves the same as the one-argument
     * form.
     */
    public MultiTypeCallback(int variant, Object ignored) {
        this.variant = variant;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwIllegalStateWithInt(int value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text);
    }

    /**
     * The message is the prefix, then the fragment's toString, then " is already attached to a
     * FragmentManager.".
     */
    public static void throwFragmentAlreadyAttached(Fragment fragment, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(fragment.toString())
                .append(" is already attached to a FragmentManager.").toString());
    }

    /**
     * Uses value.toString() as the whole message, so a null value raises NullPointerException
     * instead.
     */
    public static void throwIllegalArgumentOf(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalStateOf(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    /**
     * Appends value to the caller's builder, so that builder is left changed when the exception is
     * thrown.
     */
    public static void throwIllegalArgumentAppending(Object value, StringBuilder builder) {
        builder.append(value);
        String text = builder.toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentWithTwo(String message, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentWithFour(String message, Object first, Object second, Object third, Object fourth) {
        String text = new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalArgumentWithCause(String message, Object value, Throwable cause) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).toString(), cause);
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void throwNothingValue() {
        throw new KotlinNothingValueException();
    }

    public static void throwIllegalStateWith(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateWithTwo(String message, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwInvalidArgumentWithFour(String message, Object first, Object second, Object third, Object fourth) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString());
    }

    /**
     * IOException is checked; passing it through sneakyThrow lets it leave this method without a
     * throws clause, and the throw in the catch block is never reached because sneakyThrow throws
     * first.
     */
    public static void throwIOException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // androidx.compose.runtime.CancellationHandle
    public void cancel() {
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // getClass() throws NullPointerException for a null result; the result code is read and
        // then discarded.
        activityResult.getClass();
        activityResult.getResultCode();
    }

    @Override // androidx.compose.animation.core.Easing
    public float transform(float f) {
        switch (this.variant) {
            case 17: {
                // bounce easing
                // The curve is four parabolas with the same factor 7.5625; each later one is
                // shifted and lifted, so it dips and rebounds smaller each time. f=0 gives 0,
                // f=0.36363637 gives about 1.0, and f=1 gives 7.5625 × 0.04545456² + 0.984375 ≈
                // 1.0.
                if (f < 0.36363637f) {
                    return 7.5625f * f * f;
                }
                if (f < 0.72727275f) {
                    f -= 0.54545456f;
                    return (7.5625f * f * f) + 0.75f;
                }
                if (f < 0.90909094f) {
                    f -= 0.8181818f;
                    return (7.5625f * f * f) + 0.9375f;
                }
                f -= 0.95454544f;
                return (7.5625f * f * f) + 0.984375f;
            }
            // Every variant other than 17 returns f unchanged.
            default: {
                return f;
            }
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        switch (this.variant) {
            case 7: {
                double abs;
                // Works on the magnitude and restores the sign with Math.copySign, so -x always
                // maps to the negative of what x maps to.
                if (d < 0.0) {
                    abs = -d;
                } else {
                    abs = d;
                }
                // Below 0.0031308… the value is divided by 0.0774…; at or above it, it is raised
                // to 1/2.4 (0.41666…), shifted and scaled. Both branches give about 0.0404 at the
                // threshold, and 0.001 maps to about 0.0129.
                return Math.copySign(abs >= 0.0031308049535603718
                        ? (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : abs / 0.07739938080495357, d);
            }
            case 8: {
                double abs;
                if (d < 0.0) {
                    abs = -d;
                } else {
                    abs = d;
                }
                // The exact inverse of case 7: linear below 0.04045, otherwise scaled, shifted and
                // raised to 2.4. Example: -0.5 gives abs 0.5, (0.47394 + 0.05213)^2.4 ≈ 0.214, and
                // copySign returns -0.214.
                return Math.copySign(abs >= 0.04045 ? Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                        : abs * 0.07739938080495357, d);
            }
            // Any variant other than 7 or 8 throws, with the variant number in the message.
            default: throw new IllegalArgumentException("variant " + variant);
        }
    }

    @Override // com.google.android.material.slider.LabelFormatter
    public String getFormattedValue(float value) {
        // Divides by 10 and multiplies by 100, then truncates toward zero: 3.456 gives 34.56, so
        // "34%"; 10 gives "100%".
        return ((int) ((value / 10.0f) * 100.0f)) + "%";
    }

    @Override // com.github.evdeto.ProgressListener
    public boolean onProgress(int framesDone, int framesTotal) {
        // Each report is only logged as "framesDone/framesTotal", and the method always returns
        // false.
        LogUtils.log("CompressExecutor", "Native evdeto progress: " + framesDone + "/" + framesTotal);
        return false;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
