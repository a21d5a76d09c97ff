package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewEditTodoBinding;

public class TodoEditDialogFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String id = getExtras().getTyped("", String.class, "id");

        ToDoItemBean todoItemBean = ListTodoWidget.TodoStoreTool.findById(getWidgetStore(), id);
        // An id that matches no stored item ends up here: the user sees a toast and the whole task
        // is closed.
        if (todoItemBean == null) {
            toast(R.string.data_exception);
            getHostActivity().finishAndRemoveTask();
        } else {
            CommAlertDialog commAlertDialog = new CommAlertDialog(getContext(), false);
            AppwidgetTodoViewEditTodoBinding editTodoBinding = AppwidgetTodoViewEditTodoBinding.inflate(LayoutInflater.from(getContext()));

            editTodoBinding.txtEt.setText(todoItemBean.getTitle());
            editTodoBinding.txtEt.setSingleLine(true);
            editTodoBinding.txtEt.setMaxLines(1);

            // WidgetClickListener kind 15 copies the field's current text to the clipboard and
            // shows a toast.
            editTodoBinding.copy.setOnClickListener(new WidgetClickListener(this, editTodoBinding, (byte) 15));

            // Delete goes to ConfirmDialogAction kind 5, edit goes to DialogActionListener kind 2,
            // and dismissal goes to DismissListener kind 12.
            commAlertDialog.setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setTitle(R.string.edit_todo)
                    .setView(editTodoBinding.getRoot())
                    .setOnDismissListener(new DismissListener((byte) 12, this))
                    .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                    .setFirstBtn(R.string.delete, new ConfirmDialogAction(this, todoItemBean, commAlertDialog, (byte) 5))
                    .setSecondlyBtn(R.string.edit, new DialogActionListener(this, editTodoBinding, todoItemBean, commAlertDialog, (byte) 2))
                    .show();
        }

        // Both branches return this empty view, because the dialog is shown on its own.
        return new View(getContext());
    }
}
