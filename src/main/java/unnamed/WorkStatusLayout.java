/*
 * Binds the views of a work status widget to typed wrappers on one StyleRemoteViews root. These
 * are a status image pair, then before-work, working and after-work groups of text, text clock and
 * chronometer views. The constructor chains helper calls that each register the wrapper from the
 * line before and return the next. The chain stops at the working title, after which several
 * wrappers are built directly and put into the map by hand.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class WorkStatusLayout implements WidgetItem {
    public final StyleRemoteViews root;
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView square;
    public final RVFrameLayout bgLayout;
    public final RVImageView workStatusSquare;
    public final RVImageView workStatusImg;
    public final RVLinearLayout beforeWorkLayout;
    public final RVTextView beforeWorkEmoji;
    public final RVTextView beforeWorkTimeTv;
    public final RVLinearLayout workingLayout;
    public final RVTextView workStatusTitle;
    public final RVTextClock workingWeekTitle;
    public final RVChronometer chronometer;
    public final RVLinearLayout afterWorkLayout;
    public final RVTextView afterWorkEmoji;
    public final RVTextView afterWorkTitleTv;
    public final RVTextClock afterWorkTc;
    public final RVFrameLayout wgtTopLayout;

    public WorkStatusLayout(StyleRemoteViews root) {
        final HashMap rvViewMap = new HashMap<>();

        this.root = root;

        // Created directly; the next helper call registers it.
        this.parentLayout = new RVRelativeLayout(root, R.id.parent_layout);

        // Each helper registers the given view under its id and creates the next one.
        this.wgtViewLayout = DialogActionHandler.newRelativeLayout(rvViewMap, R.id.parent_layout, this.parentLayout, root, R.id.wgt_view_layout);

        this.square = DialogActionHandler.newImageViewInLayout(rvViewMap, R.id.wgt_view_layout, this.wgtViewLayout, root, R.id.square);

        this.bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, rvViewMap, this.square, root, R.id.bg_layout);

        this.workStatusSquare = FeatureDialogHandler.newImageAfterFrame(R.id.bg_layout, rvViewMap, this.bgLayout, root, R.id.work_status_square);

        this.workStatusImg = DialogActionHandler.newImageView(rvViewMap, R.id.work_status_square, this.workStatusSquare, root, R.id.work_status_img);

        // The before-work row follows an image view, so it uses the image-to-linear helper.
        this.beforeWorkLayout = FeatureDialogHandler.newLinearAfterImage(R.id.work_status_img, rvViewMap, this.workStatusImg, root, R.id.before_work_layout);

        this.beforeWorkEmoji = FeatureDialogHandler.newTextAfterLinear(R.id.before_work_layout, rvViewMap, this.beforeWorkLayout, root, R.id.before_work_emoji);

        this.beforeWorkTimeTv = FeatureDialogHandler.newTextAfterText(R.id.before_work_emoji, rvViewMap, this.beforeWorkEmoji, root, R.id.before_work_time_tv);

        this.workingLayout = FeatureDialogHandler.newLinearAfterText(R.id.before_work_time_tv, rvViewMap, this.beforeWorkTimeTv, root, R.id.working_layout);

        // This is the last chained text view, and the text clock after it is created directly, so
        // the following put is its only registration.
        this.workStatusTitle = FeatureDialogHandler.newTextAfterLinear(R.id.working_layout, rvViewMap, this.workingLayout, root, R.id.work_status_title);
        rvViewMap.put(R.id.work_status_title, this.workStatusTitle);

        // The text clock and chronometer have no chain helper here, so each is constructed on the
        // root and registered right after.
        this.workingWeekTitle = new RVTextClock(root, R.id.working_week_title);
        rvViewMap.put(R.id.working_week_title, this.workingWeekTitle);

        this.chronometer = new RVChronometer(root, R.id.chronometer);
        rvViewMap.put(R.id.chronometer, this.chronometer);

        // Created directly but registered by the newTextAfterLinear call that builds its emoji
        // text view.
        this.afterWorkLayout = new RVLinearLayout(root, R.id.after_work_layout);

        this.afterWorkEmoji = FeatureDialogHandler.newTextAfterLinear(R.id.after_work_layout, rvViewMap, this.afterWorkLayout, root, R.id.after_work_emoji);

        // Ends the second short chain; the next put registers it.
        this.afterWorkTitleTv = FeatureDialogHandler.newTextAfterText(R.id.after_work_emoji, rvViewMap, this.afterWorkEmoji, root, R.id.after_work_title_tv);
        rvViewMap.put(R.id.after_work_title_tv, this.afterWorkTitleTv);

        this.afterWorkTc = new RVTextClock(root, R.id.after_work_tc);
        rvViewMap.put(R.id.after_work_tc, this.afterWorkTc);

        // The top frame is built directly rather than through newFrameLayout as in the other
        // layouts, so the put below is what registers it.
        this.wgtTopLayout = new RVFrameLayout(root, R.id.wgt_top_layout);
        rvViewMap.put(R.id.wgt_top_layout, this.wgtTopLayout);
    }

    /**
     * Returns the same root every wrapper above was created on.
     */
    @Override
    public StyleRemoteViews getRoot() {
        return root;
    }
}
