/*
 * Holds a search keyword, hint text that defaults to empty, and matched lists.
 */
package unnamed;

import java.util.ArrayList;

public final class SearchState {
    public ArrayList matchedApps;
    public String hint = "";
    public String keyword;
    public ArrayList matchedLabels;
}
