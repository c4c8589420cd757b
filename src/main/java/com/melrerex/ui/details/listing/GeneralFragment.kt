package com.melrerex.ui.details.listing

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.elviza.android.ads.BannerAdListener
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.DetailsFragmentListingGeneralBinding
import com.melrerex.ui.listing_details.AdViewContainer
import com.melrerex.ui.listing_details.OpenHousesSectionView
import kotlinx.coroutines.launch

class GeneralFragment : Fragment(R.layout.details_fragment_listing_general) {

    companion object {
        private const val LOGIN_REQUEST_KEY = "LOGIN_REQUEST"
    }

    private val binding by binding(DetailsFragmentListingGeneralBinding::bind)
    /**
     * Scoped to the parent fragment, so this fragment and its siblings share one
     * ListingDetailsViewModel and its loaded details.
     */
    private val viewModel by viewModels<ListingDetailsViewModel>(ownerProducer = { requireParentFragment() })

    private val layoutManager
        get() = binding.recyclerView.layoutManager as LinearLayoutManager

    private val viewBinder = DetailsViewBinder(
        eventListener = { viewModel::onViewItemEvent.invoke(it) },
        isFullScreen = false
    )
    private val bindingInfoProvider = UiBindingInfoProvider()
    private var loginInfo: LoginToPerformInfo? = null

    @Suppress("OPT_IN_USAGE")
    private val headerMgr = HeroHeaderManager(emptyList()) { items ->
        lifecycleScope.launch { viewBinder.submit(items) }
    }

    private val stickyHeaderScrollListener = StickyHeaderScrollListener()
    private val openHousesAttachListener = OpenHousesAttachListener()

    private val loginResultHandler = LoginResultHandler()
    private val listingAdapter = ListingAdapter(
        bindingInfoProvider = bindingInfoProvider,
        listener = viewBinder
    )

    private val retryAction = RetryAction()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than onViewCreated so a login result that arrives while
        // the view is destroyed is still delivered. loginInfo is cleared after every result.
        setFragmentResultListener(LOGIN_REQUEST_KEY) { _, result ->
            loginResultHandler(result)
            loginInfo = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.statusValue.observe(viewLifecycleOwner, ::onDetailsStatus)

        with(binding) {
            // Paired with the unregister in onDestroyView. The adapter outlives the view, so a
            // missing unregister would keep the header observer attached across view recreations.
            listingAdapter.registerAdapterDataObserver(headerMgr.observer)

            layoutRoot.apply {
                onSetRetry(retryAction)
                onSetRefresh(retryAction)
            }
            recyclerView.apply {
                adapter = listingAdapter
                setRecyclerListener(listingAdapter.recyclerListener)
                addOnChildAttachStateChangeListener(openHousesAttachListener)
                addOnScrollListener(stickyHeaderScrollListener)
            }
        }
        // Called after the status observer and the RecyclerView are wired, so the resumed state
        // reaches a ready UI.
        viewModel.resumeDetails()
    }

    /**
     * Binder, observer and header state are cleared before the adapter is detached. The adapter is
     * a fragment field and would otherwise hold the old RecyclerView.
     */
    override fun onDestroyView() {
        with(binding) {
            viewBinder.clear()
            listingAdapter.unregisterAdapterDataObserver(headerMgr.observer)
            headerMgr.clear()

            recyclerView.apply {
                setRecyclerListener(null)
                adapter = null
                clearOnChildAttachStateChangeListeners()
            }
        }

        // Called last because binding is still read above.
        super.onDestroyView()
    }

    private fun onDetailsStatus(status: DetailsStatus) = binding.layoutRoot.setStatus(status.within(parentFragment))

    private fun performAction(action: DetailsAction): Boolean {
        // Returning false leaves the event unhandled, so another listener can still act on it.
        return when (action) {
            is DetailsAction.CallAgent -> callAgent(action)
            is DetailsAction.SendOffer -> sendOffer(action)
            is DetailsAction.Login -> login(action)
            is DetailsAction.NotInterested -> markNotInterested(action)
            is DetailsAction.BackFromLogin -> backFromLogin(action)
            else -> return false
        }
    }

    private fun onDetailsEvent(event: DetailsViewEvent<DetailsAction>): Boolean {
        val result = performAction(event.action)
        // Only actions performed here are marked handled.
        if (result) event.markAsHandled()

        return result
    }

    private fun backFromLogin(action: DetailsAction.BackFromLogin): Boolean {
        // A null result means login did not complete, so the user is sent to the tab for the
        // requesting service; any unlisted service goes to "more".
        if (action.result == null) {
            val viewId = when (action.serviceIndex) {
                LoginService.Service.OFFERS -> R.id.navigation_offer
                LoginService.Service.NOTIFICATIONS,
                LoginService.Service.RECENT_SEARCHES -> R.id.navigation_search
                else -> R.id.navigation_more
            }
            findNavController().navigate(viewId)
        }

        return true
    }

    private fun sendOffer(action: DetailsAction.SendOffer): Boolean {
        startActivityForResult(OfferActivity.Category.REALTOR.intent(action.id), REQUEST_MAKE_OFFER)
        return true
    }

