/*
 * Removes a behavior's touch-exploration listener from the accessibility manager when the watched
 * view leaves its window. Attaching to a window does nothing.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class HideBehaviorAttachListener implements View.OnAttachStateChangeListener {
    public final HideViewOnScrollBehavior behavior;

    public HideBehaviorAttachListener(HideViewOnScrollBehavior behavior) {
        this.behavior = behavior;
    }

    public void onViewAttachedToWindow(View view) {
    }

    /**
     * The listener is removed and Ϗ cleared only when both Ϗ and Ϳ are set. If Ϳ is null, Ϗ keeps
     * its value.
     */
    public void onViewDetachedFromWindow(View view) {
        AccessibilityManager.TouchExplorationStateChangeListener touchExplorationStateChangeListener = this.behavior.Ϗ;
        if (touchExplorationStateChangeListener != null) {
            AccessibilityManager accessibilityManager = this.behavior.Ϳ;
            if (accessibilityManager != null) {
                accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener);
                // Clearing Ϗ makes any later detach a no-op.
                this.behavior.Ϗ = null;
            }
        }
    }
}
