/*
 * Declares a two-value enum, MALE or FEMALE.
 */
package com.jalnezo.widget.interesting

enum class Gender {
    /**
     * 男
     */
    MALE,

    /**
     * 女
     */
    FEMALE,
}
