/*
 * Renders a note card widget with a title, a date line and a body text, and handles taps on it.
 * onUpdateView reads the style from res.config, looks up the layout's views in a fixed chain, then
 * applies the background, colours, sizes and texts. onClick checks the launch command stored in
 * the style first and opens the quick-edit dialog only when no command is set.
 */
package com.jalnezo.widget.text

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTextGravityFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.text.dialog.QuickEditContextFragment
import java.util.Date
import unnamed.ColorUtils
import unnamed.DesignBinding
import com.nlf.calendar.Lunar
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.nlf.calendar.Solar
import unnamed.FeatureDialogHandler
import unnamed.FontColorUtils
import unnamed.DesignDefaults

/**
 * The widget has a 2 by 2 preview, and DesignBinding ties it to CardNoteDesign for its settings
 * screen.
 */
@WidgetMeta(widgetId = 194, widgetName = "桌面便签", widgetDescription = "", tags = ["便签", "记事本", "备忘"], previewWidth = 2, previewHeight = 2)
@DesignBinding(CardNoteDesign::class)
class CardNoteWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // This reads the style property inherited from SDKWidget, not res.config.
        // TextUtils.isEmpty treats both null and an empty command as empty, so either one leads to
        // the dialog branch.
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        } else {
            // The dialog gets DEF_CONTENT under "def_context_text", the same constant onUpdateView
            // passes next to the "text_content" key.
            intent.putExtra("def_context_text", DEF_CONTENT)
            SDKFunctionActivity.launchDialogFragment(context, intent, QuickEditContextFragment::class.java)
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val defTextColor = FontColorUtils.getFontColor(res, 0xFFFFFF)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val bold = CommFontBoldFeature.isBold(style)
        val textGravity = CommTextGravityFeature.readGravity(style)
        val square = CommSquareFeature.isSquareShapeOr(style, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(style, 51)
        // DEF_TITLE and DEF_CONTENT are passed as the first argument next to the keys "string_0"
        // and "text_content". Changing a key changes which stored value is read.
        val title = style.getTyped(DEF_TITLE, String::class.java, "string_0")
        val content = style.getTyped(DEF_CONTENT, String::class.java, "text_content")
        // The date is built from the current time on each render, so it only changes when
        // onUpdateView runs again.
        val dateInfo = buildSolarDateText()
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_text_card_note)

        // Collect the layout's views by id
        val views = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        // Each call takes the id and object returned by the previous one, so these lines must stay
        // in this order. The views map is passed to every call, and wgt_top_layout, the last view
        // in the chain, is stored in it explicitly below.
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, views, parentLayout, remoteViews, R.id.wgt_view_layout)
        val squareView = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, views, wgtViewLayout, remoteViews, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, views, squareView, remoteViews, R.id.bg_layout)
        val titleTv = FeatureDialogHandler.newTextAfterFrame(R.id.bg_layout, views, bgLayout, remoteViews, R.id.title_tv)
        val dateTv = FeatureDialogHandler.newTextAfterText(R.id.title_tv, views, titleTv, remoteViews, R.id.date_tv)
        val dividerV = FeatureDialogHandler.newTextAfterText(R.id.date_tv, views, dateTv, remoteViews, R.id.divider_v)
        val contentLayout = FeatureDialogHandler.newLinearAfterText(R.id.divider_v, views, dividerV, remoteViews, R.id.content_layout)
        val contentTv = FeatureDialogHandler.newTextAfterLinear(R.id.content_layout, views, contentLayout, remoteViews, R.id.content_tv)
        val wgtTopLayout = FeatureDialogHandler.newFrameAfterText(R.id.content_tv, views, contentTv, remoteViews, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = wgtTopLayout

        val background = RadiusImageWidget(res, false, true)
        // The colour, alpha 255 and radius here are fixed values; nothing from the style is passed
        // to this call.
        background.imageView.setBackground(res, 0x455A64, 255, DesignDefaults.DEFAULT_RADIUS, false)
        bgLayout.removeAllViews()
        bgLayout.addView(background)
        wgtViewLayout.setGravity(squareGravity)
        squareView.setVisibility(if (square) View.VISIBLE else View.GONE)
        titleTv.setTextColor(defTextColor)
        // The date uses the font colour with alpha 128 out of 255, which is about half opacity.
        dateTv.setTextColor(ColorUtils.withAlpha(defTextColor, 128))
        contentTv.setTextColor(defTextColor)

        // All three sizes scale from the one font-size setting. With the default of 14, the title
        // is 15.4dp, the date 11.62dp and the content 14dp.
        titleTv.setTextSizeDp(1.1f * fontSize)
        dateTv.setTextSizeDp(0.83f * fontSize)
        contentTv.setTextSizeDp(1f * fontSize)

        titleTv.setTextWithBold(title, bold)
        dateTv.setText(dateInfo)
        contentTv.setText(content)

        contentLayout.setGravity(textGravity)
        parentLayout.setOnClickListener(Intent())
        return remoteViews
    }

    /**
     * This formats the month and day zero-padded to two digits, then 周 with the weekday name from
     * Solar, then the text of Lunar.toString. For example, month 3 and day 5 start the string with
     * "03/05".
     */
    private fun buildSolarDateText(): String {
        val calendarDate = Solar(Date())
        val lunarDate = Lunar(calendarDate)
        return String.format(
            "%02d/%02d 周%s %s",
            calendarDate.month,
            calendarDate.day,
            calendarDate.weekInChinese,
            lunarDate.toString()
        )
    }

    companion object {
        const val DEF_TITLE = "座右铭"
        const val DEF_CONTENT = "心即理、事上练、致良知"
    }
}
