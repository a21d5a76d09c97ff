/*
 * Shows a checklist of power questions in a flow layout: twenty built-in cube entries, then
 * user-added ones kept as comma-joined text under STYLE_CUSTOM_KEY, with the checked row positions
 * kept under STYLE_KEY. onInit wires the add button to a dialog that computes base^exponent as the
 * user types, and onStyleChange rebuilds every row from the store. Toggling or deleting a row
 * writes state back through notifyStyle. Stored indices are row positions in the flow layout, so
 * the built-in entries must come first and in the same order that getCustom returns.
 */
package com.jalnezo.widget.interesting.feature

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1Binding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding
import com.dalsatec.core.utils.ToastUtils

import kotlin.math.pow

import unnamed.ButtonClickAction
import unnamed.JsonStore
import unnamed.DeviceUtils

class KaoGongTip3Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip1Binding>() {

    companion object {
        /**
         * Holds the positions of the checked rows as one comma-separated string, such as "0,3,21".
         */
        private const val STYLE_KEY = "lifang_num_questions"
        /**
         * Holds only the user-added entries, each in the form "base^exp=result", joined with
         * commas.
         */
        private const val STYLE_CUSTOM_KEY = "lifang_num_custom_questions"

        /**
         * Built-in entries as [question, answer] pairs; their count marks where custom rows begin
         * in the layout, so rows 0..19 can never be deleted.
         */
        private val equations: Array<Array<String>> = arrayOf(
            arrayOf("1^3", "1"),
            arrayOf("2^3", "8"),
            arrayOf("3^3", "27"),
            arrayOf("4^3", "64"),
            arrayOf("5^3", "125"),
            arrayOf("6^3", "216"),
            arrayOf("7^3", "343"),
            arrayOf("8^3", "512"),
            arrayOf("9^3", "729"),
            arrayOf("10^3", "1000"),
            arrayOf("11^3", "1331"),
            arrayOf("12^3", "1728"),
            arrayOf("13^3", "2197"),
            arrayOf("14^3", "2744"),
            arrayOf("15^3", "3375"),
            arrayOf("16^3", "4096"),
            arrayOf("17^3", "4913"),
            arrayOf("18^3", "5832"),
            arrayOf("19^3", "6859"),
            arrayOf("20^3", "8000"),
        )

        /**
         * Returns the built-ins followed by the parsed custom entries, so the first custom entry
         * sits at index equations.size (20); an empty stored string yields the built-ins alone.
         */
        fun getCustom(style: JsonStore): Array<Array<String>> {
            val str = style.getTyped("", String::class.java, STYLE_CUSTOM_KEY)
            if (str.isEmpty()){
                return equations
            }
            // "2^4=16.0,3^2=9.0" becomes [["2^4","16.0"],["3^2","9.0"]]: entries are split on
            // commas first, then each entry on "=".
            val arrayOf = str.split(",")
                .map { it.split("=").toTypedArray() }
                .toTypedArray()
            return equations + arrayOf
        }

        fun getPickIndex(style: JsonStore): String {
            return style.getTyped("", String::class.java, STYLE_KEY)
        }

    }

    /**
     * Rebuilds the custom list from the rows on screen rather than from the store, reading each
     * checkbox label, which onStyleChange sets to "question=answer" and so matches the stored
     * form.
     */
    private fun getCurQuestion(): MutableList<String> {
        val newQ = mutableListOf<String>()
        val start = equations.size
        for (i in start until vb.flowLayout.childCount) {
            val child = vb.flowLayout.getChildAt(i)
            if (child is LinearLayout) {
                // Relies on the item layout nesting a FrameLayout whose first child is the
                // CheckBox; any other structure throws a ClassCastException here.
                val el = child.getChildAt(0) as FrameLayout
                val cb = el.getChildAt(0) as CheckBox
                newQ.add(cb.text.toString())
            }
        }
        return newQ
    }

    /**
     * Returns the flow-layout positions of all checked rows as strings; these are the values later
     * matched against the stored pick list.
     */
    private fun getPickQuestionIndex(): MutableList<String> {
        val newQ = mutableListOf<String>()
        for (i in 0 until vb.flowLayout.childCount) {
            val child = vb.flowLayout.getChildAt(i)
            if (child is LinearLayout) {
                val el = child.getChildAt(0) as FrameLayout
                val cb = el.getChildAt(0) as CheckBox
                if (cb.isChecked) {
                    newQ.add(i.toString())
                }
            }
        }
        return newQ
    }

