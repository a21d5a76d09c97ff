package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * dp to px conversion and fitting views below the status bar.
 */
public final class DimensionUtils {

    /**
     * Rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 28 px.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    /**
     * Height of the system status bar, 0 where the system does not name one.
     */
    public static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Sets the top padding of the view to the status bar height plus extra px.
     */
    public static void fitStatusBar(Activity activity, View view, int extra) {
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(activity) + extra, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Sets the top margin of the view to the status bar height plus margin px.
     */
    public static void applyTopMargin(Activity activity, View view, int margin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin = getStatusBarHeight(activity) + margin;
        view.setLayoutParams(lp);
    }
}
