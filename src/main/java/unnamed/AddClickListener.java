/*
 * Handles the save button of the add and edit target sheets. After the fragment's checks pass and
 * the amount parses as an int, either a new TargetItem is inserted or the fragment's current
 * target is updated. The widget is then notified and the sheet closed.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;

import java.util.UUID;

/**
 * The button of the target sheet: kind 1 adds a new target for this widget, kind 0 saves the
 * edited target. The amount must be a whole number.
 */
public final class AddClickListener implements View.OnClickListener {
    public final byte kind;
    public final TargetActionFragment fragment;
    public final EditText titleEt;
    public final EditText numEt;
    public final EditText unitEt;
    public final EditText encourageEt;

    public AddClickListener(TargetActionFragment fragment, EditText titleEt, EditText numEt, EditText unitEt, EditText encourageEt, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.titleEt = titleEt;
        this.numEt = numEt;
        this.unitEt = unitEt;
        this.encourageEt = encourageEt;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.validateInput(titleEt, numEt, unitEt, encourageEt)) {
            return;
        }
        // Surrounding spaces are trimmed before parsing, e.g. " 30 " gives 30. "3.5" or an empty
        // field throws and shows the toast instead.
        int targetNum;
        try {
            targetNum = Integer.parseInt(numEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            fragment.toast("目标量请输入整数");
            return;
        }
        // Only kind 1 inserts; every other kind value edits fragment.target.
        if (kind == 1) {
            TargetItem item = new TargetItem();
            // A random UUID string becomes the new row's key.
            item.id = UUID.randomUUID().toString();
            item.widgetSerialId = fragment.getWidgetSerialId();
            item.title = titleEt.getText().toString();
            item.targetNum = targetNum;
            item.unit = unitEt.getText().toString();
            item.encourage = encourageEt.getText().toString();
            item.createTime = System.currentTimeMillis();
            TargetWidgetDatabase.getInstance().targetItemDao().insert(item);
            fragment.notifyWidget();
            fragment.addDialog.dismiss();
        } else {
            // Edits the fragment's target object in place; fields not set here, such as the id and
            // creation time, keep their values.
            TargetItem item = fragment.target;
            item.title = titleEt.getText().toString();
            item.targetNum = targetNum;
            item.unit = unitEt.getText().toString();
            item.encourage = encourageEt.getText().toString();
            TargetWidgetDatabase.getInstance().targetItemDao().update(item);
            fragment.notifyWidget();
            fragment.editDialog.dismiss();
        }
    }
}
