/*
 * Forwards dispatchBack to the Ԥ method of the host's Ϣ field, with no state of its own.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class FragmentBackHandler {
    public final FragmentActivity.u370 host;

    public FragmentBackHandler(FragmentActivity.u370 host) {
        this.host = host;
    }

    public final void dispatchBack() {
        this.host.Ϣ.Ԥ();
    }
}
