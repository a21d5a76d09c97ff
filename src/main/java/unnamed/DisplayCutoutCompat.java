/*
 * Wraps a platform DisplayCutout so it can be held and compared as a value. equals and hashCode
 * both use the wrapped cutout, so two wrappers around equal cutouts count as equal and hash alike,
 * and toString shows the wrapped cutout. Api28Impl forwards the four safe-inset getters, which
 * exist on DisplayCutout from API 28.
 */
package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    /**
     * Static forwarders with no state; each returns the inset in pixels exactly as the given
     * cutout reports it.
     */
    public static final class Api28Impl {
        public static int getSafeInsetBottom(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetBottom();
        }

        public static int getSafeInsetLeft(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetLeft();
        }

        public static int getSafeInsetRight(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetRight();
        }

        public static int getSafeInsetTop(DisplayCutout displayCutout) {
            return displayCutout.getSafeInsetTop();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // getClass() is compared instead of instanceof, so only another DisplayCutoutCompat can be
        // equal; a null argument returns false before the cutout is touched.
        return this == obj
                || (obj != null
                        && DisplayCutoutCompat.class == obj.getClass()
                        && this.cutout.equals(((DisplayCutoutCompat) obj).cutout));
    }

    @Override
    public final int hashCode() {
        return this.cutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
