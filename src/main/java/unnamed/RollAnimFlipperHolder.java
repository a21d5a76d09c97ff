/*
 * Wraps the single view flipper inside a widget layout and chooses its id from a type code, which
 * the two factories set to 0 or 1.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVViewFlipper;

import java.util.HashMap;

public final class RollAnimFlipperHolder implements WidgetItem {
    public final byte type;
    public final StyleRemoteViews root;
    public final RVViewFlipper flipper;

    public RollAnimFlipperHolder(StyleRemoteViews root, byte type) {
        this.type = type;
        // Type 1 binds rps_anim_flipper and every other value binds view_flipper, so a layout
        // passed in must contain the id its type selects.
        switch (type) {
            case 1: {
                final HashMap rvViewMap = new HashMap<>();

                this.root = root;

                this.flipper = new RVViewFlipper(root, R.id.rps_anim_flipper);
                rvViewMap.put(R.id.rps_anim_flipper, this.flipper);
                return;
            }
            default: {
                final HashMap rvViewMap = new HashMap<>();

                this.root = root;

                this.flipper = new RVViewFlipper(root, R.id.view_flipper);
                rvViewMap.put(R.id.view_flipper, this.flipper);
                return;
            }
        }
    }

    @Override
    public StyleRemoteViews getRoot() {
        // Each type value returns the same root field, so the switch does not change the result.
        switch (this.type) {
            case 0:
            default:
                return this.root;
            case 1:
                return this.root;
        }
    }

    /**
     * Type 0 takes the default branch, so the dice layout must hold a view_flipper id.
     */
    public static RollAnimFlipperHolder createDiceRollAnim(WidgetRenderResource renderResource) {
        return new RollAnimFlipperHolder(new StyleRemoteViews(renderResource, R.layout.appwidget_interesting_dice_roll_anmin), (byte) 0);
    }

    /**
     * Type 1 selects rps_anim_flipper in the rps layout.
     */
    public static RollAnimFlipperHolder createRpsRollAnim(WidgetRenderResource renderResource) {
        return new RollAnimFlipperHolder(new StyleRemoteViews(renderResource, R.layout.appwidget_interesting_rps_roll_anim), (byte) 1);
    }
}
