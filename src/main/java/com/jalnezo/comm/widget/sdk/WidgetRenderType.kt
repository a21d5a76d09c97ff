/*
 * Names the four contexts a widget can be rendered in.
 */
package com.jalnezo.comm.widget.sdk

enum class WidgetRenderType {
    ITEM,
    DESKTOP,
    DESIGN,
    FAVORITE
}
