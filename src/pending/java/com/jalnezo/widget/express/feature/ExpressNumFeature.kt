/*
 * Stores an express order number in the widget style under one key and shows it in a text view.
 * onInit wires the input button to an edit dialog. Confirming a non-empty entry dismisses the
 * dialog and hands the value to notifyStyle. onStyleChange copies the stored value into the label.
 * The companion functions read and write that same key, so other code can set or read the number
 * without the view.
 */
package com.jalnezo.widget.express.feature

import android.text.TextUtils
import android.view.View

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.express.databinding.AppwidgetExpressViewFeatureExpressNumBinding

import unnamed.JsonStore
import unnamed.EditTextUtil

class ExpressNumFeature: AbsVBFeature<AppwidgetExpressViewFeatureExpressNumBinding>(){
    companion object{
        const val STYLE_KEY = "express_num"
        const val DEF_VAL = ""
        /**
         * Writes the value as given under STYLE_KEY, with no empty check, unlike the dialog.
         */
        fun apply(style: JsonStore, expressNum: String?) {
            style.put(STYLE_KEY, expressNum)
        }

        fun getExpressNum(style: JsonStore): String {
            // DEF_VAL is the fallback when the key holds no string.
            return style.getTyped(DEF_VAL, String::class.java, STYLE_KEY)!!
        }
    }

    override fun onInit(style: JsonStore) {
        vb.inputBtn.setOnClickListener {
            showEditDialog()
        }
    }

    override fun onStyleChange(style: JsonStore) {
        // The label changes only here, always showing what the current style holds.
        vb.expressNumTv.text = getExpressNum(style)
    }

    private fun showEditDialog() {
        val dlg = CommAlertDialog(context, true)
            .setCancelable(true)
            .showEditText(true)
            .setTitle(R.string.express_order)
            .setFirstBtn(R.string.cancel) { dialog: CommAlertDialog, v: View? ->
                dialog.dismiss()
            }
            .setSecondlyBtn(R.string.done) { dialog: CommAlertDialog, v: View? ->
                val expressNum = dialog.editText.text.toString()
                // Blank input leaves the dialog open and stores nothing, so the saved number can
                // be replaced but never cleared here.
                if (!TextUtils.isEmpty(expressNum)) {
                    dialog.dismiss()
                    notifyStyle(STYLE_KEY, expressNum)
                }
            }.show()
        // Prefilled with the stored number so the user edits the current value rather than
        // retyping it.
        dlg.editText.setText(getExpressNum(style))
        // Opens the keyboard on the already-filled field so typing can start at once.
        EditTextUtil.showKeyboard(dlg.editText)
    }
}
