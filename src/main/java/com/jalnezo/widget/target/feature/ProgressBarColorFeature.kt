/*
 * Lets the user pick a progress-bar color and keeps the buttons in step with the stored style. The
 * color is a string under STYLE_KEY in the style JsonStore. onInit gives every child of btnWrap a
 * click listener, and a click selects that child and sends its tag through notifyStyle.
 * onStyleChange reads the color back and selects the one matching button, so the selection always
 * mirrors the stored value.
 */
package com.jalnezo.widget.target.feature

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.target.databinding.AppwidgetTargetViewFeatureProgressBarColorBinding
import unnamed.JsonStore

class ProgressBarColorFeature : AbsVBFeature<AppwidgetTargetViewFeatureProgressBarColorBinding>() {

    companion object {

        const val STYLE_KEY = "progress_bar_color"
        const val DEF_FAL = "teal"

        /**
         * DEF_FAL is passed to getTyped as the default value, ahead of the type and the key.
         */
        fun getColor(json: JsonStore): String {
            return json.getTyped(
                DEF_FAL,
                String::class.java,
                STYLE_KEY
            )
        }

        fun apply(styleJson: JsonStore, color: String) {
            styleJson.put(STYLE_KEY, color)
        }

    }

    /**
     * This resets every child so that at most one button stays selected. With no children, the
     * range 0..-1 is empty and nothing happens.
     */
    private fun clearAllSelect() {
        (0..(vb.btnWrap.childCount - 1))
            .map { vb.btnWrap.getChildAt(it) }
            .forEach { it.isSelected = false }
    }

    override fun onInit(style: JsonStore) {
        vb.btnWrap.let { spWrap ->
            (0..(spWrap.childCount - 1))
                .map { spWrap.getChildAt(it) }
                .forEach {
                    it.setOnClickListener { view ->
                        clearAllSelect()
                        view.isSelected = true
                        // The tag string becomes the stored color, so tags must use the same names
                        // as the when branches below for the selection to reappear.
                        notifyStyle(STYLE_KEY, view.tag.toString())
                    }
                }
        }
    }

    override fun onStyleChange(style: JsonStore) {
        val color = getColor(style)
        clearAllSelect()
        // A color outside these five names leaves every button unselected.
        when (color) {
            "red" -> vb.red.isSelected = true
            "blue" -> vb.blue.isSelected = true
            "grey" -> vb.grey.isSelected = true
            "teal" -> vb.teal.isSelected = true
            "white" -> vb.white.isSelected = true
        }
    }

}
