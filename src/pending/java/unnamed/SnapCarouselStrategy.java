/*
 * Carousel strategy that adds two constant int arrays, {1} and {1, 0}, and a mutable index
 * starting at 0.
 */
package unnamed;

import com.google.android.material.carousel.CarouselStrategy;

public final class SnapCarouselStrategy extends CarouselStrategy {
    public static final int[] SINGLE_SPAN = {1};
    public static final int[] TWO_SPAN = {1, 0};
    public int currentIndex = 0;
}
