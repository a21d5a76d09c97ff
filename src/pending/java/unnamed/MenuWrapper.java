/*
 * Keeps one MenuItemWrapper per WidgetMenuItem and one SubMenuWrapper per WidgetSubMenu for the
 * life of this object. Both maps are created lazily on first use. Items and submenus of any other
 * type are returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.collection.SimpleArrayMap;

public abstract class MenuWrapper {
    public final Context context;
    public SimpleArrayMap<WidgetMenuItem, MenuItem> menuItemMap;
    public SimpleArrayMap<WidgetSubMenu, SubMenu> subMenuMap;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof WidgetMenuItem) {
            WidgetMenuItem widgetItem = (WidgetMenuItem) menuItem;
            if (menuItemMap == null) {
                menuItemMap = new SimpleArrayMap<>();
            }
            // The lookup uses the key's equals and hashCode, so repeated calls with the same item
            // return the cached wrapper instead of a new one.
            MenuItem item = menuItemMap.get(widgetItem);
            if (item == null) {
                item = new MenuItemWrapper(context, widgetItem);
                menuItemMap.put(widgetItem, item);
            }
            return item;
        }
        return menuItem;
    }


    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof WidgetSubMenu) {
            WidgetSubMenu widgetSubMenu = (WidgetSubMenu) subMenu;
            if (subMenuMap == null) {
                subMenuMap = new SimpleArrayMap<>();
            }
            SubMenu item = subMenuMap.get(widgetSubMenu);
            if (item == null) {
                item = new SubMenuWrapper(context, widgetSubMenu);
                subMenuMap.put(widgetSubMenu, item);
            }
            return item;
        }
        return subMenu;
    }
}
