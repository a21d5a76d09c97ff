/*
 * Base for default widgets: isDefaultWidget reports true, and subclasses set the default size and
 * resize flags, which start at 0 and false.
 */
package com.jalnezo.comm.widget.sdk

import android.content.Context

/**
 * 默认Widget的基类。
 */
abstract class SDKDefaultWidget(context: Context, widgetSerialId: String)
    :SDKWidget(context, widgetSerialId){

    override fun isDefaultWidget(): Boolean {
        return true
    }

    /**
     * 指定Widget的默认宽。
     */
    @JvmField
    var needWidth = 0

    /**
     * 指定Widget的默认高。
     */
    @JvmField
    var needHeight = 0

    /**
     * 指定Widget是否允许横向拉伸长度。
     */
    var isCanHorResize = false

    /**
     * 指定Widget是否允许纵向拉伸长度。
     */
    var isCanVerResize = false
}
