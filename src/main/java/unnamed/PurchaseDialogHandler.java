/*
 * Handles failures of the in-app purchase calls and holds static message and exception helpers.
 * Kind 14 only logs a consume-order failure. Any other kind shows a toast with the status code and
 * status for an IapApiException and logs them too; for other exceptions it only logs. The
 * exception helpers always throw, and each builds its message by appending values to a prefix in
 * argument order.
 */
package unnamed;


import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.iap.IapApiException;
import com.dalsatec.core.utils.ToastUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;

/**
 * Failure callback of the purchase calls; kind picks the handler, so each constructor call site
 * fixes which branch runs.
 */
public final class PurchaseDialogHandler implements OnFailureListener {
    /**
     * Only 14 is told apart in onFailure; every other value takes the product-info branch.
     */
    public final byte kind;

    public PurchaseDialogHandler(byte kind) {
        this.kind = kind;
    }

    // Shared helpers for building messages and throwing exceptions.

    public static String wrapInt(int value, String prefix, String suffix) {
        // Example: wrapInt(3, "[", "]") returns "[3]".
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String wrapTwoInts(String prefix, int first, String middle, int second, String suffix) {
        // Example: ("size ", 2, "x", 3, "px") gives "size 2x3px".
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }

    public static StringBuilder builderOf(String text) {
        // Returns the builder rather than a string so callers can keep appending.
        return new StringBuilder().append(text);
    }

    public static StringBuilder concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void throwLengthMismatch(int streamLength, long contentLength) throws IOException {
        // The message lists the content length before the stream length, the reverse of the
        // parameter order; for example, (10, 12L) gives Content-Length (12) and stream length (10)
        // disagree.
        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
    }

    public static void throwIllegalStateWithInt(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(Object message) {
        // A null message fails with NullPointerException from toString() instead of this
        // exception.
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        // Null parts appear as "null", and the cause becomes getCause().
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    public static void throwIllegalState(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentWithRange(String prefix, int first, int second, int endChar, Object separator) {
        // endChar is cast to a char before it is appended, so 93 appends ']'; for example, ("range
        // [", 1, 5, 93, ", ") gives range [1, 5].
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(separator).append(second)
                .append((char) endChar).toString());
    }

    public static void throwIllegalStateJoined(String prefix, Object first, Object second) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalStateThree(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalStateException(message);
    }

    public static void putEntry(String first, String second, int value, LinkedHashMap map, Integer key) {
        // LinkedHashMap keeps insertion order; putting an existing key replaces its LabeledValue
        // but keeps its place.
        map.put(key, new LabeledValue(first, second, value));
    }

    public static void throwIndexOutOfBounds(StringBuilder builder, int index) {
        // The caller's builder is changed before the throw, so it still holds the index
        // afterwards.
        builder.append(index);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateFromBuilder(StringBuilder builder, Object first, Object second) {
        // Appends both values to the given builder with no separator.
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentWithPrefix(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwNoSuchElement(String prefix, Object first, Object second) {
        throw new NoSuchElementException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentSentence(Object value, String prefix) {
        // A period closes the message: prefix "Bad value: " and 4 give "Bad value: 4."
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append('.').toString());
    }

    public static void throwIllegalStatePair(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateSuffix(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentPair(String prefix, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    @Override
    public void onFailure(Exception exception) {
        int index = PurchaseActivity.DEFAULT_INDEX;
        int status;
        IapApiException iapApiException;
        switch (this.kind) {
            case 14:
                if (exception instanceof IapApiException) {
                    iapApiException = (IapApiException) exception;
                    // Consume failures are only logged, with status code and status; no toast is
                    // shown, unlike the default branch.
                    Logger.error(ClickDispatcher.buildWithInt(iapApiException.getStatusCode(), "consume order error:", " - ")
                            .append(iapApiException.getStatus()).toString());
                    return;
                }
                // For other exceptions the whole exception is concatenated, so its toString, class
                // name included, is logged.
                Logger.error("consume order error:" + exception);
                return;
            default:
                if (exception instanceof IapApiException) {
                    iapApiException = (IapApiException) exception;
                    status = iapApiException.getStatusCode();
                    // The user sees the status code and status in a toast, and the same details
                    // are logged next.
                    ToastUtils.show(ClickDispatcher.buildWithInt(status, "obtain product info:", " - ")
                            .append(iapApiException.getStatus()).toString());
                    Logger.error("obtain product info:" + status + " - " + iapApiException.getStatus());
                    return;
                }
                // Only the message is logged here, which reads "null" when the exception has none.
                Logger.error("obtain product info:" + exception.getMessage());
                return;
        }
    }
}
