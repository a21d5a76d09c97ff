/*
 * Registers a 4x4 widget that takes all loading, rotation and click handling from
 * MiuiPicture2x2Widget; only its size, ids, name and provider binding differ.
 */
package com.jalnezo.widget.picture.miui

import android.content.Context
import unnamed.DesignBinding
import unnamed.ProviderBinding
import unnamed.WidgetMeta

@ProviderBinding(MiuiPicture4x4WidgetProvider::class)
@WidgetMeta(
    previewWidth = 4,
    previewHeight = 4,
    searchId = 1085,
    widgetName = "桌面图片 4x4",
    widgetId = 85,
    widgetDescription = ""
)
@DesignBinding(MiuiPictureWidgetDesign::class)
class MiuiPicture4x4Widget(context: Context, widgetSerialId: String) : MiuiPicture2x2Widget(context, widgetSerialId)
