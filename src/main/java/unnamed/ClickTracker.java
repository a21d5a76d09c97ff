package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.appcompat.content.res.AppCompatResources;

import com.chenying.huawei.dialogwidget.R;
import com.nlf.calendar.Holiday;
import com.nlf.calendar.util.HolidayUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Shared widget helpers: rounded background resources by corner radius, the two-part scale bar,
 * file copies in the widget folders, the holiday list and texts of the "touch fish" widgets,
 * and the build channel.
 */
public final class ClickTracker {

    private static final String TAG = "ClickTracker";

    /**
     * Holidays the lunar library's table (it ends with 2023) lacks, in the form of
     * HolidayUtil.fix: per day yyyyMMdd, the holiday's index in HolidayUtil.NAMES, 1 for a day off
     * or 0 for a make-up workday, and the holiday's main day. 2026 as the State Council arranged
     * it; 2027 only the days off that the holiday rules fix (its arrangement is not in yet).
     */
    private static final String HOLIDAY_DATA = ""
            + "202601010120260101202601020120260101202601030120260101202601040020260101"
            + "202602151120260217202602161120260217202602171120260217202602181120260217202602191120260217202602201120260217202602211120260217202602221120260217202602231120260217202602141020260217202602281020260217"
            + "202604042120260405202604052120260405202604062120260405"
            + "202605013120260501202605023120260501202605033120260501202605043120260501202605053120260501202605093020260501"
            + "202606194120260619202606204120260619202606214120260619"
            + "202609255120260925202609265120260925202609275120260925"
            + "202610016120261001202610026120261001202610036120261001202610046120261001202610056120261001202610066120261001202610076120261001202609206020261001202610106020261001"
            + "202701010120270101202702051120270206202702061120270206202702071120270206202702081120270206202704052120270405"
            + "202705013120270501202705023120270501202706094120270609202709155120270915"
            + "202710016120271001202710026120271001202710036120271001";

    static {
        HolidayUtil.fix(HOLIDAY_DATA);
    }

    /**
     * White rounded rectangle for each corner radius 0..32 dp, tinted by the callers.
     */
    public static final int[] ROUND_DRAWABLES = {
            R.drawable.comm_bg_radius_0, R.drawable.comm_bg_radius_1, R.drawable.comm_bg_radius_2, R.drawable.comm_bg_radius_3,
            R.drawable.comm_bg_radius_4, R.drawable.comm_bg_radius_5, R.drawable.comm_bg_radius_6, R.drawable.comm_bg_radius_7,
            R.drawable.comm_bg_radius_8, R.drawable.comm_bg_radius_9, R.drawable.comm_bg_radius_10, R.drawable.comm_bg_radius_11,
            R.drawable.comm_bg_radius_12, R.drawable.comm_bg_radius_13, R.drawable.comm_bg_radius_14, R.drawable.comm_bg_radius_15,
            R.drawable.comm_bg_radius_16, R.drawable.comm_bg_radius_17, R.drawable.comm_bg_radius_18, R.drawable.comm_bg_radius_19,
            R.drawable.comm_bg_radius_20, R.drawable.comm_bg_radius_21, R.drawable.comm_bg_radius_22, R.drawable.comm_bg_radius_23,
            R.drawable.comm_bg_radius_24, R.drawable.comm_bg_radius_25, R.drawable.comm_bg_radius_26, R.drawable.comm_bg_radius_27,
            R.drawable.comm_bg_radius_28, R.drawable.comm_bg_radius_29, R.drawable.comm_bg_radius_30, R.drawable.comm_bg_radius_31,
            R.drawable.comm_bg_radius_32
    };

