/*
 * Builds the design screen for CardAllInOneHotWidget as four tab pages: background, font, settings
 * and shape. Each page gets feature fragments, added either one at a time or through
 * FeatureBinder.bindFeatures.
 */
package com.jalnezo.widget.news

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import com.jalnezo.widget.news.feature.PickHotTypeFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder

class CardAllInOneHotWidgetDesign : DefaultDesignFragment() {
  /**
   * Returns true for every instance of this design screen.
   */
  override fun needLoginTips(): Boolean {
    return true
  }

  override fun onCreateFragment() {
    val bgPage = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)
    bgPage.addFragmentClass(CommBgColorFeature::class.java)
    bgPage.addFragmentClass(CommBgPictureFeature::class.java)
    // The alpha and radius features go through FeatureBinder, which is also given the page, while
    // color and picture are added directly.
    FeatureBinder.bindFeatures(bgPage,
      CommBgAlphaFeature::class.java,
      CommBgRadiusFeature::class.java)

    val fontPage = addPage(R.drawable.ic_tab_font, R.string.design_font_title)
    fontPage.addFragmentClass(CommFontColorFeature::class.java)
    fontPage.addFragmentClass(CommFontAlphaFeature::class.java)
    // Font size feature: 14, 6 and 30 are passed to its constructor as they are, with 14 lying
    // between 6 and 30.
    fontPage.addFragment(CommTemplateProgress0Feature(false, getString(R.string.design_font_size), 14, 6, 30))
    fontPage.build()

    val settingPage = addPage(R.drawable.ic_tab_setting, R.string.design_setting)
    // PickHotTypeFeature supplies the source settings that the widget reads with readFlags,
    // enabledTypes and nextFlag.
    settingPage.addFragmentClass(PickHotTypeFeature::class.java)
    settingPage.addFragment(
      ListItemSpacingFeature(true, getString(R.string.list_item_spacing), 6, 1, 10))
    settingPage.build()

    // The square gravity set on this page is what onUpdateView reads through
    // CommAndroidSquareGravityFeature.getSquareGravity.
    FeatureBinder.bindFeatures(false, addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
      CommAndroidSquareGravityFeature::class.java,
      CommWgtPaddingFeature::class.java,)
  }
}
