/*
 * Lets the user pick comparable listings for a CMA source from a filtered search, shown both as a
 * swipeable card pager and as price markers on a map. The arguments supply the source, the
 * comparable status, the current selection and the filter map. buildSearchParams turns the filters
 * into query parameters, and loadListings runs the search and merges the results with the
 * selection into the shared listings list that the card adapter and addMarkers both read.
 * Selection lives in ListingCardViewModel. Leaving the screen publishes the selection, filters and
 * type as a fragment result, and the filter screen reports back through a result listener that
 * starts a new search.
 */
package com.melrerex.ui.cma.new_cma

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import coil.load
import coil.target.Target
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.melrerex.API.models.CmaFilter
import com.melrerex.API.models.CmaSource
import com.melrerex.API.models.Listing
import com.melrerex.API.models.UserAcl
import com.melrerex.HARApplication
import com.melrerex.ViewUtils
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.CmaFragmentChooseListingsBinding
import com.melrerex.androidapp.databinding.InfoWindowBinding
import app.ui.binding.LayoutTextBinding
import com.melrerex.data.ListingSearchRepository
import com.melrerex.helpers.MapHelper
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.setLightStatusBar
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils

/**
 * Acts as its own map callback: onMapReady registers this fragment for map clicks, marker clicks
 * and info window clicks.
 */
