/*
 * Serves widget previews with a small background pool, an LruCache of rendered bitmaps keyed by
 * token, and main-thread rendering of a View into a Bitmap. Views holding an AdapterView or
 * TextView are queued as SnapshotJobs and attached one at a time to a hidden FrameLayout in the
 * anchor's window. Each is polled until its list rows exist and then drawn. snapshotQueue and
 * runningJob are touched only on the main thread, and every started job ends in finish, which
 * detaches the content and starts the next job.
 */
package com.example.raccoon.dialogwidget.app.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.LruCache
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.TextView
import java.util.ArrayDeque
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic
import unnamed.DebugLog
import unnamed.Logger

object WidgetPreviewLoader {

    private const val CORE_POOL_SIZE = 2
    private const val MAX_POOL_SIZE = 3
    private const val KEEP_ALIVE_SECONDS = 30L
    private const val QUEUE_CAPACITY = 64

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * With a bounded queue, the pool grows past two threads only once all 64 slots are full. When
     * three threads are busy and the queue is full, the oldest queued task is dropped unrun. Core
     * threads also time out, so an idle pool shrinks to zero after 30 seconds.
     */
    private val executor: ThreadPoolExecutor = ThreadPoolExecutor(
        CORE_POOL_SIZE,
        MAX_POOL_SIZE,
        KEEP_ALIVE_SECONDS,
        java.util.concurrent.TimeUnit.SECONDS,
        LinkedBlockingQueue(QUEUE_CAPACITY),
        newPreviewThread(),
        ThreadPoolExecutor.DiscardOldestPolicy()
    ).apply { allowCoreThreadTimeOut(true) }

    private fun newPreviewThread(): ThreadFactory {
        val count = AtomicInteger(1)
        return ThreadFactory { runnable ->
            Thread(
                Runnable {
                    // Set inside the new thread because setThreadPriority applies to the calling
                    // thread; threads are named widget-preview-1, widget-preview-2 and so on.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    runnable.run()
                },
                "widget-preview-${count.getAndIncrement()}"
            )
        }
    }

    @JvmStatic
    fun submit(task: Runnable): Future<*> = executor.submit(task)

    fun interface SnapshotCallback {
        fun onSnapshot(bitmap: Bitmap?)
    }

