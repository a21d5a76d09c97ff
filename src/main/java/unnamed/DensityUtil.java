package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.concurrent.ExecutionException;

/**
 * Size, duration and URL formatting, colour tweaks, theme colours and whole-folder file moves.
 */
public final class DensityUtil {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * The byte count as number and unit, 1024 per step, e.g. 1572864 gives {"1.5", "MB"}.
     */
    public static String[] formatBytes(long bytes) {
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new String[]{new DecimalFormat("0.##").format(value), UNITS[unit]};
    }

    /**
     * E.g. 1572864 gives "1.5 MB".
     */
    public static String formatSize(long bytes) {
        String[] parts = formatBytes(bytes);
        return parts[0] + " " + parts[1];
    }

    /**
     * Time left, e.g. 5400000 ms gives "1小时30分", 600000 ms gives "10分钟".
     */
    public static String formatDuration(long millis) {
        long minutes = millis / 60000;
        long hours = minutes / 60;
        return hours > 0 ? hours + "小时" + (minutes % 60) + "分" : minutes + "分钟";
    }

    /**
     * UTF-8 URL encoding, e.g. "a b#" gives "a+b%23".
     */
    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Loads the image at the url on the calling thread (not the main thread).
     */
    public static Bitmap loadBitmap(String url) throws ExecutionException, InterruptedException {
        return Glide.with(AppContextHolder.getContext()).asBitmap().load(url).submit().get();
    }

    /**
     * The opaque grey of that level (0..255).
     */
    public static int greyToColor(int grey) {
        return Color.rgb(grey, grey, grey);
    }

    /**
     * 20% darker.
     */
    public static int shade(int color) {
        return ColorUtils.blendARGB(color, Color.BLACK, 0.2f);
    }

    /**
     * 20% lighter.
     */
    public static int tint(int color) {
        return ColorUtils.blendARGB(color, Color.WHITE, 0.2f);
    }

    public static int getThemeColor(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    /**
     * Copies the folder with everything in it into dstPath.
     */
    public static void copy(String srcPath, String dstPath) throws IOException {
        File src = new File(srcPath);
        File dst = new File(dstPath);
        if (src.isDirectory()) {
            dst.mkdirs();
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    copy(child.getPath(), new File(dst, child.getName()).getPath());
                }
            }
        } else if (src.exists()) {
            ClickTracker.copyFile(src, dst);
        }
    }

    public static boolean renameFile(String oldPath, String newPath) {
        return new File(oldPath).renameTo(new File(newPath));
    }
}
