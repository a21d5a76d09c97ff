/*
 * Renders a home-screen widget that lists goals stored for each widget instance, with each row
 * showing a title, percent done, a count against the target and a colored progress bar.
 * onUpdateView builds the outer frame and points its list at the adapter named "target".
 * onCreateRemoteViewsFactory then supplies MyAdapter, which loads the TargetItem rows by
 * widgetSerialId, wraps each one in a calculated ProgressState and renders one row per item. Taps
 * on the add button or on a row open TargetActionFragment as a dialog, passing a goal serialized
 * with Gson under the "data" extra. The design preview reuses the same adapter, so it shows the
 * same rows as the live list.
 */
package com.jalnezo.widget.target

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.target.databinding.AppwidgetTargetBinding
import com.jalnezo.widget.target.db.TargetWidgetDatabase
import com.jalnezo.widget.target.db.entities.TargetItem
import com.jalnezo.widget.target.feature.ProgressBarColorFeature
import unnamed.DesignBinding
import unnamed.ClickTracker
import unnamed.PreviewRemoteViewsAdapter
import unnamed.ProgressState
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.TargetActionFragment
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import java.text.ParseException
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutionException
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory

/**
 * 目标 Widget
 */
@WidgetMeta(
    widgetId = 24, widgetName = "目标达成",
    previewWidth = 4, previewHeight = 2,
    widgetDescription = "")
@DesignBinding(TargetWidgetDesign::class)
class TargetWidget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {

    /**
     * Reads the square shape and gravity from the saved config, falling back to a non-square
     * layout anchored top-left, then fills in the static frame; the list rows come later from
     * MyAdapter, not from here.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)// 布局重心

        // The rounded background is built first and then placed into bg_layout after that layout
        // is cleared, so repeated updates do not stack old backgrounds.
        val bgDrawable = RadiusImageWidget(res, false, true)
        bgDrawable.imageView.setBackground(res)

        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_target)
        val viewMap = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        viewMap[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        viewMap[R.id.wgt_view_layout] = wgtViewLayout
        val squareLayout = RVImageView(remoteViews, R.id.square)
        viewMap[R.id.square] = squareLayout
        val bgLayout = RVView(remoteViews, R.id.bg_layout)
        viewMap[R.id.bg_layout] = bgLayout
        val targetList = RVListView(remoteViews, R.id.target_list)
        viewMap[R.id.target_list] = targetList
        val emptyLayout = RVFrameLayout(remoteViews, R.id.empty_layout)
        viewMap[R.id.empty_layout] = emptyLayout
        val addBtnLayout = RVLinearLayout(remoteViews, R.id.add_btn_layout)
        viewMap[R.id.add_btn_layout] = addBtnLayout
        val wgtTopLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = wgtTopLayout

        bgLayout.removeAllViews()
        bgLayout.addView(bgDrawable)

        wgtViewLayout.setGravity(squareGravity)
        // The square view is shown only when the config asks for a square shape; otherwise GONE
        // removes it from the layout entirely.
        squareLayout.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // The adapter name set here is what onCreateRemoteViewsFactory receives. The empty view
        // replaces the list when the adapter returns no rows. On each update the list is scrolled
        // back to the top and told to reload.
        targetList.setListAdapter("target")
        targetList.setEmptyView(emptyLayout)
        targetList.setScrollPosition(0)
        notifyWidgetListView(res.widgetId, targetList.viewId)

        // Both views get click intents without extras; the extras for each row are attached
        // instead in MyAdapter.assign.
        parentLayout.setOnClickListener(Intent())
        addBtnLayout.setOnClickListener(Intent())

        return remoteViews
    }

    /**
     * Only add_btn_layout is handled. It sends a starter goal with targetNum 1 and currentNum 0 as
     * JSON, so the dialog opens prefilled. Any other view id is ignored.
     */
    override fun onClick(context: Context, data: CyIntent, viewId: Int) {
        when(viewId) {
            R.id.add_btn_layout -> {
                val targetItem = TargetItem().apply {
                    encourage = "点我添加"
                    targetNum = 1
                    currentNum = 0
                    title = "现在添加一个目标"
                    unit = "个"
                }
                data.putExtra("data", Gson().toJson(targetItem))
                SDKFunctionActivity.launchDialogFragment(context, data, TargetActionFragment::class.java)
            }
        }
    }

    /**
     * Row taps arrive with the data extra that assign put on that row's parent_layout, so the
     * dialog receives that row's TargetItem JSON.
     */
    override fun onItemClick(context: Context, data: CyIntent, listViewId: Int, viewId:Int, position: Int) {
        when(viewId) {
            R.id.parent_layout -> {
                SDKFunctionActivity.launchDialogFragment(context, data, TargetActionFragment::class.java)
            }
        }
    }

