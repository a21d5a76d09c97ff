/*
 * Routes UI callbacks from a dialog button, an app picker's result and plain view clicks, choosing
 * behaviour from a byte type code fixed at construction. Alongside sit static helpers that build
 * strings with StringBuilder, throw common exceptions, log errors through Log.e, or return a
 * sequence's length or iterator. The dialog-button path forwards type 12 to TestActivity. The
 * view-click path edits or hands off the picker's shared selectedApps list, so it relies on the
 * picker passed to the two-argument constructor.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.io.FileNotFoundException;
import java.io.InvalidObjectException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class ClickDispatcher implements
        CommAlertDialog.OnButtonClickListener,
        AppPickerDialog.AppSelectListener,
        View.OnClickListener {

    /**
     * Selects the branch in the two onClick methods.
     */
    public final byte type;

    /**
     * The app picker's buttons: null for the other callbacks.
     */
    public final AppPickerDialog picker;

    /**
     * Leaves picker null, so instances built here suit the dialog-button and app-selected
     * callbacks, not onClick(View).
     */
    public ClickDispatcher(byte type) {
        this.type = type;
        this.picker = null;
    }

    public ClickDispatcher(AppPickerDialog picker, byte type) {
        this.type = type;
        this.picker = picker;
    }

    public static int lengthOf(CharSequence sequence, Function1 function) {
        // Calling getClass() on a null reference throws NullPointerException, so these two calls
        // fail fast when either argument is null.
        sequence.getClass();
        function.getClass();
        return sequence.length();
    }

    public static int combineHash(String s, int offset, int multiplier) {
        // Overflow wraps silently in int arithmetic; for example, a string whose hashCode is 10
        // with offset 2 and multiplier 31 gives (10 + 2) * 31 = 372.
        return (s.hashCode() + offset) * multiplier;
    }

    public static Object applyToChar(CharSequence sequence, int index, Function1 function) {
        return function.invoke(sequence.charAt(index));
    }

    public static String appendInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendClass(Class clazz, String prefix) {
        return new StringBuilder(prefix).append(clazz).toString();
    }

    public static String appendStringAndChar(StringBuilder builder, String s, char c) {
        builder.append(s);
        builder.append(c);
        return builder.toString();
    }

    public static StringBuilder buildWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static Iterator sequenceIterator(Sequence sequence, Function1 function) {
        sequence.getClass();
        function.getClass();
        return sequence.iterator();
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwInvalidObject(int value, String prefix) throws InvalidObjectException {
        // The message is prefix, value, then a period: prefix "bad id " and value 7 yield "bad id
        // 7.".
        throw new InvalidObjectException(new StringBuilder(prefix).append(value).append('.').toString());
    }

    public static void setEmptyClickListener(RVView layout) {
        // Passes a fresh Intent with no action or extras as the click payload.
        layout.setOnClickListener(new Intent());
    }

    public static void logException(Exception e, String message, String tag) {
        Log.e(tag, new StringBuilder(message).append(e).toString());
    }

    public static void throwFileNotFound(Object o, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(prefix).append(o).toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void logThrowable(String message, String tag, Throwable e) {
        Log.e(tag, new StringBuilder(message).append(e).toString());
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View view) {
        // Only type 12 (the test screen's image dialog) is built as a button listener.
        switch (type) {
            case 12:
                TestActivity.onImageDialogCloseClick(commAlertDialog, view);
                break;
        }
    }

    /**
     * The app picker's buttons: type 0 clears the selection, any other type hands it to the
     * picker's listener.
     */
    @Override
    public void onClick(View view) {
        if (type == 0) {
            // Clears the picker's list in place, so the adapter, which is notified next only when
            // present, redraws with nothing selected.
            picker.selectedApps.clear();
            if (picker.adapter != null) {
                picker.adapter.notifyDataSetChanged();
            }
        } else if (picker.listener != null) {
            // Passes the picker's own selectedApps list, so later changes to that list are visible
            // to the listener.
            picker.listener.onSelected(picker, picker.selectedApps);
        }
    }

    @Override
    public void onSelected(
            AppPickerDialog appPickerDialog, ArrayList arrayList) {
        // Ignores type and always forwards to TestActivity.
        TestActivity.onAppsPicked(appPickerDialog, arrayList);
    }

}
