/*
 * Click listener for check-in manager rows. The type code picks which adapter handler receives the
 * activity, the row's item and the clicked view.
 */
package unnamed;

import android.view.View;

import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity$onCreate$adapter$1;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;

public final class CheckInItemClickListener implements View.OnClickListener {
    public final byte type;

    public final CheckInManagerActivity activity;

    public final CheckInItem item;

    public CheckInItemClickListener(CheckInManagerActivity checkInManagerActivity, CheckInItem checkInItem, byte type) {
        this.type = type;
        this.activity = checkInManagerActivity;
        this.item = checkInItem;
    }

    @Override
    public final void onClick(View view) {
        byte type = this.type;
        CheckInItem checkInItem = this.item;
        CheckInManagerActivity checkInManagerActivity = this.activity;
        // Type 0 goes to handleItemClick and type 1 to handleDeleteClick. Every other value goes
        // to openItemDetail, so an unlisted type still runs a handler.
        switch (type) {
            case 0:
                CheckInManagerActivity$onCreate$adapter$1.handleItemClick(checkInManagerActivity, checkInItem, view);
                return;
            case 1:
                CheckInManagerActivity$onCreate$adapter$1.handleDeleteClick(checkInManagerActivity, checkInItem, view);
                return;
            default:
                CheckInManagerActivity$onCreate$adapter$1.openItemDetail(checkInManagerActivity, checkInItem, view);
                return;
        }
    }
}
