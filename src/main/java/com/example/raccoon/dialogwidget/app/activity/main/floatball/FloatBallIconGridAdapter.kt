/*
 * Shows a grid of icon resource names, each turned into a drawable by
 * FloatBallIconHelper.resolveIconRes. The row whose name equals selectedResName gets the accent
 * tint and every other row gets grey. setData replaces the whole list, and assigning
 * selectedResName rebinds every row. A tap only passes that row's name to onIconClick, so the
 * caller decides whether to update selectedResName.
 */
package com.example.raccoon.dialogwidget.app.activity.main.floatball

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chenying.huawei.dialogwidget.R
import com.example.raccoon.dialogwidget.app.floatwindow.FloatBallIconHelper
import com.example.raccoon.dialogwidget.databinding.ItemFloatBallIconBinding

class FloatBallIconGridAdapter(private val context: Context) : RecyclerView.Adapter<FloatBallIconGridAdapter.VH>() {

    private val items = mutableListOf<String>()
    /**
     * Any assignment, even of the current value, triggers a full rebind, so both the old and new
     * highlighted rows repaint.
     */
    var selectedResName: String = ""
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var onIconClick: ((String) -> Unit)? = null

    fun setData(resNames: List<String>) {
        items.clear()
        items.addAll(resNames)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val vb = ItemFloatBallIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(vb)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val resName = items[position]
        holder.bind(resName)
        // The lambda captures this row's name at bind time; every data change calls
        // notifyDataSetChanged, so listeners are re-set with fresh names.
        holder.itemView.setOnClickListener { onIconClick?.invoke(resName) }
    }

    inner class VH(private val vb: ItemFloatBallIconBinding) : RecyclerView.ViewHolder(vb.root) {
        fun bind(resName: String) {
            vb.iconIv.setImageResource(FloatBallIconHelper.resolveIconRes(context, resName))
            // Matching is exact, case-sensitive string equality, so at most the rows carrying that
            // identical name are highlighted.
            val isSelected = resName == selectedResName
            vb.iconItemRoot.backgroundTintList = context.getColorStateList(if (isSelected) R.color.colorAccent else R.color.grey_200)
        }
    }
}
