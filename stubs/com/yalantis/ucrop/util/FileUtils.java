// Stand-in for com.yalantis.ucrop.util.FileUtils of uCrop (PictureSelector's fork, which no
// registry here serves).
package com.yalantis.ucrop.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    private FileUtils() {
    }

    /** Copies the file at pathFrom over pathTo; copying a file onto itself does nothing. */
    public static void copyFile(String pathFrom, String pathTo) throws IOException {
        File from = new File(pathFrom);
        File to = new File(pathTo);
        if (from.getCanonicalPath().equals(to.getCanonicalPath())) {
            return;
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
