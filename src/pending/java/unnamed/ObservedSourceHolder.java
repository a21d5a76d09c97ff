/*
 * Observer of ObservedValue updates that keeps a reference to one ObservedSource.
 */
package unnamed;

public final class ObservedSourceHolder implements ObservedValue.Observer<ObservedValue<Object>> {

    public final ObservedSource source;

    public ObservedSourceHolder(ObservedSource observedSource) {
        this.source = observedSource;
    }
}
