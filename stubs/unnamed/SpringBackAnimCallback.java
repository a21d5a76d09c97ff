// Stand-in for a piece of EasyWindow (com.hjq.window, by getActivity; JitPack only, no registry here
// serves it) that the shrinker folded into package unnamed: SpringBackWindowDraggableRule's
// OnSpringBackAnimCallback.
package unnamed;

import android.animation.Animator;

public interface SpringBackAnimCallback {
    void onSpringBackAnimationStart(EasyWindow<?> easyWindow, Animator animation);

    void onSpringBackAnimationEnd(EasyWindow<?> easyWindow, Animator animation);
}
