/*
 * Maps t to (1 − cos(πt)) / 2; for example, 0.5 gives (1 − 0) / 2 = 0.5.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * 转圈加载的缓动：两头慢中间快（余弦缓入缓出），0 映射到 0，1 映射到 1。
 */
public final class LoadingInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (float) (1 - Math.cos(input * Math.PI)) / 2f;
    }
}
