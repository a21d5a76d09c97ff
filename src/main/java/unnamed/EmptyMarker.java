/*
 * Declares an empty final class that implements EmptyMarker2 and adds no members.
 */
package unnamed;

public final class EmptyMarker implements EmptyMarker2 {}
