/*
 * Routes androidx lifecycle change notifications to one of four screens, picked by a byte type
 * fixed at construction. onChanged casts the stored target and the delivered value to the classes
 * that type implies, then calls one update method on the target. Types 0 and 2 deliver account
 * info, type 1 delivers a JsonStore style, and any other value delivers a JsonStore title. A type
 * paired with the wrong target or value class fails with ClassCastException on the first change,
 * not at construction.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;

public final class ChangeObserver implements Observer {
    public final byte type;
    public final Object target;

    public ChangeObserver(byte type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                BaseAccountActivity baseAccountActivity = (BaseAccountActivity) this.target;
                PbData.AccountInfo accountInfo = (PbData.AccountInfo) obj;
                baseAccountActivity.updateAccountInfo(accountInfo);
                return;
            }
            case 1: {
                WidgetDesignFragment widgetDesignFragment = (WidgetDesignFragment) this.target;
                JsonStore jsonStore = (JsonStore) obj;
                BaseFragmentHelper[] baseFragmentHelperArr = widgetDesignFragment.widgets;
                // widgets can be null, and then the style change is dropped; otherwise every
                // helper gets the same JsonStore, in array order.
                if (baseFragmentHelperArr != null) {
                    for (BaseFragmentHelper helper : baseFragmentHelperArr) {
                        helper.onStyleChange(jsonStore);
                    }
                }
                return;
            }
            case 2: {
                PurchaseActivity purchaseActivity = (PurchaseActivity) this.target;
                PbData.AccountInfo accountInfo2 = (PbData.AccountInfo) obj;
                int defaultIndex = PurchaseActivity.DEFAULT_INDEX;
                purchaseActivity.showAccountInfo(accountInfo2);
                return;
            }
            default: {
                QuadrantTitleEditActivity quadrantTitleEditActivity = (QuadrantTitleEditActivity) this.target;
                JsonStore jsonStore = (JsonStore) obj;
                quadrantTitleEditActivity.showTitle(jsonStore);
                return;
            }
        }
    }
}
