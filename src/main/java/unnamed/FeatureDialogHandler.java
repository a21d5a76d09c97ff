package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;
import com.jalnezo.widget.interesting.feature.KaoGongTip10Feature;
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature;
import com.jalnezo.widget.interesting.feature.KaoGongTip2Feature;
import com.jalnezo.widget.interesting.feature.KaoGongTip3Feature;
import com.jalnezo.widget.interesting.feature.KaoGongTip4Feature;
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment;
import com.jalnezo.widget.sentence.IcibaDailySentenceWidget;

import java.io.IOException;
import java.util.HashMap;

/**
 * One listener type for several dialogs and the daily-sentence task; kind picks the dialog
 * handler.
 */
public final class FeatureDialogHandler implements CommAlertDialog.OnButtonClickListener, CallbackTask {
    public final byte kind;

    public FeatureDialogHandler(byte kind) {
        this.kind = kind;
    }

    // Each helper registers the previous view under its id, then creates the next view.

    public static RVFrameLayout newFrameAfterFrame(int id, HashMap map, RVFrameLayout layout, RemoteViewTree tree, int newId) {
        // The previous view is stored before the new one is built. An existing entry with the same
        // id is replaced.
        map.put(id, layout);
        return new RVFrameLayout(tree, newId);
    }

    public static RVFrameLayout newFrameAfterImage(int id, HashMap map, RVImageView view, RemoteViewTree tree, int newId) {
        map.put(id, view);
        return new RVFrameLayout(tree, newId);
    }

    public static RVFrameLayout newFrameAfterText(int id, HashMap map, RVTextView view, RemoteViewTree tree, int newId) {
        map.put(id, view);
        return new RVFrameLayout(tree, newId);
    }

    public static RVImageView newImageAfterFrame(int id, HashMap map, RVFrameLayout layout, RemoteViewTree tree, int newId) {
        map.put(id, layout);
        return new RVImageView(tree, newId);
    }

    public static RVImageView newImageAfterImage(int id, HashMap map, RVImageView view, RemoteViewTree tree, int newId) {
        map.put(id, view);
        return new RVImageView(tree, newId);
    }

    public static RVRelativeLayout newRelativeAfterRelative(int id, HashMap map, RVRelativeLayout layout, RemoteViewTree tree,
            int newId) {
        map.put(id, layout);
        return new RVRelativeLayout(tree, newId);
    }

    public static RVTextView newTextAfterFrame(int id, HashMap map, RVFrameLayout layout, RemoteViewTree tree, int newId) {
        map.put(id, layout);
        return new RVTextView(tree, newId);
    }

    public static RVTextView newTextAfterImage(int id, HashMap map, RVImageView view, RemoteViewTree tree, int newId) {
        map.put(id, view);
        return new RVTextView(tree, newId);
    }

    public static void throwIoWithInt(int value, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    /**
     * If both keys are equal, the second value wins.
     */
    public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void throwIoWithValue(Object value, String prefix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIo(String message) throws IOException {
        throw new IOException(message);
    }

    /**
     * For example, ("range ", 2, 5, "-") gives "range 2-5". Unlike the purchase variant, no
     * closing character is added.
     */
    public static void throwIllegalArgumentWithRange(String prefix, int first, int second, Object separator) {
        String message = new StringBuilder(prefix).append(first).append(separator).append(second).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentPair(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwRuntimeWithValue(String prefix, Object value, Throwable cause) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new RuntimeException(message, cause);
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /**
     * The message becomes the cause's toString, or null when the cause is null.
     */
    public static void rethrowRuntime(Throwable cause) {
        throw new RuntimeException(cause);
    }

    public static void throwIllegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIoAppended(Object value, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    public static void throwIllegalArgumentQuoted(Object value, String prefix) {
        // Only a closing quote is appended, so the prefix must supply the opening one for a
        // balanced message.
        String message = new StringBuilder(prefix).append(value).append('"').toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public void onClick(CommAlertDialog dialog, View v) {
        // Kinds 14 to 16 go to HotWordManageFragment and 25 to 28 to the tip features. Any other
        // kind dismisses through KaoGongTip4Feature.
        switch (this.kind) {
            case 14:
                HotWordManageFragment.dismissShowAllDialog(dialog, v);
                return;
            case 15:
                HotWordManageFragment.dismissSearchDialog(dialog, v);
                return;
            case 16:
                HotWordManageFragment.dismissHideAllDialog(dialog, v);
                return;
            case 25:
                KaoGongTip10Feature.onCancelDialogClick(dialog, v);
                return;
            case 26:
                KaoGongTip1Feature.dismissDialog(dialog, v);
                return;
            case 27:
                KaoGongTip2Feature.onDismissClick(dialog, v);
                return;
            case 28:
                KaoGongTip3Feature.dismissDialog(dialog, v);
                return;
            default:
                KaoGongTip4Feature.dismissDialog(dialog, v);
                return;
        }
    }

    @Override
    public void execute(ResultCallback4 callback) throws IOException {
        ((IcibaDailySentenceWidget.Companion) null).emitIcibaDaily(callback);
    }
}
