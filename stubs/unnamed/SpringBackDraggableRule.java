// Stand-in for a piece of EasyWindow (com.hjq.window, by getActivity; JitPack only, no registry here
// serves it) that the shrinker folded into package unnamed: SpringBackWindowDraggableRule: after
// a drag the window springs back to the nearest screen edge.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.WindowManager;

public class SpringBackDraggableRule extends MovingDragRule {
    /** 0 springs to the left or right edge, 1 to the top or bottom edge. */
    private final int orientation;
    private boolean allowMoveToScreenSafeArea = true;
    private SpringBackAnimCallback springBackAnimCallback;

    public SpringBackDraggableRule(int orientation) {
        this.orientation = orientation;
    }

    /** With false the window stays clear of the status bar at the top of the screen. */
    public void setAllowMoveToScreenSafeArea(boolean allow) {
        allowMoveToScreenSafeArea = allow;
    }

    public void setOnSpringBackAnimCallback(SpringBackAnimCallback callback) {
        springBackAnimCallback = callback;
    }

    @Override
    void onDragEnd(EasyWindow<?> easyWindow) {
        WindowManager.LayoutParams params = easyWindow.getWindowParams();
        int width = easyWindow.getWindowViewWidth();
        int height = easyWindow.getWindowViewHeight();
        int top = 0;
        if (!allowMoveToScreenSafeArea) {
            Resources res = easyWindow.getContext().getResources();
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            top = id == 0 ? 0 : res.getDimensionPixelSize(id);
        }
        int fromX = params.x;
        int fromY = params.y;
        int toX = Math.max(0, Math.min(fromX, getScreenWidth() - width));
        int toY = Math.max(top, Math.min(fromY, getScreenHeight() - height));
        if (orientation == 0) {
            toX = fromX + width / 2 < getScreenWidth() / 2 ? 0 : Math.max(0, getScreenWidth() - width);
        } else {
            toY = fromY + height / 2 < getScreenHeight() / 2 ? top : Math.max(top, getScreenHeight() - height);
        }
        int endX = toX;
        int endY = toY;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            updateLocation(Math.round(fromX + (endX - fromX) * f), Math.round(fromY + (endY - fromY) * f));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (springBackAnimCallback != null) {
                    springBackAnimCallback.onSpringBackAnimationStart(easyWindow, animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (springBackAnimCallback != null) {
                    springBackAnimCallback.onSpringBackAnimationEnd(easyWindow, animation);
                }
            }
        });
        animator.start();
    }
}
