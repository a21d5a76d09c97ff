/*
 * Shows a scrolling list of hot-search entries read from HotCache under the key "douyin", and only
 * while the user is logged in. onUpdateView builds the outer frame, the empty-state text and the
 * click targets, and it binds the list to the adapter name "douyin". The host gets MyAdapter
 * through onCreateRemoteViewsFactory; that adapter pulls rows from the data property and lays each
 * row out in assign. requestData fetches off the main thread and, on success, calls notifyWidget
 * so the frame and list are rebuilt. Login and logout events redraw directly, and timeline ticks
 * and the refresh button go through requestData.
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
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import unnamed.ClickTracker
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.DimensionUtils
import unnamed.HotCache
import unnamed.LoginDialogFragment
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory

@WidgetMeta(
    widgetId = 64,
    widgetName = "抖音热搜",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2
)
@DesignBinding(CardDouyinHotDesign::class)
class CardDouyinHotWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    companion object {
        /**
         * Extra key that carries an entry's word from the row click intent built in assign to
         * onItemClick.
         */
        private const val EXTRA_ITEM_KEYWORD = "keyword"
    }

    /**
     * Builds the frame: background, gravity (top-left by default), square marker, theme-colored
     * title, refresh icon and empty text. The rows come from the adapter registered as "douyin",
     * and notifyWidgetListView asks the host to reload them on each rebuild.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val option = res.config
        val square = CommSquareFeature.isSquareShapeOr(option, false)
        val gravity = CommAndroidSquareGravityFeature.getSquareGravity(option, Gravity.TOP or Gravity.LEFT)
        val bgDrawable = RadiusImageWidget(res, false, true)
        bgDrawable.setBackground(bgDrawable.viewId, res)

        val views = StyleRemoteViews(res, R.layout.appwidget_news_card_douyin_hot)
        views.removeAllViews(R.id.bg_layout)
        views.addView(R.id.bg_layout, bgDrawable)
        views.setGravity(R.id.wgt_view_layout, gravity)
        views.setViewVisibility(R.id.square, if (square) View.VISIBLE else View.GONE)
        val themeColor = FontColorUtils.getFontColor(res)
        views.setTextColor(R.id.title_tv, themeColor)
        views.setColorFilter(R.id.refresh_data_btn, themeColor)
        views.setTextColor(R.id.empty_tv, themeColor)
        // When the user is logged in, an empty list means the cache has nothing, so the text
        // suggests a retry. When logged out, the data getter returns nothing, so the text asks for
        // login.
        if (RaccoonComm.isLogin()) {
            views.setTextViewText(R.id.empty_tv, context.getString(R.string.not_data_try_login))
        } else {
            views.setTextViewText(R.id.empty_tv, context.getString(R.string.fun_need_login))
        }
        views.setEmptyView(R.id.list, R.id.empty_layout)
        // Resetting to position 0 makes every rebuild show the list from the top.
        views.setScrollPosition(R.id.list, 0)
        views.setListAdapter(R.id.list, "douyin")
        notifyWidgetListView(res.widgetId, R.id.list)

        // The empty intents only make these views clickable; onClick tells them apart by viewId.
        views.setOnClickListener(R.id.parent_layout, Intent())
        views.setOnClickListener(R.id.refresh_data_btn, Intent())
        return views
    }

    /**
     * Inflates the same RemoteViews locally for the design screen and fills its ListView through
     * PreviewRemoteViewsAdapter wrapping a fresh MyAdapter.
     */
    override fun onDesignPreviewView(res: WidgetRenderResource): View {
        val views = onUpdateView(res)
        val root = views.apply(res.context, null)
        val listView = root.findViewById<ListView>(R.id.list)
        val adapter = PreviewRemoteViewsAdapter(res, MyAdapter())
        adapter.load()
        listView.adapter = adapter
        return root
    }

    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        // Both events redraw because the empty text and the data getter depend on login state.
        if (action == "ACTION_LOGIN") {
            notifyWidget()
        } else if (action == "ACTION_LOGOUT") {
            notifyWidget()
        }
    }

    /**
     * Each tick starts a silent fetch (tips false, so no toasts). The result arrives later and
     * redraws through notifyWidget.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        requestData(false)
        return super.onTimeline(res)
    }

    /**
     * The refresh button fetches with toasts when logged in and otherwise opens the login dialog.
     * Any other click opens the design screen only when logged out; for a logged-in user it does
     * nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.refresh_data_btn) {
            if (RaccoonComm.isLogin()) {
                requestData(true)
            } else {
                SDKFunctionActivity.launchDialogFragment(
                    context,
                    intent,
                    LoginDialogFragment::class.java
                )
            }
        } else {
            if (!RaccoonComm.isLogin()) {
                startDesignActivity(context)
            }
        }
    }

    /**
     * Ignores adapterName and returns a new MyAdapter for any name.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }

    override fun onItemClick(
        context: Context,
        intent: CyIntent,
        listViewId: Int,
        viewId: Int,
        pos: Int,
    ) {
        // The entry's word comes back from the intent set in assign, and the tip string is handed
        // to the search helper along with it.
        if (viewId == R.id.douyin_item_parent_layout) {
            val keyword = intent.getStringExtra(EXTRA_ITEM_KEYWORD)
            val tip = context.getString(R.string.call_douyin_hot_fail_tip)
            StartActivityUtils.searchInVideoApps(context, keyword, tip)
        }
    }

    /**
     * Static preview image; res.dirty selects the night variant.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val view = ScalableImageView(res.context)
        view.setScalableType(ScalableType.CENTER_TOP_CROP)
        view.setImageResource(
            if (res.dirty) R.drawable.appwidget_news_img_preview_card_douyin_night
            else R.drawable.appwidget_news_img_preview_card_douyin
        )
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        return view
    }

    /**
     * Returns an empty list when logged out or when the cache has no "douyin" entry, and the
     * cached list otherwise. It is evaluated on each access, so every adapter reload sees the
     * current cache and login state.
     */
    val data: List<AllInOneHotResp.DataDTO.DouyinDTO>
        get() {
            if (!RaccoonComm.isLogin()) return ArrayList(0)
            val data = HotCache["douyin"] ?: return ArrayList(0)
            return data.douyin
        }

    /**
     * Row adapter used both by the live widget and by the design preview; onDataSetChanged rereads
     * data on each list reload.
     */
    inner class MyAdapter : WidgetListAdapter<AllInOneHotResp.DataDTO.DouyinDTO>() {
        override fun onDataSetChanged(res: WidgetRenderResource): List<AllInOneHotResp.DataDTO.DouyinDTO> {
            return data
        }

        override fun assign(
            res: WidgetRenderResource,
            pos: Int,
            item: AllInOneHotResp.DataDTO.DouyinDTO,
        ): WidgetRemoteViews {
            val views = StyleRemoteViews(res, R.layout.appwidget_news_card_douyin_hot_item, pos)

            val themeColor = FontColorUtils.getFontColor(res)
            val option = res.config
            // Font size falls back to 14 and item spacing to 6 dp. With these defaults the rank is
            // 13, the title 14 and the heat and flag text 12, with the spacing converted to pixels
            // as the title's top and bottom padding.
            val fontSize = CommTemplateProgress0Feature.getProgress(option, 14)
            val padding =
                DimensionUtils.dpToPx(context, ListItemSpacingFeature.getProgress(option, 6))

            // The rank is pos+1 padded to two digits: pos 0 gives "01", pos 9 gives "10" and pos
            // 99 gives "100".
            views.setTextViewText(R.id.num_tv, String.format("%02d", (pos + 1)))
            views.setTextColor(R.id.num_tv, themeColor)
            views.setTextViewTextSize(R.id.num_tv, TypedValue.COMPLEX_UNIT_DIP, (fontSize - 1f))

            views.setTextViewText(R.id.title_tv, item.word)
            views.setTextColor(R.id.title_tv, themeColor)
            views.setTextViewTextSize(R.id.title_tv, TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
            views.setViewPadding(R.id.title_tv, 0, padding, 0, padding)

            // Null or empty heat text is shown as an empty string.
            views.setTextViewText(
                R.id.hot_num_tv,
                if (TextUtils.isEmpty(item.hothum)) "" else item.hothum
            )
            // An alpha of 179 of 255, about 70% opacity, dims the heat text relative to the title.
            views.setTextColor(R.id.hot_num_tv, ColorUtils.withAlpha(themeColor, 179))
            views.setTextViewTextSize(
                R.id.hot_num_tv,
                TypedValue.COMPLEX_UNIT_DIP,
                (fontSize - 2f)
            )

            // A null label or label 0 hides the flag. Codes 1, 2, 3, 5 and 8 each show a
            // one-character badge with white text over a tinted image, and any other code hides
            // the flag again. INVISIBLE keeps the flag's space reserved in the row.
            if (item.label == null) {
                views.setViewVisibility(R.id.flag_layout, View.INVISIBLE)
            } else {
                when (item.label) {
                    0 -> views.setViewVisibility(R.id.flag_layout, View.INVISIBLE)
                    else -> {
                        views.setViewVisibility(R.id.flag_layout, View.VISIBLE)
                        views.setTextColor(R.id.flag_tv, Color.WHITE)
                        views.setTextViewTextSize(
                            R.id.flag_tv,
                            TypedValue.COMPLEX_UNIT_DIP,
                            (fontSize - 2f)
                        )
                        when (item.label) {
                            1 -> {
                                views.setTextViewText(R.id.flag_tv, "新")
                                views.setColorFilter(R.id.flag_img, -5552196)
                            }

                            2 -> {
                                views.setTextViewText(R.id.flag_tv, "荐")
                                views.setColorFilter(R.id.flag_img, -18611)
                            }

                            3 -> {
                                views.setTextViewText(R.id.flag_tv, "热")
                                views.setColorFilter(R.id.flag_img, -1092784)
                            }

                            5 -> {
                                views.setTextViewText(R.id.flag_tv, "首")
                                views.setColorFilter(R.id.flag_img, -1739917)
                            }

                            8 -> {
                                views.setTextViewText(R.id.flag_tv, "独")
                                views.setColorFilter(R.id.flag_img, -26624)
                            }

                            else -> {
                                views.setViewVisibility(R.id.flag_layout, View.INVISIBLE)
                            }
                        }
                    }
                }
            }

            // The word travels in the click intent so onItemClick can read it back under
            // EXTRA_ITEM_KEYWORD.
            val clickIntent = Intent()
            clickIntent.putExtra(EXTRA_ITEM_KEYWORD, item.word)
            views.setOnClickListener(R.id.douyin_item_parent_layout, clickIntent)
            return views
        }
    }

    /**
     * tips only controls toasts: the refresh button passes true and timeline ticks pass false. A
     * logged-out call stops after an optional login toast. The fetch runs on the io scheduler and
     * is observed on the main thread, so the toasts and notifyWidget run there.
     */
    fun requestData(tips: Boolean) {
        if (!BaseApp.instance.isLoggedIn()) {
            toast(tips, R.string.please_login)
            return
        }
        val subscribed = PickHotTypeFeature.fetchHotData(listOf("douyin"))
            .subscribeOn(Schedulers.io())
        SingleObserveOn(subscribed, AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<AllInOneHotResp.DataDTO> {

                override fun onSubscribe(d: Disposable) {}

                // The returned value t is not used; the redraw makes the adapter read HotCache
                // again.
                override fun onSuccess(t: AllInOneHotResp.DataDTO) {
                    toast(tips, R.string.weibo_hot_data_update_success)
                    notifyWidget()
                }

                override fun onError(e: Throwable) {
                    toast(tips, R.string.weibo_hot_data_update_fail_format, e.message)
                }
            })
    }

    /**
     * Forwards to the base toast only when show is true, so silent refreshes can use the same
     * calls.
     */
    private fun toast(show: Boolean, id: Int, vararg args: Any?) {
        if (show) {
            toast(id, *args)
        }
    }
}
