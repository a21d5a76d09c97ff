/*
 * Builds a view from a JsonStore; style changes are optional.
 */
package unnamed;

import android.view.View;

public interface StyleableViewCreator {
   View onCreateView(JsonStore jsonStore);

   default void onStyleChange(JsonStore model) {
   }
}
