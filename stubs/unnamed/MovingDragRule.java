// Stand-in for a piece of EasyWindow (com.hjq.window, by getActivity; JitPack only, no registry here
// serves it) that the shrinker folded into package unnamed: MovingWindowDraggableRule, which lets
// the user drag the window anywhere on the screen.
package unnamed;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class MovingDragRule {
    EasyWindow<?> window;
    private WindowDraggingCallback draggingCallback;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean dragging;

    /** Whether a finger that went from (downX, downY) to (upX, upY) moved rather than tapped. */
    public boolean isFingerMove(float downX, float upX, float downY, float upY) {
        return Math.abs(downX - upX) >= 1 || Math.abs(downY - upY) >= 1;
    }

    /** Whether the window keeps its relative place on the screen when the screen turns. */
    public boolean isFollowScreenRotationChanges() {
        return false;
    }

    /** Moves the window with the finger; returns whether the touch is a drag, not a tap. */
    public boolean onDragWindow(EasyWindow<?> easyWindow, ViewGroup rootLayout, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = easyWindow.getWindowParams().x;
                startY = easyWindow.getWindowParams().y;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isFingerMove(downX, event.getRawX(), downY, event.getRawY())) {
                    dragging = true;
                    if (draggingCallback != null) {
                        draggingCallback.onWindowDraggingStart(easyWindow);
                    }
                }
                if (dragging) {
                    updateLocation(startX + Math.round(event.getRawX() - downX), startY + Math.round(event.getRawY() - downY));
                    if (draggingCallback != null) {
                        draggingCallback.onWindowDraggingRunning(easyWindow);
                    }
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                if (wasDragging) {
                    if (draggingCallback != null) {
                        draggingCallback.onWindowDraggingStop(easyWindow);
                    }
                    onDragEnd(easyWindow);
                }
                return wasDragging;
            default:
                return dragging;
        }
    }

    /** Called once a drag is over, with the window where the finger left it. */
    void onDragEnd(EasyWindow<?> easyWindow) {
        // A plain moving rule leaves the window where it was dropped.
    }

    public void setOnWindowDraggingCallback(WindowDraggingCallback callback) {
        draggingCallback = callback;
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    private DisplayMetrics metrics() {
        return window.getContext().getResources().getDisplayMetrics();
    }

    /** Puts the window's top left corner at (x, y) on the screen. */
    public void updateLocation(int x, int y) {
        window.setWindowLocation(x, y);
    }
}
