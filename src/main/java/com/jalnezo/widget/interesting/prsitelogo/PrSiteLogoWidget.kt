/*
 * Builds the remote views for a widget that shows two texts over a rounded, black-tinted
 * background, and runs a launch command when tapped. onUpdateView reads the shape, gravity,
 * radius, font size and both texts from res.config, then applies them to view wrappers made over
 * one layout. onItemPreviewView zeroes the radius before the base preview is drawn. onClick reads
 * only the launch command from the style.
 */
package com.jalnezo.widget.interesting.prsitelogo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.prsitelogo.feature.LeftTextContentFeature
import com.jalnezo.widget.interesting.prsitelogo.feature.RightTextContentFeature
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.FeatureDialogHandler
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.ClickTracker

@WidgetMeta(
    widgetId = 20,
    widgetName = "自定某站Logo",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2
)
@DesignBinding(PrSiteLogoWidgetDesign::class)
class PrSiteLogoWidget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config

        val squareBg = CommSquareFeature.isSquareShapeOr(style, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.TOP or Gravity.LEFT)

        val rv = StyleRemoteViews(res, R.layout.appwidget_interesting_pr_site_logo_text)
        // Views created so far, keyed by their view id
        val views = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        // Each handler call gets the id and wrapper of the view made just before it, plus the
        // shared views map, so the chain runs parent_layout, wgt_view_layout, square, p_bg_img,
        // left_tv, right_tv, wgt_top_layout in that order.
        val viewLayout: RVRelativeLayout =
            FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, views, parentLayout, rv, R.id.wgt_view_layout)
        val squareView: RVImageView =
            FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, views, viewLayout, rv, R.id.square)
        val bgImg: RVImageView =
            FeatureDialogHandler.newImageAfterImage(R.id.square, views, squareView, rv, R.id.p_bg_img)
        val leftTv: RVTextView =
            FeatureDialogHandler.newTextAfterImage(R.id.p_bg_img, views, bgImg, rv, R.id.left_tv)
        val rightTv: RVTextView =
            FeatureDialogHandler.newTextAfterText(R.id.left_tv, views, leftTv, rv, R.id.right_tv)
        val topLayout: RVFrameLayout =
            FeatureDialogHandler.newFrameAfterText(R.id.right_tv, views, rightTv, rv, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = topLayout

        // One size is used by both text views; 20 is the same number the design page's font
        // feature gets as its first argument.
        val textSize = CommFontSizeFeature.getFontSize(style, 20)
        viewLayout.setGravity(squareGravity)
        // When the square flag is false the square image is GONE, so it takes no layout space
        // instead of only being hidden.
        squareView.setVisibility(if (squareBg) View.VISIBLE else View.GONE)
        // The stored radius, with DesignDefaults.DEFAULT_RADIUS passed as the second argument,
        // picks a rounded drawable resource, which the black color filter then tints.
        bgImg.setImageResource(
            ClickTracker.getRoundDrawableRes(CommBgRadiusFeature.getRadius(style, DesignDefaults.DEFAULT_RADIUS))
        )
        bgImg.setColorFilter(Color.BLACK)
        viewLayout.setGravity(squareGravity)
        squareView.setVisibility(if (squareBg) View.VISIBLE else View.GONE)
        leftTv.setText(LeftTextContentFeature.getTextContent(style))
        leftTv.setTextSize(textSize)
        rightTv.setText(RightTextContentFeature.getTextContent(style))
        rightTv.setTextSize(textSize)
        // The Intent carries no action or extras; onClick below picks the action from the style.
        parentLayout.setOnClickListener(Intent())
        return rv
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        // Writing radius 0 into res.config before the base call draws the preview with a zero
        // radius.
        CommBgRadiusFeature.apply(res.config, 0)
        return super.onItemPreviewView(res)
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // TextUtils.isEmpty is true for both null and "", so in either case a tap launches
        // nothing.
        val launchCmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(launchCmd)) {
            LaunchUtils.launch(context, launchCmd)
        }
    }
}
