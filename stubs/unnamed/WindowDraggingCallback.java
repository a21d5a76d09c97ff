// Stand-in for a piece of EasyWindow (com.hjq.window, by getActivity; JitPack only, no registry here
// serves it) that the shrinker folded into package unnamed: OnWindowDraggingCallback.
package unnamed;

public interface WindowDraggingCallback {
    void onWindowDraggingStart(EasyWindow<?> easyWindow);

    void onWindowDraggingRunning(EasyWindow<?> easyWindow);

    void onWindowDraggingStop(EasyWindow<?> easyWindow);
}
