/*
 * Lets the user set an express order number for the widget. A button opens a text dialog prefilled
 * with the stored number, and confirming sends it as a style change under STYLE_KEY. onStyleChange
 * shows the stored value, and the companion functions read or write that same key directly on a
 * JsonStore.
 */
package com.jalnezo.widget.tool.feature

import android.text.TextUtils

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.tool.databinding.AppwidgetToolViewFeatureExpressNumBinding

import unnamed.JsonStore
import unnamed.DialogInputHelper
import unnamed.EditTextUtil

class ExpressNumFeature : AbsVBFeature<AppwidgetToolViewFeatureExpressNumBinding>() {

    override fun onInit(style: JsonStore) {
        vb.inputBtn.setOnClickListener { showEditDialog() }
    }

    override fun onStyleChange(style: JsonStore) {
        vb.expressNumTv.text = getExpressNum(style)
    }

    private fun showEditDialog() {
        val dialog = CommAlertDialog(context, true)
            .setCancelable(true)
            .showEditText(true)
            .setTitle(R.string.express_order)
            .setFirstBtn(R.string.cancel) { clickedDialog, _ ->
                clickedDialog.dismiss()
            }
            .setSecondlyBtn(R.string.done) { clickedDialog, _ ->
                val editText = DialogInputHelper.getInputText(clickedDialog)
                // Empty input is ignored and the dialog stays open, so this dialog cannot clear
                // the stored number.
                if (!TextUtils.isEmpty(editText)) {
                    clickedDialog.dismiss()
                    notifyStyle(STYLE_KEY, editText)
                }
            }
            .show()
        // The prefill reads the current style through getStyle(), so reopening the dialog shows
        // the last saved number.
        dialog.editText.setText(getExpressNum(getStyle()))
        EditTextUtil.showKeyboard(dialog.editText)
    }

    companion object {
        const val DEF_VAL = ""
        const val STYLE_KEY = "express_num"

        fun getExpressNum(style: JsonStore): String {
            // Returns DEF_VAL when the key is absent.
            return style.getTyped(DEF_VAL, String::class.java, STYLE_KEY)
        }

        fun apply(style: JsonStore, expressNum: String) {
            // Writes straight into the store without calling notifyStyle.
            style.put(STYLE_KEY, expressNum)
        }
    }

}
