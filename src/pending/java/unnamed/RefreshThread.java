/*
 * Polls an ItemCache every 100 ms while it is empty. Once it holds items, the thread repeatedly
 * calls refresh on the weakly held target while holding the shared lock, with no pause, until
 * running turns false.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

/***
 * 后台刷新线程：队列中有条目时持锁调用刷新目标，否则每100ms轮询一次
 */
final public class RefreshThread extends Thread {
    public volatile boolean running; /* 标记是否需要执行任务 */
    public ItemCache queue; /* 任务队列 */
    public ReentrantLock lock; /* 刷新期间持有的锁 */
    public volatile WeakReference<Refreshable> target; /* 封装，实际执行的目标 */

    @Override
    final public void run() {
        super.run();
        // running must be true before start(), or run exits at once. Being volatile, clearing it
        // from another thread stops the loop after the current pass.
        while (running) {
            if (queue.items == null || queue.items.size() == 0) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            lock.lock();
            try {
                // If the target has been collected or was never set, the pass does nothing while
                // still taking the lock.
                if (target != null && target.get() != null) target.get().refresh(); // 执行
            } finally {
                lock.unlock();
            }
        }
    }
}
