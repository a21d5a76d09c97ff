/*
 * Base class bound to one view that holds a pending BackEventCompat, a shared path interpolator
 * and three durations resolved once from the view's theme at construction.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.activity.BackEventCompat;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.motion.MotionUtils;

public abstract class BackHelper<V extends View> {
    public BackEventCompat backEvent;
    public final int durationMedium;
    public final int durationShort2;
    public final int durationShort3;
    public final PathInterpolator interpolator;
    public final V view;

    public BackHelper(V v) {
        this.view = v;
        Context context = v.getContext();
        this.interpolator = new PathInterpolator(0.1f, 0.1f, 0.0f, 1.0f);
        // Each duration falls back to the given milliseconds (300, 150 and 100) when the theme
        // does not define the attribute.
        this.durationMedium = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationMedium2, 300);
        this.durationShort3 = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort3, 150);
        this.durationShort2 = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort2, 100);
    }

    // Returns the pending back event and clears it
    public final BackEventCompat takeBackEvent() {
        // A missing event only logs a warning, and the method still returns null, so callers must
        // handle a null result.
        if (this.backEvent == null) {
            Log.w("MaterialBackHelper", "Must call startBackProgress() and updateBackProgress() before cancelBackProgress()");
        }
        BackEventCompat pendingEvent = this.backEvent;
        // Clearing the field means a second call returns null until a new event is stored.
        this.backEvent = null;
        return pendingEvent;
    }
}
