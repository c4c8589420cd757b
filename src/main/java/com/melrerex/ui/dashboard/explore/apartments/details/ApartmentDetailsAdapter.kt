/*
 * Turns a list of ApartmentDetailsItem rows into the apartment details screen. The outer
 * ListAdapter maps each item subtype to a view type and inflates a matching binding and holder;
 * each holder then casts getItem(position) back to its subtype to fill its views. Many rows host a
 * nested RecyclerView whose small adapter is rebuilt on bind: floor plan groups (which nest
 * FloorPlansListAdapter in turn), amenities, office hours and nearby apartments. Most taps are
 * forwarded to the optional ApartmentDetailsListener, so a null listener silently drops them. The
 * header row pages photos through PhotosPagerAdapter and PhotoFragment, and the map row draws only
 * after its GoogleMap is ready.
 */
package com.melrerex.ui.dashboard.explore.apartments.details

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil.dispose
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.melrerex.API.models.AmenitiesGroup
import com.melrerex.API.models.ApartmentDetailContainer
import com.melrerex.API.models.ApartmentListing
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.API.models.ApartmentListingDetails.OfficeHours
import com.melrerex.API.models.ApartmentListingDetails.Photo
import com.melrerex.API.models.FloorPlan
import com.melrerex.API.models.FloorPlansGroup
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingDetailsItem
import com.melrerex.adapterPositionOrNull
import com.melrerex.setVisible
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import app.ui.binding.ActionButtonBinding2
import com.melrerex.androidapp.databinding.ApartmentFragmentPhotoBinding
import app.ui.binding.ButtonListBinding
import app.ui.binding.CardItemBinding3
import app.ui.binding.CardItemBinding4
import app.ui.binding.ConstraintListBinding
import app.ui.binding.DividedHeaderBinding
import app.ui.binding.DividerLabelBinding
import app.ui.binding.ImageTextItemBinding
import app.ui.binding.ImageTitleRowBinding
import app.ui.binding.LinearTextPairBinding
import app.ui.binding.ListingRecyclerBinding
import app.ui.binding.ListSectionBinding
import app.ui.binding.MapPanelBinding
import app.ui.binding.ProfileHeaderBinding2
import app.ui.binding.RecyclerBinding
import app.ui.binding.RecyclerCardBinding
import app.ui.binding.RecyclerPanelBinding
import app.ui.binding.TextViewBinding3
import app.ui.binding.TitleDividerBinding
import app.ui.binding.TwoTextBinding2
import app.ui.binding.TwoTextRowBinding
import com.melrerex.helpers.MapHelper
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.dashboard.explore.apartments.gallery.ApartmentGalleryListFragment
import com.melrerex.ui.details.adapter.ListingsAdapter
import java.util.Locale

/**
 * Builds the apartment details screen from ApartmentDetailsItem rows, one view type per
 * item kind. A ListingHeader row needs a non-null fragment, because its holder hosts a ViewPager2
 * of fragments and reads fragment with !!.
 */
