/*
 * Handles the design screen's popup closing. It stops the given animator if that animator is still
 * running, then starts a 330 ms animation from 0.5 to 1.0 whose updates go to an ActivityListener
 * for the activity.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.PopupWindow;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;

/**
 * The constructor fixes the type: the activity constructor sets 1 (the design screen's popup).
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final byte type;
    public final Object target;
    public final ValueAnimator animator;

    public PopupDismissListener(WidgetDesignActivity activity, ValueAnimator valueAnimator) {
        type = 1;
        target = activity;
        animator = valueAnimator;
    }

    @Override
    public final void onDismiss() {
        // Every type value takes the default branch, so the constructor's type of 1 changes
        // nothing here.
        switch (type) {
            default:
                WidgetDesignActivity activity = (WidgetDesignActivity) target;
                activity.getClass();
                if (animator.isRunning())
                    animator.cancel();

                ValueAnimator restoreAnimator = ValueAnimator.ofFloat(0.5f, 1.0f);
                restoreAnimator.setDuration(330L);
                restoreAnimator.addUpdateListener(new ActivityListener(activity, (byte) 1));
                restoreAnimator.start();
                break;
        }
    }
}
