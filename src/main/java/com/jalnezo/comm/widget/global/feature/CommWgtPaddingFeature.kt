/*
 * Edits four padding values, in the order left, top, right, bottom, stored under STYLE_KEY as one
 * comma-separated string. In the companion, set writes the string, get parses it back, and getDP
 * converts the parsed values from dp to pixels. onInit picks the title and loads the sliders from
 * the style before attaching a shared settled listener that calls updatePadding. updatePadding
 * either sends all four slider values as a new string or, when the VIP gate rejects, reloads the
 * stored values.
 */
package com.jalnezo.comm.widget.global.feature

import android.content.Context
import android.view.View
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureWgtPaddingBinding
import unnamed.ButtonClickAction
import unnamed.DimensionUtils
import unnamed.JsonStore

class CommWgtPaddingFeature(private var needVip: Boolean = true) : AbsVBFeature<CommViewFeatureWgtPaddingBinding>() {

    companion object {
        const val STYLE_KEY = "wgt_padding"
        val DEFAULT_VAL = intArrayOf(0, 0, 0, 0)
        /**
         * iVal needs at least four entries, and any beyond four are ignored; for example, [4, 8,
         * 4, 8] is stored as "4,8,4,8".
         */
        fun set(style: JsonStore, iVal: IntArray) {
            style.put(
                STYLE_KEY,
                "${iVal[0]},${iVal[1]},${iVal[2]},${iVal[3]}"
            )
        }

        fun get(style: JsonStore, defVal: IntArray = DEFAULT_VAL): IntArray {
            val str = style.getTyped(
                "${defVal[0]},${defVal[1]},${defVal[2]},${defVal[3]}",
                String::class.java, STYLE_KEY
            )

            val parts = str.split(",")
            // A missing or unparsable part falls back to defVal at the same index. For example,
            // "3,5,x" with the zero default gives [3, 5, 0, 0], and an empty string gives all
            // defaults.
            return IntArray(4) { i -> parts.getOrNull(i)?.trim()?.toIntOrNull() ?: defVal[i] }
        }

        fun getDP(
            content: Context,
            style: JsonStore,
            defVal: IntArray = DEFAULT_VAL
        ): IntArray {
            // get builds a new array, so converting it in place leaves DEFAULT_VAL and the
            // caller's defVal untouched.
            val arr = get(style, defVal)
            arr[0] = DimensionUtils.dpToPx(content, arr[0])
            arr[1] = DimensionUtils.dpToPx(content, arr[1])
            arr[2] = DimensionUtils.dpToPx(content, arr[2])
            arr[3] = DimensionUtils.dpToPx(content, arr[3])
            return arr
        }
    }


    override fun onInit(style: JsonStore) {
        if (needVip) {
            vb.featureTitleTv.visibility = View.GONE
            vb.featureTitleTvVip.visibility = View.VISIBLE
        } else {
            vb.featureTitleTv.visibility = View.VISIBLE
            vb.featureTitleTvVip.visibility = View.GONE
        }
        // The settled callbacks are cleared before onStyleChange, so the stored values are loaded
        // onto the sliders while no callback is attached.
        vb.leftSeekBar.setOnValueSettled(null)
        vb.topSeekBar.setOnValueSettled(null)
        vb.rightSeekBar.setOnValueSettled(null)
        vb.bottomSeekBar.setOnValueSettled(null)
        onStyleChange(style)

        val onSettled: (Float) -> Unit = { updatePadding() }
        vb.leftSeekBar.setOnValueSettled(onSettled)
        vb.topSeekBar.setOnValueSettled(onSettled)
        vb.rightSeekBar.setOnValueSettled(onSettled)
        vb.bottomSeekBar.setOnValueSettled(onSettled)
    }

    private fun updatePadding() {
        if (needVip && !ButtonClickAction.isAllowed(context)) {
            // 强行打回原本的位置（重新回显原状态）
            onStyleChange(style!!)
            return
        }
        // The order left, top, right, bottom must match the indexes that get and onStyleChange
        // read.
        notifyStyle(
            STYLE_KEY,
            // 读取当前滑块的值
            "${vb.leftSeekBar.getProgress()}," +
                    "${vb.topSeekBar.getProgress()}," +
                    "${vb.rightSeekBar.getProgress()}," +
                    "${vb.bottomSeekBar.getProgress()}"
        )

    }


    override fun onStyleChange(style: JsonStore) {
        val p = CommWgtPaddingFeature.get(style)
        vb.leftSeekBar.setProgress(p[0])
        vb.topSeekBar.setProgress(p[1])
        vb.rightSeekBar.setProgress(p[2])
        vb.bottomSeekBar.setProgress(p[3])
    }


}
