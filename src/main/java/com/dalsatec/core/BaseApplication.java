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

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;

import unnamed.AppState;
import unnamed.LogSession;
import unnamed.HandlerStateRunnable;
import unnamed.Logger;
import unnamed.CalendarHelper;
import unnamed.FileLogger;
import unnamed.AppContextHolder;
import unnamed.Logger2;
import unnamed.FeatureBinder;
import unnamed.ViewRefreshTask;
import unnamed.ThemedContext;
import unnamed.ClickTracker;
import unnamed.TaskRunnable;
import unnamed.DebugLog;
import unnamed.FileRenamer;
import unnamed.AlphaConverter;
import unnamed.ConfigProvider;
import unnamed.ShapeConfig;
import unnamed.LogWriter;
import unnamed.BaseViewModel;
import unnamed.WriterHolder;
import unnamed.DeviceUtils;
import unnamed.PatternFormatter;

public class BaseApplication extends Application implements ViewModelStoreOwner {

    /**
     * Set in onCreate and null before it runs.
     */
    public static BaseApplication instance;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static HandlerThread backgroundThread;
    public static DalsatecHandler backgroundHandler;
    public static HandlerThread slowThread;

    public static Boolean mainProcessCache = null;

    public final String processName = ConfigProvider.readProcessName();

