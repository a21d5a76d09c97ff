/*
 * Drives a runtime permission request for a host whose arguments carry a request code and a list
 * of PermissionEntry. postRequest schedules a DispatchTask on the main handler after the longest
 * delay among the permissions, tagged with lock so that a newer post or cancelRequest replaces it.
 * resumeRequest sends the request at most once, only while isResumed, going through the host and
 * falling back to the Activity. cancelRequest drops the pending post and the callback and, unless
 * finishing, calls SettingsLauncher.launch.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * 为宿主页面发起运行时权限请求
 */
public abstract class PermissionRequester implements ScrollListener {
    /**
     * Token attached to each post this requester makes, so removeCallbacksAndMessages(lock)
     * cancels only its own pending task.
     */
    public final Object lock = new Object();

    public final Controller<?, ?> host;

    public PermissionRequester(Controller<?, ?> host) {
        this.host = host;
    }

    /**
     * Optional. cancelRequest disposes and clears it, and resumeRequest calls idle on it after
     * sending the request.
     */
    public PendingCallback callback;

    // 是否已经打开
    public boolean isResumed;
    // 是否已启动请求
    public boolean requestSent;
    // 是否已结束
    public boolean isFinishing;

    /**
     * 按所请求权限中最长的 delay 延迟发起请求
     */
    public void postRequest() {
        // No post is made when the host's activity is invalid.
        Activity activity = host.getActivity();
        if (ActivityUtils.isInvalid(activity)) return;
        // Drops any earlier pending post so only the latest schedule runs.
        MainHandlerHolder.HANDLER.removeCallbacksAndMessages(lock);
        DispatchTask task = new DispatchTask((byte) 5, this);
        ArrayList<PermissionEntry> permissions = getRequestPermissions(host);
        // The delay is the largest nonzero getDelay among the permissions; for example, 0, 300 and
        // 1200 give 1200. A negative value never lowers it below 0, and with no list or only zeros
        // the task is posted at once.
        int delay = 0;
        if (permissions != null) {
            for (PermissionEntry permission : permissions) {
                int permissionDelay = permission.getDelay(activity);
                if (permissionDelay == 0) continue;
                delay = Math.max(delay, permissionDelay);
            }
        }
        long delayMillis = delay < 0 ? 0L : delay;
        // Timed against uptimeMillis, so time spent in deep sleep does not count toward the delay.
        MainHandlerHolder.HANDLER.postAtTime(task, lock, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * 取消提前请求
     */
    public void cancelRequest() {
        MainHandlerHolder.HANDLER.removeCallbacksAndMessages(lock);
        PendingCallback callback = this.callback;
        if (callback != null) {
            callback.dispose();
            this.callback = null;
        }
        // Unless the requester is finishing, a valid activity is passed to
        // SettingsLauncher.launch.
        if (!isFinishing) {
            Activity activity = host.getActivity();
            if (!ActivityUtils.isInvalid(activity)) SettingsLauncher.launch(activity);
        }
    }

    /**
     * request
     */
    public void resumeRequest() {
        // Before the host is resumed no request is sent, and the host is told to complete instead.
        if (!isResumed) {
            host.complete();
            return;
        }
        if (requestSent) return;
        // The flag is set before the activity and request code checks, so a call that stops at
        // those checks still uses up the single attempt.
        requestSent = true;
        Activity activity = host.getActivity();
        if (ActivityUtils.isInvalid(activity)) return;
        Bundle arguments = host.getArguments();
        int requestCode = arguments == null ? 0 : arguments.getInt("request_code");
        // A request goes out only for a positive request code with a non-empty permission list.
        if (requestCode > 0) {
            ArrayList<PermissionEntry> permissions = getRequestPermissions(host);
            if (permissions != null) {
                if (!permissions.isEmpty()) {
                    requestPermissions(activity, permissions, requestCode);
                    PendingCallback callback = this.callback;
                    if (callback != null) callback.idle();
                }
            }
        }
    }

    private static ArrayList<PermissionEntry> getRequestPermissions(Controller<?, ?> host) {
        Bundle arguments = host.getArguments();
        // From API 33 the list is read through BundleUtils; on older versions the untyped
        // getParcelableArrayList reads the request_permissions key.
        return arguments == null ? null : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? BundleUtils.getPermissionArrayList(arguments)
                : arguments.getParcelableArrayList("request_permissions"));
    }

    public void requestPermissions(Activity activity, ArrayList<PermissionEntry> entries, int requestCode) {
        // Holds one permission name per entry, in list order.
        String[] requestPermissions = entries.isEmpty() ? new String[0] : new String[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            requestPermissions[i] = entries.get(i).getPermissionName();
        }
        try {
            host.requestPermissions(requestPermissions, requestCode);
        } catch (Exception e) {
            // If the host call throws, the request is retried directly on the activity, but only
            // when it is not a FragmentActivity. A second failure is only printed.
            e.printStackTrace();
            activity = host.getActivity();
            if (!(activity instanceof FragmentActivity) && !ActivityUtils.isInvalid(activity)) {
                try {
                    activity.requestPermissions(requestPermissions, requestCode);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        // entries is handed to ListUtils.recycle after its names are copied out, on both the
        // success and the failure path.
        ListUtils.recycle(entries);
    }
}
