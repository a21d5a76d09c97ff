/*
 * Builds an alert dialog with a text field and a quadrant spinner, and on Done writes one new row
 * through the quadrant to-do DAO and notifies the widget. The fragment returns only an empty
 * placeholder view; everything the user sees lives in the separately shown CommAlertDialog, whose
 * dismissal goes to DismissListener.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantDialogInputBinding;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantSpinnerItem2Binding;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantSpinnerItemBinding;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.feature.QuadrantFeature;

import java.util.Arrays;

/**
 * Adds a four-quadrant to-do to the widget: its title and its quadrant, preselected from the
 * "quadrant" extra (a screen slot of the widget) or the first quadrant. Closing the dialog closes
 * the host activity.
 */
public class QuadrantTodoAddDialogFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppwidgetTodoQuadrantDialogInputBinding binding = AppwidgetTodoQuadrantDialogInputBinding.inflate(LayoutInflater.from(getContext()));
        CommAlertDialog dialog = new CommAlertDialog(getContext(), false);
        JsonStore style = getStyle();
        // Spinner position i is quadrant i; the closed spinner shows the title with an arrow.
        CategorySpinnerAdapter<String, AppwidgetTodoQuadrantSpinnerItemBinding> adapter = new CategorySpinnerAdapter<String, AppwidgetTodoQuadrantSpinnerItemBinding>() {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Dropdown rows use the base adapter's layout bound through assign, while the
                // closed spinner uses the second layout built in getView.
                return super.getView(position, convertView, parent);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new binding is inflated on every call; convertView is not reused.
                AppwidgetTodoQuadrantSpinnerItem2Binding itemView = AppwidgetTodoQuadrantSpinnerItem2Binding.inflate(LayoutInflater.from(parent.getContext()));
                itemView.title.setText(getItem(position));
                return itemView.getRoot();
            }

            @Override
            public void assign(int position, String item, AppwidgetTodoQuadrantSpinnerItemBinding itemBinding) {
                itemBinding.title.setText(item);
            }
        };
        adapter.initList(Arrays.asList(QuadrantFeature.getTitle0(style), QuadrantFeature.getTitle1(style),
                QuadrantFeature.getTitle2(style), QuadrantFeature.getTitle3(style)));
        binding.title.setText(R.string.appwidget_todo_add_todo);
        binding.spinner.setAdapter(adapter);
        // The extra is a screen slot; the widget's sort order names the quadrant shown there.
        int slot = getExtras().getTyped(-1, Integer.class, "quadrant");
        // For example, slot 2 selects getSortIndex(style)[2]; without the extra the value is -1
        // and position 0 is selected.
        binding.spinner.setSelection(slot < 0 ? 0 : QuadrantWidget.getSortIndex(style)[slot]);
        binding.firstBtn.setText(R.string.cancel);
        binding.firstBtn.setOnClickListener(v -> dialog.dismiss());
        binding.secondlyBtn.setText(R.string.done);
        binding.secondlyBtn.setOnClickListener(v -> {
            String title = binding.txtEt.getText().toString();
            // An empty title keeps the dialog open with a toast, and nothing is saved.
            if (TextUtils.isEmpty(title)) {
                toast(R.string.please_input_context);
                return;
            }
            QuadrantTodoItem item = new QuadrantTodoItem();
            item.id = ConfigProvider.newSerialId();
            item.widgetSerialId = getWidgetSerialId();
            item.title = title;
            // Spinner position equals the quadrant index because the four titles were added in
            // quadrant order 0 to 3.
            item.quadrant = binding.spinner.getSelectedItemPosition();
            item.createTime = System.currentTimeMillis();
            // Update time starts equal to creation time; status and listSort keep their int
            // default of 0.
            item.updateTime = item.createTime;
            // The insert comes before notifyWidget and dismiss, so the row is stored before the
            // widget is told.
            WidgetTodoDatabase.getDatabase().getQuadrantTodoDao().insert(item);
            notifyWidget();
            dialog.dismiss();
        });
        // Back and outside taps also dismiss it, reaching the same dismiss listener as Cancel and
        // Done.
        dialog.setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setView(binding.getRoot())
                .setOnDismissListener(new DismissListener((byte) 7, this))
                .show();
        // A bare View is returned because the fragment's own content area is not used.
        return new View(getContext());
    }
}