    /**
     * The adapter name is ignored, and every request gets a new MyAdapter bound to this widget's
     * serial id.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }

    @Throws(InterruptedException::class, ParseException::class, ExecutionException::class)
    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        // Reuses the view inflated by the superclass and feeds its list through
        // PreviewRemoteViewsAdapter, calling load() so the rows are filled before the view is
        // returned.
        val previewView = super.onDesignPreviewView(res)
        val view = AppwidgetTargetBinding.bind(previewView)
        view.targetList.adapter = PreviewRemoteViewsAdapter(res, MyAdapter()).apply { load() }
        return previewView
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.appwidget_target_img_targetwidget_24_preview)
        }
    }

    /**
     * Turns stored goals into list rows: onDataSetChanged supplies the items, and assign renders
     * the item at a given index.
     */
    inner class MyAdapter(): WidgetListAdapter<ProgressState>() {

        override fun onDataSetChanged(res: WidgetRenderResource): List<ProgressState> {
            // Rows are looked up by widgetSerialId, so each widget instance shows only its own
            // goals; an empty result leaves the list empty, and the empty view set in onUpdateView
            // is shown.
            val targetItems = TargetWidgetDatabase.getInstance().targetItemDao().findByWidgetId(widgetSerialId)
            return targetItems.map {
                val target = ProgressState()
                // targetItem must be set before calculate(), because assign reads percent and
                // currentNum from the computed state.
                target.targetItem = it
                target.calculate()
                return@map target
            }
        }

        override fun assign(res: WidgetRenderResource, index: Int, item: ProgressState): WidgetRemoteViews {
            val remoteViews = StyleRemoteViews(res, R.layout.appwidget_target_item, index)
            val viewMap = HashMap<Int, Any>()

            val parentLayout = RVFrameLayout(remoteViews, R.id.parent_layout)
            viewMap[R.id.parent_layout] = parentLayout
            val targetTitleTv = RVTextView(remoteViews, R.id.target_title_tv)
            viewMap[R.id.target_title_tv] = targetTitleTv
            val finishTv = RVTextView(remoteViews, R.id.finish_tv)
            viewMap[R.id.finish_tv] = finishTv
            val boldProgress = RVProgressBar(remoteViews, R.id.teal_progress_bar)
            viewMap[R.id.teal_progress_bar] = boldProgress
            val blueProgressBar = RVProgressBar(remoteViews, R.id.blue_progress_bar)
            viewMap[R.id.blue_progress_bar] = blueProgressBar
            val redProgressBar = RVProgressBar(remoteViews, R.id.red_progress_bar)
            viewMap[R.id.red_progress_bar] = redProgressBar
            val whiteProgressBar = RVProgressBar(remoteViews, R.id.white_progress_bar)
            viewMap[R.id.white_progress_bar] = whiteProgressBar
            val greyProgressBar = RVProgressBar(remoteViews, R.id.grey_progress_bar)
            viewMap[R.id.grey_progress_bar] = greyProgressBar
            val encourageIconImg = RVImageView(remoteViews, R.id.encourage_icon_img)
            viewMap[R.id.encourage_icon_img] = encourageIconImg
            val encourageTv = RVTextView(remoteViews, R.id.encourage_tv)
            viewMap[R.id.encourage_tv] = encourageTv
            val progressTv = RVTextView(remoteViews, R.id.progress_tv)
            viewMap[R.id.progress_tv] = progressTv


            // All text shares the configured font color. The title uses the configured size, with
            // 16 as the fallback, and the other three texts are 2 smaller, so 16 gives 14.
            val fontColor = FontColorUtils.getFontColor(res)
            val config = res.config
            val sizeSp = CommFontSizeFeature.getFontSize(config, 16)

            targetTitleTv.setText(item.targetItem.title)
            targetTitleTv.setTextColor(fontColor)
            targetTitleTv.setTextSize(sizeSp)

            // The doubled %% prints a literal percent sign after the number.
            finishTv.setText(String.format(Locale.getDefault(), "已完成：%d%%", item.percent))
            finishTv.setTextColor(fontColor)
            finishTv.setTextSize(sizeSp - 2)


            // The icon is tinted with the font color so it matches the text beside it.
            encourageIconImg.setColorFilterWidthAlpha(fontColor)

            encourageTv.setText(item.targetItem.encourage)
            encourageTv.setTextColor(fontColor)
            encourageTv.setTextSize(sizeSp - 2)

            // Shows the current count over the target, followed by the unit; for example,
            // currentNum 3 and targetNum 10 give 3/10 and then the unit.
            progressTv.setText(String.format(Locale.getDefault(), "进度：%d/%d %s", item.currentNum, item.targetItem.targetNum, item.targetItem.unit))
            progressTv.setTextColor(fontColor)
            progressTv.setTextSize(sizeSp - 2)

            // Only the bar that matches the configured color stays visible. Its id then receives
            // the percent on a 0 to 100 scale, with the indeterminate flag off.
            val progressStyle = ProgressStyle.showProgress(remoteViews, ProgressBarColorFeature.getColor(config))
            remoteViews.setProgressBar(progressStyle, 100, item.percent.toInt(), false)

            // Each row carries its own goal as JSON, which onItemClick forwards to the dialog.
            parentLayout.setOnClickListener(Intent().putExtra(
                "data", Gson().toJson(item.targetItem)))

            return remoteViews
        }

    }

    /**
     * Pairs each progress bar view in the row layout with the color tag that showProgress compares
     * against the value from ProgressBarColorFeature.
     */
    enum class ProgressStyle(var viewId:Int, var tag:String) {

        TEAL(R.id.teal_progress_bar, "teal"),
        BLUE(R.id.blue_progress_bar, "blue"),
        RED(R.id.red_progress_bar, "red"),
        WHITE(R.id.white_progress_bar, "white"),
        GREY(R.id.grey_progress_bar, "grey");

        companion object {

            fun showProgress(remoteViews: RemoteViews, color: String): Int {
                // The fold hides every bar whose tag differs from color and shows each bar that
                // matches, keeping the last match; if nothing matches, the accumulator stays TEAL.
                // For example, "red" shows red_progress_bar, hides the other four and returns its
                // id.
                val showViewId:Int = entries.fold(
                    TEAL
                ) { shown, progressStyle ->
                    return@fold if (progressStyle.tag == color) {
                        remoteViews.setViewVisibility(progressStyle.viewId, View.VISIBLE)
                        progressStyle
                    } else {
                        remoteViews.setViewVisibility(progressStyle.viewId, View.GONE)
                        shown
                    }
                }.viewId
                return showViewId
            }
        }
    }
}
