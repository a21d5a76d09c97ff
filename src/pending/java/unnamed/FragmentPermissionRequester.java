/*
 * Reacts to a scroll-start event only when its request code equals the one in the host's
 * arguments. In that case it removes the code from UniqueIdGenerator.REQUEST_CODES under the class
 * lock, then schedules the request through postRequest. Missing arguments count as code 0.
 */
package unnamed;

import android.os.Bundle;

public final class FragmentPermissionRequester extends PermissionRequester {

    public FragmentPermissionRequester(Controller host) {
        super(host);
    }

    @Override
    public void onScrollStart(int requestCode) {
        Bundle arguments = host.getArguments();
        if (requestCode == (arguments == null ? 0 : arguments.getInt("request_code"))) {
            synchronized (UniqueIdGenerator.class) {
                UniqueIdGenerator.REQUEST_CODES.remove(Integer.valueOf(requestCode));
            }
            postRequest();
        }
    }

}
