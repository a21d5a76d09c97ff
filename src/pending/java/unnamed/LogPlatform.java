/*
 * Chooses one logger for the whole process while the class initializes. If android.os.Build loads,
 * it is an Android subclass that logs through android.util.Log and offers serializers for Bundle
 * and Intent. Otherwise it is the base class, which prints to standard output and has no
 * serializers.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LogPlatform {

    /**
     * Assigned exactly once in the static block, and every caller shares this instance.
     */
    static final public LogPlatform instance;

    static {
        LogPlatform logger;

        try {
            // 核心检测：尝试加载 android.os.Build 类
            Class.forName("android.os.Build");

            // 能运行到这里，说明确实是在 Android 环境
            logger = new AndroidLogger();

        } catch (ClassNotFoundException e) {
            // A missing android.os.Build class is the signal for a non-Android JVM.
            logger = new LogPlatform();
        }

        instance = logger;
    }

    public Map<Class<?>, Object> getSerializers() {
        // Outside Android no serializers exist. This shared map is immutable.
        return Collections.EMPTY_MAP;
    }

    /**
     * Errors go to System.out, not System.err, the same stream as warnings.
     */
    public void logError(String e) {
        System.out.println(e);
    }

    public String newline() {
        return System.lineSeparator();
    }

    public void logWarning(String w) {
        System.out.println(w);
    }

    public static final class AndroidLogger extends LogPlatform {
        /**
         * Built once per class load and shared by every caller.
         */
        static final public Map<Class<?>, Object> serializers;

        static {
            HashMap<Class<?>, Object> map = new HashMap<Class<?>, Object>();
            map.put(Bundle.class, new AlphaConverter((byte) 1));
            map.put(Intent.class, new CalendarHelper());
            // Wrapped unmodifiable because this static map is handed to every caller of
            // getSerializers.
            serializers = Collections.unmodifiableMap((Map) map);
        }

        @Override
        public final Map<Class<?>, Object> getSerializers() {
            return serializers;
        }

        @Override
        final public void logError(String message) {
            // Errors and warnings both use the fixed tag "XLog".
            Log.e("XLog", message);
        }

        @Override
        public final String newline() {
            // This is the same line separator the base class returns.
            return System.lineSeparator();
        }

        @Override
        final public void logWarning(String message) {
            Log.w("XLog", message);
        }
    }
}
