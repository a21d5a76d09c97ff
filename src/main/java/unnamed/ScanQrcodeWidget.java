/*
 * Builds the handle chain for a scan-or-QR-code pay widget, choosing the order of its parts from
 * the layoutType byte. Most branches create a root relative layout, a view layout, a pay
 * background image, then two linear boxes, box_scan and box_qrcode, and a top frame layout chained
 * from the second box. Cases 2, 5 and 8 swap the two boxes so box_qrcode comes first, while case 9
 * builds a chip background image, a head image and a content text view before the top frame. Each
 * constructor call uses its own local map, and getRoot returns the context passed in.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ScanQrcodeWidget implements WidgetItem {
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView payBgImg;
    /**
     * Holds the first box after the background: the box_scan or box_qrcode linear layout, or the
     * head image in case 9, so its concrete type depends on layoutType.
     */
    public final RVView firstBox;
    /**
     * Holds the second box: a linear layout made directly from the context in the box cases, or
     * the content text view in case 9.
     */
    public final RVView secondBox;
    public final RVFrameLayout wgtTopLayout;
    /**
     * The constructor's byte, stored as given; values from 1 to 9 select a branch and any other
     * byte takes the default order.
     */
    public final byte layoutType;
    public final StyleRemoteViews context;

    /**
     * Each branch must assign every final field and then return or break, so a new branch has to
     * repeat all the assignments. Worked example: layoutType 2 gives firstBox = box_qrcode chained
     * from pay_bg_img, secondBox = box_scan, and wgtTopLayout chained from box_scan; layoutType 1
     * gives the reverse.
     */
    public ScanQrcodeWidget(final StyleRemoteViews context, byte layoutType) {
        this.layoutType = layoutType;
        // The switch reads layoutType once; since each case returns, no branch falls through into
        // the next.
        switch (layoutType) {
            case 1:
                HashMap map1 = new HashMap<>();
                this.context = context;
                // Every branch begins the same way: the root is made directly from the context,
                // and the view layout and background image are chained from it.
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map1, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map1, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                // The first box is made by the linear-after-image helper from the background
                // image, then put into the map under its own id.
                this.firstBox = FeatureDialogHandler.newLinearAfterImage(R.id.pay_bg_img, map1, this.payBgImg, context, R.id.box_scan);
                map1.put(R.id.box_scan, this.firstBox);
                // The second box is created straight from the context, not through a helper, so it
                // is not chained from the first box and its id is not put into the map here; only
                // its handle and id reach the top-frame helper.
                this.secondBox = new RVLinearLayout(context, R.id.box_qrcode);
                // The cast back to RVLinearLayout matches the object made on the line above.
                this.wgtTopLayout = FeatureDialogHandler.newFrameAfterLinear(R.id.box_qrcode, map1, (RVLinearLayout) this.secondBox, context, R.id.wgt_top_layout);
                map1.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            case 2:
                HashMap map2 = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map2, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map2, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                // Case 2 uses the swapped order: box_qrcode is the first box and box_scan the
                // second.
                this.firstBox = FeatureDialogHandler.newLinearAfterImage(R.id.pay_bg_img, map2, this.payBgImg, context, R.id.box_qrcode);
                map2.put(R.id.box_qrcode, this.firstBox);
                this.secondBox = new RVLinearLayout(context, R.id.box_scan);
                this.wgtTopLayout = FeatureDialogHandler.newFrameAfterLinear(R.id.box_scan, map2, (RVLinearLayout) this.secondBox, context, R.id.wgt_top_layout);
                map2.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            case 3:
                HashMap map3 = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map3, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map3, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                // Case 3 repeats case 1 step for step, as do cases 4, 6, 7 and default.
                this.firstBox = FeatureDialogHandler.newLinearAfterImage(R.id.pay_bg_img, map3, this.payBgImg, context, R.id.box_scan);
                map3.put(R.id.box_scan, this.firstBox);
                this.secondBox = new RVLinearLayout(context, R.id.box_qrcode);
                this.wgtTopLayout = FeatureDialogHandler.newFrameAfterLinear(R.id.box_qrcode, map3, (RVLinearLayout) this.secondBox, context, R.id.wgt_top_layout);
                map3.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            case 4:
                HashMap map4 = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map4, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map4, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                this.firstBox = FeatureDialogHandler.newLinearAfterImage(R.id.pay_bg_img, map4, this.payBgImg, context, R.id.box_scan);
                map4.put(R.id.box_scan, this.firstBox);
                this.secondBox = new RVLinearLayout(context, R.id.box_qrcode);
                this.wgtTopLayout = FeatureDialogHandler.newFrameAfterLinear(R.id.box_qrcode, map4, (RVLinearLayout) this.secondBox, context, R.id.wgt_top_layout);
                map4.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            case 5:
                HashMap map5 = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map5, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map5, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                // Case 5 repeats the swapped order of case 2.
                this.firstBox = FeatureDialogHandler.newLinearAfterImage(R.id.pay_bg_img, map5, this.payBgImg, context, R.id.box_qrcode);
                map5.put(R.id.box_qrcode, this.firstBox);
                this.secondBox = new RVLinearLayout(context, R.id.box_scan);
                this.wgtTopLayout = FeatureDialogHandler.newFrameAfterLinear(R.id.box_scan, map5, (RVLinearLayout) this.secondBox, context, R.id.wgt_top_layout);
                map5.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            case 6:
                HashMap map6 = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map6, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map6, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                this.firstBox = FeatureDialogHandler.newLinearAfterImage(R.id.pay_bg_img, map6, this.payBgImg, context, R.id.box_scan);
                map6.put(R.id.box_scan, this.firstBox);
                this.secondBox = new RVLinearLayout(context, R.id.box_qrcode);
                this.wgtTopLayout = FeatureDialogHandler.newFrameAfterLinear(R.id.box_qrcode, map6, (RVLinearLayout) this.secondBox, context, R.id.wgt_top_layout);
                map6.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            case 7:
                HashMap map7 = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map7, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map7, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                this.firstBox = FeatureDialogHandler.newLinearAfterImage(R.id.pay_bg_img, map7, this.payBgImg, context, R.id.box_scan);
                map7.put(R.id.box_scan, this.firstBox);
                this.secondBox = new RVLinearLayout(context, R.id.box_qrcode);
                this.wgtTopLayout = FeatureDialogHandler.newFrameAfterLinear(R.id.box_qrcode, map7, (RVLinearLayout) this.secondBox, context, R.id.wgt_top_layout);
                map7.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            case 8:
                HashMap map8 = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map8, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map8, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                // Case 8 is the third branch with the swapped order.
                this.firstBox = FeatureDialogHandler.newLinearAfterImage(R.id.pay_bg_img, map8, this.payBgImg, context, R.id.box_qrcode);
                map8.put(R.id.box_qrcode, this.firstBox);
                this.secondBox = new RVLinearLayout(context, R.id.box_scan);
                this.wgtTopLayout = FeatureDialogHandler.newFrameAfterLinear(R.id.box_scan, map8, (RVLinearLayout) this.secondBox, context, R.id.wgt_top_layout);
                map8.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            case 9:
                HashMap map9 = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map9, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                // In case 9 the payBgImg field holds a chip background image instead of the pay
                // background, created the same way inside the view layout.
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map9, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.chip_bg_img);
                // firstBox becomes an image view chained from the chip background, through the
                // DialogActionHandler image helper rather than a linear-layout helper.
                this.firstBox = DialogActionHandler.newImageView(map9, R.id.chip_bg_img, this.payBgImg, context, R.id.head_img);
                // The casts back from RVView match the types the calls just above produced. They
                // hold only in this case.
                this.secondBox = DialogActionHandler.newTextView(map9, R.id.head_img, (RVImageView) this.firstBox, context, R.id.content_tv);
                // The top frame is chained from the content text view with a generic frame helper;
                // as in the other branches its id is then put into the map.
                this.wgtTopLayout = DialogActionHandler.newFrameLayout(map9, R.id.content_tv, (RVTextView) this.secondBox, context, R.id.wgt_top_layout);
                map9.put(R.id.wgt_top_layout, this.wgtTopLayout);
                return;
            // Reached for 0, negative bytes and anything above 9; builds the same scan-first chain
            // as case 1.
            default:
                HashMap map = new HashMap<>();
                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.wgtViewLayout = DialogActionHandler.newRelativeLayout(map, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                this.payBgImg = DialogActionHandler.newImageViewInLayout(map, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.pay_bg_img);
                this.firstBox = FeatureDialogHandler.newLinearAfterImage(R.id.pay_bg_img, map, this.payBgImg, context, R.id.box_scan);
                map.put(R.id.box_scan, this.firstBox);
                this.secondBox = new RVLinearLayout(context, R.id.box_qrcode);
                this.wgtTopLayout = FeatureDialogHandler.newFrameAfterLinear(R.id.box_qrcode, map, (RVLinearLayout) this.secondBox, context, R.id.wgt_top_layout);
                map.put(R.id.wgt_top_layout, this.wgtTopLayout);
                break;
        }
    }

    /**
     * Returns the constructor's context, whichever branch built the fields.
     */
    @Override
    public StyleRemoteViews getRoot() {
        return this.context;
    }
}
