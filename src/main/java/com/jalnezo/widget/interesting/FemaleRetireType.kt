/*
 * Two female retirement-age variants, 55 and 50.
 */
package com.jalnezo.widget.interesting

enum class FemaleRetireType {
    ORIGIN_55, // 原生态 55
    ORIGIN_50; // 原生态 50
}
