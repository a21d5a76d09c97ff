/*
 * Edits birth year and month, gender and female retirement type, stored in a JsonStore under four
 * keys. onInit builds the two spinners, syncs them from the style while suppressListener is set,
 * and only then attaches the selection listeners. onStyleChange reads the keys with defaults of
 * 1990, month 1, male and "origin_55", and hides the type row for males. Gender is stored as a
 * Boolean, where true means male, and the birth date comes from CardDatePickerDialog.
 */
package com.jalnezo.widget.interesting.feature

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.Gender
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureRetirementConfigBinding
import java.util.Calendar
import java.util.Objects
import unnamed.JsonStore

class RetirementConfigFeature : AbsVBFeature<AppwidgetInterestingViewFeatureRetirementConfigBinding>() {

    companion object {
        const val STYLE_KEY_BIRTH_YEAR = "retirement_birthYear"
        const val STYLE_KEY_BIRTH_MONTH = "retirement_birthMonth"
        const val STYLE_KEY_GENDER = "retirement_gender"
        const val STYLE_KEY_FEMALE_TYPE = "retirement_femaleType" // "origin_55" | "origin_50"

        fun getBirthYear(style: JsonStore, defYear: Int): Int {
            return style.getTyped(defYear, Int::class.java, STYLE_KEY_BIRTH_YEAR)
        }

        fun getBirthMonth(style: JsonStore, defMonth: Int): Int {
            return style.getTyped(defMonth, Int::class.java, STYLE_KEY_BIRTH_MONTH)
        }

        fun getGender(style: JsonStore, defGender: Gender): Gender {
            // A null default with the boxed Boolean type lets a missing key return defGender.
            // Otherwise true maps to MALE and false to FEMALE.
            val m = style.getTyped(null, Boolean::class.javaObjectType, STYLE_KEY_GENDER) ?: return defGender
            return if (m) Gender.MALE else Gender.FEMALE
        }

        fun getFemaleRetireType(style: JsonStore, defType: String): String {
            return style.getTyped(defType, String::class.java, STYLE_KEY_FEMALE_TYPE)
        }
    }

    override fun onInit(style: JsonStore) {
        vb.clickLayout.setOnClickListener {
            showBirthDatePicker(style)
        }

        // 性别选择
        val genderArray = arrayOf("男", "女")
        // Position 0 is the first label, which both the listener and onStyleChange treat as male.
        val genderAdapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            genderArray
        )
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        vb.genderSpinner.setAdapter(genderAdapter)

        // 退休年龄类型选择
        val femaleTypeArray = arrayOf("原55周岁退休", "原50周岁退休")
        // Position 0 maps to "origin_55" and position 1 to "origin_50", matching both the listener
        // and onStyleChange.
        val femaleTypeAdapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            femaleTypeArray
        )
        femaleTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        vb.femaleTypeSpinner.setAdapter(femaleTypeAdapter)

        // The flag is raised around the first sync. Listeners attached below return early while it
        // is true.
        suppressListener = true
        onStyleChange(style)
        suppressListener = false

        vb.genderSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (suppressListener) return
                // Position 0 stores true, meaning male.
                notifyStyle(STYLE_KEY_GENDER, position == 0)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        })

        vb.femaleTypeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (suppressListener) return
                notifyStyle(STYLE_KEY_FEMALE_TYPE, if (position == 0) "origin_55" else "origin_50")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        })
    }

    override fun onStyleChange(style: JsonStore) {
        val year = getBirthYear(style, 1990)
        val month = getBirthMonth(style, 1)
        // With nothing stored, the label reads 1990年1月.
        vb.birthDateTv.setText("${year}年${month}月")

        val gender = getGender(style, Gender.MALE)
        val isMale = gender == Gender.MALE
        vb.genderSpinner.setSelection(if (isMale) 0 else 1, false)

        // 仅女性显示类型选择
        vb.femaleTypeLayout.visibility = if (isMale) View.GONE else View.VISIBLE

        val femaleType = getFemaleRetireType(style, "origin_55")
        // Any stored value other than "origin_55" selects the second entry.
        vb.femaleTypeSpinner.setSelection(if (femaleType == "origin_55") 0 else 1, false)
    }

    /**
     * Read by both spinner listeners to skip writes during a programmatic sync.
     */
    private var suppressListener: Boolean = false

    private fun showBirthDatePicker(style: JsonStore) {
        val year = getBirthYear(style, 1990)
        val month = getBirthMonth(style, 1)

        // Calendar months are zero-based, so stored month 1 becomes January (0). The day is set to
        // 1, and the time of day stays at the current time.
        val defaultDate = Calendar.getInstance().apply {
            set(year, month - 1, 1)
        }
        CardDatePickerDialog.Builder(Objects.requireNonNull(context))
            .setTitle("选择出生年月")
            .setDisplayType(0, 1)
            .setOnChoose("确定") { millisecond ->
                val cal = Calendar.getInstance()
                cal.setTimeInMillis(millisecond)
                notifyStyle(STYLE_KEY_BIRTH_YEAR, cal.get(Calendar.YEAR))
                // Adding 1 turns the zero-based Calendar month back into 1–12 before storing.
                notifyStyle(STYLE_KEY_BIRTH_MONTH, cal.get(Calendar.MONTH) + 1)
            }
            .setDefaultTime(defaultDate.getTimeInMillis())
            .build()
            .show()
    }
}
