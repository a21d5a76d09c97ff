/*
 * Provider class, bound back to MiuiChronometer2x2Widget through ProviderBinding.
 */
package com.jalnezo.widget.chronometer.minu

import com.jalnezo.comm.widget.sdk.SDKWidgetProvider

import unnamed.ProviderBinding

@ProviderBinding(MiuiChronometer2x2Widget::class)
class MiuiChronometer2x2WidgetProvider : SDKWidgetProvider()
