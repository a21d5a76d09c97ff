/*
 * Every public method ends in print, which drops low levels when debug is off, adds any stack
 * trace, and falls back to the shared tag. The many names are aliases: methods in the same group
 * print at the same level, and only the arguments differ. log, explode and report take the level
 * from the caller, while all others fix it. Both static fields are read on every call, so changing
 * them affects later calls only.
 */
package unnamed;

import android.util.Log;

/**
 * 应用日志入口。各种写法（e/error/logError、i/info/logInfo、d/debug ...）落到同几个级别，
 * 级别取 android.util.Log 的值（VERBOSE=2 ... ERROR=6）。没有 tag 的调用使用 {@link #tag}。
 */
public final class Logger {

    /**
     * 日志标签，BaseApplication 按进程设置（主进程 "raccoon_log"，其它 "raccoon_log/widget"）。
     */
    public static String tag = "raccoon_log";

    /**
     * 为 false 时不输出 DEBUG 及以下级别。
     */
    public static boolean debug = true;

    /**
     * 按级别输出一条日志；带异常时附上堆栈。
     */
    private static void print(int level, String tag, String msg, Throwable t) {
        // Levels at or below DEBUG (VERBOSE 2, DEBUG 3) are dropped when debug is false; INFO 4
        // and above always pass.
        if (level <= Log.DEBUG && !debug) {
            return;
        }
        // A null message is printed as the text "null", so a call never fails on it.
        String text = msg == null ? "null" : msg;
        if (t != null) {
            // The stack trace goes after a newline, on the same entry as the message.
            text = text + '\n' + Log.getStackTraceString(t);
        }
        // A null tag means "use Logger.tag", which is read now, so it matches whatever the
        // application has set by this call.
        Log.println(level, tag == null ? Logger.tag : tag, text);
    }

    // 指定级别

    public static void log(String tag, int level, String msg, Throwable t) {
        // The level is passed through unchanged, so the debug gate still applies; for example,
        // level 2 is dropped when debug is false.
        print(level, tag, msg, t);
    }

    public static void explode(String tag, int level, String msg, Throwable t) {
        print(level, tag, msg, t);
    }

    public static void report(String tag, int level, String msg, Throwable t) {
        print(level, tag, msg, t);
    }

    // ERROR

    public static void error(String msg) {
        print(Log.ERROR, null, msg, null);
    }

    public static void error(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable t) {
        print(Log.ERROR, tag, msg, t);
    }

    public static void e(String msg) {
        print(Log.ERROR, null, msg, null);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable t) {
        print(Log.ERROR, tag, msg, t);
    }

    public static void logError(String msg) {
        print(Log.ERROR, null, msg, null);
    }

    public static void logError(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public static void logError(String tag, String msg, Throwable t) {
        print(Log.ERROR, tag, msg, t);
    }

    public static void logThrowable(String tag, String msg, Throwable t) {
        print(Log.ERROR, tag, msg, t);
    }

    public static void logException(String tag, String msg, Throwable t) {
        print(Log.ERROR, tag, msg, t);
    }

    // WARN

    public static void warn(String msg) {
        print(Log.WARN, null, msg, null);
    }

    public static void warn(String tag, String msg) {
        print(Log.WARN, tag, msg, null);
    }

    public static void w(String msg) {
        print(Log.WARN, null, msg, null);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg, null);
    }

    // INFO

    public static void info(String msg) {
        print(Log.INFO, null, msg, null);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void i(String msg) {
        print(Log.INFO, null, msg, null);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void logInfo(String msg) {
        print(Log.INFO, null, msg, null);
    }

    public static void log(String msg) {
        print(Log.INFO, null, msg, null);
    }

    public static void log(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    // DEBUG

    public static void debug(String msg) {
        print(Log.DEBUG, null, msg, null);
    }

    /**
     * Takes any object; String.valueOf gives "null" for null and toString() for anything else.
     */
    public static void debug(String tag, Object msg) {
        print(Log.DEBUG, tag, String.valueOf(msg), null);
    }

    public static void d(String msg) {
        print(Log.DEBUG, null, msg, null);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void logWithTag(String tag, Object msg) {
        print(Log.DEBUG, tag, String.valueOf(msg), null);
    }
}
