/*
 * An empty provider that ProviderBinding pairs with MiuiPicture2x2Widget, which names it back.
 */
package com.jalnezo.widget.picture.miui

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider
import unnamed.ProviderBinding

@ProviderBinding(MiuiPicture2x2Widget::class)
class MiuiPicture2x2WidgetProvider: SDKWidgetProvider() {
}
