/*
 * Intercepts the start of a permission request and shows an explanation dialog first, so the
 * system request is made only after the user taps the second button. Every text resource and the
 * reject action can be replaced through the constructor, and @JvmOverloads gives Java callers
 * overloads that leave out trailing parameters.
 */
package com.jalnezo.comm.widget.global.extend

import android.app.Activity

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog

import unnamed.FragmentFactory
import unnamed.PermissionDescription
import unnamed.PermissionEntry
import unnamed.PermissionInterceptor
import unnamed.PermissionRequest
import unnamed.PermissionResultCallback

class XXPermissionInterceptor @JvmOverloads constructor(
    private val requestReasonTitleResId: Int = R.string.permission_request,
    private val requestReasonMsgResId: Int = R.string.request_permission_image_reason,
    private val requestFirstBtnResId: Int = R.string.reject,
    private val requestSecondlyBtnResId: Int = R.string.go_to_open,
    private val requestRejectAction: (() -> Unit)? = null
) : PermissionInterceptor {

    override fun onRequestPermissionStart(
        activity: Activity,
        requestList: List<PermissionEntry>,
        fragmentFactory: FragmentFactory<*, *>,
        permissionDescription: PermissionDescription,
        callback: PermissionResultCallback?
    ) {
        // 显示权限说明对话框
        CommAlertDialog(activity, false).setTitle(requestReasonTitleResId)
            .setMessage(requestReasonMsgResId)
            .setFirstBtn(requestFirstBtnResId) { dialog, _ ->
                dialog.dismiss()
                // Rejecting only dismisses and runs the optional action; callback is not called on
                // this path.
                requestRejectAction?.invoke()
            }
            .setSecondlyBtn(requestSecondlyBtnResId) { dialog, _ ->
                dialog.dismiss()
                // A fresh request built on the same activity adds every entry of the original list
                // in order, then reports to callback, which may be null.
                val request = PermissionRequest(activity)
                if (requestList.isNotEmpty()) {
                    for (i in requestList.indices) {
                        request.addPermission(requestList[i])
                    }
                }
                request.request(callback)
            }
            .show()
    }

}
