/*
 * Lists the to-do rows of one widget, identified by its serial id, from the to-do database, and
 * lets the user tick or delete them. The constructor sets a vertical layout and loads at once.
 * load picks the query by time, and onCreateViewHolder uses the same time test to pick the layout,
 * so onBindViewHolder can tell the two layouts apart by binding class. Each tick or delete writes
 * straight to the database and then asks AppWidgetCenter to redraw the widget.
 */
package unnamed;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.todo.databinding.ItemCalendarAllTodoLayoutBinding;
import com.jalnezo.widget.todo.databinding.ItemCalendarTodoLayoutBinding;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The to-dos of one calendar day (time is that day's midnight), or of every day when time is -1,
 * where each row also shows its date. Ticking a row marks it done, the delete button removes it;
 * each change redraws the widget.
 */
public final class CalendarTodoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RecyclerView list;
    public final View emptyView;
    public final String serialId;
    public final long time;
    public List<ToDoItem> items = new ArrayList<>();

    public CalendarTodoAdapter(RecyclerView list, View emptyView, String serialId, long time) {
        this.list = list;
        this.emptyView = emptyView;
        this.serialId = serialId;
        this.time = time;
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // The rows are loaded during construction, so the empty hint is already right before the
        // adapter is attached.
        load();
    }

    /**
     * Reads the rows again from the database; the empty hint shows when there are none.
     */
    public void load() {
        // -1 is the every-day value that CalendarEventsFragment passes; any other time is queried
        // as a single day.
        if (time == -1) {
            items = WidgetTodoDatabase.getDatabase().getTodoItemDao().getAll(serialId);
        } else {
            items = WidgetTodoDatabase.getDatabase().getTodoItemDao().getItemsOn(time, serialId);
        }
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // The whole list is refreshed at once, so a delete rebinds every row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // This is the same time test as in load, so all holders of one adapter share one layout
        // and there is a single view type.
        if (time == -1) {
            return new BaseBindingViewHolder<>(ItemCalendarAllTodoLayoutBinding.inflate(inflater, parent, false));
        }
        return new BaseBindingViewHolder<>(ItemCalendarTodoLayoutBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToDoItem item = items.get(position);
        Object binding = ((BaseBindingViewHolder<?>) holder).vb;
        CheckBox statusBox;
        View deleteBtn;
        if (binding instanceof ItemCalendarAllTodoLayoutBinding) {
            ItemCalendarAllTodoLayoutBinding all = (ItemCalendarAllTodoLayoutBinding) binding;
            all.todoItemTitle.setText(item.title);
            all.dateTv.setText(DateUtils.formatDateTime(list.getContext(), item.calendarTime,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
            statusBox = all.todoItemStatusIcon;
            deleteBtn = all.todoItemDelBtn;
        } else {
            ItemCalendarTodoLayoutBinding day = (ItemCalendarTodoLayoutBinding) binding;
            day.todoItemTitle.setText(item.title);
            statusBox = day.todoItemStatusIcon;
            deleteBtn = day.todoItemDelBtn;
        }
        // The listener is dropped while the stored state is shown, so binding does not write back.
        statusBox.setOnCheckedChangeListener(null);
        statusBox.setChecked(item.status != 0);
        statusBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 1 means done and 0 means open; unticking also resets the finish time to 0.
            item.status = isChecked ? 1 : 0;
            item.finishTime = isChecked ? System.currentTimeMillis() : 0;
            // Only this row is updated and the list is not reloaded, since the checkbox already
            // shows the new state.
            WidgetTodoDatabase.getDatabase().getTodoItemDao().updateStatus(item.id, item.status, item.finishTime);
            AppWidgetCenter.get().notifyWidget(serialId, false);
        });
        deleteBtn.setOnClickListener(v -> {
            WidgetTodoDatabase.getDatabase().getTodoItemDao().delete(item.id);
            // After a delete the list is reloaded from the database rather than trimmed locally,
            // which keeps positions in line with the stored rows.
            load();
            AppWidgetCenter.get().notifyWidget(serialId, false);
        });
    }
}
