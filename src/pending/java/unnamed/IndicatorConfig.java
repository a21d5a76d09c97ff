/*
 * Mutable indicator state: current position, sliding flag, page count, slide progress starting at
 * 0, and its own IndicatorOptions.
 */
package unnamed;

import android.content.res.Resources;

import com.zhpan.indicator.option.IndicatorOptions;

public final class IndicatorConfig {

  public int currentPosition;
  public boolean isSliding;
  public int pageCount;
  public int slideProgress = 0;
  public final IndicatorOptions options = new IndicatorOptions();

  public IndicatorConfig() {
    float density = Resources.getSystem().getDisplayMetrics().density;
  }

}
