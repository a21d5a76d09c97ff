package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An Observer that can also be disposed; it declares nothing of its own.
 */
public abstract class DisposableEventObserver<T> implements Observer<T>, Disposable {
}
