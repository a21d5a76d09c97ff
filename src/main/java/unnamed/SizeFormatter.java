/*
 * Divides a byte count by 1024 until it drops below 1024 or reaches TB. Results use the device
 * locale's decimal separator, and a negative count never enters the loop.
 */
package unnamed;

import java.util.Locale;

/**
 * 字节数显示为易读大小，保留一位小数，如 12.3GB、512.0MB、100B。
 */
public final class SizeFormatter {

    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Plain bytes skip the decimal, so 100 gives "100B". A count of 1536 is divided once to
        // 1.5 and gives "1.5KB".
        if (unit == 0) {
            return size + units[0];
        }
        return String.format(Locale.getDefault(), "%.1f%s", value, units[unit]);
    }
}
