/*
 * Edits two four-character texts that are stored together as one style value under STYLE_KEY, in
 * the form "first,second". Preset TextViews in flowLayout and the two edit dialogs all write
 * through set, which patches the style directly. They then call notifyStyle() with no arguments.
 * onStyleChange splits the value back into textContent and textBgContent.
 */
package com.jalnezo.widget.interesting.feature

import android.text.InputFilter
import android.view.View
import android.widget.TextView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureZitie4DoubleBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.EditTextUtil
import unnamed.JsonStore
import unnamed.DialogInputHelper

class ZiTie4NumDoubleFeature : AbsVBFeature<AppwidgetInterestingViewFeatureZitie4DoubleBinding>(), View.OnClickListener {

	companion object {
		const val STYLE_KEY = "zitie_4_double_text"

		@JvmStatic
		fun get(style: JsonStore, default: List<String>): List<String> {
			// For example, the default ["", ""] joins to ",", which splits back into ["", ""].
			return style.getTyped(default.joinToString(separator = ","), String::class.java, STYLE_KEY)!!.split(",")
		}

		@JvmStatic
		fun set(style: JsonStore, text: String?, bgText: String?) {
			// With no stored value it starts from ",", which gives two empty slots. A null
			// argument keeps its slot: stored "ABCD,EFGH" with set(s, "WXYZ", null) becomes
			// "WXYZ,EFGH".
			val arr = (style.getTyped<String?>(null, String::class.java, STYLE_KEY) ?: ",").split(",").toMutableList()
			if(text != null) arr[0] = text
			if(bgText != null) arr[1] = bgText
			style.put(STYLE_KEY, arr.joinToString(separator = ","))
		}
	}

	override fun onInit(style: JsonStore) {
		for (i in vb.flowLayout.childCount - 1 downTo 0) {
			val child = vb.flowLayout.getChildAt(i)
			if (child is TextView) {
				child.setOnClickListener {
					// Each preset's text must hold both parts, separated by a comma.
					val arr = child.text.toString().split(",")
					set(style, arr[0], arr[1])
					notifyStyle()
				}
			}
		}

		// Renders the stored pair before the edit dialogs are wired, so they open prefilled with
		// the current texts.
		onStyleChange(style)
		vb.textContent.setOnClickListener { showEditDialog(vb.textContent.text.toString(), true) }
		vb.textBgContent.setOnClickListener { showEditDialog(vb.textBgContent.text.toString(), false) }
	}

	override fun onStyleChange(style: JsonStore) {
		val arr = get(style, arrayListOf("", ""))
		vb.textContent.text = arr[0]
		vb.textBgContent.text = arr[1]
	}

	override fun onClick(v: View?) {

	}

	private fun showEditDialog(text: String, isFirst: Boolean) {
		val dialog = CommAlertDialog(context, true)
		dialog.setCancelable(true)
		dialog.setCanceledOnTouchOutside(true)
		dialog.setTitle(R.string.edit_text)
		dialog.showEditText(true)
		dialog.editText.setHint(R.string.custom_text)
		dialog.editText.setText(text)
		dialog.setFirstBtn(R.string.cancel) { d, _ -> d.dismiss() }
		dialog.setSecondlyBtn(R.string.done) { d, _ ->
			val str = DialogInputHelper.getInputText(d)
			// Exactly four characters are accepted. Any other length, including empty, gets a
			// toast and the dialog stays open.
			if (str.length == 4) {
				dialog.dismiss()
				set(style, if(isFirst) str else null, if(isFirst) null else str)
				notifyStyle()
			} else {
				ToastUtils.show("只能输入长度为4的文本")
			}
		}
		dialog.show()

		dialog.editText.filters = arrayOf(InputFilter.LengthFilter(4))
		EditTextUtil.showKeyboard(dialog.editText)
	}
}
