/*
 * Reformats a money EditText after every edit so it shows a leading dollar sign and comma-grouped
 * whole digits, and keeps the cursor near where the user typed. The watcher detaches itself before
 * rewriting the text and reattaches afterwards, so its own setText calls do not re-enter
 * afterTextChanged.
 */
package com.melrerex.ui.listing_details.mls_edit

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.melrerex.Utils.AppHelpers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.util.Locale
import timber.log.Timber

/**
 * TextWatcher for money-related edits. Generates only thousands separators.
 */
class CurrencyTextWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(editable: Editable?) {
        // remove listener to avoid recursion for this field
        editText.removeTextChangedListener(this)
        val value = editable?.toString() ?: ""
        if (value.replace("$", "").isNotEmpty()) {
            try {
                val originalLength = editText.text.length
                val originalPosition = editText.selectionStart
                // Example: editing to "$1234" with the cursor at the end gives "$1,234", so the
                // length grows by one and the cursor moves by that same delta.
                val formatted = CURRENCY_FORMAT.format(AppHelpers.parseLongDigits(value))
                editText.setText("$$formatted")
                val positionDelta = editText.text.length - originalLength
                val newPosition = originalPosition + positionDelta
                // If the shifted position lands at 0, or at or past the end, the cursor goes to
                // the end instead.
                if (newPosition > 0 && newPosition < editText.text.length) {
                    editText.setSelection(newPosition)
                } else {
                    editText.setSelection(editText.text.length)
                }
            } catch (ignored: NumberFormatException) {
                Timber.e(ignored)
            } catch (ignored: ParseException) {
                Timber.e(ignored)
            }
        }
        // An emptied field is refilled with a lone "$", which the check above skips, so deleting
        // the sign only brings it back.
        if (value.isEmpty()) {
            editText.setText("$")
            editText.setSelection(editText.text.length)
        }
        // add the listener again
        editText.addTextChangedListener(this)
    }

    companion object {
        /**
         * Locale.US symbols keep the separator a comma on any device, and the pattern has no
         * fraction digits.
         */
        private val CURRENCY_FORMAT = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
    }
}
