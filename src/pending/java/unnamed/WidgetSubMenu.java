package unnamed;

import android.view.SubMenu;
import androidx.core.internal.view.SupportMenu;

/**
 * Combines the SupportMenu contract with Android's SubMenu and declares nothing of its own.
 */
public interface WidgetSubMenu extends SupportMenu, SubMenu {
}
