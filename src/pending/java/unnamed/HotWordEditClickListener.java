/*
 * Sends a click to one of three static handlers of HotWordEditFragment. The action code fixed at
 * construction picks the handler, and each handler gets the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.jalnezo.widget.interesting.fragment.HotWordEditFragment;

public final class HotWordEditClickListener implements View.OnClickListener {
    public final byte action;
    public final HotWordEditFragment fragment;

    /**
     * One listener class serves several buttons, and each instance is tied to one code for its
     * lifetime.
     */
    public HotWordEditClickListener(HotWordEditFragment fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes back and 1 adds. Any other value hides the keyboard, so unknown codes end up
        // there too.
        switch(this.action) {
            case 0:
                HotWordEditFragment.onBackClick(this.fragment, view);
                break;
            case 1:
                HotWordEditFragment.onAddClick(this.fragment, view);
                break;
            default:
                HotWordEditFragment.onHideKeyboardClick(this.fragment, view);
        }
    }
}
