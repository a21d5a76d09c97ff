package unnamed;

/**
 * Something DispatchTask type 4 refreshes later; the flag asks for a forced refresh.
 */
public interface RefreshTarget {
    void refresh(boolean force);
}
