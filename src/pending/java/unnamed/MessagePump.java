/*
 * Moves pending entries from a ViewPool into an ItemCache on a Handler's thread. A what=1 message
 * drains up to 30 entries from the head of the priority list, or from the normal list when the
 * priority list is empty. Each entry gets a random slot index, the batch is appended to the
 * buffer, and the handler re-posts itself after 100 ms, so one message starts a repeating loop. A
 * what=2 message carrying a FlushSignal puts a null marker at the head of the normal list under
 * the pool's lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public final class MessagePump {

    public ViewPool state; /* 待分配槽位的条目（普通队列与优先队列） */
    public ItemCache buffer; /* 已分配槽位、交给刷新线程处理的条目 */

    // 每100ms取出待处理条目，随机分配槽位后放入缓冲；what为2时在普通队列头部插入空条目
    public static final class WorkHandler extends Handler {
        /**
         * Must be set before messages arrive. While it is null, a what=1 message returns without
         * re-posting, which ends the loop.
         */
        public MessagePump owner;

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    if (owner == null) return;
                    ViewPool state = owner.state;
                    ArrayList<PendingItem> task = null;
                    synchronized (state) {
                        if (state.priorityItems.size() != 0 || state.items.size() != 0) {
                            // 优先队列非空时先处理优先队列
                            ArrayList<PendingItem> all = state.priorityItems.size() > 0 ? state.priorityItems : state.items;
                            task = new ArrayList<>();
                            // Example: with 45 entries waiting, 30 move on this tick and the other
                            // 15 move on the next tick 100 ms later.
                            int limit = all.size() <= 30 ? all.size() : 30;
                            while (task.size() < limit) {
                                PendingItem item = all.get(0);
                                RandomSource source = (RandomSource) state.source;
                                synchronized (source) {
                                    // Null markers and a missing slots array skip indexing, but
                                    // the entry is still moved. Otherwise the index is uniform in
                                    // [0, slots.length), drawn while holding the source's monitor.
                                    if (item != null && state.slots != null) {
                                        item.index = source.random.nextInt(state.slots.length);
                                    }
                                }
                                task.add(item);
                                all.remove(0);
                            }
                            if (task.size() <= 0) task = null;
                        }
                    }
                    if (task != null) {
                        // The append to the buffer happens after the pool's monitor is released.
                        if (task.size() > 0) owner.buffer.items.addAll(task);
                    }
                    // Re-posted even when nothing moved, so polling continues every 100 ms.
                    Message protoBuffer = obtainMessage();
                    protoBuffer.what = 1;
                    sendMessageDelayed(protoBuffer, 100);
                }
                break;
                case 2: {
                    // Only a FlushSignal payload triggers the insert; other what values are
                    // ignored.
                    if (owner == null || !(msg.obj instanceof FlushSignal)) return;
                    owner.state.lock.lock(); // 同步
                    try {
                        owner.state.items.add(0, null);
                    } finally {
                        owner.state.lock.unlock();
                    }
                }
            }
        }
    }

    public static final class FlushSignal {}
}
