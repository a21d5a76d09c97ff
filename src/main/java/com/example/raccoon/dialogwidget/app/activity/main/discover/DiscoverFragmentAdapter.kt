/*
 * Flattens groups into one RecyclerView list, with each group item followed by its data items, and
 * maps between group indexes and flat positions. Titles and previews use two view types. Previews
 * are bound through DiscoverPreviewBinder and render live only while the idle upgrader is not
 * paused. The layout manager's span lookup and the item decoration both read the same flat list
 * when they are called, so they follow later data changes. A tap on a preview reaches the
 * listener's onPickWidget.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverItemTitleBinding
import com.jalnezo.comm.widget.global.app.bean.IssuedWidget2Bean
import unnamed.DiscoverItem

/**
 * 发现页列表：每个分组一行标题，后面是该组排好的小部件预览卡片。
 */
class DiscoverFragmentAdapter(private val widgetContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface AdapterListener {
        fun onPickWidget(widgetEnumInterface: DiscoverItem)

        fun onPicIssuedWidget(widgetBean: IssuedWidget2Bean)
    }

    class TitleHolder(val vb: FragmentMainDiscoverItemTitleBinding) : RecyclerView.ViewHolder(vb.root)

    private var listener: AdapterListener? = null
    private var groups: List<DiscoverGroupItem> = emptyList()

    /**
     * 展开后的列表：分组项（标题）和预览项依次排列。
     */
    private val items = ArrayList<DiscoverListItem>()
    private val idleUpgrader = DiscoverPreviewIdleUpgrader()

    fun setAdapterListener(listener: AdapterListener) {
        this.listener = listener
    }

    fun getData(): List<DiscoverGroupItem> = groups

    /**
     * Rebuilds the whole flat list and rebinds every row. For example, groups A with two items and
     * B with one give [A, a1, a2, B, b1].
     */
    fun initData(list: List<DiscoverGroupItem>) {
        groups = list
        items.clear()
        for (group in list) {
            items.add(group)
            items.addAll(group.data)
        }
        notifyDataSetChanged()
    }

    /**
     * No diffing is done: this is the same full rebuild as initData.
     */
    fun updateGroups(list: List<DiscoverGroupItem>) {
        initData(list)
    }

    /**
     * 分组标题所在的位置；超出分组数时为列表末尾。
     */
    fun getGroupRealPosition(groupIndex: Int): Int {
        // With [A, a1, a2, B, b1], group 1 gives 3, and an index past the groups gives the last
        // position, 4. An empty list gives 0.
        val group = groups.getOrNull(groupIndex) ?: return (items.size - 1).coerceAtLeast(0)
        return items.indexOf(group)
    }

    /**
     * position 所在分组的序号。
     */
    fun getGroupPositionForPosition(position: Int): Int {
        // Counts groups up to and including position. In [A, a1, a2, B, b1], position 2 counts one
        // group and gives 0, while position 3 counts two and gives 1. An empty list gives the
        // empty range 0..-1, and -1 is raised to 0.
        var groupIndex = -1
        for (i in 0..position.coerceAtMost(items.size - 1)) {
            if (items[i] is DiscoverGroupItem) groupIndex++
        }
        return groupIndex.coerceAtLeast(0)
    }

    fun createLayoutManager(recyclerView: RecyclerView): GridLayoutManager {
        idleUpgrader.attach(recyclerView)
        return DiscoverPreviewOffsets.createLayoutManager(
            recyclerView.context,
            DiscoverPreviewOffsets.listWidthPx(recyclerView)
        ) { position, spanCount ->
            DiscoverPreviewOffsets.spanSize(position, spanCount) { items.getOrNull(it) }
        }
    }

    fun createItemDecoration(): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // For a view being removed the adapter position is NO_POSITION, which getOrNull turns
            // into null. Title items also become null through the safe cast.
            val item = items.getOrNull(parent.getChildAdapterPosition(view))
            DiscoverPreviewOffsets.apply(outRect, view, parent, item as? DiscoverPreviewItem)
        }
    }

    fun resumeLivePreviews() {
        idleUpgrader.resume()
    }

    fun pauseLivePreviews() {
        idleUpgrader.pause()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The type depends only on whether the flat item is a group, and onCreateViewHolder builds the
     * matching holder.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is DiscoverGroupItem) TYPE_TITLE else TYPE_PREVIEW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_TITLE) {
            return TitleHolder(FragmentMainDiscoverItemTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)!!)
        }
        return DiscoverPreviewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType, which always pairs a group with a TitleHolder. The
        // fourth binder argument asks for live rendering only while the upgrader is not paused.
        when (val item = items[position]) {
            is DiscoverGroupItem -> (holder as TitleHolder).vb.title.text = item.widgetGroupEnum.title
            is DiscoverPreviewItem -> DiscoverPreviewBinder.bind(
                holder as DiscoverPreviewHolder,
                item,
                widgetContext,
                !idleUpgrader.isPaused()
            ) { onItemClicked(this, it) }
        }
    }

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_PREVIEW = 1

        @JvmStatic
        fun onItemClicked(adapter: DiscoverFragmentAdapter, item: DiscoverItem): Any {
            adapter.listener?.onPickWidget(item)
            return Unit
        }
    }
}
