package unnamed;

import android.util.Log;
import android.view.View;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Log sink of the view bindings and checks: a failed lookup or check is written to the log and the
 * caller goes on with its own fallback (usually returning null). The byte kind picks what an
 * instance does as a listener.
 */
public final class DebugLog implements CommAlertDialog.OnButtonClickListener, Consumer<Object> {

    private static final String TAG = "DebugLog";

    public final byte kind;

    public DebugLog(byte kind) {
        this.kind = kind;
    }

    /**
     * Kinds 8 and 9: the cancel button of the account dialogs closes the dialog.
     */
    @Override
    public final void onClick(CommAlertDialog dialog, View btn) {
        dialog.dismiss();
    }

    /**
     * Kinds 10 and 11: a reply of the nick / delete-account request whose code is not 0 fails the
     * stream with the server's message, so onNext only sees a success.
     */
    @Override
    public final void accept(Object value) {
        BaseResp resp = (BaseResp) value;
        if (resp.getCode() != 0) {
            throw new IllegalStateException(resp.getMsg());
        }
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void reportError(String msg) {
        Log.e(TAG, msg);
    }

    public static void report(String msg) {
        Log.e(TAG, msg);
    }

    public static void fail(String msg) {
        Log.e(TAG, msg);
    }

    public static void fatal(String msg) {
        Log.e(TAG, msg);
    }

    public static void failNull(String msg) {
        Log.e(TAG, msg);
    }

    public static void nullFailed(String msg) {
        Log.e(TAG, msg);
    }

    public static void argumentFailed(String msg) {
        Log.e(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static String appendToString(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    public static String closeField(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String formatYearLine(StringBuilder sb, String middle, String last) {
        return sb.append(middle).append(last).toString();
    }
}
