/*
 * A Reactive Streams subscription that emits one stored value and then completes on the first
 * positive request.
 */
package unnamed;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SingleItemSubscription<T> implements Subscription {
    public final T value;
    public final Subscriber<? super T> subscriber;
    public boolean emitted;

    public SingleItemSubscription(T value, Subscriber<? super T> subscriber) {
        this.value = value;
        this.subscriber = subscriber;
    }

    @Override
    public final void request(long count) {
        // Zero or negative requests are ignored without signalling the subscriber.
        if (count <= 0) {
            return;
        }
        // The emitted flag turns later requests into no-ops, so onNext and onComplete run only
        // once.
        if (!emitted) {
            emitted = true;
            subscriber.onNext(value);
            subscriber.onComplete();
        }
    }

    @Override
    public final void cancel() {
    }
}
