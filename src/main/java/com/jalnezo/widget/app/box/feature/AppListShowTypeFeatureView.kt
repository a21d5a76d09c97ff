/*
 * Lets the user choose which apps the box lists through a toggle group. The choices are installed,
 * system or all, stored as 0, 1 or 2 under "app_box_show_type". onStyleChange maps the stored
 * number to a checked button. The listener maps the checked button back to a number and sends it
 * with notifyStyle. The companion reads and writes the same key without a view.
 */
package com.jalnezo.widget.app.box.feature

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxViewFeatureAppListShowTypeBinding
import unnamed.DialogActionHandler
import unnamed.JsonStore

class AppListShowTypeFeatureView : AbsVBFeature<AppwidgetAppBoxViewFeatureAppListShowTypeBinding>(){

    override fun onInit(style: JsonStore) {
        // The listener is cleared while onStyleChange checks a button, so the initial sync does
        // not call notifyStyle with the value just read. It is attached again afterward.
        vb.appTypeToggleGroup.setOnCheckedChangeListener(null)
        onStyleChange(style)
        vb.appTypeToggleGroup.setOnCheckedChangeListener { _, checkedId ->
            // 0: installed apps, 1: system apps, 2: all apps
            val type = when (checkedId) {
                R.id.install_rb -> 0
                R.id.system_rb -> 1
                R.id.all_rb -> 2
                else -> 0
            }
            // An unrecognised checkedId is stored as 0, the same as installed apps.
            notifyStyle(STYLE_KEY, type)
        }
    }

    override fun onStyleChange(style: JsonStore) {
        val type: Int? = style.getTyped(DEFAULT_VAL, Int::class.java, STYLE_KEY)
        // A stored value other than 0, 1 or 2 leaves the current selection as it is.
        if (type != null && type == 0) {
            vb.appTypeToggleGroup.check(R.id.install_rb)
        } else if (type != null && type == 1) {
            vb.appTypeToggleGroup.check(R.id.system_rb)
        } else if (type != null && type == 2) {
            vb.appTypeToggleGroup.check(R.id.all_rb)
        }
    }

    companion object {
        const val STYLE_KEY = "app_box_show_type"
        const val DEFAULT_VAL = 0
        fun apply(style: JsonStore?, type: Int) {
            DialogActionHandler.putInt(STYLE_KEY, type, style)
        }
        fun getAppShowType(style: JsonStore): Int {
            // A missing key yields DEFAULT_VAL, which is 0 (installed apps).
            return DialogActionHandler.createInstance(DEFAULT_VAL, style, STYLE_KEY, Int::class.java).toInt()
        }
    }

}
