/*
 * Shows a single stored character under STYLE_KEY and lets the user replace it through an edit
 * dialog. Tapping the text opens the dialog prefilled with the stored value. Done stores the input
 * with notifyStyle only when it is exactly one character long; otherwise it shows a toast and the
 * dialog stays open.
 */
package com.jalnezo.widget.interesting.feature

import android.text.InputFilter
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureZitie1NumBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.EditTextUtil
import unnamed.JsonStore
import unnamed.DialogInputHelper

class ZiTie1NumFeature : AbsVBFeature<AppwidgetInterestingViewFeatureZitie1NumBinding>(),
    View.OnClickListener {

    companion object {
        const val STYLE_KEY = "zitie_1_text"

        @JvmStatic
        fun get(style: JsonStore, default: String): String {
            // The non-null assertion throws if getTyped yields null.
            return style.getTyped(default, String::class.java, STYLE_KEY)!!
        }
    }

    override fun onInit(style: JsonStore) {
        vb.textContent.setOnClickListener(this)
        vb.textContent.text = get(style, "")
    }

    override fun onStyleChange(style: JsonStore) {
        vb.textContent.text = get(style, "")
    }

    override fun onClick(v: View?) {
        showEditDialog()
    }

    private fun showEditDialog() {
        val dialog = CommAlertDialog(context, true)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setTitle(R.string.edit_text)
        dialog.showEditText(true)
        dialog.editText.setHint(R.string.custom_text)
        dialog.editText.setText(get(style, ""))
        dialog.setFirstBtn(R.string.cancel) { d, _ -> d.dismiss() }
        dialog.setSecondlyBtn(R.string.done) { d, _ ->
            val str = DialogInputHelper.getInputText(d)
            // Empty input also fails this check, so the stored text cannot be cleared from this
            // dialog.
            if (str.length == 1) {
                // The dialog closes before the new value is sent, so the dialog is already gone
                // when notifyStyle applies it.
                dialog.dismiss()
                notifyStyle(STYLE_KEY, str)
            } else {
                ToastUtils.show("只能输入长度为1的文本")
            }
        }
        dialog.show()

        // Caps further typing at one character; text already in the field is not re-filtered.
        dialog.editText.filters = arrayOf(InputFilter.LengthFilter(1))
        EditTextUtil.showKeyboard(dialog.editText)
    }
}
