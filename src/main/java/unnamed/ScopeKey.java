package unnamed;

/**
 * Marks a key object that scopes something to a context (ScopedContext).
 */
public interface ScopeKey {
}
