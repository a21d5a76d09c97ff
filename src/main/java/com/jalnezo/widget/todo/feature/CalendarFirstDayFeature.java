/*
 * Shows and edits whether the calendar week starts on Sunday or Monday, keeping a two-button
 * toggle group in step with the "calendar_first_day" style value.
 */
package com.jalnezo.widget.todo.feature;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.todo.databinding.AppwidgetTodoViewFeatureCalendarFirstDayBinding;

import unnamed.JsonStore;
import unnamed.RadioCheckedListener;

public class CalendarFirstDayFeature extends AbsVBFeature<AppwidgetTodoViewFeatureCalendarFirstDayBinding> {
    @Override
    public final void onInit(JsonStore style) {
        // The listener is removed before syncing so that the programmatic check in onStyleChange
        // is not reported back as a user choice.
        vb.toggleGroup.setOnCheckedChangeListener(null);


        onStyleChange(style);

        vb.toggleGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, (byte) 12));
    }

    @Override
    public final void onStyleChange(JsonStore style) {
        if ("sunday".equals(style.getTyped("sunday", String.class, "calendar_first_day"))){
            vb.toggleGroup.check(R.id.sunday_btn);
        } else {
            vb.toggleGroup.check(R.id.monday_btn);
        }
    }
}
