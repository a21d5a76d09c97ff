/*
 * Overrides page setup with an empty body, so this design screen adds no pages.
 */
package com.jalnezo.widget.picture

import unnamed.DefaultDesignFragment

class SinglePictureWidgetDesign : DefaultDesignFragment() {
    override fun onCreateFragment() {
    }
}
