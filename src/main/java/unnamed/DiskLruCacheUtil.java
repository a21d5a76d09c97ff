package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Provides static methods for working with files.
 */
public final class DiskLruCacheUtil {
    /**
     * US-ASCII charset.
     */
    public static final Charset US_ASCII = Charset.forName("US-ASCII");

    static {
        Charset.forName("UTF-8");
    }

    /**
     * Deletes the contents of {@code dir}, reporting a file that could not be deleted
     * or a {@code dir} that is not a readable directory.
     */
    public static void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read.
        if (files == null) {
            FeatureDialogHandler.throwIoWithValue(dir, "not a readable directory: ");
            return;
        }
        for (File file : files) {
            // Children go first because File.delete fails on a directory that is not empty.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                FeatureDialogHandler.throwIoWithValue(file, "failed to delete file: ");
                // Stops at the first failure and leaves the remaining entries in place.
                break;
            }
        }
    }
}
