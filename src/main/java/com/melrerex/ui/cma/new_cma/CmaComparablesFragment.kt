/*
 * Lets the user review and edit the sold, pending and active comparable listings of a CMA for one
 * subject property, then passes the edited criteria to the price recommendation screen. onCreate
 * reads CmaDetails from the arguments, loads the filter set and seeds it from the saved criteria,
 * and copies the criteria's listing lists into three mutable section lists; saved instance state
 * then replaces the filters and lists. Child screens (listing chooser, comparable details, manual
 * add) report back through fragment results on the tab container's child fragment manager. Each
 * result handler edits one section list and calls refreshListings, which rebuilds all three
 * sections. The Next button is enabled only with at least two sold listings, and it turns the
 * filters and lists back into a CmaCriteria through buildCriteria, which mirrors buildFilters.
 */
package com.melrerex.ui.cma.new_cma

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import coil.load
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.CmaCriteria
import com.melrerex.API.models.CmaCriteriaLocationOption
import com.melrerex.API.models.CmaDetails
import com.melrerex.API.models.CmaFilter
import com.melrerex.API.models.CmaSource
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.CmaFragmentComparableBinding
import app.ui.binding.ItemRowBinding
import app.ui.binding.TwoTextTwoImageBinding
import com.melrerex.data.HomeValueApi
import com.melrerex.setVisible
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.setLightStatusBar
import com.melrerex.ui.details.listing.ListingDetailsFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import org.apache.commons.lang3.StringUtils
import org.threeten.bp.LocalDate
import timber.log.Timber

@AndroidEntryPoint
class CmaComparablesFragment : HiltCmaComparablesFragment(R.layout.cma_fragment_comparable), ActionModeListener {

    override fun isActionModeDismissible() = false

    /**
     * Always enabled until the user confirms, so every back press on this screen, including the
     * toolbar's, first asks whether to discard changes.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.unsavedChangesTitle)
                .setMessage(R.string.unsavedChangesMessage)
                .setPositiveButton(R.string.discardButton) { _, _ ->
                    isEnabled = false
                    // The callback was disabled on the line above, so this re-dispatch skips it
                    // and reaches the next handler; while still enabled it would catch the press
                    // again and reopen the dialog.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                .setNegativeButton(R.string.cancelButton, null)
                .show()
        }
    }

    @Inject
    lateinit var cmaRepository: HomeValueApi

    private val binding by fragmentViewBinding(CmaFragmentComparableBinding::bind)

    private lateinit var cmaDetails: CmaDetails

    private lateinit var cmaSource: CmaSource

    /**
     * Keyed by filter name, such as "radius" or "sold_date". buildCriteria reads these keys with
     * !!, so each key it uses must be present.
     */
    private var filters: Map<String, CmaFilter> = emptyMap()

    /**
     * One list per section, edited in place by the result handlers. buildCriteria sends both the
     * lists and their ids joined by commas.
     */
    private var activeListings = mutableListOf<Listing>()
    private var pendingListings = mutableListOf<Listing>()
    private var soldListings = mutableListOf<Listing>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the argument set by newInstance; a fragment created without it throws here.
        cmaDetails = requireArguments().getParcelable<CmaDetails>(DETAILS_ARG)!!

        // Assigned before buildFilters because its price and square feet branches read cmaSource.
        cmaSource = cmaDetails.source

        Timber.d("CMA ID: %s, HAR ID: %s", cmaDetails.cmaId, cmaDetails.harId)

        // buildFilters calls blockingGet on the repository, so creation waits here until the
        // filter set is returned.
        filters = buildFilters()

        val cmaCriteria = cmaDetails.criteria!!
        // toMutableList copies, so adding or removing comparables never changes the lists inside
        // cmaDetails.criteria.
        activeListings = cmaCriteria.activeListings.toMutableList()
        pendingListings = cmaCriteria.pendingListings.toMutableList()
        soldListings = cmaCriteria.soldListings.toMutableList()

