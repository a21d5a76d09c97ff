/*
 * Builds the design screen for SoundWidget in three tabs. The settings tab holds a tip text and a
 * CommVideoFeature titled from import_mp3_by_video. The background tab holds picture and radius,
 * and the shape tab holds square, gravity and padding features. Each tab is finished with build()
 * inside its apply block.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommVideoFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import unnamed.DefaultDesignFragment

class SoundWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            addFragment(CommWidgetTipFeature(getString(R.string.sound_widget_tips)))
            //导入视频
            val videoTitle = getString(R.string.import_mp3_by_video)
            // The title string is read into a local first and then assigned inside the feature's
            // own apply block, where title resolves to the feature's property.
            addFragment(CommVideoFeature(0).apply {
                title = videoTitle
            })
            build()
        }

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            //背景图
            addFragment(CommBgPictureFeature(0))
            //圆角
            addFragmentClass(CommBgRadiusFeature::class.java)

            build()
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            //占多宫格
            addFragment(CommSquareFeature(true))
            //九宫格位置
            addFragment(CommAndroidSquareGravityFeature())
            //四周留空
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
    }
}
