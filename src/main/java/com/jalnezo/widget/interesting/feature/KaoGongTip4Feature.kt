/*
 * Renders a checklist of power questions in flowLayout: a fixed set of built-in
 * base^exponent=result pairs comes first, then user-added ones. Which rows are checked and the
 * list of custom questions are each saved through notifyStyle under their own style key.
 * onStyleChange rebuilds every row from the style, so the view order always matches getCustom's
 * order. getPickQuestionIndex and getCurQuestion read the state back from that view order as
 * comma-joined strings. The add-question dialog fills in the result from the typed base and
 * exponent, and saveQuestion appends the new pair to the custom list.
 */
package com.jalnezo.widget.interesting.feature

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1Binding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.ButtonClickAction
import unnamed.ConfirmClickListener
import unnamed.FeatureDialogHandler
import unnamed.JsonStore
import unnamed.DeviceUtils
import unnamed.WidgetClickListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.pow

class KaoGongTip4Feature : AbsVBFeature<AppwidgetInterestingViewFeatureKaoGongTip1Binding>() {

    override fun onInit(style: JsonStore) {
        vb.addLayout.setOnClickListener(WidgetClickListener(this, style, 4.toByte()))
        onStyleChange(style)
    }

    /**
     * Collects only the custom rows by skipping the first equations.size children, which
     * onStyleChange always fills with the built-ins. Each text has the "base^exp=result" form that
     * getCustom splits back on "," and "=". When it is called after a delete, the removed row is
     * already gone from the view.
     */
    private fun getCurQuestion(): MutableList<String>{
        val list = mutableListOf<String>()
        run {
            var i = equations.size
            while (i < vb.flowLayout.childCount) {
                when (val layout = vb.flowLayout.getChildAt(i)) {
                    is LinearLayout -> {
                        val frameLayout = layout.getChildAt(0) as FrameLayout
                        val cb = frameLayout.getChildAt(0) as CheckBox
                        list.add(cb.text.toString())
                    }
                }
                i++
            }
        }
        return list
    }

    /**
     * Returns the positions of checked rows in the current view order; for example, rows 0, 2 and
     * 16 checked gives ["0","2","16"]. Positions are recomputed from the view, so after a deletion
     * each custom row below the deleted one moves up by one, and its stored index moves with it.
     */
    private fun getPickQuestionIndex(): MutableList<String> {
        val list = mutableListOf<String>()
        for (i in 0 until vb.flowLayout.childCount) {
            val child = vb.flowLayout.getChildAt(i)
            if (child is LinearLayout) {
                val frameLayout = child.getChildAt(0) as FrameLayout
                val cb = frameLayout.getChildAt(0) as CheckBox
                if (cb.isChecked) {
                    list.add(i.toString())
                }
            }
        }
        return list
    }

    override fun onStyleChange(style: JsonStore) {
        // Every row is rebuilt, so listeners and checked states come only from the style.
        vb.flowLayout.removeAllViews()

        val questions = getCustom(style)
        val pickIndexString = getPickIndex(style)

        val pickIndex = listOf(*DeviceUtils.splitCsv(pickIndexString))

        for (i in questions.indices) {
            val question = questions[i]
            val item =
                AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding.inflate(LayoutInflater.from(context))
            val cb = item.cb
            cb.text = question[0] + "=" + question[1]
            // An empty parsed index list means every row starts checked, not none; otherwise
            // indices are matched as strings against i.
            if (pickIndex.isEmpty()) {
                cb.isChecked = true
            } else {
                cb.isChecked = pickIndex.contains(i.toString())
            }
            // Tapping a row flips its checkbox and saves the checked positions of all rows, not
            // just this one.
            item.cbLayout.setOnClickListener{
                cb.isChecked = !cb.isChecked
                notifyStyle(
                    STYLE_KEY, DeviceUtils.joinWithComma(getPickQuestionIndex())
                )
            }
            // Built-in rows (positions below equations.size) have no delete button, which keeps
            // getCurQuestion's skip offset correct.
            item.delImg.visibility =
                if (i < equations.size) View.GONE else View.VISIBLE
            // The row is removed first, so the recomputed pick positions and the custom list are
            // both written without it in a single notifyStyle call.
            item.delImg.setOnClickListener {
                vb.flowLayout.removeView(item.root)
                val pickQuestion = getPickQuestionIndex().joinToString(",")
                val customQuestion = getCurQuestion().joinToString(",")
                notifyStyle(mapOf(STYLE_KEY to pickQuestion, STYLE_CUSTOM_KEY to customQuestion))
            }
            vb.flowLayout.addView(item.root)
        }
    }

