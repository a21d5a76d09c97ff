/*
 * Wraps a callback as a Function0 whose invoke() hands it to one of four invokeWithNull helpers in
 * the app-union repository, picked by a byte set at construction. The chosen helper's return value
 * is passed back as the result.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.appunion.AppUnionRepository;
import com.example.raccoon.dialogwidget.app.appunion.AppUnionRepository$fetchRecommend$1;
import com.example.raccoon.dialogwidget.app.appunion.AppUnionRepository$loadDetail$1;
import com.example.raccoon.dialogwidget.app.appunion.AppUnionRepository$loadInfo$2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RepositoryCallDispatcher implements Function0<Object> {
    public final Function1 callback;
    /**
     * Chooses which invokeWithNull helper gets the callback: 0 for the repository, 1 for
     * fetchRecommend, 2 for loadDetail, anything else for loadInfo. Nothing runs until invoke().
     */
    public final byte kind;

    public RepositoryCallDispatcher(Function1 callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The callback is passed through as given; invoke() adds no argument of its own
                // and keeps nothing between calls.
                return AppUnionRepository.invokeWithNull(this.callback);
            case 1:
                return AppUnionRepository$fetchRecommend$1.invokeWithNull(this.callback);
            case 2:
                return AppUnionRepository$loadDetail$1.invokeWithNull(this.callback);
            // Kinds 3 and up, and every negative byte, reach loadInfo here.
            default:
                return AppUnionRepository$loadInfo$2.invokeWithNull(this.callback);
        }
    }
}
