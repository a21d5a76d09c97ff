/*
 * Registers a 4x2 card variant of MusicWidget that swaps in its own layout resource and shows a
 * fixed image as its picker preview. All other rendering and click handling is inherited from
 * MusicWidget.
 */
package com.jalnezo.widget.music

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chenying.huawei.dialogwidget.R
import unnamed.DesignBinding
import unnamed.WidgetRenderResource
import unnamed.WidgetMeta

@WidgetMeta(
    widgetId = 60,
    widgetName = "音乐小部件#4",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2
)
@DesignBinding(MusicWidgetDesign::class)
open class CardMusicWidget(
    context: Context,
    widgetSerialId: String
) : MusicWidget(context, widgetSerialId) {

    override val layout: Int get() {
        return R.layout.appwidget_music_card
    }

    override fun onItemPreviewView(res: WidgetRenderResource): View {
        return ImageView(res.context).apply {
            // CENTER_CROP fills the preview view and trims the parts of the image that fall
            // outside its aspect ratio.
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.appwidget_music_img_cardmusicwidget_60_preview)
        }
    }
}
