/*
 * Builds the handle chain for a hand-pay widget: a relative-layout root, a view layout, a
 * background pay image, a hand image and a top frame layout, each created from the one before it
 * and sharing one local map. The layoutType byte picks a switch branch, but every branch,
 * including default, runs the same steps with the same ids, so the value only ends up stored in
 * layoutType. getRoot returns the context passed in.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class HandPayWidget implements WidgetItem {
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView payBgImg;
    public final RVImageView handImg;
    public final RVFrameLayout wgtTopLayout;
    /**
     * Value given to the constructor; any byte, including 0 or values above 5, is accepted and
     * kept here unchanged.
     */
    public final byte layoutType;
    public final StyleRemoteViews context;

    /**
     * Because the fields are final and only the switch assigns them, each branch must assign every
     * one of them before its return or break, or the class will not compile; adding a case means
     * repeating all the assignments.
     */
    public HandPayWidget(final StyleRemoteViews context, byte layoutType) {
        this.layoutType = layoutType;
        switch (layoutType) {
            // Case 1, like cases 2 to 5, matches the default branch line for line; for example
            // layoutType 3 and layoutType 0 build identical chains.
            case 1:
                HashMap map1 = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                // Each helper call is given the map, the id and handle of its predecessor, the
                // context and the new id, in that order.
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map1, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                // The pay background image is placed in the view layout, and the hand image is
                // then chained from it by id R.id.pay_bg_img.
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map1, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                this.handImg = DialogActionHandler.newImageView(map1, R.id.pay_bg_img, this.payBgImg, context, R.id.img_hand);
                // The top frame closes the chain from the hand image, and its id is the only one
                // this class puts into the map directly.
                this.wgtTopLayout = FeatureDialogHandler.newFrameAfterImage(R.id.img_hand, map1, this.handImg, context, R.id.wgt_top_layout);
                map1.put(R.id.wgt_top_layout, this.wgtTopLayout);
                // Returning here skips the rest of the switch; the default branch ends with break
                // instead, which also reaches the end of the constructor.
                return;
            case 2:
                HashMap map2 = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map2, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map2, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                this.handImg = DialogActionHandler.newImageView(map2, R.id.pay_bg_img, this.payBgImg, context, R.id.img_hand);
                this.wgtTopLayout = FeatureDialogHandler.newFrameAfterImage(R.id.img_hand, map2, this.handImg, context, R.id.wgt_top_layout);
                map2.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            case 3:
                HashMap map3 = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map3, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map3, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                this.handImg = DialogActionHandler.newImageView(map3, R.id.pay_bg_img, this.payBgImg, context, R.id.img_hand);
                this.wgtTopLayout = FeatureDialogHandler.newFrameAfterImage(R.id.img_hand, map3, this.handImg, context, R.id.wgt_top_layout);
                map3.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            case 4:
                HashMap map4 = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map4, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map4, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                this.handImg = DialogActionHandler.newImageView(map4, R.id.pay_bg_img, this.payBgImg, context, R.id.img_hand);
                this.wgtTopLayout = FeatureDialogHandler.newFrameAfterImage(R.id.img_hand, map4, this.handImg, context, R.id.wgt_top_layout);
                map4.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            case 5:
                HashMap map5 = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map5, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map5, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                this.handImg = DialogActionHandler.newImageView(map5, R.id.pay_bg_img, this.payBgImg, context, R.id.img_hand);
                this.wgtTopLayout = FeatureDialogHandler.newFrameAfterImage(R.id.img_hand, map5, this.handImg, context, R.id.wgt_top_layout);
                map5.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            // Reached for any byte not in 1 to 5, such as 0, -1 or 6.
            default:
                HashMap map = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                this.handImg = DialogActionHandler.newImageView(map, R.id.pay_bg_img, this.payBgImg, context, R.id.img_hand);
                this.wgtTopLayout = FeatureDialogHandler.newFrameAfterImage(R.id.img_hand, map, this.handImg, context, R.id.wgt_top_layout);
                map.put(R.id.wgt_top_layout, this.wgtTopLayout);
                break;
        }
    }

    /**
     * Hands back the constructor's context; the layout type has no effect here.
     */
    @Override
    public StyleRemoteViews getRoot() {
        return this.context;
    }
}
