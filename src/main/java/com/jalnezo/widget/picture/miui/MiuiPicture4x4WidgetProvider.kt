/*
 * An empty provider that ProviderBinding pairs with MiuiPicture4x4Widget, which names it back.
 */
package com.jalnezo.widget.picture.miui

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider
import unnamed.ProviderBinding

@ProviderBinding(MiuiPicture4x4Widget::class)
class MiuiPicture4x4WidgetProvider: SDKWidgetProvider()
