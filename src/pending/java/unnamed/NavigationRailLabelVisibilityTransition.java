/*
 * Fades a navigation rail header label in when it goes from GONE to VISIBLE. The start and end
 * captures both record the view's visibility under one key. createAnimator compares the two values
 * and returns a 0 to 1 ValueAnimator, whose updates go to VisibilityAnimatorListener with the end
 * view. For any other change it returns null, which means no animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Transition to hide and show labels inside navigation rail header view.
 */
public final class NavigationRailLabelVisibilityTransition extends Transition {

  /**
   * One key serves both captures, so the start and end maps can be compared directly.
   */
  private static final String NAV_RAIL_HEADER_LABEL_VISIBILITY_PROP =
          "NavigationRailLabelVisibility";

  @Override
  public final void captureStartValues(TransitionValues transitionValues) {
    transitionValues.values.put(NAV_RAIL_HEADER_LABEL_VISIBILITY_PROP, transitionValues.view.getVisibility());
  }

  @Override
  public final void captureEndValues(TransitionValues transitionValues) {
    transitionValues.values.put(NAV_RAIL_HEADER_LABEL_VISIBILITY_PROP, transitionValues.view.getVisibility());
  }

  @Override
  public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
    // Null when the view is missing from either scene, so there is nothing to compare.
    if (startValues == null || endValues == null) {
      return null;
    }
    final HashMap startVisibility = startValues.values;
    final HashMap endVisibility = endValues.values;
    if (startVisibility.get(NAV_RAIL_HEADER_LABEL_VISIBILITY_PROP) == null || endVisibility.get(NAV_RAIL_HEADER_LABEL_VISIBILITY_PROP) == null) {
      return null;
    }
    // The casts unbox the Integer that was stored from getVisibility.
    if ((int) startVisibility.get(NAV_RAIL_HEADER_LABEL_VISIBILITY_PROP) == View.GONE && (int) endVisibility.get(NAV_RAIL_HEADER_LABEL_VISIBILITY_PROP) == View.VISIBLE) {
      // Animate when label visibility changed from GONE to VISIBLE.
      View view = endValues.view;
      ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
      alphaAnimator.addUpdateListener(new VisibilityAnimatorListener((byte) 3, view));
      return alphaAnimator;
    } else {
      // Hiding a label, or any change other than GONE to VISIBLE, gets no animator.
      return null;
    }
  }

}
