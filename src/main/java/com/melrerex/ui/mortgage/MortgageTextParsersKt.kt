package com.melrerex.ui.mortgage

import android.text.Editable

/**
 * Parse the editable text into a decimal value, default=0
 */
internal fun Editable.parseDecimal(): Float = extractDecimal(this)

/**
 * Parse the editable text into an integer value, default=0
 */
internal fun Editable.parseInteger(): Int = extractInteger(this)

/**
 * Extracts digits and decimal points from inputSequence into a valid float
 */
private fun extractDecimal(inputSequence: Editable): Float =
  inputSequence
    .filterTo(StringBuilder()) { it.isDigit() || it == '.' }
    .toString()
    .toFloatOrNull() ?: 0f

/**
 * Extracts digits from inputSequence into a valid int
 */
private fun extractInteger(inputSequence: Editable) =
  inputSequence
    .filterTo(StringBuilder()) { it.isDigit() }
    .toString()
    .toIntOrNull() ?: 0
