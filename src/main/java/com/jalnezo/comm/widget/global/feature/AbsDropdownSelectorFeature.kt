/*
 * Shows a titled row with the current option of a subclass-defined list and lets the user pick
 * another option from a popup. The subclass supplies the options and the style key. The saved
 * choice is read as a string from the style and matched by option value to get the text to show.
 * Each tap on the text or the arrow builds a fresh popup listing every option above the row.
 * Choosing one dismisses the popup and reports the option's value under the key through
 * notifyStyle.
 */
package com.jalnezo.comm.widget.global.feature

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommDialogDropdownSelectorBinding
import com.jalnezo.comm.widget.global.databinding.CommItemDropdownOptionBinding
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureDropdownSelectorBinding
import unnamed.JsonStore

abstract class AbsDropdownSelectorFeature(var title: String? = null) : AbsVBFeature<CommViewFeatureDropdownSelectorBinding>() {

    abstract val options: List<DropdownOption>

    abstract val styleKey: String

    /**
     * Reads the saved option value as a String under styleKey, passing null as the fallback
     * argument.
     */
    private fun getSelectedValue(style: JsonStore): String? = style.getTyped(null, String::class.java, styleKey)

    override fun onInit(style: JsonStore) {
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.text = title
        }

        // The arrow anchors the popup to the text view, so both taps place it in the same spot.
        vb.selectedValueTv.setOnClickListener { showDropdownPopup(it) }
        vb.dropdownArrow.setOnClickListener { showDropdownPopup(vb.selectedValueTv) }

        // Called directly so the current choice is shown as soon as the views are set up, without
        // waiting for a style change.
        onStyleChange(style)
    }

    override fun onStyleChange(style: JsonStore) {
        val savedValue = getSelectedValue(style)
        // An empty or null saved value falls back to the first option, but a saved value that
        // matches no option gives null and blanks the text. With options a and b, a saved "c"
        // shows "" and a saved null shows a's title. An empty options list always blanks the text.
        val selectedOption = if (!TextUtils.isEmpty(savedValue)) {
            options.firstOrNull { it.value == savedValue }
        } else {
            options.firstOrNull()
        }

        if (selectedOption != null) {
            vb.selectedValueTv.text = selectedOption.title
        } else {
            vb.selectedValueTv.text = ""
        }
    }

    private fun showDropdownPopup(anchorView: View) {
        // A new binding and popup are built on every tap, so option views never carry over between
        // openings.
        val dialogBinding = CommDialogDropdownSelectorBinding.inflate(LayoutInflater.from(context))

        val popupWindow = PopupWindow(
            dialogBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // With both flags set, a touch outside the window dismisses it.
            isOutsideTouchable = true
            isFocusable = true
            animationStyle = android.R.style.Animation_Dialog
        }

        // 清空旧视图
        dialogBinding.optionsContainer.removeAllViews()

        // 添加选项
        options.forEach { option ->
            val optionBinding = CommItemDropdownOptionBinding.inflate(LayoutInflater.from(context))
            optionBinding.optionTitle.text = option.title

            optionBinding.root.setOnClickListener {
                popupWindow.dismiss()
                // Dismisses first, then records only the option's value, not its title, under
                // styleKey.
                notifyStyle(styleKey, option.value)
            }

            dialogBinding.optionsContainer.addView(optionBinding.root)
        }

        // 测量弹窗实际高度
        dialogBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Measured with UNSPECIFIED specs because the popup is not laid out yet, so measuredHeight
        // is its natural height before showing.
        val popupHeight = dialogBinding.root.measuredHeight

        // 向上弹出，偏移量为 -(锚点高度 + 弹窗高度)
        val yOffset = -(anchorView.height + popupHeight)
        // showAsDropDown places the popup below the anchor, so the upward shift puts its bottom
        // edge at the anchor's top. An anchor of 48 px and a popup of 200 px give a yOffset of
        // -248.
        popupWindow.showAsDropDown(anchorView, 0, yOffset)
    }

}
