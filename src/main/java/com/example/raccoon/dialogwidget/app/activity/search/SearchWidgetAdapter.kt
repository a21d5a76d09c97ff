/*
 * Shows search results as a grid of widget previews. submit packs the results into items with a
 * span and a band, diffs them against the current list and notifies the view. The layout manager
 * and the item decoration made by this adapter read the same items list, so they stay in step with
 * whatever submit last stored. The idle upgrader follows the RecyclerView attach and detach calls.
 * While it is paused, newly bound holders are told not to show live previews. Recycled holders
 * reset their preview viewer.
 */
package com.example.raccoon.dialogwidget.app.activity.search

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverPreviewBinder
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverPreviewHolder
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverPreviewIdleUpgrader
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverPreviewItem
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverPreviewOffsets
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverPreviewPacker
import unnamed.DiscoverItem

/** 搜索页的预览列表 */
class SearchWidgetAdapter(
    private val widgetContext: Context,
    private val onPick: (DiscoverItem) -> Unit,
) : RecyclerView.Adapter<DiscoverPreviewHolder>() {

    /** 结果换一批时比较新旧列表 */
    class ItemDiffCallback(
        private val oldItems: List<DiscoverPreviewItem>,
        private val newItems: List<DiscoverPreviewItem>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Identity is the widget class, so a widget that moves to another position after repacking
         * is treated as a move rather than a remove plus insert.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].widgetEnumInterface.widgetClass ==
                newItems[newItemPosition].widgetEnumInterface.widgetClass

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            // A widget whose span or band changed is rebound, so its cell is laid out again even
            // though it is the same item.
            return old.span == new.span &&
                old.band == new.band &&
                old.widgetEnumInterface.widgetClass == new.widgetEnumInterface.widgetClass
        }
    }

    /**
     * The packed list. Binding, offsets and span sizes all read it, and only submit replaces it.
     */
    private val items = mutableListOf<DiscoverPreviewItem>()
    private val idleUpgrader = DiscoverPreviewIdleUpgrader()

    fun submit(newItems: List<DiscoverItem>) {
        val packed = DiscoverPreviewPacker.arrange(newItems)
        // The diff compares against a copy made before items is cleared. Clearing first would
        // compare against an empty list and report everything as new.
        val diff = DiffUtil.calculateDiff(ItemDiffCallback(items.toList(), packed))
        items.clear()
        items.addAll(packed)
        // Dispatch runs after items holds the new list, because the notifications it sends must
        // match the data the adapter now reports.
        diff.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverPreviewHolder =
        DiscoverPreviewHolder.create(parent)

    override fun onBindViewHolder(holder: DiscoverPreviewHolder, position: Int) =
        DiscoverPreviewBinder.bind(holder, items[position], widgetContext, !idleUpgrader.isPaused(), onPick)

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The upgrader is tied to the list only while this adapter is attached. Detach releases it
        // before the superclass runs.
        idleUpgrader.attach(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        idleUpgrader.detach()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /** 回收时释放预览控件 */
    override fun onViewRecycled(holder: DiscoverPreviewHolder) {
        super.onViewRecycled(holder)
        // Resetting the viewer here keeps a reused holder from still showing the previous widget's
        // preview.
        holder.vb.widgetViewer.reset()
    }

    fun pauseLivePreviews() = idleUpgrader.pause()

    fun resumeLivePreviews() = idleUpgrader.resume()

    fun createItemDecoration(): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // A view being removed can report NO_POSITION (-1). getOrNull then passes null instead
            // of throwing.
            val position = parent.getChildAdapterPosition(view)
            DiscoverPreviewOffsets.apply(outRect, view, parent, items.getOrNull(position))
        }
    }

    /** 按列表宽度（尚未测量时取屏幕宽度）创建网格布局 */
    fun createLayoutManager(list: RecyclerView): GridLayoutManager {
        val context = list.context
        // Before the first layout the list width is 0, so the screen width is used as the
        // estimate.
        val width = list.width.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels
        return DiscoverPreviewOffsets.createLayoutManager(context, width) { position, spanCount ->
            DiscoverPreviewOffsets.spanSize(
                position,
                spanCount,
                { spanSizeAt(spanCount, it) },
                // 该项是否为所在横带的最后一项
                {
                    val current = items.getOrNull(it)
                    val next = items.getOrNull(it + 1)
                    // A missing current or next item counts as the end of a band, so the last item
                    // in the list always ends its band. For example, with bands 0, 0, 1 the items
                    // at positions 1 and 2 end bands.
                    current == null || next == null || current.band != next.band
                },
            )
        }
    }

    private fun spanSizeAt(spanCount: Int, position: Int): Int =
        items.getOrNull(position)?.span ?: spanCount
}
