/*
 * Draws a progress indicator within its bounds by handing the track and the active segments to a
 * drawing delegate. An animator state supplies those segments and is started or restarted when
 * visibility changes. When the system animator scale is 0 and a fallback drawable exists, both
 * draw and setVisible hand off to that fallback instead. Depending on the spec, draw paints the
 * track either whole or in pieces between the active segments.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class ProgressIndicatorDrawable<S extends IndicatorSpec> extends BaseDrawable {

    public final IndicatorDrawingDelegate<S> drawingDelegate;

    /**
     * Optional, used only when animations are off, and ignored while null.
     */
    public FallbackDrawable fallbackDrawable;
    public IndeterminateDrawingDelegate<ObjectAnimator> animatorState;

    public ProgressIndicatorDrawable(Context context, IndicatorSpec spec, IndicatorDrawingDelegate<S> drawingDelegate, IndeterminateDrawingDelegate<ObjectAnimator> animatorState) {
        super(context, spec);
        this.drawingDelegate = drawingDelegate;
        this.animatorState = animatorState;
        // Points the state back at this instance, so a state object passed to two drawables stays
        // linked only to the later one.
        animatorState.drawable = this;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn for empty bounds, an invisible drawable or an empty clip; getClipBounds
        // also fills clipBounds as it checks.
        if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(clipBounds)) {
            return;
        }
        IndicatorSpec spec = this.spec;
        // With animations disabled, draw the static fallback instead
        if (scaleHelper != null && AnimatorScaleHelper.getScale(context.getContentResolver()) == 0.0f && fallbackDrawable != null) {
            fallbackDrawable.setBounds(getBounds());
            fallbackDrawable.setTint(spec.indicatorColors[0]);
            fallbackDrawable.draw(canvas);
            return;
        }
        canvas.save();
        Rect bounds = getBounds();
        float growFraction = getGrowFraction();
        boolean showAnim = (showAnimator != null) && showAnimator.isRunning();
        boolean hideAnim = (hideAnimator != null) && hideAnimator.isRunning();
        IndicatorDrawingDelegate<S> _drawable = drawingDelegate;
        // Canvas setup runs first; then drawIndicator receives the grow fraction and whether the
        // show and hide animators are running.
        _drawable.canvasSetup.apply();
        _drawable.drawIndicator(canvas, bounds, growFraction, showAnim, hideAnim);
        int indicatorMode = spec.indicatorMode;
        int indicatorSize = this.indicatorSize;
        boolean isHoleVis;
        // The track is shown for every linear spec, and for a circular spec only when its Ϯ flag
        // is set.
        if (spec instanceof LinearProgressIndicatorSpec) {
            isHoleVis = true;
        } else isHoleVis = (spec instanceof CircularProgressIndicatorSpec) && ((CircularProgressIndicatorSpec) spec).Ϯ;

        boolean isTrackCompleteness = false;
        // A visible track in mode 0 with no gap is painted once from 0 to 1 under the segments,
        // and the gap pieces below are skipped.
        if (isHoleVis && indicatorMode == 0 && !spec.hasGap(false)) {
            isTrackCompleteness = true;
        }
        if (isTrackCompleteness) {
            _drawable.drawSegment(canvas, this.paint, 0f, 1f, spec.indicatorColor, indicatorSize, 0);
        } else if (isHoleVis) {
            IndicatorDrawingDelegate.DrawingState start = animatorState.segments.get(0);
            IndicatorDrawingDelegate.DrawingState stop = (IndicatorDrawingDelegate.DrawingState) TextViewFactory.getItem(animatorState.segments, 1);
            IndicatorDrawingDelegate<S> d = drawingDelegate;
            if (d instanceof LinearProgressDelegate) {
                // Linear track in two pieces: from 0 up to the first segment's start, and from the
                // second segment's end to 1.
                d.drawSegment(canvas, this.paint, 0f,start.startFraction, spec.indicatorColor, indicatorSize, indicatorMode);
                d.drawSegment(canvas, this.paint, stop.endFraction, 1f, spec.indicatorColor, indicatorSize, indicatorMode);
            } else {
                canvas.save();
                // On the circle the track runs from the second segment's end past 1 to 1 plus the
                // first segment's start, for example 0.7 to 1.2 when the first segment starts at
                // 0.2, on a canvas rotated by the second segment's rotation.
                canvas.rotate(stop.rotation);
                d.drawSegment(canvas, this.paint, stop.endFraction, 1f + start.startFraction, spec.indicatorColor, indicatorSize, indicatorMode);
                canvas.restore();
            }
        }
        for (int i = 0; i < animatorState.segments.size(); i++) {
            IndicatorDrawingDelegate.DrawingState activeSegment = animatorState.segments.get(i);
            // Each segment is recolored with the current color before it is drawn, replacing any
            // color it held.
            activeSegment.color = this.getCurrentColor();
            drawingDelegate.drawActiveSegment(canvas, paint, activeSegment, indicatorSize);
            // For each consecutive pair i-1 and i, the track fills the gap from the earlier end to
            // the later start, but only when the track is visible and not already drawn whole.
            if (i > 0 && !isTrackCompleteness && isHoleVis) {
                IndicatorDrawingDelegate.DrawingState adjacentActiveSegment = animatorState.segments.get(i - 1);
                drawingDelegate.drawSegment(canvas, paint, adjacentActiveSegment.endFraction, activeSegment.startFraction, spec.indicatorColor, indicatorSize, indicatorMode);
            }
        }
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        // The intrinsic size comes entirely from the delegate's preferred height and width.
        return drawingDelegate.getPreferredHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return drawingDelegate.getPreferredWidth();
    }

    @Override
    public final boolean setVisible(boolean z, boolean z2, boolean z3) {
        boolean visible = super.setVisible(z, z2, z3);
        // With animations off, the fallback's result replaces super's, and the animator is neither
        // started nor restarted.
        if (scaleHelper != null && AnimatorScaleHelper.getScale(context.getContentResolver()) == 0.0f && fallbackDrawable != null) {
            return fallbackDrawable.setVisible(z, z2);
        }
        // The animator starts whenever isRunning is false, whatever the new visibility; a restart
        // follows only when the first and third arguments are both true.
        if (!isRunning()) {
            animatorState.start();
        }
        if (z && z3) {
            animatorState.restart();
        }
        return visible;
    }

}
