/*
 * Renders a list widget that shows hot-search entries from one of six sources at a time, chosen
 * with a row of source icons. onUpdateView builds the remote view tree, marks the chosen source's
 * indicator and binds the list to MyAdapter. MyAdapter.onDataSetChanged picks that source's
 * entries from HotCache, and assign turns each entry into a row class for its source. The chosen
 * source is a bit value (1, 2, 4, 8, 16 or 32) stored under CUR_FLAG; onClick writes it and calls
 * notifyWidget so the view and list are rebuilt. requestData fetches data for the enabled types,
 * and onItemClick opens a tapped entry in an app or a web page.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.news.feature.PickHotTypeFeature
import com.jalnezo.widget.news.remoteview.BaiduItemRV
import com.jalnezo.widget.news.remoteview.BiliItemRV
import com.jalnezo.widget.news.remoteview.DouyinItemRV
import com.jalnezo.widget.news.remoteview.SspaiItemRV
import com.jalnezo.widget.news.remoteview.WeiboItemRV
import com.jalnezo.widget.news.remoteview.ZhihuItemRV
import com.dalsatec.core.utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.ClickTracker
import unnamed.DensityUtil
import unnamed.DesignBinding
import unnamed.DeviceUtils
import unnamed.HotCache
import unnamed.JsonStore
import unnamed.LoginDialogFragment
import unnamed.PreviewRemoteViewsAdapter
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.StartActivityUtils
import unnamed.StyleRemoteViews
import unnamed.AlphaConverter
import unnamed.WidgetListAdapter
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.SingleObserver
import unnamed.FontColorUtils
import android.widget.RemoteViewsService.RemoteViewsFactory
import unnamed.FeatureDialogHandler

@WidgetMeta(widgetId = 69,
  widgetName = "多合一热搜榜",
  widgetDescription = "",
  previewWidth = 4, previewHeight = 2,
)
/**
 * CardAllInOneHotWidgetDesign, later in this document, builds the settings pages for this widget.
 */
