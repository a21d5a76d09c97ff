/*
 * Immutable outcome of one retirement calculation, including display strings.
 */
package com.jalnezo.widget.interesting

data class RetirementResult(
    val originalAge: Int,
    val delayMonths: Int,
    val retirementYear: Int,
    val retirementMonth: Int,
    val retirementAgeStr: String,
    val retirementDateStr: String
)
