/*
 * Shows square equations as checkboxes in a flow layout, built from a fixed table followed by
 * user-added entries kept in the style data as one comma-joined string. The ticked rows are stored
 * as a list of their child positions. onInit wires an add dialog that computes base^exponent live,
 * and saving appends a "base^exp=result" entry through notifyStyle. onStyleChange rebuilds every
 * row; toggling or deleting a row reads the views back and writes the selection (and, on delete,
 * the remaining custom entries). A child's position doubles as its question index, so the fixed
 * entries must stay first.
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
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding
import com.dalsatec.core.utils.ToastUtils

import kotlin.math.pow

import unnamed.JsonStore
import unnamed.ButtonClickAction
import unnamed.DeviceUtils

class KaoGongTip2Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip1Binding>() {

    companion object {
        private const val STYLE_KEY = "pingfang_num_questions" // 样式Key
        private const val STYLE_CUSTOM_KEY = "pingfang_num_custom_questions" // 样式Key
        /**
         * Each entry is [expression, answer]; the table's size marks where custom entries start,
         * both in the merged array and among the flow layout's children.
         */
        private val equations = arrayOf(
            arrayOf("11^2", "121"), arrayOf("12^2", "144"), arrayOf("13^2", "169"),
            arrayOf("14^2", "196"), arrayOf("15^2", "225"), arrayOf("16^2", "256"),
            arrayOf("17^2", "289"), arrayOf("18^2", "324"), arrayOf("19^2", "361"),
            arrayOf("21^2", "441"), arrayOf("22^2", "484"), arrayOf("23^2", "529"),
            arrayOf("24^2", "576"), arrayOf("25^2", "625"), arrayOf("26^2", "676"),
            arrayOf("27^2", "729"), arrayOf("28^2", "784"), arrayOf("29^2", "841"),
        )

        /**
         * Returns the fixed table followed by the stored entries, or the fixed table alone when
         * nothing is stored. Example: "3^2=9,4^3=64" splits on commas, then each item on "=",
         * giving ["3^2","9"] and ["4^3","64"] appended after the 18 fixed entries, 20 in all.
         */
        fun getCustom(data: JsonStore): Array<Array<String>> {
            val info = data.getTyped("", String::class.java, STYLE_CUSTOM_KEY)
            if (info.isEmpty()) {
                return equations
            } else {
                return info.split(",").map { it.split("=").toTypedArray() }.toTypedArray()
                    .let { arrayOf(*equations, *it) }
            }
        }

        /**
         * Comma-separated child positions of the ticked rows; an empty result is treated by
         * onStyleChange as "tick everything".
         */
        fun getPickIndex(data: JsonStore): String {
            return data.getTyped("", String::class.java, STYLE_KEY)
        }
    }

    /**
     * Rebuilds the custom entries from the views rather than from data, by skipping the first
     * equations.size children and taking each later checkbox's text, which already has the
     * "expr=answer" form getCustom parses. Each row must be a LinearLayout whose first child is a
     * FrameLayout holding the CheckBox; other children are skipped.
     */
    private fun getCurQuestion(): MutableList<String> {
        val list = mutableListOf<String>()
        val childCount = vb.flowLayout.childCount
        for (i in equations.size until childCount) {
            val linearLayout =
                vb.flowLayout.getChildAt(i) as? LinearLayout ?: continue
            (((linearLayout.getChildAt(0) as FrameLayout).getChildAt(0) as CheckBox).text.toString())
                .let { list.add(it) }
        }

        return list
    }

    /**
     * Positions are read from the current children, so after a row is removed, later rows shift
     * down by one and their stored indexes follow the new order.
     */
    private fun getPickQuestionIndex(): MutableList<String> {
        val list = mutableListOf<String>()
        val childCount = vb.flowLayout.childCount
        for (i in 0 until childCount) {
            val linearLayout =
                vb.flowLayout.getChildAt(i) as? LinearLayout ?: continue
            (((linearLayout.getChildAt(0) as FrameLayout).getChildAt(0) as CheckBox).takeIf { it.isChecked }
                ?: continue).let { list.add(i.toString()) }
        }
        return list
    }

    override fun onInit(data: JsonStore) {
        vb.addLayout.setOnClickListener {
            // When ButtonClickAction.isAllowed says no, the click only re-renders from data
            // instead of opening the dialog.
            if (ButtonClickAction.isAllowed(context)) {
                val binding =
                    AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding.inflate(
                        LayoutInflater.from(context)
                    )
                binding.preEdit.run {
                    hint = "11"
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // Recomputes the result whenever the base changes and both fields are
                        // filled. Example: base "12", exponent "2" gives 12.0.pow(2), shown as
                        // "144.0" because it is a Double's text; input that does not parse clears
                        // the result.
                        override fun afterTextChanged(s: Editable?) {
                            if (s.isNullOrEmpty() || binding.miEdit.text.isNullOrEmpty()) {
                                binding.sufEdit.setText("")
                            } else {
                                val bottom = s.toString().toDoubleOrNull()
                                val mi = binding.miEdit.text.toString().toIntOrNull()
                                val result = if (bottom != null && mi != null) bottom.pow(mi).toString() else ""
                                binding.sufEdit.setText(result)
                            }
                        }
                    })
                }
                binding.sufEdit.hint = "121"
                binding.sufEdit.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                // The same computation, triggered from the exponent field, so editing either field
                // keeps the result current.
                binding.miEdit.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        if (s.isNullOrEmpty() || binding.preEdit.text.isNullOrEmpty()) {
                            binding.sufEdit.setText("")
                        } else {
                            val bottom = binding.preEdit.text.toString().toDoubleOrNull()
                            val mi = s.toString().toIntOrNull()
                            val result = if (bottom != null && mi != null) bottom.pow(mi).toString() else ""
                            binding.sufEdit.setText(result)
                        }
                    }
                })

                CommAlertDialog(context, false).run {
                    setTitle("添加题目")
                    setContentView(binding.root)
                    setFirstBtn(R.string.close) { dialog, _ -> dialog.dismiss() }
                    // Only base and result are checked for text before saving. The new entry is
                    // appended to the custom list read from the views, e.g. "12^2=144.0", and the
                    // whole list is stored comma-joined under the custom key.
                    setSecondlyBtn(R.string.save) { dialog, _ ->
                        if (binding.preEdit.text.isEmpty()) {
                            "请输入内容".let { ToastUtils.show(it) }
                            return@setSecondlyBtn
                        }
                        if (binding.sufEdit.text.isEmpty()) {
                            "请输入内容".let { ToastUtils.show(it) }
                            return@setSecondlyBtn
                        }
                        val newList = getCurQuestion().also {
                            it.add("${binding.preEdit.text}^${binding.miEdit.text}=${binding.sufEdit.text}")
                        }
                        notifyStyle(STYLE_CUSTOM_KEY, newList.joinToString(","))
                        dialog.dismiss()
                    }
                    show()
                }
            } else {
                onStyleChange(data)
            }
        }
        onStyleChange(data)
    }

    override fun onStyleChange(data: JsonStore) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        vb.flowLayout.removeAllViews()
        val custom = getCustom(data)
        // Stored indexes are compared as strings against index.toString().
        val ints = listOf(*DeviceUtils.splitCsv(getPickIndex(data)))
        custom.forEachIndexed { index, pair ->
            val cbItemBinding = AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding.inflate(
                LayoutInflater.from(context)
            )
            val cb = cbItemBinding.cb
            cb.text = pair[0] + "=" + pair[1]
            // With no stored selection every row starts ticked.
            if (ints.isEmpty()) {
                cb.isChecked = true
            } else {
                cb.isChecked = ints.contains(index.toString())
            }
            // After toggling, all boxes are read again so the stored selection covers every row,
            // not just this one.
            cbItemBinding.cbLayout.setOnClickListener {
                cb.isChecked = !cb.isChecked

                val equations1 = getPickQuestionIndex()
                notifyStyle(STYLE_KEY, DeviceUtils.joinWithComma(equations1))

            }
            // Only rows at or past the fixed table's size get a delete icon, so the fixed entries
            // cannot be removed and keep their leading positions.
            if (index >= equations.size) {
                cbItemBinding.delImg.visibility = View.VISIBLE
            } else {
                cbItemBinding.delImg.visibility = View.GONE
            }
            // The view is removed before both reads so neither sees the deleted row, and both keys
            // go out in one notifyStyle call. Example: with custom rows at 18 and 19, deleting 18
            // moves the other to 18, and a tick on it is stored as "18".
            cbItemBinding.delImg.setOnClickListener {
                vb.flowLayout.removeView(cbItemBinding.root)
                val equations1 = getPickQuestionIndex()
                val currentQuestion = getCurQuestion()
                notifyStyle(
                    mapOf(
                        STYLE_KEY to equations1.joinToString(","),
                        STYLE_CUSTOM_KEY to currentQuestion.joinToString(",")
                    )
                )
            }
            // Rows are added in getCustom's order, which is what lets a child's position stand for
            // its question index.
            vb.flowLayout.addView(cbItemBinding.root)
        }
    }

}
