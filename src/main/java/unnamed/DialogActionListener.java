package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewEditTodoBinding;

/**
 * 处理待办编辑确认 (打卡项编辑确认由 CheckInDetailFragment 自己处理)
 */
public final class DialogActionListener implements CommAlertDialog.OnButtonClickListener {

    /**
     * What first through fourth hold depends on kind.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DialogActionListener(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View v) {
        switch (kind) {
            default: {
                TodoEditDialogFragment todoEditDialogFragment = (TodoEditDialogFragment) first;
                AppwidgetTodoViewEditTodoBinding binding = (AppwidgetTodoViewEditTodoBinding) second;
                ToDoItemBean itemBean = (ToDoItemBean) third;
                CommAlertDialog dlg = (CommAlertDialog) fourth;
                // TextUtils.isEmpty checks length only, so a title made of spaces is accepted.
                if (!TextUtils.isEmpty(binding.txtEt.getText().toString())) {
                    itemBean.setTitle(binding.txtEt.getText().toString());
                    // The store is written before notifyWidget so the refresh sees the new title.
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
}
