/*
 * Finds one stored express row and edits it through a dialog that floats over an empty fragment
 * view. onCreateView loads the widget's whole list, searches it for the id passed in the extras,
 * and hands the row's remark and number to TwoFieldDialog. On confirm the row object is changed
 * inside the loaded list, and that same list is written back to the widget store before the widget
 * is told to redraw. Dismissing the dialog ends the hosting screen and its task.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.widget.tool.ListExpressWidget;
import com.jalnezo.widget.tool.bean.ExpressItem;

import java.util.List;

/**
 * Opened from a row of the express list widget (extra "id"): its remark and tracking number are
 * edited in place. A row that is gone closes the screen.
 */
public class EditExpressDialog extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        String id = getExtras().getTyped("", String.class, "id");
        List<ExpressItem> data = ListExpressWidget.getData(getWidgetStore());
        ExpressItem found = null;
        // This is a linear search that stops at the first match, so if two rows share an id only
        // the first is edited.
        for (ExpressItem item : data) {
            if (id.equals(item.getId())) {
                found = item;
                break;
            }
        }
        if (found == null) {
            requireActivity().finishAndRemoveTask();
            // The fragment's own view is only an empty placeholder; the visible UI is the separate
            // dialog shown below.
            return new View(getContext());
        }
        final ExpressItem item = found;
        new TwoFieldDialog(getContext(), getString(R.string.express_order), item.getRemark(), item.getNum(), new TwoFieldDialog.Listener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
                // Ending the screen here means the host activity does not stay open and empty once
                // the dialog goes away.
                requireActivity().finishAndRemoveTask();
            }

            @Override
            public void onConfirm(AppCompatDialog dialog, EditText remark, EditText number) {
                // Only the tracking number is required; an empty remark is accepted and saved as
                // an empty string.
                if (TextUtils.isEmpty(number.getText().toString())) {
                    toast("请填写单号");
                    return;
                }
                dialog.dismiss();
                // item is an element of data, so changing it in place and then saving data stores
                // this edit together with every other unchanged row.
                item.setRemark(remark.getText().toString()).setNum(number.getText().toString());
                ListExpressWidget.saveData(getWidgetStore(), data);
                // The redraw comes after saveData, so the widget reads the list that already holds
                // the edit.
                notifyWidget();
            }

            @Override
            public void onCancel(AppCompatDialog dialog) {
                dialog.dismiss();
            }
        }).show();
        return new View(getContext());
    }
}