        // On recreation the saved filters and lists replace the ones just rebuilt from the
        // arguments, so edits made before recreation are kept.
        savedInstanceState?.run {
            filters = getSerializable(FILTERS_STATE_KEY) as Map<String, CmaFilter>
            soldListings = getParcelableArrayList<Listing>(SOLD_STATE_KEY)!!
            pendingListings = getParcelableArrayList<Listing>(PENDING_STATE_KEY)!!
            activeListings = getParcelableArrayList<Listing>(ACTIVE_STATE_KEY)!!
        }

        // Tied to this fragment's lifecycle, so the callback is dropped when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)

        // Result from the listing chooser: it replaces the whole list of one section and the
        // complete filter map, then scrolls to that section.
        requireTabContainer().childFragmentManager.setFragmentResultListener("CMA_CHOOSE_LISTINGS_REQUEST_KEY", this) { _, bundle ->
            val updatedListings = bundle.getParcelableArrayList<Listing>("CMA_CHOOSE_LISTINGS_PARAM_LISTINGS")!!.toMutableList()
            filters = bundle.getSerializable("CMA_CHOOSE_LISTINGS_PARAM_FILTERS") as Map<String, CmaFilter>
            // A missing or unrecognized type ends the handler here, before any list or the scroll
            // position changes.
            val status = bundle.getSerializable("CMA_CHOOSE_LISTINGS_PARAM_TYPE") as? ListingStatus2
                ?: return@setFragmentResultListener

            val topSection = when (status) {
                ListingStatus2.SOLD -> {
                    soldListings = updatedListings
                    binding.soldListingsLayout.root
                }

                ListingStatus2.PENDING -> {
                    pendingListings = updatedListings
                    binding.pendingListingsLayout.root
                }

                ListingStatus2.ACTIVE -> {
                    activeListings = updatedListings
                    binding.activeListingsLayout.root
                }
            }

            refreshListings()

            // Scroll to the updated section once it is laid out, if the view is still alive
            topSection.post {
                // The post runs after layout and may run after the view is torn down, so binding
                // is only touched while the view's lifecycle is still at least CREATED.
                if (topSection.findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
                    // Leaves a gap of 8 dp above the section header. For example, a section at top
                    // 900 px with a density of 2 scrolls to 884.
                    binding.scrollView.scrollTo(0, topSection.top - AppHelpers.dpToPx(8))
                }
            }
        }

        // Result from the comparable details screen: the row at the given position is removed from
        // the list named by the type. The position is the index that openListingSection passed in.
        requireTabContainer().childFragmentManager.setFragmentResultListener("CMA_COMPARABLE_DETAILS_REQUEST_KEY", this) { _, bundle ->
            val position = bundle.getInt("CMA_COMPARABLE_DETAILS_PARAM_POSITION", -1)
            val status = bundle.getSerializable("CMA_COMPARABLE_DETAILS_PARAM_TYPE") as? ListingStatus2
                ?: return@setFragmentResultListener
            when (status) {
                ListingStatus2.SOLD -> soldListings.removeAt(position)
                ListingStatus2.PENDING -> pendingListings.removeAt(position)
                ListingStatus2.ACTIVE -> activeListings.removeAt(position)
            }
            refreshListings()
        }

