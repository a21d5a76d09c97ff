/*
 * Draws a 4x2 home-screen widget showing a daily movie: a rounded poster, a blurred copy of the
 * poster as the background, text colours taken from the poster, and today's lunar date. Movie data
 * is fetched by requestData, stored as JSON in the widget store, and read back by getData;
 * onUpdateView only reads the stored copy and loads images synchronously through Glide. Creation,
 * timeline ticks and clicks call requestData, which skips the network when the stored request time
 * falls on today. Otherwise it fetches, saves only a new movie id, and calls notifyWidget to
 * redraw. When the user is not logged in, the content is replaced by a login status view.
 */
package com.jalnezo.widget.news

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.BaseApp
import com.jalnezo.comm.widget.global.app.bean.DoubanMovResp
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import kotlin.math.min
import jp.wasabeef.glide.transformations.BlurTransformation
import unnamed.ClickDispatcher
import androidx.palette.graphics.Palette
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.DoubanMovieFragment
import unnamed.LoginDialogFragment
import unnamed.LoginStatusView
import com.nlf.calendar.Lunar
import unnamed.Logger
import androidx.palette.graphics.Target
import unnamed.RVView
import unnamed.RadiusImageWidget
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.SingleCache
import unnamed.StyleRemoteViews
import unnamed.ApiClient
import unnamed.AppContextHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.nlf.calendar.Solar
import io.reactivex.rxjava3.core.Single

/**
 * Registers the widget with its id, name, tags and a preview size of 4 by 2 cells.
 */
@WidgetMeta(
    widgetId = 10116,
    widgetName = "每日电影",
    widgetDescription = "",
    tags = ["电影","豆瓣"],
    previewHeight = 2,
    previewWidth = 4,
)
/**
 * Links the widget to DoubanMov4x2WidgetDesign as its settings screen.
 */
