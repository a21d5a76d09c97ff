/*
 * Touch listener that routes by kind: 0 passes finger-up events to a TapDetector, and any other
 * kind clears focus on the SearchView's ϩ when sv.ͷ() is true. It always returns false, so the
 * view still handles the touch itself.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class OnTouchDispatcher implements View.OnTouchListener {
	public final byte kind;
	public final Object target;

	public  OnTouchDispatcher(byte kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		byte kind = this.kind;
		Object target = this.target;
		switch(kind) {
			case 0:
			{
				TapDetector detector = (TapDetector)target;
				// Action 1 is ACTION_UP. A gap over 300 ms, or a negative one, clears tapArmed
				// before onTapDetected runs.
				if (event.getAction() == 1) {
					long dt = SystemClock.uptimeMillis() - detector.lastTapTime;
					if (dt < 0L || dt > 300L) {
						detector.tapArmed = false;
					}

					detector.onTapDetected();
					detector.tapArmed = true;
					detector.lastTapTime = SystemClock.uptimeMillis();
				}

				return false;
			}
			default:
			{
				SearchView sv = (SearchView)target;
				int ignored = SearchView.ԣ;
				if (sv.ͷ()) {
					sv.ϩ.clearFocus();
				}

				return false;
			}
		}
	}
}
