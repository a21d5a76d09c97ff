package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Alpha slider conversions, check-in log reading, bit flags, the clipboard and the VIP page.
 */
public final class AlphaConverter {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Slider progress 0..100 to alpha 0..255, e.g. 50 gives 128.
     */
    public static int toAlpha(int progress) {
        return Math.round(progress * 255 / 100f);
    }

    /**
     * Alpha 0..255 to slider progress 0..100, e.g. 128 gives 50.
     */
    public static int toProgress(int alpha) {
        return Math.round(alpha * 100 / 255f);
    }

    /**
     * The colour at full alpha, e.g. 0x33FF0000 gives 0xFFFF0000.
     */
    public static int toOpaqueColor(int color) {
        return color | 0xFF000000;
    }

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /**
     * Days checked in one month segment of a check-in log: the segment is indexed by day of month
     * and holds CheckInLog.CHECK_IN ('1') on each checked day, e.g. "0100100" gives [1, 4].
     */
    public static List<Integer> parseDays(String segment) {
        List<Integer> days = new ArrayList<>();
        for (int day = 0; day < segment.length(); day++) {
            if (segment.charAt(day) == '1') {
                days.add(day);
            }
        }
        return days;
    }

    /**
     * Checked days in a whole check-in log (all months).
     */
    public static int countChecks(String log) {
        int count = 0;
        for (int i = 0; i < log.length(); i++) {
            if (log.charAt(i) == '1') {
                count++;
            }
        }
        return count;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * Opens the VIP purchase page.
     */
    public static Intent buildVipIntent(Context context) {
        return new Intent(context, PurchaseActivity.class);
    }

    /**
     * The purchase tip is due for a user who has bought nothing, installed the app 3 or more days
     * ago and has not closed the tip in the last 7 days.
     */
    public static boolean isPurchaseTipDue(long now, long installTime, long lastPromptTime, long purchaseTime) {
        return purchaseTime <= 0 && installTime > 0 && now - installTime >= 3 * DAY && now - lastPromptTime >= 7 * DAY;
    }
}
