/*
 * Sets up process-wide state when the application starts: file logging, the shared application
 * context and a themed context whose density is adjusted, the priority of the startup thread, a
 * low-priority lock-watching thread, and two HandlerThreads. Static helpers send runnables to the
 * main looper or to the "AppBack" thread. Each background post puts a HandlerStateRunnable before
 * and after the task and raises the handler's pendingCount. instance, backgroundHandler and
 * viewModelStore are set only in onCreate, so the helpers and getViewModel that use them depend on
 * onCreate having run first.
 */
package com.dalsatec.core;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.dalsatec.core.utils.DalsatecHandler;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.PatternFlattener;
import com.elvishew.xlog.printer.file.FilePrinter;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;

import unnamed.HandlerStateRunnable;
import unnamed.Logger;
import unnamed.AppContextHolder;
import unnamed.ViewRefreshTask;
import unnamed.ThemedContext;
import unnamed.TaskRunnable;
import unnamed.BaseViewModel;
import unnamed.DeviceUtils;

public class BaseApplication extends Application implements ViewModelStoreOwner {

    /**
     * Assigned in onCreate; isMainProcess dereferences it, so it needs onCreate to have run.
     */
    public static BaseApplication instance;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static HandlerThread backgroundThread;
    /**
     * Created in onCreate; postBackground and postBackgroundDelayed dereference it and need
     * onCreate to have run.
     */
    public static DalsatecHandler backgroundHandler;
    public static HandlerThread slowThread;

    /**
     * Boxed so that null means not yet computed; isMainProcess fills it on its first call and
     * reuses it afterwards.
     */
    public static Boolean mainProcessCache = null;

    /**
     * Runs as a field initializer, so it is computed when the instance is constructed, before
     * onCreate.
     */
    public final String processName = findProcessName();

    /**
     * 计算当前进程名称
     *
     * @return 当前进程信息
     */
    public static String findProcessName() {
        // Tries three sources in turn and returns the first non-empty one: the platform call on
        // API 28+, a reflective ActivityThread.currentProcessName, then a search of the
        // running-process list for this pid.
        String nameFinalAffected = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            nameFinalAffected = Application.getProcessName();
        }
        if (!TextUtils.isEmpty(nameFinalAffected)) {
            return nameFinalAffected;
        }
        // Any reflection failure is swallowed, such as a missing class or method or a refused
        // access, so the next fallback still runs.
        try {
            @SuppressLint("PrivateApi")
            Class<?> activityThread = Class.forName(
                    "android.app.ActivityThread", false, Application.class.getClassLoader());
            @SuppressLint("DiscouragedPrivateApi")
            Method n = activityThread.getDeclaredMethod("currentProcessName", (Class<?>[]) null);
            n.setAccessible(true);
            Object r = n.invoke(null);

            if (r instanceof String) {
                nameFinalAffected = (String) r;
            }
        } catch (Throwable e) {
            // ignore
        }
        if (!TextUtils.isEmpty(nameFinalAffected)) {
            return nameFinalAffected;
        }
        // If no running process has this pid, the empty string is returned.
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    /**
     * 判定是否是主进程
     *
     * @return 是否是主进程
     */
    public static boolean isMainProcess() {
        // Only a process whose name equals the package name counts as main; a process named
        // package plus a ":suffix" compares unequal.
        if (mainProcessCache == null) {
            mainProcessCache = instance.getPackageName().equals(findProcessName());
        }
        return mainProcessCache;
    }

    /**
     * 移除主线程积压的任务
     *
     * @param runnable 被移除的Runnable
     */
    public static void removeMainCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * 发送任务到后台线程
     *
     * @param runnable 发送的任务
     */
    public static void postBackground(Runnable runnable) {
        postBackgroundDelayed(runnable, 0);
    }

