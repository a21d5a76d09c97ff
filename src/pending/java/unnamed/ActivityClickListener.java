/*
 * One click listener class serves several SearchActivity controls, with the byte mode choosing
 * which static handler receives the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;

public final class ActivityClickListener implements View.OnClickListener {
	public final byte mode;
	public final SearchActivity activity;

	public ActivityClickListener(SearchActivity activity, byte mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (mode) {
			case 0: {
				SearchActivity.onInputClearClicked(activity, v);
				break;
			}
			case 1: {
				SearchActivity.onBackClicked(activity, v);
				break;
			}
			// Every mode other than 0 and 1 clears the history, so an unexpected value lands here
			// rather than being ignored.
			default: {
				SearchActivity.onHistoryClearClicked(activity, v);
				break;
			}
		}
	}
}
