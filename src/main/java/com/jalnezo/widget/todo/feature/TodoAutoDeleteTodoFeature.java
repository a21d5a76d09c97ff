package com.jalnezo.widget.todo.feature;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewFeatureAutoDeleteTodoBinding;

import java.util.List;

import unnamed.ButtonClickAction;
import unnamed.FeatureCheckListener;
import unnamed.JsonStore;

public class TodoAutoDeleteTodoFeature extends AbsVBFeature<AppwidgetTodoViewFeatureAutoDeleteTodoBinding> {
    public final boolean isVip;
    public final String title;

    public TodoAutoDeleteTodoFeature(String title) {
        this.isVip = true;
        this.title = title;
    }

    @Override
    public final void onInit(JsonStore style) {
        // isVip picks which of the two title rows shows the text, and the other row is hidden.
        if (isVip){
            vb.vipBooleanTitle.setText(title);
            vb.vipBooleanTitle.setVisibility(View.VISIBLE);
            vb.normalBooleanTitle.setVisibility(View.GONE);
        } else {
            vb.normalBooleanTitle.setText(title);
            vb.normalBooleanTitle.setVisibility(View.VISIBLE);
            vb.vipBooleanTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(null)){
            vb.noDelRb.setText(null);
        }
        if (!TextUtils.isEmpty(null)){
            vb.afterDelRb.setText(null);
        }

        vb.delModeGroup1.setOnCheckedChangeListener(null);


        onStyleChange(style);


        vb.delModeGroup1.setOnCheckedChangeListener(new FeatureCheckListener(this, style, (byte)2));
    }

    @Override
    public final void onStyleChange(JsonStore style) {

        int value = style.getTyped(0, int.class, "todo_auto_del");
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
        // Without VIP access the selection is reverted to the stored state
        if (isVip && !ButtonClickAction.isAllowed(getContext())){
            // Re-running onInit detaches the listener, re-checks the stored mode and attaches a
            // fresh listener, so the revert does not call back into this method.
            onInit(style);
            return;
        }

        if (id == vb.noDelRb.getId()) {
            notifyStyle("todo_auto_del", 0);
        } else if (id == vb.afterDelRb.getId()) {
            // This is the same finish-time stamping as the quadrant variant. Items with status 1
            // get the current time and all others get 0, and each is saved via update before the
            // mode is stored.
            List<ToDoItemBean> data = ListTodoWidget.TodoStoreTool.getAllData(getStore());
            for (ToDoItemBean toDoItemBean : data) {
                if (toDoItemBean.getStatus() == 1)// todo 如果勾选中
                    toDoItemBean.setFinishTime(System.currentTimeMillis());
                else{
                    toDoItemBean.setFinishTime(0);// todo 如果没勾选中
                }
                ListTodoWidget.TodoStoreTool.update(getStore(), toDoItemBean);
            }
            notifyStyle("todo_auto_del", 1);
        } else if (id == vb.afterNoCheckRb.getId()) {
            notifyStyle("todo_auto_del", 2);
        }
    }
}
