/*
 * On each frame, blends the layout's ԕ color with the tint's default color by the animated
 * fraction and tints the given ShapeFillDrawable with the result. The layout's own Ԗ drawable gets
 * the same color only when its stored ԗ color equals the color this listener was built with. The
 * listeners in Ӻ are then called if the drawable's state has a target, and those in ӻ receive the
 * raw fraction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class AppBarColorAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final Integer color;
    public final ShapeFillDrawable drawable;
    public final AppBarLayout layout;
    public final ColorStateList tint;

    public AppBarColorAnimListener(AppBarLayout appBarLayout, ColorStateList tint, ShapeFillDrawable shapeDrawable, Integer color) {
        this.layout = appBarLayout;
        this.tint = tint;
        this.drawable = shapeDrawable;
        this.color = color;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = AppBarLayout.Ԟ;
        AppBarLayout appBarLayout = this.layout;
        AbstractCollection abstractCollection = appBarLayout.ӻ;
        ArrayList arrayList = appBarLayout.Ӻ;
        float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        int iBlend = ColorBlender.blend(fFloatValue, appBarLayout.ԕ, this.tint.getDefaultColor());
        ColorStateList listValueOf = ColorStateList.valueOf(iBlend);
        ShapeFillDrawable shapeDrawable = this.drawable;
        shapeDrawable.setTint(listValueOf);
        if (appBarLayout.Ԗ != null) {
            Integer storedColor = appBarLayout.ԗ;
            // Equality is by value, and a null stored color never matches, so a layout holding a
            // different color keeps its own tint.
            if (storedColor != null && storedColor.equals(this.color)) {
                appBarLayout.Ԗ.setTint(iBlend);
            }
        }
        if (!arrayList.isEmpty()) {
            int size = arrayList.size();
            int index = 0;
            while (index < size) {
                Object obj = arrayList.get(index);
                index++;
                AppBarLayout.u3e2 listener = (AppBarLayout.u3e2) obj;
                // The check is repeated for each listener; with no target, none of them is called.
                if (shapeDrawable.state.target != null) {
                    listener.Ͱ();
                }
            }
        }
        if (!abstractCollection.isEmpty()) {
            Iterator it = abstractCollection.iterator();
            while (it.hasNext()) {
                ((AppBarLayout.u3e4) it.next()).Ͱ(fFloatValue);
            }
        }
    }
}
