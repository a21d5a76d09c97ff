/*
 * The untyped first and second are cast according to kind, so a caller must pass the objects that
 * kind expects or onClick throws ClassCastException.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.dalsatec.core.utils.ToastUtils;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.interesting.feature.KaoGongTip4Feature;
import com.jalnezo.widget.todo.db.WidgetTodoDatabase;
import com.jalnezo.widget.todo.db.entities.ToDoItem;

import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding;

/**
 * Confirm buttons: kind 1 adds the typed to-do to the day of CalendarTodoFragment; kind 28 saves
 * the question typed into the KaoGongTip4Feature dialog.
 */
public final class ConfirmClickListener implements CommAlertDialog.OnButtonClickListener {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ConfirmClickListener(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        // For kind 28, saveQuestion handles the whole click. Every other kind, not only 1, falls
        // through to the to-do path and needs a CalendarTodoFragment in first.
        if (kind == 28) {
            KaoGongTip4Feature.Companion.saveQuestion((AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding) first,
                    (KaoGongTip4Feature) second, dialog, btn);
            return;
        }
        CalendarTodoFragment fragment = (CalendarTodoFragment) first;
        // The text is trimmed, so whitespace-only input counts as empty. On empty input the dialog
        // stays open behind the toast, so the user can type again.
        String title = DialogInputHelper.getInputText(dialog).trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("请输入待办内容");
            return;
        }
        ToDoItem item = new ToDoItem();
        item.serialId = fragment.getWidgetSerialId();
        item.title = title;
        item.createTime = System.currentTimeMillis();
        item.calendarTime = fragment.time;
        // The insert call comes before dismiss, the adapter reload and the widget refresh. Keep
        // this order so the reload and the refresh come after the new row is written.
        WidgetTodoDatabase.getDatabase().getTodoItemDao().insert(item);
        dialog.dismiss();
        fragment.adapter.load();
        fragment.notifyWidget();
    }
}