@AndroidEntryPoint
class CmaChooseListingsFragment : HiltCmaChooseListingsFragment(R.layout.cma_fragment_choose_listings),
	OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener,
	GoogleMap.OnInfoWindowClickListener, ActionModeListener {

	@Inject
	lateinit var searchRepository: ListingSearchRepository

	/**
	 * The latest search subscription. onResume starts a search when this is null or disposed, and
	 * every new search disposes the previous one first.
	 */
	private var searchDisposable: Disposable? = null
	private val binding: CmaFragmentChooseListingsBinding by fragmentViewBinding(CmaFragmentChooseListingsBinding::bind)

	/**
	 * Set in onCreate from the arguments. cmaFilters can later be replaced by saved state or by
	 * the filter screen's result.
	 */
	private lateinit var cmaSource: CmaSource
	private lateinit var comparableType: ListingStatus2
	private lateinit var cmaFilters: Map<String, CmaFilter>

	/**
	 * Scoped to this fragment, so the selection survives configuration changes for as long as this
	 * fragment does.
	 */
	private val listingCardViewModel by viewModels<ListingCardViewModel>(ownerProducer = { this })
	/**
	 * A getter, so each read sees whatever list the view model currently holds, including the
	 * reassignments in onCreate.
	 */
	private val viewModelListings get() = listingCardViewModel.selectedListings

	private var googleMap: GoogleMap? = null
	private var mapFragment: SupportMapFragment? = null

	/**
	 * Null until the first onMapReady. After that, every camera move overwrites it, so a map
	 * fragment re-added in onStart reopens at the last position.
	 */
	private var initialCamera: CameraUpdate? = null
	private var listings: List<Listing> = emptyList()
	/**
	 * Keyed by Listing, so lookups in refreshMarkerInfo depend on Listing equality. clearResults
	 * empties it before each search.
	 */
	private val markersByListing = mutableMapOf<Listing, Marker>()

	private var introDialog: CmaDialog? = null
	private var loadingDialog: LoaderDialog? = null

	/**
	 * Reads the arguments first. If saved state exists, it then overrides the selection and the
	 * filters, so changes made on this screen win over the values the screen was opened with.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		cmaSource = requireArguments().getParcelable(CMA_SOURCE_KEY)!!
		comparableType = requireArguments().getSerializable(
			COMPARABLE_TYPE_KEY
		) as ListingStatus2
		listingCardViewModel.selectedListings =
			requireArguments().getParcelableArrayList(SELECTED_LISTINGS_KEY)!!
		cmaFilters = requireArguments().getSerializable(CMA_FILTERS_KEY) as Map<String, CmaFilter>
		if (savedInstanceState != null) {
			listingCardViewModel.selectedListings =
				savedInstanceState.getParcelableArrayList(SELECTED_LISTINGS_KEY)!!
			cmaFilters =
				savedInstanceState.getSerializable(CMA_FILTERS_KEY) as Map<String, CmaFilter>
		}
		requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
		// Listens on the tab container's child fragment manager because onMenuItemSelected pushes
		// the filter screen onto that same container.
		requireTabContainer().childFragmentManager.setFragmentResultListener(
			"CMA_FILTERS_REQUEST_KEY",
			this
		) { _, bundle -> onFiltersReceived(bundle) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.root.setOnApplyWindowInsetsListener(::applyWindowInsets)
		setupEmptyView()
		// Exhaustive over the three ListingStatus2 values, so a new status will not compile until
		// it gets a title here.
		val titleRes = when(comparableType) {
			ListingStatus2.SOLD -> R.string.cma_choose_sold_listings
			ListingStatus2.PENDING -> R.string.cma_choose_pending_listings
			ListingStatus2.ACTIVE -> R.string.cma_choose_active_listings
		}
		binding.toolbar.title = getString(titleRes)
		binding.toolbar.setNavigationOnClickListener(::onNavigateUpClick)
		binding.toolbar.inflateMenu(R.menu.cma_listings_menu)
		binding.toolbar.setOnMenuItemClickListener(::onMenuItemSelected)

		binding.viewPager.setBackgroundColor(
			ContextCompat.getColor(
				requireContext(),
				R.color.screen_background
			)
		)
		setupViewPager()

		// A new map fragment for each view. It is attached in onStart and detached in onStop
		// rather than here.
		mapFragment = SupportMapFragment.newInstance()
		binding.listingsViewPager.adapter = ListingsPagerAdapter(childFragmentManager)

		// Ignores Empty. For other events, only selection toggles need work here. resetCardState
		// runs after every non-Empty event.
		listingCardViewModel.state.observe(viewLifecycleOwner) {
			if (it == ListingSelectionEvent.Empty) return@observe
			when (it) {
				is ListingSelectionEvent.OnListingSelectionToggled -> {
					refreshMarkerInfo(it.listing)
				}
				else -> Unit
			}
			listingCardViewModel.resetCardState()
		}
	}

	/**
	 * Turns itself off before re-dispatching, so the second onBackPressed reaches the next handler
	 * instead of looping back into this one. The result is sent before the screen goes away.
	 */
	private val backPressedCallback = object : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			isEnabled = false
			sendSelectionResult()
			requireActivity().onBackPressedDispatcher.onBackPressed()
		}
	}

	/**
	 * Saves the current selection and filters under the same keys the arguments use, which
	 * onCreate reads back.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putSerializable(SELECTED_LISTINGS_KEY, viewModelListings as Serializable)
		outState.putSerializable(CMA_FILTERS_KEY, cmaFilters as Serializable)
	}

	override fun onActionModeStarted(mode: ActionMode) {
		super.onActionModeStarted(mode)
	}

	/**
	 * Returning false tells ActionModeListener that the action mode cannot be dismissed while this
	 * screen is shown.
	 */
	override fun isActionModeDismissible(): Boolean {
		return false
	}

	override fun onActionModeFinished(mode: ActionMode) {
		super.onActionModeFinished(mode)
	}

	override fun onSelectionCleared() {
		super.onSelectionCleared()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Stops a running search so its subscriber does not touch the binding after the view is
		// gone.
		ViewUtils.disposeSafely(searchDisposable)
	}

	/**
	 * Re-adds the map fragment on every start and asks for the map again. Each resulting
	 * onMapReady restores initialCamera and redraws the markers from the listings list.
	 */
	override fun onStart() {
		super.onStart()
		mapFragment?.let {
			it.getMapAsync(this)
			val tx = childFragmentManager.beginTransaction()
			tx.replace(R.id.content_container, it).commit()
		}
	}

	override fun onStop() {
		super.onStop()
		mapFragment?.let {
			val tx = childFragmentManager.beginTransaction()
			// Removes the map while stopped. commitAllowingStateLoss is used because this can run
			// after the state has already been saved.
			tx.remove(it).commitAllowingStateLoss()
		}
	}

	override fun onResume() {
		super.onResume()
		// Dark status bar icons while this screen is visible. onPause switches them back to light.
		setLightStatusBar(false)
		// Searches when no search exists yet (null makes the comparison true) or the last one is
		// disposed, for example after onDestroyView. A search that is still running is left alone.
		if (searchDisposable?.isDisposed != false) {
			loadListings()
		}
	}

	override fun onPause() {
		super.onPause()
		setLightStatusBar(true)
	}

	/**
	 * Returning false keeps the map's default marker click behaviour, which centres on the marker
	 * and opens its info window.
	 */
	override fun onMarkerClick(marker: Marker): Boolean = false

	@SuppressLint("PotentialBehaviorOverride")
	override fun onMapReady(googleMap: GoogleMap) {
		this.googleMap = googleMap
		// With no earlier camera, falls back to this fixed point at zoom 9. Otherwise it reuses
		// the position recorded by updateCameraPosition.
		if (initialCamera == null) {
			initialCamera = CameraUpdateFactory.newLatLngZoom(
				LatLng(29.7872055118536, -95.393691222751),
				9f
			)
		}
		googleMap.moveCamera(initialCamera!!)
		googleMap.setOnCameraMoveListener { updateCameraPosition(googleMap) }
		googleMap.uiSettings.isMapToolbarEnabled = false
		googleMap.mapType = MapHelper.getSavedMapZoom(requireContext())
		googleMap.setOnMapClickListener(this)
		googleMap.setOnMarkerClickListener(this)
		googleMap.setOnInfoWindowClickListener(this)
		setupInfoWindowAdapter()
		// No animation, because the camera has just been placed. Animated fitting to the markers
		// happens only after a search completes.
		addMarkers(false)
	}

	@SuppressLint("PotentialBehaviorOverride")
	fun setupInfoWindowAdapter() {
		// getInfoWindow always returns a full view, so getInfoContents is never used and returns
		// null.
		googleMap?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
			override fun getInfoContents(marker: Marker): View? = null

			override fun getInfoWindow(marker: Marker): View {
				// addMarkers tags every marker it creates with its Listing, which is why this cast
				// holds.
				val listing = marker.tag as Listing
				val infoWindowBinding = InfoWindowBinding.inflate(
					layoutInflater,
					null,
					false
				)
				val photoURL = listing.photo
				infoWindowBinding.photo.load(photoURL) {
					size(AppHelpers.dpToPx(86), AppHelpers.dpToPx(64))
					placeholder(R.drawable.default_home_icon)
					error(R.drawable.default_home_icon)
					fallback(R.drawable.default_home_icon)
					// Software bitmaps are required because the info window is drawn into a static
					// image, and hardware bitmaps cannot be drawn on a software canvas.
					allowHardware(false)
					target(object : Target {

						override fun onStart(placeholder: Drawable?) = setImage(placeholder)

						override fun onError(error: Drawable?) = setImage(error)

						override fun onSuccess(result: Drawable) {
							setImage(result)
							// The info window is a snapshot taken when it opens. Hiding it and
							// showing it again re-renders the window with the photo that has just
							// loaded.
							if (marker.isInfoWindowShown) {
								marker.hideInfoWindow()
								marker.showInfoWindow()
							}
						}

						fun setImage(drawable: Drawable?) {
							infoWindowBinding.photo.setImageDrawable(drawable)
						}
					})
				}

				infoWindowBinding.address.text = listing.address
				// For a sold listing, the exact price is shown only with the SoldPrice ACL and
				// membership in the listing's association. Otherwise the range text is shown. A
				// missing price prints as $0, and 325000 prints as "$325,000".
				val price = if (listing.status.isSold()) {
					if (UserSession.hasAcl(UserAcl.SoldPrice) && UserSession.isInAssociation(
							listing.mlsOrgId
						)
					) {
						String.format(Locale.US, "$%,d", listing.soldPrice ?: 0)
					} else {
						String.format("$%s", listing.soldPriceRange)
					}
				} else {
					String.format(Locale.US, "$%,d", listing.price ?: 0)
				}

				infoWindowBinding.price.text =
					getString(R.string.cma_info_window_price_sqft, price, listing.sqFt)
				// The icon reflects the current selection, so re-showing the window after a toggle
				// switches between the check mark and the add icon.
				if (listingCardViewModel.isSelected(listing)) {
					infoWindowBinding.icon.setImageResource(R.drawable.cma_marker_check)
				} else {
					infoWindowBinding.icon.setImageResource(R.drawable.add_circle_icon)
				}
				return infoWindowBinding.root
			}
		})
	}

	private fun updateCameraPosition(map: GoogleMap) {
		initialCamera = CameraUpdateFactory.newLatLngZoom(
			map.cameraPosition.target,
			map.cameraPosition.zoom
		)
	}

	/**
	 * One inflated layout is rebound and rendered into its own bitmap for each listing. Listings
	 * without coordinates get no marker and are left out of the bounds. The animation requires at
	 * least one marker because building empty LatLngBounds throws.
	 */
	private fun addMarkers(animate: Boolean) {
		val layout = LayoutTextBinding.inflate(layoutInflater, null, false)
		val latLngBounds = LatLngBounds.Builder()
		listings.forEach { listing ->
			if (listing.latLng == null) {
				return@forEach
			}
			latLngBounds.include(listing.latLng)
			bindMarkerView(layout, listing)
			val markerBitmap = BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(layout.root))
			googleMap?.addMarker(
				MarkerOptions()
					.position(listing.latLng)
					.icon(markerBitmap)
					.infoWindowAnchor(0.5f, 0.2f)
			)!!.apply { tag = listing }.also {
				markersByListing[listing] = it
			}
		}
		binding.listingsViewPager.adapter?.notifyDataSetChanged()
		if (animate && markersByListing.isNotEmpty()) {
			googleMap?.animateCamera(
				CameraUpdateFactory.newLatLngBounds(
					latLngBounds.build(),
					resources.getDimension(R.dimen.map_markers_padding).toInt()
				)
			)
		}
	}

	private fun applyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
		// Pads the app bar and the empty view by the system bar top inset. The insets are returned
		// unconsumed so child views still receive them.
		val barInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
			.getInsets(WindowInsetsCompat.Type.systemBars())
		binding.appBarLayout.updatePadding(top = barInsets.top)
		binding.includedBar.root.updatePadding(top = barInsets.top)
		return insets
	}

	//region Listeners

	private fun onFiltersReceived(bundle: Bundle) {
		// Takes the filters from the filter screen and searches again. loadListings clears the
		// current results, but the selection is kept.
		cmaFilters = bundle.getSerializable(
			"CMA_FILTERS_PARAM_FILTERS"
		) as Map<String, CmaFilter>
		loadListings()
	}

	/**
	 * Outer pager page 0 is the list and page 1 is the map, and both switches are instant. Unknown
	 * items return false so other handlers can take them.
	 */
	private fun onMenuItemSelected(menu: MenuItem): Boolean {
		if (menu.itemId == android.R.id.home) {
			sendSelectionResult()
			requireActivity().onBackPressedDispatcher.onBackPressed()
		} else if (menu.itemId == R.id.list_view_toggle_button) {
			binding.viewPager.setCurrentItem(0, false)
		} else if (menu.itemId == R.id.map_view_toggle_button) {
			binding.viewPager.setCurrentItem(1, false)
		} else if (menu.itemId == R.id.filter_btn) {
			val container = requireTabContainer()
			container.pushFragment(
				CmaFiltersFragment.newInstance(cmaSource, comparableType, cmaFilters)
			)
		} else {
			return false
		}
		return true
	}

	private fun onNavigateUpClick(view: View) {
		// Goes through the dispatcher so that backPressedCallback sends the selection result
		// before leaving.
		requireActivity().onBackPressedDispatcher.onBackPressed()
	}

	override fun onMapClick(latLng: LatLng) {
		//Stub
	}

	/**
	 * Toggles the selection, then re-shows the window so its icon updates immediately.
	 */
	override fun onInfoWindowClick(marker: Marker) {
		val listing = marker.tag as Listing
		listingCardViewModel.toggleSelection(listing)
		marker.showInfoWindow()
	}

	//endregion

	private fun setupViewPager() {
		// Sets the toggle visibility for the starting page before attaching the listener and
		// adapter, so the first page never shows its own toggle.
		updateMenuVisibility(binding.viewPager.currentItem)
		binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
			override fun onPageSelected(position: Int) {
				updateMenuVisibility(position)
			}
		})
		binding.viewPager.adapter = MapPagerAdapter()
	}

	private fun updateMenuVisibility(position: Int) {
		// Page 0 shows only the map toggle and page 1 shows only the list toggle.
		binding.toolbar.menu.findItem(R.id.list_view_toggle_button).isVisible =
			position != 0
		binding.toolbar.menu.findItem(R.id.map_view_toggle_button).isVisible =
			position != 1
	}

	private fun setupEmptyView() {
		// The empty view stays hidden until a search returns no listings. Its description text
		// must contain the placeholder that the image span replaces.
		ViewUtils.setVisible(binding.includedBar.root, false)
		binding.includedBar.emptyDescriptionView.apply {
			val spannable = SpannableString(text)
			// iconStart + 14 spans exactly the 14-character ":filters_icon:" placeholder.
			val iconStart = spannable.toString().indexOf(":filters_icon:")
			spannable.setSpan(
				ImageSpan(
					requireActivity(),
					R.drawable.cma_filters_icon_mini
				),
				iconStart,
				iconStart + 14,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			)
			text = spannable
		}
	}

	private fun loadListings() {
		// Stops any earlier search and empties the list and map before showing the loader. The
		// request runs on io, the merge runs on computation, and the results are applied on the
		// main thread.
		ViewUtils.disposeSafely(searchDisposable)
		clearResults()
		showLoadingDialog()
		searchDisposable = searchRepository.searchWithFilters(buildSearchParams(), false)
			.doFinally { dismissLoadingDialog() }
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.computation())
			.map { result ->
				val newListingList = mutableListOf<Listing>()
				val newListingIds = mutableListOf<Int>()
				result.allListings.forEach {

					// The comparison is done on strings. A result whose id equals any of the
					// source's four listing ids is dropped. A result that is already selected
					// keeps the selected instance.
					if (!StringUtils.equalsAny(
							it.id.toString(),
							cmaSource.saleListingId.toString(),
							cmaSource.rentListingId.toString(),
							cmaSource.soldListingId.toString(),
							cmaSource.leasedListingId.toString()
						)
					) {
						// filter out the original listing
						val matchingListing = viewModelListings.firstOrNull { listing ->
							listing.id == it.id
						}
						if (matchingListing != null) {
							newListingList.add(matchingListing)
						} else {
							newListingList.add(it)
						}
						newListingIds.add(it.id)
					}
				}
				// Selected listings missing from the results are appended at the end. Example:
				// results 5, 7 and 9 with source sale id 7 and selection [9, 12] give [5, 9, 12],
				// where 9 is the selected instance.
				viewModelListings.forEach {
					if (!newListingIds.contains(it.id)) {
						// Keep selected listings that are no longer in the search results
						newListingList.add(it)
					}
				}
				newListingList.toList()
			}
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					// The empty view is shown only when nothing came back. Markers are added only
					// if the map is ready; otherwise onMapReady adds them from the listings list
					// later.
					listings = it
					binding.listingsViewPager.adapter?.notifyDataSetChanged()
					binding.toolbar.subtitle = getString(
						R.string.cma_listings_count,
						listings.size
					)
					ViewUtils.setVisible(binding.includedBar.root, listings.isEmpty())
					if (listings.isEmpty()) {
						dismissLoadingDialog()
					} else {
						if (googleMap != null) {
							addMarkers(true)
						}
						dismissLoadingDialog()
						val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
						// The intro appears on every non-empty result until the dialog has been
						// dismissed once, because onIntroDismissed sets the flag.
						if (!prefs.getBoolean(
								SWIPING_INTRO_SHOWN_KEY,
								false
							)
						) {
							showIntroDialog()
						}
					}
				},
				{
					// Shows a toast built from the error, with a fixed message as the default.
					dismissLoadingDialog()
					Toast.makeText(
						requireContext(),
						AppHelpers.getErrorMessage(
							it,
							getString(R.string.cma_listings_load_error)
						),
						Toast.LENGTH_SHORT
					).show()
				}
			)
	}

	private fun clearResults() {
		// Clears the markers and the map before a new search so stale markers and cards do not
		// remain while the loader shows.
		markersByListing.clear()
		googleMap?.clear()
		listings = emptyList()
		binding.listingsViewPager.adapter?.notifyDataSetChanged()
		ViewUtils.setVisible(binding.includedBar.root, false)
	}

	private fun buildSearchParams(): MutableMap<String, String> {
		// Every lookup uses !!, so the filter map must hold each key read here for the current
		// location type, comparable type and search type. Results are capped at 20.
		val params = mutableMapOf<String, String>()

		params["max"] = "20"
		// Type "1" is a radius around the source, with coordinates added only when the source has
		// them. Types "2" to "5" add ptid, zip_code, subdivisions or map_tools_polygon. Any other
		// value adds no location parameter.
		when (cmaFilters["location_search_type"]!!.value) {
			"1" -> {
				params["radius"] =
					cmaFilters["radius"]!!.value
				cmaSource.latLng?.let {
					params["latitude"] =
						it.latitude.toString()
					params["longitude"] =
						it.longitude.toString()
				}
			}
			"2" ->
				params["ptid"] = cmaSource.ptId.toString()
			"3" ->
				params["zip_code"] = cmaFilters["zip_code"]!!.value
			"4" ->
				params["subdivisions"] =
					cmaFilters["subdivision"]!!.value
			"5" ->
				params["map_tools_polygon"] =
					cmaFilters["map_shape"]!!.value
		}
		// Sold comparables filter by closing date, converted from US to ISO format, and by sold
		// price, then sort by closing date. Search type "1" takes its bounds from listing_price
		// and other types from leasing_price.
		if (comparableType == ListingStatus2.SOLD) {
			params["soldfrom"] = CmaDateFormatter.usToIsoDate(
				cmaFilters["sold_date"]!!.minValue
			)
			params["soldto"] = CmaDateFormatter.usToIsoDate(
				cmaFilters["sold_date"]!!.maxValue
			)
			if (cmaFilters["search_type"]!!.value == "1") {
				params["sold_price_min"] =
					cmaFilters["listing_price"]!!.minValue
				params["sold_price_max"] =
					cmaFilters["listing_price"]!!.maxValue
			} else {
				params["sold_price_min"] =
					cmaFilters["leasing_price"]!!.minValue
				params["sold_price_max"] =
					cmaFilters["leasing_price"]!!.maxValue
			}
			params["sort"] = "closeddate desc"
		} else {
			if (cmaFilters["search_type"]!!.value == "1") {
				params["listing_price_min"] =
					cmaFilters["listing_price"]!!.minValue
				params["listing_price_max"] =
					cmaFilters["listing_price"]!!.maxValue
			} else {
				params["lease_price_min"] =
					cmaFilters["leasing_price"]!!.minValue
				params["lease_price_max"] =
					cmaFilters["leasing_price"]!!.maxValue
			}
			params["sort"] = "listdate desc"
		}
		params["property_class_id"] = "1,2,6,7"
		// Each comparable type maps to the status codes sent in property_status.
		val listingStatus = when (comparableType) {
			ListingStatus2.SOLD -> "s"
			ListingStatus2.PENDING -> "op,ps,p"
			ListingStatus2.ACTIVE -> "a,cs"
		}
		params["property_status"] = listingStatus
		params["bedroom_min"] = cmaFilters["bedrooms"]!!.minValue
		params["bedroom_max"] = cmaFilters["bedrooms"]!!.maxValue
		params["square_feet_min"] =
			cmaFilters["square_feet"]!!.minValue
		params["square_feet_max"] =
			cmaFilters["square_feet"]!!.maxValue
		params["year_built_min"] =
			cmaFilters["year_built"]!!.minValue
		params["year_built_max"] =
			cmaFilters["year_built"]!!.maxValue
		params["for_sale"] = cmaFilters["search_type"]!!.value
		params["stories"] = cmaFilters["stories"]!!.value
		val hasPrivatePool = cmaFilters["private_pool"]!!.value
		// private_pool is sent only for "0" or "1". Any other value is left out.
		if (StringUtils.equalsAny(hasPrivatePool, 0.toString(), 1.toString())) {
			params["private_pool"] = hasPrivatePool
		}
		// Removes empty, "-1" and "-2" values, and a value of "0" for the price and year bounds
		// only. For example, bedroom_min "0" is kept but year_built_min "0" is dropped. The two
		// conditions never both hold for one entry, so remove runs at most once per next.
		val values = params.iterator()
		while (values.hasNext()) {
			val entry = values.next()
			if (entry.value.isNullOrEmpty() || entry.value == "-1" || entry.value == "-2") {
				values.remove()
			}
			if (StringUtils.equalsAny(
					entry.key,
					"sold_price_min",
					"sold_price_max",
					"listing_price_min",
					"listing_price_max",
					"lease_price_min",
					"lease_price_max",
					"year_built_min",
					"year_built_max"
				) && entry.value == 0.toString()
			) {
				values.remove()
			}
		}
		return params
	}

	/**
	 * Takes the background and text colour from MapHelper's pair. The second item must be a colour
	 * resource, which the !! requires.
	 */
	private fun bindMarkerView(layout: LayoutTextBinding, listing: Listing) {
		val markerIconInfo = MapHelper.listingMarkerIcon(
			requireContext(),
			listing,
			false,
			false,
			false
		)
		layout.container.background = markerIconInfo.first
		layout.text.text = MapHelper.listingPriceText(listing)
		layout.text.setTextColor(
			ContextCompat.getColor(
				requireContext(), markerIconInfo.second!!
			)
		)
	}

	/**
	 * Renders the unattached view into a new ARGB_8888 bitmap of its measured size. Because each
	 * call gets its own bitmap, addMarkers can reuse one layout for all its markers.
	 */
	private fun createMarkerBitmap(view: View): Bitmap {
		val displayMetrics = DisplayMetrics()
		requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
		view.layoutParams = ViewGroup.LayoutParams(
			AppHelpers.dpToPx(38),
			AppHelpers.dpToPx(28)
		)
		view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
		view.layout(
			0,
			0,
			displayMetrics.widthPixels,
			displayMetrics.heightPixels
		)
		view.buildDrawingCache()
		val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(bitmap)
		view.draw(canvas)

		return bitmap
	}

	private fun showIntroDialog() {
		// Dismisses any previous intro first, so only one is shown at a time.
		introDialog?.dismiss()
		introDialog = CmaDialog(requireContext())
			.apply {
				setOnDismissListener(::onIntroDismissed)
			}
		introDialog?.show()
	}

	private fun onIntroDismissed(di: DialogInterface) {
		// Uses the application instance, so the flag is still saved if the dialog is dismissed
		// after this fragment has gone.
		PreferenceManager.getDefaultSharedPreferences(HARApplication.instance)
			.edit().putBoolean(SWIPING_INTRO_SHOWN_KEY, true).apply()
	}

	private fun showLoadingDialog() {
		// Dismisses any previous loader first, so repeated searches never stack loaders.
		dismissLoadingDialog()
		loadingDialog = LoaderDialog(requireContext())
		loadingDialog?.show()
	}

	private fun dismissLoadingDialog() {
		loadingDialog?.dismiss()
	}

	private fun sendSelectionResult() {
		// Copies the selection into an ArrayList for the bundle. The type is read back from the
		// arguments rather than from comparableType.
		val selectedListings = ArrayList(viewModelListings)
		setFragmentResult(
			CHOOSE_LISTINGS_REQUEST_KEY,
			bundleOf(
				CHOOSE_LISTINGS_PARAM_LISTINGS to selectedListings,
				CHOOSE_LISTINGS_PARAM_FILTERS to cmaFilters,
				CHOOSE_LISTINGS_PARAM_TYPE to requireArguments().getSerializable(COMPARABLE_TYPE_KEY) as ListingStatus2,
			)
		)
	}

	private fun refreshMarkerInfo(listing: Listing) {
		// Re-renders only a window that is already open, so toggling from a card never opens one.
		// The pager is notified so the cards rebind with the new selection.
		markersByListing[listing]?.let { marker ->
			if (marker.isInfoWindowShown) {
				marker.showInfoWindow()
			}
		}
		binding.listingsViewPager.adapter?.notifyDataSetChanged()
	}

	/**
	 * Returning POSITION_NONE makes every notifyDataSetChanged rebuild all card fragments from the
	 * current listings list.
	 */
	inner class ListingsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

		override fun getCount(): Int = listings.size

		override fun getItemPosition(obj: Any) = POSITION_NONE

		override fun getItem(position: Int) = CmaListingCardFragment.newInstance(
			listings[position]
		)
	}

	/**
	 * Two fixed pages whose views already exist in the layout. instantiateItem returns them
	 * without adding them to the container, and isViewFromObject matches by identity.
	 */
	inner class MapPagerAdapter : PagerAdapter() {
		override fun getCount(): Int = 2

		override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

		override fun instantiateItem(container: ViewGroup, position: Int): Any {
			return when (position) {
				0 -> binding.listingsViewPager
				1 -> binding.mapView
				else -> Any()
			}
		}
	}

	companion object {

		private const val SELECTED_LISTINGS_KEY = "SELECTED_LISTINGS"
		private const val CMA_FILTERS_KEY = "CMA_FILTERS"

		const val CHOOSE_LISTINGS_REQUEST_KEY = "CMA_CHOOSE_LISTINGS_REQUEST_KEY"
		const val CHOOSE_LISTINGS_PARAM_LISTINGS = "CMA_CHOOSE_LISTINGS_PARAM_LISTINGS"
		const val CHOOSE_LISTINGS_PARAM_FILTERS = "CMA_CHOOSE_LISTINGS_PARAM_FILTERS"
		const val CHOOSE_LISTINGS_PARAM_TYPE = "CMA_CHOOSE_LISTINGS_PARAM_TYPE"

		private const val SWIPING_INTRO_SHOWN_KEY = "cma_swiping_intro_shown"

		private const val CMA_SOURCE_KEY = "CMA_SOURCE"
		private const val COMPARABLE_TYPE_KEY = "COMPARABLE_TYPE"

		/**
		 * Copies the selection into an ArrayList for the bundle. The filter map is cast to
		 * Serializable, so the map passed in must implement it.
		 */
		fun newInstance(
			cmaSource: CmaSource,
			comparableType: ListingStatus2,
			selectedListings: List<Listing>,
			cmaFilters: Map<String, CmaFilter>
		): CmaChooseListingsFragment {
			return CmaChooseListingsFragment().apply {
				arguments = bundleOf(
					CMA_SOURCE_KEY to cmaSource,
					COMPARABLE_TYPE_KEY to comparableType,
					SELECTED_LISTINGS_KEY to ArrayList(selectedListings),
					CMA_FILTERS_KEY to cmaFilters as Serializable
				)
			}
		}
	}
}
