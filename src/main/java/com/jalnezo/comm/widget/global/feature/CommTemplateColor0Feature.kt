/*
 * Stores a template color and its alpha in a JsonStore under two fixed keys, and provides a
 * settings panel to edit them. The static helpers read and write those keys so other code can
 * share the format, and getColorWidthAlpha merges the two keys into one ARGB int. onInit wires the
 * view: the chips and the palette go through setBgColor, the seek bar goes through setVal, and
 * reset removes both keys. onStyleChange pushes the stored values back into the picker and the
 * seek bar, and setVal calls it to restore the bar when a gated change is refused.
 */
package com.jalnezo.comm.widget.global.feature

import android.graphics.Color
import android.view.View.GONE
import android.view.View.VISIBLE
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateColorBinding
import unnamed.AlphaConverter
import unnamed.ButtonClickAction
import unnamed.ColorPickerDialog
import unnamed.HexColorPickerDialog
import unnamed.JsonStore

class CommTemplateColor0Feature : AbsVBFeature<CommViewFeatureTemplateColorBinding> {


    private val colorTitle: String
    private var showTp: Boolean = false
    /**
     * Null hides every alpha control. True shows the VIP title and makes seek bar writes depend on
     * ButtonClickAction. False shows the normal title with no such check.
     */
    private var alphaVip: Boolean? = null
    private var alphaTitle: String? = null
    /**
     * Sets the seek bar's starting position and is the fallback when the store has no alpha key.
     */
    private var defAlpha = 255

    companion object {
        const val STYLE_KEY_COLOR = "template_color_0"
        const val STYLE_KEY_COLOR_ALPHA = "template_color_alpha_0"

        @JvmStatic
        fun applyColor(style: JsonStore, color: Int) {
            style.put(STYLE_KEY_COLOR, color)
        }


        @JvmStatic
        fun applyColorWidthAlpha(style: JsonStore, color: Int) {
            // The color keeps its own alpha byte, and that byte is also stored separately, e.g.
            // 0x80FF0000 stores alpha 0x80.
            val alpha = Color.alpha(color)
            style.put(STYLE_KEY_COLOR, color)
            style.put(STYLE_KEY_COLOR_ALPHA, alpha)
        }

        @JvmStatic
        fun applyColorWidthAlpha(style: JsonStore, color: Int, alpha: Int) {
            style.put(STYLE_KEY_COLOR, color)
            style.put(STYLE_KEY_COLOR_ALPHA, alpha)
        }

        @JvmStatic
        fun getColor(style: JsonStore, def: Int): Int {
            return style.getTyped(def, Int::class.java, STYLE_KEY_COLOR)
        }

        // The stored alpha replaces the alpha byte of the stored color
        @JvmStatic
        fun getColorWidthAlpha(style: JsonStore, defColor: Int, defAlpha: Int): Int {
            // Example: stored color 0xFFFF0000 and stored alpha 0x80 give 0x80FF0000. With neither
            // key present, the defaults are combined the same way.
            var color = style.getTyped(defColor, Int::class.java, STYLE_KEY_COLOR) and 0x00FFFFFF
            color = color or (style.getTyped(defAlpha, Int::class.java, STYLE_KEY_COLOR_ALPHA) shl 24)
            return color
        }

        @JvmStatic
        fun getAlpha(style: JsonStore, alpha: Int): Int {
            return style.getTyped(alpha, Int::class.java, STYLE_KEY_COLOR_ALPHA)
        }
    }

    /**
     * Only this constructor can set showTp, so the fully transparent chip stays hidden for the
     * other constructors.
     */
    constructor(colorTitle: String, showTp: Boolean) : super() {
        this.colorTitle = colorTitle
        this.showTp = showTp
    }

    constructor(colorTitle: String) : super() {
        this.colorTitle = colorTitle
    }

    constructor(colorTitle: String, alphaVip: Boolean, alphaTitle: String?) : super() {
        this.colorTitle = colorTitle
        this.alphaVip = alphaVip
        this.alphaTitle = alphaTitle
    }

    constructor(colorTitle: String, alphaVip: Boolean, alphaTitle: String?, defAlpha: Int) : super() {
        this.colorTitle = colorTitle
        this.alphaVip = alphaVip
        this.alphaTitle = alphaTitle
        this.defAlpha = defAlpha
    }

