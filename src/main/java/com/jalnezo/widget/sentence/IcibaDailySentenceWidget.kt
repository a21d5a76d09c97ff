/*
 * Renders a daily-sentence widget that shows a stored sentence, caption and picture, plays the
 * sentence audio, and opens a detail page. requestData runs on each timeline tick and on a tap on
 * the parent layout. It fetches through requestIcibaDaily at most once per calendar day, saves the
 * response JSON under "data" and the time under "data_request_time", pre-downloads the tts audio,
 * then calls notifyWidget. onUpdateView reads the stored response back through the data getter and
 * binds it into remote views. playAudio and cacheAudioFile share one file, daily_sentence.mp3, in
 * the widget's own directory.
 */
package com.jalnezo.widget.sentence

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chenying.huawei.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.IcibaResp
import com.jalnezo.comm.widget.global.extend.NetworkAudioPlayer
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.sentence.fragment.IcibaDailyDetailFragment
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.AppContextHolder
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import unnamed.DeviceUtils
import unnamed.FeatureDialogHandler
import unnamed.Logger
import unnamed.RadiusImageWidget
import unnamed.SingleCache
import unnamed.StyleRemoteViews
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import unnamed.DialogWidgetApi
import kotlin.jvm.JvmStatic
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import io.reactivex.rxjava3.core.Single

