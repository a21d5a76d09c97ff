package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.BingTodayImgResp
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import java.io.IOException
import java.util.HashMap
import unnamed.AppContextHolder
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.FontColorUtils
import unnamed.Logger
import unnamed.RadiusImageWidget
import unnamed.RVView
import unnamed.SingleCache
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.ApiClient
import unnamed.ApiFactory
import retrofit2.Response
import unnamed.FeatureDialogHandler
import unnamed.DimensionUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * 必应桌面
 */
@WidgetMeta(
    widgetId = 121,
    widgetName = "必应每日图片",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
)
@DesignBinding(BingWPWidgetDesign::class)
class BingWPWidget(context: Context, widgetSerialId: String): SDKWidget(context, widgetSerialId) {

    /**
     * Forwards to the base toast only when show is true, so background refreshes stay silent while
     * click-driven ones report their outcome.
     */
    private fun toast(show: Boolean, msgRes: Int, vararg args: Any) {
        if (show) {
            toast(msgRes, *args)
        }
    }

    private fun toast(show: Boolean, msg: String?) {
        if (show) {
            toast(msg)
        }
    }

    /**
     * Parses the JSON that requestData saved under "data". When nothing is stored, Gson returns
     * null for the null string, and any parse failure is logged and also yields null. onUpdateView
     * treats null as "show the default picture".
     */
    private fun getData(): BingTodayImgResp? {
        return try {
            val dataString = getStore().getString("data", null)
            Gson().fromJson(dataString, BingTodayImgResp::class.java)
        } catch (e: Throwable) {
            Logger.error("BingWPWidget", "error", e)
            null
        }
    }

