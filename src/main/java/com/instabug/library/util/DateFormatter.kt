/*
 * Formats a Date with an English-locale pattern; an invalid pattern makes the SimpleDateFormat
 * constructor throw, so dd-MM-yyyy is used instead.
 */
package com.instabug.library.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class DateFormatter {
    companion object {
        @JvmStatic
        fun Date.formatDate(format: String): String {
            return try {
                SimpleDateFormat(format, Locale.ENGLISH)
            } catch (e: Exception) {
                SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            }.format(this)
        }
    }
}
