/*
 * Shows an add-timer dialog in place of the fragment's own view, which stays empty. Tapping the
 * pick field opens a child date-picker dialog. Its result Bundle is kept in pickedResult and
 * rendered with buildTimeLabel. The add button checks the title and the pick, builds a
 * TimeListItem, appends it to the widget store and refreshes the widget. Every way of dismissing
 * the dialog finishes the host activity and removes its task.
 */
package com.jalnezo.widget.time.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.dialogactivity.CommDatePickerDialogFragment
import com.jalnezo.widget.time.ListTimeBaseWidget
import com.jalnezo.widget.time.bean.TimeListItem
import com.jalnezo.widget.time.databinding.AppwidgetTimeListActionDialogBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.BaseDialogFragment
import unnamed.ConfigProvider

class TimeListAddFragment : BaseDialogFragment() {
    /**
     * Null until the picker returns a result, and the add button refuses to save while it is null.
     * Each later pick replaces it.
     */
    private var pickedResult: Bundle? = null

    private fun init() {
        val binding = AppwidgetTimeListActionDialogBinding.inflate(LayoutInflater.from(context))
        // Until a pick arrives, the target label shows the "no pick" string inside the
        // target_time_format template.
        binding.targetTimeTv.text = String.format(getString(R.string.target_time_format), getString(R.string.no_pick))

        // The result listener is registered again on every tap. A new registration for the same
        // request key replaces the previous one, and it is scoped to the view lifecycle.
        binding.pickTimeTv.setOnClickListener {
            // receives the result of the date picker dialog
            childFragmentManager.setFragmentResultListener(CommDatePickerDialogFragment.REQUEST_KEY_DATE_PICK, viewLifecycleOwner) { _, result ->
                pickedResult = result
                binding.targetTimeTv.text = String.format(
                    getString(R.string.target_time_format),
                    buildTimeLabel(result),
                )
            }
            // An empty Bundle lets the picker start from its own defaults, because nothing has
            // been picked yet.
            CommDatePickerDialogFragment.newInstance(Bundle()).show(childFragmentManager, "TimeListPick")
        }

        CommAlertDialog(requireContext(), false)
            .setTitle(R.string.add_timer)
            .setContentView(binding.root)
            .setCancelable(true)
            .setFirstBtnText(R.string.cancel)
            .setFirstBtnOnClickEvent { dialog, _ -> dialog.dismiss() }
            .setSecondlyBtnText(R.string.add)
            .setSecondlyBtnOnClickEvent { dialog, _ ->
                val text = binding.txtEt.text.toString()
                // The title is checked before the pick, so with both missing only the title toast
                // appears.
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showResource(R.string.please_input_context)
                    return@setSecondlyBtnOnClickEvent
                }
                val result = pickedResult
                if (result == null) {
                    ToastUtils.showResource(R.string.please_pick_target_time)
                    return@setSecondlyBtnOnClickEvent
                }
                val item = TimeListItem()
                // ConfigProvider supplies the id that the edit screen later uses to find this
                // item.
                item.id = ConfigProvider.newSerialId()
                item.title = text
                applyPickResult(item, result)
                item.createTime = System.currentTimeMillis()
                // The item is persisted before dismissal, because dismissing ends the activity
                // through the dismiss listener.
                ListTimeBaseWidget.appendItem(widgetStore, item)
                dialog.dismiss()
                notifyWidget()
            }
            .setOnDismissListener { requireActivity().finishAndRemoveTask() }
            .show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // init builds and shows the dialog, and the returned placeholder view is never used for
        // content.
        init()
        // the content is shown in a dialog, the fragment itself only has an empty view
        return View(context)
    }

}
