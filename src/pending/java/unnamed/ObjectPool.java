/*
 * Bounded pool that holds at most 20 recycled objects in an ArrayDeque; once 20 are held, recycle
 * drops the offered object.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class ObjectPool<T extends Poolable> {
    public final ArrayDeque pool = new ArrayDeque(20);

    public final void recycle(T t) {
        ArrayDeque arrayDeque = pool;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(t);
        }
    }
}