    override fun onInit(style: JsonStore) {
        vb.allTpChip.setVisibility(if (showTp) VISIBLE else GONE)
        vb.colorTitleNormal.text = colorTitle
        // Removing the keys makes every getter fall back to its default argument. notifyStyle is
        // then called with no values.
        vb.resetTv.setOnClickListener {
            this.style.remove(STYLE_KEY_COLOR)
            this.style.remove(STYLE_KEY_COLOR_ALPHA)
            notifyStyle()
        }
        if (alphaVip == null) {
            vb.alphaTitleNormal.setVisibility(GONE)
            vb.alphaTitleVip.visibility = GONE
            vb.commTemplateColorAlphaSeekBar.visibility = GONE
            vb.sliderNumTv.setVisibility(GONE)
        } else if (alphaVip == true) {
            vb.alphaTitleNormal.setVisibility(GONE)
            vb.alphaTitleVip.setVisibility(VISIBLE)
            vb.alphaTitleVip.text = alphaTitle
            vb.commTemplateColorAlphaSeekBar.visibility = VISIBLE
            vb.sliderNumTv.setVisibility(VISIBLE)
        } else {
            vb.alphaTitleNormal.visibility = VISIBLE
            vb.alphaTitleNormal.text = alphaTitle
            vb.alphaTitleVip.visibility = GONE
            vb.commTemplateColorAlphaSeekBar.visibility = VISIBLE
            vb.sliderNumTv.setVisibility(VISIBLE)
        }

        // The dialog opens on the stored color, or on 0xFFFFFF (alpha 0) when none is stored.
        vb.paletteChip.setOnClickListener {
            HexColorPickerDialog(
                context,
                getColor(style, 0xFFFFFF)
            ) { color -> setBgColor(color) }.show()
        }

        vb.colorLibChip.setOnClickListener {
            ColorPickerDialog(context) { color -> setBgColor(color) }.show()
        }

        // Fully transparent white
        vb.allTpChip.setOnClickListener { setBgColor(0xFFFFFF) }

        vb.colorPicker.loadColors { color -> setBgColor(color) }

        // The bar works in 0 to 100. AlphaConverter maps between this scale and the stored alpha
        // in both directions.
        vb.commTemplateColorAlphaSeekBar.setMax(100)
        vb.commTemplateColorAlphaSeekBar.setMin(0)
        vb.commTemplateColorAlphaSeekBar.progress = AlphaConverter.toProgress(
            defAlpha
        )
        // Only the settled value is written to the store. The change listener below only updates
        // the label, so dragging does not write every step.
        vb.commTemplateColorAlphaSeekBar.setOnValueSettledListener { value -> setVal(value.toInt()) }
        vb.commTemplateColorAlphaSeekBar.addOnValueChangeListener { _, value, _ ->
            vb.sliderNumTv.text = "${value.toInt()}"
        }

        vb.sliderNumTv.text = vb.commTemplateColorAlphaSeekBar.getProgress().toString()
    }

    override fun onStyleChange(style: JsonStore) {
        // The default here is 0, unlike the 0xFFFFFF the palette dialog uses.
        vb.colorPicker.setCurrentColor(getColor(style, 0))
        val alpha = getAlpha(style, defAlpha)
        vb.commTemplateColorAlphaSeekBar.setProgress(AlphaConverter.toProgress(alpha))
    }

    private fun setBgColor(color: Int) {
        notifyStyle(
            hashMapOf<String, Any>(
                STYLE_KEY_COLOR to color,
                STYLE_KEY_COLOR_ALPHA to if (Color.alpha(color) == 0) 0 else 255
            )
        )
    }

    private fun setVal(progress: Int) {
        // In VIP mode a refused change re-applies the stored style, which moves the bar back to
        // the saved alpha instead of leaving an unsaved value shown.
        if (alphaVip != null && alphaVip!!) {
            if (!ButtonClickAction.isAllowed(this.context)) {
                onStyleChange(style)
                return
            }
        }
        // Only the alpha key is written. The color key is untouched, and getColorWidthAlpha
        // combines the two later.
        notifyStyle(STYLE_KEY_COLOR_ALPHA, AlphaConverter.toAlpha(progress))
    }
}
