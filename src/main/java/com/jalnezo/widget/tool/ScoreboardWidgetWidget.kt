/*
 * Keeps two team scores as integers in the widget's store and redraws them on every update.
 * onClick changes a score for each plus, minus or reset button and then calls notifyWidget.
 * onUpdateView reads the same keys back, shows the values and re-registers the click intents. Each
 * layout view is wrapped in an RV object bound to its id. Clicks on any other view launch the
 * action configured through CommLaunchFeature.
 */
package com.jalnezo.widget.tool

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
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
import unnamed.DesignBinding
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource

@WidgetMeta(widgetId = 198, widgetName = "记分牌", previewWidth = 2, previewHeight = 2, widgetDescription = "",
    tags = ["比赛", "工具"])
@DesignBinding(ScoreboardWidgetDesign::class)
public class ScoreboardWidgetWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Each score button reads the current value (DEFAULT_SCORE if unset), adds or subtracts one,
     * stores it and redraws. There is no lower bound, so minus at 0 gives -1.
     */
    public override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.red_plus_btn) {
            val redScore = store.getInt(RED_SCORE_KEY, DEFAULT_SCORE) + 1
            store.putInt(redScore, RED_SCORE_KEY)
            notifyWidget()
        } else if (viewId == R.id.red_minus_btn) {
            val redScore = store.getInt(RED_SCORE_KEY, DEFAULT_SCORE) - 1
            store.putInt(redScore, RED_SCORE_KEY)
            notifyWidget()
        } else if (viewId == R.id.blue_plus_btn) {
            val blueScore = store.getInt(BLUE_SCORE_KEY, DEFAULT_SCORE) + 1
            store.putInt(blueScore, BLUE_SCORE_KEY)
            notifyWidget()
        } else if (viewId == R.id.blue_minus_btn) {
            val blueScore = store.getInt(BLUE_SCORE_KEY, DEFAULT_SCORE) - 1
            store.putInt(blueScore, BLUE_SCORE_KEY)
            notifyWidget()
        } else if (viewId == R.id.reset_btn) {
            // Reset sets both sides back to DEFAULT_SCORE, then redraws once.
            store.putInt(DEFAULT_SCORE, RED_SCORE_KEY)
            store.putInt(DEFAULT_SCORE, BLUE_SCORE_KEY)
            notifyWidget()
        } else {
            // Reached by clicks on parent_layout. A null or empty configured action is skipped, so
            // nothing is launched.
            val action = CommLaunchFeature.get(style)
            if (!TextUtils.isEmpty(action)) {
                LaunchUtils.launch(context, action!!)
            }
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // Falls back to 28 when no size is configured, and that value is applied to both score
        // texts.
        val textSize = CommFontSizeFeature.getFontSize(config, 28)
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        val square = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
        val cr = StyleRemoteViews(res, R.layout.appwidget_tool_count_scoreboard_widget)
        val viewMap: MutableMap<Int, RVView> = HashMap()
        // Each wrapper is bound to one view id in the scoreboard layout and edits that view within
        // cr.
        val parentLayout = RVRelativeLayout(cr, R.id.parent_layout)
        viewMap[R.id.parent_layout] = parentLayout
        val viewLayout = RVRelativeLayout(cr, R.id.wgt_view_layout)
        viewMap[R.id.wgt_view_layout] = viewLayout
        val squareImage = RVImageView(cr, R.id.square)
        viewMap[R.id.square] = squareImage
        val bgLayout = RVFrameLayout(cr, R.id.bg_layout)
        viewMap[R.id.bg_layout] = bgLayout
        val redPlusBtn = RVFrameLayout(cr, R.id.red_plus_btn)
        viewMap[R.id.red_plus_btn] = redPlusBtn
        val redMinusBtn = RVFrameLayout(cr, R.id.red_minus_btn)
        viewMap[R.id.red_minus_btn] = redMinusBtn
        val redScoreTv = RVTextView(cr, R.id.red_score_tv)
        viewMap[R.id.red_score_tv] = redScoreTv
        val bluePlusBtn = RVFrameLayout(cr, R.id.blue_plus_btn)
        viewMap[R.id.blue_plus_btn] = bluePlusBtn
        val blueMinusBtn = RVFrameLayout(cr, R.id.blue_minus_btn)
        viewMap[R.id.blue_minus_btn] = blueMinusBtn
        val blueScoreTv = RVTextView(cr, R.id.blue_score_tv)
        viewMap[R.id.blue_score_tv] = blueScoreTv
        val rstBtn = RVImageView(cr, R.id.reset_btn)
        viewMap[R.id.reset_btn] = rstBtn
        val topLayout = RVFrameLayout(cr, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = topLayout

        val imageWidget: RadiusImageWidget = RadiusImageWidget(res, false, true)
        imageWidget.imageView.setBackground(res)
        // Clearing the background frame before adding the new image keeps repeated redraws from
        // stacking backgrounds.
        bgLayout.removeAllViews()
        bgLayout.addView(imageWidget)

        viewLayout.setGravity(square)
        squareImage.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        // Scores are read fresh on every render, so after onClick calls notifyWidget the stored
        // values are what is shown.
        val redScore = store.getInt(RED_SCORE_KEY, DEFAULT_SCORE)
        val blueScore = store.getInt(BLUE_SCORE_KEY, DEFAULT_SCORE)
        redScoreTv.setText(redScore.toString())
        blueScoreTv.setText(blueScore.toString())
        redScoreTv.setTextSizeDp(textSize.toFloat())
        blueScoreTv.setTextSizeDp(textSize.toFloat())

        // The empty intents only make these views clickable. onClick tells them apart by view id.
        redPlusBtn.setOnClickListener(Intent())
        redMinusBtn.setOnClickListener(Intent())
        bluePlusBtn.setOnClickListener(Intent())
        blueMinusBtn.setOnClickListener(Intent())
        rstBtn.setOnClickListener(Intent())
        parentLayout.setOnClickListener(Intent())
        return cr
    }

    public companion object {
        /**
         * These keys are shared by onClick and onUpdateView. Renaming one makes existing widgets
         * show DEFAULT_SCORE, because the old stored value is no longer read.
         */
        const val RED_SCORE_KEY: String = "scoreboard_red_score"
        const val BLUE_SCORE_KEY: String = "scoreboard_blue_score"
        const val DEFAULT_SCORE: Int = 0
    }
}
