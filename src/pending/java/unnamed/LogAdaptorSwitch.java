/*
 * Routes error, info and warning logs either to LogAdaptor or to android.util.Log, decided once
 * when the class loads. The static initializer probes for the adaptor class by name and records
 * the result in the single shared instance. Each method checks that flag on every call. With the
 * adaptor present, calls go through ServiceVerifyLogger.instance cast to LogAdaptor.
 */
package unnamed;

import android.util.Log;

import com.huawei.appgallery.log.LogAdaptor;

public final class LogAdaptorSwitch{
    public static final LogAdaptorSwitch instance;

    public boolean hasLogAdaptor;

    // Use the AppGallery log adaptor when it is on the classpath
    static {
        LogAdaptorSwitch logger = new LogAdaptorSwitch();
        try {
            Class.forName("com.huawei.appgallery.log.LogAdaptor");
            logger.hasLogAdaptor = true;
        } catch (ClassNotFoundException unused) {
            logger.hasLogAdaptor = false;
        }
        instance = logger;
    }

    public final void logErrorWithException(Exception exc, String tag, String message) {
        if (hasLogAdaptor) {
            ((LogAdaptor) ServiceVerifyLogger.instance).e(tag, message, exc);
        } else {
            Log.e(tag, message, exc);
        }
    }

    public final void logError(String tag, String message) {
        if (hasLogAdaptor) {
            ((LogAdaptor) ServiceVerifyLogger.instance).e(tag, message);
        } else {
            Log.e(tag, message);
        }
    }

    public final void logInfo(String tag, String message) {
        if (hasLogAdaptor) {
            ((LogAdaptor) ServiceVerifyLogger.instance).i(tag, message);
        } else {
            Log.i(tag, message);
        }
    }

    /**
     * Warnings always use the fixed tag "X509CertUtil"; callers supply only the message.
     */
    public final void logWarn(String message) {
        if (hasLogAdaptor) {
            ((LogAdaptor) ServiceVerifyLogger.instance).w("X509CertUtil", message);
        } else {
            Log.w("X509CertUtil", message);
        }
    }
}
