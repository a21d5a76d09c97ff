/*
 * Loads app icons into ImageViews through Glide with 4dp rounded corners and a size limit taken
 * from the view, and can clear them again. clearImageCache empties Glide's memory cache on the
 * caller's thread and its disk cache on a single background thread. It then reports back on the
 * main thread.
 */
package com.example.raccoon.dialogwidget.app.appunion

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import unnamed.DimensionUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * 图标统一用 Glide 加载，按 View 尺寸限定目标大小。
 */
object AppUnionIconLoader {
    /** Glide clearDiskCache 必须在后台线程调用。 */
    private val diskCacheExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Call this from the main thread, because Glide's clearMemory requires it. onComplete runs on
     * the main thread once the disk cache is gone.
     */
    fun clearImageCache(
        context: Context,
        onComplete: (() -> Unit)? = null
    ) {
        val appContext = context.applicationContext
        Glide.get(appContext).clearMemory()
        diskCacheExecutor.execute {
            Glide.get(appContext).clearDiskCache()
            if (onComplete != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    onComplete()
                } else {
                    Handler(Looper.getMainLooper()).post { onComplete() }
                }
            }
        }
    }

    fun load(imageView: ImageView, url: String?) {
        val resolved = AppUnionConfig.resolveUrl(url)
        if (resolved.isNullOrBlank()) {
            clear(imageView)
            return
        }
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // 4dp 圆角
        val transform = imageView.context
            .let { ctx ->
                AppUnionRoundedIconTransform(
                    DimensionUtils.dpToPx(ctx, 4f)
                )
            }
        val builder = Glide.with(imageView)
            .load(resolved)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transform(transform)
        // A target of 0 skips override, so Glide sizes the image from the view itself.
        val target = resolveTargetSize(imageView)
        if (target > 0) {
            builder.override(target, target)
        }
        builder.into(imageView)
    }

    fun clear(imageView: ImageView) {
        Glide.with(imageView).clear(imageView)
        imageView.setImageDrawable(null)
    }

    /** View 未 layout 完成时以 LayoutParams 推算目标尺寸。 */
    private fun resolveTargetSize(imageView: ImageView): Int {
        // Uses the smaller side, so a laid-out 48x32 view gives 32 and the square override fits
        // both dimensions.
        if (imageView.width > 0 && imageView.height > 0) {
            return minOf(imageView.width, imageView.height)
        }
        val lp = imageView.layoutParams ?: return 0
        // Only positive LayoutParams count. MATCH_PARENT and WRAP_CONTENT are negative, so they
        // fall through to 0.
        if (lp.width > 0 && lp.height > 0) {
            return minOf(lp.width, lp.height)
        }
        return 0
    }
}
