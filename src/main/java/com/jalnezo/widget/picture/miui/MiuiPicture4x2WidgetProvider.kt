/*
 * An empty provider that ProviderBinding pairs with MiuiPicture4x2Widget, which names it back.
 */
package com.jalnezo.widget.picture.miui

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider
import unnamed.ProviderBinding

@ProviderBinding(MiuiPicture4x2Widget::class)
class MiuiPicture4x2WidgetProvider: SDKWidgetProvider()
