/*
 * Drives a home-screen widget that shows one movie from a remote API. requestData fetches at most
 * once per calendar day, caches the result as JSON in the widget store, and asks for a redraw.
 * onUpdateView never fetches: it reads that cache back, loads the poster bitmap synchronously with
 * Glide, derives colours from it with Palette, and paints the text over a gradient-blended,
 * rounded background. Login state splits both rendering and clicks: logged-out users get a login
 * bubble, and logged-in users get the content plus a refresh on every click. The store keys "data"
 * and "data_request_time" link the fetch path to the render path.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Shader
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.DoubanMovResp.DataDTO
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn

import java.util.Collections

import kotlin.jvm.JvmStatic

import unnamed.AppContextHolder
import unnamed.ClickDispatcher
import androidx.palette.graphics.Palette
import unnamed.ColorUtils
import unnamed.DensityUtil
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.DoubanMovieFragment
import unnamed.LoginDialogFragment
import unnamed.LoginStatusView
import unnamed.Logger
import unnamed.RadiusImageWidget
import unnamed.SingleCache
import unnamed.StyleRemoteViews
import androidx.palette.graphics.Target
import unnamed.WidgetMeta
import unnamed.WidgetRenderResource
import unnamed.WidgetRemoteViews
import unnamed.ApiClient
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

@WidgetMeta(
    widgetId = 116,
    widgetName = "每日电影",
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    tags = ["电影", "豆瓣"]
)
@DesignBinding(value = DoubanMovWidgetDesign::class)
class DoubanMovWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    companion object {
        @JvmStatic
        fun requestDoubanMov(): Single<DataDTO> {
            // The Single is registered with SingleCache under the key "doubanmov". Its body runs a
            // blocking Retrofit execute() on whichever thread subscribes, which requestData sets
            // to the IO scheduler. An exception thrown by execute() is passed to onError by
            // Single.create.
            return SingleCache.cache("doubanmov", SingleCreate<DataDTO> { emitter ->
                val result = ApiClient.instance.getDoubanMovie().execute()
                // Outcomes: an HTTP success with a body and code 0 emits the data. An HTTP success
                // with a body but any other or missing code fails with the server msg. An
                // unsuccessful response or an empty body falls through to fail with the HTTP
                // status message.
                if (result.isSuccessful) {
                    val response = result.body()
                    if (response != null) {
                        if (response.code != null && response.code == 0) {
                            emitter.onSuccess(response.data)
                        } else {
                            emitter.onError(Exception(response.msg))
                        }
                        // Returning here keeps a response that has already signalled from also
                        // reaching the generic error below, since a Single may signal only once.
                        return@SingleCreate
                    }
                }
                emitter.onError(Exception(result.message()))
            })
        }

    }

    /**
     * Reads the cached movie written by saveData. With nothing stored, the key yields null and
     * Gson turns that into null; malformed JSON is logged and also yields null, so callers treat
     * both cases as no data.
     */
    private fun getData(): DataDTO? {
        try {
            val data = store.getString("data", null)
            return Gson().fromJson(data, DataDTO::class.java)
        } catch (e: Exception) {
            Logger.logThrowable("DoubanMovWidget", "error", e)
        }
        return null
    }


    /**
     * Returns [themeColor, titleColor, txtColor]. Swatches are tried from light vibrant to dark
     * muted, then the first swatch of any kind. With no swatch at all, every colour is -1, which
     * is opaque white.
     */
    private fun getThemeColor(imgBitmap: Bitmap): IntArray {

        //获取主题色，用于提取背景颜色
        val p = Palette.Builder(imgBitmap).generate()
        val swatches = p.swatches
        //提取颜色
        var swatch = p.getSwatchForTarget(Target.LIGHT_VIBRANT)
        if (swatch == null) swatch = p.getSwatchForTarget(Target.VIBRANT)
        if (swatch == null) swatch = p.getSwatchForTarget(Target.DARK_VIBRANT)
        if (swatch == null) swatch = p.getSwatchForTarget(Target.MUTED)
        if (swatch == null) swatch = p.getSwatchForTarget(Target.DARK_MUTED)
        if (swatch == null) {
            // Last resort when none of the five targets matched: the first swatch Palette found,
            // if any.
            if (Collections.unmodifiableList(swatches).size > 0) swatch =
                Collections.unmodifiableList(swatches)[0]
        }

        val themeColor: Int
        var titleColor: Int
        val txtColor: Int
        if (swatch != null) {
            // Alpha is forced to 0xFF, so only the swatch's RGB is kept.
            themeColor = Color.argb(0xFF, Color.red(swatch.rgb), Color.green(swatch.rgb), Color.blue(swatch.rgb));
            titleColor = swatch.titleTextColor
            // A title colour whose RGB is pure white is replaced by -1, so any alpha Palette gave
            // it is dropped and the title is drawn fully opaque.
            if (Color.red(titleColor) == 255 && Color.green(titleColor) == 255 && Color.blue(titleColor) == 255) {
                titleColor = -1
            }
            // Body text keeps the swatch's RGB with alpha 221 of 255, about 87 percent, so it sits
            // slightly softer than the title.
            txtColor = ColorUtils.withAlpha(swatch.bodyTextColor, 221)
        } else {
            themeColor = -1
            titleColor = -1
            txtColor = -1
        }

        return intArrayOf(themeColor, titleColor, txtColor)
    }

    /**
     * Writes the movie JSON and stamps the current time; requestData compares that stamp with
     * today to decide whether to fetch. Because requestData calls this only when the movie id
     * changes, an unchanged movie leaves the earlier stamp in place.
     */
    private fun saveData(data: DataDTO) {
        store.putString("data", Gson().toJson(data))
        store.putLong(System.currentTimeMillis(), "data_request_time")
    }


    /**
     * Toasts only when enable is true, so the timeline refresh stays silent while click-triggered
     * ones report their result.
     */
    private fun toast(enable: Boolean, id: Int, vararg formatArgs: Any?) {
        if (enable) {
            toast(id, *formatArgs)
        }
    }

    /**
     * Any click by a logged-in user first starts a refresh with toasts on; the view id then picks
     * what opens.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (BaseApp.instance.isLoggedIn()) {
            requestData(true)
        }
        if (viewId == R.id.parent_layout) {
            val data = getData()
            // With no cached movie yet, the design screen opens instead of the movie dialog.
            if (data == null) {
                startDesignActivity(context)
                return
            }
            SDKFunctionActivity.launchDialogFragment(context, intent, DoubanMovieFragment::class.java)
        } else if (viewId == R.id.comm_status_layout) {
            SDKFunctionActivity.launchDialogFragment(context, intent, LoginDialogFragment::class.java)
        }
    }

    /**
     * Every event, whatever its action, is logged and followed by a redraw after the base
     * handling.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        Logger.logInfo(action)
        notifyWidget()
    }


    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(AppContextHolder.getContext()).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.appwidget_news_img_preview_doubanmov)
        }
    }

    /**
     * Timeline ticks trigger a silent refresh; the once-per-day check in requestData keeps most
     * ticks off the network.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        requestData(false)
        return false
    }


    /**
     * Renders from cached data only. The poster and background loads below call Glide's blocking
     * get(), so this method holds its calling thread until they finish or fail.
     */
    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val widgetSize: Point = res.getWidgetSize()
        val config = res.config
        // Design settings: corner radius in dp, converted to pixels later; square shape,
        // defaulting to true; and the gravity used to place the widget body.
        val radius: Int = CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS)
        val isSquare: Boolean = CommSquareFeature.isSquareShapeOr(config, true)
        val gravity: Int = CommAndroidSquareGravityFeature.getSquareGravity(
            config,
            51
        )
        // Added into bgView below; its imageView receives the final rounded bitmap once the
        // background is composed.
        val background = RadiusImageWidget(res, true, true)
        val root = StyleRemoteViews(res, R.layout.appwidget_news_douban_mov)
        val views = HashMap<Int, Any>()

        val parentLayout = RVRelativeLayout(root, R.id.parent_layout)
        views[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(root, R.id.wgt_view_layout)
        views[R.id.wgt_view_layout] = wgtViewLayout
        val shapeImg = RVImageView(root, R.id.shape)
        views[R.id.shape] = shapeImg
        val bgView = RVFrameLayout(root, R.id.bg_layout)
        views[R.id.bg_layout] = bgView
        val contextLayout = RVRelativeLayout(root, R.id.context_layout)
        views[R.id.context_layout] = contextLayout

        val movTitle = RVTextView(root, R.id.mov_title)
        views[R.id.mov_title] = movTitle

        val movRatingP = RVLinearLayout(root, R.id.mov_rating_wrap)
        views[R.id.mov_rating_wrap] = movRatingP

        val movRating = RVTextView(root, R.id.mov_rating)
        views[R.id.mov_rating] = movRating

        val moveTxt = RVTextView(root, R.id.mov_txt)
        views[R.id.mov_txt] = moveTxt

        val imgTimeBg = RVImageView(root, R.id.img_time_bg)
        views[R.id.img_time_bg] = imgTimeBg
        val wrapTime = RVLinearLayout(root, R.id.wrap_time)
        views[R.id.wrap_time] = wrapTime
        val dTv = RVTextClock(root, R.id.d_tv)
        views[R.id.d_tv] = dTv
        val detailTv = RVTextClock(root, R.id.detail_tv)
        views[R.id.detail_tv] = detailTv

        //登录状态
        val emptyLayout = RVFrameLayout(root, R.id.empty_layout)
        views[R.id.empty_layout] = emptyLayout
        val topLayout = RVFrameLayout(root, R.id.wgt_top_layout)
        views[R.id.wgt_top_layout] = topLayout
        bgView.addView(background)

        wgtViewLayout.setGravity(gravity)
        // The shape image shows only in square mode.
        shapeImg.setVisibility(if (isSquare) View.VISIBLE else View.GONE)

        // Logged in: show the content and hide the login area. When no movie is cached, the
        // content views keep whatever the layout defines.
        if (BaseApp.instance.isLoggedIn()) {
            contextLayout.setViewVisible()
            emptyLayout.setViewGone()
            val data = getData()
            // run provides the return@run label used below, which abandons the rest of the drawing
            // when no bitmap can be obtained.
            if (data != null) run {
                var width = widgetSize.x
                var height = widgetSize.y
                //背景如果是正方形，取最小值铺满背景
                if (isSquare) {
                    width = Math.min(width, height)
                    height = width
                }

                //加载网络背景图
                var imgBitmap: Bitmap? = null
                try {
                    // The poster is scaled and centre-cropped to the widget size. get() blocks and
                    // throws on failure, which is logged so the bundled image can be tried next.
                    imgBitmap = Glide.with(AppContextHolder.getContext()).asBitmap().load(data.movPic)
                        .override(width, height).centerCrop().submit(
                            Int.MIN_VALUE,
                            Int.MIN_VALUE
                        )
                        .get()
                } catch (e: Exception) {
                    Logger.logThrowable("DoubanMovWidget", "load net img error", e)
                }

                //加载默认背影图片
                if (imgBitmap == null) {
                    try {
                        imgBitmap = Glide.with(AppContextHolder.getContext()).asBitmap()
                            .load(R.drawable.img_preview_bg)
                            .override(width, height).centerCrop()
                            .submit(
                                Int.MIN_VALUE,
                                Int.MIN_VALUE
                            )
                            .get()
                    } catch (e: Exception) {
                        Logger.logThrowable("DoubanMovWidget", "error", e)
                        // If even the bundled image fails, colours and text are skipped and root
                        // is returned with only the base layout settings.
                        return@run
                    }
                }


                //获取主题颜色
                val themeColors = getThemeColor(imgBitmap!!)
                val themeColor = themeColors[0]
                val titleColor = themeColors[1]
                val txtColor = themeColors[2]
                // Only the RGB of backColor is used below, because the gradient clears its alpha.
                val backColor = DensityUtil.tint(DensityUtil.shade(themeColor))

                //合成Bitmap背景
                val mWidth = imgBitmap.width
                val mHeight = imgBitmap.height
                val mPaint = Paint()
                mPaint.isDither = true
                mPaint.isAntiAlias = true
                mPaint.alpha = 0xFF
                // Vertical gradient from mid-height to the bottom. It starts at backColor with
                // alpha 0, which is fully transparent, and ends at themeColor fully opaque. CLAMP
                // keeps the transparent start above mid-height. For a 300x400 bitmap, rows 0 to
                // 200 show the poster untouched and rows 200 to 400 fade into the theme colour.
                val mShader = LinearGradient(
                    mWidth.toFloat(),
                    mHeight.toFloat() / 2f,
                    mWidth.toFloat(),
                    mHeight.toFloat(),
                    backColor and 0x00FFFFFF,
                    themeColor or 0xFF000000.toInt(),
                    Shader.TileMode.CLAMP
                )
                val dstBmp =
                    Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
                val cv = Canvas(dstBmp)
                // The poster is drawn first, then the same paint, now carrying the shader, covers
                // the whole bitmap; this order puts the gradient on top of the poster.
                cv.drawBitmap(imgBitmap, 0f, 0f, mPaint)
                mPaint.setShader(mShader)
                mPaint.setAlpha(0xFF)
                cv.drawRect(0f, 0f, mWidth.toFloat(), mHeight.toFloat(), mPaint)


                val intRadius = DimensionUtils.dpToPx(getContext(), radius)

                val transformation = arrayOf<BitmapTransformation>(
                    CenterCrop(),
                    RoundedCorners(if (intRadius == 0) 1 else intRadius)
                )


                try {
                    // A failure here is logged and leaves the background image unset, while the
                    // title and text below are still filled in.
                    val backgroundImg = Glide.with(context).asBitmap().transform(*transformation)
                        .load(dstBmp).submit(Int.MIN_VALUE, Int.MIN_VALUE)
                        .get()
                    background.imageView.setImageBitmap(backgroundImg)
                } catch (e: Exception) {
                    Logger.logThrowable("DoubanMovWidget", "error", e)
                }


                //电影名称
                movTitle.setText("「${data.movTitle}」")
                movTitle.setTextColor(titleColor)

                //文本
                moveTxt.setText(data.movText)
                moveTxt.setTextColor(txtColor)

                //评分
                movRating.setText(data.movRating)
                // The time backdrop is tinted with the theme colour at alpha 0x40, which is 64 of
                // 255 or about 25 percent.
                imgTimeBg.setColorFilterWidthAlpha(ColorUtils.withAlpha(themeColor, 0x40));

            }
        } else {
            //未登录，显示未登录状态按钮
            contextLayout.setViewGone()
            emptyLayout.setViewVisible()
            // Clearing first keeps repeated updates from stacking more than one login bubble in
            // the container.
            emptyLayout.removeAllViews()
            val loginStatusView = LoginStatusView(
                res,
                Color.BLACK,
                1
            )
            // Its comm_status_layout gets a rounded white bubble background; onClick routes that
            // same id to the login dialog.
            loginStatusView.setInt(
                R.id.comm_status_layout,
                "setBackgroundResource",
                R.drawable.drawable_bubble_bg_radius_15dp_white
            )
            emptyLayout.addView(loginStatusView)
        }
        // Applied in both login states.
        ClickDispatcher.setEmptyClickListener(parentLayout)
        return root
    }

    /**
     * Fetches the movie at most once per calendar day, measured from the stamp that saveData
     * writes; showTips controls the toasts.
     */
    fun requestData(showTips: Boolean) {
        val dataRequestTime = store.getLong("data_request_time", 0L)
        //一天拉取一次数据
        if (DateUtils.isToday(dataRequestTime)) {
            toast(showTips, R.string.doubanmov_data_update_success)
            return
        }
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the store is written and the widget redrawn.
        SingleObserveOn(
            requestDoubanMov().subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
            .subscribe(object : Consumer<DataDTO> {
                override fun accept(t: DataDTO) {
                    val data = getData()
                    // Only a new movie id is saved. The same movie leaves the cached data and its
                    // stamp untouched, but the widget is still redrawn.
                    if (data == null || data.movId != t.movId) {
                        //数据发生变化
                        saveData(t)
                    }
                    notifyWidget()
                    toast(showTips, R.string.doubanmov_data_update_success)
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    Logger.logError("DoubanMovWidget", "request api error:${t.message}")
                    // Errors are logged and, for click-triggered calls, shown with the failure
                    // message as the format argument; the cache is left as it was.
                    toast(showTips, R.string.doubanmov_data_update_fail_format, t.message)
                }
            })
    }
}
