/*
 * Shows a map search's sold and pending-period options, loads them from a filter map passed in the
 * fragment arguments, and writes the user's choices back into a caller's search filter map.
 * newInstance stores the map, onCreate reads it back, and onContentViewCreated finds the date
 * views, wires every listener and then calls restoreFilterState to fill the switch, spinners and
 * date fields. Date pickers and clear buttons change the date fields held by the fragment, while
 * spinner listeners keep each min/max pair in order. collectSearchFilters turns that view state
 * into filter keys and rebuilds "property_status", so it must run only after the content view
 * exists and has been restored. The sold-period dates and month count are kept through AppUtils
 * getters and setters, not in the filter map.
 */
package com.melrerex.activities

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import butterknife.BindView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.melrerex.API.models.Filter
import com.melrerex.HARApplication
import com.melrerex.Utils.AppUtils
import com.melrerex.androidapp.R
import com.melrerex.ui.base.BaseFragment
import androidx.core.os.bundleOf
import com.melrerex.ViewUtils
import com.melrerex.Utils.UserSession
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class MapOptionsStatusOptionsFragment : BaseFragment() {
    /**
     * Holds the map read from the arguments in onCreate. It is only read, by restoreFilterState,
     * and uses keys such as "property_status", "pendingdatefrom", "pendingdateto" and the names of
     * the sold price filters.
     */
    private var filters = HashMap<String, String>()

    /**
     * Start of the pending period. Null means no lower bound, and collectSearchFilters then
     * removes "pendingdatefrom". It is set by restoreFilterState, the pending date picker and the
     * from clear button.
     */
    var pendingPeriodFromDate: Date? = null

    /**
     * End of the pending period. It follows the same rules as the start date, but for
     * "pendingdateto".
     */
    var pendingPeriodToDate: Date? = null

    @JvmField
    @BindView(R.id.sold_switch_section)
    var soldSwitchSection: LinearLayout? = null

    @JvmField
    @BindView(R.id.sold_label)
    var soldLabel: TextView? = null

    @JvmField
    @BindView(R.id.sold_switch)
    var soldSwitch: SwitchCompat? = null

    @JvmField
    @BindView(R.id.sold_price_layout)
    var soldPriceLayout: LinearLayout? = null

    @JvmField
    @BindView(R.id.sold_price_min_spinner)
    var soldPriceMinSpinner: Spinner? = null

    @JvmField
    @BindView(R.id.sold_price_max_spinner)
    var soldPriceMaxSpinner: Spinner? = null

    @JvmField
    @BindView(R.id.sold_price_sq_ft_layout)
    var soldPriceSqFtLayout: RelativeLayout? = null

    @JvmField
    @BindView(R.id.sold_price_sq_ft_min_spinner)
    var soldPriceSqFtMinSpinner: Spinner? = null

    @JvmField
    @BindView(R.id.sold_price_sq_ft_max_spinner)
    var soldPriceSqFtMaxSpinner: Spinner? = null

    @JvmField
    @BindView(R.id.sold_period_layout)
    var soldPeriodLayout: LinearLayout? = null

    /**
     * Holds the pending from/to fields and their clear buttons. restoreFilterState shows it only
     * when UserSession.hasMemberNumber() is true.
     */
    @JvmField
    @BindView(R.id.pending_period_section)
    var pendingPeriodSection: LinearLayout? = null

    /**
     * Found inside pendingPeriodSection in onContentViewCreated. updatePendingFromView shows it
     * only while pendingPeriodFromDate is set.
     */
    var fromDateClearButton: ImageView? = null

    var toDateClearButton: ImageView? = null

    var fromDateEditText: EditText? = null

    var toDateEditText: EditText? = null

    /**
     * Only one of this section and soldPeriodRealtorSection is made visible by restoreFilterState,
     * chosen by UserSession.hasMemberNumber().
     */
    @JvmField
    @BindView(R.id.sold_period_non_realtor_section)
    var soldPeriodNonRealtorSection: LinearLayout? = null

    @JvmField
    @BindView(R.id.sold_period_non_realtor_button_group)
    var soldPeriodNonRealtorButtonToggleGroup: MaterialButtonToggleGroup? = null

    @JvmField
    @BindView(R.id.sold_period_realtor_section)
    var soldPeriodRealtorSection: LinearLayout? = null

    /**
     * Found inside soldPeriodRealtorSection by the same from_date/to_date ids that the pending
     * section uses, so each lookup has to be scoped to its own section.
     */
    var soldPeriodRealtorFromEditText: EditText? = null

    var soldPeriodRealtorToEditText: EditText? = null

    /**
     * Loaded from AppUtils.getSoldPeriodRealtorFrom in restoreFilterState and saved back through
     * AppUtils when picked. It never goes into the filter map.
     */
    var soldPeriodRealtorFromDate: Date? = null

    var soldPeriodRealtorToDate: Date? = null

    /**
     * Pushes saved values into the views. It runs last in onContentViewCreated so that setting
     * soldSwitch fires the checked-change listener set there (when the value differs from the
     * current one), and the sold layouts then follow the restored state.
     */
    private fun restoreFilterState() {
        if (filters.containsKey("property_status")) {
            // The status value is comma separated and lowercased before the check. For example,
            // "A,S" becomes ["a","s"], which turns the sold switch on; "a,op" turns it off.
            val propertyStatus =
                (filters["property_status"] ?: "").split(",").map { it.lowercase(Locale.US) }
            soldSwitch?.isChecked = propertyStatus.contains("s")
        }

        if (pendingPeriodSection != null) {
            ViewUtils.setVisible(pendingPeriodSection!!, UserSession.hasMemberNumber())
        }

        // Dates are stored as MySQL-style date strings. Each update method then writes the
        // formatted text and shows or hides the clear button.
        if (filters.containsKey("pendingdatefrom")) {
            pendingPeriodFromDate = AppUtils.parseMySqlDate(filters["pendingdatefrom"])
            updatePendingFromView()
        }

        if (filters.containsKey("pendingdateto")) {
            pendingPeriodToDate = AppUtils.parseMySqlDate(filters["pendingdateto"])
            updatePendingToView()
        }

        if (UserSession.hasMemberNumber()) {
            soldPeriodRealtorSection?.let { ViewUtils.setVisible(it, true) }
        } else {
            soldPeriodNonRealtorSection?.let { ViewUtils.setVisible(it, true) }
        }

        // Members pick explicit sold dates. Both are read from AppUtils so that showSoldDatePicker
        // can use each one as the bound for the other.
        if (UserSession.hasMemberNumber()) {
            soldPeriodRealtorFromDate = AppUtils.getSoldPeriodRealtorFrom()
            soldPeriodRealtorFromEditText?.setText(
                AppUtils.formatDate(soldPeriodRealtorFromDate)
            )
            soldPeriodRealtorToDate = AppUtils.getSoldPeriodRealtorTo()
            soldPeriodRealtorToEditText?.setText(
                AppUtils.formatDate(soldPeriodRealtorToDate)
            )
        } else {
            // The stored month string is turned into an Int and then into a button id. It must be
            // one of the counts in SOLD_PERIOD_MONTHS, because monthsToButtonId calls first() on
            // the matches.
            soldPeriodNonRealtorButtonToggleGroup?.check(
                monthsToButtonId(AppUtils.getSoldPeriodNonRealtor().toInt())
            )

            // The listener is added after the initial check() call, so restoring does not write
            // the value back. Uncheck events are skipped, so only the newly checked button's month
            // count is saved.
            soldPeriodNonRealtorButtonToggleGroup?.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (!isChecked) {
                    return@addOnButtonCheckedListener
                }
                AppUtils.setSoldPeriodNonRealtor(buttonIdToMonths(checkedId).toString())
            }
        }

        // Each Filter carries name, itemlabel and itemvalue. The labels are shown in the spinner,
        // and the value at the same index is what collectSearchFilters sends.
        val filtersMap = HARApplication.get().api.filters

        val soldPriceMinFilter = filtersMap["sold_price_min"]
        val soldPriceMaxFilter = filtersMap["sold_price_max"]
        val soldPriceSqFtMinFilter = filtersMap["sold_price_sqft_min"]
        val soldPriceSqFtMaxFilter = filtersMap["sold_price_sqft_max"]

        // Every sold spinner is built the same way. The Filter is stored under R.id.filter_tag so
        // that collectSearchFilters and the item-selected listener can find which filter a spinner
        // holds.
        val soldPriceMinAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item
        )
        soldPriceMinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        soldPriceMinAdapter.addAll(soldPriceMinFilter?.itemlabel ?: emptyList())
        soldPriceMinSpinner?.setTag(R.id.filter_tag, soldPriceMinFilter)
        soldPriceMinSpinner?.adapter = soldPriceMinAdapter

        // The selection is the index of the saved value in itemvalue. If the value is missing,
        // indexOf gives -1, which is coerced to 0. For example, with itemvalue ["", "100000",
        // "200000"], a saved "200000" selects 2 and "150000" selects 0, which collectSearchFilters
        // treats as no filter.
        if (filters.containsKey(soldPriceMinFilter?.name)) {
            soldPriceMinSpinner?.setSelection(
                soldPriceMinFilter
                    ?.itemvalue
                    ?.indexOf(filters[soldPriceMinFilter.name])!!.coerceAtLeast(0)
            )
        } else {
            soldPriceMinSpinner?.setSelection(0)
        }

        val soldPriceMaxAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item
        )
        soldPriceMaxAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        soldPriceMaxAdapter.addAll(soldPriceMaxFilter?.itemlabel ?: emptyList())
        soldPriceMaxSpinner?.setTag(R.id.filter_tag, soldPriceMaxFilter)
        soldPriceMaxSpinner?.adapter = soldPriceMaxAdapter

        if (filters.containsKey(soldPriceMaxFilter?.name)) {
            soldPriceMaxSpinner?.setSelection(
                soldPriceMaxFilter
                    ?.itemvalue
                    ?.indexOf(filters[soldPriceMaxFilter.name])!!.coerceAtLeast(0)
            )
        } else {
            soldPriceMaxSpinner?.setSelection(0)
        }

        val soldPriceSqFtMinAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item
        )
        soldPriceSqFtMinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        soldPriceSqFtMinAdapter.addAll(soldPriceSqFtMinFilter?.itemlabel ?: emptyList())
        soldPriceSqFtMinSpinner?.setTag(R.id.filter_tag, soldPriceSqFtMinFilter)
        soldPriceSqFtMinSpinner?.adapter = soldPriceSqFtMinAdapter

        if (filters.containsKey(soldPriceSqFtMinFilter?.name)) {
            soldPriceSqFtMinSpinner?.setSelection(
                soldPriceSqFtMinFilter
                    ?.itemvalue
                    ?.indexOf(filters[soldPriceSqFtMinFilter.name])!!.coerceAtLeast(0)
            )
        } else {
            soldPriceSqFtMinSpinner?.setSelection(0)
        }

        val soldPriceSqFtMaxAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item
        )
        soldPriceSqFtMaxAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        soldPriceSqFtMaxAdapter.addAll(soldPriceSqFtMaxFilter?.itemlabel ?: emptyList())
        soldPriceSqFtMaxSpinner?.setTag(R.id.filter_tag, soldPriceSqFtMaxFilter)
        soldPriceSqFtMaxSpinner?.adapter = soldPriceSqFtMaxAdapter

        if (filters.containsKey(soldPriceSqFtMaxFilter?.name ?: "")) {
            soldPriceSqFtMaxSpinner?.setSelection(
                soldPriceSqFtMaxFilter
                    ?.itemvalue
                    ?.indexOf(filters[soldPriceSqFtMaxFilter.name])!!.coerceAtLeast(0)
            )
        } else {
            soldPriceSqFtMaxSpinner?.setSelection(0)
        }
    }

    /**
     * Opens a picker for the pending period. It starts on the date in the target field, or on
     * today when the field is empty or cannot be parsed, and limits the range so the from date
     * stays at least a day before the to date.
     */
    private fun showPendingDatePicker(target: EditText) {
        var date: Date? = if (TextUtils.isEmpty(target.text.toString())) {
            null
        } else {
            AppUtils.parseDate(target.text.toString())
        }

        @Suppress("DEPRECATION")
        if (date == null) {
            date = Date()
        }

        // The deprecated Date getters give the year minus 1900 and a zero-based month. The month
        // already matches what DatePickerDialog expects, so only the year needs the 1900 added
        // back.
        @Suppress("DEPRECATION")
        val dialog = DatePickerDialog(
            requireContext(),
            null,
            date.year + 1900,
            date.month,
            date.date
        )

        // For example, if the from date is the 10th, the to picker's earliest day is the 11th. If
        // the to date is the 20th, the from picker's latest day is the 19th. When the other date
        // is unset, the AppUtils search limits apply.
        if (target == fromDateEditText) {
            dialog.datePicker.minDate = AppUtils.getMinSearchDate()
        } else {
            if (pendingPeriodFromDate != null) {
                dialog.datePicker.minDate = pendingPeriodFromDate!!.time +
                    TimeUnit.DAYS.toMillis(1)
            } else {
                dialog.datePicker.minDate = AppUtils.getMinSearchDate()
            }
        }

        if (target == toDateEditText) {
            dialog.datePicker.maxDate = AppUtils.getMaxSearchDate()
        } else {
            if (pendingPeriodToDate != null) {
                dialog.datePicker.maxDate = pendingPeriodToDate!!.time -
                    TimeUnit.DAYS.toMillis(1)
            } else {
                dialog.datePicker.maxDate = AppUtils.getMaxSearchDate()
            }
        }

        // The constructor got a null date-set callback, so the chosen date is read only inside
        // this OK button handler.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", null as DialogInterface.OnClickListener?)

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK") { _, _ ->
            @Suppress("DEPRECATION")
            val selectedDate = Date(dialog.datePicker.year - 1900, dialog.datePicker.month, dialog.datePicker.dayOfMonth)

            // Dates in the future are ignored
            if (selectedDate > Date()) {
                return@setButton
            }

            if (target == fromDateEditText) {
                pendingPeriodFromDate = selectedDate

                // A from date later than the current to date clears the to date by clicking its
                // clear button. That runs the button's listener, which nulls the date, updates the
                // view and notifies. If the button is null, nothing happens.
                if (pendingPeriodToDate != null && selectedDate > pendingPeriodToDate!!) {
                    toDateClearButton?.performClick()
                }

                updatePendingFromView()
            } else {
                pendingPeriodToDate = selectedDate

                // The same rule applies from the other side: a to date earlier than the from date
                // clears the from date.
                if (pendingPeriodFromDate != null && pendingPeriodFromDate!! > selectedDate) {
                    fromDateClearButton?.performClick()
                }

                updatePendingToView()
            }

            notifyFiltersChanged()
        }

        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Opens a picker for the members' sold period. Unlike the pending picker, the opposite bound
     * always comes from the other sold date with !!, so both soldPeriodRealtorFromDate and
     * soldPeriodRealtorToDate must already be loaded by restoreFilterState.
     */
    private fun showSoldDatePicker(target: EditText) {
        var date: Date? = if (TextUtils.isEmpty(target.text.toString())) {
            null
        } else {
            AppUtils.parseDate(target.text.toString())
        }

        @Suppress("DEPRECATION")
        if (date == null) {
            date = Date()
        }

        @Suppress("DEPRECATION")
        val dialog = DatePickerDialog(
            requireContext(),
            null,
            date.year + 1900,
            date.month,
            date.date
        )

        if (target == soldPeriodRealtorFromEditText) {
            dialog.datePicker.minDate = AppUtils.getMinSearchDate()
        } else {
            dialog.datePicker.minDate = soldPeriodRealtorFromDate!!.time +
                TimeUnit.DAYS.toMillis(1)
        }

        if (target == soldPeriodRealtorToEditText) {
            dialog.datePicker.maxDate = AppUtils.getMaxSearchDate()
        } else {
            dialog.datePicker.maxDate = soldPeriodRealtorToDate!!.time -
                TimeUnit.DAYS.toMillis(1)
        }

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", null as DialogInterface.OnClickListener?)

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK") { _, _ ->
            @Suppress("DEPRECATION")
            val selectedDate = Date(dialog.datePicker.year - 1900, dialog.datePicker.month, dialog.datePicker.dayOfMonth)

            // Dates in the future are ignored
            if (selectedDate > Date()) {
                return@setButton
            }

            // The picked date is stored in the field and saved through AppUtils. The text is set
            // right here, and the opposite date is not cleared, because the picker bounds already
            // keep the two dates apart.
            if (target == soldPeriodRealtorFromEditText) {
                soldPeriodRealtorFromDate = selectedDate
                AppUtils.setSoldPeriodRealtorFrom(selectedDate)
            } else {
                soldPeriodRealtorToDate = selectedDate
                AppUtils.setSoldPeriodRealtorTo(selectedDate)
            }

            target.setText(AppUtils.formatDate(selectedDate))
            notifyFiltersChanged()
        }

        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Mirrors pendingPeriodFromDate into its field. A null date empties the text and hides the
     * clear button; otherwise it shows the formatted date and the button.
     */
    private fun updatePendingFromView() {
        if (pendingPeriodFromDate == null) {
            fromDateClearButton?.visibility = View.GONE
            fromDateEditText?.setText(null as String?)
        } else {
            fromDateClearButton?.visibility = View.VISIBLE
            fromDateEditText?.setText(AppUtils.formatDate(pendingPeriodFromDate!!))
        }
    }

    private fun updatePendingToView() {
        if (pendingPeriodToDate == null) {
            toDateClearButton?.visibility = View.GONE
            toDateEditText?.setText(null as String?)
        } else {
            toDateClearButton?.visibility = View.VISIBLE
            toDateEditText?.setText(AppUtils.formatDate(pendingPeriodToDate!!))
        }
    }

    /**
     * Writes this fragment's state into searchFilters and returns the same map. It needs
     * soldSwitch and the spinner tags set, so it has to run after onContentViewCreated and
     * restoreFilterState.
     */
    fun collectSearchFilters(searchFilters: HashMap<String, String>): HashMap<String, String> {
        if (pendingPeriodFromDate == null) {
            searchFilters.remove("pendingdatefrom")
        } else {
            searchFilters["pendingdatefrom"] =
                AppUtils.dateToMySqlDateString(pendingPeriodFromDate!!)
        }

        if (pendingPeriodToDate == null) {
            searchFilters.remove("pendingdateto")
        } else {
            searchFilters["pendingdateto"] =
                AppUtils.dateToMySqlDateString(pendingPeriodToDate!!)
        }

        // These statuses are added when a pending period is set but the search has no pending
        // status.
        val pendingStatuses = listOf("op", "ps", "p")

        // A pending period requires at least one pending status in the search
        if (pendingPeriodFromDate != null || pendingPeriodToDate != null) {
            // For example, "a" becomes "a,op,ps,p", "a,ps" is left alone, and a missing key
            // becomes "op,ps,p". The added check works on lowercased values.
            if (searchFilters.containsKey("property_status")) {
                val statusList = (searchFilters["property_status"] ?: "").split(",").map { it.lowercase(Locale.US) }

                if (statusList.none { it in pendingStatuses }) {
                    val newStatusList = ArrayList(statusList)
                    newStatusList.addAll(pendingStatuses)
                    searchFilters["property_status"] = newStatusList.joinToString(",")
                }
            } else {
                searchFilters["property_status"] = pendingStatuses.joinToString(",")
            }
        }

        // While sold is on, each spinner at position 0 removes its filter key. Any other position
        // stores itemvalue at that index; for example, position 3 stores itemvalue[3] under the
        // Filter's name.
        if (soldSwitch!!.isChecked) {
            val soldPriceMinFilter =
                soldPriceMinSpinner?.getTag(R.id.filter_tag) as Filter

            if (soldPriceMinSpinner != null &&
                soldPriceMinSpinner!!.selectedItemPosition == 0
            ) {
                searchFilters.remove(soldPriceMinFilter.name)
            } else {
                searchFilters[soldPriceMinFilter.name] =
                    soldPriceMinFilter.itemvalue[soldPriceMinSpinner!!.selectedItemPosition]
            }

            val soldPriceMaxFilter =
                soldPriceMaxSpinner?.getTag(R.id.filter_tag) as Filter

            if (soldPriceMaxSpinner != null &&
                soldPriceMaxSpinner!!.selectedItemPosition == 0
            ) {
                searchFilters.remove(soldPriceMaxFilter.name)
            } else {
                searchFilters[soldPriceMaxFilter.name] =
                    soldPriceMaxFilter.itemvalue[soldPriceMaxSpinner!!.selectedItemPosition]
            }

            val soldPriceSqFtMinFilter =
                soldPriceSqFtMinSpinner?.getTag(R.id.filter_tag) as Filter

            if (soldPriceSqFtMinSpinner != null &&
                soldPriceSqFtMinSpinner!!.selectedItemPosition == 0
            ) {
                searchFilters.remove(soldPriceSqFtMinFilter.name)
            } else {
                searchFilters[soldPriceSqFtMinFilter.name] =
                    soldPriceSqFtMinFilter.itemvalue[soldPriceSqFtMinSpinner!!.selectedItemPosition]
            }

            val soldPriceSqFtMaxFilter =
                soldPriceSqFtMaxSpinner?.getTag(R.id.filter_tag) as Filter

            if (soldPriceSqFtMaxSpinner != null &&
                soldPriceSqFtMaxSpinner!!.selectedItemPosition == 0
            ) {
                searchFilters.remove(soldPriceSqFtMaxFilter.name)
            } else {
                searchFilters[soldPriceSqFtMaxFilter.name] =
                    soldPriceSqFtMaxFilter.itemvalue[soldPriceSqFtMaxSpinner!!.selectedItemPosition]
            }
        } else {
            // While sold is off, all four sold price keys are removed whatever the spinners show.
            searchFilters.remove((soldPriceMinSpinner!!.getTag(R.id.filter_tag) as Filter).name)
            searchFilters.remove((soldPriceMaxSpinner!!.getTag(R.id.filter_tag) as Filter).name)
            searchFilters.remove((soldPriceSqFtMinSpinner!!.getTag(R.id.filter_tag) as Filter).name)
            searchFilters.remove((soldPriceSqFtMaxSpinner!!.getTag(R.id.filter_tag) as Filter).name)
        }

        // Rebuilds the status list with "s" first only when sold is on, followed by every other
        // non-empty status in its original order.
        var currentStatuses = searchFilters["property_status"] ?: ""

        // With no status chosen, a sold search also covers all other statuses
        if (currentStatuses.isEmpty()) {
            currentStatuses = if (soldSwitch!!.isChecked) {
                "a,cs,op,ps,p"
            } else {
                ""
            }
        }

        // Examples: sold on with "a,op" gives "s,a,op"; sold off with "s,a" gives "a"; sold on
        // with no status gives "s,a,cs,op,ps,p"; sold off with no status removes the key.
        val statusesBuilder = StringBuilder()

        if (soldSwitch!!.isChecked) {
            statusesBuilder.append("s")
        }

        // Any "s" already present is dropped here, so it appears only when the switch adds it, and
        // never twice. Empty parts from an empty string or ",," are skipped.
        for (status in currentStatuses.lowercase(Locale.US).split(",")) {
            if (!status.equals("s", ignoreCase = true) && status.isNotEmpty()) {
                if (statusesBuilder.isNotEmpty()) {
                    statusesBuilder.append(",")
                }

                statusesBuilder.append(status)
            }
        }

        if (statusesBuilder.isNotEmpty()) {
            searchFilters["property_status"] = statusesBuilder.toString()
        } else {
            searchFilters.remove("property_status")
        }

        return searchFilters
    }

    /**
     * Reads back the map that newInstance put in the arguments. This happens before any view
     * exists, so restoreFilterState can use it later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        @Suppress("UNCHECKED_CAST")
        filters = requireArguments().getSerializable(ARG_FILTERS) as HashMap<String, String>
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_map_options_status_option,
            container,
            false
        )
    }

    override fun onContentViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // These views are looked up inside pendingPeriodSection because the realtor section uses
        // the same ids. pendingPeriodSection must already be bound when this runs.
        fromDateClearButton = pendingPeriodSection!!.findViewById(R.id.from_date_clear_button)
        fromDateEditText = pendingPeriodSection!!.findViewById(R.id.from_date)
        toDateClearButton = pendingPeriodSection!!.findViewById(R.id.to_date_clear_button)
        toDateEditText = pendingPeriodSection!!.findViewById(R.id.to_date)

        // Clearing a date only nulls it and refreshes its field. The filter keys change the next
        // time collectSearchFilters runs.
        fromDateClearButton?.setOnClickListener {
            pendingPeriodFromDate = null
            updatePendingFromView()
            notifyFiltersChanged()
        }

        toDateClearButton?.setOnClickListener {
            pendingPeriodToDate = null
            updatePendingToView()
            notifyFiltersChanged()
        }

        // The field opens the picker on ACTION_UP and consumes that event. Other events return
        // false, so the field still handles them normally.
        fromDateEditText?.setOnTouchListener { _, event ->

            if (event.action == MotionEvent.ACTION_UP) {
                showPendingDatePicker(fromDateEditText!!)
                return@setOnTouchListener true
            }

            false
        }

        toDateEditText?.setOnTouchListener { _, event ->

            if (event.action == MotionEvent.ACTION_UP) {
                showPendingDatePicker(toDateEditText!!)
                return@setOnTouchListener true
            }

            false
        }

        // Tapping the label toggles the switch, which then runs the checked-change listener below.
        soldLabel?.setOnClickListener {
            soldSwitch?.toggle()
        }

        // The price and per-square-foot layouts need the switch on and a member number. The period
        // layout needs only the switch on.
        soldSwitch?.setOnCheckedChangeListener { _, isChecked ->
            soldPriceLayout?.let {
                ViewUtils.setVisible(
                    it,
                    isChecked && UserSession.hasMemberNumber()
                )
            }

            soldPeriodLayout?.let { ViewUtils.setVisible(it, isChecked) }

            soldPriceSqFtLayout?.let {
                ViewUtils.setVisible(
                    it,
                    isChecked && UserSession.hasMemberNumber()
                )
            }
        }

        // Found inside soldPeriodRealtorSection, so they do not pick up the pending section's
        // views that share these ids.
        soldPeriodRealtorFromEditText = soldPeriodRealtorSection!!.findViewById(R.id.from_date)
        soldPeriodRealtorToEditText = soldPeriodRealtorSection!!.findViewById(R.id.to_date)

        soldPeriodRealtorFromEditText?.setOnTouchListener { _, event ->

            if (event.action == MotionEvent.ACTION_UP) {
                showSoldDatePicker(soldPeriodRealtorFromEditText!!)
                return@setOnTouchListener true
            }

            false
        }

        soldPeriodRealtorToEditText?.setOnTouchListener { _, event ->

            if (event.action == MotionEvent.ACTION_UP) {
                showSoldDatePicker(soldPeriodRealtorToEditText!!)
                return@setOnTouchListener true
            }

            false
        }

        // Keeps each min spinner at or below its max spinner
        val soldPriceSpinnerItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The spinner is found from the Filter stored in its tag by
                    // restoreFilterState. A spinner without a tag matches no branch and is left
                    // alone.
                    val filter = parent.getTag(R.id.filter_tag) as? Filter

                    when (filter?.name) {
                        "sold_price_min" -> {
                            // For example, with min moved to 3 and max at 2, max is reset to 0,
                            // meaning no upper limit.
                            if (soldPriceMinSpinner!!.selectedItemPosition >
                                soldPriceMaxSpinner!!.selectedItemPosition
                            ) {
                                soldPriceMaxSpinner?.setSelection(0)
                            }
                        }

                        "sold_price_max" -> {
                            if (soldPriceMaxSpinner!!.selectedItemPosition <
                                soldPriceMinSpinner!!.selectedItemPosition
                            ) {
                                // Max position 0 means no upper limit, so moving max to 0 never
                                // resets min. Moving max to 2 below a min of 3 resets min to 0.
                                if (soldPriceMaxSpinner!!.selectedItemPosition != 0) {
                                    soldPriceMinSpinner?.setSelection(0)
                                }
                            }
                        }

                        "sold_price_sqft_min" -> {
                            if (soldPriceSqFtMinSpinner!!.selectedItemPosition >
                                soldPriceSqFtMaxSpinner!!.selectedItemPosition
                            ) {
                                soldPriceSqFtMaxSpinner?.setSelection(0)
                            }
                        }

                        "sold_price_sqft_max" -> {
                            if (soldPriceSqFtMaxSpinner!!.selectedItemPosition <
                                soldPriceSqFtMinSpinner!!.selectedItemPosition
                            ) {
                                if (soldPriceSqFtMaxSpinner!!.selectedItemPosition != 0) {
                                    soldPriceSqFtMinSpinner?.setSelection(0)
                                }
                            }
                        }
                    }
                }

                // No selection needs no correction, so this does nothing.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        soldPriceMinSpinner?.onItemSelectedListener = soldPriceSpinnerItemSelectedListener
        soldPriceMaxSpinner?.onItemSelectedListener = soldPriceSpinnerItemSelectedListener
        soldPriceSqFtMinSpinner?.onItemSelectedListener = soldPriceSpinnerItemSelectedListener
        soldPriceSqFtMaxSpinner?.onItemSelectedListener = soldPriceSpinnerItemSelectedListener

        // Called only after every listener is attached, so restored values go through the same
        // listeners as user changes.
        restoreFilterState()
    }

    /**
     * Reverse lookup from a month count to its toggle button id. For example, 12 gives the
     * 12-months button, and a count with no entry makes first() throw.
     */
    private fun monthsToButtonId(months: Int): Int {
        return SOLD_PERIOD_MONTHS
            .filterValues { it == months }
            .keys
            .first()
    }

    /**
     * Maps a toggle button id to its month count. An id with no entry in SOLD_PERIOD_MONTHS falls
     * back to 6 months.
     */
    private fun buttonIdToMonths(buttonId: Int): Int {
        return SOLD_PERIOD_MONTHS[buttonId] ?: 6
    }

    private fun notifyFiltersChanged() {
    }

    companion object {
        /**
         * Bundle key shared by newInstance, which writes the map, and onCreate, which reads it
         * back.
         */
        private const val ARG_FILTERS = "FILTERS"

        // Toggle button id to sold period length in months
        private val SOLD_PERIOD_MONTHS = mapOf(
            R.id.sold_period_non_realtor_6_months_button to 6,
            R.id.sold_period_non_realtor_12_months_button to 12,
            R.id.sold_period_non_realtor_24_months_button to 24
        )

        /**
         * Creates the fragment with the given filter map stored in its arguments under
         * ARG_FILTERS, where onCreate reads it back as a HashMap.
         */
        @JvmStatic
        fun newInstance(filters: Map<String, String>): MapOptionsStatusOptionsFragment {
            val fragment = MapOptionsStatusOptionsFragment()
            fragment.arguments = bundleOf(ARG_FILTERS to filters)
            return fragment
        }
    }
}
