/*
 * Shows a home-screen widget that lists the day's headline strings and opens a web search for a
 * tapped headline. requestData gets the data through requestNew60s, which runs on an IO thread
 * with the result delivered on the main thread. saveData keeps the result as JSON under "data" in
 * the widget store, and notifyWidget redraws the widget. onUpdateView builds the frame and binds
 * the list to the adapter name "new60s". MyAdapter then reads the stored JSON back through getData
 * to fill the rows. Data refreshes on timeline ticks, on date-change broadcasts and from the
 * refresh button, while login and logout events only redraw.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.New60sResp
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ApiClient
import unnamed.ClickTracker
import unnamed.DensityUtil
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.LoginDialogFragment
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RadiusImageWidget
import unnamed.SingleCache
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory

@WidgetMeta(widgetName = "60s读懂世界", widgetDescription = "", widgetId = 114, previewWidth = 4, previewHeight = 2)
@DesignBinding(CardNew60sDesign::class)
class CardNew60sWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    companion object{
        @JvmStatic
        fun requestNew60s(): Single<New60sResp.DataDTO>{
            // The HTTP call runs synchronously inside the Single's subscribe block, so the thread
            // is chosen by the subscriber. The Single is wrapped by SingleCache under the key
            // "new60s".
            return SingleCache.cache("new60s", SingleCreate<New60sResp.DataDTO> { emitter ->
                val result = ApiClient.instance.getNew60s().execute()
                val resp = result.body()
                // A failed status or an empty body both end in onError carrying the HTTP message.
                if (!result.isSuccessful || resp == null) {
                    emitter.onError(Exception(result.message()))
                    return@SingleCreate
                }
                // Only a code of exactly 0 counts as success; a null code is treated as an error,
                // with the server's msg as the message.
                if (resp.code == null || resp.code != 0) {
                    emitter.onError(Exception(resp.msg))
                    return@SingleCreate
                }
                emitter.onSuccess(resp.data)
            })
        }
    }


    /**
     * Lets silent refreshes (timeline, date change) and user refreshes share one code path, with
     * messages shown only when isToast is true.
     */
    private fun toast(isToast: Boolean, stringId: Int, vararg args: Any?){
        if(isToast){
            toast(stringId, *args)
        }
    }

    /**
     * adapterName is ignored, so every list in this widget is served by MyAdapter.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
        return MyAdapter()
    }

    inner class MyAdapter : WidgetListAdapter<String>(){
        /**
         * An empty list makes the list show the empty view that onUpdateView registers, which
         * happens when logged out or when nothing valid is stored.
         */
        override fun onDataSetChanged(r: WidgetRenderResource): List<String> {
            val data = getData()
            return if(data != null){
                data.list
            }else{
                ArrayList()
            }
        }

        /**
         * Builds one row, and the zero-based index is shown padded to two digits: index 0 shows
         * "01", 9 shows "10" and 99 shows "100".
         */
        override fun assign(r: WidgetRenderResource, index: Int, data: String): WidgetRemoteViews {
            val views = StyleRemoteViews(r, R.layout.appwidget_news_card_new60s_item, index)
            val textColor = FontColorUtils.getFontColor(r)
            val config = r.config
            // The text size defaults to 14 dip for both number and title. The spacing defaults to
            // 6 dp, is converted to pixels and is applied as top and bottom padding of the title
            // only.
            val textSizeProgress = CommTemplateProgress0Feature.getProgress(config, 14)
            val spacingProgress = DimensionUtils.dpToPx(context, ListItemSpacingFeature.getProgress(config, 6))
            views.setTextViewText(R.id.num_tv, String.format("%02d", index + 1))
            views.setTextColor(R.id.num_tv, textColor)
            views.setTextViewTextSize(R.id.num_tv, TypedValue.COMPLEX_UNIT_DIP, textSizeProgress.toFloat())
            views.setTextViewText(R.id.title_tv, data)
            views.setTextColor(R.id.title_tv, textColor)
            views.setTextViewTextSize(R.id.title_tv, TypedValue.COMPLEX_UNIT_DIP, textSizeProgress.toFloat())
            views.setViewPadding(R.id.title_tv, 0, spacingProgress, 0, spacingProgress)
            // The row's intent carries only the headline, which onItemClick reads back under the
            // same "keyword" key.
            val intent = Intent()
            intent.putExtra("keyword", data)
            views.setOnClickListener(R.id.item_layout, intent)
            return views
        }
    }

    /**
     * Returns null when logged out or when no JSON is stored. Unparsable JSON is erased, so the
     * next requestData sees no old data and fetches again.
     */
    fun getData(): New60sResp.DataDTO?{
        if(!RaccoonComm.isLogin()){
            return null
        }
        val json = getStore().getString("data", null)
        try{
            return Gson().fromJson(json, New60sResp.DataDTO::class.java)
        }catch (e: Exception){
            getStore().put("data", null)
        }
        return null
    }


    /**
     * Builds the outer frame only; the rows are produced separately by MyAdapter through the list
     * adapter binding below.
     */
    override fun onUpdateView(r: WidgetRenderResource): WidgetRemoteViews {
        val config = r.config
        val isSquare = CommSquareFeature.isSquareShapeOr(config, false)
        val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(config, Gravity.LEFT or Gravity.TOP)
        val icoView = RadiusImageWidget(r, false, true)
        icoView.setBackground(icoView.viewId, r, 0xffffff, 0xff,  DesignDefaults.DEFAULT_RADIUS)
        val views = StyleRemoteViews(r, R.layout.appwidget_news_card_new60s)
        views.removeAllViews(R.id.bg_layout)
        views.addView(R.id.bg_layout, icoView)
        views.setGravity(R.id.wgt_view_layout, squareGravity)
        views.setViewVisibility(R.id.square, if(isSquare)View.VISIBLE else View.GONE)
        val textColor = FontColorUtils.getFontColor(config, r.lastWidth)
        views.setTextColor(R.id.title_tv, textColor)
        views.setColorFilter(R.id.icon_img, textColor)
        views.setColorFilter(R.id.refresh_data_btn, textColor)
        views.setTextColor(R.id.empty_tv, textColor)
        // The empty-view text differs by login state, because getData yields nothing at all while
        // logged out.
        if(RaccoonComm.isLogin()){
            views.setTextViewText(R.id.empty_tv, context.getString(R.string.not_data_try_login))
        }else{
            views.setTextViewText(R.id.empty_tv, context.getString(R.string.fun_need_login))
        }
        // Each redraw resets the list to the top and asks for the list data to be reloaded, so
        // rows follow whatever saveData last stored.
        views.setScrollPosition(R.id.list, 0)
        views.setListAdapter(R.id.list, "new60s")
        views.setEmptyView(R.id.list, R.id.empty_layout)
        notifyWidgetListView(r.widgetId, R.id.list)
        // Empty intents are enough to route taps to onClick, where parentViewId tells the refresh
        // button apart from the rest of the card.
        views.setOnClickListener(R.id.parent_layout, Intent())
        views.setOnClickListener(R.id.refresh_data_btn, Intent())
        return views
    }


    /**
     * Inflates the same RemoteViews locally and fills its ListView with a preview adapter wrapping
     * a new MyAdapter, which is loaded up front.
     */
    override fun onDesignPreviewView(r: WidgetRenderResource): View {
        val views = onUpdateView(r).apply(r.context, null)
        val list = views.findViewById<ListView>(R.id.list)
        val preview = PreviewRemoteViewsAdapter(r, MyAdapter()).apply { load() }
        list.adapter = preview
        return views
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // Refresh when the date changes so the list follows the current day
        observeBroadcast(arrayOf("android.intent.action.DATE_CHANGED")) {
            requestData(false)
        }
    }

    /**
     * The keyword is encoded and appended to a search query URL, and the failure string is passed
     * along for when no page can be opened.
     */
    override fun onItemClick(context: Context, intent: CyIntent, parentViewId: Int, itemViewId: Int, position: Int) {
        val keyword = intent.getStringExtra("keyword")
        StartActivityUtils.openWebPage(context, "https://www.baidu.com/s?wd=" + DensityUtil.encode(keyword), context.getString(R.string.browser_launch_failed))
    }

    /**
     * If logged out, the method stops after an optional prompt and no network request is made.
     */
    fun requestData(isToast: Boolean){
        if(!BaseApp.instance.isLoggedIn()){
            toast(isToast, R.string.please_login)
            return
        }
        val oldData = getData()
        // Today's date is formatted with the default locale in a month-and-day pattern and
        // compared with the stored date. When they match, no request is made and the widget is
        // only redrawn and reported as updated.
        val dateString = SimpleDateFormat("M月d日", Locale.getDefault()).format(Date())
        if(oldData != null && dateString == oldData.date){
            toast(isToast, R.string.new60s_data_update_success)
            notifyWidget()
            return
        }
        // The fetch runs on Schedulers.io and is observed on the main thread. On success the data
        // is stored before notifyWidget, so the redraw reads the new data.
        SingleObserveOn(requestNew60s().subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread())
            .subscribe({
                saveData(it)
                notifyWidget()
                toast(isToast, R.string.new60s_data_update_success)
            },{
                toast(isToast, R.string.new60s_data_update_fail_format, it.message)
            })
    }

    /**
     * Login and logout only redraw, because getData and onUpdateView already check login state on
     * every render.
     */
    override fun onEvent(action: String, intent: Bundle) {
        super.onEvent(action, intent)
        if ("ACTION_LOGIN" == action) {
            notifyWidget()
        } else if ("ACTION_LOGOUT" == action) {
            notifyWidget()
        }
    }

    fun saveData(data: New60sResp.DataDTO){
        getStore().put("data", Gson().toJson(data))
    }

    /**
     * The refresh button refreshes with messages when logged in and opens the login dialog
     * otherwise. Any other tap opens the design activity only while logged out; logged-in taps
     * there do nothing here.
     */
    override fun onClick(context: Context, intent: CyIntent, parentViewId: Int) {
        if(parentViewId == R.id.refresh_data_btn){
            if(RaccoonComm.isLogin()){
                requestData(true)
            }else{
                SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
            }
        }else{
            if(!RaccoonComm.isLogin()){
                startDesignActivity(context)
            }
        }
    }

    /**
     * Each timeline tick runs a silent refresh, which costs no request if today's data is already
     * stored.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        requestData(false)
        return false
    }


    override fun onItemPreviewView(r: WidgetRenderResource): View {
        val icoView = ScalableImageView(r.context)
        icoView.setScalableType(ScalableType.CENTER_TOP_CROP)
        // The _night drawable is used when r.dirty is true.
        icoView.setImageResource(if(r.dirty) R.drawable.appwidget_news_img_preview_new60s_night else R.drawable.appwidget_news_img_preview_new60s)
        icoView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        return icoView
    }
}
