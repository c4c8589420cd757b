/*
 * Drives a commute form: an autocomplete address field, a clear button, a half-hour arrival time
 * picker and an apply button. The field forwards each edit to onTextChanged so the caller can
 * fetch suggestions, which come back through bind() into the adapter. The chosen suggestion is
 * kept in selectedPlace until the text is edited again. The picked time is stored in the time
 * view's hint, which the apply button reads back and converts to 24-hour form.
 */
package com.melrerex.ui.details.adapter

import android.text.TextWatcher
import android.util.TypedValue
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import app.ui.binding.FilterFormBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.Utils.AppHelpers
import com.melrerex.hideKeyboard
import com.melrerex.setVisible
import com.melrerex.showKeyboard
import com.melrerex.ui.AutocompleteAdapter
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class ArrivalFormViewHolder(
    private val binding: FilterFormBinding,
    onTextChanged: (text: String) -> Unit,
    onCalculateButtonClick: (address: AutocompletePlace?, arrivalTime: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The 12-hour display form, used for both the picker entries and the hint, for example "02:30
     * PM".
     */
    private val displayFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
    /**
     * The 24-hour form handed to the callback, for example "14:30".
     */
    private val rawFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.US)
    private val addressAdapter = AutocompleteAdapter(binding.root.context)
    private val addressTextWatcher: TextWatcher
    /**
     * Null until a suggestion is tapped, and reset by any later edit. Apply may therefore pass
     * null when the user typed text without choosing a suggestion.
     */
    private var selectedPlace: AutocompletePlace? = null

    init {
        addressTextWatcher = binding.arrivalAddressText.addTextChangedListener(
            afterTextChanged = {},
            onTextChanged = { text, _, _, _ ->
                selectedPlace = null
                onTextChanged(text?.toString().orEmpty())
            },
            beforeTextChanged = { _, _, _, _ -> }
        )
        with(binding.arrivalAddressText) {
            setAdapter(addressAdapter)
            addTextChangedListener(
                afterTextChanged = { text ->
                    binding.clearButton.setVisible((text?.length ?: 0) > 0)
                }
            )
            // Records the chosen suggestion, then drops focus and hides the keyboard so the
            // dropdown closes.
            setOnItemClickListener { _, _, position, _ ->
                selectedPlace = addressAdapter.getItem(position)
                binding.arrivalAddressText.clearFocus()
                hideKeyboard()
            }
        }
        binding.clearButton.setOnClickListener {
            binding.arrivalAddressText.apply {
                // Empties the field, reports an empty query and refocuses with the keyboard so the
                // user can retype.
                setText(null)
                onTextChanged("")
                requestFocus()
                showKeyboard()
            }
        }
        // Half-hour steps over the whole day, shown in 12-hour format
        val arrivalTimes = (0..23).flatMap { hour ->
            listOf(
                LocalTime.of(hour, 0).format(displayFormatter),
                LocalTime.of(hour, 30).format(displayFormatter)
            )
        }.toTypedArray()
        binding.arrivalTimeValue.apply {
            // The list has 48 entries at index hour*2 plus 1 for the half hour. Index 16 is hour
            // 8, so the default is "08:00 AM".
            hint = arrivalTimes[16]
            val paddingVertical = AppHelpers.dpToPx(4)
            setPadding(
                paddingLeft,
                paddingVertical,
                paddingRight,
                paddingVertical
            )
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setOnClickListener {
                // The hint always holds one of the array strings, so indexOf finds the current
                // choice to preselect in the dialog.
                val index = arrivalTimes.indexOf(hint)
                MaterialAlertDialogBuilder(binding.root.context)
                    .setTitle(R.string.arrivalTimeTitle)
                    .setSingleChoiceItems(arrivalTimes, index) { dialog, which ->
                        hint = arrivalTimes[which]
                        // A tap on an entry applies it at once and closes the dialog. The positive
                        // button only closes.
                        dialog.dismiss()
                    }
                    .setPositiveButton(R.string.arrivalTimeConfirm, null)
                    .show()
            }
        }
        binding.applyButton.setOnClickListener {
            // The hint has the display pattern, so parsing with displayFormatter cannot mismatch.
            // "08:00 AM" becomes "08:00".
            val arrivalTime = LocalTime.parse(
                binding.arrivalTimeValue.hint,
                displayFormatter
            ).format(rawFormatter)
            onCalculateButtonClick(selectedPlace, arrivalTime)
        }
    }

    private fun noop() {}

    fun bind(item: DetailItems.ListingCommuteTime) {
        binding.header.text = item.address
        addressAdapter.setPlaces(item.places)
    }
}
