/*
 * Deprecated abstract class with no members; it can only be subclassed.
 */
package unnamed;

@Deprecated
public abstract class LegacyMarker {
}
