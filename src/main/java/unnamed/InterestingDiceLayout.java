/*
 * Binds the views of a two-sided dice widget layout to typed wrappers on a single StyleRemoteViews
 * root. Each side is a relative layout holding a lone frame, then linear rows of two, three and
 * four frames, then a bottom frame with a text view; a divider frame sits between the left and
 * right sides. The constructor chains helper calls so that each one registers the wrapper made on
 * the line before and returns the next, which ties the statement order to the order of the fields.
 * The chain restarts at the left side, where the left-right layout is put into the map by hand and
 * the left side wrapper is created directly.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class InterestingDiceLayout implements WidgetItem {
    public final StyleRemoteViews root;
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView square;
    public final RVFrameLayout bgLayout;
    public final RVLinearLayout leftRightLayout;
    public final RVRelativeLayout leftSide;
    public final RVFrameLayout leftDice1Layout;
    public final RVLinearLayout leftDice2Layout;
    public final RVFrameLayout leftDice21Layout;
    public final RVFrameLayout leftDice22Layout;
    public final RVLinearLayout leftDice3Layout;
    public final RVFrameLayout leftDice31Layout;
    public final RVFrameLayout leftDice32Layout;
    public final RVFrameLayout leftDice33Layout;
    public final RVLinearLayout leftDice4Layout;
    public final RVFrameLayout leftDice41Layout;
    public final RVFrameLayout leftDice42Layout;
    public final RVFrameLayout leftDice43Layout;
    public final RVFrameLayout leftDice44Layout;
    public final RVFrameLayout leftBottomLayout;
    public final RVTextView leftBottomTv;
    public final RVFrameLayout divider;
    public final RVRelativeLayout rightSide;
    public final RVFrameLayout rightDice1Layout;
    public final RVLinearLayout rightDice2Layout;
    public final RVFrameLayout rightDice21Layout;
    public final RVFrameLayout rightDice22Layout;
    public final RVLinearLayout rightDice3Layout;
    public final RVFrameLayout rightDice31Layout;
    public final RVFrameLayout rightDice32Layout;
    public final RVFrameLayout rightDice33Layout;
    public final RVLinearLayout rightDice4Layout;
    public final RVFrameLayout rightDice41Layout;
    public final RVFrameLayout rightDice42Layout;
    public final RVFrameLayout rightDice43Layout;
    public final RVFrameLayout rightDice44Layout;
    public final RVFrameLayout rightBottomLayout;
    public final RVTextView rightBottomTv;
    public final RVFrameLayout wgtTopLayout;

    public InterestingDiceLayout(StyleRemoteViews root) {
        // Keyed by view id, each helper adds the wrapper it is handed, so a view reaches the map
        // only when a later call or an explicit put covers it.
        final HashMap rvViewMap = new HashMap<>();

        this.root = root;

        this.parentLayout = new RVRelativeLayout(root, R.id.parent_layout);

        // Each helper registers the given view under its id and creates the next one.
        this.wgtViewLayout = DialogActionHandler.newRelativeLayout(rvViewMap, R.id.parent_layout, this.parentLayout, root, R.id.wgt_view_layout);

        this.square = DialogActionHandler.newImageViewInLayout(rvViewMap, R.id.wgt_view_layout, this.wgtViewLayout, root, R.id.square);

        this.bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, rvViewMap, this.square, root, R.id.bg_layout);

        // A directly created wrapper follows this container instead of a helper call, so nothing
        // else would register it; the put below does.
        this.leftRightLayout = FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, rvViewMap, this.bgLayout, root, R.id.left_right_layout);
        rvViewMap.put(R.id.left_right_layout, this.leftRightLayout);

        // Starts a fresh chain; the first helper below registers it under left_side.
        this.leftSide = new RVRelativeLayout(root, R.id.left_side);

        this.leftDice1Layout = FeatureDialogHandler.newFrameAfterRelative(R.id.left_side, rvViewMap, this.leftSide, root, R.id.left_dice_1_layout);

        // Rows are built in a fixed pattern: a linear row follows the previous frame, its first
        // frame follows the row, and later frames follow their sibling frame; the two-frame row,
        // for example, runs newLinearAfterFrame, newFrameAfterLinear, newFrameAfterFrame.
        this.leftDice2Layout = FeatureDialogHandler.newLinearAfterFrame(R.id.left_dice_1_layout, rvViewMap, this.leftDice1Layout, root, R.id.left_dice_2_layout);

        this.leftDice21Layout = FeatureDialogHandler.newFrameAfterLinear(R.id.left_dice_2_layout, rvViewMap, this.leftDice2Layout, root, R.id.left_dice_21_layout);

        this.leftDice22Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.left_dice_21_layout, rvViewMap, this.leftDice21Layout, root, R.id.left_dice_22_layout);

        this.leftDice3Layout = FeatureDialogHandler.newLinearAfterFrame(R.id.left_dice_22_layout, rvViewMap, this.leftDice22Layout, root, R.id.left_dice_3_layout);

        // The three-frame row is chained the same way, with the second and third frames each
        // following the one before.
        this.leftDice31Layout = FeatureDialogHandler.newFrameAfterLinear(R.id.left_dice_3_layout, rvViewMap, this.leftDice3Layout, root, R.id.left_dice_31_layout);

        this.leftDice32Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.left_dice_31_layout, rvViewMap, this.leftDice31Layout, root, R.id.left_dice_32_layout);

        this.leftDice33Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.left_dice_32_layout, rvViewMap, this.leftDice32Layout, root, R.id.left_dice_33_layout);

        this.leftDice4Layout = FeatureDialogHandler.newLinearAfterFrame(R.id.left_dice_33_layout, rvViewMap, this.leftDice33Layout, root, R.id.left_dice_4_layout);

        // The four-frame row adds one more newFrameAfterFrame step, giving frames 41 to 44 in
        // order.
        this.leftDice41Layout = FeatureDialogHandler.newFrameAfterLinear(R.id.left_dice_4_layout, rvViewMap, this.leftDice4Layout, root, R.id.left_dice_41_layout);

        this.leftDice42Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.left_dice_41_layout, rvViewMap, this.leftDice41Layout, root, R.id.left_dice_42_layout);

        this.leftDice43Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.left_dice_42_layout, rvViewMap, this.leftDice42Layout, root, R.id.left_dice_43_layout);

        this.leftDice44Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.left_dice_43_layout, rvViewMap, this.leftDice43Layout, root, R.id.left_dice_44_layout);

        // The bottom frame is chained after the last frame of the four-frame row, and its text
        // view after the bottom frame.
        this.leftBottomLayout = FeatureDialogHandler.newFrameAfterFrame(R.id.left_dice_44_layout, rvViewMap, this.leftDice44Layout, root, R.id.left_bottom_layout);

        this.leftBottomTv = FeatureDialogHandler.newTextAfterFrame(R.id.left_bottom_layout, rvViewMap, this.leftBottomLayout, root, R.id.left_bottom_tv);

        // The divider comes from a DialogActionHandler helper, whose arguments put the map first,
        // and that call registers the left bottom text view that closes the left side.
        this.divider = DialogActionHandler.newFrameLayout(rvViewMap, R.id.left_bottom_tv, this.leftBottomTv, root, R.id.divider);

        // The right side comes from a helper that registers the divider, where the left side was
        // created directly, so the two sides are joined in one chain.
        this.rightSide = FeatureDialogHandler.newRelativeAfterFrame(R.id.divider, rvViewMap, this.divider, root, R.id.right_side);

        // The right side repeats the left side's pattern id for id, with right_ prefixes in place
        // of left_.
        this.rightDice1Layout = FeatureDialogHandler.newFrameAfterRelative(R.id.right_side, rvViewMap, this.rightSide, root, R.id.right_dice_1_layout);

        this.rightDice2Layout = FeatureDialogHandler.newLinearAfterFrame(R.id.right_dice_1_layout, rvViewMap, this.rightDice1Layout, root, R.id.right_dice_2_layout);

        this.rightDice21Layout = FeatureDialogHandler.newFrameAfterLinear(R.id.right_dice_2_layout, rvViewMap, this.rightDice2Layout, root, R.id.right_dice_21_layout);

        this.rightDice22Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.right_dice_21_layout, rvViewMap, this.rightDice21Layout, root, R.id.right_dice_22_layout);

        this.rightDice3Layout = FeatureDialogHandler.newLinearAfterFrame(R.id.right_dice_22_layout, rvViewMap, this.rightDice22Layout, root, R.id.right_dice_3_layout);

        this.rightDice31Layout = FeatureDialogHandler.newFrameAfterLinear(R.id.right_dice_3_layout, rvViewMap, this.rightDice3Layout, root, R.id.right_dice_31_layout);

        this.rightDice32Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.right_dice_31_layout, rvViewMap, this.rightDice31Layout, root, R.id.right_dice_32_layout);

        this.rightDice33Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.right_dice_32_layout, rvViewMap, this.rightDice32Layout, root, R.id.right_dice_33_layout);

        this.rightDice4Layout = FeatureDialogHandler.newLinearAfterFrame(R.id.right_dice_33_layout, rvViewMap, this.rightDice33Layout, root, R.id.right_dice_4_layout);

        this.rightDice41Layout = FeatureDialogHandler.newFrameAfterLinear(R.id.right_dice_4_layout, rvViewMap, this.rightDice4Layout, root, R.id.right_dice_41_layout);

        this.rightDice42Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.right_dice_41_layout, rvViewMap, this.rightDice41Layout, root, R.id.right_dice_42_layout);

        this.rightDice43Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.right_dice_42_layout, rvViewMap, this.rightDice42Layout, root, R.id.right_dice_43_layout);

        this.rightDice44Layout = FeatureDialogHandler.newFrameAfterFrame(R.id.right_dice_43_layout, rvViewMap, this.rightDice43Layout, root, R.id.right_dice_44_layout);

        this.rightBottomLayout = FeatureDialogHandler.newFrameAfterFrame(R.id.right_dice_44_layout, rvViewMap, this.rightDice44Layout, root, R.id.right_bottom_layout);

        // The right bottom text view is registered by the following call, which creates the top
        // frame.
        this.rightBottomTv = FeatureDialogHandler.newTextAfterFrame(R.id.right_bottom_layout, rvViewMap, this.rightBottomLayout, root, R.id.right_bottom_tv);

        // The top frame ends the chain and is put into the map by hand on the next line.
        this.wgtTopLayout = DialogActionHandler.newFrameLayout(rvViewMap, R.id.right_bottom_tv, this.rightBottomTv, root, R.id.wgt_top_layout);
        rvViewMap.put(R.id.wgt_top_layout, this.wgtTopLayout);
    }

    /**
     * Returns the root shared by every wrapper built above.
     */
    @Override
    public StyleRemoteViews getRoot() {
        return root;
    }
}
