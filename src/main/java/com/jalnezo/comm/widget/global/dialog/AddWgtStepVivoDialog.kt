/*
 * Shows a five-page guide for adding a widget to the home screen: four numbered steps, then a tip
 * page with an edit image. stepNum is the one piece of state, and it selects the entry at the same
 * index in imgIds and in detailIds. The image tap and the second button both advance through
 * nextStep, which then calls nextRes to refresh the image, the caption and the button label. The
 * first button only dismisses, and the tip text records a click and opens a help web page.
 */
package com.jalnezo.comm.widget.global.dialog

import android.content.Context
import android.view.LayoutInflater

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.databinding.DialogAddWidgetStepVivoBinding

import unnamed.ClickTracker
import unnamed.StartActivityUtils

class AddWgtStepVivoDialog constructor(context: Context) : CommAlertDialog(context, false) {

    val binding: DialogAddWidgetStepVivoBinding
    val imgIds = arrayOf(
        R.drawable.img_vivo_add_widget_step_1,
        R.drawable.img_vivo_add_widget_step_2,
        R.drawable.img_vivo_add_widget_step_3,
        R.drawable.img_vivo_add_widget_step_4,
        R.drawable.img_vivo_edit_widget_step_1)
    /**
     * Must hold at least five entries to match imgIds, because both arrays are read at the same
     * index.
     */
    val detailIds = arrayOf(
        "1.长按桌面空白处，点击菜单中的「组件」菜单。",
        "2.滑动到底部，进入「更多组件」列表。",
        "3.列表中找到「万象小组件」。",
        "4.点击「添加组件」按钮，将组件添加到桌面。",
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
        // At stepNum 4 this handler closes the dialog. Before that it advances one page.
        setSecondlyBtnOnClickEvent { dialog, _ ->
            if (stepNum == (imgIds.size - 1)) {
                dialog.dismiss()
            } else {
                nextStep()
            }
        }

        binding = DialogAddWidgetStepVivoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Runs after binding is assigned, because nextRes uses its views. It starts the guide on
        // page 0.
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

        // Becomes true at stepNum 4 and labels the second button done. That button then
        // closes the dialog.
        if(stepNum == (imgIds.size-1)) {
            setSecondlyBtnText(R.string.done)
        } else {
            setSecondlyBtnText(R.string.next_step)
        }
    }

    private fun nextStep() {
        // Tapping the image on page 4 gives 5, which is not below imgIds.size, so the guide wraps
        // to page 0 rather than closing.
        stepNum++
        if(stepNum >= imgIds.size) {
            stepNum = 0
        }
        nextRes()
    }

}
