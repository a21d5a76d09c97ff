package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 继承自ResourceObserver，实现了Observer和Disposable接口
 *
 * @param <T> 接收元素的类型
 */
public final class DisposableSubscriber<T> extends ResourceObserver<T> implements Observer<T>, Disposable {
}
