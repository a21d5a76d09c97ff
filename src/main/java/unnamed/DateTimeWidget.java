/*
 * Builds the handle tree for a date-and-time widget rooted at the StyleRemoteViews passed in. The
 * tree starts with a relative-layout root and a view layout holding a shape image. A separate
 * panel layout then heads a long chain of image views for the hand, date, week, time digits,
 * event, season and battery, and a top frame layout closes it. Most views are made by a helper
 * call that receives a shared local map, the id and handle of the view made just before it, the
 * context and the new id, so the calls form one ordered chain. getRoot hands the context back to
 * callers of WidgetItem.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class DateTimeWidget implements WidgetItem {
    /**
     * Root handle built directly from the context with R.id.parent_layout; it has no predecessor,
     * so it starts the chain.
     */
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView shapeImg;
    public final RVRelativeLayout panelLayout;
    public final RVImageView handAlignStart;
    public final RVImageView handAlignEnd;
    public final RVImageView handAlignBottom;
    public final RVImageView handImg;
    public final RVImageView datetimeAlignStart;
    public final RVImageView datetimeAlignEnd;
    public final RVImageView dateAlignTop;
    public final RVImageView dateAlignBottom;
    public final RVImageView timeAlignTop;
    public final RVImageView timeAlignBottom;
    public final RVImageView weekImg;
    public final RVImageView date1Img;
    public final RVImageView date2Img;
    public final RVImageView timePreImg;
    public final RVImageView time0Img;
    public final RVImageView time1Img;
    public final RVImageView time2Img;
    public final RVImageView time3Img;
    public final RVImageView eventAlignTop;
    public final RVImageView eventAlignStart;
    public final RVImageView eventAlignEnd;
    public final RVImageView eventAlignBottom;
    public final RVImageView eventImg;
    public final RVImageView seasonAlignStart;
    public final RVImageView seasonAlignEnd;
    public final RVImageView seasonImg;
    public final RVImageView batteryNumAlignStart;
    public final RVImageView batteryNumAlignEnd;
    public final RVImageView batteryNumAlignTop;
    public final RVImageView batteryNumAlignBottom;
    public final RVLinearLayout batteryWrap;
    public final RVImageView batteryNumImg0;
    public final RVImageView batteryNumImg1;
    public final RVImageView batteryNumImg2;
    public final RVImageView batteryAlignStart;
    public final RVImageView batteryAlignEnd;
    public final RVImageView batteryAlignTop;
    public final RVImageView batteryAlignBottom;
    public final RVImageView batteryImg;
    public final RVFrameLayout wgtTopLayout;
    /**
     * Kept only so getRoot can return it; every handle above was created with this same object.
     */
    public final StyleRemoteViews context;

    public DateTimeWidget(final StyleRemoteViews context) {
        // Local map passed to every helper call and filled by explicit puts; it is not stored in a
        // field, so only the helpers see it after construction.
        HashMap map = new HashMap<>();
        this.context = context;
        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
        // Besides the top frame at the end, the shape image is the only view whose id this class
        // puts into the map right after creation.
        this.shapeImg = DialogActionHandler.newImageViewInLayout(map, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.shape);
        map.put(R.id.shape, this.shapeImg);
        // The panel is created directly, like the root, rather than from the shape image, and the
        // image chain that follows hangs off the panel instead of off shapeImg.
        this.panelLayout = new RVRelativeLayout(context, R.id.panel_layout);
        this.handAlignStart = DialogActionHandler.newImageViewInLayout(map, R.id.panel_layout, this.panelLayout, context, R.id.hand_align_start);
        // From here each newImageView call takes the previous call's id and handle, so inserting,
        // removing or reordering a view changes the predecessor passed to the next one; for
        // example handAlignBottom receives hand_align_end and handAlignEnd.
        this.handAlignEnd = DialogActionHandler.newImageView(map, R.id.hand_align_start, this.handAlignStart, context, R.id.hand_align_end);
        this.handAlignBottom = DialogActionHandler.newImageView(map, R.id.hand_align_end, this.handAlignEnd, context, R.id.hand_align_bottom);
        this.handImg = DialogActionHandler.newImageView(map, R.id.hand_align_bottom, this.handAlignBottom, context, R.id.hand);
        // The chain runs straight across groups: the first date-time alignment view is chained
        // from the hand image, not from the panel.
        this.datetimeAlignStart = DialogActionHandler.newImageView(map, R.id.hand, this.handImg, context, R.id.datetime_align_start);
        this.datetimeAlignEnd = DialogActionHandler.newImageView(map, R.id.datetime_align_start, this.datetimeAlignStart, context, R.id.datetime_align_end);
        this.dateAlignTop = DialogActionHandler.newImageView(map, R.id.datetime_align_end, this.datetimeAlignEnd, context, R.id.date_align_top);
        this.dateAlignBottom = DialogActionHandler.newImageView(map, R.id.date_align_top, this.dateAlignTop, context, R.id.date_align_bottom);
        this.timeAlignTop = DialogActionHandler.newImageView(map, R.id.date_align_bottom, this.dateAlignBottom, context, R.id.time_align_top);
        this.timeAlignBottom = DialogActionHandler.newImageView(map, R.id.time_align_top, this.timeAlignTop, context, R.id.time_align_bottom);
        this.weekImg = DialogActionHandler.newImageView(map, R.id.time_align_bottom, this.timeAlignBottom, context, R.id.week_img);
        // Two date images, a prefix and four time images follow in order, time_0 through time_3,
        // each chained from the one before.
        this.date1Img = DialogActionHandler.newImageView(map, R.id.week_img, this.weekImg, context, R.id.date_1);
        this.date2Img = DialogActionHandler.newImageView(map, R.id.date_1, this.date1Img, context, R.id.date_2);
        this.timePreImg = DialogActionHandler.newImageView(map, R.id.date_2, this.date2Img, context, R.id.time_pre);
        this.time0Img = DialogActionHandler.newImageView(map, R.id.time_pre, this.timePreImg, context, R.id.time_0);
        this.time1Img = DialogActionHandler.newImageView(map, R.id.time_0, this.time0Img, context, R.id.time_1);
        this.time2Img = DialogActionHandler.newImageView(map, R.id.time_1, this.time1Img, context, R.id.time_2);
        this.time3Img = DialogActionHandler.newImageView(map, R.id.time_2, this.time2Img, context, R.id.time_3);
        this.eventAlignTop = DialogActionHandler.newImageView(map, R.id.time_3, this.time3Img, context, R.id.event_align_top);
        this.eventAlignStart = DialogActionHandler.newImageView(map, R.id.event_align_top, this.eventAlignTop, context, R.id.event_align_start);
        this.eventAlignEnd = DialogActionHandler.newImageView(map, R.id.event_align_start, this.eventAlignStart, context, R.id.event_align_end);
        this.eventAlignBottom = DialogActionHandler.newImageView(map, R.id.event_align_end, this.eventAlignEnd, context, R.id.event_align_bottom);
        this.eventImg = DialogActionHandler.newImageView(map, R.id.event_align_bottom, this.eventAlignBottom, context, R.id.event_img);
        this.seasonAlignStart = DialogActionHandler.newImageView(map, R.id.event_img, this.eventImg, context, R.id.season_align_start);
        this.seasonAlignEnd = DialogActionHandler.newImageView(map, R.id.season_align_start, this.seasonAlignStart, context, R.id.season_align_end);
        this.seasonImg = DialogActionHandler.newImageView(map, R.id.season_align_end, this.seasonAlignEnd, context, R.id.season_img);
        this.batteryNumAlignStart = DialogActionHandler.newImageView(map, R.id.season_img, this.seasonImg, context, R.id.battery_num_align_start);
        this.batteryNumAlignEnd = DialogActionHandler.newImageView(map, R.id.battery_num_align_start, this.batteryNumAlignStart, context, R.id.battery_num_align_end);
        this.batteryNumAlignTop = DialogActionHandler.newImageView(map, R.id.battery_num_align_end, this.batteryNumAlignEnd, context, R.id.battery_num_align_top);
        this.batteryNumAlignBottom = DialogActionHandler.newImageView(map, R.id.battery_num_align_top, this.batteryNumAlignTop, context, R.id.battery_num_align_bottom);
        // The battery digits sit in a linear layout, so the chain switches to FeatureDialogHandler
        // helpers, whose parameter list starts with the predecessor id and then the map, unlike
        // the DialogActionHandler calls.
        this.batteryWrap = FeatureDialogHandler.newLinearAfterImage(R.id.battery_num_align_bottom, map, this.batteryNumAlignBottom, context, R.id.battery_wrap);
        // The first battery digit is chained from the linear wrapper through the
        // image-after-linear helper; the next two digits return to plain image-after-image calls.
        this.batteryNumImg0 = FeatureDialogHandler.newImageAfterLinear(R.id.battery_wrap, map, this.batteryWrap, context, R.id.battery_num_img_0);
        this.batteryNumImg1 = DialogActionHandler.newImageView(map, R.id.battery_num_img_0, this.batteryNumImg0, context, R.id.battery_num_img_1);
        this.batteryNumImg2 = DialogActionHandler.newImageView(map, R.id.battery_num_img_1, this.batteryNumImg1, context, R.id.battery_num_img_2);
        // The battery icon's alignment views and image continue from the last digit, so the whole
        // battery block stays one run of links in the chain.
        this.batteryAlignStart = DialogActionHandler.newImageView(map, R.id.battery_num_img_2, this.batteryNumImg2, context, R.id.battery_align_start);
        this.batteryAlignEnd = DialogActionHandler.newImageView(map, R.id.battery_align_start, this.batteryAlignStart, context, R.id.battery_align_end);
        this.batteryAlignTop = DialogActionHandler.newImageView(map, R.id.battery_align_end, this.batteryAlignEnd, context, R.id.battery_align_top);
        this.batteryAlignBottom = DialogActionHandler.newImageView(map, R.id.battery_align_top, this.batteryAlignTop, context, R.id.battery_align_bottom);
        this.batteryImg = DialogActionHandler.newImageView(map, R.id.battery_align_bottom, this.batteryAlignBottom, context, R.id.battery_img);
        // The top frame layout is the last link, chained from the battery image, and its id is
        // then put into the map explicitly.
        this.wgtTopLayout = FeatureDialogHandler.newFrameAfterImage(R.id.battery_img, map, this.batteryImg, context, R.id.wgt_top_layout);
        map.put(R.id.wgt_top_layout, this.wgtTopLayout);
    }

    /**
     * Returns the same StyleRemoteViews given to the constructor; no view is rebuilt by this call.
     */
    @Override
    public StyleRemoteViews getRoot() {
        return this.context;
    }
}
