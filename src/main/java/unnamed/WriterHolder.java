package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The log file FileLogger is writing to: its name, the file and an appending writer. open
 * switches to another file; close lets the current one go.
 */
public final class WriterHolder {
    public final byte kind;
    public String name;
    public File file;
    public BufferedWriter writer;

    public WriterHolder(byte kind) {
        this.kind = kind;
    }

    /**
     * Creates the file if needed and appends to it. Returns false, with nothing open, when that
     * fails.
     */
    public boolean open(File logFile) {
        name = logFile.getName();
        file = logFile;
        try {
            if (!logFile.exists()) {
                File parent = logFile.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                logFile.createNewFile();
            }
            writer = new BufferedWriter(new FileWriter(logFile, true));
            return true;
        } catch (IOException e) {
            Logger.error("WriterHolder", "open log file failed", e);
            close();
            return false;
        }
    }

    public void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                Logger.error("WriterHolder", "close log file failed", e);
            }
        }
        writer = null;
        name = null;
        file = null;
    }
}
