/*
 * Shows a full-height bottom sheet of search filters that reads and writes a FiltersViewModel
 * shared with the grandparent fragment. onViewCreated wires each field and clear button to a
 * view-model setter. One observer of searchParams then redraws the texts, the group visibility and
 * the sold-period toggle from whatever the view model holds. Date fields open a MaterialDatePicker
 * limited by RangeDateValidator to recent UTC days. Price fields open SingleChoiceFilterDialog,
 * whose answer comes back through the fragment-result listener set in onCreate.
 */
package com.melrerex.ui.dashboard.search.filters

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.melrerex.ViewUtils
import com.melrerex.showDialog
import com.melrerex.data.filters.SearchCriterion
import com.melrerex.ui.dashboard.search.filters.forms.SingleChoiceFilterDialog
import app.ui.binding.SearchFiltersBinding
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import com.melrerex.androidapp.R
import java.util.Locale

class StatusOptionsBottomSheetDialogFragment : StatusOptionsBottomSheetBase() {
    companion object {
        private const val TAG = "BOTTOM_SHEET_FRAGMENT"

        // toggle button id -> sold period in months
        private val optionValues = mapOf(
            R.id.period_6_months to 6,
            R.id.period_1_year to 12,
            R.id.period_2_years to 24,
        )
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so requireBinding throws if a listener or
     * observer runs outside that window.
     */
    private var binding: SearchFiltersBinding? = null
    private val requireBinding get() = binding!!

    /**
     * Scoped to the grandparent fragment so other children of that fragment see the same filter
     * state; requireParentFragment throws if this sheet is not nested two levels deep.
     */
    private val viewModel by viewModels<FiltersViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() },
    )

    /**
     * Formats in UTC because picker selections are UTC-midnight millis, so the shown day is the
     * picked day; for example 0 gives "Jan 01, 1970", and null gives null, which leaves the field
     * empty so its "Any" hint shows.
     */
    private fun formatMillis(millis: Long?): String? {
        if (millis == null) {
            return null
        }
        return ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(millis),
            ZoneId.of("UTC", ZoneId.SHORT_IDS),
        ).format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US))
    }

    /**
     * Reverse lookup over optionValues: it keeps the entries whose value matches and takes the
     * first key, so 12 gives R.id.period_1_year.
     */
    private fun findResIdForValue(value: Int): Int {
        // soldPeriod must be 6, 12 or 24. Any other value makes first() throw
        // NoSuchElementException.
        return optionValues.filterValues { it == value }.keys.first()
    }

    /**
     * Maps a checked toggle id to its month count, so R.id.period_2_years gives 24; an id not in
     * the map gives 1.
     */
    private fun getValueForResId(resId: Int): Int {
        return optionValues[resId] ?: 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on childFragmentManager with this fragment as lifecycle owner, the same
        // manager the price dialogs are shown with, so their results reach this listener only
        // while this fragment is at least started.
        childFragmentManager.setFragmentResultListener(
            SingleChoiceFilterDialog.SINGLE_CHOICE_FILTER_REQUEST_KEY,
            this,
        ) { _, result ->
            val filterId = result.getSerializable(SingleChoiceFilterDialog.SINGLE_CHOICE_FILTER_PARAM_FILTER_ID) as SearchCriterion
            // A missing is-first key yields null, and such a result is dropped below rather than
            // applied to either end of the range.
            val isFirst = if (result.containsKey(SingleChoiceFilterDialog.SINGLE_CHOICE_FILTER_PARAM_IS_FIRST)) {
                result.getBoolean(SingleChoiceFilterDialog.SINGLE_CHOICE_FILTER_PARAM_IS_FIRST)
            } else {
                null
            }
            val selectedIndex = result.getInt(SingleChoiceFilterDialog.SINGLE_CHOICE_FILTER_PARAM_SELECTED_INDEX)
            // Here isFirst is true when the dialog was opened from bathsFilter or yearFilter,
            // which display the "from" values, and false from lotFilter or sqftFilter.
            if (isFirst != null) {
                viewModel.setRangeFilter(filterId, isFirst, selectedIndex)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Sizing is done on show because the design_bottom_sheet container exists only once the
        // dialog content is in place.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            // Full height plus STATE_EXPANDED with skipCollapsed opens the sheet straight to full
            // screen; isHideable false stops a downward drag from dismissing it.
            bottomSheet.updateLayoutParams {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = SearchFiltersBinding.inflate(inflater, container, false).run {
        // The binding is stored before root is returned so onViewCreated, which runs next, can use
        // requireBinding.
        binding = this
        requireBinding.root
    }

    override fun onDestroyView() {
        // Cleared before super so nothing keeps the destroyed view tree alive; observers tied to
        // viewLifecycleOwner stop at the same point.
        binding = null

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from a picker or dialog.
        viewModel.refreshAll()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the root's bottom by the system-bar inset so the last rows clear the navigation
        // bar, and returns the insets unchanged for other listeners.
        view.setOnApplyWindowInsetsListener { v, windowInsets ->
            val insets = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, v)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            requireBinding.root.setPadding(
                requireBinding.root.paddingLeft,
                requireBinding.root.paddingTop,
                requireBinding.root.paddingRight,
                insets.bottom,
            )
            windowInsets
        }

        requireBinding.previewImage.setOnClickListener {
            // The AllowingStateLoss variant lets the tap dismiss even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }

        requireBinding.pendingDateClearButton.setOnClickListener {
            viewModel.clearPendingDate()
        }
        requireBinding.roomsFilter.hint = "Any"
        requireBinding.areaFilter.hint = "Any"
        // roomsFilter and areaFilter hold the pending date range; each opens the picker on the
        // current value, or on today if it is null, and writes back through the matching setter.
        requireBinding.roomsFilter.setOnClickListener {
            showDatePicker(
                viewModel.searchParams.value!!.pendingDateFrom,
                viewModel::setPendingDateFrom,
            )
        }
        requireBinding.areaFilter.setOnClickListener {
            showDatePicker(
                viewModel.searchParams.value!!.pendingDateTo,
                viewModel::setPendingDateTo,
            )
        }
        // Only the newly checked button is handled; the unchecked event from the previous button
        // is ignored.
        requireBinding.typeToggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                viewModel.setSoldPeriodIndex(getValueForResId(checkedId))
            }
        }

        requireBinding.closedDateClearButton.setOnClickListener {
            viewModel.clearSoldDate()
        }
        requireBinding.priceFilter.hint = "Any"
        requireBinding.sortFilter.hint = "Any"
        requireBinding.priceFilter.setOnClickListener {
            showDatePicker(
                viewModel.searchParams.value!!.closedDateFrom,
                viewModel::setSoldDateFrom,
            )
        }
        requireBinding.sortFilter.setOnClickListener {
            showDatePicker(
                viewModel.searchParams.value!!.closedDateTo,
                viewModel::setSoldDateTo,
            )
        }

        requireBinding.soldPriceClearButton.setOnClickListener { viewModel.clearSoldPrice() }
        requireBinding.bathsFilter.hint = "Any"
        requireBinding.lotFilter.hint = "Any"
        // The two sold-price fields and the two per-sqft fields below open the same dialog for
        // their filter, differing only in the isFirst flag.
        requireBinding.bathsFilter.setOnClickListener {
            showDialog(
                SingleChoiceFilterDialog.newRangeInstance(viewModel.getSoldPriceFilter(), true),
                childFragmentManager,
                TAG,
            )
        }
        requireBinding.lotFilter.setOnClickListener {
            showDialog(
                SingleChoiceFilterDialog.newRangeInstance(viewModel.getSoldPriceFilter(), false),
                childFragmentManager,
                TAG,
            )
        }

        requireBinding.soldPriceSqftClearButton.setOnClickListener { viewModel.clearSoldPriceSqFt() }
        requireBinding.yearFilter.hint = "Any"
        requireBinding.sqftFilter.hint = "Any"
        requireBinding.yearFilter.setOnClickListener {
            showDialog(
                SingleChoiceFilterDialog.newRangeInstance(viewModel.getSoldPriceSqFtFilter(), true),
                childFragmentManager,
                TAG,
            )
        }
        requireBinding.sqftFilter.setOnClickListener {
            showDialog(
                SingleChoiceFilterDialog.newRangeInstance(viewModel.getSoldPriceSqFtFilter(), false),
                childFragmentManager,
                TAG,
            )
        }

        // Every change redraws the whole sheet. Each clear button is shown only when its group is
        // visible and either end is set: with from null and to 123, the elvis yields 123, which is
        // not null, so the button shows.
        viewModel.searchParams.observe(viewLifecycleOwner) { searchParams ->

            ViewUtils.setVisible(
                requireBinding.pendingDateGroup,
                searchParams.forRealtor && searchParams.pendingEnabled,
            )

            requireBinding.roomsFilter.text = formatMillis(searchParams.pendingDateFrom)
            requireBinding.areaFilter.text = formatMillis(searchParams.pendingDateTo)
            ViewUtils.setVisible(
                requireBinding.pendingDateClearButton,
                ViewUtils.isVisible(requireBinding.pendingDateGroup) &&
                    (
                        searchParams.pendingDateFrom
                            ?: searchParams.pendingDateTo
                        ) != null,
            )

            // The sold-period toggle is for non-realtor users, while the closed-date and both
            // sold-price groups below are for realtors; all require soldEnabled.
            ViewUtils.setVisible(
                requireBinding.soldPeriodGroup,
                !searchParams.forRealtor && searchParams.soldEnabled,
            )

            // Keeps the toggle in step with the stored period; the checked listener then passes
            // the same month count back to the view model.
            requireBinding.typeToggleGroup.check(
                findResIdForValue(searchParams.soldPeriod),
            )

            ViewUtils.setVisible(
                requireBinding.closedDateGroup,
                searchParams.forRealtor && searchParams.soldEnabled,
            )

            requireBinding.priceFilter.text = formatMillis(searchParams.closedDateFrom)
            requireBinding.sortFilter.text = formatMillis(searchParams.closedDateTo)
            ViewUtils.setVisible(
                requireBinding.closedDateClearButton,
                ViewUtils.isVisible(requireBinding.closedDateGroup) &&
                    (
                        searchParams.closedDateFrom ?: searchParams.closedDateTo
                        ) != null,
            )

            ViewUtils.setVisible(
                requireBinding.soldPriceGroup,
                searchParams.forRealtor && searchParams.soldEnabled,
            )

            requireBinding.bathsFilter.text = searchParams.soldPriceFrom
            requireBinding.lotFilter.text = searchParams.soldPriceTo
            ViewUtils.setVisible(
                requireBinding.soldPriceClearButton,
                ViewUtils.isVisible(requireBinding.soldPriceGroup) &&
                    (
                        searchParams.soldPriceFrom ?: searchParams.soldPriceTo
                        ) != null,
            )

            ViewUtils.setVisible(
                requireBinding.soldPriceSqftGroup,
                searchParams.forRealtor && searchParams.soldEnabled,
            )

            requireBinding.yearFilter.text = searchParams.soldPriceSqFtFrom
            requireBinding.sqftFilter.text = searchParams.soldPriceSqFtTo
            ViewUtils.setVisible(
                requireBinding.soldPriceSqftClearButton,
                ViewUtils.isVisible(requireBinding.soldPriceSqftGroup) &&
                    (
                        searchParams.soldPriceSqFtFrom
                            ?: searchParams.soldPriceSqFtTo
                        ) != null,
            )
        }
    }

    private fun showDatePicker(
        value: Long?,
        listener: (Long) -> Unit,
    ) {
        // Midnight today in UTC; with today as day D, the validator allows D-5 through D, six
        // days, and the default selection is D.
        val utcNow = ZonedDateTime.now(ZoneId.of("UTC", ZoneId.SHORT_IDS))
            .truncatedTo(ChronoUnit.DAYS)
        // selectable range: the last five days up to today (UTC)
        val startDate = utcNow.minusDays(5)

        val endMillis = utcNow.toInstant().toEpochMilli()
        val startMillis = startDate.toInstant().toEpochMilli()
        // The start and end bounds limit which months the calendar covers, while
        // RangeDateValidator decides which days inside them are enabled.
        MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setStart(
                        startDate
                            .plusDays(1)
                            .toInstant()
                            .toEpochMilli(),
                    )
                    .setEnd(
                        utcNow
                            .plusDays(1)
                            .toInstant()
                            .toEpochMilli(),
                    )
                    .setValidator(RangeDateValidator(min = startMillis, max = endMillis))
                    .build(),
            )
            .setSelection(value ?: endMillis)
            .build()
            .apply {
                // The positive button hands over the selection as UTC-midnight epoch millis.
                addOnPositiveButtonClickListener { listener(it) }
            }
            .also { showDialog(it, childFragmentManager, it.toString()) }
    }

    /**
     * Enables a day only when its millis fall within min and max, both inclusive. It is Parcelable
     * because CalendarConstraints saves its validator with the picker's state.
     */
    private class RangeDateValidator(
        val min: Long,
        val max: Long,
    ) : CalendarConstraints.DateValidator {
        override fun isValid(date: Long): Boolean {
            return min <= date && date <= max
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes min then max; createFromParcel must read them back in that same order.
         */
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeLong(min)
            dest.writeLong(max)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RangeDateValidator> =
                object : Parcelable.Creator<RangeDateValidator> {
                    override fun createFromParcel(source: Parcel): RangeDateValidator {
                        return RangeDateValidator(
                            min = source.readLong(),
                            max = source.readLong(),
                        )
                    }

                    override fun newArray(size: Int): Array<RangeDateValidator?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
