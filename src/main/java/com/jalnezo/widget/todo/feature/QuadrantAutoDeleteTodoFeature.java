/*
 * Lets the user pick one of three auto-delete modes for the quadrant to-do view, stored as 0, 1 or
 * 2 under "quadrant_auto_del". Setup syncs the radio group from the style with its listener
 * detached, then attaches a FeatureCheckListener. Selections come back through onDelModeChecked,
 * which writes the mode; for mode 1 it first stamps finish times on every stored item.
 */
package com.jalnezo.widget.todo.feature;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewFeatureAutoDeleteTodoBinding;

import java.util.List;

import unnamed.FeatureCheckListener;
import unnamed.JsonStore;

public class QuadrantAutoDeleteTodoFeature extends AbsVBFeature<AppwidgetTodoViewFeatureAutoDeleteTodoBinding> {
    public final String title;

    public QuadrantAutoDeleteTodoFeature(String title) {
        this.title = title;
    }

    @Override
    public final void onInit(JsonStore style) {
        vb.normalBooleanTitle.setText(title);
        // Only the plain title row is used here, and the VIP-styled title row is hidden.
        vb.normalBooleanTitle.setVisibility(View.VISIBLE);
        vb.vipBooleanTitle.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(null)) {
            vb.noDelRb.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            vb.afterDelRb.setText(null);
        }

        vb.delModeGroup1.setOnCheckedChangeListener(null);


        onStyleChange(style);


        vb.delModeGroup1.setOnCheckedChangeListener(new FeatureCheckListener(this, style, (byte) 1));

    }

    @Override
    public final void onStyleChange(JsonStore style) {

        int value = style.getTyped(0, int.class, "quadrant_auto_del");
        // Any value other than 1 or 2, such as 0 or an unexpected 5, selects the no-delete button.
        switch (value) {
            case 1:
                vb.afterDelRb.setChecked(true);
                break;
            case 2:
                vb.afterNoCheckRb.setChecked(true);
                break;
            default:
                vb.noDelRb.setChecked(true);
        }
    }

    public final void onDelModeChecked(JsonStore style, int id) {
        if (id == vb.noDelRb.getId()) {
            notifyStyle("quadrant_auto_del", 0);
        } else if (id == vb.afterDelRb.getId()) {
            // Before mode 1 is stored, each item gets a finish time. With statuses 1, 0, 1, the
            // first and third items get the current time and the second gets 0. Every item is
            // written back through update.
            List<ToDoItemBean> data = ListTodoWidget.TodoStoreTool.getAllData(getStore());
            for (ToDoItemBean toDoItemBean : data) {
                if (toDoItemBean.getStatus() == 1)// todo 如果勾选中
                    toDoItemBean.setFinishTime(System.currentTimeMillis());
                else {
                    toDoItemBean.setFinishTime(0);// todo 如果没勾选中
                }
                ListTodoWidget.TodoStoreTool.update(getStore(), toDoItemBean);
            }
            notifyStyle("quadrant_auto_del", 1);
        } else if (id == vb.afterNoCheckRb.getId()) {
            notifyStyle("quadrant_auto_del", 2);
        }
    }
}
