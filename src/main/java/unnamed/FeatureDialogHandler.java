/*
 * A dialog button listener plus static helpers. onClick dismisses through KaoGongTip4Feature; the
 * kind byte is stored, but the switch has only a default branch, so no kind changes what runs. The
 * chain helpers build a RemoteViews tree step by step: each stores the view it was given in the
 * map under id and returns a fresh view of the named type on the same StyleRemoteViews tree for
 * newId, which the next call then passes in. attachTopLayout closes the chain. The exception
 * helpers build a message from a prefix and values and always throw, so none of them returns
 * normally.
 */
package unnamed;

import android.view.View;
import android.widget.RemoteViews;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;
import com.jalnezo.widget.interesting.feature.KaoGongTip4Feature;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Close button of the tip dialogs (kind picks the dialog handler), plus the RemoteViews tree and
 * exception helpers.
 */
public final class FeatureDialogHandler implements CommAlertDialog.OnButtonClickListener {
    public final byte kind;

    public FeatureDialogHandler(byte kind) {
        this.kind = kind;
    }

    // Each helper registers the previous view under its id, then creates the next view.

    public static RVFrameLayout newFrameAfterFrame(int id, Map map, RVFrameLayout layout, StyleRemoteViews tree, int newId) {
        // Map.put replaces any view already stored under the same id. Example: id 5 and newId 6
        // store the given frame under 5 and return a new frame for 6, which the next step passes
        // in with id 6.
        map.put(id, layout);
        return new RVFrameLayout(tree, newId);
    }

    public static RVFrameLayout newFrameAfterImage(int id, Map map, RVImageView view, StyleRemoteViews tree, int newId) {
        // Same step as the frame helpers, but the stored view is an image; the map is raw, so
        // views of any type share it.
        map.put(id, view);
        return new RVFrameLayout(tree, newId);
    }

    public static RVFrameLayout newFrameAfterText(int id, Map map, RVTextView view, StyleRemoteViews tree, int newId) {
        map.put(id, view);
        return new RVFrameLayout(tree, newId);
    }

    public static RVImageView newImageAfterFrame(int id, Map map, RVFrameLayout layout, StyleRemoteViews tree, int newId) {
        map.put(id, layout);
        return new RVImageView(tree, newId);
    }

    public static RVImageView newImageAfterImage(int id, Map map, RVImageView view, StyleRemoteViews tree, int newId) {
        map.put(id, view);
        return new RVImageView(tree, newId);
    }

    public static RVRelativeLayout newRelativeAfterRelative(int id, Map map, RVRelativeLayout layout, StyleRemoteViews tree,
            int newId) {
        map.put(id, layout);
        return new RVRelativeLayout(tree, newId);
    }

    public static RVTextView newTextAfterFrame(int id, Map map, RVFrameLayout layout, StyleRemoteViews tree, int newId) {
        map.put(id, layout);
        return new RVTextView(tree, newId);
    }

    public static RVTextView newTextAfterImage(int id, Map map, RVImageView view, StyleRemoteViews tree, int newId) {
        map.put(id, view);
        return new RVTextView(tree, newId);
    }

    public static RVFrameLayout newFrameAfterLinear(int id, Map map, RVLinearLayout layout, StyleRemoteViews tree, int newId) {
        map.put(id, layout);
        return new RVFrameLayout(tree, newId);
    }


    public static RVTextView newTextAfterText(int id, Map map, RVTextView view, StyleRemoteViews tree, int newId) {
        map.put(id, view);
        return new RVTextView(tree, newId);
    }

    public static RVImageView newImageAfterRelative(int id, Map map, RVRelativeLayout layout, StyleRemoteViews tree, int newId) {
        map.put(id, layout);
        return new RVImageView(tree, newId);
    }

    public static RVImageView newImageAfterText(int id, Map map, RVTextView view, StyleRemoteViews tree, int newId) {
        map.put(id, view);
        return new RVImageView(tree, newId);
    }

    public static RVImageView newImageAfterLinear(int id, Map map, RVLinearLayout layout, StyleRemoteViews tree, int newId) {
        map.put(id, layout);
        return new RVImageView(tree, newId);
    }

    public static RVTextView newTextAfterLinear(int id, Map map, RVLinearLayout layout, StyleRemoteViews tree, int newId) {
        map.put(id, layout);
        return new RVTextView(tree, newId);
    }

    public static RVTextView newTextAfterRelative(int id, Map map, RVRelativeLayout layout, StyleRemoteViews tree, int newId) {
        map.put(id, layout);
        return new RVTextView(tree, newId);
    }

