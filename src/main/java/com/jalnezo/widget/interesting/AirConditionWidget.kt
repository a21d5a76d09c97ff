/*
 * Draws an air-conditioner widget whose preview spans 4 by 2, and handles taps that either switch
 * it on and off or launch a configured target. onUpdateView reads the mode and temperature set on
 * the design screen and builds a chain of view wrappers over the layout through
 * FeatureDialogHandler. It then fills the images according to a power flag kept in the widget
 * store rather than in a field. onClick flips that flag and calls notifyWidget, so the next render
 * picks up the new state. A tap on the parent layout runs the command chosen through
 * CommLaunchFeature instead.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.extend.FontManager
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.feature.AirConditionModeFeature
import com.jalnezo.widget.interesting.feature.AirConditionTempFeature
import unnamed.BitmapUtils
import unnamed.DesignBinding
import unnamed.FeatureDialogHandler
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

/**
 * 文件: AirConditionWidget
 * 描述: 0元空调
 */
@WidgetMeta(
    widgetId = 125,
    widgetDescription = "",
    widgetName = "0元空调",
    previewHeight = 2, previewWidth = 4
)
/**
 * DesignBinding ties this widget to AirConditionWidgetDesign, whose temperature and mode features
 * are the ones read in onUpdateView.
 */
