/*
 * Renders a Weibo hot-search list widget and handles its clicks, refreshes and design previews.
 * onUpdateView draws the frame (background, gravity, font colour, empty text) and names the list
 * adapter, and MyAdapter fills one row per cached entry. Data enters through requestData, which
 * fetches off the main thread and calls notifyWidget on success. The rows then read HotCache
 * through the data property, which returns nothing while logged out. Login and logout events also
 * trigger a redraw, because both the empty-state text and the list contents depend on login state.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.news.feature.PickHotTypeFeature
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import unnamed.ClickTracker
import unnamed.ColorUtils
import unnamed.DensityUtil
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.HotCache
import unnamed.LoginDialogFragment
import unnamed.Logger
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory
import unnamed.DimensionUtils
import io.reactivex.rxjava3.schedulers.Schedulers

@WidgetMeta(
    widgetId = 63,
    widgetName = "微博热搜",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
)
@DesignBinding(CardWeiboHotDesign::class)
class CardWeiboHotWidget(
    context: Context,
    widgetSerialId: String,
) : SDKWidget(context, widgetSerialId) {

    /**
     * Both login and logout redraw the widget, so the empty-state message and the list switch
     * between their logged-in and logged-out forms.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        if ("ACTION_LOGIN" == action) {
            notifyWidget()
        } else if ("ACTION_LOGOUT" == action) {
            notifyWidget()
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config
        // If the config does not set a shape, the card is not square, and the square view is
        // hidden further down.
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.TOP or Gravity.LEFT)

        // The background is built as a separate widget. The numeric arguments to setBackground are
        // its defaults, used when the design config sets no colour, alpha or radius.
        val backgroundProvider = RadiusImageWidget(res, false, true)
        backgroundProvider.setBackground(
            backgroundProvider.viewId, res, 16777215, 255, DesignDefaults.DEFAULT_RADIUS
        )
        val remoteViews = StyleRemoteViews(res, R.layout.appwidget_news_card_weibo_hot)
        // bg_layout is cleared before the new background is added, so repeated updates replace the
        // background view instead of adding another one each time.
        remoteViews.removeAllViews(R.id.bg_layout)
        remoteViews.addView(R.id.bg_layout, backgroundProvider)

        remoteViews.setGravity(R.id.wgt_view_layout, gravity)
        remoteViews.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)

        val fontColor = FontColorUtils.getFontColor(config, res.lastWidth)
        remoteViews.setTextColor(R.id.title_tv, fontColor)
        remoteViews.setColorFilter(R.id.refresh_data_btn, fontColor)
        remoteViews.setTextColor(R.id.empty_tv, fontColor)
        // The empty text changes with login state: when logged in it says there is no data yet,
        // and when logged out it says the function needs a login.
        if (RaccoonComm.isLogin()) {
            remoteViews.setTextViewText(R.id.empty_tv, context.getString(R.string.not_data_try_login))
        } else {
            remoteViews.setTextViewText(R.id.empty_tv, context.getString(R.string.fun_need_login))
        }

        // Each redraw scrolls the list back to the top. After that the collection is attached by
        // the adapter name "weibo", empty_layout is set to show when the list has no rows, and the
        // list data is reloaded.
        remoteViews.setScrollPosition(R.id.list, 0)
        remoteViews.setListAdapter(R.id.list, "weibo")
        remoteViews.setEmptyView(R.id.list, R.id.empty_layout)
        notifyWidgetListView(res.widgetId, R.id.list)

        // Both click intents are empty. onClick separates the two targets by viewId, not by any
        // intent content.
        remoteViews.setOnClickListener(R.id.parent_layout, Intent())
        // 刷新数据按钮点击
        remoteViews.setOnClickListener(R.id.refresh_data_btn, Intent())
        return remoteViews
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ScalableImageView(res.context)
        imageView.setScalableType(ScalableType.CENTER_TOP_CROP)
        // When res.dirty is set, the night variant of the preview image is shown.
        val previewRes = if (res.dirty) {
            R.drawable.appwidget_news_img_preview_weibo_night
        } else {
            R.drawable.appwidget_news_img_preview_weibo
        }
        imageView.setImageResource(previewRes)
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        return imageView
    }

    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        // Reuses the real widget layout and inflates it locally. Its list is then fed directly by
        // a MyAdapter wrapped in PreviewRemoteViewsAdapter, which is loaded before it is attached,
        // so the preview shows the same rows as the live widget.
        val remoteViews = onUpdateView(res)
        val view = remoteViews.apply(res.context, null)
        val listView = view.findViewById<ListView>(R.id.list)
        val adapter = MyAdapter()
        val previewRemoteViewsAdapter = PreviewRemoteViewsAdapter(res, adapter)
        previewRemoteViewsAdapter.load()
        listView.setAdapter(previewRemoteViewsAdapter)
        return view
    }

    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        // adapterName is only logged. Every name gets a new MyAdapter.
        Logger.d("adapterName=$adapterName")
        return MyAdapter()
    }

    override fun onTimeline(res: WidgetRenderResource): Boolean {
        // Timeline ticks refresh the data without any toasts.
        requestData(false)
        return false
    }

    override fun onItemClick(
        context: Context,
        intent: CyIntent,
        listViewId: Int,
        viewId: Int,
        pos: Int,
    ) {
        // The keyword extra is set by MyAdapter.assign on each row. It is wrapped in '#' marks and
        // encoded, so "abc" becomes "#abc#" before encoding. The app's search URL is tried first.
        // If startUrlView reports failure, the same encoded topic is put into the mobile web
        // search URL, and errorMsg is passed along with it.
        if (viewId == R.id.weibo_item_parent_layout) {
            val keyword = intent.getStringExtra("keyword")
            val wrapTopic = DensityUtil.encode("#${keyword}#")
            val weiboUrl = "sinaweibo://searchall?q=" + wrapTopic
            val errorMsg = context.getString(R.string.call_weibo_hot_fail_tip)
            if (!StartActivityUtils.startUrlView(context, weiboUrl, null)) {
                StartActivityUtils.openWebPage(
                    context,
                    "http://m.weibo.cn/search?containerid=100103type%3D1%26t%3D10%26q%3D$wrapTopic",
                    errorMsg
                )
            }
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Tapping refresh fetches data with toasts when the user is logged in, and otherwise opens
        // the login dialog.
        if (viewId == R.id.refresh_data_btn) {
            if (RaccoonComm.isLogin()) {
                // 拉去数据
                requestData(true)
            } else {
                SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
            }
        } else {
            // Any other tap opens the design screen only while the user is logged out. When the
            // user is logged in, nothing happens.
            if (!RaccoonComm.isLogin()) {
                // 直接跳转设计页
                startDesignActivity(context)
            }
        }
    }

    /**
     * Shows the toast only when show is true. The format arguments are passed on with the spread
     * operator.
     */
    private fun toast(show: Boolean, i: Int, vararg args: Any?) {
        if (show) {
            toast(i, *args)
        }
    }

    fun requestData(showToast: Boolean) {
        // This check uses BaseApp rather than RaccoonComm. When it fails, the request stops before
        // any network call, and a login prompt is shown only if showToast is set.
        if (!BaseApp.instance.isLoggedIn()) {
            toast(showToast, R.string.please_login)
            return
        }
        // The fetch runs on the IO scheduler, and the result is delivered on the Android main
        // thread, so the toasts and notifyWidget run there.
        val subscribed = PickHotTypeFeature.fetchHotData(listOf("weibo")).subscribeOn(Schedulers.io())
        val mainThread = AndroidSchedulers.mainThread()
        SingleObserveOn(subscribed, mainThread)
            .subscribe(object : SingleObserver<AllInOneHotResp.DataDTO> {
                override fun onSubscribe(d: Disposable) {
                }
                // The returned value is not read here. notifyWidget makes the list reload, and the
                // rows are then read from HotCache through data.
                override fun onSuccess(t: AllInOneHotResp.DataDTO) {
                    toast(showToast, R.string.weibo_hot_data_update_success)
                    notifyWidget()
                }
                override fun onError(e: Throwable) {
                    // The error message goes into the failure string's format argument. Timeline
                    // refreshes keep a failure silent.
                    toast(showToast, R.string.weibo_hot_data_update_fail_format, e.message)
                }
            })
    }

    /**
     * Returns an empty list while logged out or when HotCache has no "weibo" entry. Otherwise it
     * returns the cached entry's weibo list as it is.
     */
    val data: List<AllInOneHotResp.DataDTO.WeiboDTO>
        get() {
            if (!RaccoonComm.isLogin()) {
                return ArrayList()
            }
            val weiboDTO = HotCache.get("weibo") ?: return ArrayList()
            return weiboDTO.weibo
        }

    inner class MyAdapter : WidgetListAdapter<AllInOneHotResp.DataDTO.WeiboDTO>() {
        override fun onDataSetChanged(res: WidgetRenderResource): List<AllInOneHotResp.DataDTO.WeiboDTO> {
            return this@CardWeiboHotWidget.data
        }

        override fun assign(res: WidgetRenderResource, pos: Int, item: AllInOneHotResp.DataDTO.WeiboDTO): WidgetRemoteViews {
            val remoteViews = StyleRemoteViews(res, R.layout.appwidget_news_card_weibo_hot_item, pos)
            val fontColor = FontColorUtils.getFontColor(res)
            val config = res.config
            // Sizes are worked out from the configured title size. With the default 14, the rank
            // is drawn at 13dp, and the hot count and flag at 12dp.
            val textSize = CommTemplateProgress0Feature.getProgress(config, 14)
            val spacing = ListItemSpacingFeature.getProgress(config, 6)
            // The spacing setting is in dp and is converted to pixels before it becomes the
            // title's top and bottom padding. The default is 6.
            val dpSpacing = DimensionUtils.dpToPx(this@CardWeiboHotWidget.context, spacing)
            // The rank is 1-based and padded to two digits: position 0 shows "01" and position 9
            // shows "10". From position 99 on it grows to three digits.
            remoteViews.setTextViewText(R.id.num_tv, String.format("%02d", pos + 1))
            remoteViews.setTextColor(R.id.num_tv, fontColor)
            remoteViews.setTextViewTextSize(R.id.num_tv, TypedValue.COMPLEX_UNIT_DIP, (textSize - 1).toFloat())
            remoteViews.setTextViewText(R.id.title_tv, item.hotword)
            remoteViews.setTextColor(R.id.title_tv, fontColor)
            remoteViews.setTextViewTextSize(R.id.title_tv, TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
            remoteViews.setViewPadding(R.id.title_tv, 0, dpSpacing, 0, dpSpacing)
            remoteViews.setTextViewText(R.id.hot_num_tv, item.hotwordnum)
            // The hot count uses the font colour with its alpha set to 179 out of 255, so it reads
            // lighter than the title.
            remoteViews.setTextColor(R.id.hot_num_tv, ColorUtils.withAlpha(fontColor, 179))
            remoteViews.setTextViewTextSize(R.id.hot_num_tv, TypedValue.COMPLEX_UNIT_DIP, (textSize - 2).toFloat())
            // A row with a tag shows the flag with white text, and the flag image is tinted by tag
            // value. Any tag other than the three listed gets the same tint as "新".
            if (!TextUtils.isEmpty(item.hottag)) {
                remoteViews.setTextColor(R.id.flag_tv, Color.WHITE)
                remoteViews.setTextViewText(R.id.flag_tv, item.hottag)
                remoteViews.setTextViewTextSize(R.id.flag_tv, TypedValue.COMPLEX_UNIT_DIP, (textSize - 2).toFloat())
                remoteViews.setViewVisibility(R.id.flag_layout, View.VISIBLE)
                when (item.hottag) {
                    "沸" -> remoteViews.setColorFilter(
                        R.id.flag_img,
                        -26624
                    )
                    "热" -> remoteViews.setColorFilter(
                        R.id.flag_img,
                        -18611
                    )
                    "新" -> remoteViews.setColorFilter(
                        R.id.flag_img,
                        -1092784
                    )
                    else -> remoteViews.setColorFilter(
                        R.id.flag_img,
                        -1092784
                    )
                }
            } else {
                // INVISIBLE rather than GONE keeps the flag's space in untagged rows.
                remoteViews.setViewVisibility(R.id.flag_layout, View.INVISIBLE)
            }
            val intent = Intent()
            // The hotword is carried as the click extra that onItemClick reads back as "keyword".
            intent.putExtra("keyword", item.hotword)
            remoteViews.setOnClickListener(R.id.weibo_item_parent_layout, intent)
            return remoteViews
        }
    }
}
