/*
 * Builds the editor for the speed-calculation practice widget as tabbed pages. There is a settings
 * page with a tip text and the question-type option, a background page, a style page for accent
 * color, font color and font size, a shape page and a touch-action page. Each page is created by
 * addPage with an icon and a title, then filled with feature fragments, given either as instances
 * or as classes.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.interesting.feature.KaoGongTip7TypeFeature
import java.util.Objects
import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
/**
 * 速算练习小组件的编辑器
 */
class KaoGongTip7Design : DefaultDesignFragment() {

	override fun onCreateFragment() {
		// 设置标签页
		var settingsPage = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
		// 小部件提示
		settingsPage.addFragment(
			CommWidgetTipFeature(
				"速算练习小组件提供多种计算题型练习，帮助提升数学运算能力。"
			)
		)
		// 题型配置
		settingsPage.addFragment(KaoGongTip7TypeFeature())
		// settingsPage is built only after both of its fragments are added; the background, shape
		// and action pages follow the same add-then-build order.
		settingsPage.build()
		var bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
		bgPage.addFragmentClass(CommPaperBgFeature::class.java)
		bgPage.addFragmentClass(CommBgColorFeature::class.java)
		bgPage.addFragmentClass(CommBgPictureFeature::class.java)
		bgPage.addFragmentClass(CommBgAlphaFeature::class.java)
		bgPage.addFragmentClass(CommBgRadiusFeature::class.java)
		bgPage.build()
		var stylePage = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
		// Objects.requireNonNull throws NullPointerException if the string lookup yields null,
		// instead of passing null on.
		stylePage.addFragment(CommTemplateColor0Feature(Objects.requireNonNull(getString(R.string.accent_color))!!, false))
		stylePage.addFragmentClass(CommFontColorFeature::class.java)
		// FeatureBinder receives 34, 24 and 54 together with the style page; 34 equals the
		// fallback font size that KaoGongTip6Widget passes to getFontSize.
		FeatureBinder.addFontSizeFeature(false, 34, 24, 54, stylePage)
		var shapePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
		// Passes true, the same fallback KaoGongTip6Widget gives isSquareShapeOr.
		shapePage.addFragment(CommSquareFeature(true))
		shapePage.addFragment(CommAndroidSquareGravityFeature())
		shapePage.addFragmentClass(CommWgtPaddingFeature::class.java)
		shapePage.build()
		var actionsPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
		actionsPage.addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action))!!))
		actionsPage.build()
	}
}
