/*
 * Stateless static helpers of three kinds. Hash mixers compute (hash + seed) * multiplier. String
 * helpers join ints and strings in a fixed order. Log wrappers append an object's string form to a
 * message. A builder passed in is appended to and left modified for the caller, and one method
 * dispatches closing on the runtime type of its argument.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import androidx.compose.ui.text.TextStyle;

import com.lorretec.LogUtils;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class MiscUtils {
    /**
     * Int arithmetic wraps on overflow. Example with hashWithString: seed 1, multiplier 31 and "a"
     * (hash 97) give (97 + 1) * 31 = 3038.
     */
    public static int hashWithStyle(int seed, int multiplier, TextStyle style) {
        return (style.hashCode() + seed) * multiplier;
    }

    public static int hashWithString(int seed, int multiplier, String str) {
        return (str.hashCode() + seed) * multiplier;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so seed 0 and multiplier 1 return
     * exactly those values.
     */
    public static int hashWithBoolean(int seed, int multiplier, boolean flag) {
        return (Boolean.hashCode(flag) + seed) * multiplier;
    }

    /**
     * Long.hashCode folds the high 32 bits into the low ones, so value 1 with seed 2 and
     * multiplier 3 gives (1 + 2) * 3 = 9.
     */
    public static int hashWithLong(long value, int seed, int multiplier) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    /**
     * The output order is prefix, first, separator, second, which differs from the parameter
     * order: first 3, second 4, prefix "w=" and separator "x" give "w=3x4".
     */
    public static String joinIntsAndStrings(int first, int second, String prefix, String separator) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        return sb.toString();
    }

    public static String appendIntToString(int value, String str) {
        return new StringBuilder(str).append(value).toString();
    }

    public static String joinIntAndStrings(int value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatStrings(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * The caller's builder is appended to and kept, and the returned string is its whole content,
     * not just the appended URL.
     */
    public static String appendUrl(String url, StringBuilder builder) {
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    public static String appendStringAndChar(StringBuilder builder, String str, char ch) {
        builder.append(str);
        builder.append(ch);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithIntAndStrings(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithFiveParts(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    /**
     * Any non-null argument passes the first instanceof test and is closed right there, and
     * exceptions from close propagate to the caller. A null argument matches none of the checks
     * and reaches ThrowHelper.throwIllegalArgument.
     */
    public static void closeQuietly(AutoCloseable closeable) throws Exception {
        if (closeable instanceof AutoCloseable) {
            closeable.close();
            return;
        }

        if (closeable instanceof ExecutorService) {
            ExecutorService executor = (ExecutorService) closeable;
            if (executor == ForkJoinPool.commonPool()) {
                return;
            }

            boolean terminated = executor.isTerminated();
            if (!terminated) {
                executor.shutdown();
                boolean interrupted = false;

                // Wait for termination; on the first interrupt force a shutdown and restore the flag afterwards.
                while (!terminated) {
                    boolean await;
                    try {
                        await = executor.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executor.shutdownNow();
                            interrupted = true;
                            continue;
                        }

                        continue;
                    }

                    terminated = await;
                }

                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }

            return;
        }

        if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
            return;
        }

        if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
            return;
        }

        if (closeable instanceof MediaDrm) {
            ((MediaDrm) closeable).release();
            return;
        }

        ThrowHelper.throwIllegalArgument();
    }

    /**
     * The exception is appended through its toString, so the logged text is the message followed
     * directly by the exception's class and message, with no separator added.
     */
    public static void logErrorWithException(String message, Exception e, String tag) {
        Log.e(tag, new StringBuilder(message).append(e).toString());
    }

    public static void logMessage(String message, String detail) {
        LogUtils.log(new StringBuilder(message).append(detail).toString());
    }

    public static void logErrorWithThrowable(String message, String tag, Throwable tr) {
        Log.e(tag, new StringBuilder(message).append(tr).toString());
    }

    /**
     * Appends in the order first, separator, second, suffix, so 640, "x", 480, ")" add "640x480)".
     */
    public static void appendFourParts(StringBuilder builder, int first, String separator, int second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    public static void appendThreeParts(StringBuilder builder, String prefix, long id, String suffix) {
        builder.append(prefix);
        builder.append(id);
        builder.append(suffix);
    }

    public static String concatPair(String first, String second) {
        return first + second;
    }
}
