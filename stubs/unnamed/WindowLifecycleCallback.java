// Stand-in for a piece of EasyWindow (com.hjq.window, by getActivity; JitPack only, no registry here
// serves it) that the shrinker folded into package unnamed: OnWindowLifecycleCallback.
package unnamed;

public interface WindowLifecycleCallback {
    void onWindowShow(EasyWindow<?> easyWindow);

    /** The window's size or place changed while it shows. */
    void onWindowUpdate(EasyWindow<?> easyWindow);

    void onWindowVisibilityChanged(EasyWindow<?> easyWindow, int visibility);

    /** The window was taken off the screen. */
    void onWindowCancel(EasyWindow<?> easyWindow);

    /** The window was let go for good. */
    void onWindowRecycle(EasyWindow<?> easyWindow);
}
