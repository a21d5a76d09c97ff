/*
 * Stores a color and a separate alpha value in a JsonStore under two keys and binds a color panel
 * to them. The companion helpers read and write those keys. onInit wires the title, reset button,
 * three color pickers and an alpha slider whose visibility depends on which constructor set
 * alphaVip. onStyleChange pushes stored values back into the picker and slider, and shows the
 * panel only when MuYuStyleFeature's style is "vector". Picked colors go through setBgColor and
 * slider releases through setVal.
 */
package com.jalnezo.widget.interesting.feature

import android.graphics.Color
import android.view.View
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateColorBinding
import kotlin.math.roundToInt
import unnamed.AlphaConverter
import unnamed.ButtonClickAction
import unnamed.ColorPickerDialog
import unnamed.HexColorPickerDialog
import unnamed.JsonStore

/**
 * 木鱼颜色 Feature
 * 内置样式处理逻辑，区分色条和透明度滑块
 */
class MuYuColorFeature(
    private val colorTitle: String
) : AbsVBFeature<CommViewFeatureTemplateColorBinding>() {

    /**
     * Alpha used when none is stored. 0xFF is fully opaque, and only the four-argument constructor
     * changes it.
     */
    private var defAlpha: Int = 0xFF
    /**
     * Null, from the primary constructor, hides the whole alpha row. True shows the VIP title and
     * false the normal one. setVal reads this value too.
     */
    private var alphaVip: Boolean? = null
    private var alphaTitle: String? = null

    constructor(colorTitle: String, alphaVip: Boolean, alphaTitle: String?) : this(colorTitle) {
        this.alphaVip = alphaVip
        this.alphaTitle = alphaTitle
    }

    constructor(colorTitle: String, alphaVip: Boolean, alphaTitle: String?, defAlpha: Int) : this(colorTitle) {
        this.alphaVip = alphaVip
        this.alphaTitle = alphaTitle
        this.defAlpha = defAlpha
    }

    companion object {
        const val STYLE_KEY_COLOR = "template_color_0"
        const val STYLE_KEY_COLOR_ALPHA = "template_color_alpha_0"

        /**
         * Writes only the color key and leaves any stored alpha as it is.
         */
        fun applyColor(style: JsonStore, color: Int) {
            style.put(STYLE_KEY_COLOR, color)
        }

        /**
         * Alpha is taken from the color's top byte. For example, 0x80FF0000 stores 0x80 (128)
         * under the alpha key.
         */
        fun applyColorWidthAlpha(style: JsonStore, color: Int) {
            val alpha = Color.alpha(color)
            style.put(STYLE_KEY_COLOR, color)
            style.put(STYLE_KEY_COLOR_ALPHA, alpha)
        }

        /**
         * The caller's alpha is stored as given and is not merged into the color.
         */
        fun applyColorWidthAlpha(style: JsonStore, color: Int, alpha: Int) {
            style.put(STYLE_KEY_COLOR, color)
            style.put(STYLE_KEY_COLOR_ALPHA, alpha)
        }

        fun getAlpha(style: JsonStore, defAlpha: Int): Int {
            return style.getTyped(defAlpha, Int::class.java, STYLE_KEY_COLOR_ALPHA)
        }

        fun getColor(style: JsonStore, defColor: Int): Int {
            return style.getTyped(defColor, Int::class.java, STYLE_KEY_COLOR)
        }

        fun getColorWidthAlpha(style: JsonStore, defColor: Int, defAlpha: Int): Int {
            val color = style.getTyped(defColor, Int::class.java, STYLE_KEY_COLOR)
            val alpha = style.getTyped(defAlpha, Int::class.java, STYLE_KEY_COLOR_ALPHA)
            // The mask drops the stored color's own alpha byte before the alpha value is applied.
            // For example, color 0xFF123456 with alpha 0x80 gives 0x80123456.
            return color and 0x00FFFFFF or (alpha shl 24)
        }
    }

    override fun onInit(style: JsonStore) {
        vb.colorTitleNormal.setText(colorTitle)

        vb.resetTv.setOnClickListener {
            // Removing both keys makes every getter fall back to its caller's default.
            this.style.remove(STYLE_KEY_COLOR)
            this.style.remove(STYLE_KEY_COLOR_ALPHA)
            notifyStyle()
        }

        // A local copy lets the nullable field be smart-cast in the branches below.
        val alphaVip = this.alphaVip
        if (alphaVip == null) {
            vb.alphaTitleNormal.visibility = View.GONE
            vb.alphaTitleVip.visibility = View.GONE
            vb.commTemplateColorAlphaSeekBar.visibility = View.GONE
            vb.sliderNumTv.visibility = View.GONE
        } else if (alphaVip) {
            vb.alphaTitleNormal.visibility = View.GONE
            vb.alphaTitleVip.visibility = View.VISIBLE
            vb.alphaTitleVip.setText(alphaTitle)
            vb.commTemplateColorAlphaSeekBar.visibility = View.VISIBLE
            vb.sliderNumTv.visibility = View.VISIBLE
        } else {
            vb.alphaTitleNormal.visibility = View.VISIBLE
            vb.alphaTitleNormal.setText(alphaTitle)
            vb.alphaTitleVip.visibility = View.GONE
            vb.commTemplateColorAlphaSeekBar.visibility = View.VISIBLE
            vb.sliderNumTv.visibility = View.VISIBLE
        }

        vb.paletteChip.setOnClickListener {
            // The dialog opens on the stored color, or on 0xFFFFFF (no alpha byte) when none is
            // set.
            HexColorPickerDialog(
                context,
                getColor(style, 0xFFFFFF)
            ) { bgColor -> setBgColor(bgColor) }.show()
        }

        vb.colorLibChip.setOnClickListener {
            ColorPickerDialog(context) { bgColor -> setBgColor(bgColor) }.show()
        }

        // All three pickers route their result through setBgColor.
        vb.colorPicker.loadColors { bgColor -> setBgColor(bgColor) }

        // Progress runs from 0 to 100, so alpha passes through AlphaConverter in both directions.
        vb.commTemplateColorAlphaSeekBar.max = 100
        vb.commTemplateColorAlphaSeekBar.min = 0
        vb.commTemplateColorAlphaSeekBar.progress = AlphaConverter.toProgress(defAlpha)
        // The value is stored only once the slider settles, while the change listener below
        // updates the label on every move.
        vb.commTemplateColorAlphaSeekBar.setOnValueSettled { value ->
            setVal(value.roundToInt())
        }
        vb.commTemplateColorAlphaSeekBar.addOnChangeListener { _, value, _ ->
            vb.sliderNumTv.text = value.roundToInt().toString()
        }
        vb.sliderNumTv.text = vb.commTemplateColorAlphaSeekBar.progress.toString()
    }

    override fun onStyleChange(style: JsonStore) {
        // 0 is the fallback when no color is stored.
        vb.colorPicker.setCurrentColor(getColor(style, 0))
        val alpha = getAlpha(style, defAlpha)
        vb.commTemplateColorAlphaSeekBar.progress = AlphaConverter.toProgress(alpha)

        // "vector" is also getStyle's default, so the panel is shown when no style is stored.
        if (MuYuStyleFeature.getStyle(style) == "vector") {
            vb.root.visibility = View.VISIBLE
        } else {
            vb.root.visibility = View.GONE
        }
    }

    private fun setBgColor(color: Int) {
        // A fully transparent pick keeps alpha 0. Any other pick resets alpha to 0xFF, overriding
        // the slider. For example, 0x80FF0000 stores alpha 255 although its own byte is 0x80.
        if (Color.alpha(color) == 0) {
            val m = HashMap<String, Any>()
            m[STYLE_KEY_COLOR] = color
            m[STYLE_KEY_COLOR_ALPHA] = 0
            notifyStyle(m)
        } else {
            val m = HashMap<String, Any>()
            m[STYLE_KEY_COLOR] = color
            m[STYLE_KEY_COLOR_ALPHA] = 0xFF
            notifyStyle(m)
        }
    }

    private fun setVal(progress: Int) {
        // When the slider is VIP-gated and the action is refused, the stored style is re-applied
        // so the slider snaps back.
        if (alphaVip!! && !ButtonClickAction.isAllowed(context)) {
            onStyleChange(style)
            return
        }
        notifyStyle(STYLE_KEY_COLOR_ALPHA, AlphaConverter.toAlpha(progress))
    }
}
