/*
 * Lets the user pick one color and, optionally, an opacity, and writes both into a shared style
 * store under two fixed keys. Picks from the hex dialog, the color library dialog and the inline
 * palette all go through setBgColor. The slider commits opacity through setVal, and each change is
 * handed to notifyStyle. onStyleChange pulls the stored values back into the palette and slider,
 * so the controls show what the store holds rather than their own state. The companion functions
 * read and write the same keys without a view, and getColorWidthAlpha merges both keys into one
 * ARGB int.
 */
package com.jalnezo.comm.widget.global.feature

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import com.google.android.material.slider.Slider
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateColorBinding
import unnamed.AlphaConverter
import unnamed.ButtonClickAction
import unnamed.ColorPickerDialog
import unnamed.HexColorPickerDialog
import unnamed.JsonStore
import unnamed.DialogActionHandler

/**
 * 颜色选择 + 透明度滑动
 */
class CommTemplateColor3Feature : AbsVBFeature<CommViewFeatureTemplateColorBinding> {

    private val colorTitle: String
    /**
     * Null hides the whole opacity row. True shows the title in the VIP view and makes every
     * slider commit depend on ButtonClickAction.isAllowed. False shows the plain title and commits
     * without any check.
     */
    private var alphaVip: Boolean? = null
    private var alphaTitle: String? = null
    /**
     * Opacity in 0..255 that onStyleChange uses when the store has no alpha entry; it stays 255
     * unless the four-argument constructor is used.
     */
    private var defAlpha = 255

    constructor(colorTitle: String, alphaVip: Boolean, alphaTitle: String?) {
        this.colorTitle = colorTitle
        this.alphaVip = alphaVip
        this.alphaTitle = alphaTitle
    }

    /**
     * 仅显示颜色选择
     */
    constructor(colorTitle: String) {
        this.colorTitle = colorTitle
    }

    /**
     * @param defAlpha 0-255
     */
    constructor(colorTitle: String, alphaVip: Boolean, alphaTitle: String?, defAlpha: Int) {
        this.colorTitle = colorTitle
        this.alphaVip = alphaVip
        this.alphaTitle = alphaTitle
        this.defAlpha = defAlpha
    }


    private fun setBgColor(color: Int) {
        notifyStyle(HashMap<String, Any>().apply {
            put(STYLE_KEY_COLOR, color)
            // The alpha key gets only 0 or 255, never the picked color's own partial alpha:
            // 0x80FF0000 stores 255, while 0x00FF0000 stores 0.
            put(STYLE_KEY_COLOR_ALPHA, if (Color.alpha(color) == 0) 0 else 255)
        })
    }

    override fun onInit(style: JsonStore) {

        vb.colorTitleNormal.text = colorTitle

        // Both keys are removed before the bare notifyStyle(), so later reads fall back to their
        // defaults for color and alpha.
        vb.resetTv.setOnClickListener {
            this.style.remove(STYLE_KEY_COLOR)
            this.style.remove(STYLE_KEY_COLOR_ALPHA)
            notifyStyle()
        }

        if (alphaVip == null) {
            vb.alphaTitleNormal.visibility = View.GONE
            vb.alphaTitleVip.visibility = View.GONE
            vb.commTemplateColorAlphaSeekBar.visibility = View.GONE
            vb.sliderNumTv.visibility = View.GONE
        } else {
            if (alphaVip!!) {

                vb.alphaTitleNormal.visibility = View.GONE
                vb.alphaTitleVip.visibility = View.VISIBLE
                vb.alphaTitleVip.text = alphaTitle
                vb.commTemplateColorAlphaSeekBar.visibility = View.VISIBLE
                vb.sliderNumTv.visibility = View.VISIBLE
            } else {
                vb.alphaTitleNormal.visibility = View.VISIBLE
                vb.alphaTitleNormal.text = alphaTitle
                vb.alphaTitleVip.visibility = View.GONE
                vb.commTemplateColorAlphaSeekBar.visibility = View.VISIBLE
                vb.sliderNumTv.visibility = View.VISIBLE
            }
        }
        vb.paletteChip.setOnClickListener {

            // Opens on the stored color, or on 0xFFFFFF when no color is stored.
            HexColorPickerDialog(context, getColor(style, 0xFFFFFF)) { color ->
                setBgColor(color)
            }.show()
        }
        vb.colorLibChip.setOnClickListener {
            ColorPickerDialog(context) { color ->
                setBgColor(color)
            }.show()
        }

        vb.colorPicker.loadColors { color ->
            setBgColor(color)
        }


        // The slider works in 0..100, and AlphaConverter maps between this range and the stored
        // alpha in both directions.
        vb.commTemplateColorAlphaSeekBar.max = 100
        vb.commTemplateColorAlphaSeekBar.min = 0


        // Only the settled value is committed to the style; the change listener below just
        // refreshes the number label.
        vb.commTemplateColorAlphaSeekBar.setOnValueSettledListener({ value ->
            setVal(value.toInt())
        })


        vb.commTemplateColorAlphaSeekBar.addOnValueChangeListener { slider, value, fromUser ->
            updateAlphaLabel(slider, value, fromUser)
        }

        // Seeds the label from the slider before any style is applied; after that the change
        // listener keeps it current.
        vb.sliderNumTv.text = vb.commTemplateColorAlphaSeekBar.getProgress().toString()
    }

