package unnamed;

/**
 * Registered in RotationManager.callbacks; told the new Surface.ROTATION_* value.
 */
public interface RotationCallback {
    void call(int rotation);
}
