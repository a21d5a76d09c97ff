/*
 * Wraps an Intent with typed accessors for three extras (the widget serial id, the system widget
 * id and a source tag), each read back with a fallback when the extra is absent.
 */
package com.jalnezo.comm.widget.sdk.utils

import android.content.Intent

class CyIntent : Intent {

    constructor(intent: Intent) : super(intent)
    constructor() : super()

    var widgetSerialId: String
        get() {
            return getStringExtra("_widget_serial_id") ?: ""
        }
        set(widgetSerialId) {
            putExtra("_widget_serial_id", widgetSerialId)
        }

    /**
     * Reads as -1 when the extra was never set.
     */
    var systemWidgetId: Int
        get() {
            return getIntExtra("_system_widget_id", -1)
        }
        set(systemWidgetId) {
            putExtra("_system_widget_id", systemWidgetId)
        }

    var from: String
        get() {
            return getStringExtra("_from") ?: "PendingIntent"
        }
        set(actionType) {
            putExtra("_from", actionType)
        }
}
