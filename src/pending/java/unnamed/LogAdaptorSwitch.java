package unnamed;

import android.util.Log;

import com.huawei.appgallery.log.LogAdaptor;

/**
 * Sends logs to LogAdaptor when its class loads, otherwise to android.util.Log.
 */
public final class LogAdaptorSwitch{
    public static final LogAdaptorSwitch instance;

    /**
     * Set once while the class initializes. Every method branches on it.
     */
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

    public final void logErrorWithException(Exception exc, String str, String str2) {
        if (hasLogAdaptor) {
            ((LogAdaptor) ServiceVerifyLogger.instance).e(str, str2, exc);
        } else {
            Log.e(str, str2, exc);
        }
    }

    public final void logError(String str, String str2) {
        if (hasLogAdaptor) {
            ((LogAdaptor) ServiceVerifyLogger.instance).e(str, str2);
        } else {
            Log.e(str, str2);
        }
    }

    public final void logInfo(String str, String str2) {
        if (hasLogAdaptor) {
            ((LogAdaptor) ServiceVerifyLogger.instance).i(str, str2);
        } else {
            Log.i(str, str2);
        }
    }

    /**
     * Warnings always use the fixed tag "X509CertUtil", whichever backend is active.
     */
    public final void logWarn(String str) {
        if (hasLogAdaptor) {
            ((LogAdaptor) ServiceVerifyLogger.instance).w("X509CertUtil", str);
        } else {
            Log.w("X509CertUtil", str);
        }
    }
}
