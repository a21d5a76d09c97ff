/*
 * Layout bands that a DiscoverPreviewItem carries in its band field.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

/** 预览区排布档 */
enum class DiscoverPreviewBand {
    MIXED_2X2_4X2,
    CHIP_2X1,
    CHIP_4X1,
    SQUARE_4X4,
}
