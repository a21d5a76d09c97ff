/*
 * Shows a checklist of data-analysis formulas: a built-in table, plus user formulas kept in the
 * style as one comma-joined string of name=formula entries. The checked rows are kept as a
 * comma-joined string of row indices. onStyleChange rebuilds every row from those two values. The
 * curQuestion and pickQuestionIndex getters read state back from the rows in flowLayout, so row
 * positions must keep matching the merged list from getCustom.
 */
package com.jalnezo.widget.interesting.feature

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip10Binding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.DeviceUtils
import unnamed.JsonStore

class KaoGongTip10Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip10Binding>() {

    companion object {
        const val STYLE_KEY = "data_analysis_formulas_questions"
        private const val STYLE_CUSTOM_KEY = "data_analysis_formulas_custom_questions"

        // 常用数量关系
        private val equations = arrayOf(
            arrayOf("增长量", "现期 - 基期"),
            arrayOf("增长率", "增长量 ÷ 基期 × 100%"),
            arrayOf("现期", "基期 × (1 + 增长率)"),
            arrayOf("基期", "现期 ÷ (1 + 增长率)"),
            arrayOf("比重", "部分 ÷ 整体 × 100%"),
            arrayOf("比重变化", "现期比重 - 基期比重"),
            arrayOf("部分", "整体 × 比重"),
            arrayOf("整体", "部分 ÷ 比重"),
            arrayOf("平均数", "总量 ÷ 总个数"),
            arrayOf("平均数增长率", "(现期总量/现期个数) ÷ (基期总量/基期个数) - 1"),
            arrayOf("倍数", "A ÷ B"),
            arrayOf("A是B的几倍", "A ÷ B"),
            arrayOf("A比B多几倍", "A ÷ B - 1"),
            arrayOf("年均增长率", "(现期 ÷ 基期)^(1/n) - 1"),
            arrayOf("间隔增长率", "r₁ + r₂ + r₁ × r₂")
        )


        fun getCustom(style: JsonStore): Array<Array<String>> {
            val ss = style.getTyped("", String::class.java, STYLE_CUSTOM_KEY)
            // Built-in formulas come first, then each comma-separated custom entry split at '=',
            // so "A=B,C=D" appends [A, B] and [C, D]. Custom indices therefore start at
            // equations.size.
            if (ss.isEmpty()) return equations
            return equations + ss.split(",").map { it.split("=").toTypedArray() }.toTypedArray()
        }

        fun getPickIndex(style: JsonStore): String
                = style.getTyped("", String::class.java, STYLE_KEY)
    }

    // 内置公式之后的条目为自定义公式
    private val curQuestion: MutableList<String>
        get() {
            // Reads custom formulas back from the row checkboxes, whose text is already
            // name=formula, so joining the result with commas gives the shape getCustom parses.
            // Each row must be a LinearLayout whose first child is a FrameLayout holding the
            // CheckBox.
            val res: MutableList<String> = ArrayList()
            for (i in equations.size..<vb.flowLayout.childCount) {
                val child = vb.flowLayout.getChildAt(i)
                if (child is LinearLayout) {
                    res.add(
                        (child.getChildAt(0) as FrameLayout).getChildAt(0).let { it as CheckBox }
                            .text.toString()
                    )
                }
            }
            return res
        }

    private val pickQuestionIndex: MutableList<String>
        get() {
            val res: MutableList<String> = ArrayList()
            // Indices are flowLayout positions, which equal positions in the getCustom list
            // because rows are added in that order.
            for (i in 0..<vb.flowLayout.childCount) {
                val child = vb.flowLayout.getChildAt(i)
                if (child is LinearLayout) {
                    if (((child.getChildAt(0) as FrameLayout)
                            .getChildAt(0) as CheckBox).isChecked
                    ) {
                        res.add(i.toString())
                    }
                }
            }
            return res
        }

    override fun onInit(style: JsonStore) {
        vb.textContent.setOnClickListener {
            // Inside this listener, vb names the dialog binding and shadows the feature binding.
            val vb =
                AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding.inflate(
                    LayoutInflater.from(context)
                )
            vb.preEdit.hint = "增长量"
            vb.sufEdit.hint = "现期 - 基期"
            vb.sufEdit.inputType = InputType.TYPE_CLASS_TEXT

            val dialog =
                CommAlertDialog(context, false)
            dialog.setTitle("添加公式")
                .setContentView(vb.root)
                .setFirstBtn(R.string.close) { d, _ -> d.dismiss() }
                .setSecondlyBtn(R.string.save) { d, _ ->
                    if (vb.preEdit.text.isEmpty()) {
                        ToastUtils.show("请输入内容")
                        return@setSecondlyBtn
                    }
                    if (vb.sufEdit.text.isEmpty()) {
                        ToastUtils.show("请输入内容")
                        return@setSecondlyBtn
                    }
                    // Commas and equals signs are rejected in both fields because they separate
                    // entries and split name from formula. A valid entry is appended after the
                    // current custom formulas.
                    if (vb.preEdit.text.contains(',') || vb.preEdit.text.contains('=') || vb.sufEdit.text.contains(',') || vb.sufEdit.text.contains('=')) {
                        ToastUtils.show("不能包含逗号或等号")
                        return@setSecondlyBtn
                    }
                    val questions = curQuestion
                    questions.add("${vb.preEdit.text}=${vb.sufEdit.text}")
                    notifyStyle(STYLE_CUSTOM_KEY, questions.joinToString(","))
                    d.dismiss()
                }
                .show()
        }
        onStyleChange(style)
    }

    override fun onStyleChange(style: JsonStore) {
        // Clearing first keeps repeated style changes from stacking duplicate rows.
        vb.flowLayout.removeAllViews()
        val data = getCustom(style)
        val sas = listOf(*DeviceUtils.splitCsv(getPickIndex(style)))

        for ((index, s) in data.withIndex()) {
            val vb =
                AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                )
            val cb: CheckBox = vb.cb
            cb.text = "${s[0]}=${s[1]}"
            // When the parsed selection is empty, every row starts checked. Otherwise a row is
            // checked only if its index is listed, so a newly saved formula starts unchecked once
            // a selection exists.
            if (sas.isEmpty()) cb.isChecked = true
            else cb.isChecked = sas.contains(index.toString())
            vb.cbLayout.setOnClickListener {
                cb.isChecked = !cb.isChecked
                // The whole selection is rebuilt from all rows, not just the one toggled.
                notifyStyle(STYLE_KEY, DeviceUtils.joinWithComma(pickQuestionIndex))
            }

            val isCustom = index >= equations.size
            vb.delImg.visibility = if (isCustom) View.VISIBLE else View.GONE
            vb.delImg.setOnClickListener {
                // The row is removed before the getters run, so both the custom list and the
                // indices are computed without it. Later rows shift down one position, matching
                // their new indices in the shortened custom list.
                this.vb.flowLayout.removeView(vb.root)
                notifyStyle(
                    mapOf(
                        STYLE_KEY to pickQuestionIndex.joinToString(","),
                        STYLE_CUSTOM_KEY to curQuestion.joinToString(",")
                    )
                )
            }

            this.vb.flowLayout.addView(vb.root)
        }
    }
}
