/*
 * A list entry that pairs one widget group with its packed preview entries.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum

class DiscoverGroupItem(
    val widgetGroupEnum: WidgetGroupEnum,
    val data: List<DiscoverListItem>
) : DiscoverListItem()
