// Stand-in for a library callback interface that the shrinker merged into DeviceUtils; its real name
// is lost. Only DeviceUtils implements it (with no-op bodies) and nothing in the app calls it.
package unnamed;

public interface ListenerC {
    void onRelease();

    void onReset();
}
