package unnamed;

import android.view.View;

public interface InsetsListener {

    /**
     * Called with a view and its insets; returns the resulting insets.
     */
    Bootstrap onApplyWindowInsets(View view, Bootstrap insets);

}
