/*
 * Moves a TabLayout's selection indicator between two tabs as the swipe offset goes from 0 to 1.
 * Mode 0 moves the left and right edges along sine and one-minus-cosine curves. Any other mode
 * keeps the indicator at one tab's width and fades its alpha. Top and bottom stay as the
 * drawable's current bounds.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimator extends TabIndicatorInterpolator {
    public final byte mode;

    public TabIndicatorAnimator(byte mode) {
        this.mode = mode;
    }

    @Override // com.google.android.material.tabs.TabIndicatorInterpolator
    public final void updateIndicatorForOffset(@NonNull TabLayout tabLayout, View startView, View endView, float offset, @NonNull Drawable drawable) {
        int mode = this.mode;
        if (mode == 0) {
            // The two edges move at different rates, so the indicator stretches while it travels.
            RectF startBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startView);
            RectF endBounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endView);
            float leftFraction;
            float rightFraction;
            // The edge nearer the destination leads: when moving right, the right edge uses sin
            // and the left uses 1 - cos. At offset 0.5 the angle is π/4, so the right edge has
            // gone about 0.707 of the way and the left only 0.293, and both fractions reach 1 at
            // offset 1.
            if (startBounds.left < endBounds.left) {
                double angle = (offset * 3.141592653589793d) / 2.0d;
                leftFraction = (float) (1.0d - Math.cos(angle));
                rightFraction = (float) Math.sin(angle);
            } else {
                // When moving left, or when both tabs share a left edge, the two curves swap
                // edges.
                double angle = (offset * 3.141592653589793d) / 2.0d;
                leftFraction = (float) Math.sin(angle);
                rightFraction = (float) (1.0d - Math.cos(angle));
            }
            // Each edge gets its own fraction along with its start and end tab coordinates, and
            // the float bounds are truncated to int.
            drawable.setBounds(MotionEasing.lerp(leftFraction, (int) startBounds.left, (int) endBounds.left), drawable.getBounds().top, MotionEasing.lerp(rightFraction, (int) startBounds.right, (int) endBounds.right), drawable.getBounds().bottom);
        } else {
            // Fades out over the first half of the offset and back in over the second half.
            RectF bounds = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, !(offset < 0.5f) ? endView : startView);
            float alpha = offset < 0.5f ? MotionEasing.remap(1.0f, 0.0f, 0.0f, 0.5f, offset) : MotionEasing.remap(0.0f, 1.0f, 0.5f, 1.0f, offset);
            drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
            // Alpha is scaled to 0..255 and truncated, e.g. 0.5 gives 127.
            drawable.setAlpha((int) (alpha * 255.0f));
        }
    }
}
