/*
 * Declares the single method that connects a producer to a Reactive Streams Subscriber, which then
 * receives its items.
 */
package unnamed;
import org.reactivestreams.Subscriber;

public interface Source<T> {

    void subscribe(Subscriber<? super T> observer);
}
