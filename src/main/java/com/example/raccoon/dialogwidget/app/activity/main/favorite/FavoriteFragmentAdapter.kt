/*
 * Shows favorite widgets in a grid RecyclerView. FavoriteListPacker builds the rows, and the
 * adapter binds each WidgetViewBean to a card whose outline and size follow its preview cell size,
 * while the add-more entry is its own view type. The span and band stored in each bean drive both
 * the GridLayoutManager from createLayoutManager and each card's horizontal gravity. Click
 * handlers look up the widget from the holder's current position when tapped. Live previews are
 * gated by one idle upgrader that is attached and detached together with the RecyclerView.
 */
package com.example.raccoon.dialogwidget.app.activity.main.favorite

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chenying.huawei.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverPreviewBand
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverPreviewIdleUpgrader
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverPreviewOffsets
import com.example.raccoon.dialogwidget.databinding.FragmentMainFavoriteItemAddMoreBinding
import com.example.raccoon.dialogwidget.databinding.ItemFavoriteWidgetLayoutBinding
import com.jalnezo.comm.widget.sdk.RunningWidgetData
import com.jalnezo.comm.widget.sdk.utils.PreviewAspect

/**
 * 收藏卡片列表适配器：卡片使用 [ItemFavoriteWidgetLayoutBinding]，
 * 按预览尺寸选择 2x2 / 4x2 / 4x4 外形；「添加更多」入口作为列表末尾的普通 item。
 */
