/*
 * Collects static Android helpers used across the app: tagged logging, precondition checks that
 * hand failures to DebugLog, a combined runtime-permission and app-op check, reflective
 * ViewBinding inflation, app-private directory lookup, deep-link launching for shortcut codes,
 * storage size queries, and string helpers for CSV, lowercase and first-letter grouping. The
 * static methods are independent of each other except in three places: the directory helpers read
 * their context from AppContextHolder, startFirstResolvable falls back to settingsIntent, and
 * toPinyin builds on toPinyinChar, which shares one lazily built alphabetic index. An instance
 * serves as an SLF4J logger factory and as a log clean and backup strategy, and its answers switch
 * all three off.
 */
package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.text.AlphabeticIndex;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.dalsatec.core.utils.ToastUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import com.elvishew.xlog.printer.file.backup.BackupStrategy;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;

import org.slf4j.ILoggerFactory;
import org.slf4j.helpers.NOPLogger;

public class DeviceUtils implements ILoggerFactory, CleanStrategy, BackupStrategy, ListenerC {

    public static TextPaint textPaint;
    public static short state;
    public static String textValue;
    public static String extraText;
    public static Context appContext;

    /* ---------- public APIs ---------- */


    public static String securityTag(String addStr) {
        // The prefix is fixed, so securityTag("Net") yields "SecurityComp10200300: Net"; logError
        // and logInfo use the result as their log tag.
        return "SecurityComp10200300: " + addStr;
    }

    public static void logSecurityError(String what, String msg) {
        // Uses a different fixed prefix from securityTag, so these entries carry a separate tag
        // from those written by logError.
        Log.e("SecurityComp10105306: ".concat(what), msg);
    }

    public static void logError(String what, String msg) {
        Log.e(securityTag(what), msg);
    }

    public static void logInfo(String what, String msg) {
        Log.i(securityTag(what), msg);
    }

    /**
     * Returns silently when expression is true; only a false value reaches DebugLog.fail. Unlike
     * the other check helpers here, the message comes before the condition.
     */
    public static void checkState(String errorMessage, boolean expression) {
        if (expression) {
            return;
        } else {
            DebugLog.fail(errorMessage);
        }
    }

    public static void requireNonNull(Object obj) {
        // Passes a fixed message, so a null obj reaches DebugLog.failNull rather than the
        // DebugLog.fail used by checkObjectNotNull.
        requireNonNullMessage(obj, "Argument must not be null");
    }

    public static void requireNonNullMessage(Object arr, String msg) {
        if (arr != null) {
            return;
        } else {
            DebugLog.failNull(msg);
        }
    }


    /* ---------- PermissionSecurity API ---------- */

    /**
     * 检查权限是否已声明并被授予，以及该权限对应的应用操作是否被允许。
     *
     * @param permission 要检查的权限
     * @return 0 表示已授予；-1 表示未授予；-2 表示对应的应用操作未被允许
     */
    public static int checkPermissionOp(Context context, String permission) {
        // Checks against this process's own pid and uid, so the answer is about the running app
        // itself, not about a remote caller.
        int pid = Process.myPid();
        int uid = Process.myUid();
        String packageName = context.getPackageName();

        int currentModel = context.checkPermission(permission, pid, uid);
        if (currentModel == PackageManager.PERMISSION_DENIED) {
            // 没有声明该权限。或者发生了未知错误。
            return -1;
        }

        // permissionToOp gives null for permissions with no paired app op; those are judged by the
        // runtime grant alone and return 0.
        String op = AppOpsManager.permissionToOp(permission);
        if (op == null) {
            // 没有关联的应用操作
            return 0;
        }

        // Falls back to the first package registered for this uid; a uid with no packages counts
        // as not granted.
        if (packageName == null) {
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return -1;
            }
            packageName = packageNames[0];
        }


        int mode;
        int callerUid = Process.myUid();
        String callerPackageName = context.getPackageName();

