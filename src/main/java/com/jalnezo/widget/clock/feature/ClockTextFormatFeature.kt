/*
 * Shows the stored date-time format pattern and lets the user replace it in a dialog with an edit
 * text. The constructor default, DEF_VAL unless another is given, is passed when reading
 * STYLE_KEY, both to prefill the dialog and when onStyleChange fills formatTv. On save, empty
 * input only shows a toast. Any other input goes to notifyStyle under STYLE_KEY.
 */
package com.jalnezo.widget.clock.feature

import android.text.TextUtils
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.clock.databinding.AppwidgetClockViewFeatureTextFormatBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.JsonStore
import unnamed.DialogInputHelper

/**
 * 数字时钟样式控制
 */
class ClockTextFormatFeature(def: String = DEF_VAL) : AbsVBFeature<AppwidgetClockViewFeatureTextFormatBinding>() {
    companion object {
        const val DEF_VAL = "MM/dd HH:mm"
        const val STYLE_KEY = "text_clock_format"


        fun getFormat(style: JsonStore): String {
            // Always uses DEF_VAL rather than an instance default. Callers with a custom default
            // need the two-argument overload.
            return style.getTyped(DEF_VAL, String::class.java, STYLE_KEY)!!
        }
        fun apply(style: JsonStore,format:String) {
            // Writes the store directly and does not call notifyStyle.
            style.put(STYLE_KEY, format)
        }
        fun getFormat(style: JsonStore, def: String): String {
            return style.getTyped(def, String::class.java, STYLE_KEY)!!
        }
    }

    private val def = def
    override fun onInit(style: JsonStore) {
        vb.setFormatLayout.setOnClickListener {
            val dialog = CommAlertDialog(context, true)
                .setTitle(R.string.time_format)
                .showEditText(true)
                .setFirstBtnText(R.string.cancel)
                .setFirstBtnOnClickEvent { dialog, _ ->
                    dialog.dismiss()
                }
                .setSecondlyBtnText(R.string.save)
                .setSecondlyBtnOnClickEvent { dialog, _ ->
                    val format = DialogInputHelper.getInputText(dialog)
                    // TextUtils.isEmpty is true for both null and "", so neither is sent.
                    if (TextUtils.isEmpty(format)) {
                        ToastUtils.showResource(R.string.please_input_time_format_str)
                    } else {
                        notifyStyle(STYLE_KEY, format)
                    }
                    // Runs after both branches, so the dialog also closes after empty input.
                    dialog.dismiss()
                }
            // Prefills the dialog from the store given to onInit, with def passed as the default,
            // for example "MM/dd HH:mm".
            dialog.editText.setText(getFormat(style, def))
            dialog.show()
        }
    }

    override fun onStyleChange(style: JsonStore) {
        vb.formatTv.text = getFormat(style, def)
    }
}
