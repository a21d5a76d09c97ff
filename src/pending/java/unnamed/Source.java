package unnamed;

/**
 * Producer of T values, delivered through the emitter passed to subscribe.
 */
public interface Source<T> {

    void subscribe(Emitter3<? super T> observer);
}
