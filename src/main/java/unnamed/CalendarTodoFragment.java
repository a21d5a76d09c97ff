/*
 * Shows the to-dos for the one day given by the "time" extra and lets the user add one from the
 * toolbar. onInit reads the extra, builds a CalendarTodoAdapter over the bound list and empty-text
 * views, titles the toolbar with that day's date and inflates the menu. onMenuItemClick answers
 * the add item with an input dialog whose add button goes to ConfirmClickListener.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialogWrapper;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoActivityCalendarTodoBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalendarTodoFragment extends BaseWidgetBindingFragment<AppwidgetTodoActivityCalendarTodoBinding> implements Toolbar.OnMenuItemClickListener {
    public CalendarTodoAdapter adapter;
    /**
     * Millisecond time used for the toolbar date and passed to the adapter; after onInit, -1 means
     * the extra was missing.
     */
    public long time;

    @Override
    public final void onInit() {
        AppInitializer.setup(getHostActivity(), true);
        long extraTime = getExtras().getTyped(Long.valueOf(-1L), Long.TYPE, "time").longValue();
        this.time = extraTime;
        // On missing data this returns before any setup, so adapter stays null, the toolbar gets
        // no title or menu, and the exit dialog is all the user sees.
        if (extraTime == -1) {
            CommAlertDialogWrapper wrapper = new CommAlertDialogWrapper(getHostActivity());
            wrapper.dialog.setTitleText(R.string.tips);
            wrapper.dialog.setMsgText(R.string.data_exception_please_redo);
            wrapper.dialog.setSecondlyBtnText(R.string.exit);
            wrapper.dialog.setSecondlyBtnOnClickEvent(new ExitClickListener(wrapper, (byte) 0));
            wrapper.dialog.show();
            return;
        }
        this.adapter = new CalendarTodoAdapter(this.vb.todoList, this.vb.emptyTv, getWidgetSerialId(), this.time);
        this.vb.todoList.setAdapter(this.adapter);
        // Formatted in the default time zone, so the same millisecond value can show as a
        // different day on a device set to another zone.
        this.vb.toolbar.setTitle(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(this.time)));
        this.vb.toolbar.setOnMenuItemClickListener(this);
        if (getHostActivity() != null) {
            // With no host activity the menu stays empty, so onMenuItemClick never receives the
            // add item.
            getHostActivity().getMenuInflater().inflate(R.menu.appwidget_todo_calendar_menu, this.vb.toolbar.getMenu());
        }
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Any other item does nothing but is still reported as handled by the return of true.
        if (menuItem.getItemId() == R.id.calendar_todo_add) {
            CommAlertDialog commAlertDialog = new CommAlertDialog(getContext(), true);
            commAlertDialog.setCanceledOnTouchOutside(true);
            commAlertDialog.setTitleText(R.string.appwidget_todo_add_todo);
            commAlertDialog.showEditText(true);
            commAlertDialog.setFirstBtnText(R.string.cancel);
            commAlertDialog.setFirstBtnOnClickEvent(new DialogActionHandler((byte) 16));
            commAlertDialog.setSecondlyBtnText(R.string.add);
            commAlertDialog.setSecondlyBtnOnClickEvent(new ConfirmClickListener(this, commAlertDialog, (byte) 1));
            commAlertDialog.show();
            // Requested after show() so the keyboard targets the dialog's edit text once it is on
            // screen.
            EditTextUtil.showKeyboard(commAlertDialog.getEditText());
        }
        return true;
    }
}
