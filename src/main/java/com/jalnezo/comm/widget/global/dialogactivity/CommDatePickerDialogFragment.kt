/*
 * Shows a bottom-sheet dialog for choosing a date once, weekly, monthly or yearly, in solar or
 * lunar mode, and posts the choice as a fragment result. onCreate reads any forced repeat type.
 * onViewCreated then seeds every picker from the arguments, checks the preset buttons and attaches
 * listeners. From then on the two toggle groups drive applyDateTypeUi and applyRepeatUi. Those
 * call the month and year picker setup and updateLunarText. All of these read the current button
 * state through vb, so they only work after onCreateView has run. confirm reads the same state
 * back into a Bundle and closes the dialog.
 */
package com.jalnezo.comm.widget.global.dialogactivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chenying.huawei.dialogwidget.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.loper7.date_time_picker.DateTimePicker
import com.nlf.calendar.util.LunarUtil
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.comm.widget.global.databinding.CommDialogViewDatePickerBinding
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import unnamed.Logger
import com.nlf.calendar.Lunar

/**
 * 全局复用的底部弹框：单次日期 / 按周 / 按月 / 按年，可选公历/农历模式。
 * 结果通过 Fragment Result API 传递给调用方：
 * - requestKey: [REQUEST_KEY_DATE_PICK]
 * - bundle 内字段见下方 EXTRA_*（调用方按需读取）
 *
 * 农历模式下会同步显示当前选择对应的农历描述。
 */
class CommDatePickerDialogFragment : BottomSheetDialogFragment() {

    /**
     * The result keys double as argument keys. onViewCreated reads EXTRA_* from its arguments as
     * presets, so a result bundle passed back in reopens the dialog on the same choice.
     */
    companion object {
        /** Fragment Result 的固定 key */
        const val REQUEST_KEY_DATE_PICK = "request_key_comm_date_pick"

        // === 结果 Bundle extras key（调用方按此读取） ===
        const val EXTRA_REPEAT_TYPE = "repeat_type"
        const val EXTRA_DATE_TYPE = "date_type"           // "solar" / "lunar"
        /**
         * Single mode puts the picker's milliseconds here, and year mode puts the value of
         * buildYearTarget.
         */
        const val EXTRA_TARGET = "target"                 // 目标 epoch ms（按周/按月为 0）
        /**
         * This is the weekDp value, which also indexes SolarUtil.WEEK for the label.
         */
        const val EXTRA_WEEK = "week"                     // 周 0-6
        const val EXTRA_MONTH_DAY = "month_day"           // 按月的日 1-31
        const val EXTRA_MONTH = "month"                   // 年(月) 1-12
        const val EXTRA_DAY = "day"                       // 年(日)

        // === host 可传入的打开期入参 ===
        /** 指定单/周/月/年哪种，传入后隐藏重复类型切换 */
        const val ARG_FORCE_REPEAT = "force_repeat"
        /** 指定公历/农历，传入后隐藏「公历」「农历」按钮组 */
        const val ARG_FORCE_DATE_TYPE = "force_date_type"

        /**
         * The Bundle becomes the fragment arguments unchanged. It may hold ARG_* keys and any
         * EXTRA_* presets.
         */
        fun newInstance(args: Bundle): CommDatePickerDialogFragment =
            CommDatePickerDialogFragment().apply { arguments = args }

        /**
         * 按年模式的目标时间。
         * - 公历：今年该月日的 0 点，日超出当月天数时取月末。
         * - 农历：从今年起最多尝试 6 年，取首个存在该农历月日的年份对应的公历日期；均失败则返回当前时间。
         */
        fun buildYearTarget(dateType: String, month: Int, day: Int): Long {
            // Only the exact string "lunar" selects the lunar branch. Any other value, including
            // null-derived defaults, is handled as solar.
            if (dateType == "lunar") {
                val year = Calendar.getInstance().get(Calendar.YEAR)
                // A Lunar constructor that throws means this year lacks that lunar month/day.
                // The result can therefore land up to five years after the current one.
                for (offset in 0 until 6) {
                    try {
                        // The Solar month from the Lunar class is 1-based, so it is shifted to
                        // Calendar's 0-based month on the next line.
                        val solar = Lunar(year + offset, month, day).solar
                        val cal = Calendar.getInstance()
                        cal.set(solar.year, solar.month - 1, solar.day, 0, 0, 0)
                        // The set call on the previous line leaves milliseconds from getInstance,
                        // so they are cleared here to give an exact midnight.
                        cal.set(Calendar.MILLISECOND, 0)
                        return cal.timeInMillis
                    } catch (e: Exception) {
                        // 该年不存在此农历月日，尝试下一年
                    }
                }
                Logger.log(
                    null,
                    5,
                    "buildYearTarget lunar not resolvable, fallback to now: month=$month day=$day",
                    null,
                )
                // This fallback is reached only when all six constructor attempts threw.
                return System.currentTimeMillis()
            }
            // DAY_OF_MONTH is set to 1 before the month changes so a lenient Calendar does not
            // roll over. For example, on the 31st, setting February directly would become early
            // March.
            val cal = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.MONTH, month - 1)
                // The clamp uses the month's real length in the current year. For example, month 4
                // with day 31 gives April 30, and month 2 with day 30 gives the 28th or 29th.
                val maxDay = getActualMaximum(Calendar.DAY_OF_MONTH)
                set(Calendar.DAY_OF_MONTH, if (day > maxDay) maxDay else day)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            return cal.timeInMillis
        }

