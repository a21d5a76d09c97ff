/*
 * Builds a settings screen from five pages, added in this order: a tip on comparing fractions,
 * background options, accent and font styling, padding, and a tap action. Each page is created by
 * addPage and filled with feature fragments, given either as classes or as built instances. Four
 * of the pages end with build; the style page instead ends with the FeatureBinder call.
 */
package com.jalnezo.widget.interesting

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment

/**
 * 分数比大小
 */
class KaoGongTip8Design : DefaultDesignFragment(){
    /**
     * Each run or apply block works on the page that addPage returns, so addFragment,
     * addFragmentClass and build inside it refer to that page.
     */
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).run {
            // The tip text uses HTML markup. <br> and <b> set the layout, and the comparison signs
            // are written as &lt; and &gt; so they are not read as tags. Cross-multiplication
            // example: 3×11 = 33 against 7×5 = 35 puts 3/7 below 5/11. Common denominators
            // example: 3/8 and 5/12 become 9/24 and 10/24.
            addFragment(
                CommWidgetTipFeature(
                        "分数比大小练习小组件会随机生成两个分数，帮助练习分数大小比较的速算技巧。\n\n" +
                        "<b>常用比较技巧：</b><br><br>\n\n" +
                        "<b>1. 交叉相乘法：</b><br>\n" +
                        "比较 a/b 和 c/d，计算 a×d 和 b×c<br>\n" +
                        "如果 a×d > b×c，则 a/b > c/d<br>\n" +
                        "<b>示例：</b>比较 3/7 和 5/11<br>\n" +
                        "3×11=33，7×5=35，因为33&lt;35，所以 3/7 &lt; 5/11<br><br>\n\n" +
                        "<b>2. 化同分母法：</b><br>\n" +
                        "将分数化为相同分母，比较分子大小<br>\n" +
                        "<b>示例：</b>比较 3/8 和 5/12<br>\n" +
                        "通分：9/24 和 10/24，因为9&lt;10，所以 3/8 &lt; 5/12<br><br>\n\n" +
                        "<b>3. 化同分子法：</b><br>\n" +
                        "将分数化为相同分子，分母越大分数越小<br>\n" +
                        "<b>示例：</b>比较 2/5 和 2/7<br>\n" +
                        "分子相同，因为7&gt;5，所以 2/7 &lt; 2/5<br><br>\n\n" +
                        "<b>4. 差值比较法：</b><br>\n" +
                        "计算每个分数与1的差值进行比较<br>\n" +
                        "<b>示例：</b>比较 7/8 和 9/10<br>\n" +
                        "7/8 = 1-1/8，9/10 = 1-1/10<br>\n" +
                        "因为1/10&lt;1/8，所以 9/10 &gt; 7/8"
                    )
            )
            // This closes the tip page after its one fragment, as the other run blocks do after
            // theirs.
            build()
        }

        // Five background features are added by class, with no constructor arguments, in the order
        // listed.
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).run {
            addFragmentClass(CommPaperBgFeature::class.java)
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
            build()
        }

        // This page is configured with apply and passes itself to
        // FeatureBinder.addFontSizeFeature, which adds the font size onto the same page after the
        // accent and font colour features.
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            // The accent colour fragment gets the localized accent_color label. The !! throws a
            // NullPointerException if getString yields null.
            addFragment(CommTemplateColor0Feature(getString(R.string.accent_color)!!, false))
            addFragmentClass(CommFontColorFeature::class.java)
            FeatureBinder.addFontSizeFeature(false, 30, 24, 40, this)
        }


        // This page carries only the padding feature.
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).run {
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }

        // The launch action is set on this page; its fragment is built with the localized
        // execute_action label, and !! throws if that string is null.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).run {
            addFragment(CommLaunchFeature(getString(R.string.execute_action)!!))
            build()
        }
    }
}
