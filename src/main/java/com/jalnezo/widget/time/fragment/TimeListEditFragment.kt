/*
 * Edits or deletes an existing timer, chosen by the "id" extra. It first finds the matching item
 * in the list loaded from the widget store. If there is no match, it shows a blocking message and
 * then finishes the task. Otherwise it prefills the title and a picker Bundle from the item, so
 * the label and the picker start from the stored values. Delete and edit both change that same
 * list and save all of it.
 */
package com.jalnezo.widget.time.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.dialogactivity.CommDatePickerDialogFragment
import com.jalnezo.widget.time.ListTimeBaseWidget
import com.jalnezo.widget.time.bean.TimeListItem
import com.jalnezo.widget.time.databinding.AppwidgetTimeListActionDialogBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.BaseDialogFragment

class TimeListEditFragment : BaseDialogFragment() {
    /**
     * Points at the object inside data rather than a copy, so changing its fields changes what
     * saveData writes.
     */
    var item: TimeListItem? = null
    private var pickedResult: Bundle? = null

    private fun init() {
        val timerId = extras.getTyped(null, String::class.java, "id") as String?
        val data = ListTimeBaseWidget.getData(widgetStore)
        // A linear scan where the first matching id wins. A null timerId matches only an item
        // whose id is also null.
        for (timeListItem in data) {
            if (timeListItem.id == timerId) {
                item = timeListItem
                break
            }
        }
        val it = item
        // A missing item gets a non-cancelable dialog with one exit button. Its dismissal finishes
        // the task just like the edit dialog's does.
        if (null == it) {
            AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("该计时项不存在，请重试当前操作")
                .setNegativeButton("退出") { di, _ -> di.dismiss() }
                .setOnDismissListener { requireActivity().finishAndRemoveTask() }
                .create()
                .show()
            // Returning here skips building the edit dialog, so the later item!! calls only run
            // once an item has been found.
            return
        }

        val alertDialog = CommAlertDialog(requireContext(), false)
        val binding = AppwidgetTimeListActionDialogBinding.inflate(LayoutInflater.from(context))
        binding.txtEt.setText(it.title)

        // items without a repeat type only carry a single target time
        val legacy = it.repeatType.isNullOrEmpty()
        // Keys and defaults mirror those read by buildTimeLabel and applyPickResult, so this
        // Bundle looks just like a picker result.
        val initial = Bundle().apply {
            // A null or empty dateType falls back to "solar".
            putString("date_type", it.dateType.takeIf { d -> !d.isNullOrEmpty() } ?: "solar")
            putString("repeat_type", if (legacy) "single" else it.repeatType)
            putLong("target", it.target)
            // For an item with no repeat type, its stored week, monthDay, month and day are
            // ignored in favour of fixed values. With repeat_type "single", buildTimeLabel then
            // reads only target.
            putInt("week", if (legacy) 1 else it.week)
            putInt("month_day", if (legacy) 1 else it.monthDay)
            putInt("month", if (legacy) 0 else it.month)
            putInt("day", if (legacy) 0 else it.day)
        }
        // Seeding the picked result means the edit button's pick check passes even if the user
        // never opens the picker.
        pickedResult = initial
        binding.targetTimeTv.text = String.format(
            getString(R.string.target_time_format),
            buildTimeLabel(initial),
        )

        binding.pickTimeTv.setOnClickListener {
            // receives the result of the date picker dialog
            childFragmentManager.setFragmentResultListener(CommDatePickerDialogFragment.REQUEST_KEY_DATE_PICK, viewLifecycleOwner) { _, result ->
                pickedResult = result
                binding.targetTimeTv.text = String.format(
                    getString(R.string.target_time_format),
                    buildTimeLabel(result),
                )
            }
            // The picker opens on the last pick, or on the initial values before any pick.
            CommDatePickerDialogFragment.newInstance(pickedResult!!).show(childFragmentManager, "TimeListPick")
        }

        alertDialog
            .setTitle(R.string.edit_timer)
            .setContentView(binding.root)
            .setCancelable(true)
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
            .setFirstBtnText(R.string.delete)
            .setFirstBtnOnClickEvent { dialog, _ ->
                (data as MutableCollection<TimeListItem?>).remove(item)
                ListTimeBaseWidget.saveData(widgetStore, data)
                notifyWidget()
                dialog.dismiss()
            }
            .setSecondlyBtnText(R.string.edit)
            .setSecondlyBtnOnClickEvent { dialog, _ ->
                val text = binding.txtEt.text.toString()
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showResource(R.string.please_input_context)
                    return@setSecondlyBtnOnClickEvent
                }
                val result = pickedResult
                if (result == null) {
                    ToastUtils.showResource(R.string.please_pick_target_time)
                    return@setSecondlyBtnOnClickEvent
                }
                // The item keeps its id and createTime, and only the title and the repeat fields
                // change.
                item!!.title = text
                applyPickResult(item!!, result)
                // Saving data persists the edit, because the item being changed is an element of
                // that list.
                ListTimeBaseWidget.saveData(widgetStore, data)
                notifyWidget()
                dialog.dismiss()
            }
            .setOnDismissListener { requireActivity().finishAndRemoveTask() }
            .show()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // init shows one of the two dialogs, and the fragment itself only returns a placeholder
        // view.
        init()
        // the content is shown in a dialog, the fragment itself only has an empty view
        return View(context)
    }

}
