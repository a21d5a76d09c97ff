/*
 * Edits one template color slot and its alpha in a shared JsonStore style, under the keys
 * template_color_1 and template_color_alpha_1. In onInit, every color source (the hex dialog, the
 * color library dialog, the inline color list and the transparent chip) goes through setBgColor.
 * The 0–100 slider goes through setVal, and both hand the change to notifyStyle. onStyleChange
 * reads the stored color and alpha back into the picker and slider. The companion functions let
 * other code read or write the same two keys without an instance, for example to build a final
 * ARGB color.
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
class CommTemplateColor1Feature : AbsVBFeature<CommViewFeatureTemplateColorBinding> {

    private val colorTitle: String
    /**
     * Null hides every alpha control, true shows the VIP title and gates slider saves behind
     * ButtonClickAction.isAllowed, and false shows the normal title with no gate.
     */
    private var alphaVip: Boolean? = null
    private var alphaTitle: String? = null
    /**
     * Fallback alpha for the slider when the style holds no alpha; only the four-argument
     * constructor changes it from 255.
     */
    private var defAlpha = 255

    /**
     * Set only by the two-argument constructor; it decides whether the transparent chip is
     * visible.
     */
    private var showTp = false

    /**
     * Leaves alphaVip null, so this variant shows no alpha controls, like the one-argument
     * constructor.
     */
    constructor(colorTitle: String, showTp: Boolean) {
        this.colorTitle = colorTitle
        this.showTp = showTp
    }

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
     * a is the slider value in the 0–100 range set in onInit; AlphaConverter.toAlpha turns it into
     * the stored alpha, and onStyleChange converts back with toProgress.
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
        vb.allTpChip.visibility = if (showTp) View.VISIBLE else View.GONE
        vb.colorTitleNormal.text = colorTitle
        // With both keys removed the getters fall back to their defaults, so a later onStyleChange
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
            // The dialog opens on the stored color, or 0xFFFFFF when none is stored.
            HexColorPickerDialog(context, getColor(style, 0xFFFFFF)) { setBgColor(it) }.show()
        }
        vb.colorLibChip.setOnClickListener {
            ColorPickerDialog(context) { setBgColor(it) }.show()
        }
        vb.colorPicker.loadColors { setBgColor(it) }
        // 0xFFFFFF has alpha byte 0, so setBgColor stores alpha 0, which gives fully transparent
        // white.
        vb.allTpChip.setOnClickListener { setBgColor(0xFFFFFF) }
        vb.commTemplateColorAlphaSeekBar.max = 100
        vb.commTemplateColorAlphaSeekBar.min = 0
        // Only the settled value reaches setVal, so a drag updates just the label through the
        // change listener and writes the style once.
        vb.commTemplateColorAlphaSeekBar.setOnValueSettledListener { value ->
            setVal(value.toInt())
        }
        vb.commTemplateColorAlphaSeekBar.addOnValueChangeListener { _, value, _ ->
            vb.sliderNumTv.text = value.toInt().toString()
        }
        // Seeds the label before any change event fires.
        vb.sliderNumTv.text = vb.commTemplateColorAlphaSeekBar.progress.toString()
    }

    override fun onStyleChange(style: JsonStore) {
        // With no stored color the picker gets 0, while the hex dialog falls back to 0xFFFFFF.
        vb.colorPicker.setCurrentColor(getColor(style, 0))
        val a = getAlpha(style, defAlpha)
        vb.commTemplateColorAlphaSeekBar.setProgress(AlphaConverter.toProgress(a))
    }

    companion object {

        const val STYLE_KEY_COLOR = "template_color_1"
        const val STYLE_KEY_COLOR_ALPHA = "template_color_alpha_1"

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
            style.put(STYLE_KEY_COLOR, color)
            style.put(STYLE_KEY_COLOR_ALPHA, Color.alpha(color))
        }

        @JvmStatic
        fun applyColorWidthAlpha(style: JsonStore, color: Int, alpha: Int) {
            style.put(STYLE_KEY_COLOR, color)
            style.put(STYLE_KEY_COLOR_ALPHA, alpha)
        }
    }
}
