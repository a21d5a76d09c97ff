package unnamed;

import android.animation.ValueAnimator;
import android.widget.PopupWindow;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;

/**
 * The constructor fixes the type: the fragment constructor sets 0 and the activity constructor
 * sets 1.
 */
public final class DismissListener2 implements PopupWindow.OnDismissListener {
    public final byte type;
    public final Object target;
    public final ValueAnimator animator;

    public DismissListener2(WidgetDesignActivity activity, ValueAnimator valueAnimator) {
        type = 1;
        target = activity;
        animator = valueAnimator;
    }

    public DismissListener2(ValueAnimator animator, DiscoverFragment fragment) {
        type = 0;
        this.animator = animator;
        target = fragment;
    }

    @Override
    public final void onDismiss() {
        switch (type) {
            case 0:
                DiscoverFragment.fadeInPopup(animator, (DiscoverFragment) target);
                break;
            default:
                WidgetDesignActivity activity = (WidgetDesignActivity) target;
                // This throws NullPointerException if the activity is null, before any animator is
                // touched.
                activity.getClass();
                // The running animator is cancelled first so it cannot keep writing values while
                // the restore runs.
                if (animator.isRunning())
                    animator.cancel();

                // Animates from 0.5 back to 1.0 over 330 ms and passes each frame to
                // ActivityListener with type 1.
                ValueAnimator restoreAnimator = ValueAnimator.ofFloat(0.5f, 1.0f);
                restoreAnimator.setDuration(330L);
                restoreAnimator.addUpdateListener(new ActivityListener(activity, (byte) 1));
                restoreAnimator.start();
                break;
        }
    }
}
