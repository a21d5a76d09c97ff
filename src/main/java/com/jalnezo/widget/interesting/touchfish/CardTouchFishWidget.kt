/*
 * Renders a 2x2 card with a random line from ClickTracker.texts, which can be drawn in a square
 * mode with configurable gravity. onUpdateView inflates the card layout and creates handles for
 * its views one after another through FeatureDialogHandler. It then styles them from the font
 * color, font size, bold flag and square settings. Tapping the text line re-renders the card for a
 * new line, and tapping elsewhere on the card launches the configured command. A date-change
 * broadcast also triggers a re-render.
 */
package com.jalnezo.widget.interesting.touchfish

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Random
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.FeatureDialogHandler
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils

@WidgetMeta(
    widgetId = 59,
    widgetName = "摸鱼人#1",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
)
@DesignBinding(value = CardTouchFishWidgetDesign::class)
class CardTouchFishWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // 监听日期变化
        observeBroadcast(arrayOf(Intent.ACTION_DATE_CHANGED)) { notifyWidget() }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val fontColor = FontColorUtils.getFontColor(res, 0x823F35)
        // Font size defaults to 12. Below, square defaults to true and square gravity to LEFT or
        // TOP when the config has no value.
        val fontSize = CommFontSizeFeature.getFontSize(config, 12)
        // 1:1
        val square = CommSquareFeature.isSquareShapeOr(config, true)
        // 位置
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        // 布局：每一步把上一个视图按其 id 存入 viewMap，再创建下一个视图
        val root = StyleRemoteViews(res, R.layout.appwidget_interesting_touch_fish_card)
        // Each FeatureDialogHandler call receives the previous view's id and handle and returns
        // the next view, so the calls must keep this order. Moving or removing one changes the
        // arguments for every later call.
        val viewMap = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(root, R.id.parent_layout)
        val wgtViewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewMap, parentLayout, root, R.id.wgt_view_layout)
        val squareView = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, viewMap, wgtViewLayout, root, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, viewMap, squareView, root, R.id.bg_layout)
        val wgtBorderImg = FeatureDialogHandler.newImageAfterFrame(R.id.bg_layout, viewMap, bgLayout, root, R.id.wgt_border_img)
        val wgtBorder2Img = FeatureDialogHandler.newImageAfterImage(R.id.wgt_border_img, viewMap, wgtBorderImg, root, R.id.wgt_border_2_img)
        val titleTv = FeatureDialogHandler.newTextAfterImage(R.id.wgt_border_2_img, viewMap, wgtBorder2Img, root, R.id.title_tv)
        val fengeLineTv = FeatureDialogHandler.newTextAfterText(R.id.title_tv, viewMap, titleTv, root, R.id.fenge_line_tv)
        val touchFishTextTv = FeatureDialogHandler.newTextAfterText(R.id.fenge_line_tv, viewMap, fengeLineTv, root, R.id.touch_fish_text_tv)
        val wgtTopLayout = FeatureDialogHandler.newFrameAfterText(R.id.touch_fish_text_tv, viewMap, touchFishTextTv, root, R.id.wgt_top_layout)
        // wgtTopLayout is the last link, and no later call receives it, so it is put into viewMap
        // here.
        viewMap[R.id.wgt_top_layout] = wgtTopLayout

        // Both branches rebuild the background image and apply the same gravity. They differ in
        // the float passed to setBackground (1.0 here, -1 below) and in whether the square view is
        // shown. Inside this branch square is true, so passing square is the same as passing true.
        if(square) {
            bgLayout.run {
                removeAllViews()
                addView(RadiusImageWidget(res, square, true).apply {
                    imageView.setBackground(res, square, 1.0F, R.drawable.img_guofen_paper_3)
                })
            }

            wgtViewLayout.run {
                setGravity(squareGravity)
            }

            squareView.run {
                setVisibility(View.VISIBLE)
            }
        }else {
            bgLayout.run {
                removeAllViews()
                addView(RadiusImageWidget(res, true, true).apply {
                    imageView.setBackground(res, true, -1F, R.drawable.img_guofen_paper_3)
                })
            }

            wgtViewLayout.run {
                setGravity(squareGravity)
            }

            squareView.run {
                setVisibility(View.GONE)
            }
        }

        // 边框、背景色
        val borderColor = fontColor or -0x1000000
        // borderColor is the font color with its alpha forced opaque (0x823F35 becomes
        // 0xFF823F35). It is shared by both border images and the divider.
        wgtBorderImg.run {
            setColorFilter(borderColor)
        }
        wgtBorder2Img.run {
            setColorFilter(borderColor)
        }
        titleTv.run {
            setTextColor(fontColor)
            // The title is 4 larger than the body text: 16 for the default size 12.
            setTextSizeDp((fontSize + 4).toFloat())
        }

        // 分割线
        fengeLineTv.run {
            setBackgroundColor(borderColor)
        }

        // 文字
        touchFishTextTv.run {
            setTextColor(fontColor)
            setTextSizeDp(fontSize.toFloat())
            val isBold = CommFontBoldFeature.isBold(config)
            // nextInt(7) yields 0 to 6, so texts needs at least seven entries.
            setTextWithBold(
                ClickTracker.texts[Random().nextInt(7)],
                isBold
            )
        }

        // 点击
        parentLayout.setOnClickListener(Intent())
        // Both the card body and the text line get listeners, and onClick tells them apart by view
        // id.
        touchFishTextTv.setOnClickListener(Intent())

        return root;
    }

    /**
     * A tap on the text line only re-renders the card, which draws a new random line. Any other id
     * (of the two registered, that is parent_layout) runs the stored launch command when it is
     * non-empty.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if(viewId == R.id.touch_fish_text_tv) {
            // 刷新
            notifyWidget()
        }else {
            val config = getStyle()
            val cmd = CommLaunchFeature.getCmd(config)
            if(!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            }
        }
    }
}
