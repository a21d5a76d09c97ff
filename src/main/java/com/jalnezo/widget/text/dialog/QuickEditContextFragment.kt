/*
 * Shows a one-field text editor dialog over an otherwise empty fragment and writes the confirmed
 * text into the widget style under "text_content". init builds the dialog from a starting text.
 * onSaveInstanceState saves unconfirmed input in an activity-scoped view model, and the next init
 * prefers that saved value. However the dialog is dismissed, the host activity is finished and its
 * task removed.
 */
package com.jalnezo.widget.text.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import unnamed.BaseDialogFragment
import unnamed.Logger
import unnamed.EditTextUtil

class QuickEditContextFragment : BaseDialogFragment() {

    /**
     * Kept so onDestroy and onSaveInstanceState can reach the live dialog; it is null until init
     * runs.
     */
    private var dialog: CommAlertDialog? = null

    fun init() {
        val def = extras.getTyped("", String::class.java, "def_context_text")
        var contextText = CommTextContentFeature.resolveText(style, def)
        Logger.d("def=" + def)
        Logger.d("contentText=$contextText")
        val viewModel =
            getActivityScopeViewModel(QuickEditContextFragmentViewModel::class.java)
        // Text saved by onSaveInstanceState takes priority over the resolved default, so typing
        // survives recreation of the fragment.
        if (viewModel.input.value != null) {
            contextText = viewModel.input.value
        }
        dialog = CommAlertDialog(this.requireContext(), true)
        dialog?.setTitle(R.string.set_text)
        dialog?.showEditText(true)
        dialog?.editText?.setText(contextText)
        dialog?.setFirstBtn(R.string.cancel) { alertDialog, _ -> alertDialog.dismiss() }
        dialog?.setSecondlyBtn(R.string.done) { _, _ ->
            val c = dialog!!.editText.text.toString()
            // Empty input leaves the dialog open and sends nothing.
            if (!TextUtils.isEmpty(c)) {
                notifyStyle("text_content", c)
                dialog!!.dismiss()
            }
        }
        // Cancel, done and onDestroy all end in dismiss, so each of them also closes the host
        // task.
        dialog?.setOnDismissListener { activity?.finishAndRemoveTask() }
        dialog?.show()
        dialog?.let { EditTextUtil.showKeyboard(it.editText) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment draws nothing itself. The blank View only meets the onCreateView contract,
        // and the dialog shows in its own window.
        init()
        return View(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
            dialog = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (dialog != null && dialog!!.isShowing) {
            val viewModel =
                getActivityScopeViewModel(QuickEditContextFragmentViewModel::class.java)
            viewModel.input.value = dialog!!.editText.text.toString()
        }
    }
}