@DesignBinding(AirConditionWidgetDesign::class)
class AirConditionWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Power flag read and written through the widget store under "status"; it defaults to true, so
     * a widget with nothing stored renders as switched on.
     */
    private var status: Boolean
        get() = getStore().getBoolean("status", true)
        set(value) {
            getStore().put("status", value)
        }

    /**
     * All wrappers below write into the one StyleRemoteViews created from res, and that same
     * object is returned at the end.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        // Any mode other than exactly "warm" counts as cooling, which selects the snowflake icon
        // and the plain wind image further down.
        val isWarm = AirConditionModeFeature.mode(style) == "warm"
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_interesting_air_condition)
        val views = HashMap<Int, Any>()
        val rvRelativeLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        // Each FeatureDialogHandler call gets the shared views map plus the id and wrapper of the
        // element made just before it. The calls therefore form one chain, and their order must be
        // kept when elements are added or moved.
        val squareView = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, views,
            FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, views, rvRelativeLayout,
                remoteViews, R.id.wgt_view_layout),
            remoteViews, R.id.square)
        views[R.id.square] = squareView

        // The background layout starts a second chain with a fresh RVRelativeLayout, and the
        // screen, temperature, status and wind images all hang off the air-conditioner image made
        // here.
        val airConditionImg = FeatureDialogHandler.newImageAfterRelative(R.id.bg_layout, views, RVRelativeLayout(remoteViews,
            R.id.bg_layout),
            remoteViews, R.id.air_condition_img)
        val screen1Img = FeatureDialogHandler.newImageAfterImage(R.id.air_condition_img, views, airConditionImg, remoteViews, R.id.air_condition_screen_1)
        val screen2Img = FeatureDialogHandler.newImageAfterImage(R.id.air_condition_screen_1, views, screen1Img, remoteViews, R.id.air_condition_screen_2)
        val screen3Img = FeatureDialogHandler.newImageAfterImage(R.id.air_condition_screen_2, views, screen2Img, remoteViews, R.id.air_condition_screen_3)
        val screen4Img = FeatureDialogHandler.newImageAfterImage(R.id.air_condition_screen_3, views, screen3Img, remoteViews, R.id.air_condition_screen_4)
        val screen5Img = FeatureDialogHandler.newImageAfterImage(R.id.air_condition_screen_4, views, screen4Img, remoteViews, R.id.air_condition_screen_5)
        val screen6Img = FeatureDialogHandler.newImageAfterImage(R.id.air_condition_screen_5, views, screen5Img, remoteViews, R.id.air_condition_screen_6)
        val screenLayout = FeatureDialogHandler.newLinearAfterImage(R.id.air_condition_screen_6, views, screen6Img
            , remoteViews, R.id.temp_layout)
        val tempHeadImg = FeatureDialogHandler.newImageAfterLinear(R.id.temp_layout, views, screenLayout, remoteViews, R.id.temp_head_img)
        val tempTailImg = FeatureDialogHandler.newImageAfterImage(R.id.temp_head_img, views, tempHeadImg, remoteViews, R.id.temp_tail_img)
        val statusImg = FeatureDialogHandler.newImageAfterImage(R.id.temp_tail_img, views, tempTailImg, remoteViews, R.id.status_img)
        val windView = FeatureDialogHandler.newImageAfterImage(R.id.status_img, views, statusImg, remoteViews, R.id.air_condition_wind_1)
        val windImg = FeatureDialogHandler.newImageAfterImage(R.id.air_condition_wind_1, views, windView, remoteViews, R.id.air_condition_wind_img)
        val windLayout = FeatureDialogHandler.newFrameAfterImage(R.id.air_condition_wind_img, views, windImg, remoteViews, R.id.wgt_top_layout)

        // Only square and wgt_top_layout are put into views explicitly; the other wrappers stay in
        // locals for the drawing below.
        views[R.id.wgt_top_layout] = windLayout

        if (status) {
            val temp = AirConditionTempFeature.getStyle(style).toString()
            // The temperature text is split on a literal dot and trailing empty pieces are
            // dropped. Destructuring needs at least two pieces, so the value must hold a dot with
            // something after it; "26.5" gives dp1 "26" and dp2 "5".
            val (dp1, dp2) = temp.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            airConditionImg.setImageResource(R.drawable.appwidget_interesting_img_air_condition_on)
            // The whole part is drawn at size 16 and the fraction, with its dot put back, at size
            // 12, both white in ds_digital.ttf, so "26.5" shows as a large 26 followed by a
            // smaller .5.
            tempHeadImg.setImageBitmap(BitmapUtils.createTextBitmap(context, dp1, 16, Color.WHITE, FontManager.getFont(context, "ds_digital.ttf")))
            tempTailImg.setImageBitmap(BitmapUtils.createTextBitmap(context, "." + dp2, 12, Color.WHITE, FontManager.getFont(context, "ds_digital.ttf")))

            val drawableId = if (isWarm) R.drawable.appwidget_interesting_ic_sun else R.drawable.appwidget_interesting_ic_snowflake
            val windDrawId = if (isWarm) R.drawable.appwidget_interesting_img_air_condition_warm_wind else R.drawable.appwidget_interesting_img_air_condition_wind
            statusImg.setImageResource(drawableId)
            windImg.setImageResource(windDrawId)
        } else {
            // When off, the temperature and wind images are cleared with null bitmaps, and the
            // status image shows the text OFF instead of a sun or snowflake.
            airConditionImg.setImageResource(R.drawable.appwidget_interesting_img_air_condition_off)
            tempHeadImg.setImageBitmap(null)
            tempTailImg.setImageBitmap(null)
            statusImg.setImageBitmap(BitmapUtils.createTextBitmap(context, "OFF", 16, Color.WHITE, FontManager.getFont(context, "ds_digital.ttf")))
            windImg.setImageBitmap(null)
        }

        // The screen, the status icon and the wrapper made for parent_layout all get click
        // listeners with empty intents; onClick tells them apart only by view id.
        screenLayout.setOnClickListener(Intent())
        statusImg.setOnClickListener(Intent())

        rvRelativeLayout.setOnClickListener(Intent())
        return remoteViews
    }

    /**
     * A parent_layout tap launches the stored command when it is non-empty. Every other view id,
     * which here means the screen or the status icon, toggles power and calls notifyWidget.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.parent_layout) {
            val target = CommLaunchFeature.getCmd(getStyle())
            if (!TextUtils.isEmpty(target)) {
                LaunchUtils.launch(context, target)
            }
        } else {
            status = !status
            notifyWidget()
        }
    }
}
