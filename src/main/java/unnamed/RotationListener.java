package unnamed;

import com.dalsatec.core.BaseApplication;

/**
 * Handed to RaccoonComm.listenerDevicesRotation. A change is posted to the main thread, where
 * DispatchRunnable type 3 stores it in the manager and tells the manager's callbacks.
 */
public final class RotationListener {
    public final RotationManager manager;

    public RotationListener(RotationManager manager) {
        this.manager = manager;
    }

    public void onRotationChanged(int rotation) {
        BaseApplication.postMain(new DispatchRunnable(this, rotation, (byte) 3));
    }
}
