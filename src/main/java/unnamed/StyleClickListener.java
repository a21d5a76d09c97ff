/*
 * One click listener class reused for four cases, chosen by type. Type 0 switches the main
 * activity's tab to position. Types 1, 2 and any other value each call notifyStyle on a different
 * quick-start style feature, with position as the style value. target must be the object type that
 * matches type, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.jalnezo.widget.quick.start.feature.QuickStartAlipay2x1StyleFeature;
import com.jalnezo.widget.quick.start.feature.QuickStartUpwallet2x1StyleFeature;
import com.jalnezo.widget.quick.start.feature.QuickStartWechat2x1StyleFeature;

public final class StyleClickListener implements View.OnClickListener {
    public final int position;
    public final Object target;
    public final byte type;

    public StyleClickListener(Object target, int position, byte type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        int position = this.position;
        switch (type) {
            case 0:
                BaseMainActivity baseMainActivity = (BaseMainActivity) target;
                int tab = BaseMainActivity.initialState;
                // currentTab already holds the new index while selectTab runs.
                baseMainActivity.currentTab = position;
                baseMainActivity.selectTab(position);
                return;
            case 1:
                ((QuickStartAlipay2x1StyleFeature) target).notifyStyle("alipay_2x1_style", Integer.valueOf(position));
                return;
            case 2:
                ((QuickStartUpwallet2x1StyleFeature) target).notifyStyle("upwallet_2x1_style", Integer.valueOf(position));
                return;
            default:
                ((QuickStartWechat2x1StyleFeature) target).notifyStyle("wechat_2x1_style", Integer.valueOf(position));
                return;
        }
    }
}
