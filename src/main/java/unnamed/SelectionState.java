/*
 * Declares two flags an implementer reports: whether it is selected and whether it is visible.
 */
package unnamed;

public interface SelectionState {
    boolean isSelected();

    boolean isVisible();
}
