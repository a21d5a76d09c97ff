/*
 * Launches other apps and system screens through Android intents, catching any Throwable from
 * startActivity so a missing target ends in a false result, a log entry or an optional toast
 * instead of a crash. startSpecialAction sends two fixed keywords to the WeChat launchers and
 * everything else to startUrlView, which parses the string and delegates to startUriView. Every
 * intent carries FLAG_ACTIVITY_NEW_TASK because the given Context need not be an Activity. Both
 * WeChat helpers try a shortcut dispatcher component first and fall back to the launcher component
 * with the same extra.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnezo.comm.widget.global.extend.WXAPI;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.dalsatec.core.utils.ToastUtils;

public final class StartActivityUtils {


    /**
     * startActivity(new Intent(action))
     */
    public static boolean startActivityByAction(Context context, String action) {
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starts true and is cleared only in the catch, so true means startActivity returned
        // without throwing.
        boolean open = true;
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            Logger.logError("StartActivityUtils", "startActivity error", e);
            open = false;
        }
        return open;
    }

    /**
     * Matching uses exact equals, so any other value, including one that differs only in case,
     * goes to startUrlView with no error toast.
     */
    public static boolean startSpecialAction(Context context, String startToActionUrl) {
        if ("wechat-scan".equals(startToActionUrl)) {
            return openWechatScan(context);
        } else if ("wechat-pay-code".equals(startToActionUrl)) {
            return openWechatPayCode(context);
        } else {
            return startUrlView(context, startToActionUrl, null);
        }
    }


    /**
     * 按关键词依次尝试两个应用的搜索 scheme，都失败时提示 errorMsg
     */
    public static void searchInVideoApps(Context context, String searchStr, String errorMsg) {
        // Tries the first search scheme with the keyword passed through DensityUtil.encode; the
        // second scheme is tried only if the first launch threw, and both pass a null errorMsg so
        // no toast appears per attempt.
        boolean success = StartActivityUtils.startUrlView(context, "snssdk1128://search?keyword" +
                "=" + DensityUtil.encode
                        (searchStr), null);
        if (!success) {
            success = StartActivityUtils.startUrlView(context, "snssdk2329://search" +
                    "?keyword=" +

                    DensityUtil
                            .encode(searchStr), null);
        }
        // The toast appears only when both attempts failed and errorMsg is non-empty.
        if (!success) {
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.show(errorMsg);
            }
        }
    }

    /**
     * startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)))
     */
    public static boolean startUrlView(Context context, String url, String errorMsg) {
        // Uri.parse runs here, outside the try in startUriView, so anything it throws is not
        // caught.
        return startUriView(context, Uri.parse(url), errorMsg);
    }


    /**
     * startActivity(new Intent(Intent.ACTION_VIEW, uri))
     */
    public static boolean startUriView(Context context, Uri uri, String errorMsg) {
        boolean open = true;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // setFlags replaces any existing flags rather than adding to them, leaving NEW_TASK as
            // the only flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Throwable e) {
            open = false;
            Logger.logError("StartActivityUtils", "startScheme error", e);
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.show(errorMsg);
            }
        }
        return open;
    }


    /**
     * 打开系统日历
     */
    public static void openCalendar(Context context) {
        // ACTION_MAIN with the calendar category lets the system choose whichever calendar app is
        // installed; a failure is only logged, with no result or toast.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_APP_CALENDAR);

        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            Logger.logError("StartActivityUtils", "startActivity error", e);
        }
    }


    /**
     * Does the same launch as startUriView but returns nothing, and because Uri.parse runs inside
     * the try, its failures are also caught and shown as a toast.
     */
    public static void openWebPage(Context context, String url, String errorMsg) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Throwable e) {
            Logger.logError("StartActivityUtils", "startWeb error", e);
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.show(errorMsg);
            }
        }
    }


    /**
     * Builds an open SDK request that names the mini program by id and start path and is fixed to
     * the release build; the result is whatever sendReq returns, and nothing here catches an
     * exception.
     */
    public static boolean launchMiniProgram(Context context, String id, String sourcePath) {
        IWXAPI wxApi = WXAPI.create(context);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = sourcePath;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        return wxApi.sendReq(req);
    }


    public static boolean openWechatPayCode(Context context) {
        // The first attempt targets the shortcut dispatcher activity with the offline wallet
        // launch type.
        Intent intent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_offline_wallet");
        ComponentName cp = new ComponentName("com.tencent.mm", "com" +
                ".tencent" +
                ".mm.ui.ShortCutDispatchActivity");
        intent.setComponent(cp);

        boolean open = true;
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            open = false;
            Logger.log("wechatPayCode error:" + e.getMessage());
        }

        // The fallback runs only after the first launch threw; open becomes true again only if
        // this second launch does not throw.
        if (!open) {
            // The fallback intent has no action and relies on its explicit component alone.
            Intent oldIntent = new Intent();
            oldIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            oldIntent.putExtra("LauncherUI.Shortcut.LaunchType", "launch_type_offline_wallet");
            ComponentName oldCp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            oldIntent.setComponent(oldCp);

            try {
                context.startActivity(oldIntent);
                open = true;
            } catch (Throwable throwable) {
                Logger.log("old wechatPayCode error:" + throwable.getMessage());
            }
        }

        return open;
    }


    public static boolean openWechatScan(Context context) {
        // Uses the same two-step fallback as openWechatPayCode, with the scanner shortcut boolean
        // extra in place of the wallet launch type.
        Intent intent = new Intent("com.tencent.mm.ui.ShortCutDispatchAction");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        ComponentName cp = new ComponentName("com.tencent.mm", "com" +
                ".tencent" +
                ".mm.ui.ShortCutDispatchActivity");
        intent.setComponent(cp);
        boolean open = true;
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            open = false;
            Logger.log("wechatScanCode error:" + e.getMessage());
        }
        if (!open) {
            Intent oldIntent = new Intent();
            oldIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            oldIntent.putExtra("LauncherUI.From.Scaner.Shortcut", true);

            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui" +
                    ".LauncherUI");
            oldIntent.setComponent(cn);
            try {
                context.startActivity(oldIntent);
                open = true;
            } catch (Throwable throwable) {
                Logger.log("old wechatScanCode error:" + throwable.getMessage());
            }
        }
        return open;
    }
}
