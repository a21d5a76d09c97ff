/*
 * Forwards every touch on its view, along with one shared PointF, to
 * FlipClockActivity.handleTouch.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.flipclock.FlipClockActivity;

public final class FlipClockTouchListener implements View.OnTouchListener {
    public final FlipClockActivity activity;
    public final PointF touchPoint;

    public FlipClockTouchListener(FlipClockActivity flipClockActivity, PointF pointF) {
        this.activity = flipClockActivity;
        this.touchPoint = pointF;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = FlipClockActivity.DEFAULT_VALUE;
        this.activity.handleTouch(this.touchPoint, motionEvent);
        // Returning true claims the event, so later MOVE and UP events of the gesture also arrive
        // here.
        return true;
    }
}