    /**
     * Background container layout for each corner radius 0..32 dp.
     */
    public static final int[] radiusStyles = {
            R.layout.comm_remoteviews_bg_radius_0_container, R.layout.comm_remoteviews_bg_radius_1_container, R.layout.comm_remoteviews_bg_radius_2_container,
            R.layout.comm_remoteviews_bg_radius_3_container, R.layout.comm_remoteviews_bg_radius_4_container, R.layout.comm_remoteviews_bg_radius_5_container,
            R.layout.comm_remoteviews_bg_radius_6_container, R.layout.comm_remoteviews_bg_radius_7_container, R.layout.comm_remoteviews_bg_radius_8_container,
            R.layout.comm_remoteviews_bg_radius_9_container, R.layout.comm_remoteviews_bg_radius_10_container, R.layout.comm_remoteviews_bg_radius_11_container,
            R.layout.comm_remoteviews_bg_radius_12_container, R.layout.comm_remoteviews_bg_radius_13_container, R.layout.comm_remoteviews_bg_radius_14_container,
            R.layout.comm_remoteviews_bg_radius_15_container, R.layout.comm_remoteviews_bg_radius_16_container, R.layout.comm_remoteviews_bg_radius_17_container,
            R.layout.comm_remoteviews_bg_radius_18_container, R.layout.comm_remoteviews_bg_radius_19_container, R.layout.comm_remoteviews_bg_radius_20_container,
            R.layout.comm_remoteviews_bg_radius_21_container, R.layout.comm_remoteviews_bg_radius_22_container, R.layout.comm_remoteviews_bg_radius_23_container,
            R.layout.comm_remoteviews_bg_radius_24_container, R.layout.comm_remoteviews_bg_radius_25_container, R.layout.comm_remoteviews_bg_radius_26_container,
            R.layout.comm_remoteviews_bg_radius_27_container, R.layout.comm_remoteviews_bg_radius_28_container, R.layout.comm_remoteviews_bg_radius_29_container,
            R.layout.comm_remoteviews_bg_radius_30_container, R.layout.comm_remoteviews_bg_radius_31_container, R.layout.comm_remoteviews_bg_radius_32_container
    };

    private static final int[] SCALE_LAYOUTS = {
            R.layout.comm_scale_0p0_layout, R.layout.comm_scale_0p1_layout, R.layout.comm_scale_0p2_layout, R.layout.comm_scale_0p3_layout,
            R.layout.comm_scale_0p4_layout, R.layout.comm_scale_0p5_layout, R.layout.comm_scale_0p6_layout, R.layout.comm_scale_0p7_layout,
            R.layout.comm_scale_0p8_layout, R.layout.comm_scale_0p9_layout, R.layout.comm_scale_1p0_layout
    };

    /**
     * Lines shown at random by the touch-fish cards.
     */
    public static final String[] texts = {
            "工作再累，也别忘了摸鱼",
            "上班是为了下班",
            "喝杯水，走动走动",
            "今天的事，明天也能做",
            "摸鱼一时爽，一直摸鱼一直爽",
            "身体是自己的，工作是老板的",
            "离下班又近了一点"
    };

    /**
     * Names of each month (January first), one picked at random by the weather widgets.
     */
    public static final String[][] sentences = {
            {"正月", "端月", "孟春"},
            {"杏月", "花月", "仲春"},
            {"桃月", "莺时", "季春"},
            {"槐月", "清和月", "孟夏"},
            {"榴月", "蒲月", "仲夏"},
            {"荷月", "季夏", "伏月"},
            {"巧月", "兰月", "孟秋"},
            {"桂月", "仲秋", "壮月"},
            {"菊月", "季秋", "玄月"},
            {"阳月", "良月", "孟冬"},
            {"冬月", "葭月", "仲冬"},
            {"腊月", "嘉平月", "季冬"}
    };

    public final byte kind;

    public ClickTracker(byte kind) {
        this.kind = kind;
    }

