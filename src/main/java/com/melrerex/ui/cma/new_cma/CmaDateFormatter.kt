package com.melrerex.ui.cma.new_cma

import com.melrerex.API.models.CmaFilter
import com.melrerex.Utils.AppHelpers
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber
import java.util.Locale

/**
 * Object containing various constants and methods to be used throughout the new_cma package.
 */
internal object CmaDateFormatter {
    /**
     * The name for the backstack.
     */
    const val BACK_STACK_NAME = "NEW_CMA_BACK_STACK_NAME"

    /**
     * Locale.US keeps digit parsing and formatting independent of the device locale.
     */
    private val isoFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)

    /**
     * With this pattern, "MM" and "dd" are fixed two-digit fields. A single-digit month or day
     * fails to parse.
     */
    private val usFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)

    /**
     * Converts the given date from ISO format [yyyy-MM-dd] to US format [MM/dd/yyyy].
     * If the given [dateText] is empty or badly formatted, formatting fails.
     *
     * @param dateText The date in the ISO format [yyyy-MM-dd]
     * @return The date in US format [MM/dd/yyyy]
     */
    fun isoToUsDate(dateText: String): String = usFormatter.format(dateText.parseIsoDate())

    /**
     * Converts the given date in US format [MM/dd/yyyy] to ISO format [yyyy-MM-dd].
     * If the given [usDate] is empty or badly formatted, formatting fails.
     *
     * @param usDate The date in US format [MM/dd/yyyy]
     * @return The date in ISO format [yyyy-MM-dd]
     */
    fun usToIsoDate(usDate: String?): String = isoFormatter.format(parseUsDate(usDate))

    /**
     * Formats the given [LocalDate] in ISO format [yyyy-MM-dd].
     *
     * @param date The date to be formatted
     * @return The date in ISO format [yyyy-MM-dd]
     */
    fun formatIsoDate(date: LocalDate): String = date.format(isoFormatter)

    /**
     * Formats the given [LocalDate] in US format [MM/dd/yyyy].
     *
     * @param date The date to be formatted
     * @return The date in US format [MM/dd/yyyy]
     */
    fun formatUsDate(date: LocalDate): String = date.format(usFormatter)

    /**
     * Formats the given [LocalDate] in US format [MM/dd/yyyy].
     * If [date] is null, this method returns null.
     *
     * @param date The date to be formatted
     * @return The date in US format [MM/dd/yyyy]
     */
    fun formatUsDateOrNull(date: LocalDate?) = date?.format(usFormatter)

    /**
     * Parses the given ISO format [yyyy-MM-dd] date to a [LocalDate].
     * If the date is empty or cannot be parsed, this method returns null.
     */
    private fun String?.parseIsoDate(): LocalDate? {
        // An empty string gives null without logging. Only text that fails to parse is logged.
        return this?.takeIf { it.isNotEmpty() }?.let {
            try {
                 LocalDate.parse(it, isoFormatter)
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                null
            }
        }
    }

    /**
     * Parses the given US format [MM/dd/yyyy] date to a [LocalDate].
     * If the date is empty or cannot be parsed, this method returns null.
     */
    fun parseUsDate(usDate: String?): LocalDate? {
        // Null and empty input both give null here. Callers must handle null rather than expect an
        // exception.
        return usDate?.takeIf { it.isNotEmpty() }?.let {
            try {
                 LocalDate.parse(it, usFormatter)
            } catch (e: DateTimeParseException) {
                Timber.e(e)
                null
            }
        }
    }

    /**
     * Formats the given string as a US standard dollar.
     *
     * @param price The price to be formatted as a US standard dollar
     * @return The given price formatted as a US standard dollar
     */
    fun formatPrice(price: String): String {
        return if (AppHelpers.isNumeric(price)) {
            // Adds comma grouping and rounds to whole dollars. For example, "1234567.6" becomes
            // "$1,234,568". Text that isn't numeric is returned unchanged.
            String.format(Locale.US, "$%,.0f", price.toDouble())
        } else {
            price
        }
    }

    /**
     * Adjusts [base] by [percent] percent and returns the result.
     *
     * @param base The number for percent adjustment
     * @param percent The percentage to adjust by
     * @param decrease When true the percentage is added to [base], otherwise it is subtracted
     *
     * @return The adjusted number, truncated to an integer
     */
    fun adjustByPercent(base: Int, percent: Int, decrease: Boolean) =  if(decrease) (base - base * percent * -0.01).toInt()
    else  (base - base * percent * 0.01).toInt()

    /**
     * Gets the label for the result item depending on the [CmaFilter.name].
     *
     * @param cmaFilter the filter to be displayed
     * @param isPending whether to use the sold/leased price label instead of the filter's own label
     */
    fun getDisplayLabel(cmaFilter: CmaFilter, isPending: Boolean): String {
        // When pending, any name other than "listing_price" gets "Leased Price". When not pending,
        // a null label throws.
        val label = if (isPending) {
            if (cmaFilter.name == "listing_price") "Sold Price" else "Leased Price"
        } else cmaFilter.label!!
        return label
    }
}
