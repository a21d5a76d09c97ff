/*
 * Declares adding and removing a MenuProvider, so menu contributions can be attached to and
 * detached from a host.
 */
package unnamed;
import androidx.core.view.MenuProvider;

public interface MenuProviderHost {
    void addMenuProvider(MenuProvider provider);

    void removeMenuProvider(MenuProvider provider);
}
