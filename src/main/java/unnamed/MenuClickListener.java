/*
 * Forwards a menu item click to the QuadrantTitleEditActivity it holds, asking it to save the
 * title and reporting the click as handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MenuItem;

import com.jalnezo.widget.todo.activity.QuadrantTitleEditActivity;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final byte kind;
    /**
     * Typed as KeyEvent.Callback, yet the click handler casts it to QuadrantTitleEditActivity, so
     * any other type throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public MenuClickListener(KeyEvent.Callback activity, byte
            kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            // Every kind (the app builds only 2) saves the title and consumes the click.
            default:
                QuadrantTitleEditActivity quadrantTitleEditActivity = (QuadrantTitleEditActivity) this.target;
                quadrantTitleEditActivity.saveTitle();
                return true;
        }
    }
}
