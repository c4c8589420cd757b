/*
 * Builds a filter screen for sold and pending listings: two date-range pickers, a sold-period
 * toggle, and two range dialogs (one for price, one for price per square foot), all backed by
 * MoreActionsSoldViewModel. Click handlers read the current state and open either a
 * MaterialDatePicker or a SingleChoiceFilterDialog. Picker results go straight to viewModel
 * setters. Dialog results come back through the fragment-result listener registered in onCreate.
 * Each emitted state then rebuilds the texts and the visibility of every group, so views are never
 * updated directly.
 */
package com.melrerex.ui.dashboard.search.more_actions

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.melrerex.ViewUtils
import com.melrerex.showDialog
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DashboardFragmentSearchMoreActionsSoldBinding
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.ui.base.viewBinding
import com.melrerex.ui.dashboard.search.filters.forms.SingleChoiceFilterDialog
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale

class MoreActionsSoldFragment :
    MoreActionsSoldFragmentBase(R.layout.dashboard_fragment_search_more_actions_sold) {
    companion object {
        private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

        /**
         * Two-way lookup between period toggle buttons and month counts; 6, 12 and 24 are the only
         * soldPeriod values that map back to a button.
         */
        private val periodMonthsById = mapOf(
            R.id.period_6_months to 6,
            R.id.period_1_year to 12,
            R.id.period_2_years to 24,
        )
    }

    private val binding: DashboardFragmentSearchMoreActionsSoldBinding by viewBinding(DashboardFragmentSearchMoreActionsSoldBinding::bind)
    private val viewModel: MoreActionsSoldViewModel by viewModels(ownerProducer = { this })

    /**
     * Null stays null, which leaves the field empty so its "Any" hint shows. Otherwise the value
     * is formatted in UTC, so 0 gives "Jan 01, 1970" on every device.
     */
    private fun Long?.formatDate(): String? =
        this?.let {
            ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(it),
                ZoneId.ofOffset("UTC", ZoneOffset.UTC)
            ).format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US))
        }

    /**
     * Reverse lookup by value; first() throws NoSuchElementException when no button has this month
     * count.
     */
    private fun Int.toPeriodButtonId(): Int =
        periodMonthsById.filterValues { it == this }.keys.first()

    /**
     * Unknown button ids fall back to 1 month.
     */
    private fun Int.toPeriodMonths(): Int = periodMonthsById[this] ?: 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before any dialog is shown, so results land here even if the
        // view has been recreated. The dialogs are shown on parentFragmentManager, which is the
        // manager this listener is attached to.
        setFragmentResultListener(SingleChoiceFilterDialog.SINGLE_CHOICE_FILTER_REQUEST_KEY) { _, bundle ->
            val selectedFilter =
                bundle.getSerializable(SingleChoiceFilterDialog.SINGLE_CHOICE_FILTER_PARAM_FILTER_ID) as SearchCriterion
            // getBoolean returns false for a missing key, which would look like a valid answer;
            // the containsKey check keeps "absent" distinct so such results are ignored.
            val isFirst = if (bundle.containsKey(SingleChoiceFilterDialog.SINGLE_CHOICE_FILTER_PARAM_IS_FIRST)) {
                bundle.getBoolean(SingleChoiceFilterDialog.SINGLE_CHOICE_FILTER_PARAM_IS_FIRST)
            } else {
                null
            }
            val selectedIndex = bundle.getInt(SingleChoiceFilterDialog.SINGLE_CHOICE_FILTER_PARAM_SELECTED_INDEX)
            if (isFirst != null) {
                viewModel.setFilterChoice(
                    filterId = selectedFilter,
                    isFirst = isFirst,
                    index = selectedIndex
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the root by the system-bar bottom inset and returns the insets unconsumed, so other
        // views can still apply them.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets =
                WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.root.updatePadding(bottom = insets.bottom)
            windowInsets
        }

        // Date picker limited to a range ending today (UTC); only dates inside the range can be picked.
        fun showDatePicker(selected: Long?, onSelected: (Long) -> Unit) {
            // Midnight UTC of today. MaterialDatePicker selections are UTC-midnight millis, so the
            // inclusive validator bounds line up exactly with picked days.
            val today = ZonedDateTime.now(ZoneId.ofOffset("UTC", ZoneOffset.UTC))
                .truncatedTo(ChronoUnit.DAYS)
            val earliest = today.minusYears(5L)
            val todayMillis = today.toInstant().toEpochMilli()
            val earliestMillis = earliest.toInstant().toEpochMilli()
            // Start and end are snapped to the first of their months so the calendar shows whole
            // months. The validator then disables days before earliest or after today, for example
            // the rest of the current month.
            val constraints = CalendarConstraints.Builder()
                .setStart(earliest.withDayOfMonth(1).toInstant().toEpochMilli())
                .setEnd(today.withDayOfMonth(1).toInstant().toEpochMilli())
                .setValidator(RangeDateValidator(earliestMillis, todayMillis))
                .build()
            MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(constraints)
                .setSelection(selected ?: todayMillis)
                .build()
                .apply {
                    // Passes the picked UTC-midnight millis to the caller's setter, for example
                    // setPendingDateFrom.
                    addOnPositiveButtonClickListener { onSelected(it) }
                }
                .let { showDialog(it, childFragmentManager, it.toString()) }
        }

        binding.apply {
            pendingDateClearButton.setOnClickListener { viewModel.clearPendingDate() }
            bedsFilter.apply {
                hint = "Any"
                // The !! assumes the view model already holds a state; a click before the first
                // emission would throw.
                setOnClickListener { showDatePicker(viewModel.getState().value!!.pendingDateFrom) { viewModel.setPendingDateFrom(it) } }
            }
            bathsFilter.apply {
                hint = "Any"
                setOnClickListener { showDatePicker(viewModel.getState().value!!.pendingDateTo) { viewModel.setPendingDateTo(it) } }
            }

            // Only the newly checked button is acted on, so the uncheck event of the previously
            // selected button in the group does not overwrite the period.
            toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) viewModel.setSoldPeriod(checkedId.toPeriodMonths())
            }
            closedDateClearButton.setOnClickListener { viewModel.clearSoldDate() }
            priceFilter.apply {
                hint = "Any"
                setOnClickListener { showDatePicker(viewModel.getState().value!!.closedDateFrom) { viewModel.setSoldDateFrom(it) } }
            }
            areaFilter.apply {
                hint = "Any"
                setOnClickListener { showDatePicker(viewModel.getState().value!!.closedDateTo) { viewModel.setSoldDateTo(it) } }
            }
            soldPriceClearButton.setOnClickListener { viewModel.clearSoldPrice() }
            typeFilter.apply {
                hint = "Any"
                setOnClickListener {
                    // Opens the range dialog with the current sold-price choices. The true here
                    // and false in extraFilter tell the two ends apart. The choice returns through
                    // the listener in onCreate as setFilterChoice.
                    SingleChoiceFilterDialog.newRangeInstance(
                        viewModel.getSoldPrice(),
                        true
                    )
                        .let {
                            showDialog(
                                it,
                                parentFragmentManager,
                                BOTTOM_SHEET_TAG
                            )
                        }
                }
            }
            extraFilter.apply {
                hint = "Any"
                setOnClickListener {
                    SingleChoiceFilterDialog.newRangeInstance(
                        viewModel.getSoldPrice(),
                        false
                    )
                        .let {
                            showDialog(
                                it,
                                parentFragmentManager,
                                BOTTOM_SHEET_TAG
                            )
                        }
                }
            }
            soldPriceSqftClearButton.setOnClickListener { viewModel.clearSoldPriceSqFt() }
            roomsFilter.apply {
                hint = "Any"
                setOnClickListener {
                    // Same flow as the sold-price dialogs, but using the price-per-square-foot
                    // choices.
                    SingleChoiceFilterDialog.newRangeInstance(
                        viewModel.getSoldPriceSqFt(),
                        true
                    )
                        .let {
                            showDialog(
                                it,
                                parentFragmentManager,
                                BOTTOM_SHEET_TAG
                            )
                        }
                }
            }
            featureFilter.apply {
                hint = "Any"
                setOnClickListener {
                    SingleChoiceFilterDialog.newRangeInstance(
                        viewModel.getSoldPriceSqFt(),
                        false
                    )
                        .let {
                            showDialog(
                                it,
                                parentFragmentManager,
                                BOTTOM_SHEET_TAG
                            )
                        }
                }
            }
        }

        viewModel.getState().observe(viewLifecycleOwner) { state ->
            with(binding) {
                // Pending dates show only when pending is enabled and the state's forRealtor flag
                // is set.
                ViewUtils.setVisible(pendingDateGroup, state.pendingEnabled && state.forRealtor)
                bedsFilter.text = state.pendingDateFrom.formatDate()
                bathsFilter.text = state.pendingDateTo.formatDate()
                // A clear button shows only when its group is visible and at least one bound is
                // set. The same rule is applied to the other three groups below.
                ViewUtils.setVisible(pendingDateClearButton, ViewUtils.isVisible(pendingDateGroup) && (state.pendingDateFrom != null || state.pendingDateTo != null))

                // Detaching the listener before setting isChecked keeps this programmatic update
                // from calling setListingStatusFilter again and feeding back into the state.
                toggleSwitch.setOnCheckedChangeListener(null)
                toggleSwitch.isChecked = state.soldEnabled
                toggleSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setListingStatusFilter(isChecked) }

                // The period toggle and the detailed sold groups never show together. The toggle
                // needs pending off, while closed date, price and price per square foot need
                // pending on, and all of them need sold enabled.
                ViewUtils.setVisible(soldPeriodGroup, !state.pendingEnabled && state.soldEnabled)
                // Throws through toPeriodButtonId if soldPeriod is not 6, 12 or 24.
                toggleGroup.check(state.soldPeriod.toPeriodButtonId())

                ViewUtils.setVisible(closedDateGroup, state.pendingEnabled && state.soldEnabled)
                priceFilter.text = state.closedDateFrom.formatDate()
                areaFilter.text = state.closedDateTo.formatDate()
                ViewUtils.setVisible(closedDateClearButton, ViewUtils.isVisible(closedDateGroup) && (state.closedDateFrom != null || state.closedDateTo != null))

                ViewUtils.setVisible(soldPriceGroup, state.pendingEnabled && state.soldEnabled)
                typeFilter.text = state.soldPriceFrom
                extraFilter.text = state.soldPriceTo
                ViewUtils.setVisible(soldPriceClearButton, ViewUtils.isVisible(soldPriceGroup) && (state.soldPriceFrom != null || state.soldPriceTo != null))

                ViewUtils.setVisible(soldPriceSqftGroup, state.pendingEnabled && state.soldEnabled)
                roomsFilter.text = state.soldPriceSqFtFrom
                featureFilter.text = state.soldPriceSqFtTo
                ViewUtils.setVisible(soldPriceSqftClearButton, ViewUtils.isVisible(soldPriceSqftGroup) && (state.soldPriceSqFtFrom != null || state.soldPriceSqFtTo != null))
            }
        }
    }

    /**
     * Allows only dates inside the inclusive range. It is Parcelable because CalendarConstraints
     * stores its validator when the picker saves its state.
     */
    private class RangeDateValidator(val startMillis: Long, val endMillis: Long) :
        CalendarConstraints.DateValidator {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the fields in the same order that CREATOR reads them back; changing one order
            // without the other swaps the bounds.
            out.writeLong(startMillis)
            out.writeLong(endMillis)
        }

        /**
         * Both ends are inclusive, so today and the date exactly five years back can be picked.
         */
        override fun isValid(date: Long): Boolean = date <= endMillis && startMillis <= date

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RangeDateValidator> {
                override fun createFromParcel(parcel: Parcel) =
                    RangeDateValidator(parcel.readLong(), parcel.readLong())

                // Required by Parcelable.Creator; returns an array of nulls of the requested size.
                override fun newArray(size: Int): Array<RangeDateValidator?> = arrayOfNulls(size)
            }
        }
    }
}
