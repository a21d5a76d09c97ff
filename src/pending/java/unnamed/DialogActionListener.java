package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.check.in.CheckInBaseWidget;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import com.jalnezo.widget.check.in.databinding.AppwidgetCheckInV2AddDialogBinding;
import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewEditTodoBinding;

import java.io.IOException;
import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * kind 为 1 时处理打卡项编辑确认, 其他情况处理待办编辑确认;
 * execute 用四个字符串参数提交打卡项编辑
 */
public final class DialogActionListener implements ResultCallback3, CommAlertDialog.AlertButtonAction {

    /**
     * The same four slots serve both roles. What first through fourth hold depends on kind and on
     * which interface method is called.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DialogActionListener(Object p1, Object p2, Object p3, Object p4, byte kind) {
        this.kind = kind;
        this.first = p1;
        this.second = p2;
        this.third = p3;
        this.fourth = p4;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View v) {
        byte kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 1: {
                CheckInDetailFragment.SettingsFragment.onEditCheckInConfirm((AppwidgetCheckInV2AddDialogBinding) first, (CheckInDetailFragment.SettingsFragment) second, (CommAlertDialog) third, (CheckInItem) fourth, dialog, v);
                break;
            }
            default: {
                TodoEditDialogFragment todoEditDialogFragment = (TodoEditDialogFragment) first;
                AppwidgetTodoViewEditTodoBinding binding = (AppwidgetTodoViewEditTodoBinding) second;
                ToDoItemBean itemBean = (ToDoItemBean) third;
                CommAlertDialog dlg = (CommAlertDialog) fourth;
                // If the text is empty, the dialog stays open and a toast is shown.
                // Whitespace-only text counts as non-empty, because TextUtils.isEmpty checks only
                // length. The store is updated before the widget is notified and the dialog
                // dismissed.
                if (!TextUtils.isEmpty(binding.txtEt.getText().toString())) {
                    itemBean.setTitle(binding.txtEt.getText().toString());
                    ListTodoWidget.TodoStoreTool.update(todoEditDialogFragment.getWidgetStore(), itemBean);
                    todoEditDialogFragment.notifyWidget();
                    dlg.dismiss();
                } else {
                    todoEditDialogFragment.toast(R.string.please_input_context);
                }
                break;
            }
        }
    }

    /**
     * Ignores kind. All four slots must hold Strings here or the casts throw.
     */
    @Override
    public void execute(SingleEmitter callback) throws IOException {
        CheckInBaseWidget.Companion.subscribeCheckInEdit((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, callback);
    }
}
