/*
 * Animator update listener whose byte mode picks one of three effects. Mode 0 sets the animated
 * float as the fill progress of the given ShapeFillDrawable, and of the app bar's Ԗ drawable when
 * that is one too. It then calls the listeners in Ӻ, and those in ӻ with the value divided by Ԙ.
 * Mode 1 may redraw a spinner drawable. The default sets the right edge of the stored Rect from an
 * animated int and applies the Rect through setClipBounds.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppBarAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte mode;
    public final Object target;
    public final Object extra;

    public AppBarAnimListener(Object target, Object extra, byte mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte mode = this.mode;
        Object extra = this.extra;
        Object targetView = this.target;
        switch (mode) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) targetView;
                ShapeFillDrawable shapeDrawable = (ShapeFillDrawable) extra;
                int i = AppBarLayout.Ԟ;
                // The animator must produce Float values here, as ValueAnimator.ofFloat does, or
                // the cast fails.
                float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                shapeDrawable.setProgress(fFloatValue);
                Drawable drawable = appBarLayout.Ԗ;
                if (drawable instanceof ShapeFillDrawable) {
                    ((ShapeFillDrawable) drawable).setProgress(fFloatValue);
                }
                ArrayList arrayList = appBarLayout.Ӻ;
                // The size is read once before the loop, so listeners added during the calls are
                // not reached this frame.
                int size = arrayList.size();
                int index = 0;
                while (index < size) {
                    Object obj = arrayList.get(index);
                    index++;
                    ((AppBarLayout.u3e2) obj).Ͱ();
                }
                Iterator it = appBarLayout.ӻ.iterator();
                while (it.hasNext()) {
                    ((AppBarLayout.u3e4) it.next()).Ͱ(fFloatValue / appBarLayout.Ԙ);
                }
                break;
            case 1:
                Drawable spinnerDrawable = (SpinnerDrawable) targetView;
                IndicatorSpec indicatorSpec = (IndicatorSpec) extra;
                // Invalidation happens only when the spec is active, its count is nonzero and the
                // drawable is visible.
                if (indicatorSpec.isActive(true) && indicatorSpec.count != 0 && spinnerDrawable.isVisible()) {
                    spinnerDrawable.invalidateSelf();
                }
                break;
            default:
                com.google.android.material.search.u3cf.u376 searchTransition = (com.google.android.material.search.u3cf.u376) targetView;
                ((Rect) extra).right = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                searchTransition.this$0.Ϥ.setClipBounds((Rect) extra);
                break;
        }
    }
}