    /**
     * 计算当前进程名称
     *
     * @return 当前进程信息
     */
    public static String findProcessName() {
        // Tries three sources in order: Application.getProcessName on API 28+, then
        // ActivityThread.currentProcessName through reflection, then a scan of running processes
        // for this pid. Returns "" if none of them matches.
        String nameFinalAffected = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            nameFinalAffected = Application.getProcessName();
        }
        if (!TextUtils.isEmpty(nameFinalAffected)) {
            return nameFinalAffected;
        }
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
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) AppContextHolder.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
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
        // The result is computed once per process and then reused. This needs instance to be set
        // already, which onCreate does before its first call.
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
        // The counter is raised before anything is queued. The task then sits between two state
        // runnables posted with the same delay, and the looper runs equal or later times in post
        // order, so one marker runs before the task and one after it.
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
        // A zero or negative delay posts at once.
        if (delay > 0) {
            mainHandler.postDelayed(runnable, delay);
        } else {
            mainHandler.post(runnable);
        }
    }

    public ViewModelStore viewModelStore;
    public ViewModelProvider viewModelProvider;

    @Override
    public final ViewModelStore getViewModelStore() {
        // Null until onCreate runs.
        return viewModelStore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before isMainProcess below, because that call reads instance.
        instance = this;
        viewModelStore = new ViewModelStore();
        Logger.debug = false;
        // The log tag tells the main process apart from the others.
        Logger.tag = isMainProcess() ? "raccoon_log" : "raccoon_log/widget";

        // The external cache can be null, for example when storage is unavailable, so the internal
        // cache is used instead.
        File directory = getExternalCacheDir();
        if (directory == null) {
            directory = getCacheDir();
        }
        File logDir = new File(directory, "log");

        ShapeConfig.Builder configBuilder = new ShapeConfig.Builder();
        configBuilder.label = "X-LOG";
        configBuilder.styleId = 4;
        configBuilder.label = Logger.tag;
        ShapeConfig apatch = configBuilder.build();

        FileLogger.FileLoggerConfig sodiumTest = new FileLogger.FileLoggerConfig();
        sodiumTest.dir = logDir.getAbsolutePath();
        sodiumTest.nameStrategy = Logger.fileName;
        sodiumTest.renamer = new FileRenamer(new DeviceUtils());
        sodiumTest.formatter = new CalendarHelper();

        // 解析日志格式中的 {参数}
        PatternFormatter patternFormatter = new PatternFormatter();
        ArrayList<String> parameters = new ArrayList<>(4);
        // Each {...} group becomes one parameter. Its raw text is wrapped back in braces so the
        // filler matches the pattern exactly, while the trimmed text picks the filler type.
        // Unknown parameters are dropped.
        Matcher matcher = PatternFormatter.PARAMETER_PATTERN.matcher("{d yyyy-MM-dd HH:mm:ss.SSS} {l}/{t} {m}");
        while (matcher.find()) {
            parameters.add(matcher.group(1));
        }
        ArrayList<PatternFormatter.ParameterFiller> fillers = new ArrayList<>(parameters.size());
        for (String parameter : parameters) {
            String wrapped = FeatureBinder.concat("{", parameter, "}");
            String trimmed = parameter.trim();
            PatternFormatter.ParameterFiller filler = null;
            // "d yyyy-MM-dd HH:mm:ss.SSS" gives a date filler with the text after "d ". A bare "d"
            // uses the same format by default.
            if (trimmed.startsWith("d ") && trimmed.length() > 2) {
                filler = new PatternFormatter.DateFiller(wrapped, trimmed.substring(2));
            } else if (trimmed.equals("d")) {
                filler = new PatternFormatter.DateFiller(wrapped, "yyyy-MM-dd HH:mm:ss.SSS");
            } else if (trimmed.equals("l")) {
                filler = new PatternFormatter.LevelFiller(wrapped, false);
            } else if (trimmed.equals("L")) {
                filler = new PatternFormatter.LevelFiller(wrapped, true);
            } else if (trimmed.equals("t")) {
                filler = new PatternFormatter.TagFiller(wrapped);
            } else if (trimmed.equals("m")) {
                filler = new PatternFormatter.MessageFiller(wrapped);
            }
            if (filler != null) {
                fillers.add(filler);
            }
        }
        patternFormatter.fillers = fillers;
        if (fillers.size() == 0) {
            DebugLog.error("No recognizable parameter found in the pattern {d yyyy-MM-dd HH:mm:ss.SSS} {l}/{t} {m}");
            return;
        }
        sodiumTest.encoder = patternFormatter;

        // 未设置的项使用默认值
        if (sodiumTest.nameStrategy == null) {
            sodiumTest.nameStrategy = new AlphaConverter((byte) 4);
        }
        if (sodiumTest.renamer == null) {
            sodiumTest.renamer = new FileRenamer(new ClickTracker((byte) 3));
        }
        if (sodiumTest.formatter == null) {
            sodiumTest.formatter = new DeviceUtils();
        }
        if (sodiumTest.writer == null) {
            sodiumTest.writer = new WriterHolder((byte) 6);
        }

        LogWriter[] writers = {new FileLogger(sodiumTest)};
        // A repeated setup only logs a warning. The config and session below still replace the
        // earlier ones.
        if (AppState.initialized) {
            Logger2.instance.warn("XLog is already initialized, do not initialize again");
        }
        AppState.initialized = true;
        AppState.config = apatch;
        LogSession session = new LogSession((byte) 17, false);
        session.writers = writers;
        AppState.session = session;

        Context context = getApplicationContext();
        AppContextHolder.appContext = context;

        AssetManager assetManager = context.getAssets();
        DisplayMetrics realMetrics = context.getResources().getDisplayMetrics();
        Configuration realConfig = context.getResources().getConfiguration();
        // A separate Resources over the app's assets gives the themed context resources whose
        // density can be changed below.
        Resources myTestResource = new Resources(assetManager, realMetrics, realConfig);
        AppContextHolder.themedContext = new ThemedContext(context, android.R.style.Theme, context.getClassLoader(), myTestResource);

        new ThemedContext(context, android.R.style.Theme, context.getClassLoader(), myTestResource);

        ThemedContext targetFakeContext = AppContextHolder.themedContext;

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        Logger.info("DpiUtils", String.format(Locale.getDefault(), "screenWidth=%d, screenHeight=%d", screenWidth, screenHeight));
        // A square screen counts as portrait and is rescaled.
        boolean isHor = screenHeight < screenWidth;
        Log.d("DpiUtils", "isHor:" + isHor);
        if (!isHor) {
            // 竖屏时按 400dp 的屏幕宽度调整密度
            Resources resentedResource = targetFakeContext.resources;
            Resources baseResources = targetFakeContext.resources;

            DisplayMetrics sodiumsh = resentedResource.getDisplayMetrics();
            // Scales density so the screen width equals 400dp. For example, 1080px / 400 = 2.7
            // density and 2.7 * 160 = 432 dpi.
            float targetDensity = screenWidth / 400f;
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

            baseResources.updateConfiguration(configuration, sodiumsh);
        }

        // Uses Thread.MAX_PRIORITY, then audio (-16) and urgent audio (-19) nice levels. Each
        // attempt is separate, so if -19 is refused, -16 may stay in effect.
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
        // The start time is recorded before the watch task is posted 3333 ms later and before the
        // watcher thread starts.
        DalsatecHandler.lockWatchStartTime = SystemClock.elapsedRealtime();
        Handler watchHandler = new Handler(Looper.getMainLooper());
        watchHandler.postDelayed(new ViewRefreshTask((byte) 4, watchHandler), 3333L);
        DalsatecHandler.lockWatcher = new Thread(new TaskRunnable((byte) 6));
        DalsatecHandler.lockWatcher.setName("LockWatcher");
        // The watcher runs at Thread.MIN_PRIORITY.
        DalsatecHandler.lockWatcher.setPriority(1);
        DalsatecHandler.lockWatcher.start();

        backgroundThread = new HandlerThread("AppBack");
        backgroundThread.start();
        // getLooper waits until the thread has prepared its looper, so the handler can be built
        // straight after start.
        Looper backgroundLooper = backgroundThread.getLooper();
        backgroundHandler = new DalsatecHandler(backgroundLooper);

        slowThread = new HandlerThread("AppSlow");
        slowThread.start();
        Looper slowLooper = slowThread.getLooper();
        DalsatecHandler slowHandler = new DalsatecHandler(slowLooper);

        // Uses the same counter-and-marker wrapping as postBackgroundDelayed, applied to the slow
        // thread's handler.
        TaskRunnable task = new TaskRunnable((byte) 2);
        slowHandler.pendingCount.getAndIncrement();
        slowHandler.looperHandler.post(new HandlerStateRunnable(slowHandler, (byte) 2));
        slowHandler.looperHandler.post(task);
        slowHandler.looperHandler.post(new HandlerStateRunnable(slowHandler, (byte) 3));
    }

    public final <T extends BaseViewModel> T getViewModel(Class<T> clazz) {
        // The provider is created on the first call. It needs onCreate to have set viewModelStore.
        if (viewModelProvider == null) {
            ViewModelProvider.AndroidViewModelFactory requestedRaship = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
            viewModelProvider = new ViewModelProvider(viewModelStore, requestedRaship);
        }
        return viewModelProvider.get(clazz);
    }
}
