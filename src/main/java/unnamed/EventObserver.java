package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Stream callbacks; AppPickerDialog keeps the Disposable from onSubscribe so it can cancel
 * loading. It is RxJava's Observer under the app's name, so it can be handed to subscribe().
 */
public interface EventObserver<T> extends Observer<T> {
    void onSubscribe(Disposable d);

    void onNext(@NonNull T t);

    void onError(@NonNull Throwable e);

    void onComplete();
}
