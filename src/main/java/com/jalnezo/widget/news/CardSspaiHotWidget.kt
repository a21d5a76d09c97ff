/*
 * Shows a list of hot sspai articles that only has content while logged in. onUpdateView wraps
 * layout views in RV helpers, applies colors, gravity and a login-dependent empty text, and binds
 * the list to MyAdapter. requestData fetches hot data on an IO thread and redraws on success.
 * MyAdapter then reads the list through the data getter, which pulls from HotCache and falls back
 * to an empty list. Row taps open the article url in a browser. The refresh button fetches or asks
 * the user to log in, and login or logout events force a redraw.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp.DataDTO
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.news.feature.PickHotTypeFeature
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import java.util.HashMap
import unnamed.HotCache
import unnamed.LoginDialogFragment
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.ClickTracker
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.StartActivityUtils
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory
import unnamed.FeatureDialogHandler

@WidgetMeta(
    widgetId = 215,
    widgetName = "少数派资讯",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
)
@DesignBinding(CardSspaiHotDesign::class)
class CardSspaiHotWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Shows the toast only when tips is true, so timeline fetches stay silent while refresh-button
     * fetches report success or failure.
     */
    private fun toast(tips: Boolean, stringId: Int, vararg args: Any?) {
        if (tips) {
            toast(stringId, *args)
        }
    }

    override fun onDesignPreviewView(context: WidgetRenderResource): View {
        val remoteViews = onUpdateView(context)
        val rv = remoteViews.apply(context.context, null)
        val listView = rv.findViewById<ListView>(R.id.list)
        val adapter = PreviewRemoteViewsAdapter(context, MyAdapter())
        // load fills the preview from the current data, so a logged-out preview shows an empty
        // list.
        adapter.load()
        listView.adapter = adapter
        return rv
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val view = ImageView(res.context)
        view.setImageResource(R.drawable.appwidget_news_img_cardsspaihotwidget_215_preview)
        view.setScaleType(ImageView.ScaleType.CENTER_CROP)
        return view
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // The square flag is kept as 1 or 0 because it also goes, as a float, to the background
        // image view.
        val isSquare = if (CommSquareFeature.isSquareShapeOr(config, false)) 1 else 0
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)
        val notSquare = RadiusImageWidget(res, false, true)
        notSquare.imageView.setBackground(res, isSquare.toFloat())

        val bad = StyleRemoteViews(res, R.layout.appwidget_news_card_sspai_hot)

        // Each helper stores the previous view in the map under its id and creates the next one
        val rViews = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(bad, R.id.parent_layout)
        val viewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, rViews, parentLayout, bad, R.id.wgt_view_layout)
        val squareView = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, rViews, viewLayout, bad, R.id.square)
        val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, rViews, squareView, bad, R.id.bg_layout)
        // The helper only records the previous view, so the last view of each chain is stored by
        // hand, as are the views created directly below.
        rViews[R.id.bg_layout] = bgLayout
        val titleView = FeatureDialogHandler.newTextAfterImage(
            R.id.icon_img, rViews,
            FeatureDialogHandler.newImageAfterRelative(R.id.action_layout, rViews, RVRelativeLayout(bad, R.id.action_layout), bad, R.id.icon_img),
            bad, R.id.title_tv
        )
        rViews[R.id.title_tv] = titleView
        val refreshButton = RVImageButton(bad, R.id.refresh_data_btn)
        rViews[R.id.refresh_data_btn] = refreshButton
        val dividingLine = RVFrameLayout(bad, R.id.dividing_line)
        rViews[R.id.dividing_line] = dividingLine
        val listView = RVListView(bad, R.id.list)
        rViews[R.id.list] = listView
        val emptyLayout = RVLinearLayout(bad, R.id.empty_layout)
        rViews[R.id.empty_layout] = emptyLayout
        val emptyText = RVTextView(bad, R.id.empty_tv)
        rViews[R.id.empty_tv] = emptyText
        val topLayout = RVFrameLayout(bad, R.id.wgt_top_layout)
        rViews[R.id.wgt_top_layout] = topLayout

        // Clearing bg_layout first keeps each redraw to a single background image view.
        bgLayout.removeAllViews()
        bgLayout.addView(notSquare)
        viewLayout.setGravity(gravity)
        squareView.setVisibility(if (isSquare != 0) View.VISIBLE else View.GONE)
        val textColor = FontColorUtils.getFontColor(res)
        titleView.setTextColor(textColor)
        refreshButton.setColorFilterWidthAlpha(textColor)
        // The empty message differs by login state, so the same empty list reads differently
        // logged in and logged out.
        if (RaccoonComm.isLogin()) {
            emptyText.setText(context.getString(R.string.not_data_try_login))
        } else {
            emptyText.setText(context.getString(R.string.fun_need_login))
        }
        // Resetting the scroll, binding the "sspai" adapter and notifying the list makes each
        // redraw start at the top and reload rows through MyAdapter.
        listView.setScrollPosition(0)
        listView.setListAdapter("sspai")
        listView.setEmptyView(emptyLayout)
        notifyWidgetListView(res.widgetId, listView.viewId)
        parentLayout.setOnClickListener(Intent())
        refreshButton.setOnClickListener(Intent())

        return bad
    }

    override fun onTimeline(res: WidgetRenderResource): Boolean {
        requestData(false)
        return false
    }

    /**
     * Refresh fetches with toasts when logged in and opens the login dialog otherwise. Any other
     * click, such as on the root layout, opens the design screen only when logged out.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.refresh_data_btn) {
            if (RaccoonComm.isLogin()) {
                requestData(true)
            } else {
                SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
            }
        } else {
            if (!RaccoonComm.isLogin()) {
                startDesignActivity(context)
            }
        }
    }

    /**
     * Login and logout change both the empty text and what data returns, so the widget is redrawn.
     */
    override fun onEvent(action: String, data: Bundle) {
        super.onEvent(action, data)
        if ("ACTION_LOGIN" == action || "ACTION_LOGOUT" == action) {
            notifyWidget()
        }
    }

    /**
     * Stops before any fetch when logged out, toasting only if tips is true.
     */
    fun requestData(tips: Boolean) {
        if (!BaseApp.instance.isLoggedIn()) {
            toast(tips, R.string.please_login)
            return
        }
        val subscribeOn = PickHotTypeFeature.fetchHotData(listOf("sspai"))
            .subscribeOn(Schedulers.io())
        val mainThread = AndroidSchedulers.mainThread()
        // Results are observed on the main thread, so the toasts and notifyWidget run there. The
        // fetched DataDTO is not used directly; the redraw reads the list through data.
        SingleObserveOn(subscribeOn, mainThread)
            .subscribe(object : SingleObserver<DataDTO> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    toast(tips, R.string.all_hot_data_update_fail_format, e.message)
                }

                override fun onSuccess(dataDTO: DataDTO) {
                    toast(tips, R.string.all_hot_data_update_success)
                    notifyWidget()
                }
            })
    }

    /**
     * Each fallback gives an empty list: logged out, nothing cached under "sspai", or a cached
     * entry with no sspai list.
     */
    val data: List<DataDTO.SspaiDTO>
        get() {
            if (!RaccoonComm.isLogin()) return ArrayList(0)
            val dto = HotCache.get("sspai") ?: return ArrayList(0)
            return dto.sspai ?: ArrayList(0)
        }

    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }

    /**
     * The url comes from the fill-in intent set in MyAdapter.assign.
     */
    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        if (viewId == R.id.sspai_item_parent_layout) {
            StartActivityUtils.openWebPage(
                context,
                intent.getStringExtra("url"),
                context.getString(R.string.browser_launch_failed)
            )
        }
    }

    inner class MyAdapter : WidgetListAdapter<DataDTO.SspaiDTO>() {
        override fun onDataSetChanged(res: WidgetRenderResource): List<DataDTO.SspaiDTO> {
            return data
        }

        /**
         * progress is the font size, defaulting to 14. Spacing converts dp to px; for example, the
         * default 6dp at density 2.0 is about 12px, applied above and below the title.
         */
        override fun assign(res: WidgetRenderResource, pos: Int, sspaiDTO: DataDTO.SspaiDTO): WidgetRemoteViews {

            val textColor = FontColorUtils.getFontColor(res)
            val progress = CommTemplateProgress0Feature.getProgress(res.config, 14)
            val listItemSpac = DimensionUtils.dpToPx(context, ListItemSpacingFeature.getProgress(res.config, 6).toFloat())
            val bad = StyleRemoteViews(res, R.layout.appwidget_news_card_sspai_hot_item, pos)
            val rViews = HashMap<Int, Any>()

            val parentLayout = RVRelativeLayout(bad, R.id.sspai_item_parent_layout)
            val numView = FeatureDialogHandler.newTextAfterRelative(R.id.sspai_item_parent_layout, rViews, parentLayout, bad, R.id.num_tv)
            val titleView = FeatureDialogHandler.newTextAfterText(R.id.num_tv, rViews, numView, bad, R.id.title_tv)
            rViews[R.id.title_tv] = titleView
            // Rows are numbered from 1 with two digits: pos 0 shows "01" and pos 11 shows "12".
            // The number is one size smaller than the title, so 13 beside 14 by default.
            numView.setText(String.format("%02d", pos + 1))
            numView.setTextColor(textColor)
            numView.setTextSize(progress - 1)
            titleView.setTextColor(textColor)
            titleView.setText(sspaiDTO.name)
            titleView.setTextSize(progress)
            titleView.setPadding(0, listItemSpac, 0, listItemSpac)
            val intent = Intent()
            intent.putExtra("url", sspaiDTO.url)
            parentLayout.setOnClickListener(intent)
            return bad
        }
    }
}
