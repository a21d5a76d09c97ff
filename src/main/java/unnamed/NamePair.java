/*
 * Mutable holder pairing a name with a value; both start null.
 */
package unnamed;

public final class NamePair {
    public String name;
    public String value;
}
