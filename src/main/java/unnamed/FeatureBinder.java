package unnamed;

import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommSquareFeature;

/**
 * Fills a design page with feature classes and registers it.
 */
public final class FeatureBinder {

    /**
     * Adds the two features in order, then builds the page.
     */
    public static void bindFeatures(DefaultDesignFragment.PageBuilder page, Class first, Class second) {
        page.addFragmentClass(first);
        page.addFragmentClass(second);
        page.build();
    }

    /**
     * The shape page: the square switch (square = its default) before the two features.
     */
    public static void bindFeatures(boolean square, DefaultDesignFragment.PageBuilder page, Class first, Class second) {
        page.addFragment(new CommSquareFeature(square));
        bindFeatures(page, first, second);
    }

    /**
     * The font size slider (default, min and max in sp) as the last feature, then builds the page.
     */
    public static void addFontSizeFeature(boolean needVip, int defVal, int min, int max, DefaultDesignFragment.PageBuilder page) {
        page.addFragment(new CommFontSizeFeature(needVip, defVal, min, max));
        page.build();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