@DesignBinding(value = DoubanMov4x2WidgetDesign::class)
class DoubanMov4x2Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * The picker preview is a fixed drawable and does not depend on any fetched data.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(AppContextHolder.getContext()).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.appwidget_news_img_preview_doubanmov_4x2)
        }
    }

    /**
     * A tick never redraws directly: it only runs the once-a-day request, whose success path calls
     * notifyWidget.
     */
    override fun onTimeline(res: WidgetRenderResource): Boolean {
        requestData(false)
        return false
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val widgetSize = res.widgetSize
        // The corner radius is read from the widget config in dp, with
        // DesignDefaults.DEFAULT_RADIUS used when none is set, then converted to px; that px value
        // rounds the blurred background below Android 12.
        val radius = CommBgRadiusFeature.getRadius(
            res.config, DesignDefaults.DEFAULT_RADIUS
        )
        val px = DimensionUtils.dpToPx(context, radius).toInt()

        //带圆角背景图-图片-占位图 一套组件
        val radiusImageWidget = RadiusImageWidget(res, false, true)
        // centerCropImage is where the blurred background bitmap is set further down, so it is
        // shown and the fit-center image is hidden.
        val radiusImageHolder = radiusImageWidget.holder
        //透明占位图改为显示
        radiusImageHolder.centerCropImage.setViewVisible()
        (radiusImageHolder.fitCenterImage as RVImageView).setViewGone()

        val rv = StyleRemoteViews(res, R.layout.appwidget_news_douban_mov_4x2)
        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        val bgLayout = RVFrameLayout(rv, R.id.bg_layout)
        val movImg = RVImageView(rv, R.id.mov_img)
        val contextLayout = RVView(rv, R.id.context_layout)
        val lunarTv = RVTextView(rv, R.id.lunar_tv)
        val movTitle = RVTextView(rv, R.id.mov_title)
        val movRating = RVTextView(rv, R.id.mov_rating)
        val movTxt = RVTextView(rv, R.id.mov_txt)
        val emptyLayout = RVFrameLayout(rv, R.id.empty_layout)

        // The frame is cleared first so that repeated updates do not stack more copies of the
        // background widget.
        bgLayout.removeAllViews()
        bgLayout.addView(radiusImageWidget)
        // Solar() with no arguments is the current date; the text is the Chinese lunar month name,
        // "月", then the lunar day name.
        lunarTv.setText(
            Lunar(Solar()).let { lunarDate -> lunarDate.getMonthInChinese() + "月" + lunarDate.getDayInChinese() }
        )

        if (BaseApp.instance.isLoggedIn()){
            contextLayout.setViewVisible()
            emptyLayout.setViewGone()
            // With no stored movie, the content layout stays visible but is left unfilled.
            getData()?.let {
                val x = widgetSize.x
                val y = widgetSize.y
                // The poster is requested square at the smaller widget side, e.g. a 400x200 widget
                // gives a 200x200 centre-cropped poster with 16dp corners.
                val minSide = min(x, y)
                // submit().get() blocks until Glide finishes; a failed download is logged and
                // turns into null, so the drawable fallback below is used.
                val netPicBitmap: Bitmap? = try {
                    Glide.with(AppContextHolder.getContext()).asBitmap().load(it.movPic)
                        .override(minSide)
                        .transform(
                            CenterCrop(), RoundedCorners(
                                DimensionUtils.dpToPx(context, 16f).toInt()
                            )
                        ).submit()
                        .get()
                } catch (e: Exception) {
                    Logger.error(TAG, "load net img error", e)
                    null
                }

                //如果是null 获取drawable中的预设一张
                val movImgBitmap = try {
                    if (netPicBitmap == null) {
                        Glide.with(AppContextHolder.getContext()).asBitmap().load(
                            R.drawable.img_preview_bg
                        ).override(minSide)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(DimensionUtils.dpToPx(context, 16f).toInt())
                            ).submit()
                            .get()
                    } else {
                        netPicBitmap
                    }
                } catch (e: Exception) {
                    // If even the bundled image fails, the update ends early with no movie text
                    // set, but the parent click is still registered.
                    Logger.error(TAG, "error", e)
                    ClickDispatcher.setEmptyClickListener(parentLayout)
                    return rv
                }
                if (movImgBitmap != null) {
                    movImg.setImageBitmap(movImgBitmap)
                }
                try {
                    val transformations = mutableListOf<BitmapTransformation>()
                    // Below Android 12 the background bitmap is rounded with the configured
                    // radius; 0 is raised to 1 because Glide's RoundedCorners rejects a radius
                    // that is not positive. On Android 12 and above it is only centre-cropped.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        transformations.add(CenterCrop())
                        transformations.add(RoundedCorners(if (px == 0) 1 else px))
                    } else {
                        transformations.add(CenterCrop())
                    }
                    // The poster is first scaled to the full widget size x by y, then blurred with
                    // a radius of 100 in a second Glide pass.
                    val newCombineBgBitmap = Glide.with(context).asBitmap().load(movImgBitmap)
                        .transform(
                            *transformations
                                .toTypedArray()
                        )
                        .override(
                            x, y
                        ).submit().get()
                    val blurBitmap = Glide.with(context).asBitmap()
                        .load(newCombineBgBitmap)
                        .transform(BlurTransformation(100))
                        .submit()
                        .get()
                    radiusImageHolder.centerCropImage.setImageBitmap(blurBitmap)
                }catch (e: Exception) {
                    Logger.error(TAG, "error", e)
                }
                val bitmap = movImgBitmap!!
                // Index 1 of the palette result colours the title and index 2 colours the
                // description; the rating keeps the layout's own colour.
                val themeColor = getThemeColor(bitmap)
                val appWidgetTextColor = themeColor[0]
                val titleColor = themeColor[1]
                val textColor = themeColor[2]
                // The title is wrapped in Chinese corner brackets, e.g. 「Title」.
                movTitle.setText("「${it.movTitle}」")
                movTitle.setTextColor(titleColor)

                movTxt.setText(it.movText)
                movTxt.setTextColor(textColor)

                movRating.setText(it.movRating)
            }
            // Registers parent_layout with ClickDispatcher; onClick handles that id by opening the
            // movie dialog, or the design screen when no data is stored.
            ClickDispatcher.setEmptyClickListener(parentLayout)
            return rv
        }

        contextLayout.setViewGone()
        emptyLayout.setViewVisible()
        emptyLayout.removeAllViews()
        // The login status view gets a white rounded bubble background through a reflected
        // setBackgroundResource call; its click arrives in onClick as comm_status_layout.
        LoginStatusView(res,Color.BLACK,1).also {
            it.setInt(R.id.comm_status_layout,"setBackgroundResource",R.drawable.drawable_bubble_bg_radius_15dp_white)
            emptyLayout.addView(it)
        }
        return rv
    }


    /**
     * Picks one swatch by trying light vibrant, vibrant, dark vibrant, muted and dark muted in
     * turn, then falls back to the first swatch. It returns [opaque swatch colour, title text
     * colour, body text colour at alpha 221]. If there is no swatch at all, all three stay -0x1
     * (opaque white). For example, a swatch of 0x336699 gives a background of 0xFF336699.
     */
    private fun getThemeColor(themeBitmap: Bitmap): IntArray {
        val palette = Palette.Builder(themeBitmap).generate()
        val swatches = palette.swatches
        var swatch = palette.getSwatchForTarget(Target.LIGHT_VIBRANT)
        if (swatch == null) swatch = palette.getSwatchForTarget(Target.VIBRANT)
        if (swatch == null) swatch = palette.getSwatchForTarget(Target.DARK_VIBRANT)
        if (swatch == null) swatch = palette.getSwatchForTarget(Target.MUTED)
        if (swatch == null) swatch = palette.getSwatchForTarget(Target.DARK_MUTED)
        if (swatch == null && swatches.size > 0) swatch = swatches[0]

        var bgColor = -0x1
        var textMainColor = -0x1
        var textAuxiliaryColor = -0x1
        if (swatch != null) {
            bgColor = swatch.rgb or -0x1000000
            var titleColor = swatch.titleTextColor
            // Any pure-white title colour, whatever its alpha, is replaced by fully opaque white.
            if (Color.red(titleColor) == 0xFF && Color.green(titleColor) == 0xFF && Color.blue(
                titleColor
            ) == 0xFF
            ) {
                titleColor = -0x1
            }
            textMainColor = titleColor
            textAuxiliaryColor = ColorUtils.withAlpha(swatch.bodyTextColor, 221)
        }
        return intArrayOf(bgColor, textMainColor, textAuxiliaryColor)
    }

    override fun onCreate(res: WidgetRenderResource) {
        super.onCreate(res)
        // Runs the daily request without a toast.
        requestData(false)
    }

    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        Logger.debug(action)
        // Every event, whatever its action, forces a redraw from the stored data.
        notifyWidget()
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // A logged-in tap also refreshes the data with toasts, whichever view was tapped.
        if (BaseApp.instance.isLoggedIn()){
            requestData(true)
        }
        if (viewId == R.id.parent_layout) {
            // Without stored data, tapping the widget opens the design screen instead of the movie
            // dialog.
            getData()?:run {
                startDesignActivity(context)
                return
            }
            SDKFunctionActivity.launchDialogFragment(
                context,
                intent,
                DoubanMovieFragment::class.java
            )
        } else if (viewId == R.id.comm_status_layout) {
            SDKFunctionActivity.launchDialogFragment(
                context,
                intent,
                LoginDialogFragment::class.java
            )
        }
    }


    /**
     * tips decides whether the result is toasted; a request already made today reports success
     * without touching the network.
     */
    fun requestData(tips: Boolean) {
        val lastRequestTime = store.getLong("data_request_time", 0)
        if (DateUtils.isToday(lastRequestTime)) {
            toast(tips, R.string.doubanmov_data_update_success)
            return
        }
        requestDoubanMov()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val oldData = getData()
                // Data is saved only when nothing is stored or the movie id differs, but the
                // widget is redrawn and success is toasted either way.
                if (oldData == null || oldData.movId != it.movId){
                    saveData(it)
                }
                notifyWidget()
                toast(tips, R.string.doubanmov_data_update_success)
            }, {
                Logger.error(
                    TAG,
                    "request api error:" + it.message
                )
                // The failure toast is filled in with the error message, which comes from the
                // API's msg or the HTTP message.
                toast(tips, R.string.doubanmov_data_update_fail_format, it.message)
            })
    }

    private fun getData(): DoubanMovResp.DataDTO? {
        return try {
            // A missing key gives a null string, which Gson turns into a null result; malformed
            // JSON is caught below and also yields null.
            val json = store.getString("data", null)
            Gson().fromJson(json, DoubanMovResp.DataDTO::class.java)
        } catch (e: Exception) {
            Logger.error(TAG, "error", e)
            null
        }
    }

    private fun saveData(data: DoubanMovResp.DataDTO) {
        store.putString("data", Gson().toJson(data))
        store.putLong(System.currentTimeMillis(), "data_request_time")
    }

    /**
     * Wraps the base toast so that it is shown only when tips is true.
     */
    private fun toast(tips: Boolean, id: Int, vararg args: Any?) {
        if (tips) {
            toast(id, *args)
        }
    }


    companion object {
        private const val TAG = "DoubanMov4x2Widget"

        /**
         * Wraps a Single in SingleCache under the key "doubanmov". The blocking Retrofit execute()
         * runs on the io scheduler chosen by requestData. Success needs a successful HTTP status,
         * a non-null body and code 0; any other outcome is emitted as an error.
         */
        @JvmStatic
        fun requestDoubanMov(): Single<DoubanMovResp.DataDTO> =
            SingleCache.cache("doubanmov", Single.create<DoubanMovResp.DataDTO> { emitter ->
                val browse = ApiClient.instance.getDoubanMovie().execute()
                val resp = browse.body()
                if (browse.isSuccessful && resp != null) {
                    if (resp.code == 0) {
                        emitter.onSuccess(resp.data)
                    } else {
                        emitter.onError(Exception(resp.msg))
                    }
                } else {
                    emitter.onError(Exception(browse.message()))
                }
            })

    }

}
