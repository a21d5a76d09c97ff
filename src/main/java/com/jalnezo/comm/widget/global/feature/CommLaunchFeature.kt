/*
 * Supplies the "launch" style key to AbsCommLaunchFeature, and reads or writes a nullable string
 * under that key in a JsonStore.
 */
package com.jalnezo.comm.widget.global.feature

import unnamed.JsonStore

/**
 * 打开应用配置
 */
class CommLaunchFeature : AbsCommLaunchFeature {

    constructor() : super()
    constructor(title: String) : super() {
        this.title = title
    }

    companion object {
        private const val STYLE_KEY = "launch"
        fun get(style: JsonStore): String? {
            return style.getTyped(null, String::class.java, STYLE_KEY)
        }

        /**
         * Reads the same key as get with the same null default, so the two return the same value.
         */
        fun getCmd(style: JsonStore): String? {
            return style.getTyped(null, String::class.java, STYLE_KEY)
        }
    }

    override fun getStyleKey(): String {
        return STYLE_KEY
    }

    fun apply(style: JsonStore, pkg: String?) {
        style.put(STYLE_KEY, pkg)
    }




}