    companion object {

        /**
         * Holds custom questions as comma-joined "base^exp=result" strings; getCurQuestion skips
         * the built-ins, so they are never written here.
         */
        private const val STYLE_CUSTOM_KEY  = "nianjun_zengzhanglv_custom_questions"

        /*
        选中的题目编号
         */
        private const val STYLE_KEY = "nianjun_zengzhanglv_questions"

        /*
        系统内置题目
         */
        private val equations = arrayOf(
            arrayOf("1.1^3", "1.331"),
            arrayOf("1.15^3","1.521"),
            arrayOf("1.2^3","1.728"),
            arrayOf("1.25^3","1.953"),
            arrayOf("1.3^3","2.197"),
            arrayOf("1.35^3","2.460"),
            arrayOf("1.4^3","2.744"),
            arrayOf("1.45^3","3.049"),
            arrayOf("1.1^4","1.464"),
            arrayOf("1.15^4", "1.749"),
            arrayOf("1.2^4","2.074"),
            arrayOf("1.25^4", "2.441"),
            arrayOf("1.3^4", "2.856"),
            arrayOf("1.35^4", "3.322"),
            arrayOf("1.4^4", "3.842"),
            arrayOf("1.45^4", "4.421")
        )
        
        fun getPickIndex(style: JsonStore): String {
            return style.getTyped(
                "", String::class.java, STYLE_KEY
            )
        }

        /**
         * An empty stored string returns the built-in array as it is. Otherwise
         * "1.5^3=3.375,2^2=4" becomes [["1.5^3","3.375"],["2^2","4"]] appended after the 16
         * built-ins, so those rows land at positions 16 and 17.
         */
        fun getCustom(style: JsonStore): Array<Array<String>> {
            val jsonStr = style.getTyped("",  String::class.java, STYLE_CUSTOM_KEY)
            if (jsonStr.isEmpty()) {
                return equations
            }
            val customQuestions = jsonStr.split(",").map { it.split("=").toTypedArray() }.toTypedArray()
            return equations + customQuestions
        }

        /**
         * Rejects an empty base or result with a toast and leaves the dialog open; the exponent
         * field is not checked. The new entry is appended after the custom rows read from the
         * view, and the whole list replaces the stored custom string.
         */
        fun saveQuestion(
            binding: AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding,
            feature: KaoGongTip4Feature,
            dialog: CommAlertDialog,
            view: View
        ) {
            if (binding.preEdit.text.isEmpty()) {
                ToastUtils.show("请输入内容")
                return
            }
            if (binding.sufEdit.text.isEmpty()) {
                ToastUtils.show("请输入内容")
                return
            }
            val curQuestion = feature.getCurQuestion()
            curQuestion.add(
                "${binding.preEdit.text}^" +
                    "${binding.miEdit.text}=${binding.sufEdit.text}")
            feature.notifyStyle(STYLE_CUSTOM_KEY, curQuestion.joinToString(","))
            dialog.dismiss()
        }

        @JvmStatic
        fun showAddQuestionDialog(feature: KaoGongTip4Feature, style: JsonStore, view: View) {
            // When ButtonClickAction.isAllowed fails, no dialog opens and the rows are re-rendered
            // from the given style instead.
            if (!ButtonClickAction.isAllowed(feature.context)) {
                feature.onStyleChange(style)
                return
            }
            val binding =
                AppwidgetInterestingViewFeatureKaoGongTip4AddQuestionDialogBinding.inflate(
                    LayoutInflater.from(
                        feature.context
                    )
                )
            binding.preEdit.hint = "1.1"
            binding.preEdit.inputType = EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL

            binding.preEdit.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ){
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Recomputes the result whenever the base changes, using the exponent field's
                // current value; an empty or unparsable field in either place clears the result.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty() || binding.miEdit.text.isNullOrEmpty()) {
                        binding.sufEdit.setText("")
                        return
                    }
                    // partial input such as "." cannot be parsed yet
                    val base = s.toString().toDoubleOrNull()
                    val exponent = binding.miEdit.text.toString().toIntOrNull()
                    if (base == null || exponent == null) {
                        binding.sufEdit.setText("")
                        return
                    }
                    val double = base.pow(exponent)
                    // Locale.US fixes "." as the decimal separator, which matters because saved
                    // questions are joined with "," and split on "," again in getCustom. "#.###"
                    // keeps at most three decimals and drops trailing zeros, so 1.1^3 =
                    // 1.3310000000000004 shows as "1.331" and 2^2 as "4".
                    val df = DecimalFormat("#.###", DecimalFormatSymbols(Locale.US))
                    binding.sufEdit.setText(df.format(double))
                }
            })


            binding.sufEdit.hint = "1.331"
            binding.sufEdit.inputType = EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL

            // The default exponent is set before its watcher is attached; the base watcher picks
            // it up once a base is typed.
            binding.miEdit.setText("3")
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

                // Mirrors the base watcher for exponent changes, so editing either field keeps the
                // result current; a result edited by hand is overwritten on the next change to
                // either field.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty() || binding.preEdit.text.isNullOrEmpty()) {
                        binding.sufEdit.setText("")
                        return
                    }
                    // partial input such as "." cannot be parsed yet
                    val base = binding.preEdit.text.toString().toDoubleOrNull()
                    val exponent = s.toString().toIntOrNull()
                    if (base == null || exponent == null) {
                        binding.sufEdit.setText("")
                        return
                    }
                    val double = base.pow(exponent)

                    val df = DecimalFormat("#.###", DecimalFormatSymbols(Locale.US))
                    binding.sufEdit.setText(df.format(double))
                }
            })

            CommAlertDialog(feature.context, false)
                .setTitle("添加题目")
                .setContentView(binding.root)
                .setFirstBtn(R.string.close, FeatureDialogHandler(29.toByte()))
                .setSecondlyBtn(
                    R.string.save,
                    ConfirmClickListener(
                        binding, feature,
                        28.toByte()
                    )
                )
                .show()
        }

        @JvmStatic
        fun dismissDialog(dialog: CommAlertDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * Does the same as the inline row click in onStyleChange: flips one checkbox, then saves
         * the checked positions of every row.
         */
        @JvmStatic
        fun toggleCheckBox(cb: CheckBox, feature: KaoGongTip4Feature, view: View) {
            cb.isChecked = !cb.isChecked
            feature.notifyStyle(
                STYLE_KEY, DeviceUtils.joinWithComma(feature.getPickQuestionIndex())
            )
        }
    }

}