    public static RVFrameLayout newFrameAfterRelative(int id, Map map, RVRelativeLayout layout, StyleRemoteViews tree, int newId) {
        map.put(id, layout);
        return new RVFrameLayout(tree, newId);
    }

    public static RVLinearLayout newLinearAfterFrame(int id, Map map, RVFrameLayout layout, StyleRemoteViews tree, int newId) {
        map.put(id, layout);
        return new RVLinearLayout(tree, newId);
    }

    public static RVLinearLayout newLinearAfterText(int id, Map map, RVTextView view, StyleRemoteViews tree, int newId) {
        map.put(id, view);
        return new RVLinearLayout(tree, newId);
    }

    public static RVLinearLayout newLinearAfterImage(int id, Map map, RVImageView view, StyleRemoteViews tree, int newId) {
        map.put(id, view);
        return new RVLinearLayout(tree, newId);
    }

    public static RVRelativeLayout newRelativeAfterFrame(int id, Map map, RVFrameLayout layout, StyleRemoteViews tree, int newId) {
        map.put(id, layout);
        return new RVRelativeLayout(tree, newId);
    }

    public static RVRelativeLayout newRelativeAfterText(int id, Map map, RVTextView view, StyleRemoteViews tree, int newId) {
        map.put(id, view);
        return new RVRelativeLayout(tree, newId);
    }

    public static RVRelativeLayout newRelativeAfterImage(int id, Map map, RVImageView view, StyleRemoteViews tree, int newId) {
        map.put(id, view);
        return new RVRelativeLayout(tree, newId);
    }

    /**
     * Makes the text view for newId and registers it itself under id.
     */
    public static RVTextView newText(StyleRemoteViews tree, int newId, Map map, int id) {
        // Because the view is built before it is stored, the returned object and the map entry are
        // the same view, unlike the chain helpers, which store their argument.
        RVTextView view = new RVTextView(tree, newId);
        map.put(id, view);
        return view;
    }

    /**
     * Ends a chain: registers the top layout, then puts the rounded background alone into bgLayout.
     */
    public static void attachTopLayout(int id, Map map, RVView topLayout, RVView bgLayout, RemoteViews background) {
        // Stores the final layout of the chain, which no chain helper registers, since each one
        // stores only the view passed to it.
        map.put(id, topLayout);
        // Clearing first means repeated builds leave a single background child instead of adding
        // another each time.
        bgLayout.removeAllViews();
        bgLayout.addView(background);
    }

    public static void throwIoWithInt(int value, String prefix) throws IOException {
        // Example: prefix "bad length " and 12 give the message "bad length 12"; the int is
        // appended in decimal with no separator.
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // The raw HashMap boxes both ints to Integer; if firstKey equals secondKey, secondValue
        // overwrites firstValue.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void throwIoWithValue(Object value, String prefix) throws IOException {
        // StringBuilder.append(Object) writes "null" for a null value, so the throw still carries
        // a message.
        throw new IOException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIo(String message) throws IOException {
        throw new IOException(message);
    }

    public static void throwIllegalArgumentWithRange(String prefix, int first, int second, Object separator) {
        // Example: prefix "index ", 3, separator " > " and 2 yield "index 3 > 2"; the separator
        // goes between the two ints.
        String message = new StringBuilder(prefix).append(first).append(separator).append(second).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentPair(String prefix, Object first, Object second) {
        // The two values are joined to the prefix with nothing between them, so any spacing must
        // already be in the arguments.
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwRuntimeWithValue(String prefix, Object value, Throwable cause) {
        String message = new StringBuilder(prefix).append(value).toString();
        // The cause is kept as getCause(), so its stack trace appears under the new exception.
        throw new RuntimeException(message, cause);
    }

    public static void throwRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void rethrowRuntime(Throwable cause) {
        // With this constructor the message is cause.toString(), or null when cause is null.
        throw new RuntimeException(cause);
    }

    public static void throwIllegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIoAppended(Object value, String prefix) throws IOException {
        // Builds the same message as throwIoWithValue.
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    public static void throwIllegalArgumentQuoted(Object value, String prefix) {
        // Only a closing quote is appended: prefix Unknown key " and value id give Unknown key
        // "id", so an opening quote, if wanted, has to be in the prefix.
        String message = new StringBuilder(prefix).append(value).append('"').toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public void onClick(CommAlertDialog dialog, View v) {
        // Every kind dismisses through KaoGongTip4Feature (the app builds only kind 29).
        switch (this.kind) {
            default:
                // Both the dialog and the clicked view are forwarded unchanged; nothing runs after
                // the dismissal.
                KaoGongTip4Feature.dismissDialog(dialog, v);
                return;
        }
    }
}