class ApartmentDetailsAdapter(
    internal val listener: ApartmentDetailsListener? = null,
    private val fragment: Fragment? = null,
) : ListAdapter<ApartmentDetailsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Callbacks that the holders and nested adapters invoke on user actions. Every caller holds it
     * as nullable and calls it with ?., so each action is simply dropped when the adapter was
     * built without a listener.
     */
    interface ApartmentDetailsListener {
        fun onEditRequested()
        /**
         * Called from FloorPlanGroupsAdapter's all-floor-plans button. It gets a title built from
         * floor_plan_group_title and the bed label, the group's complete plan list (not only the
         * three rows shown) and the apartment.
         */
        fun openFloorPlanList(
            title: String,
            floorPlans: List<FloorPlan>,
            apartmentDetails: ApartmentListingDetails,
        )

        /**
         * Called by the amenities see-all button with the group's name as resolved from its
         * resource, not lowercased, and the full amenity list.
         */
        fun openAmenities(
            title: String,
            amenities: List<String>,
        )

        fun openMapDetails()
        /**
         * Receives the apartment of the ListingMap item at the map holder's position at tap time,
         * or null when the holder has no position then.
         */
        fun openDriveTime(apartmentDetails: ApartmentListingDetails?)
        fun openInMapsApp()
        fun openStreetView()
        /**
         * Called by a school row with that school's url; rows for schools without a url have no
         * click listener at all.
         */
        fun openLinkInWebView(url: Uri)

        /**
         * Similar homes always pass null for cid.
         */
        fun openListingDetails(
            listing: Listing,
            cid: String?,
        )

        /**
         * A contact row's long press sends this, and dialPhone below gets the same pair on a plain
         * tap: the contact name as key and the phone as value.
         */
        fun copyDetail(text: ListingDetailsItem)
        fun dialPhone(phone: ListingDetailsItem)
        /**
         * Receives the apartments value of the Button item that was tapped.
         */
        fun onApartmentSelected(apartment: ApartmentListingDetails)
        /**
         * Called from a nearby apartment card only when its apartmentId is not null.
         */
        fun onApartmentIdClicked(apartmentId: String)
        /**
         * Wired only for floor plans that have a diagram.
         */
        fun openFloorPlan(
            apartmentDetails: ApartmentListingDetails,
            floorPlan: FloorPlan,
        )

        /**
         * OfficeHoursViewHolder passes a fixed web address as the second argument, under the title
         * from website_label.
         */
        fun openWebPage(
            title: String,
            apartmentDetails: String,
        )
    }

    /**
     * One pool shared by every SimilarHomesViewHolder's inner list, so listing rows that scroll
     * out of one nested list can be reused by another instead of each nested list inflating its
     * own.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Stable ids let RecyclerView keep holders tied to items across changes. PREVENT_WHEN_EMPTY
     * defers restoring a saved scroll position until the list has rows, so a position restored
     * before data arrives is not applied to an empty list and lost.
     */
    init {
        setHasStableIds(true)
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * Ids come from each item's stableId. With stable ids on, RecyclerView expects them to be
     * unique, so no two rows of one list may share a stableId.
     */
    override fun getItemId(position: Int) = getItem(position).stableId

    /**
     * This when has no else branch, so it must cover every item subtype, and adding a subtype
     * requires a view type here. ListingMap and ListingCommuteTime share one view type.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ApartmentDetailsItem.ListingHeader -> TYPE_LISTING_HEADER
        is ApartmentDetailsItem.ListingFloorPlans -> TYPE_FLOOR_PLANS
        is ApartmentDetailsItem.ListingPetPolicy -> TYPE_PET_POLICY
        is ApartmentDetailsItem.DisclaimerItem -> TYPE_DISCLAIMER
        is ApartmentDetailsItem.ListingFloorPlanCard -> TYPE_FLOOR_PLAN_CARD
        is ApartmentDetailsItem.ListingMap,
        is ApartmentDetailsItem.ListingCommuteTime,
        -> TYPE_MAP
        is ApartmentDetailsItem.ListingAmenities -> TYPE_AMENITIES
        is ApartmentDetailsItem.ListingDetailsList -> TYPE_DETAILS_LIST
        is ApartmentDetailsItem.Header -> TYPE_HEADER
        is ApartmentDetailsItem.SchoolsDisclaimerItem -> TYPE_SCHOOLS_DISCLAIMER
        is ApartmentDetailsItem.ListingSchool -> TYPE_SCHOOL
        is ApartmentDetailsItem.Button -> TYPE_BUTTON
        is ApartmentDetailsItem.ListingContactInfo -> TYPE_CONTACT_INFO
        is ApartmentDetailsItem.ListingOfficeHours -> TYPE_OFFICE_HOURS
        is ApartmentDetailsItem.ListingSimilarHomes -> TYPE_SIMILAR_HOMES
        is ApartmentDetailsItem.ListingNearbyApartments -> TYPE_NEARBY_APARTMENTS
    }

    /**
     * Each holder reads its own item through getItem(position) and casts it, so the holder created
     * for a view type must match the item now at that position. SpacerViewHolder and
     * EmptyViewHolder have no branch and keep their inflated layout as is. A MapViewHolder sitting
     * at a ListingCommuteTime row is not bound and keeps whatever it last showed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListingHeaderViewHolder -> holder.bind(position)
            is FloorPlanListViewHolder -> holder.bind(position)
            is PetPolicyViewHolder -> holder.bind(position)
            is FloorPlanCardViewHolder -> holder.bind(position)
            is AmenitiesViewHolder -> holder.bind(position)
            is DetailsListViewHolder -> holder.bind(position)
            is SectionHeaderViewHolder -> holder.bind(position)
            is SchoolViewHolder -> holder.bind(position)
            is ButtonViewHolder -> holder.bind(position)
            is ContactViewHolder -> holder.bind(position)
            is OfficeHoursViewHolder -> holder.bind(position)
            is SimilarHomesViewHolder -> holder.bind(position)
            is NearbyApartmentsViewHolder -> holder.bind(position)
            is MapViewHolder -> if (getItem(position) is ApartmentDetailsItem.ListingMap) holder.bind(position)
        }
    }

    /**
     * Creates one holder per view type from getItemViewType. The two disclaimer types get
     * data-less holders. FLOOR_PLAN_CARD and NEARBY_APARTMENTS inflate the same RecyclerBinding
     * and differ only in the holder that fills it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_LISTING_HEADER -> {
                ListingHeaderViewHolder(
                    CardItemBinding4.inflate(layoutInflater, parent, false)
                )
            }

            TYPE_FLOOR_PLANS -> {
                FloorPlanListViewHolder(
                    ConstraintListBinding.inflate(layoutInflater, parent, false)
                )
            }

            TYPE_PET_POLICY -> {
                PetPolicyViewHolder(
                    LinearTextPairBinding.inflate(layoutInflater, parent, false)
                )
            }

            TYPE_DISCLAIMER -> {
                SpacerViewHolder(
                    DividerLabelBinding.inflate(layoutInflater, parent, false)
                )
            }

            TYPE_FLOOR_PLAN_CARD -> {
                FloorPlanCardViewHolder(
                    RecyclerBinding.inflate(layoutInflater, parent, false)
                )
            }

            TYPE_MAP -> {
                MapViewHolder(
                    MapPanelBinding.inflate(layoutInflater, parent, false)
                )
            }

            TYPE_AMENITIES -> {
                AmenitiesViewHolder(
                    RecyclerPanelBinding.inflateAndAttach(layoutInflater, parent, false)
                )
            }

            TYPE_DETAILS_LIST -> {
                DetailsListViewHolder(
                    RecyclerCardBinding.inflate(layoutInflater, parent, false)
                )
            }

            TYPE_HEADER -> {
                SectionHeaderViewHolder(
                    DividedHeaderBinding.inflateWithParent(layoutInflater, parent, false)
                )
            }

            TYPE_SCHOOLS_DISCLAIMER -> {
                EmptyViewHolder(
                    TextViewBinding3.inflateAttached(layoutInflater, parent, false)
                )
            }

            TYPE_SCHOOL -> {
                SchoolViewHolder(
                    ProfileHeaderBinding2.inflate(layoutInflater, parent, false)
                )
            }

            TYPE_BUTTON -> {
                ButtonViewHolder(
                    ActionButtonBinding2.inflate(layoutInflater, parent, false)
                )
            }

            TYPE_CONTACT_INFO -> {
                ContactViewHolder(
                    ImageTitleRowBinding.inflateWith(layoutInflater, parent, false)
                )
            }

            TYPE_OFFICE_HOURS -> {
                OfficeHoursViewHolder(
                    ButtonListBinding.inflate(layoutInflater, parent, false)
                )
            }

            TYPE_SIMILAR_HOMES -> {
                SimilarHomesViewHolder(
                    ListSectionBinding.inflate(layoutInflater, parent, false)
                )
            }

            TYPE_NEARBY_APARTMENTS -> {
                NearbyApartmentsViewHolder(
                    RecyclerBinding.inflate(layoutInflater, parent, false)
                )
            }

            else -> {
                // A view type that no branch matches also builds the header holder, so it reads
                // fragment the same way.
                ListingHeaderViewHolder(
                    CardItemBinding4.inflate(layoutInflater, parent, false)
                )
            }
        }
    }

    /**
     * One page of the header photo pager. It loads a single photo into binding.photo with Coil
     * while a progress bar runs, and on tap opens the gallery with the whole photo list. Create it
     * through newInstance: onViewCreated reads both arguments with !! and fails if either is
     * missing.
     */
    class PhotoFragment : Fragment(R.layout.image_progress_bar) {
        private val binding: ApartmentFragmentPhotoBinding by fragmentViewBinding(ApartmentFragmentPhotoBinding::bind)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            val listingPhoto = requireArguments().getParcelable<Photo>(LISTING_PHOTO_KEY)!!
            val photos = requireArguments().getParcelableArrayList<Photo>(APARTMENT_PHOTOS_KEY)!!

            // When the view lifecycle ends, disposing the request cancels any load still in flight
            // for the image view. That keeps Coil from delivering the image, or listener callbacks
            // that touch binding.progressBar, into a view being torn down.
            viewLifecycleOwner.lifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding.photo.dispose()
                    }
                }
            )

            // The tap opens the gallery with all photos, not just this page's photo, through the
            // tab container reached from this fragment.
            binding.photo.setOnClickListener {
                requireTabContainer().navigateTo(
                    ApartmentGalleryListFragment.newInstance(photos)
                )
            }

            // One placeholder covers loading, failure and a null url (fallback). The listener
            // shows the progress bar on start and hides it in each of the three end callbacks
            // (cancel, error and success), so it does not stay up once the request ends.
            with(binding.photo) {
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(listingPhoto.url)
                        .target(this)
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .fallback(R.drawable.image_placeholder)
                        .listener(
                            object : ImageRequest.Listener {
                                override fun onStart(request: ImageRequest) {
                                    binding.progressBar.setVisible(true)
                                }

                                override fun onCancel(request: ImageRequest) {
                                    binding.progressBar.setVisible(false)
                                }

                                override fun onError(
                                    request: ImageRequest,
                                    result: ErrorResult,
                                ) {
                                    binding.progressBar.setVisible(false)
                                }

                                override fun onSuccess(
                                    request: ImageRequest,
                                    result: SuccessResult,
                                ) {
                                    binding.progressBar.setVisible(false)
                                }
                            }
                        )
                        .build()
                )
            }
        }

        companion object {
            const val LISTING_PHOTO_REQUEST_KEY = "LISTING_PHOTO_REQUEST_KEY"

            /**
             * Argument keys for this page's photo and for the full list handed to the gallery.
             * Only newInstance writes them and only onViewCreated reads them.
             */
            private const val LISTING_PHOTO_KEY = "LISTING_PHOTO"
            private const val APARTMENT_PHOTOS_KEY = "APARTMENT_PHOTOS"

            /**
             * Puts photo and photos in the arguments bundle. The fragment framework keeps
             * arguments across recreation, so a page can be rebuilt later from the same data.
             */
            fun newInstance(
                photo: Photo,
                photos: List<Photo>,
            ): PhotoFragment {
                return PhotoFragment().apply {
                    arguments =
                        bundleOf(
                            LISTING_PHOTO_KEY to photo,
                            APARTMENT_PHOTOS_KEY to photos
                        )
                }
            }
        }
    }

    /**
     * Pager adapter that creates one PhotoFragment per photo under the host fragment's child
     * fragment manager, tied to the host's view lifecycle. Reading viewLifecycleOwner requires the
     * host fragment's view to exist when this adapter is constructed.
     */
    class PhotosPagerAdapter(fragment: Fragment) : FragmentStateAdapter(
        fragment.childFragmentManager,
        fragment.viewLifecycleOwner.lifecycle
    ) {

        /**
         * Assigning a new list notifies the pager of a full data change, so setting photos alone
         * refreshes the page count.
         */
        var photos: List<Photo> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int {
            return photos.size
        }

        /**
         * Each page receives its own photo plus the complete list, so tapping any page opens the
         * gallery with every photo.
         */
        override fun createFragment(position: Int): PhotoFragment {
            return PhotoFragment.newInstance(
                photo = photos[position],
                photos = photos
            )
        }
    }

    /**
     * Top row showing the photo pager, a photo count badge, the listing name and the formatted
     * address. Each holder owns one PhotosPagerAdapter, created with the holder and attached to
     * the pager once in init; bind only swaps its photos.
     */
    inner class ListingHeaderViewHolder(
        private val binding: CardItemBinding4,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val photosAdapter = PhotosPagerAdapter(fragment!!)

        init {
            with(binding) {
                pager.adapter = photosAdapter
            }
        }

        fun bind(position: Int) {
            with(binding) {
                val res = root.resources
                val item = getItem(position) as ApartmentDetailsItem.ListingHeader

                photosAdapter.photos = item.photos
                photosAdapter.notifyDataSetChanged()

                // The photo count is passed both as the plural selector and as the format
                // argument. The badge is hidden entirely when the list is empty.
                photosCountBadge.text =
                    res.getQuantityString(
                        R.plurals.photos_count,
                        item.photos.size,
                        item.photos.size
                    )

                photosCountBadge.setVisible(item.photos.isNotEmpty())
                subtitle.text = item.name
                // address_format receives four arguments in the order address, city, state, zip.
                title.text =
                    res.getString(
                        R.string.address_format,
                        item.address,
                        item.city,
                        item.state,
                        item.zip,
                    )

                // Only a tap on contentLayout asks the listener to edit; the pager has no such
                // handler here.
                contentLayout.setOnClickListener {
                    listener?.onEditRequested()
                }
            }
        }
    }

    /**
     * Shows one amenities group: its title, up to three amenities in a nested list, and a see-all
     * button.
     */
    inner class AmenitiesViewHolder(
        private val binding: RecyclerPanelBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            with(binding) {
                val res = root.resources
                val item = getItem(position) as ApartmentDetailsItem.ListingAmenities

                titleText.text =
                    root.resources.getString(item.amenitiesGroup.nameResId)

                // The button text lowercases the name with Locale.US, so the result does not
                // follow the device language's casing rules. The callback receives the name
                // unchanged.
                val name = res.getString(item.amenitiesGroup.nameResId)
                actionButton.text =
                    res.getString(
                        R.string.see_all_amenities_format,
                        item.amenitiesGroup.amenities.size,
                        name.lowercase(
                            Locale.US
                        )
                    )

                actionButton.setOnClickListener {
                    listener?.openAmenities(name, item.amenitiesGroup.amenities)
                }

                // The button appears only when a group has more than three amenities, which
                // matches AmenitiesAdapter's cap. With 5 amenities the list shows 3 rows and the
                // button text carries 5.
                actionButton.setVisible(item.amenitiesGroup.amenities.size > 3)
                // A fresh layout manager and adapter are created on every bind, so a recycled
                // holder never shows the previous group's amenities.
                recyclerView.layoutManager =
                    LinearLayoutManager(root.context, LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = AmenitiesAdapter(item.amenitiesGroup)
            }
        }
    }

    /**
     * Map row with three buttons. The GoogleMap arrives asynchronously, so the location is drawn
     * only once the map is ready and the row is bound. Whichever of the two happens last does the
     * drawing.
     */
    inner class MapViewHolder(
        private val binding: MapPanelBinding,
    ) : RecyclerView.ViewHolder(binding.root),
        OnMapReadyCallback {

        /**
         * Stays null until onMapReady runs; showLocation and clearMap return at once while it is
         * null.
         */
        private var googleMap: GoogleMap? = null

        init {
            with(binding) {
                // MapView needs onCreate forwarded to it before getMapAsync. Passing null restores
                // no saved map state.
                mapView.onCreate(null)
                mapView.getMapAsync(this@MapViewHolder)

                // The maps-app and street-view buttons are wired once here because their callbacks
                // need no item data.
                leftButton.setOnClickListener {
                    listener?.openInMapsApp()
                }

                actionButton.setOnClickListener {
                    listener?.openStreetView()
                }
            }
        }

        /**
         * With a null lng, hides the map view and clears the map. Otherwise it resets the title
         * text, moves the camera to zoom 14 on lng, removes old markers and adds a single marker
         * drawn with map_marker.
         */
        private fun showLocation(lng: LatLng?) {
            if (googleMap == null) {
                return
            }

            binding.mapView.setVisible(lng != null)

            if (lng == null) {
                clearMap()
            } else {
                with(binding) {
                    with(root.resources) {
                        titleText.text = getString(R.string.map_placeholder)
                    }
                }

                googleMap?.apply {
                    mapType = GoogleMap.MAP_TYPE_NORMAL
                    moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 14f))
                    // clear() runs before addMarker, so rebinding the holder to another location
                    // does not leave the previous marker behind.
                    clear()
                    addMarker(
                        MarkerOptions()
                            .icon(
                                BitmapDescriptorFactory.fromResource(R.drawable.map_marker)
                            )
                            .position(lng)
                    )
                }
            }
        }

        /**
         * Removes all markers and sets MAP_TYPE_NONE, so no map tiles are drawn for a row that has
         * no location.
         */
        fun clearMap() {
            if (googleMap == null) {
                return
            }
            googleMap?.clear()
            googleMap?.mapType = GoogleMap.MAP_TYPE_NONE
        }

        /**
         * Only ListingMap rows reach here, because onBindViewHolder skips ListingCommuteTime rows
         * that share this holder. If the map is not ready yet, this call changes nothing and
         * onMapReady draws later.
         */
        fun bind(position: Int) {
            val item = getItem(position) as ApartmentDetailsItem.ListingMap
            showLocation(item.latLng)
        }

        /**
         * Stores the map, routes map taps and marker taps to openMapDetails, and applies the app's
         * map style. Returning true from the marker listener tells the Maps SDK the tap was
         * handled, so its default marker behaviour does not run.
         */
        @SuppressLint("PotentialBehaviorOverride")
        override fun onMapReady(googleMap: GoogleMap) {
            this.googleMap = googleMap

            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.setOnMapClickListener {
                listener?.openMapDetails()
            }
            googleMap.setOnMarkerClickListener {
                listener?.openMapDetails()
                true
            }

            MapHelper.applyMapStyle(binding.root.context, googleMap)

            with(binding) {
                // The drive-time button is wired only here, so it does nothing until the map is
                // ready. It looks up the item when tapped rather than capturing one, because the
                // holder may have been rebound since.
                rightButton.setOnClickListener {
                    listener?.openDriveTime(
                        adapterPositionOrNull()
                            ?.let { binIndex ->
                                (
                                        getItem(binIndex) as ApartmentDetailsItem.ListingMap
                                        ).apartment
                            }
                    )
                }
            }

            // Catches up on a bind that happened before the map was ready, using the holder's
            // current position. Nothing is drawn when adapterPositionOrNull gives no position.
            adapterPositionOrNull()?.let { position ->
                val item = getItem(position) as ApartmentDetailsItem.ListingMap
                showLocation(item.latLng)
            }
        }
    }

    /**
     * Button row whose label comes from the item's labelResId and whose tap hands the item's
     * apartments to onApartmentSelected.
     */
    inner class ButtonViewHolder(
        private val binding: ActionButtonBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            with(binding) {
                // Set once in init and resolved at tap time, so a recycled holder reports the row
                // it shows now. The tap stops quietly when there is no position or the row at that
                // position is not a Button.
                root.setOnClickListener {
                    val position = adapterPositionOrNull()
                        ?: return@setOnClickListener

                    val listener =
                        getItem(position) as? ApartmentDetailsItem.Button
                            ?: return@setOnClickListener

                    // The local named listener holds the Button item, so the adapter's listener
                    // has to be reached through this@ApartmentDetailsAdapter.
                    this@ApartmentDetailsAdapter.listener
                        ?.onApartmentSelected(listener.apartments)
                }
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as ApartmentDetailsItem.Button

            with(binding) {
                val res = root.resources
                root.text = res.getString(item.labelResId)
            }
        }
    }

    /**
     * Horizontal strip with one FloorPlanTypesAdapter cell per floor plans group, rebuilt on every
     * bind.
     */
    inner class FloorPlanListViewHolder(
        private val binding: ConstraintListBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            with(binding.list) {
                val item = getItem(position) as ApartmentDetailsItem.ListingFloorPlans

                layoutManager =
                    LinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                adapter =
                    FloorPlanTypesAdapter(item.floorPlansGroups)
            }
        }
    }

    /**
     * Section title row. The divider is hidden when the item carries R.string.no_label_id, and
     * that id is still passed to setText.
     */
    inner class SectionHeaderViewHolder(
        private val binding: DividedHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            with(binding) {
                val item = getItem(position) as ApartmentDetailsItem.Header

                divider.setVisible(item.resId != R.string.no_label_id)
                title.setText(item.resId)
            }
        }
    }

    /**
     * Card with a label and a vertical list of label-and-value rows from DetailsListAdapter,
     * rebuilt on every bind.
     */
    inner class DetailsListViewHolder(
        private val binding: RecyclerCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val res = binding.root.resources
            val item = getItem(position) as ApartmentDetailsItem.ListingDetailsList

            with(binding) {
                label.text = res.getString(item.labelResId)

                with(list) {
                    layoutManager =
                        LinearLayoutManager(
                            context,
                            RecyclerView.VERTICAL,
                            false
                        )
                    adapter = DetailsListAdapter(item.items)
                }
            }
        }
    }

    /**
     * Holder for disclaimer rows. It has no bind, so the row shows only what its inflated layout
     * contains.
     */
    inner class SpacerViewHolder(private val binding: DividerLabelBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Row with a nested list of similar listings. Unlike the other nested rows, its
     * ListingsAdapter is created once per holder, and each bind only submits the new listings.
     */
    inner class SimilarHomesViewHolder(
        private val binding: ListSectionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val recyclerView = binding.recyclerView
        private var listingsAdapter: ListingsAdapter

        init {
            with(recyclerView) {
                // Nested scrolling is turned off on the inner list, so it does not take part in
                // nested scroll handling with the outer list.
                androidx.core.view.ViewCompat.setNestedScrollingEnabled(
                    this,
                    false
                )
                setRecycledViewPool(recycledViewPool)
                // A tap on any listing opens its details with a null cid.
                listingsAdapter = ListingsAdapter { listing ->
                    listener?.openListingDetails(listing, null)
                }
                adapter = listingsAdapter
            }
        }

        fun bind(position: Int) {
            with(binding) {
                val item = getItem(position) as ApartmentDetailsItem.ListingSimilarHomes
                val listings: List<Listing> = item.listings

                // All four header parts of the section layout are hidden on every bind, leaving
                // only the list visible.
                seeMoreButton.setVisible(false)
                label.setVisible(false)
                statusDot.setVisible(false)
                divider.setVisible(false)

                listingsAdapter.submitList(listings)
            }
        }
    }

    /**
     * catsPolicy and dogsPolicy are string resource ids resolved here, not text, so each item must
     * hold valid resource ids.
     */
    inner class PetPolicyViewHolder(
        private val binding: LinearTextPairBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val res = binding.root.resources
            val item = getItem(position) as ApartmentDetailsItem.ListingPetPolicy

            with(binding) {
                titleText.text = res.getString(item.catsPolicy)
                subtitleText.text = res.getString(item.dogsPolicy)
            }
        }
    }

    /**
     * Contact row with name and phone. A tap dials and a long press copies; both pass a
     * ListingDetailsItem with the name as key and the phone as value.
     */
    inner class ContactViewHolder(
        private val binding: ImageTitleRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            with(binding) {
                val item = getItem(position) as ApartmentDetailsItem.ListingContactInfo
                val contact = item.contact

                titleView.text = contact.name
                subtitleView.text = contact.phone

                root.setOnClickListener {
                    listener?.dialPhone(
                        ListingDetailsItem(
                            key = contact.name,
                            value = contact.phone
                        )
                    )
                }

                root.setOnLongClickListener {
                    listener?.copyDetail(
                        ListingDetailsItem(
                            key = contact.name,
                            value = contact.phone
                        )
                    )
                    // Returning true consumes the long press, so the click listener does not also
                    // fire and start a dial.
                    true
                }
            }
        }
    }

    /**
     * Office hours list plus a button. The list gets a new OfficeHoursAdapter on every bind, and
     * the button text comes from labelResId.
     */
    inner class OfficeHoursViewHolder(
        private val binding: ButtonListBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            with(binding) {
                val res = root.resources
                val item = getItem(position) as ApartmentDetailsItem.ListingOfficeHours

                recyclerView.layoutManager =
                    LinearLayoutManager(
                        root.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                recyclerView.adapter =
                    OfficeHoursAdapter(item.officeHours)
                button.text =
                    res.getString(item.labelResId)

                // The button opens the same fixed web address for every listing, titled with
                // website_label; the item supplies no url.
                button.setOnClickListener {
                    listener?.openWebPage(
                        res.getString(R.string.website_label),
                        "https://apartmentdata.com"
                    )
                }
            }
        }
    }

    /**
     * Card that lists floor plans grouped by bed count through FloorPlanGroupsAdapter. That
     * adapter receives the apartment and the listener so its nested rows can open and copy plans.
     */
    inner class FloorPlanCardViewHolder(
        private val binding: RecyclerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position) as ApartmentDetailsItem.ListingFloorPlanCard

            with(binding.recyclerView) {
                layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                adapter =
                    FloorPlanGroupsAdapter(item.apartment, item.floorPlansGroups, listener)
            }
        }
    }

    inner class EmptyViewHolder(binding: TextViewBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
        }
    }

    /**
     * School row with the name, star icons, a colored letter badge, rating text with distinctive
     * icons, and a bullet-separated details line. Dynamic views are rebuilt on every bind, and the
     * one shared click listener is attached only when the school has a url.
     */
    inner class SchoolViewHolder(
        private val binding: ProfileHeaderBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once and shared across binds. It re-reads the item at tap time, so it opens the
         * url of whichever school the holder shows now.
         */
        private val clickListener =
            View.OnClickListener {
                val position = adapterPositionOrNull()
                    ?: return@OnClickListener

                val listener =
                    getItem(position) as? ApartmentDetailsItem.ListingSchool
                        ?: return@OnClickListener

                val school =
                    listener.school

                // url!! relies on bind attaching this listener only when url is not null.
                this@ApartmentDetailsAdapter.listener?.openLinkInWebView(school.url!!)
            }

        fun bind(position: Int) {
            val listener = getItem(position) as ApartmentDetailsItem.ListingSchool
            val school = listener.school

            with(binding) {
                with(root.resources) {
                    subtitle.text = school.name

                    // Clearing first matters because holders are recycled: without it, rebinding
                    // to a school with ratingIndex 3 would append three stars after the previous
                    // school's stars.
                    footer.removeAllViews()

                    for (i in 0 until school.ratingIndex) {
                        val view = ImageView(root.context)
                        // setPadding takes pixels, so each star gets 2 px on each side whatever
                        // the screen density.
                        view.setPadding(2, 0, 2, 0)
                        view.setImageResource(R.drawable.rating_star)
                        footer.addView(view)
                    }

                    // An empty letter hides the badge. Otherwise the letter is matched
                    // case-insensitively, so "b" and "B" get the same tint, and any letter other
                    // than a to d or f falls back to #000000.
                    if (school.ratingLetter.isEmpty()) {
                        ratingBadge.setVisible(false)
                    } else {
                        ratingBadge.text = school.ratingLetter

                        val color =
                            when (school.ratingLetter.lowercase(Locale.US)) {
                                "a" -> "#00D100"
                                "b" -> "#CFDD00"
                                "c" -> "#F9C200"
                                "d" -> "#FF8C00"
                                "f" -> "#FF0000"
                                else -> "#000000"
                            }

                        ratingBadge.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(color))

                        ratingBadge.setVisible(true)
                    }

                    // The " | " suffix separates the text from the distinctive icons added to
                    // detailsContainer below, and appears only when at least one icon follows. For
                    // example, ratingDistinctive 2 gives the text, then " | ", then two icons.
                    if (school.ratingText.isEmpty()) {
                        rating.text = null
                    } else {
                        rating.text =
                            String.format(
                                "%s%s",
                                school.ratingText,
                                if (school.ratingDistinctive > 0) " | " else ""
                            )
                    }

                    detailsContainer.removeAllViews()

                    for (i in 0 until school.ratingDistinctive) {
                        val view = ImageView(root.context)
                        view.setPadding(2, 0, 2, 0)
                        view.setImageResource(R.drawable.rating_distinctive_icon)
                        detailsContainer.addView(view)
                    }

                    // Only the four listed grade codes map to labels, and the match is
                    // case-sensitive. Any other code gives null and is dropped by the filter
                    // below.
                    val gradeLabel =
                        when (school.grade) {
                            "PRIVATE" -> getString(R.string.private_grade_label)
                            "E" -> getString(R.string.e_grade_label)
                            "M" -> getString(R.string.m_grade_label)
                            "S" -> getString(R.string.s_grade_label)
                            else -> null
                        }

                    // Null or blank parts are dropped before joining, so no empty segment or
                    // doubled separator appears. For example, a grade label, grades "K-5" and a
                    // blank district give "label • K-5".
                    val details =
                        listOf(
                            gradeLabel,
                            school.grades,
                            school.district
                        ).filter { !it.isNullOrBlank() }

                    detailsLabel.text = details.joinToString(separator = " \u2022 ")
                    // The label hides when all three parts were dropped and the joined text is
                    // empty.
                    detailsLabel.setVisible(detailsLabel.text.isNotEmpty())

                    // The listener is set or cleared on every bind, so a recycled holder that last
                    // showed a school with a url does not keep opening it for a school without
                    // one.
                    if (school.url != null) {
                        root.setOnClickListener(clickListener)
                    } else {
                        root.setOnClickListener(null)
                    }
                }
            }
        }
    }

    /**
     * Horizontal strip of nearby apartment cards from ApartmentListAdapter, which receives the
     * adapter's listener directly. It is rebuilt on every bind.
     */
    inner class NearbyApartmentsViewHolder(
        private val binding: RecyclerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position) as ApartmentDetailsItem.ListingNearbyApartments

            with(binding.recyclerView) {
                layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                adapter = ApartmentListAdapter(item.listings, listener)
            }
        }
    }

    /**
     * Adapter over a fixed list of ApartmentDetailContainer, showing label in titleText and value
     * in valueText. Nothing replaces items after construction, so showing new data takes a new
     * adapter.
     */
    class DetailsListAdapter(
        val items: List<ApartmentDetailContainer>,
    ) : RecyclerView.Adapter<DetailsListAdapter.DetailRowViewHolder>() {

        override fun onBindViewHolder(
            holder: DetailRowViewHolder,
            position: Int,
        ) {
            holder.bind(position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): DetailRowViewHolder {
            return DetailRowViewHolder(
                TwoTextRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class DetailRowViewHolder(private val binding: TwoTextRowBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(position: Int) {
                binding.titleText.text = items[position].label
                binding.valueText.text = items[position].value
            }
        }
    }

    /**
     * Adapter over one amenities group, drawing each amenity name in a title row.
     */
    class AmenitiesAdapter(
        val amenitiesGroup: AmenitiesGroup,
    ) : RecyclerView.Adapter<AmenitiesAdapter.AmenityViewHolder>() {

        override fun onBindViewHolder(
            holder: AmenityViewHolder,
            position: Int,
        ) {
            holder.bind(position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): AmenityViewHolder {
            val binding =
                TitleDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AmenityViewHolder(binding)
        }

        // Shows at most three amenities; the rest are reachable through "see all".
        override fun getItemCount(): Int {
            return if (amenitiesGroup.amenities.size <= 3) amenitiesGroup.amenities.size else 3
        }

        inner class AmenityViewHolder(
            private val binding: TitleDividerBinding,
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(position: Int) {
                // Positions stay below the capped count, which is never more than the list size,
                // so this index is always valid.
                binding.titleText.text = amenitiesGroup.amenities[position]
            }
        }
    }

    /**
     * Cards for nearby apartments. Each card loads its photo with Coil, shows rent, name and
     * address details, and on tap passes the apartment id to the listener.
     */
    class ApartmentListAdapter(
        private val apartments: List<ApartmentListing>,
        private val listener: ApartmentDetailsListener? = null,
    ) : RecyclerView.Adapter<ApartmentListAdapter.ApartmentViewHolder>() {

        override fun onBindViewHolder(
            holder: ApartmentViewHolder,
            position: Int,
        ) {
            holder.bind(position, listener)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ApartmentViewHolder {
            val binding =
                CardItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
            return ApartmentViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return apartments.size
        }

        inner class ApartmentViewHolder(
            private val binding: CardItemBinding3,
        ) : RecyclerView.ViewHolder(binding.root) {

            // Each card takes 90% of the screen width.
            init {
                // With widthPixels 1080, 10 * 1080 / 100 = 108, so the card is 972 px wide.
                // Multiplying before the integer division keeps the rounding loss under one pixel.
                val displayMetrics = binding.root.resources.displayMetrics
                val layoutParams = binding.root.layoutParams
                val decimals = 10

                val desiredWidth =
                    displayMetrics.widthPixels - decimals * displayMetrics.widthPixels / 100
                layoutParams.width = desiredWidth
                binding.root.requestLayout()
            }

            fun bind(
                position: Int,
                listener: ApartmentDetailsListener? = null,
            ) {
                // The click lambda captures the position given at bind time. A card whose
                // apartmentId is null ignores taps.
                binding.cardView.setOnClickListener {
                    apartments[position].apartmentId?.let { listener?.onApartmentIdClicked(it) }
                }

                val apartment = apartments[position]

                with(binding.imageView) {
                    // Loading, an error and a null photo value all show image_placeholder.
                    context.imageLoader.enqueue(
                        ImageRequest.Builder(context)
                            .data(apartment.photo)
                            .target(this)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder)
                            .fallback(R.drawable.image_placeholder)
                            .build()
                    )
                }

                with(binding) {
                    // Texts go by content, not by view name: addressText holds the rent range,
                    // statusText the name, and priceText two lines with the address, then bed,
                    // bath and sqft ranges. For example, minBeds 1 and maxBeds 3 give "1-3 beds".
                    addressText.text = "${apartment.minRent} - ${apartment.maxRent}"
                    statusText.text = apartment.name
                    priceText.text =
                        "${apartment.address}, ${apartment.city}, ${apartment.state} ${apartment.zipCode}\n${apartment.minBeds}-${apartment.maxBeds} beds . ${apartment.minBaths}-${apartment.maxBaths} baths . ${apartment.minSqft}-${apartment.maxSqft} sqft"
                }
            }
        }
    }

    /**
     * One cell per floor plans group showing a bed count label and the group's single price or
     * price range.
     */
    class FloorPlanTypesAdapter(
        private val floorPlansGroups: List<FloorPlansGroup>,
    ) : RecyclerView.Adapter<FloorPlanTypesAdapter.FloorPlanTypeViewHolder>() {

        override fun onBindViewHolder(
            holder: FloorPlanTypeViewHolder,
            position: Int,
        ) {
            holder.bind(position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): FloorPlanTypeViewHolder {
            val binding =
                TwoTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)

            return FloorPlanTypeViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return floorPlansGroups.size
        }

        inner class FloorPlanTypeViewHolder(private val binding: TwoTextBinding2) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(position: Int) {
                val beds = floorPlansGroups[position]

                with(binding.root.resources) {
                    // The bed count comes from the group's first plan, so every group must contain
                    // at least one floor plan or this index throws. Counts 0 to 5 map to labels;
                    // any other count shows an empty label.
                    val bedCount = floorPlansGroups[position].floorPlans[0].bedCount

                    val bedsLabel =
                        when (bedCount) {
                            0 -> getString(R.string.beds_label_0)
                            1 -> getString(R.string.beds_label_1)
                            2 -> getString(R.string.beds_label_2)
                            3 -> getString(R.string.beds_label_3)
                            4 -> getString(R.string.beds_label_4)
                            5 -> getString(R.string.beds_label_5)
                            else -> ""
                        }

                    with(binding) {
                        firstText.text = bedsLabel

                        // Equal min and max show one price through price_single_format. Otherwise
                        // price_range_format receives min then max, for example 1200 and 1500.
                        if (floorPlansGroups[position].priceMin == floorPlansGroups[position].priceMax) {
                            secondText.text =
                                getString(
                                    R.string.price_single_format,
                                    floorPlansGroups[position].priceMax
                                )
                        } else {
                            secondText.text =
                                getString(
                                    R.string.price_range_format,
                                    floorPlansGroups[position].priceMin,
                                    floorPlansGroups[position].priceMax
                                )
                        }
                    }
                }
            }
        }
    }

    /**
     * Rows for the floor plans of one group, showing a diagram image, price and name, and a
     * dot-separated summary. A tap opens a plan that has a diagram, and a long press copies its
     * details to the clipboard.
     */
    class FloorPlansListAdapter(
        val apartment: ApartmentListingDetails,
        val floorPlans: List<FloorPlan>,
        private val listener: ApartmentDetailsListener? = null,
    ) : RecyclerView.Adapter<FloorPlansListAdapter.FloorPlanViewHolder>() {

        override fun onBindViewHolder(
            holder: FloorPlanViewHolder,
            position: Int,
        ) {
            holder.bind(position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): FloorPlanViewHolder {
            val binding =
                ImageTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return FloorPlanViewHolder(binding)
        }

        // Shows at most three floor plans of a group.
        override fun getItemCount(): Int {
            return if (floorPlans.size <= 3) floorPlans.size else 3
        }

        inner class FloorPlanViewHolder(private val binding: ImageTextItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Joins bedrooms, baths, square feet and washer/dryer in that order with
             * separator_dot, leaving out each part that is zero or empty. For example, 2 beds, 1
             * full and 1 half bath, 0 sqft and no washer/dryer give the bedrooms text, one
             * separator, then the baths text.
             */
            private fun describe(floorPlan: FloorPlan): String {
                val r = binding.root.resources
                val bedCount = floorPlan.bedCount

                val bedrooms =
                    if (bedCount > 0) {
                        r.getQuantityString(
                            R.plurals.bedrooms,
                            bedCount,
                            bedCount
                        )
                    } else {
                        null
                    }

                val sqFt = floorPlan.sqFt
                val feetSq = if (sqFt > 0) r.getString(R.string.sqft_format, sqFt) else null

                val baths =
                    buildString {
                        // Baths appear when either count is above zero, and the full count is
                        // always written. So 0 full and 1 half bath give the zero plural of
                        // bathrooms followed by the half_baths_format suffix.
                        if (floorPlan.fullBathCount > 0 || floorPlan.halfBathCount > 0) {
                            val fullBaths = floorPlan.fullBathCount
                            append(r.getQuantityString(R.plurals.bathrooms, fullBaths, fullBaths))
                            floorPlan.halfBathCount.takeIf { it > 0 }?.let {
                                append(r.getString(R.string.half_baths_format, it))
                            }
                        }
                    }.takeIf { it.isNotEmpty() }

                val washerDryer =
                    if (org.apache.commons.lang3.StringUtils.isNotEmpty(floorPlan.washerDryer)) {
                        r.getString(
                            R.string.washer_dryer_format,
                            floorPlan.washerDryer
                        )
                    } else {
                        null
                    }

                return buildString {
                    listOfNotNull(bedrooms, baths, feetSq, washerDryer).let { details ->
                        for ((index, detail) in details.withIndex()) {
                            if (index > 0) {
                                append(r.getString(R.string.separator_dot))
                            }
                            append(detail)
                        }
                    }
                }
            }

            /**
             * Builds four lines (apartment name, full address, price, then plan name with its
             * describe text), copies them under the copy_details_label label and shows a short
             * toast.
             */
            private fun copyFloorPlanDetails(
                context: Context,
                apartment: ApartmentListingDetails,
                floorPlan: FloorPlan,
            ) {
                buildString {
                    val name = apartment.name
                    append(name)
                    append("\n")
                    append(apartment.fullAddress)
                    append("\n")
                    // Locale.US with %,d groups thousands with commas whatever the device
                    // language, so 1450 becomes "$1,450".
                    val price = String.format(Locale.US, "$%,d", floorPlan.price)
                    append(price)
                    append("\n")
                    append(floorPlan.name)
                    append(context.getString(R.string.separator_dot))
                    append(describe(floorPlan))
                }
                    .let { AppHelpers.copyToClipboardLabeled(context.getString(R.string.copy_details_label), it) }
                Toast.makeText(
                    context,
                    R.string.copied_toast,
                    Toast.LENGTH_SHORT
                ).show()
            }

            fun bind(position: Int) {
                // Only plans with a diagram get a tap listener; icon1 below uses the same
                // condition.
                if (floorPlans[position].diagram != null) {
                    binding.root.setOnClickListener {
                        listener?.openFloorPlan(apartment, floorPlans[position])
                    }
                }

                binding.root.setOnLongClickListener {
                    copyFloorPlanDetails(binding.root.context, apartment, floorPlans[position])
                    true
                }

                with(binding.photo) {
                    // A null diagram makes Coil show the fallback floor_plan_placeholder.
                    context.imageLoader.enqueue(
                        ImageRequest.Builder(context)
                            .data(floorPlans[position].diagram)
                            .target(this)
                            .placeholder(R.drawable.floor_plan_placeholder)
                            .error(R.drawable.floor_plan_placeholder)
                            .fallback(R.drawable.floor_plan_placeholder)
                            .build()
                    )
                }

                with(binding) {
                    // The price is followed directly by the name in parentheses, with no space.
                    // For example, price 1450 and name A1 give "$1,450(A1)".
                    text2.text = "${String.format(
                        Locale.US, "$%,d", floorPlans[position].price
                    )}(${floorPlans[position].name})"
                    text1.text = describe(floorPlans[position])
                }

                // INVISIBLE rather than GONE keeps the icon's space in the layout when there is no
                // diagram.
                binding.icon1.visibility = if (floorPlans[position].diagram != null) ImageView.VISIBLE else ImageView.INVISIBLE
            }
        }
    }

    /**
     * One card per floor plans group. Each card has a header with the group's bed label and plan
     * count, up to three plan rows via FloorPlansListAdapter, and a button to open all plans when
     * there are more than three.
     */
    class FloorPlanGroupsAdapter(
        val apartment: ApartmentListingDetails,
        private val floorPlansGroups: List<FloorPlansGroup>,
        private val listener: ApartmentDetailsListener? = null,
    ) : RecyclerView.Adapter<FloorPlanGroupsAdapter.FloorPlanGroupViewHolder>() {

        override fun onBindViewHolder(
            holder: FloorPlanGroupViewHolder,
            position: Int,
        ) {
            holder.bind(position, listener)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): FloorPlanGroupViewHolder {
            val binding =
                ListingRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            return FloorPlanGroupViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return floorPlansGroups.size
        }

        inner class FloorPlanGroupViewHolder(private val binding: ListingRecyclerBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(
                position: Int,
                listener: ApartmentDetailsListener? = null,
            ) {
                val r = binding.root.resources
                var bedCountLabel = ""
                // As in FloorPlanTypesAdapter, the bed count comes from the first plan. Counts
                // outside 0 to 5 leave bedCountLabel empty, and that empty label then flows into
                // the title and count texts.
                val bedCount = floorPlansGroups[position].floorPlans[0].bedCount

                when (bedCount) {
                    0 -> bedCountLabel = r.getString(R.string.floor_plan_type_label_0)
                    1 -> bedCountLabel = r.getString(R.string.floor_plan_type_label_1)
                    2 -> bedCountLabel = r.getString(R.string.floor_plan_type_label_2)
                    3 -> bedCountLabel = r.getString(R.string.floor_plan_type_label_3)
                    4 -> bedCountLabel = r.getString(R.string.floor_plan_type_label_4)
                    5 -> bedCountLabel = r.getString(R.string.floor_plan_type_label_5)
                }

                with(binding.allFloorPlansButton) {
                    // The button and divider show only for groups of more than three plans,
                    // matching FloorPlansListAdapter's three-row cap. A group of 5 shows 3 rows
                    // plus the button.
                    setVisible(floorPlansGroups[position].floorPlans.size > 3)

                    with(binding) {
                        divider.setVisible(floorPlansGroups[position].floorPlans.size > 3)

                        titleText.text = r.getString(
                                R.string.view_all_floor_plans,
                                floorPlansGroups[position].floorPlans.size
                            )

                        // binding is not a View, so this setOnClickListener resolves to the
                        // enclosing allFloorPlansButton receiver. The tap passes the group's full
                        // plan list, not just the rows shown.
                        setOnClickListener {
                            listener?.let {
                                it.openFloorPlanList(
                                    r.getString(
                                        R.string.floor_plan_group_title,
                                        bedCountLabel
                                    ),
                                    floorPlansGroups[position].floorPlans,
                                    apartment
                                )
                            }
                        }

                        // floor_plans_count_format receives the bed label first, then the plan
                        // count.
                        descText.text =
                            r.getString(R.string.floor_plans_count_format, bedCountLabel,
                                    floorPlansGroups[position].floorPlans.size)
                    }
                }

                with(binding.itemList) {
                    layoutManager =
                        LinearLayoutManager(
                            context,
                            RecyclerView.VERTICAL,
                            false
                        )
                    // A new nested adapter on every bind keeps a recycled card from showing
                    // another group's plans.
                    adapter =
                        FloorPlansListAdapter(
                            apartment,
                            floorPlansGroups[position].floorPlans,
                            listener
                        )
                }
            }
        }
    }

    /**
     * One row per OfficeHours entry, with dispDay in titleText and dispHours in valueText.
     */
    class OfficeHoursAdapter(
        private val officeHours: List<OfficeHours>,
    ) : RecyclerView.Adapter<OfficeHoursAdapter.OfficeHoursRowViewHolder>() {

        override fun onBindViewHolder(
            holder: OfficeHoursRowViewHolder,
            position: Int,
        ) {
            holder.bind(position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): OfficeHoursRowViewHolder {
            val binding =
                TwoTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OfficeHoursRowViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return officeHours.size
        }

        inner class OfficeHoursRowViewHolder(private val binding: TwoTextRowBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(position: Int) {
                binding.titleText.text = officeHours[position].dispDay
                binding.valueText.text = officeHours[position].dispHours
            }
        }
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. Each must be
     * distinct, and a value that no branch matches falls through to the header holder.
     */
    companion object {
        private const val TYPE_LISTING_HEADER = 1
        private const val TYPE_FLOOR_PLANS = 2
        private const val TYPE_PET_POLICY = 3
        private const val TYPE_DISCLAIMER = 4
        private const val TYPE_FLOOR_PLAN_CARD = 5
        private const val TYPE_MAP = 6
        private const val TYPE_AMENITIES = 7
        private const val TYPE_DETAILS_LIST = 8
        private const val TYPE_HEADER = 9
        private const val TYPE_SCHOOLS_DISCLAIMER = 10
        private const val TYPE_SCHOOL = 11
        private const val TYPE_BUTTON = 12
        private const val TYPE_CONTACT_INFO = 13
        private const val TYPE_OFFICE_HOURS = 14
        private const val TYPE_SIMILAR_HOMES = 15
        private const val TYPE_NEARBY_APARTMENTS = 16

        // Items are never treated as the same, so every submitted list rebinds all rows.
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ApartmentDetailsItem>() {

                override fun areItemsTheSame(
                    oldItem: ApartmentDetailsItem,
                    newItem: ApartmentDetailsItem,
                ): Boolean {
                    return false
                }

                override fun areContentsTheSame(
                    oldItem: ApartmentDetailsItem,
                    newItem: ApartmentDetailsItem,
                ): Boolean {
                    return false
                }

                override fun getChangePayload(
                    oldItem: ApartmentDetailsItem,
                    newItem: ApartmentDetailsItem,
                ): Any? {
                    return when {
                        oldItem is ApartmentDetailsItem.ListingCommuteTime &&
                                newItem is ApartmentDetailsItem.ListingCommuteTime -> Any()

                        else -> null
                    }
                }
            }
    }
}
