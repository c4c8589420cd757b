package i8

import kotlin.math.pow

object NumberUtils {

    /**
     * Caps [value] at the largest number with [digits] digits, so a count chip never grows
     * wider: with 2 digits, 7 stays 7 and 150 gives 99.
     */
    @JvmStatic
    fun limitDigits(value: Int, digits: Int): Int =
        minOf(value, 10.0.pow(digits).toInt() - 1)
}