        /**
         * 由 target 推出预选的月、日：公历取公历月日；农历取农历月（闰月取绝对值）与农历日。
         */
        fun derivePresetMonthDay(dateType: String, targetMillis: Long): IntArray {
            if (dateType == "lunar") {
                // Lunar months can be negative for leap months in this library, which is why abs
                // is applied on the next line.
                val lunar = Lunar.fromDate(Date(targetMillis))
                return intArrayOf(abs(lunar.month), lunar.day)
            }
            val cal = Calendar.getInstance().apply { timeInMillis = targetMillis }
            // The result is always [month 1-12, day] in that order. onViewCreated reads the two
            // values by index.
            return intArrayOf(cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
        }
    }

    /**
     * The binding is assigned in onCreateView. Every helper below dereferences it, so none may run
     * before the view exists.
     */
    private lateinit var vb: CommDialogViewDatePickerBinding
    /**
     * This is read once in onCreate and used in onViewCreated both to pick the preset and to hide
     * the repeat toggle group.
     */
    private var forceRepeat: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the bottom-sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        forceRepeat = arguments?.getString(ARG_FORCE_REPEAT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        vb = CommDialogViewDatePickerBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val presetType = args.getString(ARG_FORCE_DATE_TYPE)
        // A forced date type wins over EXTRA_DATE_TYPE, which defaults to "solar".
        val presetDate = presetType ?: args.getString(EXTRA_DATE_TYPE, "solar")
        // A forced repeat type overrides EXTRA_REPEAT_TYPE. Without either, the type is single.
        // Lunar has no weekly mode, so a weekly preset with a lunar date type falls back to single.
        val presetRepeat = (forceRepeat ?: args.getString(EXTRA_REPEAT_TYPE, "single")).let {
            if (presetDate == "lunar" && it == "week") "single" else it
        }

        vb.tvTitle.setText(R.string.target_date_picker_title)

        // 按入参裁剪界面：已确定的模式整组隐藏，用户无从切换。
        if (forceRepeat != null) vb.repeatModeGroup.visibility = View.GONE
        if (presetType != null) vb.dateModeGroup.visibility = View.GONE

        // 预填默认值
        // target 缺省或非法时兜底为当前时间。
        val defaultTarget = args.getLong(EXTRA_TARGET, System.currentTimeMillis()).let {
            if (it > 0L) it else System.currentTimeMillis()
        }
        // A missing week defaults to 1. Out-of-range input is clamped, so 9 becomes 6 and -2
        // becomes 0.
        val defaultWeek = args.getInt(EXTRA_WEEK, 1).coerceIn(0, 6)
        val defaultMonthDay = args.getInt(EXTRA_MONTH_DAY, 1).coerceIn(1, 31)
        val rawMonth = args.getInt(EXTRA_MONTH, 0)
        val rawDay = args.getInt(EXTRA_DAY, 0)
        val defaultMonth: Int
        val defaultDay: Int
        // Both values must be valid together. For example, month 5 with day 0 fails the test and
        // both are derived from the target instead.
        if (rawMonth in 1..12 && rawDay in 1..31) {
            defaultMonth = rawMonth
            defaultDay = rawDay
        } else {
            // 未传合法的年(月/日)→ 从 target 推出月日预选。
            val derived = derivePresetMonthDay(presetDate, defaultTarget)
            defaultMonth = derived[0]
            defaultDay = derived[1]
        }

        val dp = vb.singleDp
        // 显示年、月、日三列
        dp.setDisplayType(intArrayOf(0, 1, 2))
        dp.setDefaultMillisecond(defaultTarget)

        vb.weekDp.minValue = 0
        vb.weekDp.maxValue = 6
        // Both bounds are set before the value, so the default 0-6 value is always accepted.
        vb.weekDp.value = defaultWeek
        // 禁止子 View 获取焦点，避免滚轮内的输入框弹出键盘。
        vb.weekDp.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        vb.weekDp.setFormatter { formatWeekLabel(it) }

        // 按月滚轮默认值域 1..31，按公历格式显示。
        vb.monthDp.minValue = 1
        vb.monthDp.maxValue = 31
        vb.monthDp.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        vb.monthDp.setFormatter { formatMonthDayLabel(it, false) }

        val isLunar = presetDate == "lunar"

        //选中指定日期类型按钮
        val modeButton: MaterialButton = if (isLunar) {
            vb.lunarModeMb
        } else {
            vb.solarModeMb
        }
        // The button is checked before the dateModeGroup listener is attached. No callback fires,
        // which is why applyDateTypeUi is called by hand on the next line.
        modeButton.isChecked = true

        applyDateTypeUi(presetDate == "lunar")

        // 公历 / 农历 切换
        vb.dateModeGroup.addOnButtonCheckedListener(MaterialButtonToggleGroup.OnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@OnButtonCheckedListener
            applyDateTypeUi(checkedId == R.id.lunar_mode_mb)
        })

