/*
 * Checks in the item whose uid arrives in the extras under "check_in_uid". If the local database
 * has it, a click request is sent for the current time and the result goes to MultiActionObserver;
 * otherwise a non-cancelable alert offers only an exit button.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CheckInLoadFragment extends BaseDialogFragment {

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
		JsonStore extras = getExtras();
		String uid = extras.getTyped(null, String.class, "check_in_uid");
		CheckInItem checkInItem = CheckInDatabase.getInstance().checkInDao().getItemById(uid);
		if (checkInItem != null) {
			LoadingDialog loadingDialog = new LoadingDialog(getContext(), null);
			// The mapper's sleep and database insert run before observeOn, so they stay off the
			// main thread; only the observer runs on it.
			CheckInApi.ApiHolder.api.clickCheckIn(System.currentTimeMillis(), checkInItem.uid)
					.subscribeOn(Schedulers.io())
					.map(new ClickResponseMapper())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new MultiActionObserver(this, loadingDialog, (byte) 2));
		} else {
			new AlertDialog.Builder(getContext())
					.setCancelable(false)
					.setTitle("提示")
					.setMessage("该打卡项不存在，请重试当前操作")
					.setPositiveButton("退出", new CheckInExitClickListener(this, (byte) 2))
					.show();
		}
		// The fragment draws nothing itself, so an empty view is returned.
		return new View(getContext());
	}
}
