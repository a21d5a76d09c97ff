/*
 * Provides the editor panel and style accessors for the widget's right text, kept in the style
 * under right_text_content. When rendering, the widget reads the text through getTextContent.
 * Tapping the panel opens a dialog pre-filled with the current value. Saving sends any non-empty
 * input to notifyStyle, and onStyleChange refreshes the label.
 */
package com.jalnezo.widget.interesting.prsitelogo.feature

import android.text.TextUtils
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingPrSiteLogoViewFeatureRightTextContentBinding
import unnamed.JsonStore
import unnamed.DialogInputHelper
import unnamed.AppContextHolder

class RightTextContentFeature : AbsVBFeature<AppwidgetInterestingPrSiteLogoViewFeatureRightTextContentBinding>() {

    companion object {
        /**
         * Resolved from the app name suffix resource the first time the companion is touched, so
         * AppContextHolder needs a context before then; it is the default passed to getTyped.
         */
        private val DEF_VAL: String = AppContextHolder.getContext().getString(R.string.app_name_suffix)
        const val STYLE_KEY = "right_text_content"

        fun apply(style: JsonStore, text: String) {
            style.put(STYLE_KEY, text)
        }

        fun getTextContent(style: JsonStore): String {
            return style.getTyped(DEF_VAL, String::class.java, STYLE_KEY) as String
        }
    }

    override fun onInit(style: JsonStore) {
        vb.textContentLayout.setOnClickListener { view -> onTextClick(view) }
    }

    override fun onStyleChange(style: JsonStore) {
        vb.txtTv.text = getTextContent(style)
    }

    private fun onTextClick(view: View) {
        showEditDialog()
    }

    private fun showEditDialog() {
        val dialog = CommAlertDialog(context, true)
            .setTitle("设置文本")
            .showEditText(true)
            .setEditTextHint("小组件")
            .setFirstBtn(R.string.cancel) { dialog, view -> dialog.dismiss() }
            .setSecondlyBtn(R.string.save) { dialog, view -> onSaveClick(dialog, view) }
        val edt = dialog.editText
        // Pre-filling uses the same read as the renderer, so the dialog shows what the widget
        // currently displays.
        edt.setText(getTextContent(style))
        dialog.show()
    }

    private fun onSaveClick(dialog: CommAlertDialog, view: View) {
        val text = DialogInputHelper.getInputText(dialog)
        // With empty input the method returns before dismissing, so the dialog stays open and
        // nothing is written to the style.
        if (TextUtils.isEmpty(text)) return
        dialog.dismiss()
        notifyStyle(STYLE_KEY, text)
    }


}
