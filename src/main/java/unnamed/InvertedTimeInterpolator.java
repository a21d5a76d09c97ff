/*
 * Wraps a TimeInterpolator so each output becomes one minus the delegate's output, flipping the
 * progress curve; invertUnless returns the delegate unchanged when its condition is true.
 */
package unnamed;

import android.animation.TimeInterpolator;

public final class InvertedTimeInterpolator implements TimeInterpolator {

  public final TimeInterpolator delegate;

  public InvertedTimeInterpolator(TimeInterpolator delegate) {
    this.delegate = delegate;
  }

  public static TimeInterpolator invertUnless(boolean condition, TimeInterpolator delegate) {
    return condition ? delegate : new InvertedTimeInterpolator(delegate);
  }

  @Override
  public final float getInterpolation(float input) {
    // For example, a linear delegate at input 0.25 gives 0.75 here.
    return 1f - delegate.getInterpolation(input);
  }
}