        // 只有在同一调用 uid 的情况下，我们才应该信任调用软件包
        if (callerUid == uid && Objects.equals(callerPackageName, packageName)) {
            // From Q on, the op is checked but not recorded. It is checked first for
            // Binder.getCallingUid(), which is this process's own uid when not inside a binder
            // call, and then again for the own uid and package. A missing AppOpsManager gives
            // MODE_IGNORED and so -2.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                mode = (appOpsManager != null)
                        ? appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), packageName)
                        : AppOpsManager.MODE_IGNORED;

                // 调用方被允许时，再检查本应用自身的应用操作状态
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    String ownPackageName = context.getPackageName();
                    mode = appOpsManager != null
                            ? appOpsManager.checkOpNoThrow(op, uid, ownPackageName)
                            : AppOpsManager.MODE_IGNORED;
                }
            } else {
                // Before Q, noteProxyOpNoThrow both checks the op and records its use for
                // packageName.
                mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
            }
        } else {
            // Reached when the context's package name was null and packageName came from the uid
            // fallback, so the two names differ; the op use is then noted under the fallback
            // package.
            mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        }
        // Any mode other than MODE_ALLOWED, including MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT,
        // is reported as -2.
        if (mode != AppOpsManager.MODE_ALLOWED) {
            return -2;
        }
        return 0;
    }

    /**
     * 沿父类查找 ViewBinding 泛型参数，并调用其静态 inflate 方法
     */
    public static <T extends ViewBinding> T inflateBinding(Class<?> runtimeClass, LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Walks up from runtimeClass one superclass per loop pass. For MainActivity extends
        // BaseActivity<ActivityMainBinding>, the first pass reads
        // BaseActivity<ActivityMainBinding> and picks ActivityMainBinding.
        Class<?> clzz = runtimeClass;
        while (true) {
            String className = clzz == null ? "" : clzz.getName();

            // Stops at Object or at any class whose name starts with "android" or "java", which
            // also covers "javax.". It logs and returns null, so framework base classes are never
            // searched.
            if (clzz == Object.class || className.startsWith("android") || className.startsWith("java")) {
                Logger.log("VBUtil", "没有找到该类父类的 ViewBinding 泛型 class=".concat(className));
                return null;
            }

            Type type = clzz.getGenericSuperclass();

            if (type instanceof ParameterizedType) {

                boolean found = false;
                Class<?> viewBinding = null;
                Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();

                // Takes only the first type argument that is a concrete Class implementing
                // ViewBinding; type variables and wildcards are skipped.
                for (Type actualTypeArgument : actualTypeArguments) {
                    if (actualTypeArgument instanceof Class && ViewBinding.class.isAssignableFrom(((Class<?>) actualTypeArgument))) {
                        found = true;
                        viewBinding = ((Class<?>) actualTypeArgument);
                        break;
                    }
                }
                if (found) {

                    try {

                        Method[] methods = viewBinding.getDeclaredMethods();
                        for (Method method : methods) {

                            Class<?>[] parameterTypes = method.getParameterTypes();

                            Class<?> returnType = method.getReturnType();

                            int modifiers = method.getModifiers();
                            boolean staticFlag = (modifiers & Modifier.STATIC) == Modifier.STATIC;

                            // Only static methods whose return type is exactly the binding class
                            // qualify. They are tried in getDeclaredMethods order, so whichever
                            // matching overload comes first is used.
                            if (returnType == viewBinding && staticFlag && parameterTypes != null) {
                                if (parameterTypes.length == 3 && parameterTypes[0] == LayoutInflater.class && parameterTypes[1] == ViewGroup.class) {
                                    /*处理带 attachToRoot 参数 */
                                    Class<?> lastClass = parameterTypes[2];
                                    if (lastClass == boolean.class || lastClass == Boolean.class) {
                                        // attachToRoot is passed as false, so the parent only
                                        // supplies layout parameters and the returned root is not
                                        // added to it.
                                        ViewBinding vb = (ViewBinding) method.invoke(null, inflater, parent, false);
                                        return (T) vb;
                                    }
                                }

                                if (parameterTypes.length == 2 && parameterTypes[0] == LayoutInflater.class && parameterTypes[1] == ViewGroup.class) {
                                    /*处理不带 attachToRoot 参数 */
                                    ViewBinding vb = (ViewBinding) method.invoke(null, inflater, parent);
                                    return (T) vb;
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Once a binding class is found the walk ends, even if no inflate method
                    // matched or invoke threw. The method then returns null without looking at
                    // higher superclasses.
                    break;
                }
            }
            clzz = clzz.getSuperclass();
        }
        return null;
    }

    /**
     * 在指定控件的所有子控件中查找 view
     */
    @Nullable
    public static <T extends View> T findViewByIdRecursive(int resId, View rootView) {
        // Searches each direct child's subtree through findViewById in child order and returns the
        // first hit. The root itself is never matched, and a root that is not a ViewGroup gives
        // null.
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = ((ViewGroup) rootView);
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                View childView = childAt.findViewById(resId);
                if (childView != null) {
                    return (T) childView;
                }
            }
        }
        return null;
    }

    /**
     * 打开设置
     */
    public static Intent settingsIntent() {
        // Intent for the system settings screen; startFirstResolvable uses it as the fallback when
        // none of the given intents resolves.
        return new Intent(Settings.ACTION_SETTINGS);
    }

    /**
     * 获取 图片保存目录
     */
    public static File getPicturesDir() {
        // Requires AppContextHolder to hold a context before the first call.
        Context context = AppContextHolder.getContext();


        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // dir is then used instead, so the returned path can differ between calls.
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
        }
        // The path is nested, so mkdirs creates both "Pictures" and "img" when they are missing.
        File externSubFiles = new File(externalFilesDir, "Pictures/img");
        if (!externSubFiles.exists()) {
            externSubFiles.mkdirs();
        }
        return externSubFiles;
    }

    public static File getWidgetDesignDir(String widgetCode) {
        File externalFilesDir = AppContextHolder.getContext().getExternalFilesDir(null);
        if (externalFilesDir == null) {
            externalFilesDir = AppContextHolder.getContext().getFilesDir();
        }
        // Builds a dot-prefixed ".widget_design" folder with one subfolder per widgetCode via
        // DebugLog.appendToString, under the same external-or-internal root as getPicturesDir.
        File design = new File(externalFilesDir, DebugLog.appendToString(new StringBuilder(".widget_design"), File.separator, widgetCode));
        if (!design.exists()) {
            design.mkdirs();
        }
        return design;
    }

    /**
     * 获取小部件外部存储目录
     */
    public static File getWidgetDir(String widgetCode) {
        File externalFilesDir = AppContextHolder.getContext().getExternalFilesDir(null);
        if (externalFilesDir == null) {
            externalFilesDir = AppContextHolder.getContext().getFilesDir();
        }
        // Same layout as getWidgetDesignDir but under ".widget", so design files and widget files
        // for one code stay in separate trees.
        File design = new File(externalFilesDir, DebugLog.appendToString(new StringBuilder(".widget"), File.separator, widgetCode));
        if (!design.exists()) {
            design.mkdirs();
        }
        return design;
    }


    /**
     * 按快捷方式编号通过对应的 scheme 打开应用，失败时提示安装
     */
    public static void launchApp(Context context, AppShortcut data) {
        boolean success;
        String title;
        String appName;

        // A null shortcut does nothing and shows no toast.
        if (data == null) return;

        appName = data.appName;
        title = data.label;
        // Each code maps to a fixed deep-link URI opened through StartActivityUtils.startUrlView,
        // except 3 and 4, which use dedicated helpers; the boolean result drives the toast below.
        switch (data.code) {
            case 1: {
                success = StartActivityUtils.startUrlView(context, "alipayqr://platformapi/startapp?saId=10000007&sourceId=shortcut&source=shortcut", null);
                break;
            }
            case 2: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=20000056", null);
                break;
            }
            case 3: {
                success = StartActivityUtils.openWechatScan(context);
                break;
            }
            case 4: {
                success = StartActivityUtils.openWechatPayCode(context);
                break;
            }
            case 5: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=60000002", null);
                break;
            }
            case 6: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=66666674", null);
                break;
            }
            case 7: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=20000754", null);
                break;
            }
            case 8: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=60000155", null);
                break;
            }
            case 9: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=200011235", null);
                break;
            }
            case 10: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=2018051660134749", null);
                break;
            }
            case 11: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=20000199", null);
                break;
            }
            case 12: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=20000032", null);
                break;
            }
            case 13: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=20000778", null);
                break;
            }
            case 14: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=20000168", null);
                break;
            }
            case 15: {
                success = StartActivityUtils.startUrlView(context, "sinaweibo://fragmentpage?containerid=102803&needlocation=1", null);
                break;
            }
            case 17: {
                success = StartActivityUtils.startUrlView(context, "orpheus://radio", null);
                break;
            }
            case 18: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=20000193", null);
                break;
            }
            case 19: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=20000120", null);
                break;
            }
            case 20: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=68687009", null);
                break;
            }
            case 23: {
                success = StartActivityUtils.startUrlView(context, "upwallet://native/scanCode", null);
                break;
            }
            case 24: {
                success = StartActivityUtils.startUrlView(context, "upwallet://native/codepay", null);
                break;
            }
            case 25: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=68687564", null);
                break;
            }
            case 26: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=20000178", null);
                break;
            }
            case 27: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=20000150", null);
                break;
            }
            case 28: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=68687742", null);
                break;
            }
            case 29: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=68687599", null);
                break;
            }
            case 30: {
                success = StartActivityUtils.startUrlView(context, "alipays://platformapi/startapp?appId=68687328", null);
                break;
            }
            case 31: {
                success = StartActivityUtils.startUrlView(context, "weixin://dl/business/?t=QDZVQEO2z9f", null);
                break;
            }


            // Codes with no case, such as 16, 21, 22 or anything above 31, launch nothing yet
            // count as success, so no install prompt appears.
            default: {
                success = true;
                break;
            }
        }

        // The toast joins the shortcut label and the app name; label "Scan" and app "X" give
        // "Scan启动失败，请安装X".
        if (!success) {
            ToastUtils.show(title + "启动失败，请安装" + appName);
        }

    }

    /**
     * 获取 SdCard 可用容量
     */
    public static long getAvailableSdSize() {
        try {
            // Only a mounted external volume is measured. Any other state, or an exception from
            // StatFs, yields -1, which callers must read as unknown rather than as zero bytes.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getAbsolutePath() + File.separator);
                long availCount = sf.getAvailableBlocksLong();
                long blockSize = sf.getBlockSizeLong();
                // Bytes free to the app: 1,000,000 available blocks of 4096 bytes give
                // 4,096,000,000. The long multiplication keeps such values from overflowing an
                // int.
                return availCount * blockSize;
            }
        } catch (Exception e) {
            Logger.logError("SDCardUtils", "error", e);
        }
        return -1;
    }

    public static long getTotalSdSize() {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getAbsolutePath() + File.separator);
                // Counts every block on the volume, free or used, so the result is its total
                // capacity in bytes under the same -1 rule as getAvailableSdSize.
                long blockCount = sf.getBlockCountLong();
                long blockSize = sf.getBlockSizeLong();
                return blockCount * blockSize;
            }
        } catch (Exception e) {
            Logger.logError("SDCardUtils", "error", e);
        }
        return -1;

    }

    /**
     * 判断 通知监听器服务 是否已启用
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        ComponentPermission componentPermission;
        LruCache<String, PermissionEntry> cache = PermissionRegistry.cache;
        // Builds a ComponentPermission from the notification listener service's class name and
        // returns its isGranted answer for the given context.
        componentPermission = new ComponentPermission(CommNotificationListenerService.class.getName());
        return componentPermission.isGranted(context);
    }

    public static void checkTrue(boolean expression) {
        if (expression) {
            return;
        } else {
            DebugLog.fail("Must be true");
        }
    }

    /**
     * 以逗号拼接
     */
    public static String joinWithComma(List<String> list) {
        // Puts a comma between elements only, so ["a","b","c"] gives "a,b,c", an empty list gives
        // "", and a null element is appended as the text "null".
        StringBuilder sb = new StringBuilder();
        int length = list.size();
        for (int i = 0; i < length; i++) {
            String bean = list.get(i);
            sb.append(bean);
            if (i != length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 转小写处理，null 时返回空字符串
     */
    @NonNull
    public static String toLowerCaseSafe(@Nullable String string) {
        if (null != string) {
            // Locale.ENGLISH keeps the mapping independent of the device locale; "TITLE" becomes
            // "title" even under a Turkish default locale.
            return string.toLowerCase(Locale.ENGLISH);
        }
        return "";
    }

    /**
     * 先转换为小写，再去除首尾空白
     */
    @NonNull
    public static String normalize(String string) {
        // Lowercases before trimming, and null becomes "" through toLowerCaseSafe; "  Foo " gives
        // "foo".
        return toLowerCaseSafe(string).trim();
    }

    public static void checkNotEmpty(String string) {
        // Null and "" both fail; a string of spaces passes because only its length is checked.
        if (string == null || string.length() == 0) {
            DebugLog.fail("String must not be empty");
        } else {
            return;
        }
    }

    public static void checkNotEmptyMessage(String string, String errorMessage) {
        if (string == null || string.length() == 0) {
            DebugLog.fail(errorMessage);
        } else {
            return;
        }
    }

    public static void checkObjectNotNull(Object obj) {
        if (obj != null) {
            return;
        } else {
            DebugLog.fail("Object must not be null");
        }
    }

    public static void checkObjectNotNullMessage(Object obj, String errorMessage) {
        if (obj != null) {
            return;
        } else {
            DebugLog.fail(errorMessage);
        }
    }

    /* ---------- SLF4J utility ---------- */

    public static final void logSlf4jWarning(String msg) {
        // Writes straight to standard error with an "SLF4J: " prefix, bypassing android.util.Log.
        String formatted = "SLF4J: " + msg;
        System.err.println(formatted);
    }

    /**
     * 优先级排序
     */
    public static void sortByPriority(List list, boolean isReverse) {
        // Collections.sort is stable, so each later sort keeps the earlier order among equal
        // elements. The comparator built with 2 sets the main order, ties fall back to the one
        // built with 1, and remaining ties keep the priority order. With the raw list type, the
        // elements must suit all three comparators.
        Collections.sort(list, new PriorityComparator(isReverse));
        Collections.sort(list, new ByteComparator((byte) 1));
        Collections.sort(list, new ByteComparator((byte) 2));
    }


    /**
     * 根据逗号切割
     */
    public static String[] splitCsv(String text) {

        // Null or empty text gives an empty array rather than a one-element [""].
        if (TextUtils.isEmpty(text)) {
            return new String[]{};
        } else {

            // String.split drops trailing empty strings, so "a,,b" gives ["a","","b"] while "a,b,"
            // gives ["a","b"]; no trimming is done.
            return text.split(",");
        }
    }

    /**
     * 启动遍历列表并确定第一个可用的意图
     */
    public static void startFirstResolvable(Activity activity, ActivityHost activityHost, List<Intent> intents, int requestCode, DispatchTask dispatchTask) {

        // Removes unresolvable intents from the caller's own list, so the list must be mutable and
        // is changed after the call.
        Iterator<Intent> iterator = intents.iterator();
        while (iterator.hasNext()) {
            Intent intent = iterator.next();
            if (!ActivityUtils.isResolvable(activity, intent)) {
                iterator.remove();
            }
        }

        // 找不到任何此类活动？
        if (intents.isEmpty()) {
            // With nothing left, the settings screen becomes the only candidate.
            intents.add(settingsIntent());
        }

        // 现在迭代已过滤的意图列表
        for (Iterator iter = intents.iterator(); iter.hasNext(); ) {
            Intent intent = ((Intent) iter.next());
            if (intent == null) {
                continue;
            }
            try {
                // The first intent that starts without an exception ends the loop. On a failure,
                // dispatchTask runs before the next candidate is tried, but not after the last one
                // fails.
                activityHost.startActivityForResult(intent, requestCode);
                break;
            } catch (Exception ignore) {
                ignore.printStackTrace();
                if (iter.hasNext()) {
                    if (dispatchTask != null) {
                        dispatchTask.run();
                    }
                }
            }
        }

    }

    /**
     * Built on the first Han character seen and then reused for the life of the process.
     */
    private static AlphabeticIndex.ImmutableIndex<String> pinyinIndex;

    public static String toPinyinChar(char word) {
        // 汉字或〇转为拼音首字母（按拼音排序的字母分组 A–Z），其余字符原样返回
        if ('\u4e00' <= word && word <= '\u9fa5' || word == '〇') {
            if (pinyinIndex == null) {
                pinyinIndex = new AlphabeticIndex<String>(Locale.CHINA).buildImmutableIndex();
            }
            // Two lookups: the character's bucket index, then that bucket's label, which becomes
            // the returned string.
            return pinyinIndex.getBucket(pinyinIndex.getBucketIndex(String.valueOf(word))).getLabel();
        }
        return String.valueOf(word);
    }

    /**
     * 将字符串中的汉字逐个转为拼音首字母
     */
    public static String toPinyin(String string) {
        // Converts one char at a time, so the output holds one label per Han character and copies
        // the other chars; a null string throws NullPointerException on length().
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            sb.append(toPinyinChar(string.charAt(i)));
        }
        return sb.toString();
    }

    @Override
    public boolean shouldClean(File file) {
        // Always false, so log files handed to this strategy are never cleaned.
        return false;
    }

    @Override
    public boolean shouldBackup(File file) {
        // Always false, so log files handed to this strategy are never backed up.
        return false;
    }

    @Override
    public org.slf4j.Logger getLogger(String name) {
        // Every name gets the shared no-op logger, so SLF4J output through this factory is
        // discarded.
        return NOPLogger.NOP_LOGGER;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onReset() {

    }
}
