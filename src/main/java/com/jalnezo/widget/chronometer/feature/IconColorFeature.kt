/*
 * Lets the user pick the stopwatch's play/pause icon color and stores it as a hex string under
 * chronometer_icon_color in the style JSON. Each of the palette dialog, the library dialog and the
 * inline picker sends its choice through setBgColor. setBgColor writes the color together with a
 * font_alpha value by calling notifyStyle. The static helpers let the widget read and write the
 * same key without an instance.
 */
package com.jalnezo.widget.chronometer.feature

import android.graphics.Color
import android.view.View
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.chronometer.databinding.AppwidgetChronometerViewFeatureIconColorBinding
import java.util.HashMap
import unnamed.HexColorPickerDialog
import unnamed.ColorPickerDialog
import unnamed.JsonStore

class IconColorFeature : AbsVBFeature<AppwidgetChronometerViewFeatureIconColorBinding>() {

    companion object {
        const val STYLE_KEY = "chronometer_icon_color"

        fun apply(style: JsonStore, color: Int) {
            style.put(STYLE_KEY, "#" + Integer.toHexString(color))
        }

        /**
         * A missing or unparsable value makes Color.parseColor throw. The exception is swallowed
         * and defColor is returned.
         */
        fun getIconColor(style: JsonStore, defColor: Int): Int {
            val mString = style.getTyped(null, String::class.java, STYLE_KEY) as String?
            try {
                return Color.parseColor(mString)
            } catch (ignore: Exception) {
            }
            return defColor
        }

    }

    override fun onInit(style: JsonStore) {
        vb.paletteChip.setOnClickListener {
            HexColorPickerDialog(
                context,
                getIconColor(style, context.resources.getColor(R.color.orange_700))
            ) { color -> setBgColor(color) }.show()
        }
        vb.colorLibChip.setOnClickListener {
            ColorPickerDialog(context) { color -> setBgColor(color) }.show()
        }
        // fully transparent white
        vb.allTpChip.setOnClickListener {
            setBgColor(0xFFFFFF)
        }
        vb.allTpChip.setVisibility(View.GONE)
        vb.colorPicker.loadColors { color -> setBgColor(color) }
    }

    override fun onStyleChange(style: JsonStore) {
        super.onStyleChange(style)
        vb.apply {
            // An unset color shows as transparent here, while the palette dialog starts from
            // orange_700.
            colorPicker.setCurrentColor(getIconColor(style, Color.TRANSPARENT))
        }
    }

    private fun setBgColor(color:Int){
        val alpha = Color.alpha(color)
        // Integer.toHexString drops leading zeros, so 0x00FFFFFF would become "#ffffff", which
        // parses as opaque white. "%08x" keeps "#00ffffff" and its zero alpha.
        if (alpha == 0) {
            val map = HashMap<String, Any>()
            map["font_alpha"] = 0
            map[STYLE_KEY] = String.format("#%08x", color)
            notifyStyle(map)
        } else {
            val map = HashMap<String, Any>()
            map[STYLE_KEY] = "#" + Integer.toHexString(color)
            map["font_alpha"] = 255
            notifyStyle(map)
        }
    }
}
