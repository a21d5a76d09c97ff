/*
 * Renders a 4x2 widget that shows three user pictures in one row on a white rounded background,
 * and sends a tap on each picture to its own launch action. onUpdateView sizes the images from the
 * screen, reads the padding setting and builds the layout chain. It then hands three item views to
 * a grid adapter whose callback is updateItemView. updateItemView loads each picture through
 * loadImage and tags its click intent with the cell index, which onClick reads back to pick the
 * launch feature. Each update reads the picture files and config again.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.io.File
import java.util.HashMap
import unnamed.DesignBinding
import unnamed.DesignDefaults
import unnamed.DimensionUtils
import com.jalnezo.comm.widget.global.remoteviews.widget.AutoScalingGridLayout2
import unnamed.JsonStore
import unnamed.Picture1Item
import unnamed.Picture2Item
import unnamed.Picture3Item
import unnamed.RadiusImageWidget
import unnamed.StyleRemoteViews
import unnamed.WidgetItem
import unnamed.WidgetMeta
import unnamed.WidgetRemoteViews
import unnamed.WidgetRenderResource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.FeatureDialogHandler

@WidgetMeta(
    widgetId = 154,
    widgetName = "\u7167\u7247#2",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
    previewAnimated = true,
    needVip = true
)
@DesignBinding(PictureStyle4Design::class)
class PictureStyle4Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Called by the grid adapter once per cell. The item's subtype picks which stored file and
     * fallback drawable it shows. The index (0..2, in fillItems order) is written as the "index"
     * extra so onClick can tell the three pictures apart.
     */
    private fun updateItemView(viewTheme: WidgetRenderResource, size: Int, prog: Int, index: Int, item: WidgetItem): RemoteViews {
        when (item) {
            is Picture1Item -> loadImage(item.imageView, viewTheme.renderFile, "comm_picture_1", R.drawable.img_avatar_15, size)
            is Picture2Item -> loadImage(item.imageView, viewTheme.renderFile, "comm_picture_2", R.drawable.img_avatar_3, size)
            is Picture3Item -> loadImage(item.imageView, viewTheme.renderFile, "comm_picture_3", R.drawable.img_avatar_10, size)
        }
        item.root.setOnClickListener(R.id.picture_img, Intent().putExtra("index", index))
        // Padding is prog on the left, top and right and twice prog at the bottom; if dpToPx turns
        // the setting into 22 px, the bottom gets 44 px.
        item.root.setViewPadding(R.id.img_layout, prog, prog, prog, prog * 2)
        return item.root
    }

    /**
     * Shows the file fileName inside dir, or defaultResId when the file is missing or the load
     * throws. The Glide request is waited on with get(), so this call blocks until the bitmap is
     * ready. Memory and disk caching are both turned off, so a file replaced under the same name
     * shows on the next render rather than a cached copy. override(defImgWidth) sets the size
     * Glide decodes to.
     */
    private fun loadImage(
        imageView: RVImageView,
        dir: File,
        fileName: String,
        defaultResId: Int,
        defImgWidth: Int,
    ) {
        val picture1 = File(dir, fileName)
        if (!picture1.exists()) {
            imageView.setImageResource(defaultResId)
            return
        }
        // runCatching turns any load or decode exception into the fallback drawable, so one bad
        // file does not abort the whole update.
        kotlin.runCatching {
            Glide.with(context)
                .asBitmap()
                .load(picture1)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(defImgWidth)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()
        }.onSuccess {
            imageView.setImageBitmap(it)
        }.onFailure {
            imageView.setImageResource(defaultResId)
        }
    }

    /**
     * After the base class handles the new size options, notifyWidget asks for the widget to be
     * drawn again.
     */
    override fun onAppWidgetOptionsChanged(style: JsonStore, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(style, newOptions)
        notifyWidget()
    }

    /**
     * Only taps on picture_img launch anything. A missing "index" extra gives -1, and that or any
     * value outside 0..2 falls through with no action. Any other viewId is ignored.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val style = style
        when (viewId) {
            R.id.picture_img -> {
                when (intent.getIntExtra("index", -1)) {
                    0 -> LaunchUtils.launch(context, CommLaunchFeature.getCmd(style))
                    1 -> LaunchUtils.launch(context, CommLaunchFeature0.readLaunchStyle(style))
                    2 -> LaunchUtils.launch(context, CommLaunchFeature1.readLaunchStyle(style))
                }
            }
        }
    }

    override fun onUpdateView(res: WidgetRenderResource): WidgetRemoteViews {
        val config = res.config

        val displayMetrics = context.resources.displayMetrics
        // Using the shorter screen edge keeps the size the same in portrait and landscape; on a
        // 1080 x 2340 screen edgeLen is 1080 and imgSize is 540.
        val edgeLen = intArrayOf(displayMetrics.widthPixels, displayMetrics.heightPixels).min()
        val imgSize = (edgeLen * 0.5f).toInt()

        // The stored progress, 8 when unset, is taken as dp and converted to the per-cell padding
        // in pixels.
        val prog = DimensionUtils.dpToPx(context, CommTemplateProgress0Feature.getProgress(config, 8))

        val bg = RadiusImageWidget(res, false, true)
        // The background is filled white with the default radius from DesignDefaults.
        bg.imageView.setBackground(res, Color.WHITE, 0xFF, DesignDefaults.DEFAULT_RADIUS, false)

        return StyleRemoteViews(res, R.layout.appwidget_picture_style_4).run {

            val views = HashMap<Int, Any>()

            // These wrappers follow the nested layouts parent_layout, wgt_view_layout, bg_layout
            // and ctc_layout; each FeatureDialogHandler call takes the previous container and the
            // shared views map.
            val aLayout_parent = RVRelativeLayout(this, R.id.parent_layout)
            val aFrameLayout_bg_layout = FeatureDialogHandler.newFrameAfterRelative(
                R.id.wgt_view_layout, views,
                FeatureDialogHandler.newRelativeAfterRelative(R.id.parent_layout, views, aLayout_parent, this, R.id.wgt_view_layout),
                this, R.id.bg_layout
            )
            val aFrameLayout_ctc_layout =
                FeatureDialogHandler.newLinearAfterFrame(R.id.bg_layout, views, aFrameLayout_bg_layout, this, R.id.ctc_layout)
            views[R.id.ctc_layout] = aFrameLayout_ctc_layout
            val aFrameLayout_wgt_top_layout = RVFrameLayout(this, R.id.wgt_top_layout)
            views[R.id.wgt_top_layout] = aFrameLayout_wgt_top_layout

            // Clearing first leaves the background widget as the only child of bg_layout.
            aFrameLayout_bg_layout.removeAllViews()
            aFrameLayout_bg_layout.addView(bg)

            // Each picture gets its own inflated item layout, and the Picture*Item wrapper exposes
            // the root and imageView that updateItemView fills.
            val item1 = StyleRemoteViews(res, R.layout.appwidget_picture_style_4_img_1_layout).run {
                Picture1Item(this)
            }
            val item2 = StyleRemoteViews(res, R.layout.appwidget_picture_style_4_img_2_layout).run {
                Picture2Item(this)
            }
            val item3 = StyleRemoteViews(res, R.layout.appwidget_picture_style_4_img_3_layout).run {
                Picture3Item(this)
            }

            // One row of three cells. The fillItems order fixes cell index 0, 1, 2 to pictures 1,
            // 2, 3, which in turn fixes the launch mapping in onClick.
            AutoScalingGridLayout2<WidgetItem>(
                res, { index, item ->
                    updateItemView(res, imgSize, prog, index, item)
                }, 3, 1
            ).also { adapter ->
                adapter.fillItems(arrayListOf<WidgetItem>(item1, item2, item3))
                // The grid replaces anything already inside ctc_layout.
                aFrameLayout_ctc_layout.removeAllViews()
                aFrameLayout_ctc_layout.addView(adapter)
            }

            // The parent's click intent carries no "index" extra.
            aLayout_parent.setOnClickListener(Intent())
            this
        }
    }
}
