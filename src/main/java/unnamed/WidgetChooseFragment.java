/*
 * Choose-mode version of the favorites screen, driven by a system widget id in its arguments. It
 * hides the add and edit controls. Tapping a favorite widget first checks that the widget is
 * enabled and that the device SDK is new enough, then hands WidgetVipGate a confirm-dialog task
 * and a bind task. Binding links the id to the widget's serial id, returns the id with RESULT_OK
 * and finishes the host task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.utils.WidgetVipGate;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.RunningWidgetData;

public class WidgetChooseFragment extends MainFavoriteFragment {
    public static final int PICK_MODE;

    static {
        PICK_MODE = 0;
    }

    @Override
    public final boolean isChooseMode() {
        return true;
    }

    @Override
    public final void onAddMoreWidget() {
        // The current task is finished before MainActivity is started on tab 0.
        getHostActivity().finishAndRemoveTask();
        startActivity(new Intent(getContext(), MainActivity.class).putExtra("tab", 0));
    }

    @Override
    public final void onChooseFavoriteWidget(RunningWidgetData runningWidgetData) {
        Context context = getContext();
        if (context != null) {
            WidgetInfo widgetInfo = runningWidgetData.widgetInfo;
            if (!widgetInfo.enable) {
                toast(R.string.discover_fragment_widget_disable_tips);
            } else if (Build.VERSION.SDK_INT < widgetInfo.minSdk) {
                toast(R.string.discover_fragment_widget_mini_sdk_unsupport_toast);
            } else {
                BaseBundle arguments = getArguments();
                // When the arguments or the key are missing, the id is -1, and -1 is still passed
                // on to both tasks.
                int widgetId = arguments != null ? arguments.getInt("_system_widget_id", -1) : -1;
                WidgetVipGate.checkThen(context, widgetInfo.needVip, widgetInfo.widgetName, new ChooseWidgetDialogTask(this, context, runningWidgetData, widgetInfo, widgetId), new BindWidgetTask(this, runningWidgetData, widgetId, (byte) 0));
            }
        }
    }

    @Override
    public final void onInit() {
        super.onInit();
        this.vb.myWidgetTv.setText("更换小组件功能");
        this.vb.addWidgetLayout.setVisibility(View.GONE);
        this.vb.editWidgetCb.setVisibility(View.GONE);
    }

    public final void bindSystemWidget(RunningWidgetData runningWidgetData, int widgetId) {
        Logger.log("finalSystemWidgetId=" + widgetId);
        AppWidgetCenter.get().bindWidget(widgetId, runningWidgetData.serialId);
        toast(R.string.setting_success);
        Activity activity = getHostActivity();
        // The bind and the toast happen even without a host activity. Only setting the result and
        // finishing are skipped.
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("_system_widget_id", widgetId);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finishAndRemoveTask();
        }
    }
}
