package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An EventObserver that can also be disposed; it declares nothing of its own.
 */
public abstract class DisposableEventObserver<T> implements EventObserver<T>, Disposable {
}
