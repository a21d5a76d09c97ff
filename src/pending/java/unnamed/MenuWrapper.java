package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.collection.SimpleArrayMap;

/**
 * Wrappers are built lazily and cached per original item, so repeated calls return the same
 * wrapper instance.
 */
public abstract class MenuWrapper {
    public final Context context;
    public SimpleArrayMap<WidgetMenuItem, MenuItem> menuItemMap;
    public SimpleArrayMap<WidgetSubMenu, SubMenu> subMenuMap;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    /**
     * Items that are not WidgetMenuItem are returned unchanged. The map is created only when the
     * first widget item is wrapped.
     */
    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof WidgetMenuItem) {
            WidgetMenuItem menuItem1 = (WidgetMenuItem) menuItem;
            if (menuItemMap == null) {
                menuItemMap = new SimpleArrayMap<>();
            }
            MenuItem item = menuItemMap.get(menuItem1);
            if (item == null) {
                item = new MenuItemWrapper(context, menuItem1);
                menuItemMap.put(menuItem1, item);
            }
            return item;
        }
        return menuItem;
    }


    /**
     * Uses the same caching as wrapMenuItem, but for submenus.
     */
    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof WidgetSubMenu) {
            WidgetSubMenu subMenu1 = (WidgetSubMenu) subMenu;
            if (subMenuMap == null) {
                subMenuMap = new SimpleArrayMap<>();
            }
            SubMenu item = subMenuMap.get(subMenu1);
            if (item == null) {
                item = new SubMenuWrapper(context, subMenu1);
                subMenuMap.put(subMenu1, item);
            }
            return item;
        }
        return subMenu;
    }
}
