/*
 * Fills a discover preview card from the widget's registered info, then sizes it and aligns it
 * inside its grid cell. Card size comes from the widget's preview dimensions and from widths that
 * DiscoverPreviewOffsets derives from the grid, passed to PreviewAspect. If the grid is not
 * attached or not yet measured, sizing runs once now and again after a post. Alignment follows the
 * grid's span lookup. Finally the widget viewer is configured and a snapshot is posted.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.utils.PreviewAspect
import unnamed.DiscoverItem
import unnamed.DimensionUtils

/** 绑定发现页卡片 */
object DiscoverPreviewBinder {

    /**
     * All three horizontal rules are cleared first because a recycled card keeps the rules of its
     * last binding, and exactly one is then set again.
     */
    private fun alignCard(card: View, fullSpan: Boolean, alignStart: Boolean) {
        val p = card.layoutParams as RelativeLayout.LayoutParams
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT
        p.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
        p.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
        p.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
        // The 4dp gap goes only on the side or sides that touch the parent edge.
        val cap = DimensionUtils.dpToPx(card.context, 4f).toInt()
        when {
            fullSpan -> {
                p.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                p.marginStart = cap
                p.marginEnd = cap
            }
            alignStart -> {
                p.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
                p.marginStart = cap
                p.marginEnd = 0
            }
            else -> {
                p.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                p.marginStart = 0
                p.marginEnd = cap
            }
        }
        card.layoutParams = p
    }

    /**
     * Clamps the radius to between 1 and half the shorter side; for example, a 40 by 100 card caps
     * any radius at 20.
     */
    private fun applyCardCorner(card: MaterialCardView, radiusDp: Float, cardSize: PreviewAspect.Size) {
        val minSide = minOf(cardSize.width, cardSize.height).toFloat()
        card.radius = radiusDp.coerceAtMost(minSide / 2f).coerceAtLeast(1f)
    }

    private fun applyCardSize(
        holder: DiscoverPreviewHolder,
        item: DiscoverPreviewItem,
        previewW: Int,
        previewH: Int,
    ) {
        // The parent can be null when the holder is bound before it is attached.
        val grid = holder.itemView.parent as? RecyclerView
        applyCardSizeNow(holder, item, previewW, previewH, grid)
        // The first pass may have used the screen width, so a posted pass redoes the sizing
        // against the real grid, skipping holders that have lost their adapter position.
        if (grid == null || grid.measuredWidth <= 0) {
            holder.itemView.post {
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@post
                val g = holder.itemView.parent as? RecyclerView ?: return@post
                applyCardSizeNow(holder, item, previewW, previewH, g)
            }
        }
    }

    private fun applyCardSizeNow(
        holder: DiscoverPreviewHolder,
        item: DiscoverPreviewItem,
        previewW: Int,
        previewH: Int,
        grid: RecyclerView?,
    ) {
        val ctx = holder.itemView.context
        // Without a grid, the display width stands in for the list width, and both paddings count
        // as 0.
        val listW = grid?.let { DiscoverPreviewOffsets.listWidthPx(it) }
            ?: ctx.resources.displayMetrics.widthPixels
        val paddingLeft = grid?.paddingLeft ?: 0
        val paddingRight = grid?.paddingRight ?: 0
        val cellW = DiscoverPreviewOffsets.fourByTwoContentWidth(ctx, listW, paddingLeft, paddingRight)
        // A width of zero or less leaves the card's previous sizes as they were.
        if (cellW <= 0) return
        val half = DiscoverPreviewOffsets.halfContentWidth(ctx, listW, paddingLeft, paddingRight)
        val cardSize = PreviewAspect.cardSize(previewW, previewH, cellW, half)
        val shapeLp = (holder.vb.shape.layoutParams).apply {
            width = cardSize.width
            height = cardSize.height
        }
        holder.vb.shape.layoutParams = shapeLp
        // The name gets the card's width, so its text lines up under the card.
        val nameLp = (holder.vb.widgetName.layoutParams).apply {
            width = cardSize.width
        }
        holder.vb.widgetName.layoutParams = nameLp
        // The corner radius scales with cellW and is then clamped to the card.
        applyCardCorner(holder.vb.cardView, PreviewAspect.cardCornerRadius(cellW), cardSize)

        val gm = grid?.layoutManager as? GridLayoutManager
        val pos = holder.bindingAdapterPosition
        // The span lookup's size and index are used when the layout manager and position are
        // known; otherwise the item's base span and index 0 are used.
        val spanStyle = when {
            gm != null && pos != RecyclerView.NO_POSITION ->
                gm.spanSizeLookup.getSpanSize(pos)
            else -> item.span
        }
        val spanIndex = when {
            gm != null && pos != RecyclerView.NO_POSITION ->
                gm.spanSizeLookup.getSpanIndex(pos, gm.spanCount)
            else -> 0
        }
        // With base span 1 and a lookup span of 2, the card shares a wider row and is aligned to
        // the start. With matching spans and a base of 2 or more, it is centred. Otherwise an even
        // span index aligns it to the start and an odd one to the end.
        val sharedRow = spanStyle > item.span
        val fullSpan = !sharedRow && item.span >= 2
        alignCard(
            holder.vb.cardView,
            fullSpan = fullSpan,
            alignStart = when {
                sharedRow -> true
                else -> spanIndex % 2 == 0
            }
        )
    }

    /**
     * Sizing runs before the viewer is set up, so the snapshot is posted after the new layout
     * params are set.
     */
    fun bind(
        holder: DiscoverPreviewHolder,
        item: DiscoverPreviewItem,
        widgetContext: Context,
        liveAllowed: Boolean,
        onPick: (DiscoverItem) -> Unit,
    ) {
        val w = item.widgetEnumInterface
        val info = AppWidgetCenter.get().getWidgetInfo(w.widgetClass)
        holder.vb.widgetName.text = info.widgetName
        holder.vb.newMark.visibility = if (info.isNew) View.VISIBLE else View.GONE
        // A badge shows when the device SDK is below the widget's minSdk.
        holder.vb.miniSdkUnsupport.visibility =
            if (Build.VERSION.SDK_INT < info.minSdk) View.VISIBLE else View.GONE

        applyCardSize(holder, item, info.previewWidth, info.previewHeight)

        holder.vb.widgetViewer.apply {
            this.liveAllowed = liveAllowed
            this.widgetContext = widgetContext
            widget = w
            // Removing first leaves at most one pending snapshot run when a recycled viewer is
            // rebound.
            removeCallbacks(snapshotRunnable)
            post(snapshotRunnable)
        }
        holder.vb.clickLayout.setOnClickListener {
            onPick(w)
        }
    }
}
