/*
 * Status remote view that shows an emoji icon and the need-login text in the given colour; tapping
 * the status layout sends an Intent carrying the extra flag=logout.
 */
package unnamed;

import android.content.Intent;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.CommStatusRemoteViews;

public final class LoginStatusView extends CommStatusRemoteViews {

    public LoginStatusView(WidgetRenderResource config, int color, int style) {
        super(config, color, style);
    }

    @Override
    public final void onInit(int color) {
        setStatusIcon(R.drawable.img_week_3_emoji);
        setStatusText(getContext().getString(R.string.fun_need_login), color);
        setOnClickListener(R.id.comm_status_layout, new Intent()
                .putExtra("flag", "logout"));
    }
}
