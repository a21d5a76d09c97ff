/*
 * Shows a grid of checkboxes for fraction-to-percentage pairs: a fixed built-in list followed by
 * user-added pairs, with each one selectable or, if custom, deletable. Both lists live in the
 * style store as comma-joined strings, and onStyleChange rebuilds every checkbox from them. The
 * click handlers read the current checkboxes back out of flowLayout to rebuild those strings
 * before calling notifyStyle, so child position in flowLayout is the shared index between stored
 * selection and displayed items.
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
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1Binding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding
import com.dalsatec.core.utils.ToastUtils

import unnamed.ButtonClickAction
import unnamed.DeviceUtils
import unnamed.JsonStore

class KaoGongTip1Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip1Binding>() {


    companion object {
        /**
         * Holds the comma-joined flowLayout positions of checked items, for example "0,2,19"; an
         * empty value is read as every item checked.
         */
        const val STYLE_KEY = "special_fraction_rule_questions"
        /**
         * Holds custom pairs as "left=right" entries joined by commas, for example
         * "3/4=75%,2/3=66.7%".
         */
        private const val STYLE_CUSTOM_KEY = "special_fraction_rule_custom_questions"

        private val equations = arrayOf(
            arrayOf("1/2", "50%"),
            arrayOf("1/3", "33.3%"),
            arrayOf("1/4", "25%"),
            arrayOf("1/5", "20%"),
            arrayOf("1/6", "16.7%"),
            arrayOf("1/7", "14.3%"),
            arrayOf("1/8", "12.5%"),
            arrayOf("1/9", "11.1%"),
            arrayOf("1/10", "10%"),
            arrayOf("1/11", "9.1%"),
            arrayOf("1/12", "8.3%"),
            arrayOf("1/13", "7.7%"),
            arrayOf("1/14", "7.1%"),
            arrayOf("1/15", "6.67%"),
            arrayOf("1/16", "6.25%"),
            arrayOf("1/17", "5.9%"),
            arrayOf("1/18", "5.6%"),
            arrayOf("1/19", "5.3%"),
            arrayOf("1/20", "5%")
        )

        /**
         * Returns an empty string when nothing is stored, which onStyleChange treats as all
         * selected.
         */
        fun getPickIndex(style: JsonStore): String {
            return style.getTyped("", String::class.java, STYLE_KEY)
        }

        /**
         * Built-in pairs always come first, so custom pair k sits at index equations.size + k,
         * which is 19 + k.
         */
        fun getCustom(style: JsonStore): Array<Array<String>> {
            val custom = style.getTyped("", String::class.java, STYLE_CUSTOM_KEY)
            if (custom.isEmpty()) {
                return equations
            } else {
                // Each entry is split on '=' only; saveNewQuestion rejects ',' and '=' in the left
                // part so "3/4=75%" splits cleanly into ["3/4", "75%"].
                val customQuestions = custom.split(",").map { it.split("=").toTypedArray() }.toTypedArray()
                return arrayOf(*equations, *customQuestions)
            }
        }
    }

    override fun onInit(style: JsonStore) {
        vb.addLayout.setOnClickListener { showAddQuestionDialog(style, it) }
        onStyleChange(style)
    }

    /**
     * Old views are cleared first so positions in flowLayout match indices in the merged array.
     */
    override fun onStyleChange(style: JsonStore) {
        vb.flowLayout.removeAllViews()

        val custom = getCustom(style)
        val pickIndex = getPickIndex(style)
        val pickIndexList = DeviceUtils.splitCsv(pickIndex).toList()
        for (i in custom.indices) {
            val item = custom[i]
            val checkbox = AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding.inflate(LayoutInflater.from(context))
            checkbox.cb.text = "${item[0]}=${item[1]}"
            // With no stored selection every box starts checked; otherwise a box is checked only
            // if its own index string is listed.
            if (pickIndexList.isEmpty()) {
                checkbox.cb.isChecked = true
            } else {
                checkbox.cb.isChecked = (pickIndexList.contains(i.toString()))
            }
            // The click is on the surrounding layout, and the box is flipped by hand in
            // toggleQuestionChecked.
            checkbox.cbLayout.setOnClickListener { toggleQuestionChecked(checkbox.cb, it) }
            // Only custom questions (after the built-in ones) can be deleted
            if (i >= equations.size) {
                checkbox.delImg.visibility = View.VISIBLE
            } else {
                checkbox.delImg.visibility = View.GONE
            }
            checkbox.delImg.setOnClickListener { deleteQuestion(checkbox, it) }
            vb.flowLayout.addView(checkbox.root)

        }
    }

    // Custom questions are the items placed after the built-in equations
    private fun getCurQuestion(): MutableList<String> {
        val list = mutableListOf<String>()
        // Reads each checkbox label back, which equals the stored "left=right" text because
        // onStyleChange builds labels in that same form.
        for (i in equations.size until vb.flowLayout.childCount) {
            val child = vb.flowLayout.getChildAt(i)
            if (child is LinearLayout) {
                // Relies on the checkbox item layout nesting LinearLayout, then FrameLayout, then
                // the CheckBox as first children; another layout shape would throw a
                // ClassCastException here.
                val frameLayout = child.getChildAt(0) as FrameLayout
                val checkbox = frameLayout.getChildAt(0) as CheckBox
                list.add(checkbox.text.toString())
            }
        }
        return list.toMutableList()
    }

    /**
     * Collects positions, not labels, so selection follows the current order of children.
     */
    private fun getPickQuestionIndex(): MutableList<String> {
        val list = mutableListOf<String>()
        for (i in 0 until vb.flowLayout.childCount) {
            val child = vb.flowLayout.getChildAt(i)
            if (child is LinearLayout) {
                val frameLayout = child.getChildAt(0) as FrameLayout
                val checkbox = frameLayout.getChildAt(0) as CheckBox
                if (checkbox.isChecked) {
                    list.add(i.toString())
                }
            }
        }
        return list.toMutableList()
    }

    private fun showAddQuestionDialog(style: JsonStore, v: View) {
        // When the click is not allowed the view is redrawn from the stored style and no dialog
        // opens.
        if (!ButtonClickAction.isAllowed(context)) {
            onStyleChange(style)
            return
        }

        val childBinding =
            AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding.inflate(LayoutInflater.from(context))
        childBinding.preEdit.hint = "1/2"
        childBinding.sufEdit.hint = "50"
        // The right part is numeric with decimals, and the '%' sign is appended on save, so
        // entering 75 stores "75%".
        childBinding.sufEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        CommAlertDialog(context, false)
            .setTitle("添加题目")
            .setContentView(childBinding.root)
            .setFirstBtn(R.string.close) { dialog, view -> dismissDialog(dialog, view) }
            .setSecondlyBtn(R.string.save) { dialog, view -> saveNewQuestion(childBinding, dialog, view) }
            .show()
    }

    private fun saveNewQuestion(
        childBinding: AppwidgetInterestingViewFeatureKaoGongTip1AddQuestionDialogBinding,
        dialog: CommAlertDialog,
        v: View,
    ) {
        if (childBinding.preEdit.text.isEmpty()) {
            ToastUtils.show("请输入内容")
            return
        }
        // A comma or equals sign here would break the split in getCustom.
        if (childBinding.preEdit.text.contains(',') || childBinding.preEdit.text.contains('=')) {
            ToastUtils.show("不能包含逗号或等号")
            return
        }
        if (childBinding.sufEdit.text.isEmpty()) {
            ToastUtils.show("请输入内容")
            return
        }
        val curQuestions = getCurQuestion()
        // The new pair is appended after the existing custom pairs, keeping built-in indices
        // unchanged.
        curQuestions.add("${childBinding.preEdit.text}=${childBinding.sufEdit.text}%")
        notifyStyle(STYLE_CUSTOM_KEY, curQuestions.joinToString(","))

        dialog.dismiss()
    }

    private fun toggleQuestionChecked(checkbox: CheckBox, view: View) {
        // The new state is set before positions are collected so the saved selection includes this
        // change.
        checkbox.isChecked = !checkbox.isChecked
        notifyStyle(STYLE_KEY, DeviceUtils.joinWithComma(getPickQuestionIndex()))
    }

    private fun deleteQuestion(binding: AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding, v: View) {
        // The view is removed first so both strings are rebuilt from the remaining children; later
        // items shift down one position, and the selection saved here uses those new positions.
        vb.flowLayout.removeView(binding.root)
        notifyStyle(
            mapOf(
                STYLE_KEY to getPickQuestionIndex().joinToString(","),
                STYLE_CUSTOM_KEY to getCurQuestion().joinToString(",")
            )
        )
    }

    private fun dismissDialog(dialog: CommAlertDialog, view: View) {
        dialog.dismiss()
    }

}
