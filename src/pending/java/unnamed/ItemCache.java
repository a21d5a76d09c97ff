package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared state of the scrolling-message renderer: the renderer of each item type, the entries
 * kept on screen, one bitmap buffer per row, and the queue the refresh thread drains.
 */
public final class ItemCache {
    public HashMap<Integer, ItemRenderer> renderers;

    public ArrayList<CacheEntry> keepers;

    public Context context;

    public AlphaConverter[] buffers;

    // 消息泵放入、刷新线程取出的条目
    public ArrayList<PendingItem> items = new ArrayList<>();
}
