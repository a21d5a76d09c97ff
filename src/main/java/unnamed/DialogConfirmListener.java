/*
 * Reads the sheet's fields and turns them into one signed increment. It stores that increment as a
 * TargetItemLog row, adds it to the target's current amount, saves the target, refreshes the
 * widget and closes the sheet. If the input is empty or not an integer, it shows a toast and
 * returns before anything is written, so the sheet stays open.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItemLog;

import java.util.UUID;

/**
 * The button of the progress sheet (kind 1): records how much was done, either as the amount
 * added or as the new total, with an optional remark, and moves the target's current amount.
 */
public final class DialogConfirmListener implements View.OnClickListener {
    public final byte kind;
    public final TargetActionFragment fragment;
    public final EditText remarkEt;
    public final EditText numEt;
    public final EditText lastNumEt;

    public DialogConfirmListener(TargetActionFragment fragment, EditText remarkEt, EditText numEt, EditText lastNumEt, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.remarkEt = remarkEt;
        this.numEt = numEt;
        this.lastNumEt = lastNumEt;
    }

    @Override
    public void onClick(View v) {
        // When both fields are filled, numEt wins as the amount to add; lastNumEt is read as a
        // total only when numEt is empty.
        String num = numEt.getText().toString().trim();
        String lastNum = lastNumEt.getText().toString().trim();
        int addNum;
        try {
            if (!TextUtils.isEmpty(num)) {
                addNum = Integer.parseInt(num);
            } else if (!TextUtils.isEmpty(lastNum)) {
                // A typed total becomes an increment against the stored amount. With currentNum 30
                // and a total of 45, addNum is 15. A total of 20 gives addNum -10.
                addNum = Integer.parseInt(lastNum) - fragment.target.currentNum;
            } else {
                fragment.toast("请输入进度");
                return;
            }
        } catch (NumberFormatException e) {
            fragment.toast("进度请输入整数");
            return;
        }
        TargetItemLog log = new TargetItemLog();
        log.id = UUID.randomUUID().toString();
        log.widgetSerialId = fragment.getWidgetSerialId();
        log.targetId = fragment.target.id;
        log.remark = remarkEt.getText().toString();
        log.addNum = addNum;
        log.createTime = System.currentTimeMillis();
        TargetWidgetDatabase.getInstance().targetItemLogDao().insert(log);
        // The log row keeps the increment, while the target keeps the running sum, moved by the
        // same addNum after the log is inserted.
        fragment.target.currentNum += addNum;
        TargetWidgetDatabase.getInstance().targetItemDao().update(fragment.target);
        fragment.notifyWidget();
        fragment.logDialog.dismiss();
    }
}
