/*
 * Single-method source that accepts an RxJava Observer, so a lambda can implement it.
 */
package unnamed;
import io.reactivex.rxjava3.core.Observer;

@FunctionalInterface
public interface Subscribable<T> {
    void subscribe(Observer<? super T> observer);
}
