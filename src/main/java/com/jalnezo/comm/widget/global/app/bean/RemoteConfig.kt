/*
 * Config model parsed with Gson, whose identity rests on releaseTime alone.
 */
package com.jalnezo.comm.widget.global.app.bean

class RemoteConfig {


    var newEvent: List<NewsEventBean?>? = null

    var releaseTime: Long = 0

    var hotSearch: Array<String> = arrayOf()

    /**
     * Configs with equal releaseTime match even if newEvent or hotSearch differ; hashCode uses the
     * same field.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is RemoteConfig) {
            this.releaseTime == other.releaseTime
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return releaseTime.hashCode()
    }
}
