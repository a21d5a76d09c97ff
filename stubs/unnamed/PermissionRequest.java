// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions; JitPack only, no registry here
// serves it), which the shrinker folded into package unnamed: asks for the added permissions and
// reports the granted and the refused ones to a PermissionResultCallback.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class PermissionRequest {
    private static final FragmentFactory<FragmentActivity, PermissionFragment> FRAGMENTS = PermissionFragment::start;
    private static final PermissionDescription DESCRIPTION = new PermissionDescription() {
    };

    /** When set, it gets the request first and decides whether and how to go on. */
    public PermissionInterceptor interceptor;

    private final Context context;
    private final List<PermissionEntry> permissions = new ArrayList<>();

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public PermissionRequest(Fragment fragment) {
        this(fragment.requireContext());
    }

    public PermissionRequest addPermission(PermissionEntry permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * Reports at once when everything is granted, or when there is no screen to ask from; runtime
     * permissions are asked for in the system dialog, the others on their settings pages, one
     * after another. callback may be null.
     */
    public void request(PermissionResultCallback callback) {
        Activity activity = findActivity(context);
        if (activity != null && (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            checkManifest(activity);
        }
        boolean allGranted = true;
        for (PermissionEntry permission : permissions) {
            allGranted &= permission.isGranted(context);
        }
        // When no FragmentActivity is found, this stub only reports the present grant state and
        // asks nothing; XXPermissions instead throws when its debug mode is on and it finds no
        // Activity.
        if (allGranted || !(activity instanceof FragmentActivity)) {
            report(context, permissions, callback);
        } else if (interceptor != null) {
            interceptor.onRequestPermissionStart(activity, permissions, FRAGMENTS, DESCRIPTION, callback);
        } else {
            FRAGMENTS.request((FragmentActivity) activity, permissions, callback);
        }
    }

    private void checkManifest(Activity activity) {
        ArrayList<DeclaredPermission> declared = new ArrayList<>();
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String name : info.requestedPermissions) {
                    declared.add(new DeclaredPermission(name));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        PermissionManifest manifest = new PermissionManifest(declared);
        for (PermissionEntry permission : permissions) {
            if (permission instanceof PermissionGroup) {
                ((PermissionGroup) permission).addPermissions(activity, new ArrayList<>(permissions), manifest, declared,
                        manifest.find(permission.getPermissionName()));
            }
        }
    }

    private static void report(Context context, List<PermissionEntry> permissions, PermissionResultCallback callback) {
        List<PermissionEntry> granted = new ArrayList<>();
        List<PermissionEntry> denied = new ArrayList<>();
        for (PermissionEntry permission : permissions) {
            (permission.isGranted(context) ? granted : denied).add(permission);
        }
        if (callback != null) {
            callback.onResult(granted, denied);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Opens the first settings page that can grant one of the permissions not granted yet. */
    public static void openAppSettings(Context context, List<PermissionEntry> permissions) {
        List<Intent> intents = new ArrayList<>();
        for (PermissionEntry permission : permissions) {
            if (!permission.isGranted(context)) {
                intents.addAll(permission.getSettingIntents(context));
            }
        }
        intents.add(ChooserUtils.appDetails(context));
        for (Intent intent : intents) {
            if (ActivityUtils.isResolvable(context, intent)) {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            }
        }
    }

    public static void openAppSettings(Context context, PermissionEntry permission) {
        List<PermissionEntry> permissions = new ArrayList<>();
        permissions.add(permission);
        openAppSettings(context, permissions);
    }

    /**
     * The hidden fragment that asks: the system dialog for the runtime permissions first, then
     * each other permission's settings page; it reports when the user is back from the last one.
     */
    public static final class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 1025;

        private List<PermissionEntry> permissions;
        private PermissionResultCallback callback;
        private final ArrayDeque<PermissionEntry> settingsPages = new ArrayDeque<>();
        private boolean started;

        static PermissionFragment start(FragmentActivity activity, List<PermissionEntry> permissions, PermissionResultCallback callback) {
            PermissionFragment fragment = new PermissionFragment();
            fragment.permissions = new ArrayList<>(permissions);
            fragment.callback = callback;
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Re-made by the system after the process died: whoever asked is gone.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (started || permissions == null) {
                return;
            }
            started = true;
            List<String> names = new ArrayList<>();
            for (PermissionEntry permission : permissions) {
                if (permission.isGranted(requireContext())) {
                    continue;
                }
                if (permission instanceof PermissionGroup) {
                    names.add(((PermissionGroup) permission).getRequestName());
                } else {
                    settingsPages.add(permission);
                }
            }
            if (names.isEmpty()) {
                nextSettingsPage();
            } else {
                requestPermissions(names.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            nextSettingsPage();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            nextSettingsPage();
        }

        private void nextSettingsPage() {
            PermissionEntry next = settingsPages.poll();
            if (next != null) {
                for (Intent intent : next.getSettingIntents(requireContext())) {
                    if (ActivityUtils.isResolvable(requireContext(), intent)) {
                        startActivityForResult(intent, REQUEST_CODE);
                        return;
                    }
                }
                nextSettingsPage();
                return;
            }
            Context context = requireContext();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            report(context, permissions, callback);
        }
    }
}
