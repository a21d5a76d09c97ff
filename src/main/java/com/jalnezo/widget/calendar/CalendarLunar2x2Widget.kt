/*
 * Renders a 2x2 home-screen widget that shows today's date, the lunar month and day, and the day's
 * yi (宜) and ji (忌) activity lists from the lunar-java library. onUpdateView reads style settings
 * from the render config and builds the background through RadiusImageWidget and getDefBg. It then
 * fills in the date texts and calls bindLunarLines once for the yi rows and once for the ji rows.
 * onCreate listens for the date-change broadcast so the content is rebuilt each new day. onClick
 * runs the configured launch command, or opens a calendar when no command is set.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.nlf.calendar.util.LunarUtil
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Calendar
import java.util.Locale
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DesignDefaults
import com.nlf.calendar.Lunar
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.nlf.calendar.Solar
import unnamed.FontColorUtils

@WidgetMeta(
    widgetId = 80,
    widgetName = "宜忌",
    widgetDescription = "",
    tags = ["日历", "农历", "宜", "忌"],
    previewWidth = 2,
    previewHeight = 2,
    previewAnimated = true
)
@DesignBinding(CalendarLunar2x2WidgetDesign::class)
class CalendarLunar2x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

  /**
   * Calls super.onCreate first, then subscribes to ACTION_DATE_CHANGED so that notifyWidget asks
   * for a refresh when the day changes; without this the date and the yi/ji lists would stay on
   * the day of the last update.
   */
  override fun onCreate(res: WidgetRenderResource) {
    super.onCreate(res)
    observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) {
      notifyWidget()
    }
  }

  /**
   * Lays lines into nine text slots arranged as three rows of three, each row led by one icon from
   * ivIds (row = idx / 3). Only the first two rows are ever filled, and the third row and its icon
   * are always hidden. Within a row, count adds each line's length plus one for a separator, and a
   * line that would push count past 10 is not shown in that row but stays pending for the next
   * row. Example: lengths 3, 3 and 4 give counts 4, 8 and 13, so the third line is hidden in row 0
   * and appears first in row 1 with count 5.
   */
  private fun bindLunarLines(
      remoteViews: StyleRemoteViews,
      lines: List<String>,
      tvIds: IntArray,
      ivIds: IntArray,
      textColor: Int,
      alpha: Int
  ) {
    var itemIdx = 0
    var count = 0
    for (idx in tvIds.indices) {
      // At the start of each row, the icon is shown only if lines remain and the row is one of the
      // first two, and the per-row character budget is reset.
      if (idx % 3 == 0) {
        if (itemIdx < lines.size && (idx / 3) < 2) {
          remoteViews.setViewVisibility(ivIds[idx / 3], View.VISIBLE)
          remoteViews.setImageAlpha(ivIds[idx / 3], alpha)
        } else {
          remoteViews.setViewVisibility(ivIds[idx / 3], View.GONE)
        }
        count = 0
      }
      if (itemIdx < lines.size && (idx / 3) < 2) {
        val line = lines[itemIdx]
        count += (line.length + 1) // +1 是为间隔符
        // itemIdx is not advanced here, so the same line is retried in the next slot; because
        // count only grows within a row, every later slot in this row is hidden as well.
        if (count > 10) {
          remoteViews.setViewVisibility(tvIds[idx], View.GONE)
        } else {
          remoteViews.setViewVisibility(tvIds[idx], View.VISIBLE)
          remoteViews.setTextViewText(tvIds[idx], line)
          remoteViews.setTextColor(tvIds[idx], textColor)
          itemIdx += 1
        }
      } else {
        // When no lines are left, or in the third row, the slot is set to GONE so it takes no
        // layout space.
        remoteViews.setViewVisibility(tvIds[idx], View.GONE)
      }
    }
  }

  /**
   * viewId is not inspected, so every clickable area leads to the same action: the command from
   * CommLaunchFeature when it is non-empty, otherwise StartActivityUtils.openCalendar.
   */
  override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
    val cmd = CommLaunchFeature.getCmd(style)
    if (!TextUtils.isEmpty(cmd)) {
      LaunchUtils.launch(context, cmd)
    } else {
      StartActivityUtils.openCalendar(context)
    }
  }

  override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
    val config = res.config
    val bgRadius: Int = CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS)
    val color1 = FontColorUtils.getFontColor(res)
    // The font alpha setting (with 255 given as the default) is applied only to the yi/ji icons,
    // through bindLunarLines.
    val alpha = CommFontAlphaFeature.getFontAlpha(config, 255)
    // Secondary text color: keeps color1's RGB but caps its alpha at 0x99. Example: opaque black
    // 0xFF000000 becomes 0x99000000, while 0x80FFFFFF (alpha 0x80 ≤ 0x99) is used unchanged. The
    // infix and/or evaluate left to right, so the RGB is masked before the new alpha is ORed in.
    val color2 = if ((Color.alpha(color1) > 0x99)) (0xFFFFFF and color1 or 0x99000000.toInt()) else color1
    val monthLunarTextColor = CommTemplateColor0Feature.getColorWidthAlpha(config, 0xDC4D0E, 230)
    val squareVisible = CommSquareFeature.isSquareShapeOr(config, true)
    val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
    // Background view, whose default image comes from getDefBg with the configured radius, so the
    // default background's corners follow the radius setting.
    val remoteViews1 = RadiusImageWidget(res, true, true)
    remoteViews1.imageView.setBackground(res, true, 1f, getDefBg(bgRadius))

    val remoteViews = StyleRemoteViews(res, R.layout.appwidget_calendar_lunar_2x2)
    val mapping = HashMap<Int, Any>()
    mapping[R.id.parent_layout] = RVRelativeLayout(remoteViews, R.id.parent_layout)
    val wgtViewLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
    mapping[R.id.wgt_view_layout] = wgtViewLayout
    mapping[R.id.square] = RVImageView(remoteViews, R.id.square)
    val bgLayout = RVFrameLayout(remoteViews, R.id.bg_layout)
    mapping[R.id.bg_layout] = bgLayout
    val dateLayout = RVView(remoteViews, R.id.date_layout)
    mapping[R.id.date_layout] = dateLayout
    val dayOfMonth = RVTextClock(remoteViews, R.id.day_of_month)
    mapping[R.id.day_of_month] = dayOfMonth
    val month = RVTextView(remoteViews, R.id.month)
    mapping[R.id.month] = month
    val week = RVTextView(remoteViews, R.id.week)
    mapping[R.id.week] = week
    val container = RVView(remoteViews, R.id.container)
    mapping[R.id.container] = container

    // views of the yi / ji item layout
    val itemMapping = HashMap<Int, Any>()
    itemMapping[R.id.parent_layout] = RVLinearLayout(remoteViews, R.id.parent_layout)
    itemMapping[R.id.yi_img1] = RVImageView(remoteViews, R.id.yi_img1)
    itemMapping[R.id.yi_tv1] = RVTextView(remoteViews, R.id.yi_tv1)
    itemMapping[R.id.yi_tv2] = RVTextView(remoteViews, R.id.yi_tv2)
    itemMapping[R.id.yi_tv3] = RVTextView(remoteViews, R.id.yi_tv3)
    itemMapping[R.id.yi_img2] = RVImageView(remoteViews, R.id.yi_img2)
    itemMapping[R.id.yi_tv4] = RVTextView(remoteViews, R.id.yi_tv4)
    itemMapping[R.id.yi_tv5] = RVTextView(remoteViews, R.id.yi_tv5)
    itemMapping[R.id.yi_tv6] = RVTextView(remoteViews, R.id.yi_tv6)
    itemMapping[R.id.yi_img3] = RVImageView(remoteViews, R.id.yi_img3)
    itemMapping[R.id.yi_tv7] = RVTextView(remoteViews, R.id.yi_tv7)
    itemMapping[R.id.yi_tv8] = RVTextView(remoteViews, R.id.yi_tv8)
    itemMapping[R.id.yi_tv9] = RVTextView(remoteViews, R.id.yi_tv9)
    itemMapping[R.id.ji_img1] = RVImageView(remoteViews, R.id.ji_img1)
    itemMapping[R.id.ji_tv1] = RVTextView(remoteViews, R.id.ji_tv1)
    itemMapping[R.id.ji_tv2] = RVTextView(remoteViews, R.id.ji_tv2)
    itemMapping[R.id.ji_tv3] = RVTextView(remoteViews, R.id.ji_tv3)
    itemMapping[R.id.ji_img2] = RVImageView(remoteViews, R.id.ji_img2)
    itemMapping[R.id.ji_tv4] = RVTextView(remoteViews, R.id.ji_tv4)
    itemMapping[R.id.ji_tv5] = RVTextView(remoteViews, R.id.ji_tv5)
    itemMapping[R.id.ji_tv6] = RVTextView(remoteViews, R.id.ji_tv6)
    itemMapping[R.id.ji_img3] = RVImageView(remoteViews, R.id.ji_img3)
    itemMapping[R.id.ji_tv7] = RVTextView(remoteViews, R.id.ji_tv7)
    itemMapping[R.id.ji_tv8] = RVTextView(remoteViews, R.id.ji_tv8)
    itemMapping[R.id.ji_tv9] = RVTextView(remoteViews, R.id.ji_tv9)
    RVLinearLayout(remoteViews, R.id.item)
    mapping[R.id.wgt_top_layout] = RVFrameLayout(remoteViews, R.id.wgt_top_layout)

    wgtViewLayout.setGravity(CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT))
    // bg_layout is cleared before the background is nested, so it holds only this one view.
    bgLayout.removeAllViews()
    bgLayout.addView(remoteViews1)
    remoteViews.setGravity(R.id.wgt_view_layout, squareGravity)
    // The square is visible unless configured otherwise (true is passed as the fallback), matching
    // CommSquareFeature(true) on the design page.
    remoteViews.setViewVisibility(R.id.square, if (squareVisible) View.VISIBLE else View.GONE)
    dayOfMonth.setTextColor(color1)

    // Solar.month runs 1..12 and indexes chinese_num directly, so that array needs at least 13
    // entries. Example: for a Wednesday in March the text is chineseNums[3] followed by "月·周三".
    val chineseNums: Array<String> = res.context.resources.getStringArray(R.array.chinese_num)
    val calendar = Solar(Calendar.getInstance())
    week.setTextColor(color2)
    week.setText(String.format(Locale.getDefault(), "%s月·周%s", chineseNums[calendar.month], calendar.weekInChinese))

    // Lunar date for the same Solar day; it supplies the lunar month/day text and the yi and ji
    // lists bound below.
    val calendarLunar = Lunar(calendar)
    month.setText(String.format(Locale.getDefault(), "%s月%s", calendarLunar.monthInChinese, calendarLunar.dayInChinese))
    month.setTextColor(monthLunarTextColor)

    // The day's yi (宜) list feeds the yi rows and its ji (忌) list feeds the ji rows.
    val lunarLines = calendarLunar.dayYi
    bindLunarLines(
        remoteViews, lunarLines,
        intArrayOf(
            R.id.yi_tv1, R.id.yi_tv2, R.id.yi_tv3,
            R.id.yi_tv4, R.id.yi_tv5, R.id.yi_tv6,
            R.id.yi_tv7, R.id.yi_tv8, R.id.yi_tv9
        ),
        intArrayOf(R.id.yi_img1, R.id.yi_img2, R.id.yi_img3),
        color2, alpha
    )
    val lunarLines2 = calendarLunar.dayJi
    bindLunarLines(
        remoteViews, lunarLines2,
        intArrayOf(
            R.id.ji_tv1, R.id.ji_tv2, R.id.ji_tv3,
            R.id.ji_tv4, R.id.ji_tv5, R.id.ji_tv6,
            R.id.ji_tv7, R.id.ji_tv8, R.id.ji_tv9
        ),
        intArrayOf(R.id.ji_img1, R.id.ji_img2, R.id.ji_img3),
        color2, alpha
    )
    // Empty intents mark both areas as clickable; since onClick ignores viewId, either area leads
    // to the same action.
    dateLayout.setOnClickListener(Intent())
    container.setOnClickListener(Intent())
    return remoteViews
  }

  companion object {

    /**
     * Maps a corner radius of 0..32 to the drawable with that index. Any other value falls back to
     * DesignDefaults.DEFAULT_RADIUS, which must itself lie in 0..32 for the lookup to succeed.
     */
    fun getDefBg(radius: Int): Int {
      // The table has 33 entries for radius 0..32. For example, radius 12 picks _12, while radius
      // 40 or -1 picks the entry at DEFAULT_RADIUS.
      return intArrayOf(
          R.drawable.appwidget_calendar_lunar_def_bg_00,
          R.drawable.appwidget_calendar_lunar_def_bg_01,
          R.drawable.appwidget_calendar_lunar_def_bg_02,
          R.drawable.appwidget_calendar_lunar_def_bg_03,
          R.drawable.appwidget_calendar_lunar_def_bg_04,
          R.drawable.appwidget_calendar_lunar_def_bg_05,
          R.drawable.appwidget_calendar_lunar_def_bg_06,
          R.drawable.appwidget_calendar_lunar_def_bg_07,
          R.drawable.appwidget_calendar_lunar_def_bg_08,
          R.drawable.appwidget_calendar_lunar_def_bg_09,
          R.drawable.appwidget_calendar_lunar_def_bg_10,
          R.drawable.appwidget_calendar_lunar_def_bg_11,
          R.drawable.appwidget_calendar_lunar_def_bg_12,
          R.drawable.appwidget_calendar_lunar_def_bg_13,
          R.drawable.appwidget_calendar_lunar_def_bg_14,
          R.drawable.appwidget_calendar_lunar_def_bg_15,
          R.drawable.appwidget_calendar_lunar_def_bg_16,
          R.drawable.appwidget_calendar_lunar_def_bg_17,
          R.drawable.appwidget_calendar_lunar_def_bg_18,
          R.drawable.appwidget_calendar_lunar_def_bg_19,
          R.drawable.appwidget_calendar_lunar_def_bg_20,
          R.drawable.appwidget_calendar_lunar_def_bg_21,
          R.drawable.appwidget_calendar_lunar_def_bg_22,
          R.drawable.appwidget_calendar_lunar_def_bg_23,
          R.drawable.appwidget_calendar_lunar_def_bg_24,
          R.drawable.appwidget_calendar_lunar_def_bg_25,
          R.drawable.appwidget_calendar_lunar_def_bg_26,
          R.drawable.appwidget_calendar_lunar_def_bg_27,
          R.drawable.appwidget_calendar_lunar_def_bg_28,
          R.drawable.appwidget_calendar_lunar_def_bg_29,
          R.drawable.appwidget_calendar_lunar_def_bg_30,
          R.drawable.appwidget_calendar_lunar_def_bg_31,
          R.drawable.appwidget_calendar_lunar_def_bg_32
      )[if (radius < 0 || radius >= 33) DesignDefaults.DEFAULT_RADIUS.toInt() else radius]
    }
  }
}
