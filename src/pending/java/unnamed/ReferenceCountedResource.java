/*
 * Wraps a TypedResource so that clearing it can be postponed while the wrapper is locked, and
 * takes wrappers from and returns them to POOL. get, size and getValueType forward to the wrapped
 * resource. clear marks the wrapper recycled and, if it is unlocked, clears the inner resource and
 * releases the wrapper to POOL. Otherwise unlock carries out that postponed clear.
 */
package unnamed;

public final class ReferenceCountedResource<Z> implements TypedResource<Z>, ObjectPools.Poolable {
    public static final ObjectPools.Pool POOL;
    public final Sync.Verifier stateVerifier;
    public TypedResource<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    static {
        POOL = ObjectPools.newPool(20, new ObjectPools.Factory() {
            @Override
            public Object create() {
                return new ReferenceCountedResource<>();
            }
        });
    }

    public ReferenceCountedResource() {
        this.stateVerifier = new Sync.Verifier();
    }

    @Override
    public Z get() {
        // Once clear has released the wrapper, resource is null and this call throws
        // NullPointerException.
        return this.resource.get();
    }

    /**
     * Unlocking a wrapper that is not locked throws IllegalStateException. If clear was requested
     * while it was locked, the postponed clear runs now.
     */
    public synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        if (this.isLocked) {
            this.isLocked = false;
            if (this.isRecycled) {
                clear();
            }
        } else {
            throw new IllegalStateException("Already unlocked");
        }
    }

    @Override
    public synchronized void clear() {
        this.stateVerifier.throwIfRecycled();
        this.isRecycled = true;
        // While locked, clear only sets isRecycled, and unlock finishes the work later.
        if (!this.isLocked) {
            this.resource.clear();
            // resource is set to null before release so a pooled wrapper keeps no reference to the
            // old resource.
            this.resource = null;
            POOL.release(this);
        }
    }

    @Override
    public Sync.Verifier getVerifier() {
        return this.stateVerifier;
    }

    @Override
    public int size() {
        return this.resource.size();
    }

    @Override
    public Class<Z> getValueType() {
        return this.resource.getValueType();
    }
}
