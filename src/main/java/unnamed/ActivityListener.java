package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dims the activity window behind a popup menu: kind 0 while it opens, kind 1 while it closes.
 * Each frame's animated value becomes the window alpha.
 */
public final class ActivityListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Activity activity;

    public ActivityListener(Activity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = (Float) animation.getAnimatedValue();
        window.setAttributes(attributes);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
