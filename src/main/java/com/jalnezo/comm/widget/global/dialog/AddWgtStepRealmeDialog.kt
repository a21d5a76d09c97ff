/*
 * Shows a four-page guide for adding a widget to the home screen, ending with a tip page that has
 * an edit image. stepNum indexes imgIds and detailIds together. The image tap and the second
 * button both move forward through nextStep, which then calls nextRes to redraw the image, the
 * caption and the button label. The second button closes the dialog on the last page instead of
 * advancing. The first button only dismisses, and the tip text records a click and opens a help
 * web page.
 */
package com.jalnezo.comm.widget.global.dialog

import android.content.Context
import android.view.LayoutInflater

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.databinding.DialogAddWidgetStepVivoBinding

import unnamed.ClickTracker
import unnamed.StartActivityUtils

class AddWgtStepRealmeDialog constructor(context: Context) : CommAlertDialog(context, false) {

    val binding: DialogAddWidgetStepVivoBinding
    val imgIds = arrayOf(
        R.drawable.img_oppo_add_widget_step_1,
        R.drawable.img_oppo_add_widget_step_2,
        R.drawable.img_oppo_add_widget_step_3,
        R.drawable.img_oppo_edit_widget_step_1)
    /**
     * Must stay at least as long as imgIds, since nextRes reads both arrays with the same stepNum.
     */
    val detailIds = arrayOf(
        "1.长按桌面空白处，点击菜单中的「卡片」菜单。",
        "2.进入卡片中心后，点击「全部卡片」，并滑动到底部，找到「插件」入口。",
        "3.在插件列表中找到「万象小组件」，添加需要的尺寸到桌面即可。",
        "提示：长按桌面小组件可以「调整大小」和「移除组件」")

    var stepNum = 0

    init {
        setTitle(R.string.add_to_desktop)
        setFirstBtnText(R.string.close)
        setFirstBtnStyle(BtnStyle.STROKE)
        setFirstBtnOnClickEvent { dialog, _ ->
            dialog.dismiss()
        }
        setSecondlyBtnText(R.string.next_step)
        setSecondlyBtnStyle(BtnStyle.SOLID)
        setSecondlyBtnOnClickEvent { dialog, _ ->
            if (stepNum == (imgIds.size - 1)) {
                dialog.dismiss()
            } else {
                nextStep()
            }
        }

        binding = DialogAddWidgetStepVivoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Placed after the binding assignment because it writes to binding views. It shows page 0
        // on open.
        nextRes()

        binding.img.setOnClickListener {
            nextStep()
        }

        binding.tipTv.setOnClickListener {
            ClickTracker.track()
            StartActivityUtils.openWebPage(context,"https://widget-help.example/docx/add-widget-guide", null)
        }
    }

    private fun nextRes() {
        binding.img.setImageResource(imgIds[stepNum])
        binding.detailTv.text = detailIds[stepNum]

        // True only at stepNum 3, where the second button switches to done.
        if(stepNum == (imgIds.size-1)) {
            setSecondlyBtnText(R.string.done)
        } else {
            setSecondlyBtnText(R.string.next_step)
        }
    }

    private fun nextStep() {
        // With four images, the image tap cycles 0, 1, 2, 3, then back to 0.
        stepNum++
        if(stepNum >= imgIds.size) {
            stepNum = 0
        }
        nextRes()
    }

}
