package com.melrerex.ui.details

import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.ViewUtils
import com.melrerex.Utils.DimensionUtils
import com.melrerex.ui.PlacesAutocompleteAdapter
import com.melrerex.ui.listing_details.OpenHousesSectionView
import java.util.Locale
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.databinding.AvmListItemBinding
import com.melrerex.androidapp.databinding.ButtonItemBinding
import com.melrerex.androidapp.databinding.ContactButtonBinding
import com.melrerex.androidapp.databinding.EmptyItemBinding
import com.melrerex.androidapp.databinding.ButtonPairBinding
import com.melrerex.androidapp.databinding.CommuteTimeBinding
import com.melrerex.androidapp.databinding.DescriptionBinding
import com.melrerex.androidapp.databinding.ItemTeamBrokerBinding
import com.melrerex.androidapp.R

class DetailsAdapter(
    private val listener: DetailsAdapterCallbacks?,
    private val openHousesListener: OpenHousesSectionView.OpenHousesListener?,
    private val fragment: Fragment,
    private val recycledViewPool: RecyclerView.RecycledViewPool
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(DiffCallback()) {

    inner class EmptyViewHolder(binding: EmptyItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {}
    }

    inner class ClickableTextViewHolder(binding: ContactButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            with(binding.root) {
                text = HtmlCompat.fromHtml(
                    resources.getString(R.string.contact_agent_html),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                setOnClickListener(::onContactClick)
            }
        }

        fun bind(position: Int) {
        }

        private fun onContactClick(v: View) {
            listener?.onContactClicked()
        }
    }

    inner class ActionViewHolder2(private val binding: ButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.button.setOnClickListener(::onButtonClick)

        }

        private fun onButtonClick(v: View) {
            listener?.onActionButtonClicked()
        }
    }

    inner class ButtonPairHolder(binding: ButtonPairBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.apply {
                // button2 triggers the first action and button the second.
                button2.setOnClickListener(::onFirstButtonClick)
                button.setOnClickListener(::onSecondButtonClick)
            }
        }

        fun bindItem(position: Int) {
        }

        private fun onFirstButtonClick(v: View) {
            listener?.onFirstActionClicked()
        }

        private fun onSecondButtonClick(v: View) {
            listener?.onSecondActionClicked()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DetailsAdapterItem>() {
        /**
         * Items match by itemId and contents compare with equals. A changed item with the same id
         * is rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(
            oldItem: DetailsAdapterItem, newItem: DetailsAdapterItem
        ) = oldItem.itemId == newItem.itemId

        override fun areContentsTheSame(
            oldItem: DetailsAdapterItem, newItem: DetailsAdapterItem
        ) = oldItem == newItem
    }

    inner class AvmHolder(private val binding: AvmListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * This state belongs to the holder, not to an item, so it carries over when the holder is
         * rebound to another position.
         */
        private var collapsed = true

        init {
            updateCollapsedState()
            binding.root.setOnClickListener {
                collapsed = !collapsed
                updateCollapsedState()
            }
        }

        fun bindItem(position: Int) {
            val data =
                (getItem(position) as DetailsAdapterItem.ListingAvmData).avmData
            binding.marketIcon.contentDescription = data.name
            // Types 0 to 3 have logos. Any other type gives resource 0, which leaves the icon
            // without an image.
            val avmDrawableRes = when (data.type) {
                0 -> R.drawable.avm_logo_type_0
                1 -> R.drawable.avm_logo_type_1
                2 -> R.drawable.avm_logo_type_2
                3 -> R.drawable.avm_logo_type_3
                else -> 0
            }

            binding.marketIcon.setImageResource(avmDrawableRes)
            // The logo opens details only when the estimate has a URL.
            if (data.url == null) {
                binding.marketIcon.setOnClickListener(null)
            } else {
                binding.marketIcon.setOnClickListener(avmClickListener)
            }
            binding.price.text = data.price
            binding.marketValue.text = data.priceSqFt.let {
                val result = "$it/sqft"
                result
            }
            binding.marketRange.text = data.valueRange

            val percentage = data.confidenceScore
                .let {
                    // A fraction such as 0.873 rounds to "87%". Zero or less shows "N/A".
                    if (it > 0f) {
                        "%.0f%%".format(Locale.US, it * 100f)
                    } else "N/A"
                }
            binding.confidence.text = percentage

            val marginOfError = data.marginOfError
                .let {
                    // A fraction such as 0.05 reads "Margin of Error*: 5%". Zero or less leaves
                    // the text empty, and updateCollapsedState keeps empty text hidden.
                    if (it > 0f) {
                        "Margin of Error*: %.0f%%".format(Locale.US, it * 100f)
                    } else ""
                }
            binding.marginOfErrorText.text = marginOfError
        }

        private fun updateCollapsedState() {
            binding.expandIcon.setImageResource(
                if (collapsed) R.drawable.ic_chevron_down else R.drawable.ic_chevron_up
            )
            ViewUtils.setVisible(binding.collapsibleGroup, !collapsed)
            // An empty margin of error stays hidden even when expanded.
            if (binding.marginOfErrorText.text.isEmpty()) {
                ViewUtils.setVisible(binding.marginOfErrorText, false)
            } else {
                ViewUtils.setVisible(binding.marginOfErrorText, !collapsed)
            }
        }

        private val avmClickListener = View.OnClickListener { v ->
            onShowDetailClick(v)
        }

        private fun onShowDetailClick(v: View) {
            // The position is read at click time. It is null when the holder is no longer bound,
            // and the type check skips a position that now holds another kind of item.
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) }

            if (item !is DetailsAdapterItem.ListingAvmData) return

            listener?.onAvmSelected(item.avmData)
        }
    }

    inner class BrokerHolder(private val binding: ItemTeamBrokerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val brokerClickListener = View.OnClickListener { onBrokerClick() }

        private fun onBrokerClick() {
            // Same position and type check as the estimate click, read at click time.
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) }

            if (item !is DetailsAdapterItem.ListingBroker) return

            listener?.onBrokerClicked(item.broker)
        }

        fun bindItem(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingBroker
            // The row reacts only when flagged clickable and a broker key exists. Otherwise its
            // background is dropped so no press feedback shows.
            if (item.clickable && item.broker.brokerKey != null) {
                binding.root.setOnClickListener(brokerClickListener)
                DimensionUtils.applySelectableBackground(binding.root)
            } else {
                binding.root.setOnClickListener(null)
                binding.root.background = null
            }
            // One placeholder covers loading, a failed load and a null logo.
            binding.brokerLogo.load(item.broker.logo) {
                placeholder(R.drawable.broker_logo_placeholder)
                error(R.drawable.broker_logo_placeholder)
                fallback(R.drawable.broker_logo_placeholder)
            }
            binding.nameText.text = item.broker.name
            ViewUtils.setVisible(binding.addressText, false)
            // The chevron uses the same condition as the click listener, so it appears exactly
            // when the row reacts.
            ViewUtils.setVisible(binding.chevron, item.clickable && item.broker.brokerKey != null)
        }
    }

    inner class CommuteTimeHolder(private val binding: CommuteTimeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var selectedPlace: AutocompletePlace? = null
        /**
         * Locale.US fixes the AM/PM markers, so strings built with this pattern parse back with it
         * on any device locale.
         */
        private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
        private val timeFormatter24: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.US)
        private val placesAdapter = PlacesAutocompleteAdapter(binding.root.context)
        /**
         * Any edit to the address drops the chosen place, so typed text is never paired with an
         * earlier suggestion.
         */
        private val addressWatcher: TextWatcher =
            binding.arrivalAddressText.doOnTextChanged { text, _, _, _ ->
                selectedPlace = null
                listener?.onCommuteAddressChanged((text ?: "").toString())
            }

        init {
            binding.arrivalAddressText.setAdapter(placesAdapter)
            binding.arrivalAddressText.doAfterTextChanged { editable ->
                ViewUtils.setVisible(binding.clearButton, (editable ?: "").length > 0)
            }
            binding.arrivalAddressText.setOnItemClickListener { _, _, position, _ ->
                selectedPlace = placesAdapter.getItem(position)
                binding.arrivalAddressText.clearFocus()
                ViewUtils.hideKeyboard(binding.arrivalAddressText)
            }
            binding.clearButton.setOnClickListener {
                // Setting null text also fires the address watcher, which clears selectedPlace.
                binding.arrivalAddressText.setText(null)
                listener?.onCommuteAddressChanged("")
                binding.arrivalAddressText.requestFocus()
                ViewUtils.showKeyboard(binding.arrivalAddressText)
            }

            // Every half hour of the day, formatted as 12-hour times.
            val hours = (0..23).map { hour ->
                listOf(
                    LocalTime.of(hour, 0).format(timeFormatter),
                    LocalTime.of(hour, 30).format(timeFormatter)
                )
            }.flatten().toTypedArray()
            // Each hour adds two entries, so index 16 is hour 8 on the hour, "08:00 AM". The hint
            // doubles as the chosen arrival time.
            binding.arrivalTimeValue.hint = hours[16]
            val verticalPadding = DimensionUtils.dpToPx(4)
            binding.arrivalTimeValue.updatePadding(top = verticalPadding, bottom = verticalPadding)
            binding.arrivalTimeValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.arrivalTimeValue.setOnClickListener {
                // The hint is always taken from hours, so this index is found and that entry shows
                // as checked.
                val selectedIndex = hours.indexOf(binding.arrivalTimeValue.hint)
                MaterialAlertDialogBuilder(binding.root.context)
                    .setTitle(R.string.arrival_time_title)
                    .setSingleChoiceItems(hours, selectedIndex) { dialog, which ->
                        binding.arrivalTimeValue.hint = hours[which]
                        dialog.dismiss()
                    }
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
            binding.calculateButton.setOnClickListener {
                // The hint only ever holds entries of hours, so parsing with the same 12-hour
                // pattern succeeds. For example, "08:30 PM" becomes "20:30".
                val time = LocalTime.parse(binding.arrivalTimeValue.hint, timeFormatter)
                    .format(timeFormatter24)
                // selectedPlace is null unless a suggestion was picked after the last edit.
                listener?.onCalculateCommute(selectedPlace, time)
            }
        }

        fun bindItem(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingCommuteTime
            binding.titleText.text = item.title
            // The item's places feed the autocomplete suggestions.
            placesAdapter.setPlaces(item.places)
        }
    }

    inner class DescriptionHolder(private val binding: DescriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.documentsButton.setOnClickListener {
                listener?.onDocumentsClicked()
            }
        }

        fun bindItem(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ListingDescription
            // An empty description falls back to the no-description text.
            binding.descriptionText.text = item.description.ifEmpty {
                binding.root.context.getString(R.string.no_description)
            }
            // The documents button shows only when the listing has documents.
            ViewUtils.setVisible(binding.documentsButton, item.documents.isNotEmpty())
        }

        fun resetEnabled() {
            binding.descriptionText.isEnabled = false
            binding.descriptionText.isEnabled = true
        }
    }

    companion object {
        private const val VIEW_TYPE_401 = 401

        private const val VIEW_TYPE_425 = 425
        private const val VIEW_TYPE_100 = 100
        private const val VIEW_TYPE_101 = 101
        private const val VIEW_TYPE_107 = 107
        private const val VIEW_TYPE_200 = 200
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1

        private const val VIEW_TYPE_400 = 400

        private const val VIEW_TYPE_402 = 402

        private const val VIEW_TYPE_410 = 410
        private const val VIEW_TYPE_417 = 417
        private const val VIEW_TYPE_31 = 31
        private const val VIEW_TYPE_32 = 32
        private const val VIEW_TYPE_25 = 25
        private const val VIEW_TYPE_21 = 21
        private const val VIEW_TYPE_11 = 11

        private const val MAP_HEIGHT_DP = 104
    }
}
