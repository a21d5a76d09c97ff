/*
 * On a row click, shows a cancelable confirmation dialog whose message is the pick_timezone_format
 * string filled with the item's name in the default locale. The done button passes the activity
 * and the item to a MultiActionHandler. The picker is cast to TimeZoneListActivity, so the
 * listener works only with that implementation.
 */
package com.jalnezo.comm.widget.global.activity;

import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.Locale;

import unnamed.MultiActionHandler;

public final class TimeZoneClickListener implements View.OnClickListener {

    public final TimeZoneData.TimeZoneItem item;
    public final TimeZoneAdapter adapter;

    public TimeZoneClickListener(TimeZoneAdapter adapter, TimeZoneData.TimeZoneItem item) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        TimeZoneListActivity activity = (TimeZoneListActivity) adapter.picker;
        new CommAlertDialog(activity, false)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setMessage(String.format(Locale.getDefault(), activity.getString(R.string.pick_timezone_format), item.name))
                .setSecondlyBtn(R.string.done, new MultiActionHandler(activity, item, (byte) 10))
                .show();
    }
}
