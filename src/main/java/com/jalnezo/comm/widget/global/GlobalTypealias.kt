/*
 * Kotlin extensions turn an Int resource ID into a string, color or drawable, using the context
 * from AppContextHolder unless one is passed; the get functions are the same lookups with the
 * default context.
 */
package com.jalnezo.comm.widget.global

import android.content.Context
import android.graphics.drawable.Drawable

import unnamed.AppContextHolder
import unnamed.ClickTracker

fun Int.resString(context: Context = AppContextHolder.getContext()): String {
    return context.resources.getString(this)
}

fun Int.resColor(context: Context = AppContextHolder.getContext()): Int {
    return context.resources.getColor(this)
}

fun Int.resDrawable(context: Context = AppContextHolder.getContext()): Drawable {
    // The !! throws NullPointerException when ClickTracker.getDrawable returns null.
    return ClickTracker.getDrawable(context, this)!!
}

fun getResString(resId: Int): String {
    return resId.resString()
}

fun getResColor(resId: Int): Int {
    return resId.resColor()
}

fun getResDrawable(resId: Int): Drawable {
    return resId.resDrawable()
}
