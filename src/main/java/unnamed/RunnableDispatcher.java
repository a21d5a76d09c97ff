package unnamed;

import androidx.core.view.ViewKt;

import com.example.raccoon.dialogwidget.app.appunion.AppUnionIconLoader;
import com.example.raccoon.dialogwidget.app.appunion.AppUnionRepository;

import kotlin.jvm.functions.Function0;

public final class RunnableDispatcher implements Runnable {
    public final Function0 callback;
    /**
     * Kinds 0 and 1 go to AppUnionIconLoader and AppUnionRepository; every other value falls to
     * ViewKt. The same callback is passed in each case.
     */
    public final byte kind;

    public RunnableDispatcher(Function0 function0, byte b) {
        this.kind = b;
        this.callback = function0;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppUnionIconLoader.invokeCallback(this.callback);
                return;
            case 1:
                AppUnionRepository.invokeBlock(this.callback);
                return;
            default:
                ViewKt.Ͱ(this.callback);
                return;
        }
    }
}
