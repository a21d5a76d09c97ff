package unnamed;

import android.os.Build;

/**
 * Hash of the device brand (Build.BRAND), e.g. "HUAWEI", "Xiaomi", "OPPO".
 */
public final class DeviceBrand {

    public static final int brandHash = Build.BRAND.hashCode();
}
