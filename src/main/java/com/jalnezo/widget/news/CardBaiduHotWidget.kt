/*
 * Renders a home-screen widget that lists Baidu hot-search entries. onUpdateView builds the frame
 * RemoteViews, styles it from the render resource's config and binds the list to an adapter, and
 * MyAdapter then builds one row per item returned by getData. getData reads HotCache under
 * "baidu", and only while logged in. requestData fetches fresh data off the main thread and calls
 * notifyWidget on success; the timeline tick and the refresh button both start it, with toasts
 * only for the button. Tapping a row opens a Baidu search for that row's keyword, and login or
 * logout events redraw the widget.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp.DataDTO.BaiduDTO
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
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.HotCache
import unnamed.JsonStore
import unnamed.LoginDialogFragment
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.FontColorUtils
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import unnamed.DensityUtil
import android.widget.RemoteViewsService.RemoteViewsFactory
import unnamed.FeatureDialogHandler

@WidgetMeta(widgetId = 68, widgetName = "百度热搜", previewWidth = 4, previewHeight = 2, widgetDescription = "")
@DesignBinding(CardBaiduHotWidgetDesign::class)
class CardBaiduHotWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Periodic ticks fetch quietly: tips is false, so no toast appears whether the request
     * succeeds or fails.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        requestData(false)
        return super.onTimeline(res)
    }

    /**
     * Builds only the frame (background, title, refresh button, list shell, empty view); the rows
     * come from MyAdapter through the list adapter.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val style: JsonStore = res.config
        val textColor = FontColorUtils.getFontColor(res)
        // Missing config keys fall back to defaults: not square, and content gravity at top-left.
        val isSquare = CommSquareFeature.isSquareShapeOr(style, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(style, Gravity.TOP or Gravity.LEFT)
        // The rounded background image is placed into bg_layout below, after that layout is
        // emptied, so bg_layout ends up with exactly one background child.
        val bg = RadiusImageWidget(res, false, true).apply {
            imageView.setBackground(res)
        }
        val wgt = StyleRemoteViews(res, R.layout.appwidget_news_card_baidu_hot)
        // Each helper puts the previous view into the map under its id and creates the next one
        val map = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(wgt, R.id.parent_layout)
        val viewLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, map, parentLayout, wgt, R.id.wgt_view_layout)
        val square = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, map, viewLayout, wgt, R.id.square)
        val bgLayout = FeatureDialogHandler.newImageAfterImage(R.id.square, map, square, wgt, R.id.bg_layout)
        // The helpers store only the view they are given, so the last view of each chain has to be
        // put into the map by hand.
        map[R.id.bg_layout] = bgLayout
        // The inner call starts a second chain, from action_layout to icon_img, and its result
        // becomes the predecessor of title_tv.
        val titleTv = FeatureDialogHandler.newTextAfterImage(
            R.id.icon_img, map,
            FeatureDialogHandler.newImageAfterRelative(R.id.action_layout, map, RVRelativeLayout(wgt, R.id.action_layout), wgt, R.id.icon_img),
            wgt, R.id.title_tv
        )
        map[R.id.title_tv] = titleTv
        val refreshBtn = RVImageButton(wgt, R.id.refresh_data_btn)
        map[R.id.refresh_data_btn] = refreshBtn
        val dividingLine = RVFrameLayout(wgt, R.id.dividing_line)
        map[R.id.dividing_line] = dividingLine
        val list = RVListView(wgt, R.id.list)
        map[R.id.list] = list
        val emptyLayout = RVLinearLayout(wgt, R.id.empty_layout)
        map[R.id.empty_layout] = emptyLayout
        val emptyTv = RVTextView(wgt, R.id.empty_tv)
        map[R.id.empty_tv] = emptyTv
        val topLayout = RVFrameLayout(wgt, R.id.wgt_top_layout)
        map[R.id.wgt_top_layout] = topLayout
        bgLayout.removeAllViews()
        bgLayout.addView(bg)
        viewLayout.setGravity(squareGravity)
        square.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        titleTv.setTextColor(textColor)
        // The refresh icon is tinted with the same font color as the title, so both follow the
        // font color setting.
        refreshBtn.setColorFilterWidthAlpha(textColor)
        // The empty text depends on login state: a logged-in user with no rows sees
        // not_data_try_login, and a logged-out user sees fun_need_login.
        if (RaccoonComm.isLogin()) {
            emptyTv.setText(context.getString(R.string.not_data_try_login))
        } else {
            emptyTv.setText(context.getString(R.string.fun_need_login))
        }
        // The empty layout is shown whenever the adapter yields zero rows, which is the case when
        // getData returns an empty list.
        list.setEmptyView(emptyLayout)
        list.setScrollPosition(0)
        // onCreateRemoteViewsFactory ignores the adapter name and always returns MyAdapter, so
        // "baidu_hot" only labels the binding.
        list.setListAdapter("baidu_hot")
        notifyWidgetListView(res.widgetId, list.viewId)
        // Both clicks carry blank intents, and onClick tells them apart by viewId.
        parentLayout.setOnClickListener(Intent())
        refreshBtn.setOnClickListener(Intent())
        return wgt
    }

    /**
     * Only taps on a row's parent layout are handled; the keyword extra is the one assign puts on
     * that row's intent, and it is encoded into the search query.
     */
    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        if (viewId == R.id.baidu_item_parent_layout) {
            val str = intent.getStringExtra("keyword")
            StartActivityUtils.openWebPage(
                context, "https://www.baidu.com/s?wd=" + DensityUtil.encode(str), context.getString(
                    R.string.browser_launch_failed
                )
            )
        }
    }

    /**
     * Login and logout both redraw, so the empty text and the rows, which getData withholds when
     * logged out, match the new state.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        when (action) {
            "ACTION_LOGIN" -> {
                this.notifyWidget()
            }

            "ACTION_LOGOUT" -> {
                this.notifyWidget()
            }
        }
    }

    /**
     * When logged in, the refresh button fetches with toasts; when logged out, it opens the login
     * dialog. Any other tap opens the design screen only while logged out, so a logged-in tap on
     * the frame does nothing here.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.refresh_data_btn) {
            if (RaccoonComm.isLogin()) {
                requestData(true)
            } else {
                SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
            }
        } else if (!RaccoonComm.isLogin()) {
            startDesignActivity(context)
        }
    }

    /**
     * res.dirty selects the night preview drawable; otherwise the day drawable is used.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ScalableImageView(res.context).apply {
            setScalableType(ScalableType.CENTER_TOP_CROP)
            setImageResource(
                if (res.dirty) R.drawable.appwidget_news_img_preview_card_baidu_night
                else R.drawable.appwidget_news_img_preview_card_baidu
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }

    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        // Inflates the RemoteViews locally and feeds the list straight from MyAdapter, so the
        // design screen shows rows. load() runs before attaching.
        val view = onUpdateView(res).apply(res.context, null)
        val listView = view.findViewById<ListView>(R.id.list)
        val adapter = PreviewRemoteViewsAdapter(res, MyAdapter())
        adapter.load()
        listView.adapter = adapter
        return view
    }

    /**
     * Each data-set change reloads the rows from getData; assign then builds one RemoteViews row
     * per item, and pos is the row index.
     */
    inner class MyAdapter : WidgetListAdapter<BaiduDTO>() {
        override fun onDataSetChanged(res: WidgetRenderResource): List<BaiduDTO> {
            return getData()
        }

        override fun assign(res: WidgetRenderResource, pos: Int, item: BaiduDTO): WidgetRemoteViews {
            val textColor = FontColorUtils.getFontColor(res)
            val style: JsonStore = res.config
            // Font size falls back to 14 when unset. The item spacing falls back to 6, is
            // converted from dp to px, and becomes the title's top and bottom padding.
            val fontSize = CommTemplateProgress0Feature.getProgress(style, 14)
            val itemSpacing = DimensionUtils.dpToPx(
                this@CardBaiduHotWidget.context,
                ListItemSpacingFeature.getProgress(style, 6)
            )
            val itemWidget = StyleRemoteViews(res, R.layout.appwidget_news_card_baidu_hot_item, pos)
            val map = HashMap<Int, RVView>()
            val parentLayout = RVRelativeLayout(itemWidget, R.id.baidu_item_parent_layout)
            // Each helper stores the previous view under its id and creates the next one; the
            // final flag_tv is stored by hand below.
            val numTv = FeatureDialogHandler.newTextAfterRelative(R.id.baidu_item_parent_layout, map, parentLayout, itemWidget, R.id.num_tv)
            val titleTv = FeatureDialogHandler.newTextAfterText(R.id.num_tv, map, numTv, itemWidget, R.id.title_tv)
            val hotNumTv = FeatureDialogHandler.newTextAfterText(R.id.title_tv, map, titleTv, itemWidget, R.id.hot_num_tv)
            val flagLayout = FeatureDialogHandler.newTextAfterText(R.id.hot_num_tv, map, hotNumTv, itemWidget, R.id.flag_layout)
            val flagImg = FeatureDialogHandler.newImageAfterText(R.id.flag_layout, map, flagLayout, itemWidget, R.id.flag_img)
            val flagTv = FeatureDialogHandler.newTextAfterImage(R.id.flag_img, map, flagImg, itemWidget, R.id.flag_tv)
            map[R.id.flag_tv] = flagTv
            numTv.setTextColor(textColor)
            // The rank is one-based and zero-padded to two digits: pos 0 gives "01" and pos 9
            // gives "10", while pos 99 gives "100" because %02d only sets a minimum width.
            numTv.setText(String.format("%02d", pos + 1))
            // Sizes derive from one setting: with a font size of 14, the rank is 13, the title 14
            // and the heat count 12.
            numTv.setTextSize(fontSize - 1)
            titleTv.setTextColor(textColor)
            titleTv.setText(item.keyword)
            titleTv.setTextSize(fontSize)
            titleTv.setPadding(0, itemSpacing, 0, itemSpacing)
            // An alpha of 179 out of 255 draws the heat count at about 70% opacity of the font
            // color.
            hotNumTv.setTextColor(ColorUtils.withAlpha(textColor, 179))
            hotNumTv.setText("" + item.index)
            hotNumTv.setTextSize(fontSize - 2)
            // The badge appears only when trend equals "热" exactly; every other row calls
            // setViewInvisible on the flag layout.
            if (item.trend == "热") {
                flagLayout.setViewVisible()
                flagTv.setTextColor(Color.WHITE)
                flagTv.setText("热")
                flagTv.setTextSize(fontSize - 2)
                flagImg.setImageResource(R.drawable.appwidget_news_drawable_round_rectangle)
                // The literal needs toInt() because 0xFFEF5350 is larger than Int.MAX_VALUE, which
                // makes it a Long in Kotlin; the rounded rectangle is tinted red behind the white
                // "热" text.
                flagImg.setColorFilterWidthAlpha(0xFFEF5350.toInt())
            } else {
                flagLayout.setViewInvisible()
            }
            // Each row gets its own intent holding the keyword that onItemClick reads back.
            val intent = Intent()
            intent.putExtra("keyword", item.keyword)
            parentLayout.setOnClickListener(intent)
            return itemWidget
        }
    }

    /**
     * tips controls only the toasts; the request itself is the same either way. When logged out,
     * it returns before any request is made.
     */
    fun requestData(tips: Boolean) {
        if (!BaseApp.instance.isLoggedIn()) {
            toast(tips, R.string.please_login)
            return
        }
        val types = listOf("baidu")
        // The fetch runs on the io scheduler and delivers to the main thread. onSuccess ignores
        // the returned data and only calls notifyWidget, so the redraw relies on what getData
        // finds in HotCache.
        PickHotTypeFeature
            .fetchHotData(types)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<AllInOneHotResp.DataDTO> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(data: AllInOneHotResp.DataDTO) {
                    this@CardBaiduHotWidget.toast(tips, R.string.weibo_hot_data_update_success)
                    this@CardBaiduHotWidget.notifyWidget()
                }

                override fun onError(e: Throwable) {
                    // e.message can be null, and it is passed as-is into the failure string's
                    // format arguments.
                    this@CardBaiduHotWidget.toast(tips, R.string.weibo_hot_data_update_fail_format, e.message)
                }
            })
    }

    /**
     * The toast is shown only when show is true; otherwise the message and its arguments are
     * dropped.
     */
    private fun toast(show: Boolean, res: Int, vararg args: Any?) {
        if (show) {
            toast(res, *args)
        }
    }

    /**
     * Returns an empty list when logged out or when HotCache has no "baidu" entry; otherwise it
     * returns that entry's baidu list.
     */
    fun getData(): List<BaiduDTO> {
        if (!RaccoonComm.isLogin()) {
            return ArrayList(0)
        }
        val dto = HotCache.get("baidu") ?: return ArrayList(0)
        return dto.baidu
    }
}
