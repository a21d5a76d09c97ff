package unnamed;

@FunctionalInterface
public interface Subscribable<T> {
    /**
     * The observer may accept any supertype of T, so broader observers can subscribe.
     */
    void subscribe(ValueObserver<? super T> observer);
}
