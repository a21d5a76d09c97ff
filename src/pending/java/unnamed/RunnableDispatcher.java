/*
 * Lets a Function0 be posted as a Runnable: run() hands the stored callback to an app-union helper
 * chosen by the kind, and returns nothing itself.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.appunion.AppUnionIconLoader;
import com.example.raccoon.dialogwidget.app.appunion.AppUnionRepository;

import kotlin.jvm.functions.Function0;

public final class RunnableDispatcher implements Runnable {
    public final Function0 callback;
    /**
     * Kinds 0 and 1 go to AppUnionIconLoader and AppUnionRepository. The same callback is passed
     * in each case.
     */
    public final byte kind;

    public RunnableDispatcher(Function0 callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppUnionIconLoader.invokeCallback(this.callback);
                return;
            case 1:
            // Every kind other than 0, negative bytes included, takes the repository branch.
            default:
                AppUnionRepository.invokeBlock(this.callback);
                return;
        }
    }
}
