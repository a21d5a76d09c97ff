/*
 * Shared LogAdaptor instance whose superclass constructor receives the name ServiceVerifyKit and
 * the value 1.
 */
package unnamed;

import com.huawei.appgallery.log.LogAdaptor;

public final class ServiceVerifyLogger extends LogAdaptor {
    public static final ServiceVerifyLogger instance = new ServiceVerifyLogger();

    public ServiceVerifyLogger() {
        super("ServiceVerifyKit", 1);
    }
}
