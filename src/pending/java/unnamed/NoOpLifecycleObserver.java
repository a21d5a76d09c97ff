/*
 * Answers start, stop and destroy callbacks with empty bodies, so nothing happens.
 */
package unnamed;

public final class NoOpLifecycleObserver implements ValueChangeSource {

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
