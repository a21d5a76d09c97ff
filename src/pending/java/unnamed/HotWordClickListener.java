/*
 * One click listener class shared by several buttons of the hot word detail page, with the action
 * byte given at construction choosing the fragment handler. Codes 0 to 3 map to back, open editor,
 * delete and toggle hide; each handler receives the fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.jalnezo.widget.interesting.fragment.HotWordDetailFragment;

public final class HotWordClickListener implements View.OnClickListener {
    public final byte action;
    public final HotWordDetailFragment fragment;

    public HotWordClickListener(HotWordDetailFragment hotWordDetailFragment, byte action) {
        this.action = action;
        this.fragment = hotWordDetailFragment;
    }

    // Dispatches to the fragment's click handler selected by the action code
    @Override
    public final void onClick(View view) {
        byte b = this.action;
        HotWordDetailFragment hotWordDetailFragment = this.fragment;
        switch (b) {
            case 0:
                HotWordDetailFragment.onBackClick(hotWordDetailFragment, view);
                return;
            case 1:
                HotWordDetailFragment.openEditor(hotWordDetailFragment, view);
                return;
            case 2:
                HotWordDetailFragment.deleteWord(hotWordDetailFragment, view);
                return;
            case 3:
                HotWordDetailFragment.toggleHideStatus(hotWordDetailFragment, view);
                return;
            // Any other code, including 4 and negative values, shows a random word.
            default:
                HotWordDetailFragment.showRandomWord(hotWordDetailFragment, view);
                return;
        }
    }
}