        // 重复类型切换：单次 / 按周 / 按月 / 按年
        val repeatButtonId = when (presetRepeat) {
            "week" -> R.id.week_mode_mb
            "month" -> R.id.month_mode_absolute
            "year" -> R.id.year_mode_mb
            else -> R.id.single_mode_mb
        }
        // This check also happens before the repeat listener is attached, so applyRepeatUi is
        // called explicitly on the next line.
        vb.repeatModeGroup.check(repeatButtonId)
        applyRepeatUi(presetRepeat)
        // 按已选 dateType（solar/lunar）应用月滚轮数值格式。
        applyMonthPickerMode()
        // 按月模式下对齐 monthDp 值域(公历1..31/农历1..30)与预填日。
        if (presetRepeat == "month") {
            vb.monthDp.minValue = 1
            // Example: a preset month day of 31 in lunar mode is clamped to 30 by the coerceIn
            // below.
            vb.monthDp.maxValue = if (isLunar) 30 else 31
            vb.monthDp.value = defaultMonthDay.coerceIn(
                vb.monthDp.minValue, vb.monthDp.maxValue,
            )
        }

        vb.repeatModeGroup.addOnButtonCheckedListener(MaterialButtonToggleGroup.OnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@OnButtonCheckedListener
            applyRepeatUi(
                when (checkedId) {
                    R.id.week_mode_mb -> "week"
                    R.id.month_mode_absolute -> "month"
                    R.id.year_mode_mb -> "year"
                    else -> "single"
                }
            )
        })

        // 单次日期变化时刷新农历描述
        dp.setOnDateTimeChangedListener {
            updateLunarText()
        }

        vb.monthDp.setOnValueChangedListener { _, _, _ -> updateLunarText() }

        vb.yearMonthDp.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        vb.yearDayDp.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        vb.yearMonthDp.setOnValueChangedListener { _, _, _ ->
            // 公历：月变化时同步刷新 day 上限（2 月≤28）；农历日上限恒为 30，只刷新农历描述。
            if (!vb.lunarModeMb.isChecked) {
                // The DAYS_OF_MONTH index is month-1. The value is lowered before maxValue
                // shrinks. For example, going from March 31 to February leaves day 28.
                val maxDay = SolarUtil.DAYS_OF_MONTH[vb.yearMonthDp.value - 1]
                if (vb.yearDayDp.value > maxDay) vb.yearDayDp.value = maxDay
                vb.yearDayDp.maxValue = maxDay
            }
            updateLunarText()
        }
        vb.yearDayDp.setOnValueChangedListener { _, _, _ -> updateLunarText() }
        // 年(月)：农历 1-12 月、公历 1-12 月。
        vb.yearMonthDp.minValue = 1
        vb.yearMonthDp.maxValue = 12
        // 年(日)：
        //  - 公历：上限为预填月的天数。
        //  - 农历：上限恒 30。
        val initIsLunar = presetDate == "lunar"
        // The month is clamped before indexing so a derived or passed month can never go outside
        // the 12-entry table.
        val yearDayMaxInit = if (initIsLunar) 30 else SolarUtil.DAYS_OF_MONTH[defaultMonth.coerceIn(1, 12) - 1]
        vb.yearDayDp.minValue = 1
        vb.yearDayDp.maxValue = yearDayMaxInit
        vb.yearMonthDp.value = defaultMonth.coerceIn(1, 12)
        // Example: solar month 2 with a preset day of 30 gives 28, while lunar mode keeps 30.
        vb.yearDayDp.value = defaultDay.coerceIn(1, yearDayMaxInit)

        // The date type actually sent is re-read from the buttons inside confirm.
        vb.wrapInputAppid.setOnClickListener(View.OnClickListener { confirm(presetDate) })
    }

    /**
     * 公历 / 农历 切换时统一调整按周按钮、农历描述的可见性，以及月/年滚轮的格式与值域。
     */
    private fun applyDateTypeUi(isLunar: Boolean) {
        // 农历不提供按周模式
        vb.weekModeMb.visibility = if (isLunar) View.GONE else View.VISIBLE
        // 隐藏按周 → 若当前已选，切回单次
        if (isLunar && vb.repeatModeGroup.checkedButtonId == R.id.week_mode_mb) {
            // Checking single here also notifies the repeat listener once it is attached. The
            // explicit call still covers the initial setup, when the listener is not yet attached.
            vb.repeatModeGroup.check(R.id.single_mode_mb)
            // 显式按新重复类型应用 UI
            applyRepeatUi("single")
        }
        vb.curLunarTv.visibility = if (isLunar) View.VISIBLE else View.GONE
        // An explicit isLunar is passed because the group listener may run before the caller's
        // intended state is visible to the default parameter.
        applyMonthPickerMode(isLunar)
        applyYearPickerMode(isLunar)
        updateLunarText(isLunar)
    }

    private fun applyRepeatUi(repeatType: String) {
        // Only the picker matching repeatType is shown, and the other three are hidden.
        vb.singleDp.visibility = if (repeatType == "single") View.VISIBLE else View.GONE
        vb.weekDp.visibility = if (repeatType == "week") View.VISIBLE else View.GONE
        vb.monthDp.visibility = if (repeatType == "month") View.VISIBLE else View.GONE
        vb.yearPickerGroup.visibility = if (repeatType == "year") View.VISIBLE else View.GONE
        // 重新应用月/年滚轮格式并刷新农历描述
        applyMonthPickerMode()
        applyYearPickerMode()
        updateLunarText()
    }

    /**
     * 按月模式下根据日期类型将 monthDp 的值域与格式切换为公历(1..31)或农历(初一..三十)。
     * 值即真实日，超出的值夹到合法区间。其它模式不处理。
     */
    private fun applyMonthPickerMode(isLunar: Boolean = vb.lunarModeMb.isChecked) {
        // Like applyYearPickerMode, this only acts while its repeat button is checked. The default
        // isLunar is read at call time.
        if (vb.repeatModeGroup.checkedButtonId != R.id.month_mode_absolute) return
        val maxDv = if (isLunar) 30 else 31
        // Clamping happens before maxValue shrinks. For example, solar day 31 becomes 30 when
        // switching to lunar.
        if (vb.monthDp.value > maxDv) vb.monthDp.value = maxDv
        if (vb.monthDp.value < 1) vb.monthDp.value = 1
        vb.monthDp.setFormatter { formatMonthDayLabel(it, isLunar) }
        vb.monthDp.minValue = 1
        vb.monthDp.maxValue = maxDv
    }

    /**
     * 按年模式下切换 年(月) / 年(日) 滚轮的格式与值域。
     * - 农历：月 1-12 显示为正月…；日 1-30 显示为初一…三十。
     * - 公历：月 1-12；日上限按当月天数。
     * 其它模式不处理。
     */
    private fun applyYearPickerMode(isLunar: Boolean = vb.lunarModeMb.isChecked) {
        if (vb.repeatModeGroup.checkedButtonId != R.id.year_mode_mb) return
        val mp = vb.yearMonthDp
        val dp = vb.yearDayDp
        mp.maxValue = 12
        mp.minValue = 1
        // This guard keeps the DAYS_OF_MONTH index in the solar branch within 0..11.
        if (mp.value !in 1..12) mp.value = 1
        if (isLunar) {
            if (dp.value !in 1..30) dp.value = 1
            mp.minValue = 1
            mp.maxValue = 12
            dp.minValue = 1
            dp.maxValue = 30
            mp.setFormatter { formatLunarMonthName(it) }
            dp.setFormatter { formatLunarDayName(it) }
        } else {
            // The day limit follows the currently selected month, so February caps the day at 28
            // even in leap years.
            val maxDay = SolarUtil.DAYS_OF_MONTH[mp.value - 1]
            if (dp.value > maxDay) dp.value = maxDay
            if (dp.value < 1) dp.value = 1
            mp.minValue = 1
            mp.maxValue = 12
            dp.minValue = 1
            dp.maxValue = maxDay
            mp.setFormatter { formatMonthLabel(it) }
            dp.setFormatter { formatDayLabel(it) }
        }
    }

    private fun updateLunarText(isLunar: Boolean = vb.lunarModeMb.isChecked) {
        // In solar mode the description is hidden and its text is left unchanged.
        if (!isLunar) {
            vb.curLunarTv.visibility = View.GONE
            return
        }
        vb.curLunarTv.visibility = View.VISIBLE
        val desc = when (vb.repeatModeGroup.checkedButtonId) {
            R.id.year_mode_mb -> {
                val m = vb.yearMonthDp.value
                val d = vb.yearDayDp.value
                // 按年：「X月初Y」
                "${LunarUtil.MONTH[m]}月${LunarUtil.DAY[d]}"
            }
            R.id.month_mode_absolute -> {
                val dv = vb.monthDp.value
                if (isLunar) "每月${LunarUtil.DAY[dv]}" else "每月${dv}日"
            }
            else -> {
                // 单次：显示选中日期对应的农历
                val millis = vb.singleDp.selectDateMillis
                // A non-positive selection blanks the text and returns before the shared
                // assignment below.
                if (millis <= 0L) {
                    vb.curLunarTv.text = ""
                    return
                }
                try {
                    // Any exception from the lunar conversion becomes an empty description instead
                    // of propagating.
                    Lunar.fromDate(Date(millis)).toString()
                } catch (e: Exception) {
                    ""
                }
            }
        }
        vb.curLunarTv.text = desc
    }

    private fun confirm(initialDateType: String) {
        val dateType = if (vb.lunarModeMb.isChecked) "lunar" else "solar"
        // Any button other than the three named ones, including none, is reported as single.
        val repeatType = when (vb.repeatModeGroup.checkedButtonId) {
            R.id.week_mode_mb -> "week"
            R.id.month_mode_absolute -> "month"
            R.id.year_mode_mb -> "year"
            else -> "single"
        }

        val resultBundle = Bundle().apply {
            putString(EXTRA_DATE_TYPE, dateType)
            putString(EXTRA_REPEAT_TYPE, repeatType)
            // Only the extras for the chosen mode are written, so callers must switch on
            // EXTRA_REPEAT_TYPE. Week and month results carry a target of 0.
            when (repeatType) {
                "month" -> {
                    // 按月模式：value 即真实日
                    putInt(EXTRA_MONTH_DAY, vb.monthDp.value)
                    putLong(EXTRA_TARGET, 0L)
                }
                "year" -> {
                    // 按年：月、日均为真实值
                    val m = vb.yearMonthDp.value
                    val d = vb.yearDayDp.value
                    putInt(EXTRA_MONTH, m)
                    putInt(EXTRA_DAY, d)
                    // The target is recomputed at confirm time. A lunar day missing from the next
                    // six years falls back to the current time.
                    putLong(EXTRA_TARGET, buildYearTarget(dateType, m, d))
                }
                "week" -> {
                    putInt(EXTRA_WEEK, vb.weekDp.value)
                    putLong(EXTRA_TARGET, 0L)
                }
                else -> {
                    // 单次日期：结果以毫秒回给调用方
                    putLong(EXTRA_TARGET, vb.singleDp.selectDateMillis)
                }
            }
        }
        // The result goes to the parent fragment manager under the fixed key, so the caller must
        // listen there before the dialog is confirmed.
        parentFragmentManager.setFragmentResult(REQUEST_KEY_DATE_PICK, resultBundle)
        dismiss()
    }

    /** 单次模式：选中日期的毫秒时间戳 */
    private val DateTimePicker.selectDateMillis: Long
        get() = getMillisecond()

    /**
     * The label comes from SolarUtil.WEEK at the picker value, so values must stay within 0..6.
     */
    private fun formatWeekLabel(i: Int): String = "周${SolarUtil.WEEK[i]}"

    /**
     * 按月滚轮标签：农历显示农历日名(初一..三十)，公历显示「N日」。
     */
    private fun formatMonthDayLabel(i: Int, isLunar: Boolean): String =
        if (isLunar) {
            // Values outside 1..30 fall back to digits instead of indexing past the lunar day
            // names.
            if (i in 1..30) LunarUtil.DAY[i] else i.toString()
        } else {
            "$i\u65e5"
        }

    private fun formatMonthLabel(i: Int): String = "$i\u6708"

    /** 农历月标签：1-12 → 正月..，其余显示数字 */
    private fun formatLunarMonthName(i: Int): String =
        if (i in 1..12) LunarUtil.MONTH[i] + "\u6708" else i.toString()

    private fun formatDayLabel(i: Int): String = "${i}日"

    /** 农历日标签：1-30 → 初一..三十，其余显示数字 */
    private fun formatLunarDayName(i: Int): String =
        if (i in 1..30) LunarUtil.DAY[i] else i.toString()
}