    /**
     * Kind 15: the touch-fish bubble text, e.g. "今天是5月8日星期三，距离周末还有3天，距离端午节还有41天".
     */
    @Override
    public String toString() {
        Calendar today = Calendar.getInstance();
        int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
        StringBuilder sb = new StringBuilder("今天是")
                .append(new SimpleDateFormat("M月d日EEEE", Locale.CHINA).format(today.getTime()));
        if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
            sb.append("，周末愉快");
        } else {
            sb.append("，距离周末还有").append(Calendar.SATURDAY - dayOfWeek).append("天");
        }
        List<HolidayCountDown> holidays = getHolidays();
        if (!holidays.isEmpty()) {
            HolidayCountDown next = holidays.get(0);
            sb.append("，距离").append(next.holiday.weekday).append("还有").append(next.countDown).append("天");
        }
        return sb.toString();
    }

    /**
     * Radii outside 0..32 are clamped to the nearest end.
     */
    public static int getRoundDrawableRes(int radius) {
        return ROUND_DRAWABLES[Math.max(0, Math.min(radius, ROUND_DRAWABLES.length - 1))];
    }

    /**
     * Null for 0 or a missing resource.
     */
    public static Drawable getDrawable(Context context, int resId) {
        if (resId == 0) {
            return null;
        }
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * The two parts of a bar split at progress (0..1, to a tenth): the first part takes progress of
     * the width, the second the rest. Each holds R.id.comm_scale_layout.
     */
    public static RemoteViews[] createProgressViews(float progress) {
        int tenths = Math.max(0, Math.min(10, Math.round(progress * 10)));
        String pkg = AppContextHolder.getContext().getPackageName();
        return new RemoteViews[]{
                new RemoteViews(pkg, SCALE_LAYOUTS[tenths]),
                new RemoteViews(pkg, SCALE_LAYOUTS[10 - tenths])
        };
    }

    public static void mkdirs(File... dirs) {
        for (File dir : dirs) {
            dir.mkdirs();
        }
    }

    /**
     * Empties the directory, keeping the directory itself.
     */
    public static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteFile(file);
        }
    }

    /**
     * Deletes the file, or the directory with everything in it.
     */
    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            deleteFiles(file);
        }
        file.delete();
    }

    /**
     * Copies src to dst, creating the folders of dst.
     */
    public static void copyFile(File src, File dst) throws IOException {
        File parent = dst.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * Reads the stream to its end as UTF-8 and closes it.
     */
    public static String readText(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /**
     * True for the "yx" build, which every package name but com.example.raccoon.dialogwidget is.
     */
    public static boolean isYxChannel() {
        return !"com.example.raccoon.dialogwidget".equals(AppContextHolder.getContext().getPackageName());
    }

    /**
     * Notes in the log that a link to a help or document page is shown or opened.
     */
    public static void track() {
        Log.d(TAG, "document link");
    }

    /**
     * The public holidays still ahead this year and next, nearest first, from the holiday table of
     * the lunar library: one entry per holiday, on its main day, with the days left until it.
     */
    public static List<HolidayCountDown> getHolidays() {
        Calendar today = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String todayText = format.format(today.getTime());
        List<HolidayCountDown> result = new ArrayList<>();
        List<Holiday> holidays = new ArrayList<>(HolidayUtil.getHolidays(today.get(Calendar.YEAR)));
        holidays.addAll(HolidayUtil.getHolidays(today.get(Calendar.YEAR) + 1));
        for (Holiday item : holidays) {
            if (item.isWork() || !item.getDay().equals(item.getTarget()) || item.getDay().compareTo(todayText) < 0) {
                continue;
            }
            try {
                long days = DateCalculator.daysBetween(format.parse(todayText).getTime(), format.parse(item.getDay()).getTime());
                CalendarDay day = new CalendarDay();
                day.date = item.getDay();
                day.weekday = item.getName();
                day.swapped = item.isWork();
                day.note = item.getTarget();
                HolidayCountDown countDown = new HolidayCountDown();
                countDown.holiday = day;
                countDown.countDown = (int) days;
                result.add(countDown);
            } catch (java.text.ParseException e) {
                Log.e(TAG, "holiday date", e);
            }
        }
        return result;
    }
}
