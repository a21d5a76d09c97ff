package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Stream callbacks; AppPickerDialog keeps the Disposable from onSubscribe so it can cancel
 * loading.
 */
public interface EventObserver<T> {
    void onSubscribe(Disposable d);

    void onNext(@NonNull T t);

    void onError(@NonNull Throwable e);

    void onComplete();
}
