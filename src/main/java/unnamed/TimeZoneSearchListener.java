/*
 * On click, reads and trims the typed text and closes the dialog. It then runs a DataLoadTask for
 * that keyword on an IO thread and hands the result to a TimeZoneListObserver for the activity on
 * the main thread.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.activity.TimeZoneListActivity;
import com.jalnezo.comm.widget.global.activity.TimeZoneListObserver;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * "Done" of the time zone search dialog: the list is loaded again, keeping only the zones that
 * match the typed text.
 */
public final class TimeZoneSearchListener implements CommAlertDialog.OnButtonClickListener {
    public final TimeZoneListActivity activity;

    public TimeZoneSearchListener(TimeZoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        String keyword = DialogInputHelper.getInputText(dialog).trim();
        dialog.dismiss();
        // subscribeOn moves the load off the main thread; observeOn brings the result back so the
        // observer can touch views.
        new ObservableCreate<>(new DataLoadTask(keyword, (byte) 3))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeZoneListObserver(activity));
    }
}
