/*
 * Besides the kind-driven button listener, the class holds static helpers used by builders
 * elsewhere. Each RV helper stores one given view in the map under the given key and returns a new
 * remote-view wrapper for viewId. The other helpers read from or write to a JsonStore, or register
 * page fragment classes. The insets listener turns the chosen inset edges into top and bottom
 * padding.
 */
package unnamed;

import android.view.View;


import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;
import java.util.Iterator;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.functions.Function1;
import retrofit2.Response;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * One handler covers several dialog cancel buttons plus an insets listener and the nick reply
 * mapper. The kind code picks the button action.
 */
public final class DialogActionHandler implements CommAlertDialog.OnButtonClickListener, OnApplyWindowInsetsListener, Function<Response<BaseResp>, BaseResp> {
    /**
     * Only onClick reads this. apply and the insets listener behave the same whatever the kind.
     */
    public final byte kind;

    public DialogActionHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Two different type masks feed the two edges, so top and bottom padding can come from
        // different inset sets. Left and right padding are kept as they were.
        Insets bottomEdges = insets.getInsets(2);
        Insets topEdges = insets.getInsets(519);
        view.setPadding(view.getPaddingLeft(), topEdges.top, view.getPaddingRight(), bottomEdges.bottom);
        // CONSUMED is returned instead of the incoming insets.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Kind 22: the nick update reply. A failed request or a code other than 0 fails the stream
     * with the message, so onNext only sees a success.
     */
    @Override
    public BaseResp apply(Response<BaseResp> response) {
        // Retrofit's body() is null for a non-2xx reply, so in that case the HTTP status message
        // becomes the error text.
        BaseResp resp = response.body();
        if (resp == null) {
            throw new IllegalStateException(response.message());
        }
        if (resp.getCode() != 0) {
            throw new IllegalStateException(resp.getMsg());
        }
        return resp;
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View view) {
        // Kind 4 and any unlisted kind only dismiss.
        switch (kind) {
            case 4:
                int pickMode = WidgetChooseFragment.PICK_MODE;
                commAlertDialog.dismiss();
                return;
            default:
                commAlertDialog.dismiss();
                return;
        }
    }

    /**
     * HashMap.put replaces any view already stored under num. The stored view and the returned
     * view are different objects, so each call records one view and hands back the next.
     */
    public static RVImageView newImageView(HashMap hashMap, Integer num, RVImageView rVImageView, StyleRemoteViews styleRemoteViews, int viewId) {
        hashMap.put(num, rVImageView);
        return new RVImageView(styleRemoteViews, viewId);
    }

    /**
     * Same pattern: stores a relative layout and returns a new image view.
     */
    public static RVImageView newImageViewInLayout(HashMap hashMap, Integer num, RVRelativeLayout rVRelativeLayout, StyleRemoteViews styleRemoteViews, int viewId) {
        hashMap.put(num, rVRelativeLayout);
        return new RVImageView(styleRemoteViews, viewId);
    }

    /**
     * Same pattern: stores an image view and returns a new text view.
     */
    public static RVTextView newTextView(HashMap hashMap, Integer num, RVImageView rVImageView, StyleRemoteViews styleRemoteViews, int viewId) {
        hashMap.put(num, rVImageView);
        return new RVTextView(styleRemoteViews, viewId);
    }

    /**
     * Same pattern: stores a text view and returns a new frame layout.
     */
    public static RVFrameLayout newFrameLayout(HashMap hashMap, Integer num, RVTextView rVTextView, StyleRemoteViews styleRemoteViews, int viewId) {
        hashMap.put(num, rVTextView);
        return new RVFrameLayout(styleRemoteViews, viewId);
    }

    /**
     * Same pattern: stores a relative layout and returns a new relative layout for viewId.
     */
    public static RVRelativeLayout newRelativeLayout(HashMap hashMap, Integer num, RVRelativeLayout rVRelativeLayout, StyleRemoteViews styleRemoteViews, int viewId) {
        hashMap.put(num, rVRelativeLayout);
        return new RVRelativeLayout(styleRemoteViews, viewId);
    }

    /**
     * The value stored for key at index is read as cls and cast. getClass() throws
     * NullPointerException if the store returns null, so a missing value fails here and not later
     * at the caller.
     */
    public static <T> T createInstance(int index, JsonStore store, String key, Class<T> cls) {
        Object typed = store.getTyped(index, cls, key);
        typed.getClass();
        return (T) typed;
    }

    /**
     * getClass() null-checks both arguments before the iterable's own iterator is returned.
     */
    public static Iterator iteratorOf(Iterable iterable, Function1 function1) {
        iterable.getClass();
        function1.getClass();
        return iterable.iterator();
    }

    /**
     * The four classes are added in argument order, and build is called only after all four are
     * added.
     */
    public static void registerTypes(DefaultDesignFragment.PageBuilder builder, Class cls, Class cls2, Class cls3, Class cls4) {
        builder.addFragmentClass(cls);
        builder.addFragmentClass(cls2);
        builder.addFragmentClass(cls3);
        builder.addFragmentClass(cls4);
        builder.build();
    }

    /**
     * getClass() makes a null store throw before put is tried.
     */
    public static void putInt(String key, int value, JsonStore store) {
        store.getClass();
        store.put(key, value);
    }
}