@DesignBinding(CardAllInOneHotWidgetDesign::class)
class CardAllInOneHotWidget(
  context: Context, widgetSerialId: String,
) : SDKWidget(context, widgetSerialId) {
  /**
   * Applies the same remote views the widget itself gets, then wraps a new MyAdapter in
   * PreviewRemoteViewsAdapter, so the preview rows come from the same assign and onDataSetChanged
   * code; load is called before the adapter is attached to the list.
   */
  override fun onDesignPreviewView(res: WidgetRenderResource): View {
    val wgtView = onUpdateView(res).apply(res.context, null)
    val listView = wgtView.findViewById<ListView>(R.id.list)
    val adapter = PreviewRemoteViewsAdapter(res, MyAdapter())
    adapter.load()
    listView.setAdapter(adapter)
    return wgtView
  }

  /**
   * Chooses one of two fixed images by res.dirty alone; config and data have no effect here.
   */
  override fun onItemPreviewView(res: WidgetRenderResource): View {
    val previewImage = ImageView(res.context)
    previewImage.setScaleType(ImageView.ScaleType.FIT_XY)
    if (res.dirty) {
      previewImage.setImageResource(R.drawable.appwidget_news_img_cardallinonehotwidget_984x463_1747879851232_preview)
    } else {
      previewImage.setImageResource(R.drawable.appwidget_news_img_cardallinonehotwidget_984x464_1751422837610_preview)
    }
    return previewImage
  }

  /**
   * Each timeline tick starts a fetch with tips false, so it shows no toasts; the fetch finishes
   * asynchronously, after this method has already returned.
   */
  override fun onTimeline(res: WidgetRenderResource): Boolean {
    requestData(res.config, false)
    return super.onTimeline(res)
  }

  override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
    val cs = res.config


    // square is 1 or 0: it is passed as the background's float argument and also decides whether
    // the square image is shown.
    val isSquare = CommSquareFeature.isSquareShapeOr(cs, false)
    val square = if (isSquare) 1 else 0
    // 0x33 is the value used when the config holds no gravity.
    val squareGravity = CommAndroidSquareGravityFeature.getSquareGravity(cs, 0x33)

    val fontColor = FontColorUtils.getFontColor(res)


    // Radius Image
    val radImageWgt = RadiusImageWidget(res, false, true)
    radImageWgt.imageView.setBackground(res, square.toFloat())


    // Style
    val listOrAdapterId = R.id.list
    val rv = StyleRemoteViews(res, R.layout.appwidget_news_card_all_in_one_hot)
    // Views by id, filled while the layout views are created
    val map = HashMap<Int, RVView>()
    val rvRoot = RVRelativeLayout(rv, R.id.parent_layout)

    val parentLayoutId = R.id.parent_layout
    // Each FeatureDialogHandler call takes the wrapper returned by the previous one, so the chain
    // parent_layout, wgt_view_layout, square, bg_layout must be created in this order.
    val wgtLayout = FeatureDialogHandler.newRelativeAfterRelative(parentLayoutId, map, rvRoot, rv, R.id.wgt_view_layout)
    val squareImg = FeatureDialogHandler.newImageAfterRelative(R.id.wgt_view_layout, map, wgtLayout, rv, R.id.square)
    val bgLayout = FeatureDialogHandler.newFrameAfterImage(R.id.square, map, squareImg, rv, R.id.bg_layout)
    map[R.id.bg_layout] = bgLayout
    // The weibo chain starts from a new action_layout wrapper rather than from rvRoot; the other
    // five icons are plain wrappers, and only their indicator frames go through
    // FeatureDialogHandler.
    val weiboImg = FeatureDialogHandler.newImageAfterRelative(R.id.action_layout, map, RVRelativeLayout(rv, R.id.action_layout), rv, R.id.weibo_icon_img)
    val weiboIndicatorId = FeatureDialogHandler.newFrameAfterImage(R.id.weibo_icon_img, map, weiboImg, rv, R.id.weibi_icon_indicator_layout)
    map[R.id.weibi_icon_indicator_layout] = weiboIndicatorId
    val douyinImg = RVImageView(rv, R.id.douyin_icon_img)
    val douyinIndicatorId = FeatureDialogHandler.newFrameAfterImage(R.id.douyin_icon_img, map, douyinImg, rv, R.id.douyin_icon_indicator_layout)
    map[R.id.douyin_icon_indicator_layout] = douyinIndicatorId

    val baiduImg = RVImageView(rv, R.id.baidu_icon_img)
    val baiduIndicatorId = FeatureDialogHandler.newFrameAfterImage(R.id.baidu_icon_img, map, baiduImg, rv, R.id.baidu_icon_indicator_layout)
    map[R.id.baidu_icon_indicator_layout] = baiduIndicatorId

    val zhihuImg = RVImageView(rv, R.id.zhihu_icon_img)
    val zhihuIndicatorId = FeatureDialogHandler.newFrameAfterImage(R.id.zhihu_icon_img, map, zhihuImg, rv, R.id.zhihu_icon_indicator_layout)
    map[R.id.zhihu_icon_indicator_layout] = zhihuIndicatorId

    val biliImg = RVImageView(rv, R.id.bili_icon_img)
    val biliIndicatorId = FeatureDialogHandler.newFrameAfterImage(R.id.bili_icon_img, map, biliImg, rv, R.id.bili_icon_indicator_layout)
    map[R.id.bili_icon_indicator_layout] = biliIndicatorId

    val sspaiImg = RVImageView(rv, R.id.sspai_icon_img)
    val sspaiIndicatorId = FeatureDialogHandler.newFrameAfterImage(R.id.sspai_icon_img, map, sspaiImg, rv, R.id.sspai_icon_indicator_layout)
    map[R.id.sspai_icon_indicator_layout] = sspaiIndicatorId

    val titleTv = RVTextView(rv, R.id.title_tv)
    map[R.id.title_tv] = titleTv

    val refreshDataBtn = RVImageButton(rv, R.id.refresh_data_btn)
    map[R.id.refresh_data_btn] = refreshDataBtn

    val divider = RVFrameLayout(rv, R.id.dividing_line)
    map[R.id.dividing_line] = divider


    val listView = RVListView(rv, listOrAdapterId)
    map[R.id.list] = listView

    val emptyLayout = RVLinearLayout(rv, R.id.empty_layout)
    map[R.id.empty_layout] = emptyLayout
    val emptyTv = RVTextView(rv, R.id.empty_tv)
    map[R.id.empty_tv] = emptyTv


    val padLayout1Id = R.id.wgt_top_layout
    val padLayout1 = RVFrameLayout(rv, padLayout1Id)
    map[R.id.wgt_top_layout] = padLayout1

    // 填充背景
    bgLayout.removeAllViews()
    // bgLayout is cleared just above, so each update holds one background image rather than adding
    // another.
    bgLayout.addView(radImageWgt)

    wgtLayout.setGravity(squareGravity)
    squareImg.setVisibility(if (square == 0) View.GONE else View.VISIBLE)

    titleTv.setTextColor(fontColor)
    // The refresh icon is tinted with the same font color as the title and the indicators.
    refreshDataBtn.setColorFilterWidthAlpha(fontColor)


    // typeFlags is read from config, and selectFlag is derived from config and the stored
    // curHotFlag; the same selectFlag chooses the list rows in onDataSetChanged.
    val typeFlags = PickHotTypeFeature.readFlags(cs)
    val selectFlag = PickHotTypeFeature.nextFlag(cs, curHotFlag)
    // At most one indicator is visible: for example, if selectFlag is 8, only the zhihu frame is
    // VISIBLE and the other five are GONE.
    weiboIndicatorId.setVisibility(if (selectFlag == 1) View.VISIBLE else View.GONE)
    weiboIndicatorId.setBackgroundColor(fontColor)
    douyinIndicatorId.setVisibility(if (selectFlag == 2) View.VISIBLE else View.GONE)
    douyinIndicatorId.setBackgroundColor(fontColor)
    baiduIndicatorId.setVisibility(if (selectFlag == 4) View.VISIBLE else View.GONE)
    baiduIndicatorId.setBackgroundColor(fontColor)
    zhihuIndicatorId.setVisibility(if (selectFlag == 8) View.VISIBLE else View.GONE)
    zhihuIndicatorId.setBackgroundColor(fontColor)
    biliIndicatorId.setVisibility(if (selectFlag == 16) View.VISIBLE else View.GONE)
    biliIndicatorId.setBackgroundColor(fontColor)
    sspaiIndicatorId.setVisibility(if (selectFlag == 32) View.VISIBLE else View.GONE)
    sspaiIndicatorId.setBackgroundColor(fontColor)

    // Each icon tests its own bit, the same value onClick stores for it; when
    // AlphaConverter.hasFlag returns true, that icon is hidden.
    weiboImg.setVisibility(if (AlphaConverter.hasFlag(typeFlags, 1)) View.GONE else View.VISIBLE)
    weiboImg.setOnClickListener(Intent())
    douyinImg.setVisibility(if (AlphaConverter.hasFlag(typeFlags, 2)) View.GONE else View.VISIBLE)
    douyinImg.setOnClickListener(Intent())
    baiduImg.setVisibility(if (AlphaConverter.hasFlag(typeFlags, 4)) View.GONE else View.VISIBLE)
    baiduImg.setOnClickListener(Intent())
    zhihuImg.setVisibility(if (AlphaConverter.hasFlag(typeFlags, 8)) View.GONE else View.VISIBLE)
    zhihuImg.setOnClickListener(Intent())
    biliImg.setVisibility(if (AlphaConverter.hasFlag(typeFlags, 16)) View.GONE else View.VISIBLE)
    biliImg.setOnClickListener(Intent())
    sspaiImg.setVisibility(if (AlphaConverter.hasFlag(typeFlags, 32)) View.GONE else View.VISIBLE)
    sspaiImg.setOnClickListener(Intent())

    // The empty-state text depends on the login state, matching onDataSetChanged, which returns no
    // rows when logged out.
    if (RaccoonComm.isLogin()) {
      emptyTv.setText(context.getString(R.string.not_data_try_login))
    } else {
      emptyTv.setText(context.getString(R.string.fun_need_login))
    }

    // Populate List
    listView.setListAdapter("all_hot")

    // The empty layout shows whenever MyAdapter yields no rows, which happens when logged out,
    // when there is no cache entry, or when selectFlag matches no source.
    listView.setEmptyView(emptyLayout)
    // Each rebuild scrolls the list back to the top, so switching sources starts at the first
    // entry.
    listView.setScrollPosition(0)
    notifyWidgetListView(res.widgetId, listView.getViewId())

    // Click Listener
    rvRoot.setOnClickListener(Intent())
    refreshDataBtn.setOnClickListener(Intent())

    return rv
  }


  /**
   * Dispatches on the tapped row's root id and reads the extras that row set. Weibo, zhihu and
   * bili try an app link first and then a web page; douyin searches video apps; baidu and sspai go
   * straight to a URL.
   */
  override fun onItemClick(
    context: Context, intent: CyIntent,
    listViewId: Int, viewId: Int, pos: Int,
  ) {
    if (viewId == R.id.weibo_item_parent_layout) {
      // The keyword is wrapped in # before encoding, so abc becomes #abc#.
      val keyword = DensityUtil.encode("#${intent.getStringExtra("keyword")}#")
      val weiboAppUrl = "sinaweibo://searchall?q=${keyword}";
      val failTip = context.getString(R.string.call_weibo_hot_fail_tip)
      // With a null tip, a failed app launch stays silent and falls through to the web URL, which
      // carries failTip.
      val success = StartActivityUtils.startUrlView(context, weiboAppUrl, null)
      if (!success) {
        val weiboWebUrl = "http://m.weibo.cn/search?containerid=100103type%3D1%26t%3D10%26q%3D${keyword}"
        StartActivityUtils.openWebPage(context, weiboWebUrl, failTip)
      }
      return
    }
    if (viewId == R.id.douyin_item_parent_layout) {
      val word = intent.getStringExtra("word")
      val failTip = context.getString(R.string.call_douyin_hot_fail_tip)
      StartActivityUtils.searchInVideoApps(context, word, failTip)
      return;
    }
    if (viewId == R.id.baidu_item_parent_layout) { // 百度
      val word = intent.getStringExtra("word")
      val baiduWebUrl = "https://www.baidu.com/s?wd=${DensityUtil.encode(word)}"
      val failTip = context.getString(R.string.browser_launch_failed)
      StartActivityUtils.startUrlView(context, baiduWebUrl, failTip)
      return;
    }
    if (viewId == R.id.zhihu_item_parent_layout) {
      val query = intent.getStringExtra("query")
      val url = intent.getStringExtra("url")
      val failTip = context.getString(R.string.call_zhihu_hot_fail_tip)
      val urlParts = url.split("/").dropLastWhile { it.isEmpty() }
      val zhihuMobUrl = "zhihu://question/${urlParts.lastOrNull() ?: ""}"
      // An empty url splits to one empty string, which is then dropped, so isNotEmpty is false and
      // no app link is tried.
      val success = urlParts.isNotEmpty() && StartActivityUtils.startUrlView(context, zhihuMobUrl, null)
      // The toast appears only when the app link failed, the url is empty or fails to open, and
      // the tip text is not empty; either way the branch ends.
      if (!success && (TextUtils.isEmpty(url) || !StartActivityUtils.startUrlView(context, url, null))
        && !TextUtils.isEmpty(failTip)) {
        ToastUtils.show(failTip)
        return
      }
      return;
    }
    if (viewId == R.id.bili_item_parent_layout) {
      val name = intent.getStringExtra("name")
      val url = intent.getStringExtra("url")
      val failTip = context.getString(R.string.cal_bilibili_hot_fail_tip)
      // The name is encoded into an app search link, and the row's url is the fallback; toasts
      // follow the same rule as zhihu.
      val mobUrl = "bilibili://search?keyword=${DensityUtil.encode(name)}"
      val success = StartActivityUtils.startUrlView(context, mobUrl, null)
      if (!success && (TextUtils.isEmpty(url) || !StartActivityUtils.startUrlView(context, url, null))
        && !TextUtils.isEmpty(failTip)) {
        ToastUtils.show(failTip)
        return
      }
      return;
    }
    if (viewId == R.id.sspai_item_parent_layout) {
      val url = intent.getStringExtra("url")
      val failTip = context.getString(R.string.browser_launch_failed)
      // Sspai has no app link, so the url opens directly, with the browser failure text as the
      // tip.
      StartActivityUtils.openWebPage(context, url, failTip)
      return;
    }
  }

  /**
   * Both login and logout rebuild the widget, because the empty-state text and the list rows
   * depend on login state.
   */
  override fun onEvent(action: String, bundle: Bundle) {
    super.onEvent(action, bundle)
    if (action == "ACTION_LOGIN") {
      notifyWidget()
    } else if (action == "ACTION_LOGOUT") {
      notifyWidget()
    }
  }

  override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
    val cs = getStyle()
    // Refresh is checked before the general login check, so it either fetches with toasts on or
    // opens the login dialog.
    if (viewId == R.id.refresh_data_btn) {
      if (RaccoonComm.isLogin()) {
        requestData(cs, true)
      } else {
        SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
      }
      return
    }
    // Any other tap while logged out opens the login dialog, so switching sources requires login.
    if (!RaccoonComm.isLogin()) {
      SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
      return
    }
    if (viewId == R.id.weibo_icon_img) {
      // Stores the icon's bit under CUR_FLAG; notifyWidget then rebuilds the view, and curHotFlag
      // passes the new value to nextFlag for the indicators and the list.
      getStore().putInt(1, CUR_FLAG)
      notifyWidget()
      return
    }
    if (viewId == R.id.douyin_icon_img) {
      getStore().putInt(2, CUR_FLAG)
      notifyWidget()
      return
    }
    if (viewId == R.id.baidu_icon_img) {
      getStore().putInt(4, CUR_FLAG)
      notifyWidget()
      return
    }
    if (viewId == R.id.zhihu_icon_img) {
      getStore().putInt(8, CUR_FLAG)
      notifyWidget()
      return
    }
    if (viewId == R.id.bili_icon_img) {
      getStore().putInt(16, CUR_FLAG)
      notifyWidget()
      return
    }
    if (viewId == R.id.sspai_icon_img) {
      getStore().putInt(32, CUR_FLAG)
      notifyWidget()
      return
    }
  }

  /**
   * Read from the store on every access, so a value written in onClick is seen by the next
   * onUpdateView and onDataSetChanged; it is 1 when nothing is stored.
   */
  private val curHotFlag: Int
    // Weibo
    get() = getStore().getInt(CUR_FLAG, 1)

  /**
   * Checks login through BaseApp, while the rest of this class uses RaccoonComm.isLogin. Fetching
   * runs on the io scheduler, and results are handled on the main thread; tips only controls
   * whether toasts appear.
   */
  fun requestData(cs: JsonStore, tips: Boolean) {
    if (!BaseApp.instance.isLoggedIn()) {
      toast(tips, R.string.please_login)
      return
    }

    val typeList = PickHotTypeFeature.enabledTypes(cs)
    val data = PickHotTypeFeature.fetchHotData(typeList)
    data.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object: SingleObserver<AllInOneHotResp.DataDTO> {
      override fun onSubscribe(d: Disposable) { }

      // The result object is not read here; notifyWidget re-runs the view and list code, which
      // reads HotCache.
      override fun onSuccess(o: AllInOneHotResp.DataDTO) {
        toast(tips, R.string.all_hot_data_update_success)
        notifyWidget()
      }

      override fun onError(e: Throwable) {
        // e.message may be null; it is passed as the format argument as it is.
        toast(tips, R.string.all_hot_data_update_fail_format, e.message)
      }
    })
  }

  /**
   * Forwards to the inherited toast only when show is true, spreading formatData as the format
   * arguments.
   */
  private fun toast(show: Boolean, id: Int, vararg formatData: Any?) {
    if (show) {
      toast(id, *formatData)
    }
  }


  override fun onCreateRemoteViewsFactory(adapterName: String?): RemoteViewsFactory {
    return MyAdapter()
  }
  /**
   * getViewTypeCount returns 6, one for each row class assign can return.
   */
  inner class MyAdapter : WidgetListAdapter<Any>() {
    override fun getViewTypeCount(): Int {
      return 6
    }

    /**
     * Chooses the row builder by the runtime type of each entry; an entry of any other type gets
     * null.
     */
    override fun assign(res: WidgetRenderResource, pos: Int, data: Any): WidgetRemoteViews? {
      if (data is AllInOneHotResp.DataDTO.WeiboDTO) {
        return WeiboItemRV(res, pos, data)
      }
      if (data is AllInOneHotResp.DataDTO.DouyinDTO) {
        return DouyinItemRV(res, pos, data)
      }
      if (data is AllInOneHotResp.DataDTO.BaiduDTO) {
        return BaiduItemRV.create(res, pos, data)
      }
      if (data is AllInOneHotResp.DataDTO.ZhihuDTO) {
        return ZhihuItemRV.create(res, pos, data)
      }
      if (data is AllInOneHotResp.DataDTO.BiliDTO) {
        return BiliItemRV.create(res, pos, data)
      }
      if (data is AllInOneHotResp.DataDTO.SspaiDTO) {
        return SspaiItemRV.create(res, pos, data)
      }
      return null
    }


    /**
     * Returns an empty list when logged out. Otherwise it looks up HotCache by the enabled types
     * joined by DeviceUtils.joinWithComma and copies only the list for selectFlag. A missing
     * entry, or a flag that is not one of the six bits, yields an empty list.
     */
    override fun onDataSetChanged(config: WidgetRenderResource):
      MutableList<Any> {
      val cs = config.config
      if (!RaccoonComm.isLogin()) {
        return ArrayList()
      }
      val typeList = PickHotTypeFeature.enabledTypes(cs)
      val selectFlag = PickHotTypeFeature.nextFlag(cs, curHotFlag)
      val randomHotInfo = HotCache.get(DeviceUtils.joinWithComma(typeList))
      val hots: MutableList<Any> = ArrayList()
      if (randomHotInfo != null) {
        if (selectFlag == 1) {
          hots.addAll(randomHotInfo.weibo)
        } else if (selectFlag == 2) {
          hots.addAll(randomHotInfo.douyin)
        } else if (selectFlag == 4) {
          hots.addAll(randomHotInfo.baidu)
        } else if (selectFlag == 8) {
          hots.addAll(randomHotInfo.zhihu)
        } else if (selectFlag == 16) {
          hots.addAll(randomHotInfo.bili)
        } else if (selectFlag == 32) {
          // sspai is the only list checked for null before it is added.
          randomHotInfo.sspai?.let { hots.addAll(it) }
        }
      }
      return hots
    }
  }

  companion object {
    /**
     * Store key holding the selected source bit that is read by curHotFlag and written in onClick.
     */
    const val CUR_FLAG: String = "cur_flag"
  }
}
