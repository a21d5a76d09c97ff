/*
 * ImageView that forwards its own animation start and end events to an optional AnimationListener,
 * and recolors a ShapeDrawable background in place instead of replacing the background.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public final class ListenableImageView extends ImageView {

    @Nullable
    public Animation.AnimationListener animationListener;

    @Override // android.widget.ImageView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override // android.view.View
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        // Runs after the base class has handled the event and passes the current animation, which
        // getAnimation returns as null when none is set.
        if (this.animationListener != null) {
            this.animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override // android.view.View
    public final void onAnimationStart() {
        super.onAnimationStart();
        if (this.animationListener != null) {
            this.animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override // android.view.View
    public final void setBackgroundColor(int color) {
        // Backgrounds of any other type are left unchanged, because super.setBackgroundColor is
        // never called.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    public ListenableImageView(Context context) {
        super(context);
    }
}
