/*
 * Adapts a DiscoverFragment to two callback interfaces. An activity result goes to the fragment's
 * design-result handler, and a dialog button click goes to its version-check handler along with
 * the dialog and button.
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class DiscoverCallbacks implements ActivityResultCallback, CommAlertDialog.OnButtonClickListener {
    public final DiscoverFragment fragment;

    public DiscoverCallbacks(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // The raw interface passes an Object, which is cast here; a result of any other type
        // throws ClassCastException.
        DiscoverFragment.onDesignResult(fragment, (ActivityResult) result);
    }

    @Override
    public void onClick(CommAlertDialog dialog, View button) {
        DiscoverFragment.onVersionCheckClicked(fragment, dialog, button);
    }
}