    override fun onStyleChange(style: JsonStore) {
        // Transparent is the fallback here, while opening the hex dialog falls back to 0xFFFFFF.
        vb.colorPicker.setCurrentColor(getColor(style, Color.TRANSPARENT))


        var alpha = getAlpha(style, defAlpha)
        vb.commTemplateColorAlphaSeekBar.progress = AlphaConverter.toProgress(alpha)
    }


    private fun setVal(progress: Int) {

        if (alphaVip == true) {

            // When the check fails, re-reading the stored style snaps the slider back, so the
            // refused value does not stay on screen.
            if (!ButtonClickAction.isAllowed(context)) {
                onStyleChange(style)
                return
            }
        }
        notifyStyle(STYLE_KEY_COLOR_ALPHA, AlphaConverter.toAlpha(progress))
    }


    private fun updateAlphaLabel(slider: Slider, value: Float, fromUser: Boolean) {

        vb.sliderNumTv.text = value.toInt().toString()
    }


    companion object {

        const val STYLE_KEY_COLOR = "template_color_3"

        const val STYLE_KEY_COLOR_ALPHA = "template_color_alpha_3"


        @JvmStatic
        fun applyColor(style: JsonStore, @ColorInt color: Int) {
            DialogActionHandler.putInt(STYLE_KEY_COLOR, color, style)
        }


        @JvmStatic
        fun getColor(style: JsonStore, @ColorInt def: Int): Int {
            return DialogActionHandler.createInstance(
                def, style,
                STYLE_KEY_COLOR, Int::class.javaPrimitiveType
            ) as Int
        }


        @JvmStatic
        fun applyColorWidthAlpha(style: JsonStore, @ColorInt color: Int) {

            // Takes the top byte of the color, so its own alpha is stored as it is, unlike
            // setBgColor, which rounds it to 0 or 255.
            val colorAlpha = Color.alpha(color)
            style.put(STYLE_KEY_COLOR, color)
            style.put(STYLE_KEY_COLOR_ALPHA, colorAlpha)
        }


        @JvmStatic
        fun applyColorWidthAlpha(
            style: JsonStore, @ColorInt color: Int,
            @IntRange(0, 255) alpha: Int
        ) {

            style.put(STYLE_KEY_COLOR, color)
            style.put(STYLE_KEY_COLOR_ALPHA, alpha)
        }


        @JvmStatic
        fun getColorWidthAlpha(
            style: JsonStore, @ColorInt defColor: Int,
            @IntRange(
                from = 0,
                to = 255
            ) defAlpha: Int
        ): Int {

            val colorVal = style.getTyped(
                defColor, Int::class.javaPrimitiveType,
                STYLE_KEY_COLOR
            ) as Int
            val alphaVal = style.getTyped(
                defAlpha, Int::class.javaPrimitiveType,
                STYLE_KEY_COLOR_ALPHA
            ) as Int

            // Keeps the RGB bits of the stored color and replaces its top byte with the alpha
            // entry: alpha 0x80 and color 0xFF336699 give 0x80336699.
            return (alphaVal shl 24) or (colorVal and 0xFFFFFF)
        }


        @JvmStatic
        fun getAlpha(
            style: JsonStore,
            @IntRange(from = 0, to = 255) defAlpha: Int
        ): Int {

            return DialogActionHandler.createInstance(defAlpha, style, STYLE_KEY_COLOR_ALPHA, Int::class.javaPrimitiveType) as Int
        }
    }
}