    private fun callAgent(action: DetailsAction.CallAgent): Boolean {
        // With no phone number nothing is started, but the action still counts as handled.
        action.agent.phone?.let {
            startActivity(FREventLogger.addFromSource(Intent.createChooser(Intent(Intent.ACTION_DIAL, action.agent.phone), null), action.logSource))
        }
        return true
    }

    private fun markNotInterested(action: DetailsAction.NotInterested): Boolean {
        // If the listing is already marked, the dialog only informs, with an OK button and no
        // cancel. Otherwise it asks, and only the positive button marks it.
        val title = if (action.interested) R.string.saved_search_already_added else R.string.dialog_not_interested
        val message = if (action.interested) R.string.dialog_already_intreasted else R.string.dialog_you_not_interested_in
        val positiveTextId = getString(if (action.interested) R.string.ok else R.string.yes)

        generalAlert(title, message, positiveButtonText = positiveTextId, listener = { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) viewModel.markNotInterested()
        },hasCancelButton = !action.interested)
        return true
    }

    private fun markNotInterested() {
        viewModel.markNotInterested()
    }

    private fun login(action: DetailsAction.Login): Boolean{
        // Held until the login result arrives, when the listener in onCreate resets it to null.
        loginInfo = LoginToPerformInfo(LoginService.DETAILS, args = action.listingId)
        launchLogin(loginInfo!!, LOGIN_REQUEST_KEY)
        return true
    }

    private fun registerAdBanner(view: AdViewContainer): Boolean {
        // Throws if the view model has no ad id for this container's source.
        view.adId = viewModel.adId(view.source)!!
        val listener = AdBannerListener(view)
        view.bannerAdListener = listener
        binding.elviZaAdHelper.onBannerView(requireContext(), view, lifecycle, listener)
        return true
    }

    private fun handlePropertyAction(headerItem: HeroHeaderItem) {
        val index = viewModel.getPositionOf(headerItem.type)
        // The scroll target is offset by the sticky header size so the section is not left under
        // the header.
        val scroller = OffsetSmoothScroller(resources.getDimensionPixelSize(R.dimen.list_details_sticky_header_width), requireContext()).apply { targetPosition = index }
        layoutManager.startSmoothScroll(scroller)
    }

    private fun updateToolbarTitle(listing: HarListing?) {
        binding.title.text = listing?.address?.getFullName(true) ?: ""
    }

    private fun onViewEvent(event: LiveEvent<DetailsViewEvent<DetailsAction>>) {
        event.getEventIfNotHandled(::onDetailsEvent)
    }

    // Detaches itself from the container once the banner has loaded or failed.
    class AdBannerListener(private val adContainer: AdViewContainer) : BannerAdListener {
        override fun onBannerAdLoaded(view: View, s: String?) {
            adContainer.bannerAdListener = null
        }

        override fun onBannerAdFailed(view: View, s: String?, errorCode: Int) {
            adContainer.bannerAdListener = null
        }

        override fun onBannerAdClicked(view: View, s: String?) = Unit

        override fun onBannerAdClosed(view: View, s: String?) = Unit
    }

    inner class RetryAction: () -> Unit {
        override fun invoke() = viewModel.loadDetails()
    }

    inner class StickyHeaderScrollListener: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // dy is 0 when the list is laid out or changed without a user scroll. This keeps the
            // title in sync then too.
            if ((dy == 0) && getFirstVisiblePosition() > 0) {
                updateStickyHeader()
            }
        }

        /**
         * On idle, the title shows the listing address when scrolled past the first item and is
         * cleared at the top.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && getFirstVisiblePosition() > 0) {
                updateStickyHeader()
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE && getFirstVisiblePosition() == 0) {
                clearStickyHeader()
            }
        }

        private fun updateStickyHeader() {
            updateToolbarTitle(viewModel.detailsValue)
        }

        private fun clearStickyHeader() {
            updateToolbarTitle(null)
        }

        private fun getFirstVisiblePosition(): Int = layoutManager.findFirstVisibleItemPosition()
    }

    inner class OffsetSmoothScroller(private val offset: Int?, context: Context) : LinearSmoothScroller(context) {
        override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
            // A null offset leaves the default distance. With an offset of 48, a dy of -500
            // becomes -548.
            return super.calculateDyToMakeVisible(view, snapPreference).minus(offset ?: 0)
        }

        override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }
    }

    inner class LoginResultHandler: (Bundle?) -> Unit {
        override fun invoke(result: Bundle?) {
            // A missing bundle or key counts as false, so the details are reloaded.
            val notInterested = result?.getBoolean("LOGIN_NOT_INTERESTED") == true

            if (notInterested) {
                markNotInterested()
            } else {
                viewModel.loadDetails()
            }
        }
    }

    inner class OpenHousesAttachListener : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // Header animations run only while the section is attached, so off-screen rows do not
            // keep animating.
            if (view is OpenHousesSectionView) {
                view.startHeaderAnimations()
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            if (view is OpenHousesSectionView) {
                view.stopHeaderAnimations()
            }
        }
    }
}
