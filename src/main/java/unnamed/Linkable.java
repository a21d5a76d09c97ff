/*
 * Declares a node that can be chained to the node that follows it through setNext.
 */
package unnamed;

public interface Linkable {
    void setNext(Linkable nextNode);
}
