package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * "Done" of the music app search dialog: the typed text becomes the keyword and the list is
 * loaded again with it; an earlier load still running is cancelled.
 */
public final class AppSearchListener implements CommAlertDialog.OnButtonClickListener {
    public final MusicAppActivity activity;

    public AppSearchListener(MusicAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        activity.searchKeyword = DialogInputHelper.getInputText(dialog).trim();
        dialog.dismiss();
        if (activity.disposable != null) {
            activity.disposable.dispose();
        }
        activity.appObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(activity.appObserver);
    }
}
