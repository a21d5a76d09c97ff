/*
 * Runnable that shows a two-button confirm dialog titled with the chosen widget's name before the
 * widget is bound. Cancel uses DialogActionHandler kind 4, which only dismisses. Done uses
 * DialogClickHandler kind 0 with the widget id, the fragment and the widget data.
 * WidgetChooseFragment builds it together with a BindWidgetTask for the same widget.
 */
package unnamed;

import android.content.Context;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.RunningWidgetData;

public final class ChooseWidgetDialogTask implements Runnable {

    public final WidgetChooseFragment fragment;

    public final RunningWidgetData widgetData;

    public final int widgetId;

    public final Context context;

    public final WidgetInfo widgetInfo;

    public ChooseWidgetDialogTask(WidgetChooseFragment widgetChooseFragment, Context context, RunningWidgetData runningWidgetData, WidgetInfo widgetInfo, int widgetId) {
        this.fragment = widgetChooseFragment;
        this.context = context;
        this.widgetData = runningWidgetData;
        this.widgetInfo = widgetInfo;
        this.widgetId = widgetId;
    }

    @Override
    public final void run() {
        int pickMode = WidgetChooseFragment.PICK_MODE;
        // Only the dialog itself is built from the stored context. The message and button strings
        // are read through the fragment's getString.
        new CommAlertDialog(this.context, false).setTitleText(this.widgetInfo.widgetName).setMsgText(this.fragment.getString(R.string.discover_fragment_choose_widget_msg)).setFirstBtnText(this.fragment.getString(R.string.cancel)).setFirstBtnOnClickEvent(new DialogActionHandler((byte) 4)).setSecondlyBtnText(this.fragment.getString(R.string.done)).setSecondlyBtnOnClickEvent(new DialogClickHandler((byte) 0, this.widgetId, this.fragment, this.widgetData)).show();
    }
}
