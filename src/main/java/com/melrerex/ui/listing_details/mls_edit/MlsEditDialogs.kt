/*
 * Holds the dialogs and date helpers shared by the listing edit screens: error reporting, date
 * formatting, a bounded date picker, and confirm, discard and intermediary prompts. Each prompt
 * runs the caller's lambda only when its positive button is pressed, and cancelling just dismisses
 * it.
 */
package com.melrerex.ui.listing_details.mls_edit

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.melrerex.androidapp.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.MatrixError
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

object MlsEditDialogs {

    const val BACK_STACK_NAME = "MLS_EDIT_BACK_STACK_NAME"

    private fun showMatrixError(e: MatrixError, activity: Activity) {
        var message = e.message
        // An extra is dropped only when its code is 0 and its message is "0". Every other extra
        // becomes a bullet line "code: message", followed by the property in parentheses when it
        // is not blank.
        e.extras?.filter { it.code != 0 || it.message != "0" }?.forEach {
            message += "\n• ${it.code}: ${it.message}"
            if (it.property.isNotBlank()) {
                message += " (${it.property})"
            }
        }
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.popup_mls_edit_update_error)
            .setMessage(message)
            .setNegativeButton(R.string.popup_close, null)
            .show()
    }

    fun formatLongDate(date: LocalDate?) : String {
        // Produces the English month name, an unpadded day and a four-digit year. A null date
        // yields an empty string.
        val pattern = DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)
        return date?.format(pattern) ?: ""
    }

    fun formatIsoDate(date: LocalDate) : String {
        // Midnight of the given day is added, so the result is a local date-time with no zone or
        // offset.
        return date.atStartOfDay().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }


    fun showError(e: Throwable, activity: Activity) {
        // Only a MatrixException gets the detailed dialog, and any other error shows a generic
        // long toast.
        when (e) {
            is MatrixException -> showMatrixError(e.matrixError, activity)
            else -> Toast.makeText(activity, R.string.popup_mls_edit_generic_error, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Reads the current date in the device's default time zone.
     */
    fun today() = LocalDate.now()

    fun showDatePicker(fragment: Fragment,
                       date: LocalDate?,
                       minDate: LocalDate? = null,
                       maxDate: LocalDate? = null,
                       listener: (LocalDate) -> Unit) {

        val baseDate = date ?: today()

        // DatePicker counts months from 0, so one is subtracted here and added back when the
        // selection is read. A null date opens the picker on today.
        val datePicker = DatePickerDialog(
            fragment.requireActivity(),
            null,
            baseDate.year,
            baseDate.monthValue - 1,
            baseDate.dayOfMonth
        )

        minDate?.let {
            // The bounds are the epoch milliseconds of local midnight on each date, because
            // DatePicker takes milliseconds while toEpochSecond returns seconds.
            datePicker.datePicker.minDate =
                (it.atStartOfDay().atZone(ZoneId.systemDefault()).toEpochSecond()) * 1000
        }

        maxDate?.let {
            datePicker.datePicker.maxDate =
                (it.atStartOfDay().atZone(ZoneId.systemDefault()).toEpochSecond()) * 1000
        }

        datePicker.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            fragment.getString(R.string.popup_cancel),
            null as DialogInterface.OnClickListener?
        )

        datePicker.setButton(DialogInterface.BUTTON_POSITIVE, fragment.getString(R.string.popup_done)) { di, i ->
            val selected = LocalDate.of(datePicker.datePicker.year, datePicker.datePicker.month + 1, datePicker.datePicker.dayOfMonth)
            // A selection outside minDate or maxDate is ignored, and the listener is not called.
            if ((minDate == null || selected >= minDate) && (maxDate == null || selected <= maxDate)) {
                listener(selected)
            }
        }

        datePicker.setCancelable(true)
        datePicker.show()
    }

    fun showConfirmDialog(activity: Activity,  listener: () -> Unit) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.popup_mls_edit_update_confirm_title)
            .setMessage(R.string.popup_mls_edit_update_confirm_text)
            .setNegativeButton(R.string.popup_cancel, null)
            .setPositiveButton(R.string.popup_ok) { _, _ -> listener() }
            .show()
    }

    fun showDiscardChangesDialog(activity: Activity,  listener: () -> Unit) {
        MaterialAlertDialogBuilder(activity)
            .setMessage(R.string.discard_your_edits)
            .setNegativeButton(R.string.popup_cancel, null)
            .setPositiveButton(R.string.discard) { _, _ -> listener() }
            .show()
    }

    fun showAlertDialog(activity: Activity,  listener: () -> Unit) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.popup_mls_edit_intermediary_alert_title)
            .setMessage(R.string.popup_mls_edit_intermediary_alert_text)
            .setNegativeButton(R.string.popup_cancel, null)
            .setPositiveButton(R.string.popup_mls_edit_intermediary_alert_option) { _, _ -> listener() }
            .show()
    }
}
