/*
 * Binds the views of a holiday list widget layout, three holiday rows below a background frame, to
 * typed wrappers on one StyleRemoteViews root. The constructor builds them as a chain in which
 * each helper takes the wrapper and id from the line before, adds that wrapper to a
 * constructor-local map, and returns the next one; the final top frame is registered by hand. It
 * has the same rows as HolidayBorderWidgetLayout but no border images or title texts, so the first
 * row hangs directly off the background frame. getRoot returns the shared root.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class HolidayListLayout implements WidgetItem {
    public final StyleRemoteViews root;
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView square;
    public final RVFrameLayout bgLayout;
    public final RVLinearLayout holiday1Layout;
    public final RVTextView holidayName1Tv;
    public final RVTextView holidayDate1Tv;
    public final RVTextView holidayDays1Tv;
    public final RVTextView divider1;
    public final RVLinearLayout holiday2Layout;
    public final RVTextView holidayName2Tv;
    public final RVTextView holidayDate2Tv;
    public final RVTextView holidayDays2Tv;
    public final RVTextView divider2;
    public final RVLinearLayout holiday3Layout;
    public final RVTextView holidayName3Tv;
    public final RVTextView holidayDate3Tv;
    public final RVTextView holidayDays3Tv;
    public final RVFrameLayout wgtTopLayout;

    public HolidayListLayout(StyleRemoteViews root) {
        // The map collects each wrapper keyed by its view id while the chain runs.
        final HashMap rvViewMap = new HashMap<>();

        this.root = root;

        // Built directly; the next helper call registers it under parent_layout.
        this.parentLayout = new RVRelativeLayout(root, R.id.parent_layout);

        // Each helper registers the given view under its id and creates the next one.
        this.wgtViewLayout = DialogActionHandler.newRelativeLayout(rvViewMap, R.id.parent_layout, this.parentLayout, root, R.id.wgt_view_layout);

        this.square = DialogActionHandler.newImageViewInLayout(rvViewMap, R.id.wgt_view_layout, this.wgtViewLayout, root, R.id.square);

        this.bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, rvViewMap, this.square, root, R.id.bg_layout);

        // The first row follows a frame, so this uses newLinearAfterFrame, where the bordered
        // layout, whose row follows a text view, uses newLinearAfterText.
        this.holiday1Layout = FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, rvViewMap, this.bgLayout, root, R.id.holiday_1_layout);

        this.holidayName1Tv = FeatureDialogHandler.newTextAfterLinear(R.id.holiday_1_layout, rvViewMap, this.holiday1Layout, root, R.id.holiday_name_1_tv);

        this.holidayDate1Tv = FeatureDialogHandler.newTextAfterText(R.id.holiday_name_1_tv, rvViewMap, this.holidayName1Tv, root, R.id.holiday_date_1_tv);

        this.holidayDays1Tv = FeatureDialogHandler.newTextAfterText(R.id.holiday_date_1_tv, rvViewMap, this.holidayDate1Tv, root, R.id.holiday_days_1_tv);

        this.divider1 = FeatureDialogHandler.newTextAfterText(R.id.holiday_days_1_tv, rvViewMap, this.holidayDays1Tv, root, R.id.divider_1);

        // Rows two and three start from the divider before them, so adding or dropping a row means
        // rewiring the calls on either side to their new neighbours.
        this.holiday2Layout = FeatureDialogHandler.newLinearAfterText(R.id.divider_1, rvViewMap, this.divider1, root, R.id.holiday_2_layout);

        this.holidayName2Tv = FeatureDialogHandler.newTextAfterLinear(R.id.holiday_2_layout, rvViewMap, this.holiday2Layout, root, R.id.holiday_name_2_tv);

        this.holidayDate2Tv = FeatureDialogHandler.newTextAfterText(R.id.holiday_name_2_tv, rvViewMap, this.holidayName2Tv, root, R.id.holiday_date_2_tv);

        this.holidayDays2Tv = FeatureDialogHandler.newTextAfterText(R.id.holiday_date_2_tv, rvViewMap, this.holidayDate2Tv, root, R.id.holiday_days_2_tv);

        this.divider2 = FeatureDialogHandler.newTextAfterText(R.id.holiday_days_2_tv, rvViewMap, this.holidayDays2Tv, root, R.id.divider_2);

        this.holiday3Layout = FeatureDialogHandler.newLinearAfterText(R.id.divider_2, rvViewMap, this.divider2, root, R.id.holiday_3_layout);

        this.holidayName3Tv = FeatureDialogHandler.newTextAfterLinear(R.id.holiday_3_layout, rvViewMap, this.holiday3Layout, root, R.id.holiday_name_3_tv);

        this.holidayDate3Tv = FeatureDialogHandler.newTextAfterText(R.id.holiday_name_3_tv, rvViewMap, this.holidayName3Tv, root, R.id.holiday_date_3_tv);

        this.holidayDays3Tv = FeatureDialogHandler.newTextAfterText(R.id.holiday_date_3_tv, rvViewMap, this.holidayDate3Tv, root, R.id.holiday_days_3_tv);

        // No later call would register the top frame, hence the explicit put that follows.
        this.wgtTopLayout = DialogActionHandler.newFrameLayout(rvViewMap, R.id.holiday_days_3_tv, this.holidayDays3Tv, root, R.id.wgt_top_layout);
        rvViewMap.put(R.id.wgt_top_layout, this.wgtTopLayout);
    }

    /**
     * Returns the constructor's root, the one every field was created against.
     */
    @Override
    public StyleRemoteViews getRoot() {
        return root;
    }
}