@WidgetMeta(
    widgetId = 155,
    widgetName = "每日一句",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2
)
@DesignBinding(IcibaDailySentenceDesign::class)
class IcibaDailySentenceWidget(
    context: Context,
    widgetSerialId: String,
) : SDKWidget(context, widgetSerialId) {

    /**
     * Lets background refreshes pass show=false and stay silent, while user-triggered refreshes
     * pass true and get feedback.
     */
    private fun toast(show: Boolean, msg: String) {
        if (show) toast(msg)
    }

    private fun toast(show: Boolean, id: Int, vararg args: Any) {
        if (show) toast(id, *args)
    }

    /**
     * Downloads asynchronously on OkHttp's callback thread into a ".part" file and renames it only
     * after the full copy, so the final file name never points at a half-written download.
     */
    private fun cacheAudioFile(url: String) {
        val audioDir = DeviceUtils.getWidgetDir(widgetSerialId)
        val audioFile = File(audioDir, "daily_sentence.mp3")
        val partFile = File(audioDir, "daily_sentence.mp3.part")

        // With the old file gone, playAudio streams from the URL until this download finishes.
        if (audioFile.exists()) {
            audioFile.delete()
        }

        val request = Request.Builder()
            .url(url)
            .build()

        val client = OkHttpClient()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.e("Download audio failed: ${e.message}")
                if (audioFile.exists()) {
                    audioFile.delete()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // On a non-2xx status nothing is written, so no cached audio exists until a
                    // later download succeeds.
                    if (!response.isSuccessful) {
                        Logger.e("Download audio failed: ${response.code}")
                        response.close()
                        return
                    }

                    response.body?.byteStream()?.use { input ->
                        FileOutputStream(partFile).use { output ->
                            input.copyTo(output)
                            output.flush()
                        }
                    }
                    partFile.renameTo(audioFile)

                    Logger.i("Cache audio success: ${audioFile.absolutePath}")
                } catch (e: Exception) {
                    // Any failure while copying removes both the partial and the final file, so
                    // playAudio falls back to streaming.
                    Logger.e("IcibaDailySentenceWidget", "Cache audio failed: ${e.message}", e)
                    partFile.delete()
                    if (audioFile.exists()) {
                        audioFile.delete()
                    }
                }
            }
        })
    }

    /**
     * Parses the stored JSON on every read, so onClick and onUpdateView always see the latest
     * saved response; malformed JSON is logged and treated as no data.
     */
    private val data: IcibaResp?
        get() {
            return try {
                val json = store.getString("data", null)
                Gson().fromJson(json, IcibaResp::class.java)
            } catch (e: Throwable) {
                Logger.e("IcibaDailySentenceWidget", "error", e)
                null
            }
        }

    /**
     * Plays the cached copy when it exists, otherwise streams the URL.
     */
    private fun playAudio(url: String) {
        val audioDir = DeviceUtils.getWidgetDir(widgetSerialId)
        val audioFile = File(audioDir, "daily_sentence.mp3")
        if (audioFile.exists()) {
            NetworkAudioPlayer.get().playUrl(
                Uri.fromFile(audioFile).toString(),
                onError = { toast(R.string.audio_play_failed) }
            )
        } else {
            NetworkAudioPlayer.get()
                .playUrl(url,
                    onError = { toast(R.string.audio_play_failed) })
            // The download runs alongside streaming, so a later tap can play the local file once
            // it has been saved.
            cacheAudioFile(url)
        }
    }

    companion object {

        /**
         * The network call runs synchronously inside the Single's subscribe step, so callers must
         * subscribe on a background scheduler, as requestData does with Schedulers.io().
         */
        @JvmStatic
        fun requestIcibaDaily(): Single<IcibaResp> {
            val single = SingleCreate<IcibaResp> emit@{ emitter ->
                val resp = DialogWidgetApi.client.api.getIcibaDaily().execute()
                if (resp.isSuccessful) {
                    val data = resp.body()
                    if (data != null) {
                        emitter.onSuccess(data)
                        return@emit
                    }
                }
                // Reached both for an unsuccessful HTTP status and for a successful one with an
                // empty body; either case ends as an error with the HTTP message.
                emitter.onError(Exception(resp.message()))
            }
            // The Single is passed through SingleCache under the fixed key "iciba_daily".
            return SingleCache.cache("iciba_daily", single)
        }
    }

    /**
     * Skips the network when the last success was today. For example, the stored default 0 is
     * never today, so the first call always fetches, but after a fetch at 08:00 a tap at 20:00
     * only shows the success toast.
     */
    private fun requestData(tips: Boolean) {
        val time = store.getLong("data_request_time", 0L)
        if (DateUtils.isToday(time)) {
            toast(tips, R.string.data_update_success)
            return
        }
        requestIcibaDaily()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    toast(tips, R.string.data_update_success)
                    // The data is stored before notifyWidget so the redraw reads the new response;
                    // the timestamp is written only on success, so a failed day is retried on the
                    // next tick.
                    store.put("data", Gson().toJson(it))
                    store.put("data_request_time", System.currentTimeMillis())
                    // 预下载音频
                    it.tts?.let { cacheAudioFile(it) }
                    notifyWidget()
                },
                {
                    // 请求失败不清除缓存数据
                    toast(tips, R.string.data_update_fail)
                }
            )
    }

    /**
     * The view ids handled here are the same four views that onUpdateView gives click intents.
     */
    override fun onClick(
        context: Context,
        intent: CyIntent,
        viewId: Int
    ) {
        when (viewId) {
            R.id.volume_btn -> {
                val it = data
                // Catches both a null response and a missing or empty tts, so the non-null
                // assertions below cannot fail.
                if (it?.tts.isNullOrEmpty()) {
                    toast(R.string.no_audio_available)
                    return
                }
                playAudio(it!!.tts!!)
            }

            // A tap on the background is a user-visible refresh, yet it is still subject to the
            // same-day skip in requestData.
            R.id.parent_layout -> requestData(true)
            R.id.content_tv,
            R.id.caption_tv -> {
                // 跳转到详情页
                SDKFunctionActivity.launchDialogFragment(
                    context,
                    intent,
                    IcibaDailyDetailFragment::class.java
                )
            }
        }
    }

    /**
     * Shows a fixed bundled image as the picker preview instead of live data.
     */
    override fun onItemPreviewView(res: WidgetRenderResource): View {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.appwidget_sentence_img_icibadailysentencewidget_1000x471_1739175338847_preview)
        return imageView
    }

    override fun onTimeline(res: WidgetRenderResource): Boolean {
        // Refreshes without toasts, since no user action triggered it.
        requestData(false)
        return super.onTimeline(res)
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val size = res.widgetSize
        val config = res.config
        // The configured corner radius is in dp; dpToPx converts it so the same value can drive
        // Glide's rounding in pixels.
        val bgRadius = CommBgRadiusFeature.getRadius(config, DesignDefaults.DEFAULT_RADIUS)
        val radius = DimensionUtils.dpToPx(context, bgRadius)
        val fontSize = CommFontSizeFeature.getFontSize(config, 16)
        // -0x1 is the ARGB int 0xFFFFFFFF, opaque white.
        val fontColor = CommFontColorFeature.getFontColor(config, -0x1)
        val rv = StyleRemoteViews(res, R.layout.appwidget_sentence_iciba_daily)
        // The chain below keys each bound view in params by its id.
        val params = HashMap<Int, Any>()
        // Each step stores the previous view in params under its id and binds the next view
        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout)
        val bgLayout = FeatureDialogHandler.newFrameAfterRelative(
            R.id.wgt_view_layout, params,
            FeatureDialogHandler.newRelativeAfterRelative(
                R.id.parent_layout, params, parentLayout, rv, R.id.wgt_view_layout
            ),
            rv, R.id.bg_layout
        )
        val contentText = FeatureDialogHandler.newTextAfterFrame(
            R.id.bg_layout, params, bgLayout, rv, R.id.content_tv
        )
        val captionText = FeatureDialogHandler.newTextAfterText(
            R.id.content_tv, params, contentText, rv, R.id.caption_tv
        )
        val volumeBtn = FeatureDialogHandler.newFrameAfterText(
            R.id.caption_tv, params, captionText, rv, R.id.volume_btn
        )
        val volumeIcon = FeatureDialogHandler.newImageAfterFrame(
            R.id.volume_btn, params, volumeBtn, rv, R.id.volume_icon
        )
        val topLayout = FeatureDialogHandler.newFrameAfterImage(
            R.id.volume_icon, params, volumeIcon, rv, R.id.wgt_top_layout
        )
        params[R.id.wgt_top_layout] = topLayout
        // The picture is shown through the centre-crop image, and the fit-centre image is hidden
        // so only one is visible.
        val holder = RadiusImageWidget(res, false, false)
        with(holder.holder) {
            centerCropImage.setViewVisible()
            fitCenterImage.setViewGone()
        }
        val data = data
        if (data != null) {
            try {
                // The text is bound first, so a picture load failure still shows the stored text.
                contentText.setText(data.content)
                captionText.setText(data.caption)
                volumeIcon.setColorFilterWidthAlpha(-0x1)
                // This blocks until the bitmap is loaded at the widget's pixel size.
                val b = Glide.with(AppContextHolder.getContext())
                    .asBitmap()
                    .load(data.picture2)
                    .transform(CenterCrop(), RoundedCorners(radius.takeIf { it != 0 } ?: 1))
                    .submit(size.x, size.y)
                    .get()
                holder.holder.centerCropImage.setImageBitmap(b)
            } catch (e: Exception) {
                Logger.e("IcibaDailySentenceWidget", "error", e)
            }
        } else {
            // When nothing is stored yet, placeholder art and fixed text are shown.
            holder.holder.centerCropImage.setImageResource(R.drawable.img_preview_bg)
            contentText.setText("每日一句")
            captionText.setText("爱词霸每日一句")
        }
        contentText.setTextSizeDp(fontSize)
        // The caption is kept 2 units smaller than the sentence, so the default 16 gives 14.
        captionText.setTextSizeDp(fontSize - 2)
        contentText.setTextColor(fontColor)
        captionText.setTextColor(fontColor)
        // Each of these four views gets an empty Intent, and these are the ids that onClick
        // dispatches on.
        volumeBtn.setOnClickListener(Intent())
        parentLayout.setOnClickListener(Intent())
        contentText.setOnClickListener(Intent())
        captionText.setOnClickListener(Intent())
        // The frame is cleared before the image holder is added, so repeated updates do not stack
        // images.
        bgLayout.removeAllViews()
        bgLayout.addView(holder)
        return rv
    }
}
