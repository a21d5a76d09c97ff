/*
 * Defines the settings editor for CreativeWidget102 as six tabbed pages: background, text colors,
 * font sizes, clock, square shape and touch action. Each page is filled with feature fragments
 * that the widget later reads back from its style. Where a default value is given here, it equals
 * the fallback the widget passes when reading that feature.
 */
package com.jalnezo.widget.clock

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommHourMinuteTimeFormatFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DefaultDesignFragment
import unnamed.FeatureBinder
import java.util.Objects

class CreativeWidget102Design : DefaultDesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFragmentClass(CommBgColorFeature::class.java)
            addFragmentClass(CommBgPictureFeature::class.java)
            // Alpha and radius are attached through FeatureBinder instead of one by one; this page
            // and the clock page do not call build() themselves.
            FeatureBinder.bindFeatures(this, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }
        addPage(R.drawable.ic_tab_palette, R.string.design_color).apply {
            // Color features 0, 1 and 2 are read by the widget as the hour, minute and date
            // colors; requireNonNull throws at once if a label string is missing.
            addFragment(
                CommTemplateColor0Feature(
                    Objects.requireNonNull(
                        getString(
                            R.string.design_hour_font_color
                        )
                    ), true, getString(R.string.design_hour_font_alpha)
                )
            )
            addFragment(
                CommTemplateColor1Feature(
                    Objects.requireNonNull(
                        getString(
                            R.string.design_minute_font_color
                        )
                    ),
                    true,
                    getString(R.string.design_minute_font_alpha)
                )
            )
            addFragment(
                CommTemplateColor2Feature(
                    Objects.requireNonNull(
                        getString(
                            R.string.design_date_font_color
                        )
                    ), true, getString(R.string.design_date_font_alpha)
                )
            )
            build()
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_size_title).apply {
            // The first number, 50, equals the fallback the widget passes to getProgress for the
            // hour size.
            addFragment(
                CommTemplateProgress0Feature(
                    false,
                    Objects.requireNonNull(getString(R.string.hour_font_size)),
                    50,
                    20,
                    100
                )
            )
            // Progress2, not Progress1, holds the minute size, matching the widget's reads, so the
            // page lists hour, minute and date while the feature numbers run 0, 2, 1.
            addFragment(
                CommTemplateProgress2Feature(
                    false,
                    Objects.requireNonNull(getString(R.string.minute_font_size)),
                    50,
                    20,
                    100
                )
            )
            // The date size's first number, 20, is the widget's date fallback.
            addFragment(
                CommTemplateProgress1Feature(
                    false,
                    Objects.requireNonNull(getString(R.string.design_date_font_size)),
                    20,
                    14,
                    40
                )
            )
            build()
        }
        addPage(R.drawable.ic_tab_clock, R.string.design_clock).apply {
            // The widget applies the time zone from CommTimeZoneFeature to all three of its text
            // clocks.
            FeatureBinder.bindFeatures(this, CommHourMinuteTimeFormatFeature::class.java, CommTimeZoneFeature::class.java)
        }
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            // true matches the widget's square fallback; the gravity chosen below is applied to
            // wgt_view_layout.
            addFragment(CommSquareFeature(true))
            addFragment(CommAndroidSquareGravityFeature())
            addFragmentClass(CommWgtPaddingFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // The command saved here is what onClick launches when parent_layout is tapped.
            addFragmentClass(CommLaunchFeature::class.java)
            build()
        }
    }
}
