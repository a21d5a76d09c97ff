// Stand-in for XLog's clean strategy (com.elvishew.xlog.printer.file.clean.CleanStrategy), whose
// classes the shrinker folded into package unnamed; no registry here serves XLog.
package unnamed;

import java.io.File;

/**
 * Decides whether an old log file is deleted when the file printer switches to a new file.
 */
public interface CleanStrategy {
    boolean shouldDelete(File file);
}
