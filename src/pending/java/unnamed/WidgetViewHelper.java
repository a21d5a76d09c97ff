/*
 * Builds and holds the rendering state for one WidgetHostView. It creates a paint cache, then a
 * ViewState that links an item cache holding text and shape renderers, a locked view pool, a
 * refresh thread and a message pump. A random source is also made and shared with the pool.
 * allocateRows sizes the row buffers once, from the first canvas it sees. pruneEntries drops
 * invalid entries from the cache's keeper list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.locks.ReentrantLock;

public final class WidgetViewHelper {
    public DeviceUtils paintCache;
    public ViewState viewState;
    public boolean initialized = false;
    public RandomHolder randomHelper;

    public WidgetViewHelper(View view) {
        initializePaintCaches();
        initializeViewState(view);
        initializeRandomHelper(view);

        // Share the random source with the view pool
        viewState.viewPool.randomHolder = randomHelper;
    }

    private void initializePaintCaches() {
        if (paintCache == null) {
            paintCache = new DeviceUtils();
        }
    }

    private void initializeViewState(View view) {
        if (viewState == null) {
            Context context = view.getContext();
            // The view must be a WidgetHostView, or this cast throws ClassCastException.
            WidgetHostView taskView = (WidgetHostView) view;

            ViewState state = new ViewState();

            // Initialize cache with renderers
            ItemCache messageCache = new ItemCache();
            HashMap<Integer, ItemRenderer> renderers = new HashMap<>();
            messageCache.renderers = renderers;
            messageCache.keepers = new ArrayList<>();
            // The cache keeps the application context rather than the view's own context.
            messageCache.context = context.getApplicationContext();

            final ItemRenderer textRenderer = new TextRenderer();
            final ItemRenderer shapeRenderer = new ShapeRenderer();
            // Renderers are keyed by item type: 1 for text, 2 for shape.
            renderers.put(2, shapeRenderer);
            renderers.put(1, textRenderer);

            for (Integer type : renderers.keySet()) {
                final ItemRenderer item = renderers.get(type);
            }

            state.itemCache = messageCache;

            // Initialize view pool
            ViewPool bufferList = new ViewPool();
            bufferList.items = new ArrayList<>();
            bufferList.spareItems = new ArrayList<>();
            bufferList.lock = new ReentrantLock();
            bufferList.context = context.getApplicationContext();
            state.viewPool = bufferList;

            // Initialize refresh thread
            RefreshThread refreshThread = new RefreshThread();
            refreshThread.lock = new ReentrantLock();
            refreshThread.itemCache = messageCache;
            // The refresh thread holds the host view only weakly, so it does not keep the view
            // alive.
            refreshThread.hostViewRef = new WeakReference<>(taskView);
            refreshThread.running = true;
            state.refreshThread = refreshThread;

            // Initialize message pump
            MessagePump messagePump = new MessagePump();
            // The pump, the refresh thread and the state all share one cache instance, and the
            // pump shares the same pool.
            messagePump.itemCache = messageCache;
            messagePump.viewPool = bufferList;
            state.messagePump = messagePump;

            viewState = state;
        }
    }

    private void initializeRandomHelper(View view) {
        if (randomHelper == null) {
            Context context = view.getContext();
            RandomHolder helper = new RandomHolder();
            helper.random = new Random();
            // The shared static paint is configured only by the first helper to get here; later
            // helpers reuse it as it is.
            if (DeviceUtils.textPaint == null) {
                // Anti-aliased, bitmap-filtered shared paint
                DeviceUtils.textPaint = new TextPaint();
                DeviceUtils.textPaint.setFlags(3);
                DeviceUtils.textPaint.setStrokeWidth(3.5F);
            }
            randomHelper = helper;
        }
    }

    public final void pruneEntries() {
        RefreshThread refreshThread = viewState.refreshThread;
        // This is the same cache instance as viewState.itemCache.
        ItemCache itemCache = refreshThread.itemCache;
        if (itemCache != null) {
            final ArrayList<CacheEntry> keepers = itemCache.keepers;
            synchronized (itemCache) {
                if (keepers != null) {
                    if (keepers.size() == 0) {
                        return;
                    }
                    // At most the first 30 entries are examined per pass
                    for (int i = 0; i < ((keepers.size() > 30) ? 30 : keepers.size()); i++) {
                        final CacheEntry entry = keepers.get(i);
                        if (!entry.valid) {
                            keepers.remove(i);
                            i--;
                        } else {
                            final ItemRenderer renderer = itemCache.renderers.get(0);
                            final AlphaConverter buf = itemCache.buffers[entry.index];
                        }
                    }
                }
            }
        }
    }

    public final void allocateRows(Canvas canvas) {
        // The flag makes the allocation happen only once, on the first canvas; later canvas size
        // changes do not resize the buffers.
        if (!initialized) {
            int viewWidth = canvas.getWidth();

            final ViewState state = viewState;
            final ItemCache messageCache = state.itemCache;

            final int width = canvas.getWidth();
            int height = canvas.getHeight();

            // One buffer row per 40dp of canvas height
            final ViewPool viewPool = state.viewPool;
            // Integer division drops any partial row. A 1200 px height at density 3 is 120 px per
            // row, giving 10 rows; a canvas shorter than 40dp gets an empty array.
            final int poolRows = height / (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F,
                    viewPool.context.getResources().getDisplayMetrics());

            viewPool.buffers = new AlphaConverter[poolRows];
            for (int i = 0; i < poolRows; i++) {
                AlphaConverter buf = new AlphaConverter((byte) 19);
                viewPool.buffers[i] = buf;
            }

            // The cache gets the same row count by the same calculation, so its buffers line up
            // with the pool's.
            final int cacheRows = height / (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F,
                    messageCache.context.getResources().getDisplayMetrics());

            messageCache.buffers = new AlphaConverter[cacheRows];
            for (int i = 0; i < cacheRows; i++) {
                final AlphaConverter buf = new AlphaConverter((byte) 19);
                messageCache.buffers[i] = buf;
            }

            initialized = true;
        }
    }
}