    /**
     * 发送任务到后台线程
     *
     * @param runnable 发送的任务
     * @param delay    延时时长
     */
    public static void postBackgroundDelayed(Runnable runnable, long delay) {
        // The marker, the task and the closing marker are posted one after another with the same
        // delay, so the looper runs them in that order. pendingCount is raised before any of the
        // three is queued.
        if (delay > 0) {
            backgroundHandler.pendingCount.getAndIncrement();
            backgroundHandler.looperHandler.postDelayed(new HandlerStateRunnable(backgroundHandler, (byte) 0), delay);
            backgroundHandler.looperHandler.postDelayed(runnable, delay);
            backgroundHandler.looperHandler.postDelayed(new HandlerStateRunnable(backgroundHandler, (byte) 1), delay);
        } else {
            backgroundHandler.pendingCount.getAndIncrement();
            backgroundHandler.looperHandler.post(new HandlerStateRunnable(backgroundHandler, (byte) 2));
            backgroundHandler.looperHandler.post(runnable);
            backgroundHandler.looperHandler.post(new HandlerStateRunnable(backgroundHandler, (byte) 3));
        }
    }

    /**
     * 发送任务到主线程
     *
     * @param runnable 发送的任务
     */
    public static void postMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * 发送任务到主线程
     *
     * @param runnable 发送的任务
     * @param delay    延时时长
     */
    public static void postMainDelayed(Runnable runnable, long delay) {
        // A zero or negative delay falls through to a plain post.
        if (delay > 0) {
            mainHandler.postDelayed(runnable, delay);
        } else {
            mainHandler.post(runnable);
        }
    }

    public ViewModelStore viewModelStore;
    public ViewModelProvider viewModelProvider;

    /**
     * Returns null until onCreate has created the store.
     */
    @Override
    public final ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        viewModelStore = new ViewModelStore();
        Logger.debug = false;
        // A separate tag lets lines written by a non-main process be told apart in the shared log.
        Logger.tag = isMainProcess() ? "raccoon_log" : "raccoon_log/widget";

        // The external cache directory can be null, for example when external storage is
        // unavailable; the internal cache is used then.
        File directory = getExternalCacheDir();
        if (directory == null) {
            directory = getCacheDir();
        }
        File logDir = new File(directory, "log");

        // At LogLevel.INFO, XLog drops debug and verbose messages.
        LogConfiguration apatch = new LogConfiguration.Builder().logLevel(LogLevel.INFO).tag(Logger.tag).build();

        // 日志格式 {d yyyy-MM-dd HH:mm:ss.SSS} {l}/{t} {m}，未设置的项使用 XLog 的默认值
        FilePrinter filePrinter = new FilePrinter.Builder(logDir.getAbsolutePath())
                .backupStrategy(new DeviceUtils())
                .flattener(new PatternFlattener("{d yyyy-MM-dd HH:mm:ss.SSS} {l}/{t} {m}"))
                .build();
        // A repeated setup only logs a warning. The config and printer still replace the earlier
        // ones.
        XLog.init(apatch, filePrinter);

        Context context = getApplicationContext();
        AppContextHolder.appContext = context;

        AssetManager assetManager = context.getAssets();
        DisplayMetrics realMetrics = context.getResources().getDisplayMetrics();
        Configuration realConfig = context.getResources().getConfiguration();
        // A separate Resources built from the context's assets, metrics and configuration; the
        // themed context holds it, and the density changes below are applied to it.
        Resources myTestResource = new Resources(assetManager, realMetrics, realConfig);
        AppContextHolder.themedContext = new ThemedContext(context, android.R.style.Theme, context.getClassLoader(), myTestResource);

        new ThemedContext(context, android.R.style.Theme, context.getClassLoader(), myTestResource);

