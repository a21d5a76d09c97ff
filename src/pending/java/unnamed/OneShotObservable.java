/*
 * Exposes a UnicastSubject as an Observable and tracks whether its stream has been taken.
 * Subscribing forwards the observer to the subject and sets a shared flag. claim competes for that
 * same flag.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.UnicastSubject;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Observable;

public final class OneShotObservable<T extends Object> extends Observable<T> {
    /**
     * The flag is shared by subscribeActual and claim. No code here clears it, so once set it
     * stays true.
     */
    public final UnicastSubject subject; public final AtomicBoolean subscribed;

    public OneShotObservable(UnicastSubject subject) {
        this.subject = subject;
        this.subscribed = new AtomicBoolean();
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        subject.subscribe(observer);
        this.subscribed.set(true);
    }

    public final boolean claim() {
        // Returns true for at most one caller, and false once subscribeActual has run.
        return !subscribed.get() && subscribed.compareAndSet(false, true);
    }
}
