/*
 * Routes a menu item click to its anchor view: the anchor's click is performed, a checkable item
 * has its checked state flipped, and true is returned so the click counts as handled.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.overflow.OverflowLinearLayout;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final View anchor;
    public final MenuItem menuItem;

    public MenuItemClickListener(View view, MenuItem menuItem) {
        this.anchor = view;
        this.menuItem = menuItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem clickedItem) {
        int ignored = OverflowLinearLayout.Ϣ;
        this.anchor.performClick();
        MenuItem menuItem = this.menuItem;
        if (menuItem.isCheckable()) {
            menuItem.setChecked(!menuItem.isChecked());
        }
        return true;
    }
}
