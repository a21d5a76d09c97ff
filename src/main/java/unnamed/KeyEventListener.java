/*
 * Key listener whose handler throws a NullPointerException on every key event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class KeyEventListener implements View.OnKeyListener {

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent key) {
        throw null;
    }
}