    /**
     * If the stored request time falls on today's date, the call returns at once and only reports
     * success when showTips is set. Otherwise the fetch runs on the io scheduler, and its result
     * and error are handled on the main thread.
     */
    private fun requestData(showTips: Boolean) {
        val time = getStore().getLong("data_request_time", 0L)
        if (DateUtils.isToday(time)) {
            toast(showTips, R.string.data_update_success)
            return
        }
        requestBingWallpaper()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                toast(showTips, R.string.data_update_success)

                // 保存请求结果
                getStore().putString("data", Gson().toJson(resp))
                getStore().putLong(System.currentTimeMillis(), "data_request_time")
                // Saving comes before notifyWidget because the re-render it triggers reads the
                // stored JSON through getData.
                notifyWidget()

            }, { e ->
                toast(showTips, e.message)
            })
    }

    /**
     * Any click on a day whose request time is not today also starts a fetch with toasts shown.
     * Only a click on parent_layout additionally launches the command configured through
     * CommLaunchFeature.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val time = getStore().getLong("data_request_time", 0L)
        if (!DateUtils.isToday(time)) {
            requestData(true)
        }
        if (viewId == R.id.parent_layout) {
            LaunchUtils.launch(context, CommLaunchFeature.getCmd(getStyle()))
        }
    }

    /**
     * Timeline ticks refresh quietly and rely on requestData's date check to skip the network once
     * today's request time is recorded.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        requestData(false)
        return super.onTimeline(res)
    }

    /**
     * The gallery preview is a bundled drawable, so it needs no fetched data.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(AppContextHolder.getContext()).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.appwidget_picture_bing_wp)
        }
    }

    /**
     * Builds the chain parent_layout → wgt_view_layout → bg_layout → tv → wgt_top_layout,
     * registering the layouts in viewMap, then fills bg_layout with a RadiusImageWidget. The Glide
     * call below blocks the calling thread until the bitmap arrives or fails.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val size = res.widgetSize
        val style = res.config
        // 样式数据
        val bgRadius = CommBgRadiusFeature.getRadius(style, DesignDefaults.DEFAULT_RADIUS)
        val bgRadiusPx = DimensionUtils.dpToPx(context, bgRadius)
        // 0xFFFFFF and 14 are the values passed as fallbacks when the config sets no font colour
        // or size.
        val fontColor = FontColorUtils.getFontColor(res, 0xFFFFFF)
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        // 创建视图
        val root = StyleRemoteViews(res, R.layout.appwidget_picture_bing_today_wp)
        val viewMap = HashMap<Int, RVView>()
        val parentLayout = RVRelativeLayout(root, R.id.parent_layout)
        // 逐层创建布局并登记到 viewMap
        val mainLayout = FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, viewMap, parentLayout, root, R.id.wgt_view_layout)
        val bgLayout = FeatureDialogHandler.newFrameAfterRelative(R.id.wgt_view_layout, viewMap, mainLayout, root, R.id.bg_layout)
        val tvViews = FeatureDialogHandler.newTextAfterFrame(R.id.bg_layout, viewMap, bgLayout, root, R.id.tv)
        val topLayout = FeatureDialogHandler.newFrameAfterText(R.id.tv, viewMap, tvViews, root, R.id.wgt_top_layout)
        viewMap.put(R.id.wgt_top_layout, topLayout)

        // 创建控件
        val imgWidget = RadiusImageWidget(res, false, false)
        val imgWidgetRV = imgWidget.holder
        // Only the centre-cropped image view is shown; the fit-center view is hidden.
        imgWidgetRV.centerCropImage.setViewVisible()
        (imgWidgetRV.fitCenterImage as RVImageView).setViewGone()

        // 数据加载
        val resp = getData()
        // 控件更新
        tvViews.setTextSize(fontSize)
        tvViews.setTextColor(fontColor)
        // Only the first entry of images is used. A null response or an empty list falls through
        // to the bundled background with the fixed text 艺术.
        val imgDto = if (resp != null && resp.images.isNotEmpty()) resp.images[0] else null
        // 实现内容
        if (imgDto != null) {
            val realWidth = size.x
            val realHeight = size.y
            try {
                // The address joins the base URL configured for "bing" with the url field of the
                // first image.
                val imgUrl = "${ApiFactory.baseUrl("bing")}/${imgDto.url}"
                val trans = ArrayList<BitmapTransformation>()
                // Below Android S, the corners are rounded into the bitmap itself, and a zero
                // radius is raised to 1 because RoundedCorners needs a positive value. From S on,
                // only centre-cropping is applied.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    trans.add(CenterCrop())
                    trans.add(RoundedCorners(if (bgRadiusPx == 0) 1 else bgRadiusPx))
                } else {
                    trans.add(CenterCrop())
                }
                // override sets the decode size to the widget's pixel size; for example, a 600×300
                // widget yields a 600×300 centre-cropped bitmap. The Int.MIN_VALUE arguments to
                // submit are Glide's original-size marker and give way to override.
                val submit = Glide.with(AppContextHolder.getContext())
                    .asBitmap().load(imgUrl)
                    .transform(*trans.toTypedArray())
                    .override(realWidth, realHeight)
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE)
                val bitmap = submit.get()
                imgWidgetRV.centerCropImage.setImageBitmap(bitmap)
                tvViews.setText(imgDto.copyright)
            } catch (e: Exception) {
                Logger.error("BingWPWidget", "error", e)
            }
        } else {
            // 显示背景
            imgWidgetRV.centerCropImage.setImageResource(R.drawable.img_preview_bg)
            // 显示默认内容
            tvViews.setText("艺术")
        }
        bgLayout.removeAllViews()
        bgLayout.addView(imgWidget)
        parentLayout.setOnClickListener(Intent())
        return root
    }

    companion object {

        /**
         * Wraps the fetch under the key "bing_wp" in SingleCache. The Single does no work until
         * subscribed, and requestData subscribes on the io scheduler.
         */
        @JvmStatic
        fun requestBingWallpaper(): Single<BingTodayImgResp> {
            return SingleCache.cache("bing_wp", SingleCreate<BingTodayImgResp> { emit ->
                emitBingWallpaper(emit)
            })
        }

        /**
         * Runs the Retrofit call synchronously on the subscribing thread. A successful HTTP status
         * with a body emits that body; an unsuccessful status or a null body emits an error
         * carrying the HTTP status message. An IOException thrown by execute leaves this method,
         * and Single.create routes it to onError.
         */
        @Throws(IOException::class)
        private fun emitBingWallpaper(emit: SingleEmitter<BingTodayImgResp>) {
            val api = ApiClient.api
            val rsp: Response<BingTodayImgResp?> = api.fetchBingToday("js", 0, 1, "zh-CN").execute()
            if (rsp.raw().isSuccessful) {
                val resp = rsp.body()
                if (resp != null) {
                    emit.onSuccess(resp)
                    return
                }
            }
            emit.onError(Exception(rsp.raw().message))
        }
    }
}
