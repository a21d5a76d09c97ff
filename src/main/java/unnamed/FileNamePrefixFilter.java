/*
 * Accepts a directory entry only when its name starts with the stored prefix; the directory
 * argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNamePrefixFilter implements FilenameFilter {
    public final String prefix;

    public FileNamePrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File file, String name) {
        return name.startsWith(prefix);
    }
}
