// Stand-in for a piece of EasyWindow (com.hjq.window, by getActivity; JitPack only, no registry here
// serves it) that the shrinker folded into package unnamed: OnWindowScreenRotationCallback.
package unnamed;

public interface ScreenRotationCallback {
    void onWindowScreenRotationBefore(EasyWindow<?> easyWindow, int screenOrientation);

    void onWindowScreenRotationAfter(EasyWindow<?> easyWindow, int screenOrientation);
}
