/*
 * Progress indicator drawable that draws through a drawing delegate and moves between levels with
 * a spring. Levels use Drawable's 0 to 10000 scale, and drawState.progress holds level / 10000.
 * setVisible reads the system animation scale: at zero, levels are applied at once; otherwise the
 * spring's stiffness is adjusted to the scale. Visibility also starts or cancels a looping
 * one-second animator, and draw passes the current state to the delegate for the indicator,
 * segments, active segment and track.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class SpinnerDrawable<S extends IndicatorSpec> extends BaseDrawable {
    /**
     * True means onLevelChange sets progress immediately instead of through the spring; setVisible
     * sets this flag.
     */
    public boolean isIndeterminateMode = false;
    public final IndicatorDrawingDelegate<S> spec;
    public final IndicatorDrawingDelegate.DrawingState drawState;
    public final SpringAnimator springForce;
    public final ValueAnimator indeterminateAnimator;
    public float levelProgress;
    public ValueAnimator levelAnimator;
    public TimeInterpolator primaryInterpolator;
    public TimeInterpolator secondaryInterpolator;
    public TimeInterpolator tertiaryInterpolator;

    @Override
    public final int getIntrinsicWidth() {
        return spec.getPreferredWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        return spec.getPreferredHeight();
    }

    @Override
    public final void draw(Canvas canvas) {
        // The method returns before canvas.save, so save and restore stay paired on every path.
        if (getBounds().isEmpty() || !this.isVisible() || !canvas.getClipBounds(clipRect)) {
            return;
        }
        canvas.save();
        Rect bounds = getBounds();
        float progress = getProgress();
        ValueAnimator animator = showAnimator;
        // Whether the show or hide animators are running is passed to the delegate along with the
        // bounds and progress.
        boolean isShowing = animator != null && animator.isRunning();
        ValueAnimator hiding = hideAnimator;
        boolean isHiding = hiding != null && hiding.isRunning();
        spec.renderer.prepare();
        spec.drawIndicator(canvas, bounds, progress, isShowing, isHiding);

        float rotation = getRotation();
        IndicatorDrawingDelegate.DrawingState drawState = this.drawState;
        drawState.rotation = rotation;

        Paint.Style style = Paint.Style.FILL;
        Paint paint = drawPaint;
        paint.setStyle(style);

        paint.setAntiAlias(true);
        IndicatorSpec indicatorSpec = this.indicatorSpec;
        drawState.color = indicatorSpec.colors[0];

        int segmentCount = indicatorSpec.segmentCount;
        // The linear delegate uses the full segment count. Other delegates scale it by
        // segmentProgress / 0.01, so 10 segments at a segmentProgress of 0.005 give 5.
        if (segmentCount > 0) {
            int estimated = segmentCount;
            if (!(spec instanceof LinearProgressDelegate)) {
                float segmentProgress = CalendarHelper.clamp(drawState.progress, 0.0f, 0.01f);
                estimated = (int) (segmentProgress * segmentCount / 0.01f);
            }
            spec.drawSegment(canvas, paint, drawState.progress, 1.0f, indicatorSpec.activeColor, colorIndex, estimated);

        } else {
            // With no segments, the range 0 to 1 is drawn with a count of 0.
            spec.drawSegment(canvas, paint, 0f, 1.0f, indicatorSpec.activeColor, colorIndex, 0);
        }

        spec.drawActiveSegment(canvas, paint, drawState, colorIndex);
        int trackColor = indicatorSpec.colors[0];
        spec.fillTrack(trackColor, colorIndex, canvas, paint);
        canvas.restore();
    }

    @Override
    public final boolean onLevelChange(int level) {
        float levelScaled = level;
        IndicatorSpec indicatorSpec = this.indicatorSpec;
        // The indicator is only shown while the level lies within the spec's range
        boolean inRange = levelScaled >= indicatorSpec.minLevel * 10000.0f && levelScaled <= indicatorSpec.maxLevel * 10000.0f;
        float alpha = inRange ? 1f : 0;

        // Any running spring is skipped to its end, so a level of 5000 shows 0.5 progress right
        // away.
        if (isIndeterminateMode) {
            springForce.skipToEnd();
            drawState.progress = levelScaled / 10000f;
            invalidateSelf();

            drawState.alpha = alpha;
            invalidateSelf();
        } else {
            final int width = getBounds().width();
            final int height = getBounds().height();
            if (width > 0 && height > 0) {
                // The scale factor maps level units to pixels of travel. A linear width of 500
                // gives 20, while a circular 100x100 bound gives 10000 / (100π), about 31.8. It is
                // left unchanged while the bounds are empty.
                if (spec instanceof LinearProgressDelegate) {
                    springForce.setScaleFactor(10000.0f / width);

                } else {
                    double minDimension = Math.min(height, width);
                    double pi = Math.PI;
                    springForce.setScaleFactor((float) (10000 / (minDimension * pi)));
                }
            }
            drawState.alpha = alpha;
            // The spring starts from the progress currently drawn, converted back to level units,
            // so a new target continues from the visible position.
            springForce.startValue = drawState.progress * 10000f;
            springForce.startValueSet = true;
            springForce.animateToFinalPosition(levelScaled);
        }
        // Returning true tells the framework that the level change affects what is drawn.
        return true;
    }

    @Override
    public final void jumpToCurrentState() {
        springForce.skipToEnd();
        // The drawing is snapped to the current level with no spring motion.
        drawState.progress = (getLevel()) / 10000f;
        invalidateSelf();
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart, boolean animate) {
        boolean shouldColorChange = super.setVisible(visible, restart, animate);
        // The looping animator stops when hidden and starts again only if the spec allows it, its
        // duration is non-zero and it is not already started, so it is never restarted mid-loop.
        if (!visible) {
            indeterminateAnimator.cancel();
        } else if (indicatorSpec.shouldAnimate(true) && indicatorSpec.animationDuration != 0 && !indeterminateAnimator.isStarted()) {
            indeterminateAnimator.start();
        }
        float animationScale = AnimationScale.getScale(context.getContentResolver());
        // A zero animator duration scale means animations are off: levels are applied directly
        if (animationScale == 0.0f) {
            isIndeterminateMode = true;
            return shouldColorChange;
        }
        isIndeterminateMode = false;
        // Stiffness is inversely proportional to the scale. A scale of 0.5 gives 100, a faster
        // spring, and a scale of 2 gives 25.
        springForce.spring.setStiffness(50.0f / animationScale);
        return shouldColorChange;
    }

    public SpinnerDrawable(Context context, IndicatorSpec indicatorSpec, IndicatorDrawingDelegate<S> drawingDelegate) {
        super(context, indicatorSpec);
        spec = drawingDelegate;
        drawState = new IndicatorDrawingDelegate.DrawingState();
        drawState.dirty = true;
        springForce = new SpringAnimator(this, LEVEL_PROPERTY);
        SpringSettings btw = new SpringSettings();
        btw.setDampingRatio(1.0f);
        btw.setStiffness(50.0f);
        // A damping ratio of 1 gives a critically damped spring, which settles with no overshoot.
        // Its stiffness of 50 matches what setVisible sets at an animation scale of 1.
        springForce.spring = btw;
        indeterminateAnimator = new ValueAnimator();
        indeterminateAnimator.setDuration(1000L);
        indeterminateAnimator.setFloatValues(0.0f, 1.0f);
        // The animator runs 0 to 1 every second and repeats without end.
        indeterminateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        indeterminateAnimator.addUpdateListener(new AppBarAnimListener(this, indicatorSpec, (byte) 1));
        if (indicatorSpec.shouldAnimate(true) && indicatorSpec.animationDuration != 0) {
            indeterminateAnimator.start();
        }
        // levelScale is forced to 1, with a redraw only if it was something else.
        if (this.levelScale != 1.0f) {
            this.levelScale = 1.0f;
            invalidateSelf();
        }
    }

    public static final FloatPropertyAccessor LEVEL_PROPERTY = new FloatPropertyAccessor() {
    };
}