    override fun onInit(style: JsonStore) {
        vb.addLayout.setOnClickListener {
            // When the click is not allowed, the rows are redrawn from the store and the dialog is
            // not opened.
            if (!ButtonClickAction.isAllowed(context)) {
                // ui 同步
                onStyleChange(style)
                return@setOnClickListener
            }
            // 显示添加题目弹窗
            val dialogBinding =
                AppwidgetInterestingViewFeatureKaoGongTip3AddQuestionDialogBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
            // The two watchers keep sufEdit equal to preEdit raised to miEdit. Example: base "2"
            // with exponent "3" gives 2.0.pow(3) = 8.0, shown as "8.0".
            dialogBinding.apply {
                preEdit.hint = "2"
                preEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                preEdit.addTextChangedListener(object : TextWatcher{
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                    override fun afterTextChanged(s: Editable?) {
                        // An empty or unparseable base or exponent clears the result; the exponent
                        // must be a whole number, so "2.5" also clears it.
                        if (s == null || s.isEmpty() || miEdit.text.isNullOrEmpty()){
                            dialogBinding.sufEdit.setText("")
                        }else{
                            val t = s.toString().toDoubleOrNull()
                            val pow = miEdit.text.toString().toIntOrNull()
                            if (t == null || pow == null) {
                                dialogBinding.sufEdit.setText("")
                            } else {
                                dialogBinding.sufEdit.setText(t.pow(pow).toString())
                            }
                        }
                    }

                })

                sufEdit.hint = "8"
                sufEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

                // The exponent is set before its watcher is attached, so this default does not
                // trigger a computation on its own.
                miEdit.setText("3")
                miEdit.addTextChangedListener(object : TextWatcher{
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                    override fun afterTextChanged(s: Editable?) {
                        if (s == null ||  s.isEmpty() || preEdit.text.isNullOrEmpty()){
                            dialogBinding.sufEdit.setText("")
                        }else{
                            val t = preEdit.text.toString().toDoubleOrNull()
                            val pow = s.toString().toIntOrNull()
                            if (t == null || pow == null) {
                                dialogBinding.sufEdit.setText("")
                            } else {
                                dialogBinding.sufEdit.setText(t.pow(pow).toString())
                            }
                        }
                    }

                })
            }

            CommAlertDialog(context, false)
                .setTitle("添加题目")
                .setContentView(dialogBinding.root)
                .setFirstBtn(R.string.close) { dialog: CommAlertDialog, view: View -> dialog.dismiss() }
                .setSecondlyBtn(R.string.save) { dialog: CommAlertDialog, view: View ->
                    // 保存好并更新
                    val pre = dialogBinding.preEdit.text
                    // Saving requires both a base and a result; the exponent itself is not checked
                    // here.
                    if (pre.toString().isEmpty()) {
                        ToastUtils.show("请输入内容")
                        return@setSecondlyBtn
                    }
                    if (dialogBinding.sufEdit.text.isEmpty()) {
                        ToastUtils.show("请输入内容")
                        return@setSecondlyBtn
                    }
                    // Starts from the custom rows currently shown and appends the new entry, so
                    // the whole custom list is written back in one piece.
                    val newQ = getCurQuestion()
                    newQ.add("${dialogBinding.preEdit.text}" + "^" + "${dialogBinding.miEdit.text}" + "=" + "${dialogBinding.sufEdit.text}")
                    // Only the stored value is changed here; this handler does not rebuild the
                    // rows itself.
                    notifyStyle(STYLE_CUSTOM_KEY, newQ.joinToString(separator = ","))
                    dialog.dismiss()
                }.show()
        }
        onStyleChange(style)
    }

    override fun onStyleChange(style: JsonStore) {
        // Every row is dropped and recreated, so row positions always line up with the indices
        // returned by getCustom.
        vb.flowLayout.removeAllViews()
        val custom = getCustom(style)
        val pickArr = DeviceUtils.splitCsv(getPickIndex(style))
        val pickIndex = pickArr.toList()
        for (index in custom.indices) {
            val token = custom[index]
            val quBinding =
                AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding.inflate(LayoutInflater.from(context))
            val cb = quBinding.cb
            cb.text = ("${token[0]}=${token[1]}")
            // When the parsed pick list is empty, every row starts checked; otherwise a row is
            // checked only if its index string is in the list.
            if (pickIndex.isEmpty()){
                cb.isChecked = true
            }else{
                cb.isChecked = pickIndex.contains(index.toString())
            }
            // Each tap flips the box and then stores the full set of checked positions, not just
            // the change.
            quBinding.cbLayout.setOnClickListener {
                cb.isChecked = !cb.isChecked
                notifyStyle(STYLE_KEY, DeviceUtils.joinWithComma(getPickQuestionIndex()))
            }
            val delImg = quBinding.delImg
            // Only rows past the built-ins (index 20 and up) show the delete icon.
            if (index >= equations.size) {
                // 自定义需要
                delImg.visibility = View.VISIBLE
            } else {
                // 默认隐藏
                delImg.visibility = View.GONE
            }
            quBinding.delImg.setOnClickListener {
                // The view is removed first, so the indices and texts saved below come from the
                // rows that remain. For example, after deleting row 21, the former row 22 is
                // stored as 21.
                vb.flowLayout.removeView(quBinding.root)
                val index = getPickQuestionIndex().joinToString(",")
                val qText = getCurQuestion().joinToString(",")
                // Both keys are written in one call, so the pick indices and the custom list stay
                // consistent with each other.
                notifyStyle(
                    mapOf(
                        STYLE_KEY to index,
                        STYLE_CUSTOM_KEY to qText
                    )
                )
            }
            vb.flowLayout.addView(quBinding.root)
        }
    }
}
