/*
 * Loads typefaces from the app's assets and caches them by asset name in a thread-safe map, so
 * later requests for the same name reuse the one instance.
 */
package com.jalnezo.comm.widget.global.extend

import android.content.Context
import android.graphics.Typeface

import java.util.concurrent.ConcurrentHashMap

class FontManager {
    companion object {
        private val fontCache = ConcurrentHashMap<String, Typeface>()

        fun getFont(context: Context, fontName: String): Typeface {
            return fontCache.getOrPut(fontName) {
                Typeface.createFromAsset(context.applicationContext.assets, fontName)
            }
        }
    }
}