        ThemedContext targetFakeContext = AppContextHolder.themedContext;

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        Logger.info("DpiUtils", String.format(Locale.getDefault(), "screenWidth=%d, screenHeight=%d", screenWidth, screenHeight));
        // Landscape only when height is less than width; a square screen takes the portrait
        // branch.
        boolean isHor = screenHeight < screenWidth;
        Log.d("DpiUtils", "isHor:" + isHor);
        // Example: a width of 1080 px gives a density of 1080 / 400 = 2.7 and a densityDpi of 2.7
        // × 160 = 432, so 400 dp spans the full width.
        if (!isHor) {
            // 竖屏时按 400dp 的屏幕宽度调整密度
            Resources resentedResource = targetFakeContext.resources;
            Resources baseResources = targetFakeContext.resources;

            DisplayMetrics sodiumsh = resentedResource.getDisplayMetrics();
            float targetDensity = screenWidth / 400f;
            // The cast truncates any fraction, so densityDpi can fall just below density × 160.
            int targetDensityDpi = (int) (targetDensity * 160);
            Log.d("DpiUtils", "Target Density:" + targetDensity);
            Log.d("DpiUtils", "Target Density:" + targetDensityDpi + "dpi");
            sodiumsh.scaledDensity = targetDensity;
            sodiumsh.density = targetDensity;
            sodiumsh.densityDpi = targetDensityDpi;

            DisplayMetrics iiMetrics = baseResources.getDisplayMetrics();
            iiMetrics.scaledDensity = targetDensity;
            iiMetrics.density = targetDensity;
            iiMetrics.densityDpi = targetDensityDpi;

            Configuration configuration = baseResources.getConfiguration();
            configuration.densityDpi = targetDensityDpi;

            // Pushes the changed density configuration and metrics into the themed context's
            // Resources.
            baseResources.updateConfiguration(configuration, sodiumsh);
        }

        // 10 is Thread.MAX_PRIORITY. The two nice values that follow are tried in order, with the
        // lower value meaning higher priority. When both calls succeed, the second one, -19, is
        // the one that stays.
        Thread.currentThread().setPriority(10);
        try {
            android.os.Process.setThreadPriority(android.os.Process.myTid(), -16);
        } catch (Exception e) {
            // ignore
        }
        try {
            android.os.Process.setThreadPriority(android.os.Process.myTid(), -19);
        } catch (Exception e) {
            // ignore
        }
        Logger.log("set thread[" + Thread.currentThread().getName() + "] pid[" + android.os.Process.myPid() + "] tid["
                + android.os.Process.myTid() + "] max priority");
        Logger.log("LockWatch start...");
        // The start time is recorded before the watcher thread and the delayed main-looper task
        // are started.
        DalsatecHandler.lockWatchStartTime = SystemClock.elapsedRealtime();
        Handler watchHandler = new Handler(Looper.getMainLooper());
        // Runs on the main looper after 3333 ms and is passed the handler that posted it.
        watchHandler.postDelayed(new ViewRefreshTask((byte) 4, watchHandler), 3333L);
        DalsatecHandler.lockWatcher = new Thread(new TaskRunnable((byte) 6));
        DalsatecHandler.lockWatcher.setName("LockWatcher");
        // 1 is Thread.MIN_PRIORITY, so the watcher yields to the app's other threads.
        DalsatecHandler.lockWatcher.setPriority(1);
        DalsatecHandler.lockWatcher.start();

        backgroundThread = new HandlerThread("AppBack");
        // getLooper blocks until the thread has prepared its looper, so start must come before it.
        backgroundThread.start();
        Looper backgroundLooper = backgroundThread.getLooper();
        backgroundHandler = new DalsatecHandler(backgroundLooper);

        slowThread = new HandlerThread("AppSlow");
        slowThread.start();
        Looper slowLooper = slowThread.getLooper();
        // This handler is local and not exposed, so the slow thread receives only the task posted
        // below.
        DalsatecHandler slowHandler = new DalsatecHandler(slowLooper);

        TaskRunnable task = new TaskRunnable((byte) 2);
        // Same order as the immediate path of postBackgroundDelayed: the count is raised, then the
        // opening marker, the task and the closing marker are queued.
        slowHandler.pendingCount.getAndIncrement();
        slowHandler.looperHandler.post(new HandlerStateRunnable(slowHandler, (byte) 2));
        slowHandler.looperHandler.post(task);
        slowHandler.looperHandler.post(new HandlerStateRunnable(slowHandler, (byte) 3));
    }

    public final <T extends BaseViewModel> T getViewModel(Class<T> clazz) {
        // The provider is created on the first call over viewModelStore, using the
        // Application-aware factory, and later calls reuse it. Repeated requests for the same
        // class therefore return the same stored instance.
        if (viewModelProvider == null) {
            ViewModelProvider.AndroidViewModelFactory requestedRaship = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
            viewModelProvider = new ViewModelProvider(viewModelStore, requestedRaship);
        }
        return viewModelProvider.get(clazz);
    }
}
