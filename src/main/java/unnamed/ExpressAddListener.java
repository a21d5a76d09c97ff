/*
 * Listener for a two-field dialog that adds a tracking entry to the list express widget. Confirm
 * checks the number, builds an item with a fresh serial id, appends it to the host's widget store
 * and refreshes the widget. When the dismiss callback fires, the host activity finishes.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.EditText;

import com.jalnezo.widget.tool.ListExpressWidget;
import com.jalnezo.widget.tool.bean.ExpressItem;

/**
 * Dialog listener that adds an express item from the remark and tracking-number fields.
 */
public final class ExpressAddListener implements TwoFieldDialog.Listener {
    public final BaseDialogFragment host;

    public ExpressAddListener(BaseDialogFragment host) {
        this.host = host;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onDismiss() {
        // Finishes the activity and also removes its task from the recents list.
        host.getActivity().finishAndRemoveTask();
    }

    // 单号为空时提示并保持对话框打开，否则添加条目并刷新小部件。
    @Override
    public final void onConfirm(androidx.appcompat.app.AppCompatDialog dg, EditText etRemark, EditText etNumber) {
        String remark = etRemark.getText().toString();
        String number = etNumber.getText().toString();

        if (TextUtils.isEmpty(number)) {
            host.toast("请填写单号");
            return;
        }

        dg.dismiss();
        ExpressItem item = new ExpressItem()
                .setId(ConfigProvider.newSerialId())
                .setRemark(remark)
                .setNum(number);

        // The item is stored through ListExpressWidget, and notifyWidget then asks the host to
        // redraw so the new entry shows.
        ListExpressWidget.appendItem(host.getWidgetStore(), item);
        host.notifyWidget();
    }

    @Override
    public final void onCancel(androidx.appcompat.app.AppCompatDialog dg) {
        dg.dismiss();
    }
}
