/*
 * Formats with String.format using only the first count arguments. A count beyond the array pads
 * with nulls, and a null result throws an exception that names expression.
 */
package app.bridge

import java.util.Arrays

object StringFormatter {
    @JvmStatic
    fun format(arguments: Array<Any?>, count: Int, formatString: String, expression: String): String {
        val formatted: String? = java.lang.String.format(formatString, *Arrays.copyOf(arguments, count))
        if (formatted == null) {
            throw NullPointerException("$expression must not be null")
        }
        return formatted
    }
}