        // Result from the manual add screen: the listing is appended to one section unless it is
        // the subject property or already in that section.
        requireTabContainer().childFragmentManager.setFragmentResultListener("CMA_ADD_MANUALLY_REQUEST_KEY", this) { _, bundle ->
            val result = bundle.getParcelable<Listing>("CMA_ADD_MANUALLY_PARAM_LISTING") ?: return@setFragmentResultListener
            val status = bundle.getSerializable("CMA_ADD_MANUALLY_PARAM_TYPE") as? ListingStatus2
                ?: return@setFragmentResultListener

            // The subject property itself cannot be added as a comparable
            if (StringUtils.equalsAny(
                    result.id.toString(),
                    cmaSource.saleListingId.toString(),
                    cmaSource.rentListingId.toString(),
                    cmaSource.soldListingId.toString(),
                    cmaSource.leasedListingId.toString(),
                )
            ) return@setFragmentResultListener

            val topSection = when (status) {
                ListingStatus2.SOLD -> {
                    // A listing with the same id as one already in the section is ignored, so
                    // nothing is redrawn and there is no scroll.
                    if (soldListings.any { it.id == result.id }) return@setFragmentResultListener
                    soldListings.add(result)
                    binding.soldListingsLayout.root
                }

                ListingStatus2.PENDING -> {
                    if (pendingListings.any { it.id == result.id }) return@setFragmentResultListener
                    pendingListings.add(result)
                    binding.pendingListingsLayout.root
                }

                ListingStatus2.ACTIVE -> {
                    if (activeListings.any { it.id == result.id }) return@setFragmentResultListener
                    activeListings.add(result)
                    binding.activeListingsLayout.root
                }
            }

            refreshListings()

            // Scroll to the updated section once it is laid out, if the view is still alive
            topSection.post {
                if (topSection.findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
                    binding.scrollView.scrollTo(0, topSection.top - AppHelpers.dpToPx(8))
                }
            }
        }
    }

    /**
     * Restores light status bar styling when this screen leaves the foreground. onResume switches
     * it back.
     */
    override fun onPause() {
        super.onPause()

        setLightStatusBar(isLight = true)
    }

    override fun onResume() {
        super.onResume()

        setLightStatusBar(isLight = false)
    }

    /**
     * Saves the current filters and section lists so that onCreate can restore them in place of
     * the argument values.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.run {
            putSerializable(FILTERS_STATE_KEY, filters as Serializable)
            putSerializable(SOLD_STATE_KEY, soldListings as Serializable)
            putSerializable(PENDING_STATE_KEY, pendingListings as Serializable)
            putSerializable(ACTIVE_STATE_KEY, activeListings as Serializable)
        }
    }

    // region View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads for the system bars: the header grows by the top inset and the toolbar moves down
        // by it, while the Next bar rises by the bottom inset. With a 24 px top inset and 150 dp
        // equal to 300 px, the header is 324 px tall.
        binding.root.setOnApplyWindowInsetsListener { view, insets ->
            val safeInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(WindowInsetsCompat.Type.systemBars())

            binding.headerLayout.updateLayoutParams<LinearLayout.LayoutParams> {
                height = safeInsets.top + AppHelpers.dpToPx(150)
            }
            binding.toolbar.updateLayoutParams<RelativeLayout.LayoutParams> {
                setMargins(leftMargin, safeInsets.top, rightMargin, bottomMargin)
            }
            binding.nextLayout.updateLayoutParams<RelativeLayout.LayoutParams> {
                setMargins(leftMargin, topMargin, rightMargin, safeInsets.bottom)
            }

            // Returns the insets unconsumed so child views still receive them.
            insets
        }

        // Routed through the dispatcher so the unsaved changes dialog appears here too.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == android.R.id.home) {
                requireActivity().onBackPressedDispatcher.onBackPressed()

                return@setOnMenuItemClickListener true
            }

            false
        }

        // Binds the subject header once. Only the section contents change afterwards.
        bindSubjectHeader()

        // Sets only the fixed title and background of each section. Counts, rows and averages come
        // from bindSection in refreshListings.
        setupSection(
            binding.soldListingsLayout,
            getString(R.string.soldSectionTitle),
            R.drawable.soldBackground,
        )
        setupSection(
            binding.pendingListingsLayout,
            getString(R.string.pendingSectionTitle),
            R.drawable.pendingBackground,
        )
        setupSection(
            binding.activeListingsLayout,
            getString(R.string.activeSectionTitle),
            R.drawable.activeBackground,
        )

        // Opens the chooser with the current sold list and filters. Its answer arrives in the
        // CMA_CHOOSE_LISTINGS_REQUEST_KEY handler in onCreate.
        binding.soldListingsLayout.root.setOnClickListener {
            requireTabContainer().addFragmentToStack(
                CmaChooseListingsFragment.newInstance(
                    cmaSource = cmaSource,
                    comparableType = ListingStatus2.SOLD,
                    selectedListings = soldListings,
                    cmaFilters = filters,
                )
            )
        }
        binding.pendingListingsLayout.root.setOnClickListener {
            requireTabContainer().addFragmentToStack(
                CmaChooseListingsFragment.newInstance(
                    cmaSource = cmaSource,
                    comparableType = ListingStatus2.PENDING,
                    selectedListings = pendingListings,
                    cmaFilters = filters,
                )
            )
        }
        binding.activeListingsLayout.root.setOnClickListener {
            requireTabContainer().addFragmentToStack(
                CmaChooseListingsFragment.newInstance(
                    cmaSource = cmaSource,
                    comparableType = ListingStatus2.ACTIVE,
                    selectedListings = activeListings,
                    cmaFilters = filters,
                )
            )
        }

        // Opens the manual add screen. Its answer arrives in the CMA_ADD_MANUALLY_REQUEST_KEY
        // handler.
        binding.addManuallyButton.setOnClickListener { openChooseListings() }
        binding.nextButton.setOnClickListener { recalculateCma() }

        // First bind of all three sections from the lists set up in onCreate.
        refreshListings()
    }

    // endregion

    // region Logic

    private fun buildCriteria(): CmaCriteria {
        // Maps the stored type code to a location option. Any other code, or null, falls back to
        // RADIUS.
        val type = filters["location_search_type"]!!.value
        val locationOption: CmaCriteriaLocationOption = when (type) {
            "1" -> CmaCriteriaLocationOption.RADIUS
            "2" -> CmaCriteriaLocationOption.SUBDIVISION_PT_ID
            "3" -> CmaCriteriaLocationOption.ZIP_CODE
            "4" -> CmaCriteriaLocationOption.SUBDIVISION
            "5" -> CmaCriteriaLocationOption.MAP_SHAPE
            else -> CmaCriteriaLocationOption.RADIUS
        }
        // A null or non-numeric radius becomes 0.0. For example, "2.5" gives 2.5 and "" gives 0.0.
        val radius = (filters["radius"]!!
            .value
            ?.toDoubleOrNull() ?: 0.0)
        val locationSubdivision = filters["subdivision"]!!.value
        val locationZipCode = filters["zip_code"]!!.value
        val locationShape = filters["map_shape"]!!.value
        // The filter holds the month count negated, and buildFilters negates it back. For
        // example, a filter value of "-6" becomes 6 here and "-6" again on reload. A blank value
        // gives 0.
        val soldWithinMonth = -StringUtils.defaultIfBlank(filters["sold_date"]!!.value ?: "", "0").toInt()

        // Only "1" counts as for sale. Any other value selects the leasing price filter instead of
        // the listing price filter.
        val isForSale = filters["search_type"]!!.value == "1"
        val priceFilter = if (isForSale) {
            filters["listing_price"]!!
        } else {
            filters["leasing_price"]!!
        }
        val priceRangeIndex: Int
        val priceMin: Int
        val priceMax: Int
        // A selected percentage (index above -1) sends that option's value as the range index with
        // min and max of 0. Otherwise it sends 0 with the typed min and max. For example,
        // percentageValues [5, 10, 20] with percentageValue 1 gives priceRangeIndex 10.
        if (priceFilter.percentageValue > -1) {
            priceRangeIndex = priceFilter.percentageValues[priceFilter.percentageValue].toInt()
            priceMin = 0
            priceMax = 0
        } else {
            priceRangeIndex = 0
            // Blank bounds become 0, so a min of "150000" with an empty max sends 150000 and 0.
            priceMin = StringUtils.defaultIfBlank(priceFilter.minValue, "0").toInt()
            priceMax = StringUtils.defaultIfBlank(priceFilter.maxValue, "0").toInt()
        }

        val sqftFilter = filters["square_feet"]!!
        // Sends the value at the selected index, not the index itself. buildFilters turns it back
        // into an index with indexOf.
        val sqftRangeIndex: Int = sqftFilter.percentageValues[sqftFilter.percentageValue]

        // Blank values become 0 and negatives are raised to 0, so "-1" is sent as 0.
        val yearBuiltMin = StringUtils.defaultIfBlank(filters["year_built"]!!.minValue, "0").toInt().coerceAtLeast(0)
        val yearBuiltMax = StringUtils.defaultIfBlank(filters["year_built"]!!.maxValue, "0").toInt().coerceAtLeast(0)
        // Parsed as a double so that values such as "1.5" keep their fraction. Blank becomes 0.0.
        val stories = StringUtils.defaultIfBlank(filters["stories"]!!.value, "0").toDouble().coerceAtLeast(0.0)
        val bedroomsMin = StringUtils.defaultIfBlank(filters["bedrooms"]!!.minValue, "0").toInt()
        val bedroomsMax = StringUtils.defaultIfBlank(filters["bedrooms"]!!.maxValue, "0").toInt()
        // Only "0" and "1" pass through as numbers. Anything else, including null, is sent as -1.
        val privatePool = filters["private_pool"]!!.value.takeIf { StringUtils.equalsAny(it, "0", "1") }?.toInt() ?: -1

        // Ids joined by commas, for example ids 11 and 42 give "11,42". An empty section gives an
        // empty string.
        val activeListingsValue = activeListings.joinToString(",") { it.id.toString() }
        val pendingListingsValue = pendingListings.joinToString(",") { it.id.toString() }
        val soldListingsValue = soldListings.joinToString(",") { it.id.toString() }

        // The adjustments of the previous criteria are carried over unchanged, because nothing on
        // this screen edits them.
        return CmaCriteria(
            locationOption,
            radius,
            locationSubdivision,
            locationZipCode,
            locationShape,
            soldWithinMonth,
            priceRangeIndex,
            priceMin,
            priceMax,
            sqftRangeIndex,
            yearBuiltMin,
            yearBuiltMax,
            isForSale,
            stories,
            bedroomsMin,
            bedroomsMax,
            privatePool,
            activeListingsValue,
            pendingListingsValue,
            soldListingsValue,
            activeListings,
            pendingListings,
            soldListings,
            null,
            null,
            null,
            cmaDetails.criteria?.adjustments.orEmpty(),
        )
    }

    private fun buildFilters(): Map<String, CmaFilter> {
        // Locale.US keeps a dot as the decimal separator whatever the device locale. With "#.#",
        // 3.0 prints as "3" and 1.5 as "1.5".
        val format: NumberFormat = DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US))

        // Fetches the filter set synchronously, then writes the saved criteria into it. Filters
        // not named below keep the values they arrived with.
        val cmaFilters = cmaRepository.getCmaFilters().blockingGet()
        val cmaCriteria = cmaDetails.criteria!!
        cmaFilters.forEach { (_, cmaFilter) ->
            cmaFilter.percentageValue = cmaFilter.percentageDefaultIndex

            // A filter with no name is skipped. Names not listed here are left as fetched.
            when (cmaFilter.name ?: return@forEach) {
                "location_search_type" -> {
                    cmaFilter.value = cmaCriteria.locationOption.value.toString()
                }

                "subdivision" -> {
                    cmaFilter.value = cmaCriteria.locationSubdivision
                }

                "radius" -> {
                    // Only a positive radius replaces the fetched value, so 0.0 keeps whatever the
                    // filter already had.
                    if (cmaCriteria.locationRadius > 0.0) {
                        cmaFilter.value = format.format(cmaCriteria.locationRadius)
                    }
                }

                "zip_code" -> {
                    cmaFilter.value = cmaCriteria.locationZipCode
                }

                "map_shape" -> {
                    cmaFilter.value = cmaCriteria.locationShape
                }

                "sold_date" -> {
                    // The filter keeps the month count negated, so the start lies months back.
                    val months = cmaCriteria.soldWithinMonth * -1
                    cmaFilter.value = months.toString()

                    // The date range runs from the shifted start to today. With soldWithinMonth 6,
                    // months is -6, so the range runs from six months ago to today.
                    val now = LocalDate.now()
                    val start = now.plusMonths(months.toLong())

                    cmaFilter.minValue = CmaDateFormatter.formatUsDate(start)
                    cmaFilter.maxValue = CmaDateFormatter.formatUsDate(now)
                }

                "listing_price", "leasing_price" -> {
                    var priceMinValue = 0
                    var priceMaxValue = 0
                    val priceIndex: Int
                    // A range index of 0 means the saved criteria used explicit min/max, so those
                    // are restored in range mode (-1).
                    if (cmaCriteria.priceRangeIndex == 0) {
                        priceIndex = -1
                        priceMinValue = cmaCriteria.priceMin
                        priceMaxValue = cmaCriteria.priceMax
                    } else {
                        // Looks up the saved range value among the options. For example, 10 in [5,
                        // 10, 20] gives index 1.
                        priceIndex = cmaFilter.percentageValues.indexOf(cmaCriteria.priceRangeIndex)

                        // A value not among the options leaves the index at -1 and both bounds at
                        // 0.
                        if (priceIndex > -1) {
                            priceMinValue = CmaDateFormatter
                                .adjustByPercent(
                                    cmaSource.price.toInt(),
                                    cmaFilter.percentageValues[priceIndex].toInt(),
                                    decrease = false,
                                )
                            priceMaxValue = CmaDateFormatter
                                .adjustByPercent(
                                    cmaSource.price.toInt(),
                                    cmaFilter.percentageValues[priceIndex].toInt(),
                                    decrease = true,
                                )
                        }
                    }

                    // Overrides the default index set at the top of the loop, so -1 puts the
                    // filter in explicit range mode.
                    cmaFilter.percentageValue = priceIndex
                    cmaFilter.minValue = priceMinValue.toString()
                    cmaFilter.maxValue = priceMaxValue.toString()
                }

                "square_feet" -> {
                    // A saved value that is not among the options keeps the default index set at
                    // the top of the loop.
                    val sqftIndex = cmaFilter.percentageValues.indexOf(cmaCriteria.sqftRange)
                    if (sqftIndex > -1) cmaFilter.percentageValue = sqftIndex

                    val sqft = cmaSource.sqFt

                    if (sqft > 0) {
                        // Bounds are the subject's square feet plus or minus the option value,
                        // never below 0. With 2000 and a value of 300 they are 1700 and 2300. When
                        // no option matched, 250 is used, which gives 1750 and 2250.
                        val sqftPercentage = if (sqftIndex > -1) cmaFilter.percentageValues[sqftIndex].toInt() else 250
                        val min = maxOf(0, sqft - sqftPercentage)
                        val max = maxOf(0, sqft + sqftPercentage)

                        cmaFilter.minValue = min.toString()
                        cmaFilter.maxValue = max.toString()
                    }
                }

                "year_built" -> {
                    cmaFilter.minValue = cmaCriteria.yearMin.toString()
                    cmaFilter.maxValue = cmaCriteria.yearMax.toString()
                }

                "bedrooms" -> {
                    // Zero or negative counts leave the fetched bounds in place.
                    if (cmaCriteria.bedroomsMin > 0) cmaFilter.minValue = cmaCriteria.bedroomsMin.toString()
                    if (cmaCriteria.bedroomsMax > 0) cmaFilter.maxValue = cmaCriteria.bedroomsMax.toString()
                }

                "search_type" -> {
                    cmaFilter.value = if (cmaCriteria.forSale) "1" else "0"
                }

                "private_pool" -> {
                    cmaFilter.value = cmaCriteria.privatePool.toString()
                }

                "stories" -> {
                    // Starts from the first range option and replaces it only when the saved
                    // stories count is positive. For example, 2.0 is written as "2".
                    cmaFilter.value = cmaFilter.rangeValues[0]

                    if (cmaCriteria.stories > 0.0) {
                        cmaFilter.value = format.format(cmaCriteria.stories)
                    }
                }
            }
        }

        return cmaFilters
    }

    private fun bindSubjectHeader() {
        ViewCompat.setElevation(binding.headerLayout, AppHelpers.dpToPx(2).toFloat())

        binding.listingPhoto.load(cmaSource.photo) {
            placeholder(R.drawable.listingPlaceholder)
            error(R.drawable.listingPlaceholder)
            fallback(R.drawable.listingPlaceholder)
        }
        binding.addressText.text = cmaSource.address
        binding.cityStateZipText.text = getString(
            R.string.cityStateZipFormat,
            cmaSource.city,
            cmaSource.state,
            cmaSource.zipCode,
        )
        binding.priceSqftText.text = getString(
            R.string.priceSqftFormat,
            cmaSource.price,
            cmaSource.sqFt,
        )

        // Tapping the header opens the subject's full listing details by its HAR id.
        binding.headerLayout.setOnClickListener {
            requireTabContainer().addFragmentToStack(
                ListingDetailsFragment.create(
                    harId = cmaDetails.harId,
                )
            )
        }
    }

    /**
     * The parameter shadows the fragment's binding, so this works on the given section row only.
     */
    private fun setupSection(binding: ItemRowBinding, title: String, bgDrawable: Int) {
        binding.root.setBackgroundResource(bgDrawable)
        binding.valueView.text = title
    }

    private fun bindSection(binding: ItemRowBinding, items: List<Listing>, count: Int) {
        // Sections given a count of 0 or more show the listing count against that number through
        // listingCountFormat. A count of -1 shows only the size.
        binding.count.text = if (count > -1) {
            getString(
                R.string.listingCountFormat,
                items.size,
                count,
            )
        } else {
            items.size.toString()
        }

        // Clears the previous rows so a rebind does not add them twice.
        binding.listingsLayout.removeAllViews()

        var totalPrice = 0
        var totalSqft = 0

        if (items.isEmpty()) {
            binding.listingsLayout.setVisible(false)
        } else {
            binding.listingsLayout.setVisible(true)

            items.forEachIndexed { index, listing ->
                val price = if (listing.status.isSold()) {
                    listing.soldPrice ?: 0
                } else {
                    listing.price ?: 0
                }

                // Sold listings add their sold price and others their asking price. A missing
                // price adds 0 but still counts toward the average.
                totalPrice += price
                totalSqft += listing.sqFt

                val row = TwoTextTwoImageBinding.inflate(
                    layoutInflater,
                    binding.listingsLayout,
                    false,
                )
                row.i1.load(listing.photo) {
                    placeholder(R.drawable.listingPlaceholder)
                    error(R.drawable.listingPlaceholder)
                    fallback(R.drawable.listingPlaceholder)
                }
                row.t1.text = listing.address

                val priceText = if (listing.status.isSold()) {
                    // The exact sold price is shown only with the SoldPrice ACL and membership in
                    // the listing's MLS association. Otherwise the price range text is shown.
                    if (UserSession.hasAcl(UserAcl.SoldPrice) && UserSession.isInAssociation(listing.mlsOrgId)) {
                        // Formatted with US grouping, for example 350000 becomes "$350,000".
                        String.format(Locale.US, "$%,d", listing.soldPrice ?: 0)
                    } else {
                        String.format("$%s", listing.soldPriceRange ?: "")
                    }
                } else {
                    // The listing's own price text, as the listing cards show it.
                    listing.priceLabel
                }
                row.t2.text = getString(
                    R.string.listingSummaryFormat,
                    priceText,
                    listing.sqFt,
                )

                // Passes the row's index in this section's list, which the details result uses to
                // remove the row.
                row.root.setOnClickListener { openListingSection(listing, index) }

                binding.listingsLayout.addView(row.root)
            }
        }

        // Rounded to the nearest whole number. For example, square feet of 1500, 1800 and 2000
        // total 5300, and 5300 / 3 = 1766.67, which rounds to 1767. An empty section gives 0.
        val averagePrice = if (items.isNotEmpty()) (totalPrice.toFloat() / items.size).roundToInt() else 0
        val averageSqFt = if (items.isNotEmpty()) (totalSqft.toFloat() / items.size).roundToInt() else 0

        // Hide the average price when sold prices may not be shown to this user
        val displayAveragePrice = items.firstOrNull()?.let { listing ->
            if (
                listing.status.isLikeSold() &&
                (!UserSession.hasAcl(UserAcl.SoldPrice) || !UserSession.isInAssociation(listing.mlsOrgId))
            ) {
                0
            } else {
                averagePrice
            }
        } ?: averagePrice

        // Only the first listing decides whether the price is hidden. When it is, the average
        // shows as 0, the same as for an empty section.
        binding.titleView.text = getString(
            R.string.averagePriceLabel,
            displayAveragePrice,
        )
        binding.subtitleView.text = getString(
            R.string.averageSqftLabel,
            averageSqFt,
        )
    }

    /**
     * Opens the details for one comparable with its section type and index. Any removal returns
     * through the CMA_COMPARABLE_DETAILS_REQUEST_KEY handler.
     */
    private fun openListingSection(listing: Listing, index: Int) {
        requireTabContainer().addFragmentToStack(
            CmaComparableDetailsFragment.newInstance(
                listing = listing,
                type = listing.getListingType(),
                position = index,
            )
        )
    }

    private fun refreshListings() {
        // The sold section shows its count against 2, the same minimum that updateCompareButton
        // requires.
        bindSection(binding.soldListingsLayout, soldListings, 2)
        bindSection(binding.pendingListingsLayout, pendingListings, -1)
        bindSection(binding.activeListingsLayout, activeListings, -1)

        // Runs after every list change so the Next button always matches the current sold count.
        updateCompareButton()
    }

    private fun updateCompareButton() {
        binding.nextButton.setEnabled(soldListings.size >= 2)
    }

    // endregion

    // region CMA recommendation handling

    private fun openChooseListings() {
        requireTabContainer().addFragmentToStack(
            AddManuallyFragment()
        )
    }

    /**
     * Replaces cmaDetails with a copy holding criteria built from the current filters and lists,
     * then pushes the recommendation screen with it.
     */
    private fun recalculateCma() {
        cmaDetails = cmaDetails.withCriteria(criteria = buildCriteria())

        Timber.d("%s", cmaDetails)

        requireTabContainer().addFragmentToStack(
            CmaPriceRecommendationFragment.newInstance(cmaDetails)
        )
    }

    // endregion

    private fun Listing.getListingType(): ListingStatus2 {
        // ACTIVE and COMING_SOON map to the active section and SOLD to the sold section. Every
        // other status is treated as pending.
        return when {
            status == ListingStatus.ACTIVE || status == ListingStatus.COMING_SOON -> ListingStatus2.ACTIVE
            status == ListingStatus.SOLD -> ListingStatus2.SOLD
            else -> ListingStatus2.PENDING
        }
    }

    companion object {
        private const val DETAILS_ARG = "CMA_DETAILS"
        private const val FILTERS_STATE_KEY = "STATE_CMA_FILTERS"
        private const val SOLD_STATE_KEY = "STATE_SOLD_LISTINGS"
        private const val PENDING_STATE_KEY = "STATE_PENDING_LISTINGS"
        private const val ACTIVE_STATE_KEY = "STATE_ACTIVE_LISTINGS"

        /**
         * Puts the details under DETAILS_ARG, which onCreate requires.
         */
        fun newInstance(cmaDetails: CmaDetails) = CmaComparablesFragment().apply {
            arguments = bundleOf(DETAILS_ARG to cmaDetails)
        }
    }
}
