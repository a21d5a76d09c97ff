/*
 * Shows a four-character text stored under STYLE_KEY and offers two ways to change it. Tapping a
 * preset TextView in flowLayout stores that preset's text as it is. Tapping textContent opens an
 * edit dialog that accepts exactly four characters. Both paths write through
 * notifyStyle(STYLE_KEY, value), and textContent is filled only by onStyleChange.
 */
package com.jalnezo.widget.interesting.feature

import android.text.InputFilter
import android.view.View
import android.widget.TextView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureZitie4NumBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.EditTextUtil
import unnamed.JsonStore
import unnamed.ButtonClickAction
import unnamed.DialogInputHelper

class ZiTie4NumFeature : AbsVBFeature<AppwidgetInterestingViewFeatureZitie4NumBinding>(), View.OnClickListener {

	companion object {
		const val STYLE_KEY = "zitie_4_text"

		@JvmStatic
		fun get(style: JsonStore, default: String): String {
			return style.getTyped(default, String::class.java, STYLE_KEY)!!
		}
	}

	override fun onInit(style: JsonStore) {
		for (i in vb.flowLayout.childCount - 1 downTo 0) {
			val child = vb.flowLayout.getChildAt(i)
			if (child is TextView) {
				child.setOnClickListener {
					notifyStyle(STYLE_KEY, child.text.toString())
				}
			}
		}

		vb.textContent.setOnClickListener(this)
	}

	override fun onStyleChange(style: JsonStore) {
		vb.textContent.text = get(style, "")
	}

	override fun onClick(v: View?) {
		// When isAllowed returns false, no dialog opens and the shown text is just read again from
		// the style.
		val hasPerm = ButtonClickAction.isAllowed(context)
		if (!hasPerm) {
			onStyleChange(style)
		} else {
			showEditDialog()
		}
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
			// Shorter input, including empty input, gets a toast and the dialog stays open, so
			// nothing is stored.
			if (str.length == 4) {
				dialog.dismiss()
				notifyStyle(STYLE_KEY, str)
			} else {
				ToastUtils.show("只能输入长度为4的文本")
			}
		}
		dialog.show()

		// Caps further typing at four characters; text already in the field is not re-filtered.
		dialog.editText.filters = arrayOf(InputFilter.LengthFilter(4))
		EditTextUtil.showKeyboard(dialog.editText)
	}
}
