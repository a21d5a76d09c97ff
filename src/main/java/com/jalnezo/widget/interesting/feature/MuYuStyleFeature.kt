/*
 * Lets the user pick one of three images, each carrying its style id in its view tag, and stores
 * that id under "muyu_style". Each click also writes a font color and resets the background keys,
 * and the third image is gated by ButtonClickAction. onStyleChange marks as selected the image
 * whose tag matches the stored style, so onInit must fill imageViews before calling it.
 */
package com.jalnezo.widget.interesting.feature

import android.widget.ImageView
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureMuyuStyleBinding
import unnamed.ButtonClickAction
import unnamed.DesignDefaults
import unnamed.JsonStore

class MuYuStyleFeature : AbsVBFeature<AppwidgetInterestingViewFeatureMuyuStyleBinding>() {

    companion object {
        const val STYLE_KEY = "muyu_style"

        @JvmStatic
        fun apply(style: JsonStore, s: String) {
            style.put(STYLE_KEY, s)
        }

        @JvmStatic
        fun getStyle(style: JsonStore): String {
            // Falls back to "vector" when no style is stored.
            return style.getTyped("vector", String::class.java, STYLE_KEY)
        }
    }

    /**
     * Filled in onInit. Calling onStyleChange earlier would throw because this lateinit field is
     * still unset.
     */
    private lateinit var imageViews: Array<ImageView>

    override fun onInit(style: JsonStore) {
        this.imageViews = arrayOf(vb.muyu1Img, vb.muyu2Img, vb.muyu3Img)
        onStyleChange(style)

        vb.muyu1Img.setOnClickListener {
            notifyStyle(STYLE_KEY, vb.muyu1Img.getTag().toString())
            // Only this choice resets MuYuColorFeature's color key to 0. The other two leave it
            // unchanged.
            notifyStyle(MuYuColorFeature.STYLE_KEY_COLOR, 0)
            notifyStyle("font_color", DesignDefaults.defaultFontColor())
            notifyStyle("bg_alpha", 255)
            notifyStyle("bg", "")
            notifyStyle("bg_picture_blur", 0)
        }

        vb.muyu2Img.setOnClickListener {
            notifyStyle(STYLE_KEY, vb.muyu2Img.getTag().toString())
            notifyStyle("font_color", 0x5C3A05)
            notifyStyle("bg_alpha", 255)
            notifyStyle("bg", "")
            notifyStyle("bg_picture_blur", 0)
        }

        vb.muyu3Img.setOnClickListener {
            // On refusal, the stored style is re-applied so the previous image stays selected.
            if (!ButtonClickAction.isAllowed(context)) {
                onStyleChange(this.style)
                return@setOnClickListener
            }
            notifyStyle(STYLE_KEY, vb.muyu3Img.getTag().toString())
            notifyStyle("font_color", 0x750000)
            notifyStyle("bg_alpha", 255)
            notifyStyle("bg", "")
            notifyStyle("bg_picture_blur", 0)
        }
    }

    override fun onStyleChange(style: JsonStore) {
        val currentStyle = getStyle(style)
        for (imageView in imageViews) {
            // Tags are compared as strings. If no tag matches, every image is deselected.
            imageView.setSelected(currentStyle == imageView.getTag().toString())
        }
    }
}
