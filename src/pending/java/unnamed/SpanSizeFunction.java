/*
 * One Kotlin Function1 class serves three callers. The stored byte picks which span-size helper to
 * call with the saved receiver, the saved position and the Integer passed to invoke.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverPreviewOffsets;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoriteFragmentAdapter;
import com.example.raccoon.dialogwidget.app.activity.search.SearchWidgetAdapter;

import kotlin.jvm.functions.Function1;

public final class SpanSizeFunction implements kotlin.jvm.functions.Function1 {
    public final byte $arity;
    public final Object receiver;
    public final int position;

    public SpanSizeFunction(Object r, int p, byte a) {
        this.$arity = a;
        this.receiver = r;
        this.position = p;
    }

    @Override
    public final Object invoke(Object value) {
        byte r = this.$arity;
        int index = this.position;
        Object target = this.receiver;
        int result;
        // Tag 0 treats the receiver as a Function1 for DiscoverPreviewOffsets.itemSpanOr, tag 1
        // expects a FavoriteFragmentAdapter, and any other tag uses SearchWidgetAdapter; a
        // receiver that does not match its tag makes the cast throw ClassCastException.
        switch (r) {
            case 0:
                kotlin.jvm.functions.Function1 function = (Function1) target;
                result = DiscoverPreviewOffsets.itemSpanOr(index, (Integer) value, function);
                break;
            case 1:
                result = FavoriteFragmentAdapter.getSpanAt((FavoriteFragmentAdapter) target, index, (Integer) value);
                break;
            default:
                result = SearchWidgetAdapter.spanSizeAt((SearchWidgetAdapter) target, index, (Integer) value);
        }

        // The int result is boxed to an Integer to meet the Function1 contract.
        return result;
    }
}
