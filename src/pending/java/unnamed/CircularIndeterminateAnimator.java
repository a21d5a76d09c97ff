/*
 * Drives an indeterminate circular progress arc by writing angles and color into drawing state 0
 * of its drawable. A looping rotation animator moves animationFraction from 0 to 1 each cycle. Its
 * property setter computes the arc from four staggered head and tail segments and blends the
 * color. A separate complete-end animator raises completeEndFraction to collapse the arc, then
 * stops the rotation and notifies the registered end listener. Both animators come from
 * ensureAnimators, which startAnimator and resetAnimator call first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.Property;

import com.google.android.material.progressindicator.BaseProgressIndicator$3;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

import java.util.ArrayList;

public final class CircularIndeterminateAnimator extends IndeterminateDrawingDelegate<ObjectAnimator> {
   /**
    * Start times in ms within the 5400 ms cycle for the four head segments, each 1350 ms (a
    * quarter cycle) apart.
    */
   public static final int[] HEAD_DELAYS;
   /**
    * Each tail segment starts 667 ms after its head, for example 2017 versus 1350, so the arc
    * start chases the end.
    */
   public static final int[] TAIL_DELAYS;
   /**
    * Each color blend starts 1000 ms after its head, for example 2350 versus 1350.
    */
   public static final int[] SWEEP_DELAYS;
   public static final Property ANIMATION_FRACTION_PROPERTY;
   public static final Property COMPLETE_END_FRACTION_PROPERTY;
   public final CircularProgressIndicatorSpec spec;
   public final TimeInterpolator2 interpolator;
   public ObjectAnimator rotationAnimator;
   public ObjectAnimator completeEndAnimator;
   /**
    * Current position in the rotation cycle, from 0 to 1, written by ANIMATION_FRACTION_PROPERTY.
    */
   public float animationFraction;
   /**
    * Stays 0 while spinning. As it rises to 1, the arc start is pulled onto the end, collapsing
    * the arc.
    */
   public float completeEndFraction;
   /**
    * Offset into indicatorColors for the color blends, advanced on each rotation repeat.
    */
   public int segmentOffset = 0;
   public AnimationEndListener endListener = null;

   public CircularIndeterminateAnimator(final CircularProgressIndicatorSpec spec) {
      super(1);
      this.spec = spec;
      this.interpolator = new TimeInterpolator2((byte)1);
   }

   @Override
   public final void cancelAnimator() {
      ObjectAnimator animator = this.rotationAnimator;
      if (animator != null) {
         animator.cancel();
      }
   }

   @Override
   public final void resetAnimator() {
      // Durations are set again so that a changed durationScale takes effect. For example, scale
      // 0.5 gives 2700 ms and, after the cast truncates 166.5, 166 ms.
      this.ensureAnimators();
      this.rotationAnimator.setDuration((long)(this.spec.durationScale * 5400.0F));
      this.completeEndAnimator.setDuration((long)(this.spec.durationScale * 333.0F));
      this.segmentOffset = 0;
      ((IndicatorRenderer.DrawingState)this.drawingStates.get(0)).color = this.spec.indicatorColors[0];
      this.completeEndFraction = 0.0F;
   }

   @Override
   public final void registerEndListener(final BaseProgressIndicator$3 listener) {
      this.endListener = listener;
   }

   @Override
   public final void startCompleteEndAnimator() {
      ObjectAnimator animator = this.completeEndAnimator;
      // Skips the call when the collapse is already running, or when ensureAnimators has not yet
      // created the animator.
      if (animator != null && !animator.isRunning()) {
         if (this.drawable.isVisible()) {
            this.completeEndAnimator.start();
         } else {
            // When the drawable is hidden, the collapse is skipped and the rotation just stops, so
            // the end listener is not called.
            this.cancelAnimator();
         }
      }
   }

   @Override
   public final void startAnimator() {
      this.ensureAnimators();
      // Each start begins from the first indicator color with an uncollapsed arc.
      this.segmentOffset = 0;
      ((IndicatorRenderer.DrawingState)this.drawingStates.get(0)).color = this.spec.indicatorColors[0];
      this.completeEndFraction = 0.0F;
      this.rotationAnimator.start();
   }

   @Override
   public final void unregisterEndListener() {
      this.endListener = null;
   }

   public final void ensureAnimators() {
      if (this.rotationAnimator == null) {
         this.rotationAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION_PROPERTY, new float[]{0.0F, 1.0F});
         this.rotationAnimator.setDuration((long)(this.spec.durationScale * 5400.0F));
         // A null interpolator makes the fraction advance linearly with time.
         this.rotationAnimator.setInterpolator(null);
         // -1 is ValueAnimator.INFINITE, so the rotation loops until cancelled.
         this.rotationAnimator.setRepeatCount(-1);
         this.rotationAnimator.addListener(new AnimatorListenerAdapter() {
            public final void onAnimationRepeat(final Animator animation) {
               super.onAnimationRepeat(animation);
               // With 6 colors, the offset goes 0, 4, 2, 0 over successive repeats.
               CircularIndeterminateAnimator owner = CircularIndeterminateAnimator.this;
               // Each full cycle moves on by four colors.
               owner.segmentOffset = (owner.segmentOffset + 4) % owner.spec.indicatorColors.length;
            }
         });
      }

      if (this.completeEndAnimator == null) {
         this.completeEndAnimator = ObjectAnimator.ofFloat(this, COMPLETE_END_FRACTION_PROPERTY, new float[]{0.0F, 1.0F});
         this.completeEndAnimator.setDuration((long)(this.spec.durationScale * 333.0F));
         this.completeEndAnimator.setInterpolator(this.interpolator);
         this.completeEndAnimator.addListener(new AnimatorListenerAdapter() {
            public final void onAnimationEnd(final Animator animation) {
               super.onAnimationEnd(animation);
               CircularIndeterminateAnimator owner = CircularIndeterminateAnimator.this;
               // When the collapse ends, the rotation is stopped before the listener hears of it.
               owner.cancelAnimator();
               AnimationEndListener listener = owner.endListener;
               if (listener != null) {
                  listener.onEnd(owner.drawable);
               }
            }
         });
      }
   }

   static {
      HEAD_DELAYS = new int[]{0, 1350, 2700, 4050};
      TAIL_DELAYS = new int[]{667, 2017, 3367, 4717};
      SWEEP_DELAYS = new int[]{1000, 2350, 3700, 5050};
      ANIMATION_FRACTION_PROPERTY = new Property(Float.class, "animationFraction") {
         public final Object get(final Object object) {
            return ((CircularIndeterminateAnimator)object).animationFraction;
         }

         // Moves both arc ends for the current frame and blends the indicator color.
         public final void set(final Object object, final Object value) {
            CircularIndeterminateAnimator animator = (CircularIndeterminateAnimator)object;
            animator.animationFraction = (Float)value;
            // Playtime in ms within one cycle, for example fraction 0.5 gives 2700.
            int playtime = (int)(animator.animationFraction * 5400.0F);
            TimeInterpolator2 interpolator = animator.interpolator;
            ArrayList states = animator.drawingStates;
            IndicatorRenderer.DrawingState state = (IndicatorRenderer.DrawingState)states.get(0);
            // The whole arc turns 1520 degrees per cycle, with its start beginning 20 degrees
            // behind its end.
            float rotation = animator.animationFraction * 1520.0F;
            state.startAngle = -20.0F + rotation;
            state.endAngle = rotation;

            for (int i = 0; i < 4; ++i) {
               // Head segments push the end angle, and tail segments push the start angle; each
               // adds 250 degrees scaled by the interpolated fraction of its 667 ms segment.
               float headFraction = IndeterminateDrawingDelegate.getSegmentFraction(playtime, CircularIndeterminateAnimator.HEAD_DELAYS[i], 667);
               state.endAngle = state.endAngle + 250.0F * interpolator.getInterpolation(headFraction);
               float tailFraction = IndeterminateDrawingDelegate.getSegmentFraction(playtime, CircularIndeterminateAnimator.TAIL_DELAYS[i], 667);
               state.startAngle = state.startAngle + 250.0F * interpolator.getInterpolation(tailFraction);
            }

            float start = state.startAngle;
            float end = state.endAngle;
            // completeEndFraction moves the start toward the end. At 0.5, an arc from 100 to 300
            // degrees starts at 200. Both angles are then divided by 360, so they are stored as
            // turns.
            state.startAngle = (start + (end - start) * animator.completeEndFraction) / 360.0F;
            state.endAngle = end / 360.0F;

            for (int i = 0; i < 4; ++i) {
               float colorFraction = IndeterminateDrawingDelegate.getSegmentFraction(playtime, CircularIndeterminateAnimator.SWEEP_DELAYS[i], 333);
               // Only a blend strictly inside its window changes the color, and the first such
               // window wins. Outside all windows, the color keeps its last value.
               if (colorFraction > 0.0F && colorFraction < 1.0F) {
                  int[] colors = animator.spec.indicatorColors;
                  // With segmentOffset 4 and 6 colors, segment 1 blends colors[5] into colors[0].
                  int startIndex = (i + animator.segmentOffset) % colors.length;
                  int endIndex = (startIndex + 1) % colors.length;
                  int startColor = colors[startIndex];
                  int endColor = colors[endIndex];
                  float blend = interpolator.getInterpolation(colorFraction);
                  ((IndicatorRenderer.DrawingState)states.get(0)).color = ColorEvaluator.evaluate(blend, startColor, endColor);
                  break;
               }
            }

            // Redraws so the new angles and color show on the next frame.
            animator.drawable.invalidateSelf();
         }
      };
      COMPLETE_END_FRACTION_PROPERTY = new Property(Float.class, "completeEndFraction") {
         public final Object get(final Object object) {
            return ((CircularIndeterminateAnimator)object).completeEndFraction;
         }

         public final void set(final Object object, final Object value) {
            ((CircularIndeterminateAnimator)object).completeEndFraction = (Float)value;
         }
      };
   }
}
