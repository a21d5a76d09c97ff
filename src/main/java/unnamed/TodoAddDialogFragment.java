package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;

/**
 * Opened from the add button of the to-do list widget: the typed text becomes a new open to-do of
 * that widget. Closing the dialog closes the screen.
 */
public class TodoAddDialogFragment extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        CommAlertDialog dialog = new CommAlertDialog(getContext(), true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitleText(R.string.appwidget_todo_add_todo);
        dialog.showEditText(true);
        dialog.setFirstBtn(R.string.cancel, new CancelClickListener());
        dialog.setSecondlyBtn(R.string.add, (d, btn) -> {
            String title = DialogInputHelper.getInputText(d).trim();
            // An empty or all-space entry only shows a toast, and the dialog stays open.
            if (TextUtils.isEmpty(title)) {
                toast("请输入待办内容");
                return;
            }
            ToDoItemBean item = new ToDoItemBean().setId(ConfigProvider.newSerialId());
            item.setTitle(title);
            item.setCreateTime(System.currentTimeMillis());
            // Stored before notifyWidget, so the widget is redrawn after the insert.
            ListTodoWidget.TodoStoreTool.insert(getWidgetStore(), item);
            notifyWidget();
            d.dismiss();
        });
        // Runs on every dismissal, whether from back, an outside touch or the dismiss after an
        // add.
        dialog.setOnDismissListener(di -> requireActivity().finishAndRemoveTask());
        dialog.show();
        // Opens the keyboard on the dialog's field once the dialog is showing.
        EditTextUtil.showKeyboard(dialog.getEditText());
        return new View(getContext());
    }
}
