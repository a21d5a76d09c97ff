// Stand-in for XLog's backup strategy (com.elvishew.xlog.printer.file.backup.BackupStrategy), whose
// classes the shrinker folded into package unnamed; no registry here serves XLog.
package unnamed;

import java.io.File;

/**
 * Decides whether the current log file is set aside (backed up) before more is written to it.
 */
public interface BackupStrategy {
    boolean shouldCache(File file);
}
