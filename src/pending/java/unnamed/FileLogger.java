/*
 * Writes log lines to files in one directory through a background worker. log() stamps the time,
 * starts the worker thread if it is not running and queues a record. The worker takes records in
 * order and calls writeRecord, which picks or reopens the target file and, when it switches files,
 * deletes old files chosen by the cleanup strategy. It then renames the current file if the
 * renamer asks, and appends and flushes one encoded line. The WriterHolder carries the open
 * writer, its file and its name from one call to the next.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.BufferedWriter;
import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;

public final class FileLogger implements LogWriter {
    public final FileNameStrategy nameStrategy;
    public final RecordEncoder encoder;
    public final CleanStrategy formatter;
    public final String logDir;
    @NonNull
    public final FileRenamer renamer;

    @NonNull
    public final WriterHolder writerHolder;
    /**
     * Volatile reference; the worker's running flag itself is read and written under the worker's
     * own lock.
     */
    public volatile LogWorker worker;

    public FileLogger(@NonNull FileLoggerConfig fileLoggerConfig) {
        this.logDir = fileLoggerConfig.dir;
        this.nameStrategy = fileLoggerConfig.nameStrategy;
        this.renamer = fileLoggerConfig.renamer;
        this.formatter = fileLoggerConfig.formatter;
        this.encoder = fileLoggerConfig.encoder;
        this.writerHolder = fileLoggerConfig.writerHolder;
        // The worker is created idle; the first log() call starts its thread.
        this.worker = new LogWorker();
        // Missing directories are created up front, and the result of mkdirs is ignored.
        File file = new File(this.logDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static final class LogRecord {
        public byte level;
        public String message;
        public String tag;
        public long time;
    }

    /**
     * The constructor copies these fields once, so assigning a field afterwards has no effect on
     * the logger.
     */
    public static final class FileLoggerConfig {
        public String dir;
        public FileNameStrategy nameStrategy;
        public RecordEncoder encoder;
        public FileRenamer renamer;
        public CleanStrategy formatter;

        @NonNull
        public WriterHolder writerHolder;
    }

    public final class LogWorker implements Runnable {
        /**
         * Unbounded, so put never waits for space and records pile up while the worker is busy.
         */
        public final LinkedBlockingQueue queue;
        public volatile boolean running;

        public LogWorker() {
            this.queue = new LinkedBlockingQueue();
        }

        @Override // java.lang.Runnable
        public final void run() {
            try {
                while (true) {
                    Object item = this.queue.take();
                    if (item == null) {
                        return;
                    }
                    LogRecord logRecord = (LogRecord) item;
                    FileLogger.this.writeRecord(logRecord.time, logRecord.level, logRecord.tag, logRecord.message);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                synchronized (this) {
                    this.running = false;
                }
            }
        }
    }

    public final void writeRecord(long time, int level, String tag, String message) {
        WriterHolder writerHolder = this.writerHolder;
        String fileName = (String) writerHolder.name;
        BufferedWriter currentWriter = (BufferedWriter) writerHolder.writer;
        boolean writerReady = false;
        // The writer counts as ready only if it exists and its file is still on disk, so a file
        // deleted from outside gets reopened.
        if (currentWriter != null && ((File) writerHolder.file).exists()) {
            writerReady = true;
        }
        FileNameStrategy fileNameStrategy = this.nameStrategy;
        String dir = this.logDir;
        // A file is chosen when none is open yet, when the writer is not ready, or when the name
        // strategy asks for a new one.
        if (fileName == null || !writerReady || fileNameStrategy.needsNewFile()) {
            String fileNameFor = fileNameStrategy.fileNameFor(System.currentTimeMillis());
            // A null or blank name drops this record with an error instead of writing it.
            if (fileNameFor == null || fileNameFor.trim().length() == 0) {
                LogPlatform.instance.logError("File name should not be empty, ignore log: ".concat(message));
                return;
            }
            // If the strategy returns the current name and the writer is ready, writing continues
            // in the same file and no cleanup runs.
            if (!fileNameFor.equals(fileName) || !writerReady) {
                writerHolder.close();
                // listFiles returns null when the directory can't be listed, and cleanup is then
                // skipped.
                File[] listFiles = new File(dir).listFiles();
                if (listFiles != null) {
                    for (File logFile : listFiles) {
                        if (this.formatter.shouldDelete(logFile)) {
                            logFile.delete();
                        }
                    }
                }
                // If opening fails, this record is dropped.
                if (!writerHolder.open(new File(dir, fileNameFor))) {
                    return;
                }
                fileName = fileNameFor;
            }
        }
        File currentFile = (File) writerHolder.file;
        FileRenamer fileRenamer = this.renamer;
        // Rolls the current file over: it is closed and moved to the renamed name in the same
        // folder, replacing any file already there, and then a fresh file is opened under the
        // original name.
        if (fileRenamer.needsRename(currentFile)) {
            writerHolder.close();
            String name = currentFile.getName();
            String parent = currentFile.getParent();
            File renamedFile = new File(parent, fileRenamer.rename(name));
            if (renamedFile.exists()) {
                renamedFile.delete();
            }
            currentFile.renameTo(new File(parent, fileRenamer.rename(name)));
            if (!writerHolder.open(new File(dir, fileName))) {
                return;
            }
        }
        // The time is the one captured in log(), not the moment of writing.
        String line = this.encoder.encode(time, level, tag, message).toString();
        // Write, newLine and flush run for each record so every line reaches the file at once; any
        // exception only logs a warning and the record is lost.
        try {
            ((BufferedWriter) writerHolder.writer).write(line);
            ((BufferedWriter) writerHolder.writer).newLine();
            ((BufferedWriter) writerHolder.writer).flush();
        } catch (Exception e) {
            LogPlatform.instance.logWarning("append log failed: " + e.getMessage());
        }
    }

    /**
     * Returns after queuing; the file work happens on the worker thread, in call order.
     */
    @Override
    public final void log(int level, String tag, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        LogWorker logWorker = this.worker;
        boolean running;
        // The flag is checked under the lock and checked again under the lock before starting, and
        // running is set while the lock is still held, so concurrent callers start at most one
        // thread.
        synchronized (logWorker) {
            running = logWorker.running;
        }
        if (!running) {
            LogWorker logWorker2 = this.worker;
            synchronized (logWorker2) {
                boolean started = logWorker2.running;
                if (!started) {
                    new Thread(logWorker2).start();
                    logWorker2.running = true;
                }
            }
        }
        LogWorker logWorker3 = this.worker;
        LogRecord logRecord = new LogRecord();
        logRecord.time = currentTimeMillis;
        // The level is stored as a byte, so values outside -128..127 wrap, e.g. 200 reaches
        // writeRecord as -56.
        logRecord.level = (byte) level;
        logRecord.tag = tag;
        logRecord.message = message;
        logWorker3.getClass();
        try {
            // If put is interrupted, this record is lost.
            logWorker3.queue.put(logRecord);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
