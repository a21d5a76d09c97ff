/*
 * Renders a 2x2 widget that counts down to a retirement date. The date is worked out from the
 * configured birth year, birth month, gender and female retirement type. onUpdateView reads each
 * style option with a fallback default and binds a chain of layout views through
 * FeatureDialogHandler. It then gets the date from RetirementUtils.calculate and the remaining
 * years, months and days from getRemainingTime, and writes them into the cells. onCreate
 * re-renders the widget when the date changes, and a click runs the configured launch command, if
 * one is set.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.RetirementConfigFeature
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.RadiusImageWidget
import unnamed.WidgetRenderResource
import unnamed.RVView
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.ClickTracker
import unnamed.FontColorUtils
import unnamed.FeatureDialogHandler

/**
 * Metadata for the widget picker: a 2 by 2 preview and id 213, which matches the preview
 * drawable's name.
 */
@WidgetMeta(
    widgetName = "退休倒计时",
    widgetDescription = "",
    widgetId = 213,
    tags = ["倒计时", "退休"],
    previewWidth = 2,
    previewHeight = 2,
)
@DesignBinding(RetirementCountdownDesign::class)
class RetirementCountdownWidget(
    context: Context, widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    /**
     * Shows a static cropped image in the picker instead of a live render, so no style values or
     * calculations are needed there.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_retirementcountdownwidget_213_preview)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * Without this observer the day count would only change when some other update triggers
     * onUpdateView.
     */
    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 日期变化时刷新倒计时
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { notifyWidget() }
    }

    /**
     * Styles one number-plus-unit cell; color, size and text are set on both views so a re-render
     * fully overwrites the previous values.
     */
    private fun applyCell(
        numTv: RVTextView,
        unitTv: RVTextView,
        numText: String,
        unitText: String,
        fontColor: Int,
        numSize: Float,
        unitSize: Float
    ) {
        numTv.setTextColor(fontColor)
        numTv.setTextSizeDp(numSize)
        numTv.setText(numText)
        unitTv.setTextColor(fontColor)
        unitTv.setTextSizeDp(unitSize)
        unitTv.setText(unitText)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val STYLE = res.config
        // Every read passes a default, so a fresh style renders as a square, dark, 26 dp widget
        // for a male born in January 1990.
        val SQUARE_SHAPE = CommSquareFeature.isSquareShapeOr(STYLE, true)
        val SQUARE_GRAVITY = CommAndroidSquareGravityFeature.getSquareGravity(STYLE, Gravity.LEFT or Gravity.TOP)
        val BG_ALPHA = CommTemplateColor0Feature.getColorWidthAlpha(STYLE, 0xFF212121.toInt(), 255)
        val BG_RADIUS = CommBgRadiusFeature.getRadius(STYLE, DesignDefaults.DEFAULT_RADIUS)
        val FONT_COLOR = FontColorUtils.getFontColor(res)
        val FONT_SIZE = CommFontSizeFeature.getFontSize(STYLE, 26)

        val ACTION_TEXT = STYLE.getTyped("光荣退休", String::class.java, "text_content")
        val BIRTH_YEAR = RetirementConfigFeature.getBirthYear(STYLE, 1990)
        val BIRTH_MONTH = RetirementConfigFeature.getBirthMonth(STYLE, 1)
        val GENDER = RetirementConfigFeature.getGender(STYLE, Gender.MALE)
        // Any stored value other than "origin_50", including a missing one, falls back to the 55
        // type; males get null here.
        val FEMALE_RETIRE_TYPE = if (GENDER == Gender.FEMALE) {
            when (RetirementConfigFeature.getFemaleRetireType(STYLE, "origin_55")) {
                "origin_50" -> FemaleRetireType.ORIGIN_50
                else -> FemaleRetireType.ORIGIN_55
            }
        } else null

        val ACTION_BG_RADIUS = BG_RADIUS

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_interesting_retirement_countdown_2x2)
        // Shared by every FeatureDialogHandler call below and given the same remoteViews, so all
        // the wrappers refer to one layout.
        val removeViewCache = HashMap<Int, RVView>()
        val ROOT = RVRelativeLayout(remoteViews, R.id.parent_layout)

        // Each call gets the preceding view's id and wrapper, so the chain follows layout order;
        // inserting or moving a view means updating the next call's first two arguments.
        val WGT_VIEW_LAYOUT = FeatureDialogHandler.newRelativeAfterRelative(
            R.id.parent_layout, removeViewCache, ROOT, remoteViews, R.id.wgt_view_layout
        )
        val SQUARE = FeatureDialogHandler.newImageAfterRelative(
            R.id.wgt_view_layout, removeViewCache, WGT_VIEW_LAYOUT, remoteViews, R.id.square
        )
        val BG_LAYOUT = FeatureDialogHandler.newFrameAfterImage(
            R.id.square, removeViewCache, SQUARE, remoteViews, R.id.bg_layout
        )
        // The title_bar frame is created inline and only serves as the predecessor of
        // action_bg_layout; it is not configured further.
        val ACTION_BG = FeatureDialogHandler.newImageAfterFrame(
            R.id.title_bar, removeViewCache,
            FeatureDialogHandler.newFrameAfterFrame(R.id.bg_layout, removeViewCache, BG_LAYOUT, remoteViews, R.id.title_bar),
            remoteViews, R.id.action_bg_layout
        )
        val ACTION_TV = FeatureDialogHandler.newTextAfterImage(
            R.id.action_bg_layout, removeViewCache, ACTION_BG, remoteViews, R.id.title_tv
        )

        val CELL_YR = FeatureDialogHandler.newFrameAfterText(
            R.id.title_tv, removeViewCache, ACTION_TV, remoteViews, R.id.cell_yr
        )
        val NUM_YR_TV = FeatureDialogHandler.newTextAfterFrame(
            R.id.cell_yr, removeViewCache, CELL_YR, remoteViews, R.id.num_yr_tv
        )
        val UNIT_YR_TV = FeatureDialogHandler.newTextAfterText(
            R.id.num_yr_tv, removeViewCache, NUM_YR_TV, remoteViews, R.id.unit_yr_tv
        )
        val DIVIDER_3 = FeatureDialogHandler.newTextAfterText(
            R.id.unit_yr_tv, removeViewCache, UNIT_YR_TV, remoteViews, R.id.divider_3
        )
        val CELL_MO = FeatureDialogHandler.newFrameAfterText(
            R.id.divider_3, removeViewCache, DIVIDER_3, remoteViews, R.id.cell_mo
        )
        val NUM_MO_TV = FeatureDialogHandler.newTextAfterFrame(
            R.id.cell_mo, removeViewCache, CELL_MO, remoteViews, R.id.num_mo_tv
        )
        val UNIT_MO_TV = FeatureDialogHandler.newTextAfterText(
            R.id.num_mo_tv, removeViewCache, NUM_MO_TV, remoteViews, R.id.unit_mo_tv
        )
        val DIVIDER_1 = FeatureDialogHandler.newTextAfterText(
            R.id.unit_mo_tv, removeViewCache, UNIT_MO_TV, remoteViews, R.id.divider_1
        )
        val CELL_DAY = FeatureDialogHandler.newFrameAfterText(
            R.id.divider_1, removeViewCache, DIVIDER_1, remoteViews, R.id.cell_day
        )
        val NUM_DAY_TV = FeatureDialogHandler.newTextAfterFrame(
            R.id.cell_day, removeViewCache, CELL_DAY, remoteViews, R.id.num_day_tv
        )
        val UNIT_DAY_TV = FeatureDialogHandler.newTextAfterText(
            R.id.num_day_tv, removeViewCache, NUM_DAY_TV, remoteViews, R.id.unit_day_tv
        )
        val DIVIDER_2 = FeatureDialogHandler.newTextAfterText(
            R.id.unit_day_tv, removeViewCache, UNIT_DAY_TV, remoteViews, R.id.divider_2
        )
        val CELL_DATE = FeatureDialogHandler.newFrameAfterText(
            R.id.divider_2, removeViewCache, DIVIDER_2, remoteViews, R.id.cell_date
        )
        val RETIRE_YEAR_TV = FeatureDialogHandler.newTextAfterFrame(
            R.id.cell_date, removeViewCache, CELL_DATE, remoteViews, R.id.retire_year_tv
        )
        val RETIRE_MONTH_TV = FeatureDialogHandler.newTextAfterText(
            R.id.retire_year_tv, removeViewCache, RETIRE_YEAR_TV, remoteViews, R.id.retire_month_tv
        )

        val WGT_TOP_LAYOUT = FeatureDialogHandler.newFrameAfterText(
            R.id.retire_month_tv, removeViewCache, RETIRE_MONTH_TV, remoteViews, R.id.wgt_top_layout
        )
        // Only this last view is put into the cache by hand here; the others are passed the cache
        // when they are created.
        removeViewCache[R.id.wgt_top_layout] = WGT_TOP_LAYOUT

        // The third argument is 1f for a square widget and -1f otherwise, following SQUARE_SHAPE.
        val radiusImage = RadiusImageWidget(res, false, true).apply {
            imageView.setBackground(res, true, if (SQUARE_SHAPE) 1f else -1f)
        }
        // Clearing first means each render leaves a single background image in bg_layout.
        BG_LAYOUT.removeAllViews()
        BG_LAYOUT.addView(radiusImage)
        WGT_VIEW_LAYOUT.setGravity(SQUARE_GRAVITY)
        SQUARE.setVisibility(if (SQUARE_SHAPE) View.VISIBLE else View.GONE)

        // Integer division happens before toFloat, then floors apply; at the default 26 this gives
        // 20, 11 and 13 dp, while at 12 it gives the floors 10, 8 and 10.
        val titleFont = (FONT_SIZE * 11 / 14).toFloat().coerceAtLeast(10F)
        val cellTitleFont = (FONT_SIZE * 3 / 7).toFloat().coerceAtLeast(8F)
        val yearMonthFont = (FONT_SIZE / 2).toFloat().coerceAtLeast(10F)

        ACTION_TV.setText(ACTION_TEXT)
        ACTION_TV.setTextSizeDp(titleFont)

        // The action pill uses the same corner radius as the background and is tinted with the
        // template color, which includes alpha.
        ACTION_BG.setImageResource(ClickTracker.getRoundDrawableRes(ACTION_BG_RADIUS))
        ACTION_BG.setColorFilter(BG_ALPHA)

        // For males the fallback type is passed but ignored, because calculate picks the male
        // config by gender alone.
        val result = RetirementUtils.calculate(
            birthYear = BIRTH_YEAR,
            birthMonth = BIRTH_MONTH,
            gender = GENDER,
            femaleRetireType = FEMALE_RETIRE_TYPE ?: FemaleRetireType.ORIGIN_55
        )
        val countdown = RetirementUtils.getRemainingTime(result.retirementYear, result.retirementMonth)

        // The number uses the full font size and the unit uses the smaller cell size; all three
        // cells share one color.
        applyCell(NUM_YR_TV, UNIT_YR_TV, countdown.years.toString(), "Year", FONT_COLOR, FONT_SIZE.toFloat(), cellTitleFont)
        applyCell(NUM_MO_TV, UNIT_MO_TV, countdown.months.toString(), "Month", FONT_COLOR, FONT_SIZE.toFloat(), cellTitleFont)
        applyCell(NUM_DAY_TV, UNIT_DAY_TV, countdown.days.toString(), "Day", FONT_COLOR, FONT_SIZE.toFloat(), cellTitleFont)

        RETIRE_YEAR_TV.setTextColor(FONT_COLOR)
        RETIRE_YEAR_TV.setTextSizeDp(yearMonthFont)
        RETIRE_YEAR_TV.setText("${result.retirementYear}年")
        RETIRE_MONTH_TV.setTextColor(FONT_COLOR)
        RETIRE_MONTH_TV.setTextSizeDp(yearMonthFont)
        RETIRE_MONTH_TV.setText("${result.retirementMonth}月")

        // Dividers are the font color at alpha 0x33, so they follow light or dark font settings
        // without a separate option.
        val lineColor = ColorUtils.withAlpha(FONT_COLOR, 0x33)
        DIVIDER_1.setBackgroundColor(lineColor)
        DIVIDER_2.setBackgroundColor(lineColor)
        DIVIDER_3.setBackgroundColor(lineColor)

        // The root gets an empty Intent, so any tap ends in onClick, which ignores both the intent
        // and viewId.
        ROOT.setOnClickListener(Intent())

        return remoteViews
    }

    /**
     * A null command means the tap does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        if (cmd != null) {
            LaunchUtils.launch(context, cmd)
        }
    }
}
