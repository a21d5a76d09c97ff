/*
 * Forwards each lifecycle event it observes to AppUnionEntryController, passing the stored target
 * along with the owner and the event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.example.raccoon.dialogwidget.app.appunion.AppUnionEntryController;

public final class LifecycleDispatcher implements LifecycleEventObserver {
    /**
     * Kind 0 forwards to AppUnionEntryController. A target of the wrong type fails the cast on the
     * first event.
     */
    public final byte kind;
    public final Object target;

    public LifecycleDispatcher(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
            // Every other kind shares the kind 0 branch, so the value of kind never changes which
            // method is called.
            default:
                AppUnionEntryController.onLifecycleEvent((AppUnionEntryController) this.target, lifecycleOwner, event);
                return;
        }
    }
}
