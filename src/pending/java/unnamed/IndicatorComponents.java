/*
 * Groups one IndicatorConfig with an IndicatorController of type 3 built over that same config,
 * plus one viewpager2 object.
 */
package unnamed;

public final class IndicatorComponents {

  public final IndicatorConfig indicatorConfig = new IndicatorConfig();
  public final IndicatorController indicatorController = new IndicatorController((byte) 3, indicatorConfig);
  public final androidx.viewpager2.widget.u372 viewPager = new androidx.viewpager2.widget.u372();
}
