/*
 * Maps progress t through two rational pieces that meet at midpoint, with steepness setting how
 * sharply each piece bends. derivative returns the slope of interpolate.
 */
package unnamed;

public final class ShapedCurve extends Curve {

    public double midpoint;
    public double steepness;

    // 根据输入的进度（t），返回一个非线性化的动画进度值。
    @Override
    public double interpolate(double t) {
        // At t = midpoint both branches give midpoint, so the pieces join. The first branch gives
        // 0 at t = 0, and the second gives 1 at t = 1.
        if (t < midpoint) {
            return (midpoint * t) / (t + steepness * (midpoint - t));
        } else {
            return 1d + (1d - midpoint) * (t - 1d) / (1d - t - steepness * (midpoint - t));
        }
    }

    // -> 此函数计算曲线在某一点的斜率，也就是对曲线进行求导操作
    @Override
    public double derivative(double t) {
        // 根据输入的进度（t）计算斜率值。
        if (t < midpoint) {
            double inner = t + steepness * (midpoint - t);
            return (steepness * midpoint * midpoint) / (inner * inner);
        } else {
            double inner = (midpoint - t) * -steepness - t + 1d;
            return ((midpoint - 1d) * steepness * (midpoint - 1d)) / (inner * inner);
        }
    }
}
