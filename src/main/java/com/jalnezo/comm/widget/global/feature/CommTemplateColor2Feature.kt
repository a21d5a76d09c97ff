/*
 * Edits a second template color slot and its alpha in the shared JsonStore style, under the keys
 * template_color_2 and template_color_alpha_2, so it never touches slot 1's values. In onInit,
 * picks from the hex dialog, the color library dialog and the inline color list all go through
 * setBgColor, and the 0–100 slider goes through setVal. Both then call notifyStyle. onStyleChange
 * copies the stored color and alpha back into the picker and slider. This slot has no transparent
 * chip and no constructor that toggles one, so the allTpChip view is left as the layout defines
 * it.
 */
package com.jalnezo.comm.widget.global.feature

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateColorBinding
import unnamed.AlphaConverter
import unnamed.ButtonClickAction
import unnamed.ColorPickerDialog
import unnamed.HexColorPickerDialog
import unnamed.JsonStore

@SuppressLint("SetTextI18n")
class CommTemplateColor2Feature : AbsVBFeature<CommViewFeatureTemplateColorBinding> {

    private val colorTitle: String
    /**
     * Null hides the alpha controls, true shows the VIP title and requires
     * ButtonClickAction.isAllowed before saving, and false shows the normal title with no check.
     */
    private var alphaVip: Boolean? = null
    private var alphaTitle: String? = null
    /**
     * Slider fallback when no alpha is stored; only the four-argument constructor replaces 255.
     */
    private var defAlpha = 255

    constructor(colorTitle: String, alphaVip: Boolean, alphaTitle: String?) {
        this.colorTitle = colorTitle
        this.alphaVip = alphaVip
        this.alphaTitle = alphaTitle
    }

    constructor(colorTitle: String, alphaVip: Boolean, alphaTitle: String?, defAlpha: Int) {
        this.colorTitle = colorTitle
        this.alphaVip = alphaVip
        this.alphaTitle = alphaTitle
        this.defAlpha = defAlpha
    }

    /**
     * Leaves alphaVip null, so only the color controls appear.
     */
    constructor(colorTitle: String) {
        this.colorTitle = colorTitle
    }


    private fun setBgColor(c: Int) {
        // A fully transparent color keeps alpha 0, any other color is stored opaque
        notifyStyle(HashMap<String, Any>().apply {
            this[STYLE_KEY_COLOR] = c
            this[STYLE_KEY_COLOR_ALPHA] = if (Color.alpha(c) == 0) 0 else 255
        })
    }

    /**
     * a comes from the 0–100 slider and is converted by AlphaConverter.toAlpha before it is
     * stored.
     */
    private fun setVal(a: Int) {
        // VIP-only alpha: non-VIP users get the slider reset to the stored style
        if (alphaVip == true && !ButtonClickAction.isAllowed(context)) {
            onStyleChange(style)
            return
        }
        notifyStyle(STYLE_KEY_COLOR_ALPHA, AlphaConverter.toAlpha(a))
    }


    override fun onInit(style: JsonStore) {
        vb.colorTitleNormal.text = colorTitle
        // After both keys are removed the getters return their defaults, so the next onStyleChange
        // shows color 0 and defAlpha.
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
        } else if (alphaVip == true) {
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
        vb.paletteChip.setOnClickListener {
            // Opens on the stored color, falling back to 0xFFFFFF, while onStyleChange falls back
            // to 0 for the picker.
            HexColorPickerDialog(context, getColor(style, 0xFFFFFF)) { setBgColor(it) }.show()
        }
        vb.colorLibChip.setOnClickListener {
            ColorPickerDialog(context) { setBgColor(it) }.show()
        }
        vb.colorPicker.loadColors { setBgColor(it) }
        // The slider runs 0–100 rather than the 0–255 alpha byte; AlphaConverter converts in both
        // directions.
        vb.commTemplateColorAlphaSeekBar.max = 100
        vb.commTemplateColorAlphaSeekBar.min = 0
        // Saving happens only once the value settles, while the change listener below just
        // refreshes the label during a drag.
        vb.commTemplateColorAlphaSeekBar.setOnValueSettledListener { value ->
            setVal(value.toInt())
        }
        vb.commTemplateColorAlphaSeekBar.addOnValueChangeListener { _, value, _ ->
            vb.sliderNumTv.text = value.toInt().toString()
        }
        // Shows the starting slider value before any change event.
        vb.sliderNumTv.text = vb.commTemplateColorAlphaSeekBar.progress.toString()
    }

    override fun onStyleChange(style: JsonStore) {
        vb.colorPicker.setCurrentColor(getColor(style, 0))
        // defAlpha is used only when the style holds no alpha key.
        val a = getAlpha(style, defAlpha)
        vb.commTemplateColorAlphaSeekBar.setProgress(AlphaConverter.toProgress(a))
    }

    companion object {

        const val STYLE_KEY_COLOR = "template_color_2"
        const val STYLE_KEY_COLOR_ALPHA = "template_color_alpha_2"

        @JvmStatic
        fun getColor(style: JsonStore, def: Int): Int {
            return style.getTyped(def, Int::class.java, STYLE_KEY_COLOR)
        }

        @JvmStatic
        fun getColorWidthAlpha(style: JsonStore, defColor: Int, defAlpha: Int): Int {
            val c: Int = style.getTyped(defColor, Int::class.java, STYLE_KEY_COLOR)
            val a: Int = style.getTyped(defAlpha, Int::class.java, STYLE_KEY_COLOR_ALPHA)
            return (a shl 24) or (c and 0xffffff)
        }

        @JvmStatic
        fun getAlpha(style: JsonStore, alpha: Int): Int {
            return style.getTyped(alpha, Int::class.java, STYLE_KEY_COLOR_ALPHA)
        }

        @JvmStatic
        fun applyColor(style: JsonStore, color: Int) {
            style.put(STYLE_KEY_COLOR, color)
        }

        @JvmStatic
        fun applyColorWidthAlpha(style: JsonStore, color: Int) {
            // Takes the alpha straight from the color, so 0x40000000 stores alpha 64 and a partial
            // alpha is kept.
            style.put(STYLE_KEY_COLOR, color)
            style.put(STYLE_KEY_COLOR_ALPHA, Color.alpha(color))
        }

        @JvmStatic
        fun applyColorWidthAlpha(style: JsonStore, color: Int, alpha: Int) {
            // Writes the alpha as given, with no conversion or range check.
            style.put(STYLE_KEY_COLOR, color)
            style.put(STYLE_KEY_COLOR_ALPHA, alpha)
        }
    }
}
