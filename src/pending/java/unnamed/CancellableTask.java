/*
 * Declares a generic task that can be cancelled and observed on completion.
 */
package unnamed;

public interface CancellableTask<TResult> {
    void cancel();

    void addOnCompleteListener(OnCompleteListener onCompleteListener);
}
