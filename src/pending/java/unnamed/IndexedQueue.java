/*
 * Queue contract that adds producer and consumer indices, peek and drop.
 */
package unnamed;

public interface IndexedQueue<T> extends QueueBase<T> {
   int consumerIndex();

   void drop();

   T peek();

   int producerIndex();
}
