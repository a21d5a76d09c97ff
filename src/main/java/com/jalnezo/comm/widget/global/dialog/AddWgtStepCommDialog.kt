/*
 * Shows a three-step guide for adding a widget to the home screen, pairing each drawable in imgIds
 * with the caption at the same index in detailIds. The current step lives in stepNum. Both an
 * image tap and the second button move forward through nextStep, which then calls nextRes to
 * redraw the image, the caption and the button label. The first button only dismisses, and the tip
 * text records a click and opens a help web page.
 */
package com.jalnezo.comm.widget.global.dialog

import android.content.Context
import android.view.LayoutInflater

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.databinding.DialogAddWidgetStepVivoBinding

import unnamed.ClickTracker
import unnamed.StartActivityUtils

class AddWgtStepCommDialog constructor(context: Context) : CommAlertDialog(context, false) {

    val binding: DialogAddWidgetStepVivoBinding
    val imgIds = arrayOf(R.drawable.img_huawei_add_widget_step_1,R.drawable.img_huawei_add_widget_step_2,R.drawable.img_huawei_add_widget_step_3)
    /**
     * Must have at least as many entries as imgIds, because nextRes indexes both arrays with the
     * same stepNum.
     */
    val detailIds = arrayOf("1.「长按」或「双指捏合」桌面空白处，点击菜单中的「组件」或「卡片」菜单。","2.在菜单中找到「窗口小工具」，并点击进入。","3.找到「万象小组件」，添加任意小组件到桌面即可。")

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
        // Must run after binding is assigned, because nextRes writes to its views. It shows step 0
        // when the dialog opens.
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

        // On the third and last step the second button reads done. Its click then closes the
        // dialog.
        if(stepNum == (imgIds.size-1)) {
            setSecondlyBtnText(R.string.done)
        } else {
            setSecondlyBtnText(R.string.next_step)
        }
    }

    private fun nextStep() {
        // Wraps past the end: with three images the image tap goes 0, 1, 2, then back to 0.
        stepNum++
        if(stepNum >= imgIds.size) {
            stepNum = 0
        }
        nextRes()
    }

}
