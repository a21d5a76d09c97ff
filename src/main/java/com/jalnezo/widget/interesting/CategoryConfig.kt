/*
 * Immutable holder of three integers, originalAge, pace and maxDelay, with no behaviour.
 */
package com.jalnezo.widget.interesting

internal class CategoryConfig(val originalAge: Int, val pace: Int, val maxDelay: Int)
