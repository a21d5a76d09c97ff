package unnamed;

/**
 * Shapes shared by the items of the widgets' stored lists.
 */
public final class Entities {

    /**
     * An item told apart from the others of its list by its id.
     */
    public interface Identifiable<T> {
        T getId();
    }
}
