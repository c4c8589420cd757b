/*
 * Shows a brokerage's details screen. It turns the view model's UI state into one of three layouts
 * (loading, content list or error with pull-to-refresh) and feeds the content items to a
 * DetailsAdapter. The adapter reports clicks back through the DetailsListener overrides, and each
 * one builds a destination fragment and pushes it with requireTabContainer(). Office-level actions
 * read the currently loaded details from the view model and are ignored while none are present.
 * Sharing is a round trip: the menu item asks the view model to shorten the bio URL, and the
 * resulting event opens a share chooser and is then cleared.
 */
package com.melrerex.ui.details.broker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.melrerex.ViewUtils
import com.melrerex.API.models.Agent
import com.melrerex.API.models.BlogPost
import com.melrerex.API.models.BrokerDetails
import com.melrerex.API.models.Designation
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentBrokerBinding
import com.melrerex.data.TrackingRepository
import com.melrerex.ui.LocationMapFragment
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.ContactActions
import com.melrerex.ui.details.DescriptionFragment
import com.melrerex.ui.details.DesignationsFragment
import com.melrerex.ui.details.DetailsListingsFragment
import com.melrerex.ui.details.DetailsListingsType
import com.melrerex.ui.details.adapter.BrokerViewHolder
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.adapter.DetailsButton
import com.melrerex.ui.details.adapter.DetailsLink
import com.melrerex.ui.details.adapter.DetailsListingsOwner
import com.melrerex.ui.details.adapter.ListingStatus2
import com.melrerex.ui.details.adapter.ListingType2
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.web_view.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BrokerDetailsFragment : BrokerDetailsBaseFragment(R.layout.details_fragment_broker),
	ActionModeListener, DetailsAdapter.DetailsListener {

	private val binding by fragmentViewBinding(DetailsFragmentBrokerBinding::bind)

	private val viewModelDelegate by viewModels<BrokerDetailsViewModel>()

	@Inject
	lateinit var analyticsRepository: TrackingRepository

	/**
	 * Built on the first contact action rather than at construction, because requireActivity()
	 * throws before the fragment is attached and analyticsRepository is a lateinit field filled by
	 * injection.
	 */
	private val actionsLazy = lazy {
		ContactActions(requireActivity(), this, analyticsRepository)
	}

	/**
	 * Set only between onViewCreated and onDestroyView so the fragment does not hold the adapter
	 * past its view, which is why every submission uses a safe call.
	 */
	private var adapter: DetailsAdapter? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Offset the toolbar and content by the system bar insets
		view.setOnApplyWindowInsetsListener(::applyWindowInsets)

		// Menu inflation must come before any state arrives, since updateShareMenu looks up the
		// share item in this menu.
		binding.toolbar.setNavigationOnClickListener(::onNavigateUp)
		binding.toolbar.inflateMenu(R.menu.broker_details_menu)
		binding.toolbar.setOnMenuItemClickListener(::onMenuItemClick)
		binding.swipeRefreshLayout.setOnRefreshListener(::onRefresh)
		binding.recyclerView.addRecyclerListener(::onViewRecycled)
		// The adapter gets this fragment as its listener, so every row click arrives in the
		// listener overrides further down.
		adapter = DetailsAdapter(this)
		binding.recyclerView.adapter = adapter

		// Handle UI state updates
		viewModelDelegate.uiState.observe(viewLifecycleOwner) { state ->
			binding.swipeRefreshLayout.isRefreshing = false
			// A spinner started by pull-to-refresh is stopped on every new state. Each branch then
			// makes exactly one of contentLayout, loadingLayout and swipeRefreshLayout visible.
			when (state) {
				BrokerDetailsState.Loading -> {
					// Clearing the details hides the share item, and emptying the list keeps rows
					// from an earlier load from lingering behind the loader.
					setDetails(null)
					ViewUtils.setVisible(binding.contentLayout, false)
					ViewUtils.setVisible(binding.loadingLayout, true)
					ViewUtils.setVisible(binding.swipeRefreshLayout, false)
					adapter?.submitList(emptyList())
				}

				is BrokerDetailsState.Content -> {
					// The share item appears here only when the loaded details carry a bioUrl.
					setDetails(state.brokerDetails)
					ViewUtils.setVisible(binding.contentLayout, true)
					ViewUtils.setVisible(binding.loadingLayout, false)
					ViewUtils.setVisible(binding.swipeRefreshLayout, false)
					adapter?.submitList(state.adapterItems)
				}

				is BrokerDetailsState.Error -> {
					setDetails(null)
					ViewUtils.setVisible(binding.contentLayout, false)
					ViewUtils.setVisible(binding.loadingLayout, false)
					// In the error case the swipe layout is the visible surface, so pulling it
					// calls onRefresh to retry.
					ViewUtils.setVisible(binding.swipeRefreshLayout, true)
					binding.errorView.setError(state.error)
					adapter?.submitList(emptyList())
				}
			}
		}
		// Carries one-shot share events, which handleShareState consumes and clears.
		viewModelDelegate.events.observe(viewLifecycleOwner, ::handleShareState)

		// Observe events
		viewModelDelegate.selectedTab.observe(viewLifecycleOwner) {
			// The value is used as a string resource id: 0 hides the loader, and any other id
			// becomes the loader's message.
			if (it == 0) {
				dismissLoader()
			} else {
				showLoader(getString(it))
			}
		}
		viewModelDelegate.scrollPosition.observe(viewLifecycleOwner) {
			// Only positive values reach the toast, which uses the value as a string resource id.
			// The view model is asked to reset it straight away.
			if (it > 0) {
				viewModelDelegate.resetScrollPosition()
				Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
			}
		}
	}

	override fun onOfficeLocationClick() {
		// Both the loaded details and their coordinates are required, and a missing one ends the
		// tap silently.
		val office = viewModelDelegate.details.value ?: return
		val geocode = office.latLng ?: return
		// The last argument is a second address line, and missing parts become empty strings. For
		// example, city "Springfield", state null and zip "12345" give "Springfield,  12345", with
		// two spaces.
		requireTabContainer().navigateTo(
			LocationMapFragment.newInstance(
				geocode,
				office.name,
				office.address ?: "",
				String.format(
					"%s, %s %s",
					office.city ?: "",
					office.state ?: "",
					office.zipCode ?: ""
				)
			)
		)
	}

	override fun onAgentSelected(agent: Agent) {
		requireTabContainer().navigateTo(
			AgentDetailsFragment.newInstance(agent.agentKey)
		)
	}

	/**
	 * A row click and an explicit selection both open the same agent details screen.
	 */
	override fun onAgentClick(agent: Agent) = onAgentSelected(agent)

	// Brokerage Actions
	override fun onAgentsBarMoreClick() {
		// Opens the roster filtered by broker key alone, unlike onDesignationClick, which also
		// passes a name and a designation.
		val office = viewModelDelegate.details.value ?: return
		requireTabContainer().navigateTo(
			BrokerAgentsRosterFragment.create(office.brokerKey)
		)
	}

	/**
	 * This and the next two contact actions hand the current details to the shared ContactActions.
	 * Without loaded details, nothing happens.
	 */
	override fun onCallOfficeClick() {
		val office = viewModelDelegate.details.value ?: return
		actionsLazy.value.callOffice(office)
	}

	override fun onOfficeWebsiteClick() {
		val office = viewModelDelegate.details.value ?: return
		actionsLazy.value.openOfficeWebsite(office)
	}

	override fun onEmailOfficeClick() {
		val office = viewModelDelegate.details.value ?: return
		actionsLazy.value.emailOffice(office)
	}

	override fun isActionModeDismissible() = false

	// Share Broker
	private fun handleShareState(state: BrokerShareAction) {
		// Idle returns early without clearing.
		if (state == BrokerShareAction.Idle) return
		// Only OpenShareBroker opens a chooser, but any other non-idle event still reaches the
		// clear call below.
		if (state is BrokerShareAction.OpenShareBroker) {
			val subject = getString(R.string.share_subject)
			val intent = Intent(Intent.ACTION_SEND).apply {
				putExtra(Intent.EXTRA_SUBJECT, subject)
				putExtra(Intent.EXTRA_TEXT, state.urlString)
				type = "text/plain"
				addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			}
			// The chooser reuses the subject string as its title.
			startActivity(Intent.createChooser(intent, subject))
		}
		// Clearing after handling keeps the chooser from reopening if the observer receives the
		// same value again, for example after the view is recreated.
		viewModelDelegate.clearEvents()
	}

	// Other
	private fun setDetails(details: BrokerDetails?) {
		// The share item is the only part of the fragment's own views that depends on the details.
		// List content comes from the adapter items instead.
		updateShareMenu(details)
	}

	private fun updateShareMenu(details: BrokerDetails?) {
		val menu = binding.toolbar.menu
		val shareAction = menu.findItem(R.id.action_share)
		// Null details, as in the loading and error states, also hide the item.
		shareAction.isVisible = (details?.bioUrl != null)
	}

	// UI Interactions
	private fun applyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
		// The top of the system bars is the status bar height and the bottom is the navigation bar
		// height. Both are used below.
		val statusBarInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
			.getInsets(WindowInsetsCompat.Type.systemBars())

		// Set the top margin of the "toolbar" equal to the status bar's height
		binding.toolbar.layoutParams =
			(binding.toolbar.layoutParams as AppBarLayout.LayoutParams).apply {
				// Replaces only the top margin and keeps the other three as they were.
				setMargins(
					leftMargin,
					statusBarInsets.top,
					rightMargin,
					bottomMargin
				)
			}

		// Set the top margin of the content, loading and refresh layouts equal to the toolbar's bottom
		if (ViewCompat.isLaidOut(binding.toolbar) && !binding.toolbar.isLayoutRequested) {
			// toolbar.bottom is only meaningful after a layout pass, so the margins are applied at
			// once only when the toolbar is laid out with no layout pending. For example, a 24 px
			// top inset and a 56 px toolbar give a bottom of 80, so each layout gets an 80 px top
			// margin.
			binding.contentLayout.layoutParams =
				(binding.contentLayout.layoutParams as FrameLayout.LayoutParams).apply {
					setMargins(
						leftMargin,
						binding.toolbar.bottom,
						rightMargin,
						bottomMargin
					)
				}
			binding.loadingLayout.layoutParams =
				(binding.loadingLayout.layoutParams as FrameLayout.LayoutParams).apply {
					setMargins(
						leftMargin,
						binding.toolbar.bottom,
						rightMargin,
						bottomMargin
					)
				}
			binding.swipeRefreshLayout.layoutParams =
				(binding.swipeRefreshLayout.layoutParams as FrameLayout.LayoutParams).apply {
					setMargins(
						leftMargin,
						binding.toolbar.bottom,
						rightMargin,
						bottomMargin
					)
				}
		} else {
			// Otherwise the margins wait for the toolbar's next layout. The listener removes
			// itself first, so each insets dispatch runs it once and listeners do not pile up.
			binding.toolbar.addOnLayoutChangeListener(object :
				View.OnLayoutChangeListener {
				override fun onLayoutChange(
					v: View,
					left: Int,
					top: Int,
					right: Int,
					bottom: Int,
					oldLeft: Int,
					oldTop: Int,
					oldRight: Int,
					oldBottom: Int
				) {
					v.removeOnLayoutChangeListener(this)

					binding.contentLayout.layoutParams =
						(binding.contentLayout.layoutParams as FrameLayout.LayoutParams).apply {
							setMargins(
								leftMargin,
								binding.toolbar.bottom,
								rightMargin,
								bottomMargin
							)
						}
					binding.loadingLayout.layoutParams =
						(binding.loadingLayout.layoutParams as FrameLayout.LayoutParams).apply {
							setMargins(
								leftMargin,
								binding.toolbar.bottom,
								rightMargin,
								bottomMargin
							)
						}
					binding.swipeRefreshLayout.layoutParams =
						(binding.swipeRefreshLayout.layoutParams as FrameLayout.LayoutParams).apply {
							setMargins(
								leftMargin,
								binding.toolbar.bottom,
								rightMargin,
								bottomMargin
							)
						}
				}
			})
		}

		// Set the bottom padding of the "errorView" and "recyclerView" views equal to the NavigationBar
		binding.errorView.setPadding(
			binding.errorView.paddingLeft,
			binding.errorView.paddingTop,
			binding.errorView.paddingRight,
			statusBarInsets.bottom
		)
		// The list is padded rather than given a margin, so only its bottom padding changes and
		// the other padding values are kept.
		binding.recyclerView.setPadding(
			binding.recyclerView.paddingLeft,
			binding.recyclerView.paddingTop,
			binding.recyclerView.paddingRight,
			statusBarInsets.bottom
		)

		// The insets are returned unchanged.
		return insets
	}

	private fun onNavigateUp(v: View) {
		// The toolbar's up arrow behaves exactly like the back button.
		requireActivity().onBackPressedDispatcher.onBackPressed()
	}

	private fun onMenuItemClick(item: MenuItem): Boolean {
		// Returning true marks the share item as handled, and any other item is left to other
		// handlers.
		return if (item.itemId == R.id.action_share) {
			viewModelDelegate.shortenBioUrl()
			true
		} else {
			false
		}
	}

	/**
	 * Reached by the pull-to-refresh gesture wired in onViewCreated.
	 */
	override fun onRefresh() {
		viewModelDelegate.refreshDetails()
	}

	private fun onViewRecycled(holder: RecyclerView.ViewHolder) {
		// Only broker rows hold a logo that needs clearing. Other holders are left as they are.
		when (holder) {
			is BrokerViewHolder -> holder.clearLogo()
		}
	}

	// Details listener interface
	override fun onContactTypeClick(brokerKey: String, brokerName: String, type: ListingStatus2) {
		// Sold and Leased map to the Sold listing type and every other status maps to Active,
		// independent of the for_sale flag. For example, Leased with forSale false gives Sold with
		// for_sale "0".
		val isSold = listOf(ListingStatus2.Sold, ListingStatus2.Leased).contains(type)
		val params = hashMapOf(
			"LISTING_OFFICEID" to brokerKey,
			"for_sale" to if (type.forSale) "1" else "0"
		)
		val listingType =
			if (isSold) DetailsListingsType.Sold(params) else DetailsListingsType.Active(params)
		requireTabContainer().navigateTo(
			DetailsListingsFragment.create(
				getString(type.title),
				null,
				null,
				brokerName,
				listingType,
				null,
				null
			)
		)
	}

	override fun onBrokerClick(
		brokerKey: String,
		brokerName: String,
		neighborhoodName: String,
		isSales: Boolean
	) {
		val title = getString(
			if (isSales) R.string.title_sold_neighborhoods
			else R.string.title_active_neighborhoods
		)
		// Chooses the status filter by the sales flag. For example, isSales false gives
		// property_status "a,cs,op,ps,p", the Active type and the active-neighborhoods title.
		val statuses2 = if (isSales) "s" else "a,cs,op,ps,p"
		val params = mapOf(
			"property_status" to statuses2,
			"LISTING_OFFICEID" to brokerKey,
			"marketarea" to neighborhoodName
		)
		val type = if (isSales) DetailsListingsType.Sold(params) else DetailsListingsType.Active(params)
		requireTabContainer().navigateTo(
			DetailsListingsFragment.create(
				title,
				null,
				neighborhoodName,
				brokerName,
				type,
				null,
				null
			)
		)
	}

	override fun onOwnerClick(
		owner: DetailsListingsOwner,
		type: ListingType2,
		cid: String?,
		shareUrl: Uri?
	) {
		// Only broker owners are handled here, and other owner kinds are ignored.
		if (owner !is DetailsListingsOwner.Broker) return
		val details = owner.brokerDetails
		val isSold = listOf(ListingType2.Sold, ListingType2.Leased).contains(type)
		// Uses the same Sold or Leased mapping and for_sale flag as onContactTypeClick, but takes
		// the key and name from the owner's details.
		val params = hashMapOf(
			"LISTING_OFFICEID" to details.brokerKey,
			"for_sale" to if (type.forSale) "1" else "0"
		)
		val listingType =
			if (isSold) DetailsListingsType.Sold(params) else DetailsListingsType.Active(params)
		requireTabContainer().navigateTo(
			DetailsListingsFragment.create(
				type.title?.let { getString(it) },
				type.subtitle?.let { getString(it) },
				null,
				details.name,
				listingType,
				null,
				shareUrl
			)
		)
	}

	/**
	 * The link label is a string resource used as the web page title.
	 */
	override fun onDetailsLinkClick(detailsLink: DetailsLink, url: Uri) {
		requireTabContainer().navigateTo(
			WebViewFragment.newInstanceWithUrl(
				title = getString(detailsLink.label),
				url = url.toString()
			)
		)
	}

	override fun onDetailsButtonClick(button: DetailsButton) {
		// Only the three broker button kinds navigate, and any other button is ignored here.
		when (button) {
			is DetailsButton.ViewDesignations -> {
				requireTabContainer().navigateTo(
					DesignationsFragment.newInstance(
						designations = button.designations,
						brokerKey = button.brokerKey,
						brokerName = button.brokerName
					)
				)
			}

			is DetailsButton.ViewBrokerNeighborhoods -> {
				requireTabContainer().navigateTo(
					BrokerNeighborhoodsFragment.newInstance(
						brokerKey = button.brokerKey,
						brokerName = button.brokerName,
						isSold = button.isSold
					)
				)
			}

			is DetailsButton.ViewBrokerAgents -> {
				requireTabContainer().navigateTo(
					BrokerAgentsRosterFragment.create(button.brokerKey)
				)
			}
			else -> {}
		}
	}

	override fun onDesignationClick(designation: Designation) {
		// Opens the roster of the loaded office filtered by the designation's shortName. It does
		// nothing before details load.
		val office = viewModelDelegate.details.value ?: return
		requireTabContainer().navigateTo(
			BrokerAgentsRosterFragment.create(
				brokerKey = office.brokerKey,
				brokerName = office.name,
				designationId = designation.shortName
			)
		)
	}

	override fun onBlogPostClick(blogPost: BlogPost) {
		requireTabContainer().navigateTo(
			WebViewFragment.newInstanceWithUrl(
				title = getString(R.string.blog_title),
				url = blogPost.url.toString()
			)
		)
	}

	override fun onSimilarListingClick(listing: Listing, cid: String?) {
		// HOME_VALUE listings open by harId. Every other listing opens by mlsNumber, along with
		// whether its status counts as sold.
		requireTabContainer().navigateTo(
			if (listing.status == ListingStatus.HOME_VALUE) ListingDetailsFragment.create(
				harId = listing.harId,
				cid = cid
			) else ListingDetailsFragment.create(
				mlsNumber = listing.mlsNumber,
				cid = cid,
				isLikeSold = listing.status.isLikeSold()
			)
		)
	}

	override fun onListingDescriptionClick(
		titleRid: Int,
		name: String,
		descriptionHtml: String,
		showEditOption: Boolean,
		shareableUrl: Uri?
	) {
		// The title resource is formatted with the name as its argument, and the fourth argument
		// is always true from this screen.
		requireTabContainer().navigateTo(
			DescriptionFragment.create(
				getString(titleRid, name),
				null,
				descriptionHtml,
				true,
				showEditOption,
				shareableUrl
			)
		)
	}

	override fun onPause() {
		super.onPause()
		// Paired with onEnter in onResume, so the view model is told when each visible period
		// ends.
		viewModelDelegate.onExit()
	}

	override fun onResume() {
		super.onResume()
		viewModelDelegate.onEnter()
	}

	override fun onDestroyView() {
		// The adapter is released before the superclass tears down the view.
		adapter = null
		super.onDestroyView()
	}

	companion object {

		@JvmStatic
		fun create(brokerKey: String): BrokerDetailsFragment {
			return BrokerDetailsFragment().apply {
				// The broker key goes into the arguments bundle under BROKER_KEY, which the
				// platform keeps when the fragment is recreated.
				arguments = bundleOf("BROKER_KEY" to brokerKey)
			}
		}
	}
}
