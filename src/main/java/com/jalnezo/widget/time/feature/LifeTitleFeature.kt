/*
 * Lets the user edit four countdown labels (life, year, month, day) in text fields and keeps those
 * fields in step with the style. onInit fills the fields from the style first and only then
 * attaches one shared watcher, so the initial fill is never reported back. Any later edit to any
 * field sends all four titles together through notifyStyle, with each empty field replaced by its
 * default. onStyleChange writes stored titles into the fields while ignoreChange is set, so its
 * own setText calls are not echoed back as user edits.
 */
package com.jalnezo.widget.time.feature

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureLifeTitleBinding
import kotlin.jvm.JvmStatic
import unnamed.JsonStore

/**
 * @Desc
 * 支持自定义文字
 */
class LifeTitleFeature : AbsVBFeature<AppwidgetTimeViewFeatureLifeTitleBinding>() {
    /**
     * True only while onStyleChange is writing into the fields; the watcher checks it and drops
     * the events those writes raise.
     */
    private var ignoreChange = false

    override fun onInit(style: JsonStore) {
        onStyleChange(style)
        setupWatcher(style)
    }

    private fun setupWatcher(style: JsonStore) {
        // One watcher instance is shared by all four fields, so it cannot tell which field changed
        // and always rereads and sends all four.
        val mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (ignoreChange) return

                val lifeTitle = vb.lifeTitleEt.text?.toString() ?: ""
                val yearTitle = vb.yearTitleEt.text?.toString() ?: ""
                val monthTitle = vb.monthTitleEt.text?.toString() ?: ""
                val dayTitle = vb.dayTitleEt.text?.toString() ?: ""
                // Empty fields fall back to defaults, e.g. clearing only the year field sends
                // DEFAULT_YEAR_TITLE for that key while the other three keys carry the typed text.
                notifyStyle(
                    mapOf(
                        STYLE_LIFE_TITLE_KEY to if (TextUtils.isEmpty(lifeTitle)) DEFAULT_LIFE_TITLE else lifeTitle,
                        STYLE_YEAR_TITLE_KEY to if (TextUtils.isEmpty(yearTitle)) DEFAULT_YEAR_TITLE else yearTitle,
                        STYLE_MONTH_TITLE_KEY to if (TextUtils.isEmpty(monthTitle)) DEFAULT_MONTH_TITLE else monthTitle,
                        STYLE_DAY_TITLE_KEY to if (TextUtils.isEmpty(dayTitle)) DEFAULT_DAY_TITLE else dayTitle,
                    )
                )
            }
        }
        vb.lifeTitleEt.addTextChangedListener(mTextWatcher)
        vb.yearTitleEt.addTextChangedListener(mTextWatcher)
        vb.monthTitleEt.addTextChangedListener(mTextWatcher)
        vb.dayTitleEt.addTextChangedListener(mTextWatcher)
    }

    override fun onStyleChange(style: JsonStore) {
        // Must be set before the first setText below and cleared only after the last one;
        // otherwise the watcher would treat the programmatic fill as an edit and notify the style
        // again.
        ignoreChange = true

        val lifeTitle = getLifeTitle(style)
        val yearTitle = getYearTitle(style)
        val monthTitle = getMonthTitle(style)
        val dayTitle = getDayTitle(style)

        // Writing only when the text differs skips redundant setText calls and the watcher events
        // they would raise.
        if (vb.lifeTitleEt.text.toString() != lifeTitle) {
            vb.lifeTitleEt.setText(lifeTitle)
        }

        if (vb.yearTitleEt.text.toString() != yearTitle) {
            vb.yearTitleEt.setText(yearTitle)
        }

        if (vb.monthTitleEt.text.toString() != monthTitle) {
            vb.monthTitleEt.setText(monthTitle)
        }

        if (vb.dayTitleEt.text.toString() != dayTitle) {
            vb.dayTitleEt.setText(dayTitle)

        }

        ignoreChange = false
    }

    companion object {
        /**
         * 人生剩余
         */
        const val STYLE_LIFE_TITLE_KEY = "life_title_life"

        /**
         * 今年剩余
         */
        const val STYLE_YEAR_TITLE_KEY = "life_title_year"

        /**
         * 本月剩余
         */
        const val STYLE_MONTH_TITLE_KEY = "life_title_month"

        /**
         * 今日剩余
         */
        const val STYLE_DAY_TITLE_KEY = "life_title_day"

        const val DEFAULT_LIFE_TITLE = "人生还剩"
        const val DEFAULT_YEAR_TITLE = "今年还剩"
        const val DEFAULT_MONTH_TITLE = "本月还剩"
        const val DEFAULT_DAY_TITLE = "今日还剩"

        /**
         * Each getter passes its DEFAULT_* constant together with its key to getTyped, so all four
         * titles are read the same way.
         */
        @JvmStatic
        fun getLifeTitle(style: JsonStore): String {
            return style.getTyped(DEFAULT_LIFE_TITLE, String::class.java, STYLE_LIFE_TITLE_KEY)
        }

        @JvmStatic
        fun getYearTitle(style: JsonStore): String {
            return style.getTyped(DEFAULT_YEAR_TITLE, String::class.java, STYLE_YEAR_TITLE_KEY)
        }

        @JvmStatic
        fun getMonthTitle(style: JsonStore): String {
            return style.getTyped(DEFAULT_MONTH_TITLE, String::class.java, STYLE_MONTH_TITLE_KEY)
        }

        @JvmStatic
        fun getDayTitle(style: JsonStore): String {
            return style.getTyped(DEFAULT_DAY_TITLE, String::class.java, STYLE_DAY_TITLE_KEY)
        }
    }
}
