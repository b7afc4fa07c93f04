/*
 * Implements seven unrelated callback interfaces in one class. variant picks the behaviour where a
 * method has more than one: text inclusion, slider label formatting and complaint logging, while
 * the remaining callbacks ignore it. Alongside them sit static helpers that each build a message
 * from their arguments and throw a specific exception, so callers can raise it in a single call.
 * None of these helpers ever returns normally.
 */
package unnamed;

import android.text.Editable;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.customview.poolingcontainer.PoolingContainerListener;

import com.lorretec.LogUtils;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.textfield.TextInputLayout;
import com.garvelia.common.addtext.stroke.TextStrokeActionLayout;
import com.garvelia.gif.feature.dialog.VideoToGIFConfigDialogV2;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.umeng.analytics.pro.bu;

import java.io.IOException;
import java.util.List;
import java.util.NoSuchElementException;

import okhttp3.Call;
import okhttp3.EventListener;

public final class MultiCallbackAdapter implements NegativeFeedbackListener, TextInclusionStrategy, TextInputLayout.LengthCounter, LabelFormatter, EventListener.Factory, PoolingContainerListener, VisualTransformation {
    /**
     * Selects branches in isIncluded, getFormattedValue and onComplainSuccess; any value that no
     * branch names falls to the default branch of each method.
     */
    public final int variant;

    public MultiCallbackAdapter(int variant) {
        this.variant = variant;
    }

    public static void throwIndexOutOfBounds(int i2, int i3, Object obj, String str) {
        // The message is str, i2, obj, i3 and ")." joined in that order; e.g. "index (", 5, ",
        // size ", 3 gives "index (5, size 3).".
        throw new IndexOutOfBoundsException(str + i2 + obj + i3 + ").");
    }

    public static void throwIllegalArgumentWithInt(int i2, String str) {
        throw new IllegalArgumentException(str + i2 + '.');
    }

    public static void throwIllegalState(Object obj) {
        throw new IllegalStateException(obj.toString());
    }

    public static void throwIOException(Object obj, String str) throws IOException {
        throw new IOException(str + obj);
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    public static void throwUmengExceptionForValue(String str, bu value) throws com.umeng.analytics.pro.ec {
        // The message is str followed by the value's toString, so a null value throws
        // NullPointerException before ec is built.
        throw new com.umeng.analytics.pro.ec(str + value.toString());
    }

    public static void throwUmengException(Object obj, String str) throws com.umeng.analytics.pro.ec {
        throw new com.umeng.analytics.pro.ec(str + obj.toString());
    }

    public static void throwUnsupportedOperation(String str) {
        throw new UnsupportedOperationException(str);
    }

    public static void throwIllegalArgument(Object obj, String str) {
        throw new IllegalArgumentException(str + obj);
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    public static void throwBuglyException(String str) {
        throw new com.tencent.bugly.proguard.h(str);
    }

    public static void throwRuntimeException(String str) {
        throw new RuntimeException(str);
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public final boolean isIncluded(Rect rect, Rect rect2) {
        switch (this.variant) {
            case 7:
                // Variant 7 asks rect.h about rect2; every other variant asks rect2.a about the
                // value of rect.c.
                return rect.h(rect2);
            default:
                return rect2.a(rect.c());
        }
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        int[][] states = TextInputLayout.G0;
        // A null Editable counts as length 0 instead of failing.
        return editable != null ? editable.length() : 0;
    }

    @Override // com.google.android.material.slider.LabelFormatter
    public final String getFormattedValue(float f) {
        switch (this.variant) {
            case 10: {
                int defaultStrokeWidth = TextStrokeActionLayout.DEFAULT_STROKE_WIDTH;
                // The cast truncates toward zero, so 3.7 shows as "3" and -3.7 as "-3".
                return String.valueOf((int) f);
            }
            case 14: {
                List options = VideoToGIFConfigDialogV2.OPTION_VALUES;
                // Divides by 10, then scales to a whole percent with truncation; e.g. 2.5 becomes
                // "25%" and 10 becomes "100%".
                return ((int) ((f / 10.0f) * 100.0f)) + "%";
            }
            default: {
                List options = VideoToGIFConfigDialogV2.OPTION_VALUES;
                // Any other variant prints the float as Java renders it, so 1.5 becomes "1.5x" and
                // 2 becomes "2.0x".
                return f + "x";
            }
        }
    }

    @Override // androidx.compose.ui.text.input.VisualTransformation
    public final TransformedText filter(AnnotatedString annotatedString) {
        // Leaves the text unchanged and pairs it with OffsetMapping.Companion.a.
        return new TransformedText(annotatedString, OffsetMapping.Companion.a);
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        // Every call gets EventListener.NONE, which ignores all events, so no per-call state is
        // kept.
        return EventListener.NONE;
    }

    @Override // androidx.customview.poolingcontainer.PoolingContainerListener
    public final void onRelease() {
    }

    @Override // com.qq.e.comm.listeners.NegativeFeedbackListener
    public final void onComplainSuccess() {
        // Variants 3, 4 and 5 each log their own fixed message through LogUtils.e or LogUtils.a;
        // every other variant logs through LogUtils.b with a tag.
        switch (this.variant) {
            case 3:
                LogUtils.e("Tencent banner ad: onComplainSuccess");
                break;
            case 4:
                LogUtils.a("TencentInterstitialAd onComplainSuccess: 用户投诉成功");
                break;
            case 5:
                LogUtils.a("TencentNativeAd: onComplainSuccess");
                break;
            default:
                LogUtils.b("TencentRewardVideoAd", "onComplainSuccess: 用户投诉成功");
                break;
        }
    }
}
