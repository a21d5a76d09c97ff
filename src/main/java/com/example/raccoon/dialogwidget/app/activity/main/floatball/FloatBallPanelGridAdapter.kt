/*
 * Backs an editable grid of panel cells, each holding a scheme string and a display name. An empty
 * scheme draws a grey add placeholder, a scheme without "://" is loaded as an image through Glide,
 * and any other scheme shows a launch-type icon on a tinted bubble. setData supplies the cells and
 * a square cell size, moveItem swaps entries during reordering, and currentCells returns a
 * snapshot for saving. Clicks report the holder's live position to onCellClick or
 * onDeleteCellClick rather than a stored item.
 */
package com.example.raccoon.dialogwidget.app.activity.main.floatball

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.example.raccoon.dialogwidget.databinding.ItemFloatBallPanelCellBinding
import com.jalnezo.comm.widget.global.dialogactivity.CommLaunchTypeDialogFragment
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import unnamed.ImageUrl
import java.util.Collections

class FloatBallPanelGridAdapter(private val context: Context) : RecyclerView.Adapter<FloatBallPanelGridAdapter.VH>() {

    data class CellData(
        val scheme: String,
        val name: String,
    )

    private val items = mutableListOf<CellData>()
    /**
     * Read only inside bind, so a change takes effect once the rows are rebound.
     */
    var editMode: Boolean = false
    /**
     * Zero or negative leaves the cell at the size its layout declares.
     */
    var cellSizePx: Int = 0

    var onCellClick: ((Int) -> Unit)? = null
    var onDeleteCellClick: ((Int) -> Unit)? = null

    fun setData(cells: List<CellData>, cellSizePx: Int) {
        this.cellSizePx = cellSizePx
        items.clear()
        items.addAll(cells)
        notifyDataSetChanged()
    }

    /**
     * Returns a copy, so later edits to the adapter do not change a list already handed out.
     */
    fun currentCells(): List<CellData> = items.toList()

    fun moveItem(from: Int, to: Int) {
        if (from == to) return
        // Swaps the two entries, so moving from 1 to 2 in [A, B, C] gives [A, C, B].
        Collections.swap(items, from, to)
        notifyItemMoved(from, to)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val vb = ItemFloatBallPanelCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(vb)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position], position)
        holder.itemView.setOnClickListener {
            // The position is read at click time because the one passed to onBindViewHolder goes
            // stale after moveItem. NO_POSITION, seen while a change is pending, is ignored.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) onCellClick?.invoke(pos)
        }
    }

    inner class VH(private val vb: ItemFloatBallPanelCellBinding) : RecyclerView.ViewHolder(vb.root) {

        private fun renderIcon(iconIv: ImageView, scheme: String) {
            // Cancels any earlier Glide load on this recycled view so a late image from another
            // cell cannot land here.
            Glide.with(context).clear(iconIv)
            if (scheme.isEmpty()) {
                iconIv.setImageResource(R.drawable.round_add_24)
                iconIv.background = null
                iconIv.setColorFilter(Color.GRAY)
                iconIv.setPadding(0, 0, 0, 0)
                return
            }
            // Text without "://" is treated as an image source; tint, background and padding left
            // by the other branches are reset first.
            if (!scheme.contains("://")) {
                iconIv.setImageDrawable(null)
                iconIv.background = null
                iconIv.clearColorFilter()
                iconIv.setPadding(0, 0, 0, 0)
                Glide.with(context).load(ImageUrl(scheme)).into(iconIv)
                return
            }

            // The resolved launch type picks both the icon and the bubble colour; the icon is
            // drawn white and inset by the padding dimension.
            val type = LaunchUtils.resolveLaunchType(scheme)
            iconIv.setImageResource(CommLaunchTypeDialogFragment.getIconRes(type))
            iconIv.setBackgroundResource(R.drawable.drawable_bubble_bg_radius_08dp_white)
            iconIv.backgroundTintList = ColorStateList.valueOf(
                context.getColor(CommLaunchTypeDialogFragment.getColorRes(type))
            )
            iconIv.setColorFilter(Color.WHITE)
            val pad = context.resources.getDimensionPixelSize(R.dimen.float_ball_launch_icon_padding)
            iconIv.setPadding(pad, pad, pad, pad)
        }

        fun bind(item: CellData, position: Int) {
            val rootLp = vb.panelCellRoot
            // Replaces the root's params with FrameLayout params, making the cell exactly
            // cellSizePx square.
            if (cellSizePx > 0) {
                rootLp.layoutParams = FrameLayout.LayoutParams(cellSizePx, cellSizePx)
            }

            if (item.scheme.isEmpty()) {
                vb.panelCellName.visibility = View.GONE
            } else {
                vb.panelCellName.visibility = View.VISIBLE
                vb.panelCellName.text = LaunchUtils.resolveActionName(context, item.scheme, item.name)
            }
            renderIcon(vb.panelCellIcon, item.scheme)
            // Only filled cells in edit mode show delete, so the add placeholder can never be
            // removed.
            vb.panelCellDelete.visibility = if (editMode && item.scheme.isNotEmpty()) View.VISIBLE else View.GONE
            vb.panelCellDelete.setOnClickListener {
                // Uses the live position, as in the row click, so deletions after reordering hit
                // the right cell.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) onDeleteCellClick?.invoke(pos)
            }
        }
    }
}
