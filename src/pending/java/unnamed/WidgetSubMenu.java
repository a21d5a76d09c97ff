package unnamed;

import android.view.SubMenu;

/**
 * Combines the MenuLike contract with Android's SubMenu and declares nothing of its own.
 */
public interface WidgetSubMenu extends MenuLike, SubMenu {
}
