/*
 * Defines the designer pages for the bubble widget, each built inside a run block that adds its
 * features and then calls commit. Five pages are created in order: background, font, head image,
 * alignment and touch action. The launch feature on the last page holds the command that
 * BubbleTouchFishWidget.onClick runs for the head image.
 */
package com.jalnezo.widget.touch.fish

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature

import unnamed.DefaultDesignFragment
import unnamed.DesignDefaults

/**
 * 摸鱼助手设计器
 */
class BubbleTouchFishWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).run {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            DesignDefaults.TAG
            // Radius is added last on the background page; BubbleTouchFishWidget reads it with
            // DesignDefaults.DEFAULT_RADIUS as the fallback.
            addLastFeature(CommBgRadiusFeature(true, 4))
            commit()
        }
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).run {
            addFeatureClass(CommFontColorFeature::class.java)
            // Bold is added as a constructed instance with argument 0, not by class like the other
            // font features.
            addFeature(CommFontBoldFeature(0))
            addFeatureClass(CommFontAlphaFeature::class.java)
            addFeatureClass(CommFontSizeFeature::class.java)
            commit()
        }
        addPage(R.drawable.ic_tab_head, getString(R.string.design_head)).run {
            addFeatureClass(CommHeadPictureFeature::class.java)
            // The head size feature is also a constructed instance, with 50 passed for both
            // arguments.
            addFeature(CommHeadSizeFeature(50, 50))
            commit()
        }
        addPage(R.drawable.ic_tab_align, getString(R.string.design_align)).run {
            addFeatureClass(CommLayoutGravityFeature::class.java)
            addFeatureClass(CommLayoutGravityVerFeature::class.java)
            commit()
        }
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).run {
            // The action label comes from design_click_head_action, which matches the head image
            // being the only view whose tap launches the command.
            addFeature(CommLaunchFeature(getString(R.string.design_click_head_action)))
            commit()
        }
    }
}