class FavoriteFragmentAdapter(
    private val widgetContext: Context,
    private val data: List<ItemBean>,
    private val hideInstall: Boolean,
    private val listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Base row type. Span defaults to SPAN_FULL, so rows that don't override it, such as
     * AddMoreBean, take a whole row.
     */
    abstract class ItemBean {
        open val span: Int = SPAN_FULL
        abstract fun getViewType(): Int
    }

    /**
     * Widget row whose span and band come from the packer. Bands of neighbouring rows are compared
     * to find boundaries for the grid span lookup.
     */
    class WidgetViewBean(
        val widgetData: RunningWidgetData,
        override val span: Int,
        val band: DiscoverPreviewBand,
    ) : ItemBean() {
        override fun getViewType(): Int = VIEW_TYPE_WIDGET
    }

    class AddMoreBean : ItemBean() {
        override fun getViewType(): Int = VIEW_TYPE_ADD_MORE
    }

    companion object {
        const val VIEW_TYPE_WIDGET = 0
        const val VIEW_TYPE_ADD_MORE = 1
        /**
         * Span value treated as a full row. Items with a smaller span are laid out as half-width
         * cells and aligned by their span index.
         */
        const val SPAN_FULL = 2
        /**
         * Payload for partial rebinds that only refresh the live preview and skip the size and
         * shape work.
         */
        const val PAYLOAD_PREVIEW = "preview"
    }

    interface Listener {
        fun onInstall(widgetData: RunningWidgetData)
        fun onClick(widgetData: RunningWidgetData)
        fun onLongClick(widgetData: RunningWidgetData)
        fun onAddMore()
    }

    class WidgetViewHolder(var binding: ItemFavoriteWidgetLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    class AddMoreViewHolder(var binding: FragmentMainFavoriteItemAddMoreBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val idleUpgrader = DiscoverPreviewIdleUpgrader()

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_WIDGET) {
            val viewHolder = WidgetViewHolder(
                ItemFavoriteWidgetLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // When install is hidden, the install button is removed and the long-click handler
            // below is also skipped, so these cards respond only to plain clicks.
            if (hideInstall) {
                viewHolder.binding.installTv.visibility = View.GONE
            }
            // Listeners are set once per holder and resolve the bound widget at click time, so a
            // recycled holder acts on its current row. Clicks on a holder with no position, or on
            // a non-widget row, are ignored.
            viewHolder.binding.installTv.setOnClickListener { widgetAt(viewHolder)?.let(listener::onInstall) }
            viewHolder.binding.clickLayout.setOnClickListener { widgetAt(viewHolder)?.let(listener::onClick) }
            if (!hideInstall) {
                viewHolder.binding.clickLayout.setOnLongClickListener {
                    widgetAt(viewHolder)?.let(listener::onLongClick)
                    // Returning true consumes the long press, so no plain click follows it.
                    true
                }
            }
            return viewHolder
        }

        val viewHolder = AddMoreViewHolder(
            FragmentMainFavoriteItemAddMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        viewHolder.binding.wrapMore.setOnClickListener { listener.onAddMore() }
        return viewHolder
    }

    /**
     * Handles partial rebinds. When any payload equals PAYLOAD_PREVIEW on a widget holder, only
     * the viewer's context and widget are reassigned and its snapshot runnable is reposted. Any
     * other payload goes to the superclass, which falls back to the full bind below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && holder is WidgetViewHolder && payloads.any { it == PAYLOAD_PREVIEW }) {
            val bean = data[position] as WidgetViewBean
            val widgetData = bean.widgetData
            holder.binding.widgetViewer.apply {
                widgetContext = this@FavoriteFragmentAdapter.widgetContext
                widgetInfo = widgetData
                val runnable = snapshotRunnable
                // Removing the pending runnable before posting keeps at most one snapshot of this
                // viewer queued when binds arrive in quick succession.
                removeCallbacks(runnable)
                post(runnable)
            }
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Add-more rows need no binding because their click handler was attached when they were
        // created.
        if (holder !is WidgetViewHolder) return

        val bean = data[position] as WidgetViewBean
        val widgetData = bean.widgetData
        holder.binding.widgetName.text = widgetData.widgetInfo.widgetName

        // Shape example: 4x4 picks the 4x4 outline; 4x1 or 4x2 picks the 4x2 outline because the
        // width is over 2; 2x1 or 2x2 picks the 2x2 outline.
        val (widthCell, heightCell) = FavoriteListPacker.previewSize(widgetData)
        holder.binding.shape.setImageResource(
            when {
                widthCell == 4 && heightCell == 4 -> R.drawable.drawable_widget_shape_4x4
                widthCell > 2 -> R.drawable.drawable_widget_shape_4x2
                else -> R.drawable.drawable_widget_shape_2x2
            }
        )
        applyCardSize(holder, data[position] as WidgetViewBean, widthCell, heightCell)

        // Live rendering is allowed only while the idle upgrader is not paused. The snapshot is
        // posted either way.
        holder.binding.widgetViewer.setLiveAllowed(!idleUpgrader.isPaused())
        holder.binding.widgetViewer.apply {
            widgetContext = this@FavoriteFragmentAdapter.widgetContext
            widgetInfo = widgetData
            val runnable = snapshotRunnable
            removeCallbacks(runnable)
            post(runnable)
        }
    }

    /** 尺寸以 RecyclerView 实测宽度为准，并在布局未完成时延后刷新一次。 */
    private fun applyCardSize(
        holder: WidgetViewHolder,
        item: WidgetViewBean,
        widthCell: Int,
        heightCell: Int,
    ) {
        // Before the holder is attached its parent is null, so the first pass sizes the card from
        // the screen width. A retry is posted only when there was no list or no measured width
        // yet.
        val listView = holder.itemView.parent as? RecyclerView
        applyCardSizeNow(holder, item, widthCell, heightCell, listView)
        if (listView == null || listView.measuredWidth <= 0) {
            holder.itemView.post {
                // The retry is skipped if the holder was unbound before the posted block ran.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val parentList = holder.itemView.parent as? RecyclerView
                    if (parentList != null) {
                        applyCardSizeNow(holder, item, widthCell, heightCell, parentList)
                    }
                }
            }
        }
    }

    /** 按列表可用宽度计算卡片尺寸、圆角与对齐方式。 */
    private fun applyCardSizeNow(
        holder: WidgetViewHolder,
        item: WidgetViewBean,
        widthCell: Int,
        heightCell: Int,
        listView: RecyclerView?,
    ) {
        val ctx = holder.itemView.context
        // Without a list, the display width and zero padding are used.
        val listWidth = listView?.let { DiscoverPreviewOffsets.listWidthPx(it) }
            ?: ctx.resources.displayMetrics.widthPixels
        val leftPadding = listView?.paddingLeft ?: 0
        val rightPadding = listView?.paddingRight ?: 0
        val fullCardWidth = DiscoverPreviewOffsets.fourByTwoContentWidth(
            ctx, listWidth, leftPadding, rightPadding
        )
        // A content width of zero or less keeps the card's previous size.
        if (fullCardWidth <= 0) return
        val halfCardWidth = DiscoverPreviewOffsets.halfContentWidth(
            ctx, listWidth, leftPadding, rightPadding
        )

        val size = PreviewAspect.cardSize(widthCell, heightCell, fullCardWidth, halfCardWidth)
        val shapeLp = holder.binding.shape.layoutParams
        shapeLp.width = size.width
        shapeLp.height = size.height
        holder.binding.shape.layoutParams = shapeLp
        holder.binding.titleLayout.layoutParams = holder.binding.titleLayout.layoutParams.apply {
            width = size.width
        }
        // The radius is capped at half the card's shorter side and floored at 1px. For example, a
        // 300x150 card allows a radius of at most 75.
        holder.binding.cardView.radius = PreviewAspect.cardCornerRadius(fullCardWidth)
            .coerceAtMost(minOf(size.width, size.height) / 2f)
            .coerceAtLeast(1f)

        val linear = holder.itemView as LinearLayout
        val layoutManager = listView?.layoutManager as? GridLayoutManager
        val position = holder.bindingAdapterPosition
        val spanSize: Int
        val spanIndex: Int
        // The real span from the grid lookup is preferred. Without a grid manager or a position,
        // the bean's own span and an index of 0 are assumed.
        if (layoutManager != null && position != RecyclerView.NO_POSITION) {
            spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
            spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, layoutManager.spanCount)
        } else {
            spanSize = item.span
            spanIndex = 0
        }
        // Gravity example with SPAN_FULL = 2. A span-1 card stretched to span 2 aligns to start. A
        // span-1 card aligns start at index 0 and end at index 1, pushing the pair to the outer
        // edges. A full-span card is centered.
        linear.gravity = when {
            spanSize > item.span -> Gravity.START
            item.span < SPAN_FULL -> {
                if (spanIndex % 2 == 0) Gravity.START else Gravity.END
            }
            else -> Gravity.CENTER_HORIZONTAL
        }
    }

    private fun widgetAt(holder: RecyclerView.ViewHolder): RunningWidgetData? {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return null
        return (data.getOrNull(position) as? WidgetViewBean)?.widgetData
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is WidgetViewHolder) {
            // Resets the viewer before the holder is reused for another widget.
            holder.binding.widgetViewer.reset()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        idleUpgrader.attach(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Detach runs before the superclass call, the reverse of attach, which runs after it.
        idleUpgrader.detach()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun pauseLivePreviews() = idleUpgrader.pause()

    fun resumeLivePreviews() = idleUpgrader.resume()

    /** 按 [spanAt] 返回的 span 规划网格位置。 */
    fun createLayoutManager(listView: RecyclerView): GridLayoutManager {
        val ctx = listView.context
        // Uses the screen width when the list hasn't been laid out yet.
        val listWidth = listView.width.takeIf { it > 0 } ?: ctx.resources.displayMetrics.widthPixels
        return DiscoverPreviewOffsets.createLayoutManager(ctx, listWidth) { position, spanCount ->
            spanAt(position, spanCount)
        }
    }

    /**
     * Passes two lookups to DiscoverPreviewOffsets. The first gives each index's bean span, or
     * spanCount for non-widget rows. The second tells whether a band change follows that index.
     */
    private fun spanAt(position: Int, spanCount: Int): Int = DiscoverPreviewOffsets.spanSize(
        position,
        spanCount,
        { index -> getSpanAt(index, spanCount) },
        { index -> isBandBoundary(index) }
    )

    /** 非组件条目（如「添加更多」）使用 [fallback]。 */
    private fun getSpanAt(position: Int, fallback: Int): Int =
        (data.getOrNull(position) as? WidgetViewBean)?.span ?: fallback

    private fun isBandBoundary(position: Int): Boolean {
        val current = data.getOrNull(position) as? WidgetViewBean ?: return false
        val next = data.getOrNull(position + 1) as? WidgetViewBean ?: return false
        // True only between two adjacent widget rows of different bands. The row before add-more,
        // or one past the end, returns false.
        return current.band != next.band
    }

    /** 替换全部条目并刷新列表。 */
    fun submitItems(newItems: List<ItemBean>) {
        // Requires the constructor list to be mutable. It is cleared and refilled in place, so the
        // caller's reference sees the new items too. notifyDataSetChanged then rebinds every row.
        val items = data as MutableList<ItemBean>
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
