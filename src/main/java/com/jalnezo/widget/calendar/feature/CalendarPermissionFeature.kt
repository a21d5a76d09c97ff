/*
 * Adds a style-editor entry that shows whether calendar read permission is granted and asks for
 * it. A tap asks, and so does init when the permission is missing; a long press opens the app's
 * settings page. The request callback calls notifyStyle and shows a success toast.
 */
package com.jalnezo.widget.calendar.feature

import com.chenying.huawei.dialogwidget.R
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.widget.calendar.databinding.AppwidgetCalendarFeatureCalendarPermissionBinding
import com.dalsatec.core.utils.ToastUtils
import unnamed.JsonStore
import unnamed.PermissionRequest
import unnamed.CalendarUtil

class CalendarPermissionFeature: AbsVBFeature<AppwidgetCalendarFeatureCalendarPermissionBinding>() {

    /**
     * Both steps run inside the callback given to requestReadCalendarPermissions, so they happen
     * after the request, not when it is sent.
     */
    private fun request() {
        // 动态申请读取日历权限
        requestReadCalendarPermissions {
            notifyStyle()
            ToastUtils.showResource(R.string.success_get_calendar_permissions)
        }
    }

    override fun onInit(style: JsonStore) {
        vb.entryPermission.setOnClickListener {
            request()
        }
        vb.entryPermission.setOnLongClickListener {
            //打开权限设置页
            PermissionRequest.openAppSettings(context, CalendarUtil.READ_CALENDAR_PERMISSION)
            true
        }
        // When the editor opens without the permission, it asks at once, so no tap is needed; once
        // granted, nothing is requested here.
        if (!CalendarUtil.READ_CALENDAR_PERMISSION.isGranted(context)) {
            request()
        }
    }

    override fun onStyleChange(style: JsonStore) {
        // Checks the grant on every style change instead of caching it, so a change made in app
        // settings shows on the next call.
        vb.featureSubtitleTv.setText(if (CalendarUtil.READ_CALENDAR_PERMISSION.isGranted(context)) R.string.authorized else R.string.unauthorized)
    }
}
