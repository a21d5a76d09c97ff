/*
 * Hides a long-pressed view entirely and returns false, leaving the long click unconsumed.
 */
package unnamed;

import android.view.View;

public final class HideViewOnLongClick implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        view.setVisibility(View.GONE);

        return false;
    }
}
