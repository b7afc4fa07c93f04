/*
 * Stateless static helpers: small arithmetic and hash combiners, StringBuilder concatenations,
 * builders for jcodec VLC tables, a layout-inflation shortcut, a routine that releases a
 * MediaMetadataRetriever, and wrappers that open a Compose replace group and then apply a block.
 * None of the methods calls another, so each can be used on its own. Several return a
 * KotlinNothingValueException so the call can sit in a throw expression after the library call
 * inside it has thrown.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.util.ListUtilsKt;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

import org.jcodec.common.io.VLC;
import org.jcodec.common.io.VLCBuilder;

public abstract class ComposeHelpers {

    /**
     * Returns a * b + c + d with int overflow wrapping, e.g. (2, 3, 4, 5) gives 15.
     */
    public static int computeOffset(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    public static void noOp() {}

    public static String concatLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * The exception is created only if the library call returns, and returning it lets the method
     * be used as the operand of throw.
     */
    public static KotlinNothingValueException throwIllegalState(String message) {
        ListUtilsKt.throwUnsupportedOperationException(message);
        return new KotlinNothingValueException();
    }

    public static KotlinNothingValueException throwNothing(Object value) {
        // ResultKt.throwOnFailure throws the stored exception when value is a failed Result;
        // otherwise execution reaches the return.
        ResultKt.throwOnFailure(value);
        return new KotlinNothingValueException();
    }

    public static StringBuilder buildStringThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static KotlinNothingValueException throwInlineIllegal(String message) {
        InlineClassHelperKt.throwIllegalStateException(message);
        return new KotlinNothingValueException();
    }

    public static StringBuilder buildStringFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static void consumeKeys(int a, int b, int c, int d, int e) {
        Key_androidKt.Key(a);
        Key_androidKt.Key(b);
        Key_androidKt.Key(c);
        Key_androidKt.Key(d);
        Key_androidKt.Key(e);
    }

    /**
     * Adds the float's hash to the running hash and then multiplies, e.g. hash 1, value 0f and
     * multiplier 31 give (0 + 1) * 31 = 31.
     */
    public static int combineFloatHash(int hash, float value, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static String appendFloatChar(StringBuilder sb, float value, char suffix) {
        sb.append(value).append(suffix);
        return sb.toString();
    }

    /**
     * Integer.hashCode(hash) equals hash itself, so the result is (hash + value) * multiplier,
     * e.g. (1, 2, 31) gives 93.
     */
    public static int combineIntHash(int hash, int value, int multiplier) {
        return (Integer.hashCode(hash) + value) * multiplier;
    }

    public static Object getFromEnd(int index, ArrayList list) {
        // index counts back from the end: 1 returns the last element, and 0 or a value above the
        // size throws IndexOutOfBoundsException.
        return list.get(list.size() - index);
    }

    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    public static View inflateView(ViewGroup viewGroup, int layoutRes, ViewGroup parent, boolean attachToRoot) {
        // The inflater takes its context from viewGroup, which need not be the same view as
        // parent.
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, parent, attachToRoot);
    }

    public static float divideAndOffset(float value, float origin, float divisor, float offset) {
        // A zero divisor follows float rules and yields infinity or NaN; nothing is thrown.
        return (value - origin) / divisor + offset;
    }

    public static VLC buildVlc(VLCBuilder builder, int firstValue, String firstCode, int secondValue, String secondCode) {
        builder.set(firstValue, firstCode);
        builder.set(secondValue, secondCode);
        // Both codes are set before getVLC builds the table.
        return builder.getVLC();
    }

    /**
     * Returns the builder itself rather than builder.getVLC(), so the caller can keep calling it.
     */
    public static VLCBuilder newVlcBuilder(int firstValue, int secondValue, String firstCode, String secondCode) {
        VLCBuilder builder = new VLCBuilder();
        builder.set(firstValue, firstCode);
        builder.set(secondValue, secondCode);
        return builder;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String appendStrings(StringBuilder sb, String a, String b) {
        sb.append(a).append(b);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int value, String suffix) {
        sb.append(value).append(suffix);
        return sb.toString();
    }

    public static String appendIntChar(StringBuilder sb, int value, char suffix) {
        sb.append(value).append(suffix);
        return sb.toString();
    }

    public static void closeRetriever(MediaMetadataRetriever retriever) throws Exception {
        if (retriever instanceof AutoCloseable) {
            ((AutoCloseable) retriever).close();
        } else if (retriever instanceof ExecutorService) {
            ExecutorService es = (ExecutorService) retriever;
            // The common pool is left running because shutting it down has no effect.
            if (es == ForkJoinPool.commonPool()) return;
            boolean done = es.isTerminated();
            if (!done) {
                es.shutdown();
                boolean interrupted = false;
                // Waits in one-day steps until the executor terminates. The first interrupt
                // escalates to shutdownNow, and the wait continues; the thread's interrupt flag is
                // restored after the loop.
                do {
                    try {
                        done = es.awaitTermination(1L,
                                TimeUnit.DAYS);
                    } catch (InterruptedException ie) {
                        if (!interrupted) {
                            es.shutdownNow();
                            interrupted = true;
                        }
                    }
                } while (!done);
                if (interrupted) Thread.currentThread().interrupt();
            }
        } else {
            retriever.release();
        }
    }
    public static void emitComposable(int key, Composer composer, int value, Function2 block) {
        // The replace group opened here is not closed, so the caller must end it after the applied
        // block.
        composer.startReplaceGroup(key);
        composer.apply(value, block);
    }

    public static void emitComposableImpl(int key, ComposerImpl composer, int value, Function2 block) {
        composer.startReplaceGroup(key);
        composer.apply(value, block);
    }
}
