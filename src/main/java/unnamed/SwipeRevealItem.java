package unnamed;

/**
 * An item whose hidden part can be revealed by swiping.
 */
public interface SwipeRevealItem {
    /**
     * Set the width of the view that should be revealed.
     */
    void setRevealedWidth(int width);

    /**
     * No range for the returned mode is enforced by this interface.
     */
    int getPrimaryActionSwipeMode();

    int getIntrinsicWidth();
}
