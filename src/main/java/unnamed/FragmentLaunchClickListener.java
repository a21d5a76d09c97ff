/*
 * Click handler for an app box item. It launches the item's package from the holder's fragment,
 * then finishes the hosting task.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.global.utils.LaunchUtils;

public final class FragmentLaunchClickListener implements View.OnClickListener {

    public final AppBoxItem intent;
    public final AppBoxFragment.Holder scope;

    public FragmentLaunchClickListener(AppBoxFragment.Holder holder, AppBoxItem item) {
        this.intent = item;
        this.scope = holder;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.scope.fragment;
        if (fragment.getContext() != null) {
            LaunchUtils.launch(fragment.getContext(), this.intent.pkg);
        }
        // Runs even when the context was null and nothing launched; finishAndRemoveTask also drops
        // the task from recents.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finishAndRemoveTask();
        }
    }
}
