package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoActivityCalendarTodoBinding;

/**
 * Every to-do of the calendar to-do widget, over all days, each with its date; ticking and
 * deleting work as on one day's page.
 */
public class CalendarEventsFragment extends BaseWidgetBindingFragment<AppwidgetTodoActivityCalendarTodoBinding> {
    public CalendarTodoAdapter adapter;

    @Override
    public final void onInit() {
        AppInitializer.setup(getHostActivity(), true);
        adapter = new CalendarTodoAdapter(vb.todoList, vb.emptyTv, getWidgetSerialId(), -1);
        vb.todoList.setAdapter(adapter);
        vb.toolbar.setTitle(R.string.todo);
        vb.toolbar.setNavigationOnClickListener(v -> getHostActivity().finishAndRemoveTask());
    }
}
