/*
 * Lists time zones and lets the user search them. onCreate runs AppInitializer setup and installs
 * the toolbar as action bar and menu listener. It then loads the data on an io thread with
 * DataLoadTask and hands it on the main thread to TimeZoneListObserver, which sets the adapter. A
 * toolbar menu click opens a search dialog with a text field; its done button goes to
 * TimeZoneSearchListener and its cancel button to CancelClickListener.
 */
package com.jalnezo.comm.widget.global.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.jalnezo.comm.widget.global.databinding.ActivityTimezoneListBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.dalsatec.core.activity.BaseVBActivity;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import unnamed.AppInitializer;
import unnamed.CancelClickListener;
import unnamed.DataLoadTask;
import unnamed.TimeZoneSearchListener;
import unnamed.ViewBinding;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class TimeZoneListActivity extends BaseVBActivity<ActivityTimezoneListBinding> implements Toolbar.OnMenuItemClickListener, TimeZoneAdapter.TimeZonePicker {

    public static final int FLAG_NONE = 0;

    // Binding access for the helper classes of this package
    public static ViewBinding getBinding(TimeZoneListActivity activity) {
        return activity.vb;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the toolbar and data setup in this method.
        AppInitializer.setup(this, true);

        setSupportActionBar(vb.toolbar);
        vb.toolbar.setOnMenuItemClickListener(this);

        // init data

        new ObservableCreate<>(new DataLoadTask("", (byte) 3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeZoneListObserver(this));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.chenying.huawei.dialogwidget.R.menu.app_list_menu, menu);
        // Returns the base class result, so the base class decides whether the inflated menu is
        // shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The dialog's title means "Search" and its hint asks for time zone information.
        new CommAlertDialog(getActivity(), true)
                .setTitle("搜索")
                .showEditText(true)
                .setEditTextHint("输入时区信息")
                .setFirstBtnStyle(CommAlertDialog.BtnStyle.STROKE)
                .setFirstBtn(com.chenying.huawei.dialogwidget.R.string.cancel, new CancelClickListener())
                .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                .setSecondlyBtn(com.chenying.huawei.dialogwidget.R.string.done, new TimeZoneSearchListener(this))
                .show();
        // No item id is checked, so every menu entry opens the search dialog, and the click is
        // always consumed.
        return true;
    }
}
