/*
 * Renders a larger counter card that keeps its value under the store key "count", starting at 0.
 * onClick maps the tapped view id to add one, subtract one or reset to zero, then always calls
 * notifyWidget. onUpdateView builds the background in its own BaseBgRemoteViews and creates the
 * card's views through FeatureDialogHandler with a shared id-to-view map. It then places the
 * background inside bg_layout, applies the square, font and color settings, shows the stored count
 * and attaches click listeners to the views that onClick handles.
 */
package com.jalnezo.widget.count.tool

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import com.jalnezo.comm.widget.global.remoteviews.BaseBgRemoteViews
import unnamed.DesignBinding
import unnamed.StyleRemoteViews
import unnamed.RVView
import unnamed.DesignDefaults
import unnamed.WidgetMeta
import unnamed.WidgetRenderResource
import unnamed.WidgetRemoteViews
import unnamed.ColorUtils
import unnamed.FeatureDialogHandler
import unnamed.FontColorUtils

@WidgetMeta(
    widgetName = "计数器#3",
    widgetId = 47,
    searchId = 1047,
    widgetDescription = "",
    needWidth = 2,
    needHeight = 2,
    previewWidth = 4,
    previewHeight = 2,
)
@DesignBinding(CardCountToolWidgetDesign::class)
class CardCountToolWidget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // The count is read up front even when the id matches none of the branches; in that case
        // nothing is written, but notifyWidget still runs.
        var count = getStore().getInt("count", 0)

        // Three ids share the add branch, so taps on the card body, the number or the title all
        // count up.
        if (viewId == R.id.parent_layout || viewId == R.id.count_num_tv || viewId == R.id.title_tv) {
            count++
            getStore().putInt(count, "count")
        } else if (viewId == R.id.remove_img) {
            // There is no lower bound, so repeated taps take the count below zero.
            count--
            getStore().putInt(count, "count")
        } else if (viewId == R.id.refresh_img) {
            count = 0
            getStore().putInt(count, "count")
        }

        notifyWidget()
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // 组件配置
        CommBgRadiusFeature.applyRadius(res.config)

        // The radius is applied to the config before the default preview is built from it.
        return super.onItemPreviewView(res)
    }
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        // 正方形
        val enableSquare = CommSquareFeature.isSquare(style, false)
        // Square mode is off and gravity is left-top when the config holds no value.
        val squareGravity = CommAndroidSquareGravityFeature.getGravity(style, Gravity.LEFT or Gravity.TOP)

        // The background is built as separate remote views and later added into bg_layout, which
        // is cleared first so only this background sits inside it.
        val uflBg = BaseBgRemoteViews(res, false, true)
        uflBg.bgImage.setBackground(
            res, -201257, 255,
            DesignDefaults.DEFAULT_RADIUS
        )

        // 初始化
        val udb = StyleRemoteViews(res, R.layout.appwidget_count_tool_card)
        // path is shared by every FeatureDialogHandler call below. Each call receives the id and
        // view created just before it along with the new id, and some views are also stored in the
        // map directly.
        val path = HashMap<Int, RVView>()
        val root = RVRelativeLayout(udb, R.id.parent_layout)
        val viewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, path, root, udb, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, path, viewLayout, udb, R.id.square)
        path[R.id.square] = square

        val bgLayout: RVView = RVFrameLayout(udb, R.id.bg_layout)
        path[R.id.bg_layout] = bgLayout

        val titleTv = RVTextView(udb, R.id.title_tv)
        val countNumTv = FeatureDialogHandler.newTextAfterText(R.id.title_tv, path, titleTv, udb, R.id.count_num_tv)
        path[R.id.count_num_tv] = countNumTv

        val removeBgImg = RVImageView(udb, R.id.remove_bg_img)
        val removeImg = FeatureDialogHandler.newImageAfterImage(R.id.remove_bg_img, path, removeBgImg, udb, R.id.remove_img)
        val refreshBgImg = FeatureDialogHandler.newImageAfterImage(R.id.remove_img, path, removeImg, udb, R.id.refresh_bg_img)
        val refreshImg = FeatureDialogHandler.newImageAfterImage(R.id.refresh_bg_img, path, refreshBgImg, udb, R.id.refresh_img)
        val touchIconImg = FeatureDialogHandler.newImageAfterImage(R.id.refresh_img, path, refreshImg, udb, R.id.touch_icon_img)
        path[R.id.touch_icon_img] = touchIconImg

        val topLayout = RVFrameLayout(udb, R.id.wgt_top_layout)
        path[R.id.wgt_top_layout] = topLayout

        // 清理
        bgLayout.removeAllViews()
        // 背景
        bgLayout.addView(uflBg)
        viewLayout.setGravity(squareGravity)
        // The square uses GONE rather than INVISIBLE, so it takes no layout space when square mode
        // is off.
        square.setVisibility(if (enableSquare) View.VISIBLE else View.GONE)

        // 字体与Size
        val fontColor = FontColorUtils.getFontColor(res, -3515868)
        val textSize = CommFontSizeFeature.getFontSize(style, 14)

        countNumTv.setTextColor(fontColor)
        // The number is 20 larger than the title, so the default size 14 gives 34 for the number
        // and 14 for the title.
        countNumTv.setTextSize(textSize + 20)
        titleTv.setTextColor(fontColor)
        titleTv.setTextSize(textSize)
        titleTv.setText(
            style.getConfig(getContext().getString(R.string.design_counter), String::class.java, "text_content")
        )
        // The remove, refresh and touch icons take the font color. The two background images
        // behind remove and refresh take the same color with alpha 77 out of 255.
        removeImg.setColorFilter(fontColor)
        refreshImg.setColorFilter(fontColor)
        touchIconImg.setColorFilter(fontColor)
        removeBgImg.setColorFilter(ColorUtils.withAlpha(fontColor, 77))
        refreshBgImg.setColorFilter(ColorUtils.withAlpha(fontColor, 77))
        // 数字
        countNumTv.setText(getStore().getInt("count", 0).toString())

        // 事件
        root.setOnClickListener(Intent())
        // onClick treats the count_num_tv and title_tv ids like parent_layout, so taps reported with
        // those ids add one.
        countNumTv.setOnClickListener(Intent())
        titleTv.setOnClickListener(Intent())
        // remove_img and refresh_img map to subtract one and reset to zero in onClick;
        // touch_icon_img gets no listener here.
        removeImg.setOnClickListener(Intent())
        refreshImg.setOnClickListener(Intent())
        // The styled views are returned, with the background held inside bg_layout.
        return udb
    }
}
