/*
 * Builds the to-do widget's design screen as four tabbed pages: content, background, font and
 * shape. Each page comes from addPage and is filled with feature fragments, either as instances
 * with arguments or by class. The content and font pages end with build(). The background page is
 * handed to DialogActionHandler.registerTypes and the shape page to FeatureBinder.bindFeatures.
 */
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
import com.jalnezo.comm.widget.global.feature.CommSortFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.ListItemSpacingFeature
import com.jalnezo.widget.todo.feature.TodoAutoDeleteTodoFeature
import com.jalnezo.widget.todo.feature.TodoSortFeature
import java.util.Objects
import unnamed.DefaultDesignFragment
import unnamed.DialogActionHandler
import unnamed.FeatureBinder

class ListTotoWidgetDesign : DefaultDesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_check_box, getString(R.string.design_todo)).apply {
            addFragment(CommTextContentFeature(getString(R.string.custom_widget_title), getString(R.string.todo)))
            // The 12 here matches the spacing fallback that the list adapter's assign uses.
            addFragment(ListItemSpacingFeature(true, Objects.requireNonNull(getString(R.string.list_item_spacing)), 12, 1, 18))
            addFragment(CommSortFeature())
            addFragmentClass(TodoSortFeature::class.java)
            addFragment(TodoAutoDeleteTodoFeature(getString(R.string.appwidget_todo_item_auto_action)))
            build()
        }
        // The background features are registered on this page through DialogActionHandler instead
        // of being added and then built.
        DialogActionHandler.registerTypes(
            addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)),
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java)
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFragmentClass(CommFontColorFeature::class.java)
            addFragmentClass(CommFontAlphaFeature::class.java)
            // The 14 matches the font-size fallback used when each row is drawn.
            addFragment(CommFontSizeFeature(14, 6, 30))
            build()
        }
        // The false flag is passed to FeatureBinder.bindFeatures along with the shape page and its
        // two feature classes.
        FeatureBinder.bindFeatures(false,
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)),
            CommAndroidSquareGravityFeature::class.java,
            CommWgtPaddingFeature::class.java
        )
    }

}