    @JvmStatic
    fun snapshot(view: View, width: Int, height: Int): Bitmap? {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            DebugLog.fail("snapshot must run on main")
            return null
        }
        return drawOnMain(view, width, height)
    }

    private fun drawOnMain(view: View, width: Int, height: Int): Bitmap? {
        // The view is forced to a software layer for the draw, and its previous layer type is
        // restored in finally even when drawing throws.
        val layerType = view.layerType
        return try {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            val w: Int
            val h: Int
            // An attached view that already has a size is drawn at that size, and the arguments
            // are ignored. Otherwise it is measured exactly to them, so a detached view asked for
            // 300 by 200 yields a 240,000-byte ARGB_8888 bitmap.
            if (view.isAttachedToWindow && view.width > 0 && view.height > 0) {
                w = view.width
                h = view.height
            } else {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                )
                view.layout(0, 0, width, height)
                w = view.measuredWidth
                h = view.measuredHeight
            }
            if (w <= 0 || h <= 0) return null
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { bmp -> view.draw(Canvas(bmp)) }
        } catch (e: Throwable) {
            Logger.warn("snapshot widget preview", e.localizedMessage)
            null
        } finally {
            runCatching { view.setLayerType(layerType, null) }
        }
    }

    private val cache: LruCache<String, Bitmap> = run {
        // The limit is one sixteenth of the heap limit in kilobytes, clamped to 4 to 16 MB. A 256
        // MB heap gives 262144 / 16 = 16384 KB, a 512 MB heap is clamped down to 16384 KB, and a
        // 48 MB heap is raised from 3072 to 4096 KB.
        val maxKb = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        object : LruCache<String, Bitmap>(
            (maxKb / 16).coerceIn(
                4 * 1024,
                16 * 1024
            )
        ) {
            // Weighed in whole kilobytes to match the limit, so a 240,000-byte bitmap counts as
            // 234.
            override fun sizeOf(key: String, value: Bitmap): Int =
                value.byteCount / 1024
        }
    }

    @JvmStatic
    fun getCached(token: String): Bitmap? {
        val cached = cache.get(token) ?: return null
        // A recycled bitmap reads as a miss but stays cached until it is evicted.
        if (cached.isRecycled) return null
        return cached
    }

    @JvmStatic
    fun put(token: String, bitmap: Bitmap) {
        if (!bitmap.isRecycled) {
            cache.put(token, bitmap)
        }
    }

    @JvmStatic
    fun snapshotOffscreen(
        anchor: View,
        content: View,
        width: Int,
        height: Int,
        callback: SnapshotCallback,
    ) {
        // Everything runs on the main thread, so the callback, whenever it is called, is called
        // there.
        runOnMain {
            if (width <= 0 || height <= 0) {
                callback.onSnapshot(null)
                return@runOnMain
            }
            // Content with no AdapterView or TextView anywhere in its tree is drawn at once
            // without joining the queue.
            if (!content.needsAttach()) {
                callback.onSnapshot(drawOnMain(content, width, height))
                return@runOnMain
            }
            snapshotQueue.addLast(SnapshotJob(anchor, content, width, height, callback))
            pumpSnapshotQueue()
        }
    }

    @JvmStatic
    fun cancelSnapshots(anchor: View) {
        runOnMain { cancelSnapshotsOnMain(anchor) }
    }

    private fun cancelSnapshotsOnMain(anchor: View) {
        // Queued jobs for the anchor are dropped with no callback. A running one is finished with
        // notify off, so its content is still detached but its callback is skipped.
        snapshotQueue.removeAll { it.anchor === anchor }
        val job = runningJob
        if (job != null && job.anchor === anchor) {
            job.notify = false
            finish(job, null)
        }
    }

    private fun detachFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    private fun finish(job: SnapshotJob, bitmap: Bitmap?) {
        // Makes finish run once per job, since a poll, a cancel and a failure can each reach it.
        if (job.done) return
        job.done = true
        job.waiter?.let { mainHandler.removeCallbacks(it) }
        detachFromParent(job.content)
        if (runningJob === job) runningJob = null
        if (job.notify) job.callback.onSnapshot(bitmap)
        // The next job starts on a later main-loop turn, not from inside the callback just
        // invoked.
        mainHandler.post {
            pumpSnapshotQueue()
        }
    }

    private val snapshotQueue = ArrayDeque<SnapshotJob>()
    private var runningJob: SnapshotJob? = null

    private fun runOnMain(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run()
        } else {
            mainHandler.post(action)
        }
    }

    private fun pumpSnapshotQueue() {
        if (runningJob != null) return
        val job = snapshotQueue.pollFirst() ?: return
        runningJob = job
        runJob(job)
    }

    private fun View.needsAttach(): Boolean {
        if (this is AdapterView<*> || this is TextView) return true
        return this is ViewGroup && (0 until childCount).any { getChildAt(it).needsAttach() }
    }

    private fun runJob(job: SnapshotJob) {
        // runCatching is inline, so the bare returns below leave runJob. Any exception logs a
        // warning and finishes the job with a null bitmap.
        runCatching {
            if (!job.anchor.isAttachedToWindow) {
                finish(job, null)
                return
            }
            val host = hostFor(job.anchor) ?: return finish(job, null)
            // Removing any current parent first keeps addView from rejecting a view that already
            // has one.
            detachFromParent(job.content)
            host.addView(job.content, ViewGroup.LayoutParams(job.width, job.height))
            host.measure(
                View.MeasureSpec.makeMeasureSpec(job.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(job.height, View.MeasureSpec.EXACTLY)
            )
            host.layout(0, 0, job.width, job.height)
            if (!job.content.hasPendingListContent()) {
                finish(job, drawOnMain(job.content, job.width, job.height))
                return
            }
            // Give adapter views a few frames to populate their rows before drawing.
            var tries = 0
            val waiter = object : Runnable {
                override fun run() {
                    if (job.done) return
                    if (job.content.parent !== host || !job.anchor.isAttachedToWindow) {
                        finish(job, null)
                        return
                    }
                    // tries counts only polls that still found pending rows. The first poll runs
                    // on the next loop turn, and after eight 50 ms reposts the ninth poll draws
                    // anyway, so a list waits about 400 ms at most.
                    if (!job.content.hasPendingListContent() || tries++ >= LIST_WAIT_TRIES) {
                        finish(job, drawOnMain(job.content, job.width, job.height))
                        return
                    }
                    mainHandler.postDelayed(this, LIST_WAIT_MS)
                }
            }
            job.waiter = waiter
            mainHandler.post(waiter)
        }.onFailure {
            Logger.warn("snapshot widget preview", it.localizedMessage)
            finish(job, null)
        }
    }

    private const val LIST_WAIT_TRIES = 8
    private const val LIST_WAIT_MS = 50L

    private fun View.hasPendingListContent(): Boolean {
        // An adapter view with items is pending while it has no row views or any row is an empty
        // ViewGroup; the check then recurses through all children.
        if (this is AdapterView<*> && adapter?.count ?: 0 > 0) {
            if (childCount == 0) return true
            for (i in 0 until childCount) {
                val item = getChildAt(i)
                if (item is ViewGroup && item.childCount == 0) return true
            }
        }
        if (this is ViewGroup) {
            for (i in 0 until childCount) {
                if (getChildAt(i).hasPendingListContent()) return true
            }
        }
        return false
    }

    private fun hostFor(anchor: View): FrameLayout? {
        if (!anchor.isAttachedToWindow) return null
        val root = anchor.rootView as? ViewGroup ?: return null
        if (root === anchor) return null
        (root.findViewWithTag<View>(HOST_TAG) as? FrameLayout)?.let { return it }
        val host = FrameLayout(root.context).apply {
            tag = HOST_TAG
            visibility =  View.INVISIBLE
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            isClickable = false
            isFocusable = false
        }
        // Inserted at index 0, beneath the root's other children. Though INVISIBLE it is still
        // laid out, and drawOnMain draws the content directly.
        root.addView(host, 0, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        return host
    }

    private const val HOST_TAG = "widget_preview_snapshot_host"

    class SnapshotJob(
        val anchor: View,
        val content: View,
        val width: Int,
        val height: Int,
        val callback: SnapshotCallback,
    ) {
        /**
         * done guards finish, notify is cleared on cancel to skip the callback, and waiter lets
         * finish remove a pending poll.
         */
        var done = false
        var notify = true
        var waiter: Runnable? = null
    }
}
