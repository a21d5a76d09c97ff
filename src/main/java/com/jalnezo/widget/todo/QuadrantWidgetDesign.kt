package com.jalnezo.widget.todo

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.todo.feature.QuadrantAutoDeleteTodoFeature
import com.jalnezo.widget.todo.feature.QuadrantFeature
import com.jalnezo.widget.todo.feature.QuadrantTextLineFeature
import unnamed.DefaultDesignFragment

class QuadrantWidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        // The title text panel gets the panel label as its first argument and the widget's own
        // name as its second.
        addPage(R.drawable.ic_tab_check_box, getString(R.string.appwidget_todo_quadrant)).also { builder ->
            builder.addFragment(CommTextContentFeature(getString(R.string.custom_widget_title), getString(R.string.appwidget_todo_quadrant)))
            builder.addFragmentClass(QuadrantFeature::class.java)
            // Offers one or two title lines, with the option values "1" and "2" saved under
            // quadrant_text_line.
            builder.addFragment(QuadrantTextLineFeature(getString(R.string.quadrant_item_title_line_num)))
            builder.addFragment(QuadrantAutoDeleteTodoFeature(getString(R.string.appwidget_todo_item_auto_action)))
        }.build()

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).also { builder ->
            builder.addFragmentClass(CommBgColorFeature::class.java)
            builder.addFragment(CommBgPictureFeature(0))
            builder.addFragment(CommBgAlphaFeature(false))
            builder.addFragment(CommBgRadiusFeature(false))
        }.build()

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).also { builder ->
            builder.addFragmentClass(CommFontColorFeature::class.java)
            builder.addFragment(CommFontAlphaFeature(false))
            // 14 is the same font size fallback that the widgets in this document pass to
            // CommFontSizeFeature.getFontSize.
            builder.addFragment(CommFontSizeFeature(false, 14))
        }.build()

        // The shape page holds the square toggle, the square gravity and the widget padding.
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).also { builder ->
            builder.addFragment(CommSquareFeature(false))
            builder.addFragment(CommAndroidSquareGravityFeature(false))
            builder.addFragmentClass(CommWgtPaddingFeature::class.java)
        }.build()

        // The last page only shows the quadrant tip text.
        addPage(R.drawable.ic_tab_info, getString(R.string.design_info)).also { builder ->
            builder.addFragment(CommWidgetTipFeature(getString(R.string.quadrant_tips)))
        }.build()
    }
}
