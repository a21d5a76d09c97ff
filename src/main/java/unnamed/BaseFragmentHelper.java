/*
 * Gives style-editor helpers shared access to their host WidgetDesignFragment. That covers string
 * and HTML resources, toasts, the decorator's StyleStore and JsonStore, and the view model's style
 * value, which the notifyStyle methods edit in place and publish again so observers run. It also
 * builds preset PictureSelector models for picking one image, GIF or video. It wraps permission
 * requests in one pattern: request through PermissionRequest with an explaining interceptor, run
 * the callback on success, otherwise toast and maybe open app settings. setFragment must be called
 * first, because every method except the two toast methods goes through the stored fragment.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Html;

import androidx.collection.LruCache;

import com.chenying.huawei.dialogwidget.R;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.jalnezo.comm.widget.global.extend.XXPermissionInterceptor;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.dalsatec.core.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public abstract class BaseFragmentHelper implements StyleableViewCreator {
    /**
     * Null until setFragment runs, and getSuperFragment returns it as is, so any call that needs
     * it fails with a NullPointerException before then.
     */
    private WidgetDesignFragment fragment;

    public WidgetDesignFragment getSuperFragment() {
        return fragment;
    }

    public void setFragment(WidgetDesignFragment widgetDesignFragment) {
        this.fragment = widgetDesignFragment;
    }

    public StyleStore getStore() {
        // Read through the fragment's decorator on every call rather than kept, so it follows
        // whatever decorator the fragment holds at that moment.
        return getSuperFragment().decorator.getStore();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    /**
     * The resource text is parsed as legacy-mode HTML, so inline tags in the string become styled
     * spans.
     */
    public final CharSequence getHtmlString(int resId) {
        return Html.fromHtml(getString(resId), Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Arguments are substituted before the HTML parsing, so an argument that contains markup
     * characters is parsed as HTML as well.
     */
    public final CharSequence getHtmlString(int resId, Object... formatArgs) {
        return Html.fromHtml(getString(resId, formatArgs), Html.FROM_HTML_MODE_LEGACY);
    }

    public Context getContext() {
        return getSuperFragment().getContext();
    }

    /**
     * Goes through the static ToastUtils and does not touch the fragment.
     */
    public void toast(int resId) {
        ToastUtils.showResource(resId);
    }

    public void toast(String message) {
        ToastUtils.show(message);
    }

    public JsonStore getStyle() {
        return getSuperFragment().decorator.getStyle();
    }

    /**
     * Publishes the current style object again without changing it, so observers run after an edit
     * made in place. Unlike the overloads below it has no null check, so a null value is just set
     * back.
     */
    public void notifyStyle() {
        WidgetDesignFragment superFragment = getSuperFragment();
        JsonStore value = superFragment.viewModel.style.getValue();
        superFragment.viewModel.style.setValue(value);
    }

    /**
     * Changes the shared JsonStore in place before publishing, so any holder of that instance sees
     * the new key at once. When the view model holds no style yet, nothing is written or
     * published.
     */
    public void notifyStyle(String key, Object newValue) {
        WidgetDesignFragment superFragment = getSuperFragment();
        JsonStore value = superFragment.viewModel.style.getValue();
        if (value != null) {
            value.put(key, newValue);
            superFragment.viewModel.style.setValue(value);
        }
    }

    /**
     * Copies every entry into the store and publishes once, so observers get one update for many
     * keys and existing keys are overwritten. A null map still publishes the style again
     * unchanged, while a null style skips everything.
     */
    public void notifyStyle(Map<String, ?> map) {
        WidgetDesignFragment superFragment = getSuperFragment();
        JsonStore value = superFragment.viewModel.style.getValue();
        if (value != null) {
            if (map != null) {
                for (Map.Entry<String, ?> next : map.entrySet()) {
                    value.put(next.getKey(), next.getValue());
                }
            }
            superFragment.viewModel.style.setValue(value);
        }
    }

    /**
     * Makes the same edit as notifyStyle(key, newValue) but publishes with postValue instead of
     * setValue. The put itself happens at once on the calling thread.
     */
    public void postNotifyStyle(String key, Object newValue) {
        WidgetDesignFragment superFragment = getSuperFragment();
        JsonStore value = superFragment.viewModel.style.getValue();
        if (value != null) {
            value.put(key, newValue);
            superFragment.viewModel.style.postValue(value);
        }
    }

    public void refreshTimeline() {
        getSuperFragment().viewModel.refreshTimeline();
    }

    /**
     * Returns a model that is not yet launched, so callers can chain more options first. It allows
     * one pick that is returned directly, shows three columns with no camera tile, and queries
     * only GIF files.
     */
    public PictureSelectionModel baseGifSelectorModel() {
        return PictureSelector.create(getSuperFragment())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.InstanceHolder.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .setImageSpanCount(3)
                .isDisplayCamera(false)
                .isGif(true)
                .setQueryOnlyMimeType(PictureMimeType.ofGIF());
    }

    /**
     * Same grid setup as the GIF model, but with GIFs excluded and no narrower MIME query.
     */
    public PictureSelectionModel basePictureSelectorModel() {
        return PictureSelector.create(getSuperFragment())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.InstanceHolder.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .setImageSpanCount(3)
                .isDisplayCamera(false)
                .isGif(false);
    }

    /**
     * The video variant turns on video preview and leaves isDirectReturnSingle at the library
     * default.
     */
    public PictureSelectionModel baseVideoSelectorModel() {
        return PictureSelector.create(getSuperFragment())
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideImageEngine.InstanceHolder.INSTANCE)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewVideo(true)
                .setImageSpanCount(3)
                .isDisplayCamera(false)
                .isGif(false);
    }

    /**
     * Uses the registry's calendar entry when lookup finds one. On a miss it builds a
     * StandardPermission and stores it in PermissionRegistry.cache under the same permission
     * string.
     */
    public void requestReadCalendarPermissions(Runnable action) {
        PermissionRequest request = new PermissionRequest(fragment);
        // 日历权限优先取缓存，没有时新建并放入缓存
        PermissionEntry permission = PermissionRegistry.lookup("android.permission.READ_CALENDAR");
        if (permission == null) {
            permission = new StandardPermission("android.permission.READ_CALENDAR", "calendar_group", 23);
            PermissionRegistry.cache.put("android.permission.READ_CALENDAR", permission);
        }
        request.addPermission(permission);
        request.interceptor = new XXPermissionInterceptor(R.string.permission_request, R.string.request_calendar_permissions_tip);
        // action runs only when the callback's second list is empty, so one entry there blocks it.
        // It is not run after the settings screen opens either, so the user has to trigger the
        // feature again.
        request.request(new PermissionResultCallback() {
            @Override
            public void onResult(List<PermissionEntry> grantedPermissions, List<PermissionEntry> permanentlyDeniedPermissions) {
                if (permanentlyDeniedPermissions.isEmpty()) {
                    action.run();
                } else {
                    // 检查是否被永久拒绝授权
                    if (ChooserUtils.isPermanentlyDenied(getSuperFragment().getHostActivity(), permanentlyDeniedPermissions)) {
                        ToastUtils.show("被永久拒绝授权，请手动授予「访问日历」权限");
                        // Settings open only when ChooserUtils confirms a permanent denial; any
                        // other denial gets just the failure toast.
                        PermissionRequest.openAppSettings(getContext(), permanentlyDeniedPermissions);
                    } else {
                        ToastUtils.show("尝试获取「访问日历」权限失败");
                    }
                }
            }
        });

    }




    /**
     * Same flow as the calendar request, but the entry comes from PermissionRegistry and the
     * interceptor uses its no-argument constructor, so no title or reason string is passed.
     */
    public void requestReadMediaImagesPermissions(Runnable onGranted) {
        PermissionRequest request = new PermissionRequest(fragment);
        request.addPermission(PermissionRegistry.getReadMediaImagesPermission());
        request.interceptor = new XXPermissionInterceptor();
        request.request(new PermissionResultCallback() {
            @Override
            public void onResult(List<PermissionEntry> grantedPermissions, List<PermissionEntry> permanentlyDeniedPermissions) {
                if (permanentlyDeniedPermissions.isEmpty()) {
                    onGranted.run();
                } else {
                    // 检查是否被永久拒绝授权
                    if (ChooserUtils.isPermanentlyDenied(getSuperFragment().getHostActivity(), permanentlyDeniedPermissions)) {
                        ToastUtils.show("被永久拒绝授权，请手动授予「访问照片资源」权限");
                        PermissionRequest.openAppSettings(getContext(), permanentlyDeniedPermissions);
                    } else {
                        ToastUtils.show("尝试获取「访问照片资源」权限失败");
                    }
                }
            }
        });
    }

    /**
     * The video, usage stats, overlay and Bluetooth requests differ only in their registry entry,
     * their reason string and the permission named in their toasts.
     */
    public void requestReadMediaVideoPermissions(Runnable onGranted) {
        PermissionRequest request = new PermissionRequest(fragment);
        request.addPermission(PermissionRegistry.getReadMediaVideoPermission());
        request.interceptor = new XXPermissionInterceptor(R.string.permission_request, R.string.request_permission_video_reason);
        request.request(new PermissionResultCallback() {
            @Override
            public void onResult(List<PermissionEntry> grantedPermissions, List<PermissionEntry> permanentlyDeniedPermissions) {
                if (permanentlyDeniedPermissions.isEmpty()) {
                    onGranted.run();
                } else {
                    // 检查是否被永久拒绝授权
                    if (ChooserUtils.isPermanentlyDenied(getSuperFragment().getHostActivity(), permanentlyDeniedPermissions)) {
                        ToastUtils.show("被永久拒绝授权，请手动授予「访问视频资源」权限");
                        PermissionRequest.openAppSettings(getContext(), permanentlyDeniedPermissions);
                    } else {
                        ToastUtils.show("尝试获取「访问视频资源」权限失败");
                    }
                }
            }
        });
    }

    public void requestPackageUsageStatsPermissions(Runnable onGranted) {
        PermissionRequest request = new PermissionRequest(fragment);
        request.addPermission(PermissionRegistry.getPackageUsageStatsPermission());
        request.interceptor = new XXPermissionInterceptor(R.string.permission_request, R.string.request_permission_usage_stats_reason);
        request.request(new PermissionResultCallback() {
            @Override
            public void onResult(List<PermissionEntry> grantedPermissions, List<PermissionEntry> permanentlyDeniedPermissions) {
                if (permanentlyDeniedPermissions.isEmpty()) {
                    onGranted.run();
                } else {
                    // 检查是否被永久拒绝授权
                    if (ChooserUtils.isPermanentlyDenied(getSuperFragment().getHostActivity(), permanentlyDeniedPermissions)) {
                        ToastUtils.show("被永久拒绝授权，请手动授予「使用情况访问权限」权限");
                        PermissionRequest.openAppSettings(getContext(), permanentlyDeniedPermissions);
                    } else {
                        ToastUtils.show("尝试获取「使用情况访问权限」权限失败");
                    }
                }
            }
        });
    }

    public void requestOverlayPermission(Runnable onGranted) {
        PermissionRequest request = new PermissionRequest(fragment);
        request.addPermission(PermissionRegistry.getSystemAlertWindowPermission());
        request.interceptor = new XXPermissionInterceptor(R.string.permission_request, R.string.request_permission_overlay_reason);
        request.request(new PermissionResultCallback() {
            @Override
            public void onResult(List<PermissionEntry> grantedPermissions, List<PermissionEntry> permanentlyDeniedPermissions) {
                if (permanentlyDeniedPermissions.isEmpty()) {
                    onGranted.run();
                } else {
                    // 检查是否被永久拒绝授权
                    if (ChooserUtils.isPermanentlyDenied(getSuperFragment().getHostActivity(), permanentlyDeniedPermissions)) {
                        ToastUtils.show("被永久拒绝授权，请手动授予「悬浮窗」权限");
                        PermissionRequest.openAppSettings(getContext(), permanentlyDeniedPermissions);
                    } else {
                        ToastUtils.show("尝试获取「悬浮窗」权限失败");
                    }
                }
            }
        });
    }

    public void requestBluetoothConnectPermissions(Runnable onGranted) {
        PermissionRequest request = new PermissionRequest(fragment);
        request.addPermission(PermissionRegistry.getBluetoothConnectPermission());
        request.interceptor = new XXPermissionInterceptor(R.string.permission_request, R.string.request_permission_bluetooth_connect_reason);
        request.request(new PermissionResultCallback() {
            @Override
            public void onResult(List<PermissionEntry> grantedPermissions, List<PermissionEntry> permanentlyDeniedPermissions) {
                if (permanentlyDeniedPermissions.isEmpty()) {
                    onGranted.run();
                } else {
                    // 检查是否被永久拒绝授权
                    if (ChooserUtils.isPermanentlyDenied(getSuperFragment().getHostActivity(), permanentlyDeniedPermissions)) {
                        ToastUtils.show("被永久拒绝授权，请手动授予「蓝牙连接权限」权限");
                        PermissionRequest.openAppSettings(getContext(), permanentlyDeniedPermissions);
                    } else {
                        ToastUtils.show("尝试获取「蓝牙连接权限」权限失败");
                    }
                }
            }
        });
    }

    /**
     * Builds a new ComponentPermission for the listener service's class name on every call instead
     * of taking a registry entry.
     */
    public void requestBindNotificationListenerServicePermission(Runnable onGranted) {
        PermissionRequest request = new PermissionRequest(fragment);
        LruCache<String, PermissionEntry> cache = PermissionRegistry.cache;
        request.addPermission(new ComponentPermission(CommNotificationListenerService.class.getName()));
        request.interceptor = new XXPermissionInterceptor(R.string.permission_request, R.string.request_permission_bind_notification_reason);
        request.request(new PermissionResultCallback() {
            @Override
            public void onResult(List<PermissionEntry> grantedPermissions, List<PermissionEntry> permanentlyDeniedPermissions) {
                if (permanentlyDeniedPermissions.isEmpty()) {
                    // 启用组件
                    Context context = getContext();
                    PackageManager pm = context.getPackageManager();
                    ComponentName name = new ComponentName(context, CommNotificationListenerService.class);

                    // Disabling and then enabling the component, both with DONT_KILL_APP, gives it
                    // a real state change while the app keeps running. Enabling alone would leave
                    // a component that is already enabled untouched.
                    pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

                    // onGranted runs only after the component has been enabled again.
                    onGranted.run();
                } else {
                    // 检查是否被永久拒绝授权
                    if (ChooserUtils.isPermanentlyDenied(getSuperFragment().getHostActivity(), permanentlyDeniedPermissions)) {
                        ToastUtils.show("被永久拒绝授权，请手动授予「通知监听服务」权限");
                        PermissionRequest.openAppSettings(getContext(), permanentlyDeniedPermissions);
                    } else {
                        ToastUtils.show("尝试获取「通知监听服务」权限失败");
                    }
                }
            }
        });
    }
}
