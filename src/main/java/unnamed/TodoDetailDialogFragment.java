/*
 * Reads the to-do by id from the quadrant DAO and fills an edit dialog with its title and a
 * spinner of the four quadrant titles taken from the style. Delete removes the row; save writes
 * the edited title, the spinner position and a new updateTime back. Both then redraw the widget
 * and dismiss the dialog. The dialog is the whole UI, and onCreateView returns an empty View.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantDialogEditBinding;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.feature.QuadrantFeature;

/**
 * Edits one four-quadrant to-do, looked up by the "id" extra: its title and its quadrant, or
 * deletes it. Closing the dialog closes the host activity.
 */
public class TodoDetailDialogFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String id = getExtras().getTyped("", String.class, "id");
        QuadrantTodoDao dao = WidgetTodoDatabase.getDatabase().getQuadrantTodoDao();
        QuadrantTodoItem item = dao.getItemById(id);
        // When no such row exists, a toast is shown, the task is finished and no dialog is built.
        if (item == null) {
            toast(R.string.data_exception);
            getActivity().finishAndRemoveTask();
            return new View(getContext());
        }
        AppwidgetTodoQuadrantDialogEditBinding binding = AppwidgetTodoQuadrantDialogEditBinding.inflate(LayoutInflater.from(getContext()));
        CommAlertDialog dialog = new CommAlertDialog(getContext(), false);
        JsonStore style = getStyle();
        // Spinner position i is quadrant i.
        String[] titles = {QuadrantFeature.getTitle0(style), QuadrantFeature.getTitle1(style),
                QuadrantFeature.getTitle2(style), QuadrantFeature.getTitle3(style)};
        binding.title.setText(R.string.edit_todo);
        binding.spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, titles));
        // item.quadrant is used as a spinner position, so it must lie in 0 to 3.
        binding.spinner.setSelection(item.quadrant);
        binding.txtEt.setText(item.title);
        binding.firstBtn.setText(R.string.delete);
        binding.firstBtn.setOnClickListener(v -> {
            dao.delete(item);
            notifyWidget();
            dialog.dismiss();
        });
        binding.secondlyBtn.setText(R.string.save);
        binding.secondlyBtn.setOnClickListener(v -> {
            String title = binding.txtEt.getText().toString();
            // Only an empty field is refused. Unlike the add dialog there is no trim, so a title
            // of spaces is saved as typed.
            if (TextUtils.isEmpty(title)) {
                toast(R.string.please_input_context);
                return;
            }
            // The loaded item is changed in place, and the whole object is passed to update.
            item.title = title;
            item.quadrant = binding.spinner.getSelectedItemPosition();
            item.updateTime = System.currentTimeMillis();
            dao.update(item);
            notifyWidget();
            dialog.dismiss();
        });
        // DismissListener runs after either button's dismiss, as well as after a back press or an
        // outside touch.
        dialog.setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setView(binding.getRoot())
                .setOnDismissListener(new DismissListener((byte) 7, this))
                .show();
        return new View(getContext());
    }
}
