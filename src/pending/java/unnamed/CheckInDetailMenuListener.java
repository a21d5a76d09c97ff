/*
 * Sends toolbar menu clicks and Observable subscriptions for one CheckInDetailFragment to that
 * fragment's static handlers, so a single object serves as both listener and source.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class CheckInDetailMenuListener implements Toolbar.OnMenuItemClickListener, ObservableOnSubscribe {

    public final CheckInDetailFragment fragment;

    public CheckInDetailMenuListener(CheckInDetailFragment checkInDetailFragment) {
        this.fragment = checkInDetailFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The handler's boolean is returned unchanged and tells the toolbar whether the click was
        // handled.
        return CheckInDetailFragment.onMenuItemSelected(fragment, menuItem);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        CheckInDetailFragment.subscribeInit(fragment, emitter);
    }
}
