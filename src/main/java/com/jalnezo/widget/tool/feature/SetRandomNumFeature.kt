/*
 * Edits a random-number range. Two buttons open the same numeric dialog, one for the minimum and
 * one for the maximum. Confirming sends the parsed integer as a style change under the matching
 * key. onStyleChange shows both stored bounds, which default to 0 for the minimum and 20 for the
 * maximum when absent. The companion getters are marked @JvmStatic, and apply writes both bounds
 * at once.
 */
package com.jalnezo.widget.tool.feature

import android.text.InputType
import android.text.TextUtils

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.tool.databinding.AppwidgetToolRandomViewFeatureSetRandomBinding

import unnamed.DialogActionHandler
import unnamed.JsonStore
import unnamed.Logger
import unnamed.EditTextUtil

class SetRandomNumFeature :
    AbsVBFeature<AppwidgetToolRandomViewFeatureSetRandomBinding>() {

    override fun onInit(style: JsonStore) {
        // Both listeners capture the style passed to onInit, and the dialog prefill reads from
        // that object.
        vb.minBtn.setOnClickListener { showDialog(style, true) }
        vb.maxBtn.setOnClickListener { showDialog(style, false) }
    }

    override fun onStyleChange(style: JsonStore) {
        vb.textMin.text = getMin(style).toString()
        vb.textMax.text = getMax(style).toString()
    }

    private fun showDialog(style: JsonStore, isMin: Boolean) {
        val dialog = CommAlertDialog(context, true)
        dialog.setTitle(if (isMin) R.string.random_min_value else R.string.random_max_value)
        dialog.showEditText(true)
        dialog.setCancelable(true)
        // The numeric input type only limits what can be typed; parsing below still runs inside
        // the try block.
        dialog.editText.inputType = InputType.TYPE_CLASS_NUMBER
        dialog.editText.setText(if (isMin) getMin(style).toString() else getMax(style).toString())
        dialog.setFirstBtn(R.string.cancel) { clickedDialog, _ ->
            clickedDialog.dismiss()
        }
        dialog.setSecondlyBtn(R.string.done) { clickedDialog, _ ->
            try {
                val inputStr = dialog.editText.text.toString()
                // Empty input stores 0 rather than leaving the value unchanged. For example,
                // clearing the max field and pressing done sets the max to 0.
                var value = 0
                if (!TextUtils.isEmpty(inputStr)) {
                    // Text that does not fit in an Int, such as "99999999999", throws here. The
                    // catch logs it, and because dismiss comes after notifyStyle, the dialog stays
                    // open and nothing is stored.
                    value = inputStr.toInt()
                }
                notifyStyle(if (isMin) STYLE_KEY_MIN else STYLE_KEY_MAX, value)
                clickedDialog.dismiss()
            } catch (e: Exception) {
                Logger.error("SetRandomNumFeature", "error", e)
            }
        }
        dialog.show()
        EditTextUtil.showKeyboard(dialog.editText)
    }


    companion object {
        private const val STYLE_KEY_MIN = "random_min"
        private const val STYLE_KEY_MAX = "random_max"

        @JvmStatic
        fun getMin(style: JsonStore): Int {
            // Reads through DialogActionHandler with 0 as the default and narrows the returned
            // Number to Int.
            return (DialogActionHandler.createInstance(0, style, STYLE_KEY_MIN, Int::class.java) as Number).toInt()
        }

        @JvmStatic
        fun getMax(style: JsonStore): Int {
            return (DialogActionHandler.createInstance(20, style, STYLE_KEY_MAX, Int::class.java) as Number).toInt()
        }

        fun apply(style: JsonStore, begin: Int, end: Int) {
            style.put(STYLE_KEY_MIN, begin)
            style.put(STYLE_KEY_MAX, end)
        }
    }

}
