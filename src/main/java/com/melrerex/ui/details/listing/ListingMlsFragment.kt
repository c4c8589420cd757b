/*
 * Shows one listing's details for an agent as a RecyclerView list and sends the user's taps on to
 * other screens, the dialer, SMS, share and external apps. The list, the toolbar menu and the
 * loading and error views follow ListingDetailsViewModel's state LiveData, and its event, progress
 * and error LiveData drive toasts, the share chooser and a loader. Taps come in as DetailsAdapter
 * callbacks, header buttons, toolbar items and bottom-menu results delivered through fragment
 * result listeners. The bottom-menu results go through handleMenuAction and handleLink, and most
 * screens open through requireTabContainer().navigateTo. A pair of flags in the arguments bundle
 * makes the optional scroll to the edit section happen only once.
 */
package com.melrerex.ui.details.listing

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melrerex.API.models.AvmData
import com.melrerex.API.models.CmaDetails
import com.melrerex.API.models.ListingAgentView
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.MeasurementUnit
import com.melrerex.API.models.ListingDetailsItem
import com.melrerex.ViewUtils
import com.melrerex.Utils.AppHelpers
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentListingMlsBinding
import app.ui.binding.LinearTextBinding
import com.melrerex.data.TrackingRepository
import com.melrerex.ui.agent_branded.agent.recommendlistings.RecommendListingsBottomSheetFragment
import com.melrerex.ui.base.fragmentViewBinding
import com.melrerex.ui.cma.new_cma.CmaNameFragment
import com.melrerex.ui.dashboard.ActionModeListener
import com.melrerex.ui.dashboard.DashboardTabContainerFragment
import com.melrerex.ui.dashboard.requireTabContainer
import com.melrerex.ui.details.ContactActions
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.adapter.DetailsButton
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsLink
import com.melrerex.ui.details.adapter.MapViewHolder
import com.melrerex.ui.homevalues.HomeValuesMapFragment
import com.melrerex.ui.pdf_viewer.PdfViewerActivity
import com.melrerex.ui.listing_details.mls_edit.EditableField
import com.melrerex.ui.listing_details.mls_edit.MlsEditFragment
import com.melrerex.ui.details.listing.documents.ShareDocumentsFragment
import com.melrerex.ui.web_view.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ListingMlsFragment : HistoryFragmentBase(R.layout.details_fragment_listing_mls), ActionModeListener, DetailsAdapter.DetailsListener {

	private val binding by fragmentViewBinding(DetailsFragmentListingMlsBinding::bind)
	/**
	 * The owner is the parent fragment, so this fragment shares the same view model instance and
	 * state with that parent, and any fragment using the same owner. requireParentFragment throws
	 * IllegalStateException if this fragment is not nested in another fragment.
	 */
	private val viewModel by viewModels<ListingDetailsViewModel>(ownerProducer = { requireParentFragment() })
	/**
	 * Lazy, so requireActivity and the injected analyticsRepository are first read on use, after
	 * the fragment is attached and injected.
	 */
	private val tracker by lazy { ContactActions(requireActivity(), this, analyticsRepository) }

	@Inject
	lateinit var analyticsRepository: TrackingRepository

	/**
	 * Nullable and set to null in onDestroyView so the adapter is not kept past the view; every
	 * use goes through adapter?.
	 */
	private var adapter: DetailsAdapter? = null

	/**
	 * Share shows whenever details exist, while print needs a non-empty printOptions. For example,
	 * details with null printOptions fall back to an empty list, so print is hidden and share
	 * stays visible.
	 */
	private fun updateMenuVisibility(details: ListingDetails?) {
		binding.toolbar.menu.apply {
			findItem(R.id.action_share).isVisible = details != null
			findItem(R.id.action_print).isVisible = !(details?.printOptions ?: emptyList()).isEmpty()
		}
	}

	/**
	 * Report and Tax each look up the agent view's link by exact id. A missing agent view, link
	 * list or matching link does nothing, and the link's url is force-unwrapped with !!.
	 */
	override fun onButtonClick(button: HeaderButton) {
		when (button) {
			HeaderButton.Report -> viewModel.agentViewValue
				?.links
				?.find { it.id == "REPORT" }
				?.let {
					requireTabContainer().navigateTo(
						fragment = WebViewFragment.newInstance(
							title = it.label,
							url = it.url!!,
							allowSharing = false,
							allowPrinting = it.canPrint,
							userAgent = it.userAgent,
						),
					)
				}

			HeaderButton.Documents -> openDocuments()
			HeaderButton.TransactionHistory -> openTax()
			HeaderButton.Archive -> openArchive()

			HeaderButton.Tax -> viewModel.agentViewValue
				?.links
				?.find { it.id == "TAX" }
				?.let {
					requireTabContainer().navigateTo(
						fragment = WebViewFragment.newInstance(
							title = it.label,
							url = it.url!!,
							allowSharing = false,
							allowPrinting = it.canPrint,
							userAgent = it.userAgent,
						),
					)
				}

			// A listing whose status isLikeSold gets a toast instead of the send sheet, and a null
			// detailsPublic does nothing.
			HeaderButton.SendToClient -> viewModel.detailsPublic?.let { listingDetails ->
				if (listingDetails.status.isLikeSold()) {
					Toast.makeText(requireContext(), R.string.listing_sold_cannot_send, Toast.LENGTH_SHORT).show()
				} else {
					ViewUtils.showBottomSheet(
						RecommendListingsBottomSheetFragment.fromListingDetails(listingDetails),
						childFragmentManager,
						BOTTOM_SHEET_TAG,
					)
				}
			}

			HeaderButton.More -> showMoreMenu()
			else -> {}
		}
	}

	/**
	 * Returns without action if there is no agent view or the device lacks telephony. ACTION_DIAL
	 * only fills in the dialer with the appointment number.
	 */
	override fun onAppointmentCallClick() {
		val agentView = viewModel.agentViewValue ?: return
		if (!AppHelpers.hasTelephony(requireContext())) return
		val phone = agentView.appointmentNumber
		startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
	}

	/**
	 * Both the details and their coordinates are required, otherwise nothing opens.
	 */
	override fun onMapDirectionsClick() {
		val details = viewModel.detailsPublic ?: return
		val latLng = details.latLng ?: return
		val address = details.address
		AppHelpers.openDirections(requireContext(), address, latLng)
	}

	override fun onSubscribeClick() = openTax()

	override fun onArchiveReportClick() = openArchive()

	override fun onMeasurementUnitSelected(unit: MeasurementUnit) = viewModel.setMeasurementUnit(unit)

	// The similar listings load when their placeholder row is shown.
	override fun onLoadingPlaceholderVisible(key: String) = viewModel.onSimilarKeyRequested(key)

	override fun onDocumentClick(document: ListingDetails.Document) {
		startActivity(PdfViewerActivity.newIntent(requireContext(), document.name, document.url.toString()))
	}

	override fun onAvmClick(avmData: AvmData) {
		startActivity(Intent(Intent.ACTION_VIEW, avmData.url))
	}

	/**
	 * Needs both the MLS number and the agent view's mlsData. The edit screen's result comes back
	 * through the MLS_EDIT_REQUEST_KEY listener set in onCreate.
	 */
	override fun onAttributeClick(attribute: EditableField) {
		val mlsNumber = viewModel.detailsPublic?.mlsNumber ?: return
		val mlsData = viewModel.agentViewValue?.mlsData ?: return
		requireTabContainer().navigateTo(
			fragment = MlsEditFragment.newInstance(
				mlsNumber = mlsNumber,
				listingMlsData = mlsData,
				attribute = attribute,
			),
			backStackName = "MLS_EDIT_BACK_STACK_NAME",
		)
	}

	/**
	 * The link's label is a string resource id, resolved here for the web view title.
	 */
	override fun onDetailsLinkClick(detailsLink: DetailsLink, url: Uri) {
		requireTabContainer().navigateTo(
			fragment = WebViewFragment.newInstanceWithUrl(
				title = getString(detailsLink.label),
				url = url.toString(),
			),
		)
	}

	/**
	 * A removed item is copied to the clipboard the same way a click copies it.
	 */
	override fun onDetailsItemRemoved(detailsItem: ListingDetailsItem) = copyItem(detailsItem)

	/**
	 * Acts only when the value has exactly 10 digits and the device has telephony. For example,
	 * "(555) 123-4567" gives 10 digits and opens the sheet, while "123-4567" gives 7 and does
	 * nothing. The raw value, not the digits, goes into the tel and sms URIs.
	 */
	override fun onDetailsItemLongClick(detailsItem: ListingDetailsItem) {
		val value = detailsItem.value
		val digits = AppHelpers.digitsOnly(value)
		if (digits.length != 10 || !AppHelpers.hasTelephony(requireContext())) return
		val dialog = BottomSheetDialog(requireActivity())
		val sheetBinding = LinearTextBinding.inflate(dialog.layoutInflater)
		sheetBinding.subtitle.setOnClickListener {
			startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", value, null)))
			dialog.dismiss()
		}
		sheetBinding.title.setOnClickListener {
			val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("sms", value, null))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			try {
				startActivity(smsIntent)
			} catch (e: ActivityNotFoundException) {
				Toast.makeText(requireContext(), R.string.no_sms_app_found, Toast.LENGTH_SHORT).show()
			}
			dialog.dismiss()
		}
		dialog.setContentView(sheetBinding.root)
		dialog.show()
	}

	/**
	 * Only ListingAvmNearbyButton is handled, and every other button type is ignored.
	 */
	override fun onDetailsButtonClick(button: DetailsButton) {
		when (button) {
			is DetailsButton.ListingAvmNearbyButton -> {
				val tabContainer = requireTabContainer()
				tabContainer.navigateTo(
					fragment = HomeValuesMapFragment.newInstance(button.latLng, button.listingDetails),
				)
			}

			else -> {}
		}
	}

	/**
	 * Branches are tried in order. "quickedit" and "Media App" match case-insensitively before the
	 * active check, so such links never open a web view. Inactive links fall to the exact-case id
	 * switch, where unknown ids do nothing.
	 */
	private fun handleLink(link: ListingAgentView.Link) {
		when {
			link.id.equals("quickedit", ignoreCase = true) -> {
				// Items exist only while the state is Content, and in any other state quickedit
				// does nothing.
				val items = (viewModel.agentViewStateLiveData.value as? DetailsState.Content)?.adapterItems
				if (items != null) scrollToEditSection(items)
			}

			link.id.equals("Media App", ignoreCase = true) -> openMediaUploader()

			link.active -> requireTabContainer().navigateTo(
				fragment = WebViewFragment.newInstance(
					title = link.label,
					url = link.url!!,
					allowSharing = link.id == "AVM",
					allowPrinting = link.canPrint,
					userAgent = link.userAgent,
				),
			)

			link.id != null -> when (link.id) {
				"MEDIAAPP" -> openMediaUploader()
				"ARCHIVE" -> openArchive()
				"TH" -> openTax()
				"CMA" -> {
					val details = viewModel.detailsPublic
					if (details != null) {
						requireTabContainer().navigateTo(
							fragment = CmaNameFragment.newInstance(CmaDetails.forListingDetails(details)),
							backStackName = "NEW_CMA_BACK_STACK_NAME",
						)
					}
				}

				"DOC" -> openDocuments()
			}
		}
	}

	/**
	 * Precedence is position, then link, then url, then the "Send To Client" label. The
	 * icon-button result from onCreate passes only a label and icon, so only the label branch can
	 * act for it.
	 */
	private fun handleMenuAction(
		scrollToPosition: Int?,
		scrollOffset: Int?,
		label: String?,
		iconResId: Int?,
		link: ListingAgentView.Link?,
		url: Uri?,
	) {
		if (scrollToPosition != null) {
			// With SNAP_TO_START the base dy aligns the item's top with the list's top, and
			// subtracting the offset scrolls that much further. For example, with an item top at
			// 500 px and offset 40, dy becomes -540, so the item ends 40 px above the top edge. A
			// null offset counts as 0.
			val verticalScroller = object : LinearSmoothScroller(requireContext()) {
				override fun getVerticalSnapPreference() = SNAP_TO_START

				override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
					return super.calculateDyToMakeVisible(view, snapPreference) -
						(scrollOffset ?: 0)
				}
			}
			verticalScroller.targetPosition = scrollToPosition
			binding.recyclerView.layoutManager?.startSmoothScroll(verticalScroller)
		} else if (link != null) {
			handleLink(link)
		} else if (url != null) {
			requireTabContainer().navigateTo(
				fragment = WebViewFragment.newInstance(
					title = label ?: "",
					url = url,
					allowSharing = false,
					allowPrinting = true,
				),
			)
		} else if (label == "Send To Client") {
			onButtonClick(HeaderButton.SendToClient)
		}
	}

	/**
	 * An empty item list shows no sheet. The sheet's choice comes back through the
	 * DETAILS_MENU_REQUEST_KEY listener.
	 */
	private fun showMoreMenu() {
		val menuItems = viewModel.buildBottomMenuItems()
		if (menuItems.isNotEmpty()) {
			ViewUtils.showBottomSheet(
				BottomMenuFragment.newInstance(R.string.more_options, menuItems),
				childFragmentManager,
				BOTTOM_SHEET_TAG,
			)
		}
	}

	/**
	 * Same flow as the more menu, but with the view model's edit items and title.
	 */
	override fun onEditListingClick() {
		val menuItems = viewModel.buildEditMenuItems()
		if (menuItems.isNotEmpty()) {
			ViewUtils.showBottomSheet(
				BottomMenuFragment.newInstance(R.string.edit_options, menuItems),
				childFragmentManager,
				BOTTOM_SHEET_TAG,
			)
		}
	}

	override fun onRequestAppointmentClick() {
		// This returns from onRequestAppointmentClick when the MLS number is null, and then no appointment is
		// requested.
		viewModel.detailsPublic?.let { tracker.requestOnlineAppointment(it.mlsNumber ?: return) }
	}

	override fun onDetailsItemClick(detailsItem: ListingDetailsItem) {
		copyItem(detailsItem)
	}

	/**
	 * Copies key and value together, e.g. key "Beds" and value "3" give "Beds: 3".
	 */
	private fun copyItem(detailsItem: ListingDetailsItem) {
		val text = "${detailsItem.key}: ${detailsItem.value}"
		AppHelpers.copyToClipboard(text)
	}

	override fun onHistoryClick() {
		val tabContainer = requireTabContainer()
		val fragment = AvmDisclaimerFragment()
		tabContainer.navigateTo(fragment)
	}

	override fun isActionModeDismissible(): Boolean = false

	/**
	 * Both listeners are registered in onCreate with this fragment as lifecycle owner, so they
	 * outlive view recreation. The MLS edit result is read from the tab container's child fragment
	 * manager, where MlsEditFragment is navigated. Bottom-menu results come through this
	 * fragment's own childFragmentManager, where the sheets are shown.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		requireTabContainer().childFragmentManager
			.setFragmentResultListener("MLS_EDIT_REQUEST_KEY", this) { _, bundle ->
				val isSold = bundle.getBoolean("MLS_EDIT_PARAM_IS_SOLD", false)
				viewModel.setStatusRefresh(isSold)
			}
		// One result bundle may carry an icon button, a list button or both, and each one present
		// is handled in that order.
		childFragmentManager.setFragmentResultListener("DETAILS_MENU_REQUEST_KEY", this) { _, bundle ->
			val iconButton = bundle.getParcelable<BottomMenuIconButton>("DETAILS_MENU_PARAM_ICON_BUTTON")
			if (iconButton != null) {
				handleMenuAction(null, null, iconButton.label, iconButton.iconResId, null, null)
			}

			val bottomMenuButton = bundle.getParcelable<BottomMenuAdapterItem.Button>("DETAILS_MENU_PARAM_BUTTON")
			if (bottomMenuButton != null) {
				handleMenuAction(
					bottomMenuButton.position,
					bottomMenuButton.offset,
					bottomMenuButton.label,
					bottomMenuButton.iconResId,
					bottomMenuButton.link,
					bottomMenuButton.url,
				)
			}
		}
	}

	/**
	 * The adapter reference is dropped before the view is destroyed, matching the null checks in
	 * the observers.
	 */
	override fun onDestroyView() {
		adapter = null
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The toolbar takes the top system-bar inset as margin, and the list and error view take
		// the bottom inset as padding. The insets are returned as is so other views still receive
		// them.
		view.setOnApplyWindowInsetsListener { v, insets ->
			val systemBars = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
				.getInsets(WindowInsetsCompat.Type.systemBars())
			binding.toolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
				topMargin = systemBars.top
			}
			binding.recyclerView.updatePadding(
				bottom = systemBars.bottom,
			)
			binding.errorView.updatePadding(
				bottom = systemBars.bottom,
			)
			insets
		}

		binding.toolbar.setNavigationOnClickListener {
			// Going through the dispatcher lets any registered back callbacks run before the
			// default back behavior.
			requireActivity().onBackPressedDispatcher.onBackPressed()
		}
		binding.toolbar.inflateMenu(R.menu.listing_mls_details)
		// Returns true for share and print, marking the click as handled, and false for other
		// items. Print with no options returns true without showing a sheet.
		binding.toolbar.setOnMenuItemClickListener {
			var ignored = true
			when {
				it.itemId == R.id.action_share -> viewModel.shareUrl()
				it.itemId == R.id.action_print -> {
					val printOptions = viewModel.detailsPublic?.printOptions ?: return@setOnMenuItemClickListener ignored
					// Each print option becomes a button with only a label and url, so when
					// chosen, handleMenuAction takes its url branch and opens a printable web
					// view.
					val items = printOptions.map {
						BottomMenuAdapterItem.Button(
							position = null,
							offset = null,
							label = it.name,
							url = it.url,
						)
					}
					ViewUtils.showBottomSheet(
						BottomMenuFragment.newInstance(R.string.print_options, items),
						childFragmentManager,
						BOTTOM_SHEET_TAG,
					)
				}

				else -> ignored = false
			}
			ignored
		}

		binding.swipeRefreshLayout.setOnRefreshListener {
			viewModel.refreshDetails()
		}

		// Map holders are cleared when recycled, so a reused holder does not keep the previous
		// map.
		binding.recyclerView.addRecyclerListener { holder ->
			if (holder is MapViewHolder) holder.clearMap()
		}
		adapter = DetailsAdapter(
			listener = this,
			fragment = this,
		)
		binding.recyclerView.adapter = adapter
		viewModel.agentViewStateLiveData.observe(viewLifecycleOwner) {
			// Every state emission ends a pull-to-refresh, whatever the outcome.
			binding.swipeRefreshLayout.isRefreshing = false
			when (it) {
				DetailsState.Loading -> {
					updateMenuVisibility(null)
					ViewUtils.setVisible(binding.loadingLayout, true)
					ViewUtils.setVisible(binding.swipeRefreshLayout, false)
					adapter?.submitList(emptyList())
				}

				is DetailsState.Content -> {
					updateMenuVisibility(it.listingDetails)
					ViewUtils.setVisible(binding.loadingLayout, false)
					ViewUtils.setVisible(binding.swipeRefreshLayout, false)
					adapter?.submitList(it.adapterItems)
					// Runs on every Content emission, but the arguments flags let the scroll
					// happen only the first time.
					scrollToEditSectionOnStart(it.adapterItems)
				}

				is DetailsState.Error -> {
					updateMenuVisibility(null)
					ViewUtils.setVisible(binding.loadingLayout, false)
					ViewUtils.setVisible(binding.swipeRefreshLayout, true)
					binding.errorView.setError(it.error)
					adapter?.submitList(emptyList())
				}
			}
		}
		viewModel.eventLiveData.observe(viewLifecycleOwner) { effect ->
			// Only a toast or a share chooser reaches clearEvent.
			if (showEffect(this, effect)) viewModel.clearEvent()
		}
		viewModel.progressLiveData.observe(viewLifecycleOwner) {
			// 0 means no loader, and any other value is a string resource id for the loader text.
			if (it != 0) showLoader(getString(it!!)) else dismissLoader()
		}
		viewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
			// Only values above 0 are treated as a message resource. The view model is reset
			// before the toast is shown.
			if (it!! > 0) {
				viewModel.resetErrorMessage()
				Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
			}
		}
	}

	private fun openDocuments() {
		val details = viewModel.detailsPublic ?: return
		requireTabContainer().navigateTo(
			ShareDocumentsFragment.newInstance(details.documents, details.fullAddress),
		)
	}

	/**
	 * Needs details, an agent view and a link with id "TAX". The address passed on joins address
	 * and zip code with a space, e.g. "12 Main St 77001".
	 */
	private fun openTax() {
		val details = viewModel.detailsPublic ?: return
		val agentView = viewModel.agentViewValue ?: return
		val link = agentView.links
			?.find { it.id == "TAX" } ?: return
		requireTabContainer().navigateTo(
			TransactionHistoryFragment.newInstance(
				address = "${details.address} ${details.zipCode}",
				apn = details.apn,
				taxLink = link,
			),
		)
	}

	/**
	 * Needs details with a non-null harId, an agent view and a link with id "ARCHIVE". mlsOrgId is
	 * force-unwrapped with !!.
	 */
	private fun openArchive() {
		val details = viewModel.detailsPublic ?: return
		val harId = details.harId ?: return
		val agentView = viewModel.agentViewValue ?: return
		val link = agentView.links
			?.find { it.id == "ARCHIVE" } ?: return
		requireTabContainer().navigateTo(
			ArchiveFragment.newInstance(harId, details.mlsOrgId!!, link),
		)
	}

	/**
	 * If the uploader package is installed, its listing deep link is opened with setPackage, so
	 * only that app receives the intent, and missing details do nothing. Otherwise the store
	 * listing for the package is opened.
	 */
	private fun openMediaUploader() {
		val context = requireContext()
		if (AppHelpers.isPackageInstalled(context, "com.melrerex.media_uploader")) {
			val details = viewModel.detailsPublic ?: return
			val uri = Uri.parse("har-mu://listing/${details.mlsNumber}")
			val intent = Intent(Intent.ACTION_VIEW)
				.setData(uri)
				.setPackage("com.melrerex.media_uploader")
			startActivity(intent)
		} else {
			AppHelpers.openPlayStoreListing(context, "com.melrerex.media_uploader")
		}
	}

	/**
	 * Scrolls only if the caller asked for it and the done flag is not yet set. The done flag is
	 * written into the arguments bundle, which the fragment keeps across recreation, so the scroll
	 * is not repeated.
	 */
	private fun scrollToEditSectionOnStart(items: List<DetailItems>) {
		if (arguments?.getBoolean(STR_SCROLL_TO_EDIT_SECTION_KEY) == true &&
			arguments?.getBoolean(STR_DID_SCROLL_TO_EDIT_SECTION_KEY) != true
		) {
			arguments
				?.putBoolean(STR_DID_SCROLL_TO_EDIT_SECTION_KEY, true)
			scrollToEditSection(items)
		}
	}

	/**
	 * post waits until the list has handled the submitted items. The lifecycle check skips the
	 * scroll if the view tree's lifecycle is gone or below CREATED. If no edit-section header is
	 * found, nothing scrolls. The scroller then stops the header dpToPx(24) + 1 pixels past the
	 * list top.
	 */
	private fun scrollToEditSection(items: List<DetailItems>) {
		val recyclerView = binding.recyclerView
		recyclerView.post {
			if (recyclerView.findViewTreeLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true) {
				val targetPosition = items
					.indexOfFirst { it is DetailItems.Header && it.resId == R.string.edit_section_header }
					.takeIf { it > -1 } ?: return@post
				val pixelOffset = AppHelpers.dpToPx(24) + 1
				val query = object : LinearSmoothScroller(requireContext()) {
					override fun getVerticalSnapPreference() = SNAP_TO_START

					override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
						return super.calculateDyToMakeVisible(view, snapPreference) -
							pixelOffset
					}
				}
				query.targetPosition = targetPosition
				binding.recyclerView.layoutManager?.startSmoothScroll(query)
			}
		}
	}

	companion object {
		private const val STR_SCROLL_TO_EDIT_SECTION_KEY = "SCROLL_TO_EDIT_SECTION_ON_START"

		/**
		 * Shows the view model's error toast or the share chooser; false for the other effects
		 * (Dismiss included), which the screens leave alone.
		 */
		fun showEffect(fragment: Fragment, effect: ShareListingEffect?): Boolean = with(fragment) {
			when (effect) {
				is ShareListingEffect.ShowErrorToast -> {
					val message = AppHelpers.getErrorMessage(effect.throwable, getString(effect.messageResId))
					Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
				}

				is ShareListingEffect.OpenShareListing -> {
					val title = getString(R.string.share_listing_subject)
					val sendIntent = Intent(Intent.ACTION_SEND)
						.putExtra(Intent.EXTRA_SUBJECT, title)
						.putExtra(Intent.EXTRA_TEXT, effect.url)
						.setType("text/plain")
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					startActivity(Intent.createChooser(sendIntent, title))
				}

				else -> return false
			}
			true
		}
		private const val STR_DID_SCROLL_TO_EDIT_SECTION_KEY = "DID_SCROLL_TO_EDIT_SECTION_ON_START"
		private const val BOTTOM_SHEET_TAG = "BOTTOM_SHEET_FRAGMENT"

		/**
		 * Only the scroll request flag is set. The done flag starts absent, so the first Content
		 * state triggers the scroll when the request is true.
		 */
		fun newInstance(scrollToEditSectionOnStart: Boolean = false): ListingMlsFragment {
			val fragment = ListingMlsFragment()
			val extras = bundleOf(
				STR_SCROLL_TO_EDIT_SECTION_KEY to scrollToEditSectionOnStart,
			)
			fragment.arguments = extras
			return fragment
		}
	}
}
