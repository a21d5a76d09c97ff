/*
 * Builds the remote views for a text card widget and handles taps on it. onUpdateView reads the
 * text, color, size, bold, gravity and square settings from the style config first. It then chains
 * the views of appwidget_text_card through FeatureDialogHandler and applies those values to the
 * views. onItemPreviewView seeds preview colors before the base class renders. onClick runs the
 * configured launch command if one exists, and otherwise opens QuickEditContextFragment.
 */
package com.jalnezo.widget.text

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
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
import unnamed.FeatureDialogHandler
import unnamed.ClickDispatcher
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.FontColorUtils

@WidgetMeta(
    widgetId = 3, widgetName = "桌面文字#4",
    previewWidth = 4, previewHeight = 2,
    widgetDescription = "",
    tags = ["便签", "记事本", "备忘"]
)
@DesignBinding(CardTextDesign::class)
class CardTextWidget(
    context: Context, widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {

    companion object {
        /**
         * Used both as the fallback for "text_content" in onUpdateView and as the
         * "def_context_text" extra for the edit dialog, so the widget and the dialog share one
         * default.
         */
        const val DEF_CONTENT_TEXT = "人生太短暂，不要去做一些根本没有人想要的东西。"
    }

    /**
     * viewId is ignored, so a tap anywhere on the widget takes this path. A non-empty launch
     * command wins and returns early; only an empty or null command opens the edit dialog.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = getStyle()
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
            return
        }
        intent.putExtra("def_context_text", DEF_CONTENT_TEXT)
        SDKFunctionActivity.launchDialogFragment(context, intent, QuickEditContextFragment::class.java)
    }

    /**
     * The radius is forced to 0 on every call. Colors are seeded only when res.dirty is false, so
     * a config the user has already edited keeps its own background and font values.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        CommBgRadiusFeature.apply(res.config, 0)
        val style = res.config
        if (!res.dirty) {
            CommBgColorFeature.apply(style, 0xe57373)
            CommBgAlphaFeature.apply(style, 0x80)
            // Written under the raw "font_color" key rather than through a feature class.
            style.put("font_color", 0xffffff)
        }
        return super.onItemPreviewView(res)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style = res.config
        val gravity = CommTextGravityFeature.readGravity(style)
        val textColor = FontColorUtils.getFontColor(res)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        // Falls back to DEF_CONTENT_TEXT when "text_content" is unset, so the cast to String has a
        // value to work on.
        val textContent = style.getTyped(DEF_CONTENT_TEXT, String::class.java, "text_content") as String
        val isBold = CommFontBoldFeature.isBold(style)
        val showSquare = CommSquareFeature.isSquareShapeOr(style, false)
        // Without a stored setting, the square is hidden and the wrapper is aligned to the
        // top-left.
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.TOP or Gravity.LEFT)

        val rvBg = RadiusImageWidget(res, false, true)
        rvBg.imageView.setBackground(res)

        val helper = StyleRemoteViews(res, R.layout.appwidget_text_card)
        // viewMap is passed to every chaining call and to attachTopLayout. Each call takes the
        // previous view's id and wrapper plus the new id, so the calls must stay in this order.
        val viewMap = HashMap<Int, Any>()
        val root = RVRelativeLayout(helper, R.id.parent_layout)
        val wgtViewLayout =
            FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewMap, root, helper, R.id.wgt_view_layout)
        var square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, viewMap, wgtViewLayout, helper, R.id.square)
        var bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, viewMap, square, helper, R.id.bg_layout)
        var contentTvRoot =
            FeatureDialogHandler.newTextAfterFrame(R.id.bg_layout, viewMap, bgLayout, helper, R.id.content_tv)
        var content_tv_left =
            FeatureDialogHandler.newTextAfterText(R.id.content_tv, viewMap, contentTvRoot, helper, R.id.content_tv_left)
        var content_tv_right =
            FeatureDialogHandler.newTextAfterText(R.id.content_tv_left, viewMap, content_tv_left, helper, R.id.content_tv_right)
        val topLayout = FeatureDialogHandler.newFrameAfterText(
            R.id.content_tv_right,
            viewMap,
            content_tv_right,
            helper,
            R.id.wgt_top_layout
        )
        // Links the top layout to the background frame and the rounded background image built
        // above.
        FeatureDialogHandler.attachTopLayout(R.id.wgt_top_layout, viewMap, topLayout, bgLayout, rvBg)

        wgtViewLayout.setGravity(squareGravity)
        square.setVisibility(if (showSquare) View.VISIBLE else View.GONE)
        // All three text views get the same color, size and text, so the gravity switch below only
        // needs to change visibility.
        contentTvRoot.setTextColor(textColor)
        contentTvRoot.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
        contentTvRoot.setTextWithBold(textContent, isBold)
        content_tv_left.setTextColor(textColor)
        content_tv_left.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
        content_tv_left.setTextWithBold(textContent, isBold)
        content_tv_right.setTextColor(textColor)
        content_tv_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
        content_tv_right.setTextWithBold(textContent, isBold)
        // Only the text view matching the text gravity stays visible
        when (gravity) {
            // Matching is by exact value. For example, LEFT shows only content_tv_left. A combined
            // value such as TOP or LEFT, or CENTER_HORIZONTAL alone, matches no branch and leaves
            // the layout's own visibility in place.
            Gravity.LEFT -> contentTvRoot.setViewGone().also {
                content_tv_left.setViewVisible()
            }.also {
                content_tv_right.setViewGone()
            }

            Gravity.RIGHT -> contentTvRoot.setViewGone().also {
                content_tv_left.setViewGone()
            }.also {
                content_tv_right.setViewVisible()
            }

            Gravity.CENTER -> contentTvRoot.setViewVisible().also {
                content_tv_left.setViewGone()
            }.also {
                content_tv_right.setViewGone()
            }

        }
        // Gives the root an empty click listener.
        ClickDispatcher.setEmptyClickListener(root)
        // The StyleRemoteViews holds every change made through the wrappers above.
        return helper
    }
}
