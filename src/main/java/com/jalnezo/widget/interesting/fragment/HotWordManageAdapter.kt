/*
 * Backs a RecyclerView list of IdiomWord rows kept in a private mutable list. Its methods replace,
 * append, read or overwrite ranges, and remove an entry or change its status by word, each
 * followed by the matching notify call. Each row shows the word with its decrypted pinyin,
 * explanation and word-sex label, tints the label by its value, shows a marker for entries of type
 * "modified" and picks an icon from isShow. Clicks are only forwarded to the listener; the list
 * changes only when the owner calls back into the adapter.
 */
package com.jalnezo.widget.interesting.fragment

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingFragmentHotWordManageItemLayoutBinding

import unnamed.IdiomWord

class HotWordManageAdapter : RecyclerView.Adapter<HotWordManageAdapter.ViewHolder>() {


    /**
     * This list is the only source for getItemCount and binding, so every change goes through the
     * methods below to keep the notifications in step.
     */
    private val items = mutableListOf<IdiomWord>()


    /**
     * The elements are copied into items, so later changes to the caller's list itself do not
     * reach the adapter; every row is then redrawn.
     */
    fun submitList(list: List<IdiomWord>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * For example, with 10 items, adding 5 notifies an insertion of 5 at position 10; an empty
     * list notifies a count of 0.
     */
    fun addItems(list: List<IdiomWord>) {
        val startPosition = items.size
        items.addAll(list)
        notifyItemRangeInserted(startPosition, list.size)
    }

    /**
     * 获取指定位置范围内的数据
     *
     * @param startPosition 开始位置（包含）
     * @param endPosition 结束位置（包含）
     * @return 指定范围内的数据列表
     */
    fun getVisibleItems(startPosition: Int, endPosition: Int): List<IdiomWord> {
        // Both ends are inclusive: with 10 items, (2, 4) returns positions 2 to 4, while (8, 10)
        // returns nothing because 10 is out of range. The result is a view backed by items, not a
        // copy.
        if (startPosition < 0 || endPosition >= items.size || startPosition > endPosition) {
            return emptyList()
        }
        return items.subList(startPosition, endPosition + 1)
    }

    /**
     * 更新指定位置范围内的数据
     *
     * @param startPosition 开始位置
     * @param visibleData 新的可见数据列表
     */
    fun updateVisibleItems(startPosition: Int, visibleData: List<IdiomWord>) {
        if (startPosition < 0 || startPosition >= items.size || visibleData.isEmpty()) {
            return
        }

        // The end is clamped to the last index: with 10 items, start 8 and 5 new entries give
        // min(12, 9) = 9, so only 2 entries are replaced and 2 rows are notified.
        val endPosition = minOf(startPosition + visibleData.size - 1, items.size - 1)
        // 替换当前可见区域的数据
        for (i in visibleData.indices) {
            val currentPosition = startPosition + i
            // Entries past the clamped end are dropped, so this method never grows the list.
            if (currentPosition <= endPosition) {
                items[currentPosition] = visibleData[i]
            }
        }
        // 通知变化
        notifyItemRangeChanged(startPosition, endPosition - startPosition + 1)
    }

    /**
     * Only the first entry with a matching word is removed; false means none was found.
     */
    fun removeItem(word: String): Boolean {
        val position = items.indexOfFirst { it.word == word }
        if (position != -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
            return true
        }
        return false
    }

    fun updateItemStatus(word: String, newStatus: Int): Boolean {
        val position = items.indexOfFirst { it.word == word }
        if (position != -1) {
            // This changes the shared IdiomWord object in place, so the caller's reference to it
            // sees the new status as well.
            items[position].isShow = newStatus
            notifyItemChanged(position)
            return true
        }
        return false
    }


    /**
     * Until a listener is set, status and row clicks do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * 状态变化与条目点击回调接口
     */
    interface OnItemClickListener {
        fun onStatusChanged(word: String, newStatus: Int)
        fun onEntryDetail(word: String)
    }


    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setOnItemStatusChangeListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AppwidgetInterestingFragmentHotWordManageItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: AppwidgetInterestingFragmentHotWordManageItemLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IdiomWord) {
            binding.wordTv.text = item.word
            // 解密
            val pinyin = decryptText(item.pinyin)
            binding.pinyinTv.text = pinyin
            val explanation = decryptText(item.explanation)
            binding.explanationTv.text = explanation
            val wordSex = decryptText(item.wordsex)
            binding.wordsexTv.text = wordSex

            val context = binding.root.context
            // An empty or unknown label gets the same grey pair as the neutral label.
            val (backgroundColor, contentColor) = when (wordSex) {
                "贬义" -> {
                    // 贬义：浅红色背景，深红色文字
                    context.getColor(R.color.red_200) to context.getColor(R.color.red_800)
                }

                "褒义" -> {
                    // 褒义：浅绿色背景，深绿色文字
                    context.getColor(R.color.green_200) to context.getColor(R.color.green_800)
                }

                "中性" -> {
                    // 中性：浅灰色背景，深灰色文字
                    context.getColor(R.color.grey_200) to context.getColor(R.color.grey_800)
                }

                else -> {
                    // 默认：浅灰色背景，深灰色文字
                    context.getColor(R.color.grey_200) to context.getColor(R.color.grey_800)
                }
            }

            // The edit fragment stores type "modified" for both added and edited words, so those
            // rows show wordtypeTv.
            if ("modified" == item.type) {
                binding.wordtypeTv.visibility = View.VISIBLE
            } else {
                binding.wordtypeTv.visibility = View.GONE
            }
            binding.wordsexTv.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            binding.wordsexTv.setTextColor(contentColor)

            // isShow 0 shows the visibility icon; any other value shows the crossed-out icon.
            val statusIcon = if (item.isShow == 0) {
                R.drawable.vector_visibility_24px
            } else {
                R.drawable.vector_visibility_off_24px
            }
            binding.showImg.setImageResource(statusIcon)

            binding.showImg.setOnClickListener {
                // The click does not change item.isShow. It passes the toggled value (0 becomes 1,
                // anything else becomes 0) to the listener, and the row updates only through
                // updateItemStatus.
                onItemClickListener?.onStatusChanged(item.word, if (item.isShow == 0) 1 else 0)
            }

            binding.root.setOnClickListener {
                // Only the word is passed on; the listener must look the entry up itself.
                onItemClickListener?.onEntryDetail(item.word)
            }

        }

        /**
         * It follows the same rules as the fragment's decryptText: null, empty, failing or
         * null-result input all give "".
         */
        private fun decryptText(encryptedText: String?): String {
            if (encryptedText.isNullOrEmpty()) return ""

            return try {
                RaccoonComm.aesDecrypt(encryptedText, null) ?: ""
            } catch (e: Exception) {
                ""
            }
        }
    }
}
