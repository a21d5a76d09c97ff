/*
 * Shows a slider for the background corner radius stored under bg_radius, plus a tip row that
 * opens an explanatory alert. The constructors choose needVip, the fallback radius def
 * (DesignDefaults.DEFAULT_RADIUS when not given) and optional slider bounds. onInit sets the
 * visible title, the tip dialog, the bounds and the listeners. Settled values go straight to
 * notifyStyle, and onStyleChange reads the stored radius back into the slider.
 */
package com.jalnezo.comm.widget.global.feature

import android.view.Gravity
import androidx.core.view.isVisible
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgRadiusBinding
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import unnamed.DesignDefaults
import unnamed.DialogActionHandler
import unnamed.JsonStore

class CommBgRadiusFeature : AbsVBFeature<CommViewFeatureBgRadiusBinding> {

    /**
     * This flag only picks which title view is visible. In this class setVal performs no isAllowed
     * check.
     */
    private var needVip: Boolean
    private val def: Int

    constructor(needVip: Boolean, def: Int) {
        this.needVip = needVip
        this.def = def
    }

    constructor(def: Int) {
        this.needVip = true
        this.def = def
    }

    constructor() {
        needVip = true
        def = DesignDefaults.DEFAULT_RADIUS
    }

    constructor(needVip: Boolean) {
        this.needVip = needVip
        this.def = DesignDefaults.DEFAULT_RADIUS
    }

    constructor(def: Int, min: Int, max: Int) {
        this.needVip = true
        this.def = def
        this.min = min
        this.max = max
    }

    /**
     * These stay null unless the three-argument constructor sets them. Property initializers run
     * before any secondary constructor body, so that constructor's assignments are kept.
     */
    private var min: Int? = null
    private var max: Int? = null

    companion object {
        const val STYLE_KEY = "bg_radius"

        @JvmStatic
        fun apply(style: JsonStore?, value: Int) {
            DialogActionHandler.putInt(STYLE_KEY, value, style)
        }

        @JvmStatic
        fun getRadius(style: JsonStore, def: Int): Int {
            val radius = DialogActionHandler.createInstance(
                def,
                style,
                STYLE_KEY,
                Int::class.java
            ) as Int
            return radius
        }

    }

    override fun onInit(style: JsonStore) {
        if (needVip) {
            vb.featureTitleTv.isVisible = false
            vb.featureTitleTvVip.isVisible = true
        } else {
            vb.featureTitleTv.isVisible = true
            vb.featureTitleTvVip.isVisible = false
        }

        vb.tipLayout.setOnClickListener {
            val dialog = CommAlertDialog(context, false)
                .setMessage(getHtmlString(R.string.android_widget_radius_tip))
                .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
                .setFirstBtn(R.string.ok) { alertDialog, _ -> alertDialog.dismiss() }
            // Start-aligns the HTML message text after the builder calls and before the dialog is
            // shown.
            dialog.msgTextView.gravity = Gravity.START
            dialog.show()
        }

        // A null bound leaves the range defined by the layout in place.
        min?.let {
            vb.controlSeekbar.min =  it
        }

        max?.let {
            vb.controlSeekbar.max = it
        }

        vb.controlSeekbar.setOnValueSettledListener { value -> setVal(value.toInt()) }
        vb.controlSeekbar.addOnValueChangeListener { _, value, _ ->
            vb.sliderNumTv.text = value.toInt().toString()
        }

        vb.sliderNumTv.text = vb.controlSeekbar.progress.toString()


    }


    private fun setVal(progress: Int) {
        notifyStyle(STYLE_KEY, progress)
    }


    override fun onStyleChange(style: JsonStore) {
        // def fills in when the style has no bg_radius entry.
        vb.controlSeekbar.progress = getRadius(style, def)
    }
}
