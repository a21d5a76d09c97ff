/*
 * Builds the settings screen for a widget design as five pages, each added with an icon and a
 * title and filled with feature fragments. The first page shows only a help text in HTML markup,
 * which describes a divisibility quiz and gives the rules for 2, 3, 4, 5, 6, 8, 9, 10 and 11 with
 * worked examples. The other pages collect settings for the background, accent colour, font colour
 * and size, square shape and gravity, padding, and the tap action. Features are added either as
 * constructed instances through addFragment or as Class objects through addFragmentClass.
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

import java.util.Objects

import unnamed.FeatureBinder
import unnamed.DefaultDesignFragment
class KaoGongTip6Design : DefaultDesignFragment() {
    /**
     * Each apply block adds fragments to the page that addPage returns and then calls build() on
     * that same page.
     */
    override fun onCreateFragment() {

        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            // trimIndent drops the blank first line after the opening quotes; the text lines
            // already start at column zero, so no indentation is removed. Each group of rules
            // between the ━ divider lines uses its own font colour, and <br> tags mark the line
            // breaks inside the markup.
            addFragment(CommWidgetTipFeature(
                """
整除判断小组件会随机生成一个2-4位数，答案显示该数字满足哪些整除规则。<br><br>

<b>整除判断规则详解：</b><br><br>

<b>被<font color="#FF6B35">2</font>整除：</b>末位是偶数（<font color="#FF6B35">0,2,4,6,8</font>）<br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#FF6B35">124</font> → 末位<font color="#FF6B35">4</font>是偶数<br><br>

<b>被<font color="#FF6B35">5</font>整除：</b>末位是<font color="#FF6B35">0</font>或<font color="#FF6B35">5</font><br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#FF6B35">125</font> → 末位<font color="#FF6B35">5</font>，<font color="#FF6B35">230</font> → 末位<font color="#FF6B35">0</font><br><br>

<b>被<font color="#FF6B35">10</font>整除：</b>末位是<font color="#FF6B35">0</font><br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#FF6B35">120</font> → 末位<font color="#FF6B35">0</font>

━━━━━━━━━━━━━━━━━━━━━━

<b>被<font color="#4CAF50">3</font>整除：</b>各位数字之和能被<font color="#4CAF50">3</font>整除<br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#4CAF50">123</font> → <font color="#4CAF50">1+2+3=6</font>，<font color="#4CAF50">6÷3=2</font><br><br>

<b>被<font color="#4CAF50">9</font>整除：</b>各位数字之和能被<font color="#4CAF50">9</font>整除<br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#4CAF50">234</font> → <font color="#4CAF50">2+3+4=9</font>，<font color="#4CAF50">9÷9=1</font>

━━━━━━━━━━━━━━━━━━━━━━

<b>被<font color="#2196F3">4</font>整除：</b>末两位数能被<font color="#2196F3">4</font>整除<br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#2196F3">1324</font> → <font color="#2196F3">24÷4=6</font><br><br>

<b>被<font color="#2196F3">6</font>整除：</b>同时被<font color="#2196F3">2</font>和<font color="#2196F3">3</font>整除<br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#2196F3">126</font> → 被<font color="#2196F3">2</font>整除且被<font color="#2196F3">3</font>整除<br><br>

<b>被<font color="#2196F3">8</font>整除：</b>末三位数能被<font color="#2196F3">8</font>整除<br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#2196F3">1248</font> → <font color="#2196F3">248÷8=31</font>

━━━━━━━━━━━━━━━━━━━━━━

<b>被<font color="#9C27B0">11</font>整除：</b>奇数位数字和与偶数位数字和的差能被<font color="#9C27B0">11</font>整除<br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#9C27B0">121</font> → <font color="#9C27B0">(1+1)-(2)=0</font>，<font color="#9C27B0">0÷11=0</font><br>
<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color="#9C27B0">1331</font> → <font color="#9C27B0">(1+3)-(3+1)=0</font>，<font color="#9C27B0">0÷11=0</font>""".trimIndent()
            ))
        }.build()
        // The background page lists the paper, colour, picture, alpha and radius features in that
        // order, each passed as its Class with no arguments.
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFragmentClass(CommPaperBgFeature::class.java)
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            addFragmentClass(CommBgAlphaFeature::class.java)
            addFragmentClass(CommBgRadiusFeature::class.java)
        }.build()
        // The page itself is passed as `this` to addFontSizeFeature, so the text-size controls land
        // on this style page.
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).run {
            // 主题色风格
            addFragment(CommTemplateColor0Feature(Objects.requireNonNull(getString(R.string.accent_color)), false))
            // 字体颜色
            addFragmentClass(CommFontColorFeature::class.java)
            // 小组件内容的字体大小
            FeatureBinder.addFontSizeFeature(false, 34, 24, 54, this)
        }
        // CommSquareFeature is built with true and the gravity feature with no argument, while the
        // padding feature is passed as a Class.
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            //  是否需要正方形
            addFragment(CommSquareFeature(true))
            // 布局位置
            addFragment(CommAndroidSquareGravityFeature())
            // 挂件内容 内边距
            addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()
        // requireNonNull makes a missing execute_action string fail here with a
        // NullPointerException instead of reaching CommLaunchFeature; the same check wraps the
        // accent_color label on the style page.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // 打开自定义应用
            addFragment(CommLaunchFeature(Objects.requireNonNull(getString(R.string.execute_action))))
        }.build()

    }

}
