/*
 * Extends PermissionRequester so that onScrollEnd acts only for the request code stored in the
 * host's arguments. It skips as many matching calls as skipCount holds, then frees that code and
 * calls postRequest.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import java.util.ArrayList;
import java.util.List;

public final class PermissionRequestFragment extends PermissionRequester {
    public int skipCount = 0;

    public PermissionRequestFragment(Controller<?, ?> host) {
        super(host);
    }

    @Override
    public void onScrollEnd(int requestCode) {
        BaseBundle args = host.getArguments();
        // Missing arguments count as request code 0.
        int storedRequestCode = args == null ? 0 : args.getInt("request_code");
        if (requestCode != storedRequestCode) return;

        if (this.skipCount > 0) {
            this.skipCount--;
            return;
        }
        synchronized (UniqueIdGenerator.class) {
            // The Integer cast makes remove take the code as a value, never as a list index.
            UniqueIdGenerator.usedIds.remove((Integer) requestCode);
        }
        postRequest();
    }

    @Override
    public void requestPermissions(Activity activity, ArrayList permissions, int request) {
        List<Intent> intents = ChooserUtils.buildIntents(activity, permissions, false);
        DeviceUtils.startFirstResolvable(activity, host, intents, request, new DispatchTask((byte) 6, this));
        ListUtils.clearAll(permissions);
    }
}
