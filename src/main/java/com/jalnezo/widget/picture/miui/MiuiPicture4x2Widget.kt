/*
 * Registers a 4x2 widget that takes all loading, rotation and click handling from
 * MiuiPicture2x2Widget; only its size, ids, name and provider binding differ.
 */
package com.jalnezo.widget.picture.miui

import android.content.Context
import unnamed.DesignBinding
import unnamed.ProviderBinding
import unnamed.WidgetMeta

@ProviderBinding(MiuiPicture4x2WidgetProvider::class)
@WidgetMeta(
    previewWidth = 4,
    previewHeight = 2,
    searchId = 1084,
    widgetName = "桌面图片 4x2",
    widgetId = 84,
    widgetDescription = ""
)
@DesignBinding(MiuiPictureWidgetDesign::class)
class MiuiPicture4x2Widget(context: Context, widgetSerialId: String) : MiuiPicture2x2Widget(context, widgetSerialId)
