/*
 * Loads one agent's details, that agent's chat status and the agent's listings through RxJava. It
 * turns them into one ordered list of DetailItems and exposes it, with progress, error and action
 * signals, through LiveData. Init first publishes any details restored from SavedStateHandle, then
 * starts the details and listings loads. A details success starts the chat status load, and every
 * arrival calls publishItems to rebuild the whole list. agentDetailsLiveData gates everything:
 * while it is null nothing is published, so listings or chat status that arrive early wait for the
 * next details publish.
 */
package com.melrerex.ui.details.agent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.ChatStatusExtended
import com.melrerex.API.response.AgentBrokerTeamListings
import com.melrerex.API.response.HARResponse
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.ViewUtils
import com.melrerex.data.ChatRepository
import com.melrerex.data.FindAProRepository
import com.melrerex.data.HarRepository
import com.melrerex.data.ShareService
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailItems.Header
import com.melrerex.ui.details.adapter.DetailsButton
import com.melrerex.ui.details.adapter.DetailsListingsOwner
import com.melrerex.ui.details.adapter.ListingType2
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import com.melrerex.androidapp.R

@HiltViewModel
class AgentDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val abaRepository: HarRepository,
    private val findAProRepository: FindAProRepository,
    private val chatRepository: ChatRepository,
    private val shortUrlRepository: ShareService,
) : ViewModel() {
    /**
     * The !! throws NullPointerException when the argument is missing, so this ViewModel cannot be
     * built without an agent key.
     */
    private val agentKey: String = savedStateHandle.get<String>(AGENT_KEY_ARG)!!

    private val state = MutableLiveData<AgentState>(AgentState.Loading)
    /**
     * Backed by SavedStateHandle, so details written here come back after recreation. Init uses
     * that to decide whether to show Loading.
     */
    private val agentDetailsLiveData =
        savedStateHandle.getLiveData<AgentDetails?>(AGENT_DETAILS_ARG)
    /**
     * Back serves as the idle value. It is the initial value and the value clearAction restores,
     * so an observer that attaches late sees Back rather than an old action.
     */
    private val actionLiveData = MutableLiveData<AgentAction>(AgentAction.Back)

    /**
     * Holds 0 when no contact or bio URL request is running. Otherwise it holds the string
     * resource id of the progress message for the running request.
     */
    private val refreshTrigger = MutableLiveData(0)
    /**
     * Holds 0 or the string resource id of the failure message for the last contact or bio URL
     * request. resetScrollTrigger sets it back to 0.
     */
    private val scrollTrigger = MutableLiveData(0)

    /**
     * Null until loadChatStatus succeeds. A reset and each successful details load clear it again,
     * so the header never pairs new details with an older status.
     */
    private var chatStatus: ChatStatusExtended? = null
        set(value) {
            field = value
        }

    /**
     * Each request stream keeps its own handle so that a new load can dispose the previous one
     * first.
     */
    private var agentDisposable: Disposable? = null
    private var chatDisposable: Disposable? = null
    private var listingsDisposable: Disposable? = null
    /**
     * requestContact and requestBioUrl share this handle, so starting either one disposes
     * whichever of the two is still running.
     */
    private var shortUrlDisposable: Disposable? = null

    /**
     * Stored apart from the details because listings load independently. publishItems adds listing
     * sections only once this is non-null.
     */
    private var listings: AgentBrokerTeamListings? = null
        set(value) {
            field = value
        }

    /**
     * publishItems runs first so restored details appear at once. When details were restored,
     * resetState is false, so they stay visible while the reload runs; otherwise the state stays
     * Loading. The listings load runs in parallel and only here.
     */
    init {
        publishItems()
        loadAgentDetails(resetState = agentDetailsLiveData.value == null)
        loadListings()
    }

    fun getAgentDetails(): AgentDetails? = agentDetailsLiveData.value

    fun onViewShown() {}

    fun onViewHidden() {}

    fun getState(): LiveData<AgentState> = state

    fun getScrollTrigger(): LiveData<Int> = scrollTrigger

    fun getChatStatus(): ChatStatusExtended? = chatStatus

    fun getActionEvents(): LiveData<AgentAction> = actionLiveData

    fun getRefreshTrigger(): LiveData<Int> = refreshTrigger

    /**
     * postValue applies the 0 asynchronously on the main thread, which clears the error message
     * id.
     */
    fun resetScrollTrigger() {
        scrollTrigger.postValue(0)
    }

    /**
     * Restores the idle value after an action is handled, so a new observer does not receive the
     * same action again.
     */
    fun clearAction() {
        actionLiveData.value = AgentAction.Back
    }

    /**
     * Full reload: shows Loading and drops the details and chat status before fetching. Listings
     * are not reloaded here.
     */
    fun refresh() {
        loadAgentDetails(resetState = true)
    }

    /**
     * Copies the session user's bestPhoto into both photo fields. When no details are loaded, copy
     * yields null, the value stays null and publishItems returns without emitting.
     */
    fun refreshBestPhoto() {
        agentDetailsLiveData.value = agentDetailsLiveData.value?.copy(
            photo = UserSession.getUser().bestPhoto,
            photoLarge = UserSession.getUser().bestPhoto,
        )
        publishItems()
    }

    /**
     * Disposes all four streams, so no callback writes to LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        ViewUtils.dispose(agentDisposable)
        ViewUtils.dispose(chatDisposable)
        ViewUtils.dispose(listingsDisposable)
        ViewUtils.dispose(shortUrlDisposable)
    }

    /**
     * memberNumber!! throws before any subscription when the agent has no member number.
     * doOnSubscribe and doFinally sit above subscribeOn, so they run on the io thread; that is why
     * they use postValue. doFinally clears progress on success, on error and on disposal.
     */
    fun requestContact(agentDetails: AgentDetails) {
        ViewUtils.dispose(shortUrlDisposable)

        shortUrlDisposable = abaRepository.createBrandedRequest(agentDetails.memberNumber!!)
            .doOnSubscribe { refreshTrigger.postValue(R.string.ABA_REQUEST_PROGRESS) }
            .doFinally { onContactFinally() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _: HARResponse ->
                    UserSession.markUserInvited()
                    // Session flags are updated before Close is emitted, so anything that reacts
                    // to Close reads the updated session.
                    UserSession.saveStatusCheckTime()

                    // setValue is used here because observeOn moved this callback to the main
                    // thread.
                    actionLiveData.setValue(AgentAction.Close)

                    val oldData = agentDetailsLiveData.value
                    // Clearing connection changes the two ABA sections. buildInvitationItems needs
                    // a non-null connection, so the invitation section disappears.
                    // buildConnectionItems treats a null connection as not invited and not
                    // connected, so it shows AgentAbaNotConnected when its session checks pass.
                    agentDetailsLiveData.value = oldData?.copy(connection = null)

                    publishItems()
                },
                { e: Throwable ->
                    AppHelpers.logError(e)
                    // The failure message id goes through scrollTrigger; the progress indicator is
                    // cleared separately by doFinally.
                    scrollTrigger.setValue(R.string.ABA_REQUEST_FAILED)
                }
            )
    }

    /**
     * Completes / cleanup for ABA contact request.
     */
    private fun onContactFinally() {
        // Runs on the io thread from doFinally, so only postValue is valid here.
        refreshTrigger.postValue(0)
    }

    /**
     * The previous short-URL request is disposed even when the early return below stops a new one
     * from starting.
     */
    fun requestBioUrl() {
        ViewUtils.dispose(shortUrlDisposable)

        // Without loaded details there is no bio URL to shorten, so nothing is requested.
        val details = agentDetailsLiveData.value ?: return
        shortUrlDisposable = shortUrlRepository.createShortUrl(url = details.bioUrl.toString())
            .doOnSubscribe { refreshTrigger.postValue(R.string.SHORT_URL_PROGRESS) }
            .doFinally { onBioUrlFinally() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { shareUrl ->
                    actionLiveData.setValue(AgentAction.OpenShareAgent(shareUrl))
                },
                { e: Throwable ->
                    AppHelpers.logError(e)
                    // Same failure path as the contact request, but with its own message id.
                    scrollTrigger.setValue(R.string.SHORT_URL_FAILED)
                }
            )
    }

    /**
     * Completes / cleanup for bio URL request.
     */
    private fun onBioUrlFinally() {
        // Posted from the io thread, like onContactFinally.
        refreshTrigger.postValue(0)
    }


    /**
     * Failures are only logged. chatStatus keeps its null value and the header is built without a
     * chat status.
     */
    private fun loadChatStatus(agentKey: String) {
        // Disposing first ensures that only the latest request can set chatStatus.
        ViewUtils.dispose(chatDisposable)
        chatDisposable = chatRepository.getChatStatus(agentKey = agentKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { chatStatus: ChatStatusExtended ->
                    this.chatStatus = chatStatus
                    publishItems()
                },
                ChatErrorLogger
            )
    }


    /**
     * Also disposes the chat request, so a status fetched for the previous details cannot land
     * after the new ones. With resetState false the current Content stays on screen until the new
     * details arrive.
     */
    private fun loadAgentDetails(resetState: Boolean) {
        ViewUtils.dispose(agentDisposable)
        ViewUtils.dispose(chatDisposable)

        if (resetState) {
            state.value = AgentState.Loading
            // Writing null also clears the saved-state copy, so a recreation after this point
            // shows Loading again.
            agentDetailsLiveData.value = null
            chatStatus = null
        }

        agentDisposable = findAProRepository.getAgentDetails(
            agentId = agentKey
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { agentDetails: AgentDetails ->
                    agentDetailsLiveData.value = agentDetails
                    // Cleared before publishing, so the new details show without a chat status
                    // until the fresh one loads.
                    this.chatStatus = null
                    publishItems()
                    // The chat status is requested with the agentKey from the response, not with
                    // the navigation argument.
                    loadChatStatus(agentDetails.agentKey)
                },
                { e: Throwable ->
                    AppHelpers.logError(e)
                    // Replaces any Content on screen, including content kept by a load with
                    // resetState false.
                    state.value = AgentState.Error(e)
                }
            )
    }

    /**
     * A stateless object, so one shared instance serves every chat subscription.
     */
    private object ChatErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            AppHelpers.logError(e)
        }
    }

    /**
     * When this fails, listings stay null and the screen shows no listing sections.
     */
    private fun loadListings() {
        ViewUtils.dispose(listingsDisposable)

        listingsDisposable = findAProRepository.getAgentListings(agentKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { agentListings: AgentBrokerTeamListings ->
                    this.listings = agentListings
                    publishItems()
                },
                ListingsErrorLogger
            )
    }

    /**
     * Same pattern as ChatErrorLogger, for the listings stream.
     */
    private object ListingsErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            AppHelpers.logError(e)
        }
    }

    /**
     * Must run on the main thread because it calls setValue. Every caller is init, a public method
     * or a main-thread subscribe callback. The order of the builder calls sets the section order
     * on screen, and each builder returns an empty list when its section does not apply.
     */
    private fun publishItems() {
        val details = agentDetailsLiveData.value ?: return

        val list = mutableListOf<DetailItems>()
        list.addAll(buildHeaderItems(details, this.chatStatus))
        list.addAll(buildTaglineItems(details))
        list.addAll(buildSocialLinkItems(details))
        list.addAll(buildInvitationItems(details))
        list.addAll(buildDescriptionItems(details))
        list.addAll(buildMembershipItems(details))
        list.addAll(buildTeamItems(details))
        list.addAll(buildLanguageItems(details))
        list.addAll(buildCultureItems(details))
        list.addAll(buildDesignationItems(details))
        list.addAll(buildRatingItems(details))
        list.addAll(buildRecommendationItems(details))
        list.addAll(buildPlatinumItems(details))
        list.addAll(buildListingItems(details, listings))
        list.addAll(buildNeighborhoodItems(details))
        list.addAll(buildConnectionItems(details))
        list.addAll(buildHomeValuationItems(details))
        list.addAll(buildCommunityItems(details))
        list.addAll(buildReviewItems(details))
        list.addAll(buildBlogItems(details))
        list.addAll(buildBrokerItems(details))

        // toList takes a read-only copy, so the emitted Content does not share the mutable builder
        // list.
        state.setValue(
            AgentState.Content(
                agentDetails = details,
                chatStatus = this.chatStatus,
                adapterItems = list.toList()
            )
        )
    }

    private fun buildConnectionItems(details: AgentDetails): List<DetailItems> {
        // The call to isInvited returns true only for an invited connection; a null connection
        // passes this check. For a logged-in user who is not connected, this method and
        // buildInvitationItems together always produce exactly one ABA section: an invited
        // connection gives the invitation, and any other connection gives this one.
        if (UserSession.isLoggedIn() && !UserSession.isUserConnected() && details.connection?.isInvited() != true) {
            val list = mutableListOf<DetailItems>()
            if (details.connection?.isConnected() == true) {
                list.add(DetailItems.AgentAbaConnected(details))
            } else {
                list.add(DetailItems.AgentAbaNotConnected(details))
            }
            return list
        }
        return emptyList()
    }

    private fun buildInvitationItems(details: AgentDetails): List<DetailItems> {
        // Unlike buildConnectionItems, this does not check isLoggedIn.
        if (!UserSession.isUserConnected() && details.connection != null && details.connection.isInvited()) {
            return listOf(DetailItems.AgentAbaInvited(details))
        }
        return emptyList()
    }


    /**
     * Public reload that keeps the current content visible; an error still replaces it.
     */
    fun loadAgentDetailsWithoutReset(){
        loadAgentDetails(resetState = false)
    }

    /**
     * listOfNotNull drops the null, so members get only the header and non-members get the claim
     * banner above it.
     */
    private fun buildHeaderItems(
        agentDetails: AgentDetails,
        chatStatus: ChatStatusExtended?,
    ): List<DetailItems> {
        return listOfNotNull(
            if (agentDetails.isHarMember) {
                null
            } else {
                DetailItems.AgentClaimProfileBanner
            },
            DetailItems.AgentHeader(agentDetails, chatStatus),

            )
    }


    /**
     * Platinum agents get the sell-your-home item; every other agent gets nothing.
     */
    private fun buildPlatinumItems(details: AgentDetails): List<DetailItems> {
        if (!details.isPlatinum) {
            return emptyList()
        }
        return listOf<DetailItems>(
            DetailItems.AgentSellYourHome(
                details
            )
        )
    }

    private fun buildTaglineItems(details: AgentDetails): List<DetailItems> {
        // isNotEmpty is used, not isNotBlank, so a tagline of only spaces still produces an item.
        if (details.tagline.isNotEmpty()) {
            return listOf(DetailItems.AgentTagLine(details.tagline))
        }

        return emptyList()
    }

    /**
     * Only the presence of the URL is checked; the item itself receives the whole details object.
     */
    private fun buildHomeValuationItems(details: AgentDetails): List<DetailItems> {
        if (details.homeValuationUrl == null) {
            return emptyList()
        }
        return listOf(
            DetailItems.AgentHomeValuation(
                details
            )
        )
    }

    /**
     * When activities are present, the section is a header followed by one activities item.
     */
    private fun buildCommunityItems(details: AgentDetails): List<DetailItems> {
        if (details.communityActivities == null) {
            return emptyList()
        }

        val list: MutableList<DetailItems> = mutableListOf()
        list.add(DetailItems.Header(R.string.COMMUNITY_ACTIVITIES))
        list.add(DetailItems.AgentCommunityActivities(details.communityActivities))
        return list
    }


    /**
     * All links go into one item; no header is added.
     */
    private fun buildSocialLinkItems(details: AgentDetails): List<DetailItems> {
        if (details.socialLinks.isEmpty()) {
            return emptyList<DetailItems>()
        }

        val socialLink = DetailItems.AgentSocialLinks(details.socialLinks)
        return listOf<DetailItems>(socialLink)
    }

    /**
     * Yields a header, one item per review, then a view-all button. For example, two reviews give
     * four items.
     */
    private fun buildReviewItems(details: AgentDetails): List<DetailItems> {
        if (details.reviews.isEmpty()) {
            return emptyList<DetailItems>()
        }

        val list: MutableList<DetailItems> = mutableListOf()

        list.add(DetailItems.Header(R.string.REVIEWS))

        val reviews = details.reviews
        for (review in reviews) {
            list.add(DetailItems.AgentReview(review))
        }
        val reviewsButton = DetailsButton.ViewAgentReviews(details)
        list.add(DetailItems.Button(reviewsButton))
        return list
    }

    /**
     * Same layout as the reviews: a header, one item per post, then a button to view all blogs.
     */
    private fun buildBlogItems(details: AgentDetails): List<DetailItems> {

        if (details.blogPosts.isEmpty()) {
            return emptyList()
        }
        val list: MutableList<DetailItems> = mutableListOf()
        list.add(Header(R.string.BLOGS))
        for (post in details.blogPosts) {
            list.add(DetailItems.ABlogPost(post))
        }
        list.add(
            DetailItems.Button(
                DetailsButton.ViewAgentBlogs(
                    details
                )
            )
        )
        return list
    }

    /**
     * The header text depends on isAffiliate. The map button is added only when the broker has
     * coordinates.
     */
    private fun buildBrokerItems(details: AgentDetails): List<DetailItems> {

        if (details.broker == null) {
            return emptyList()
        }
        val list: MutableList<DetailItems> = mutableListOf()
        if (details.isAffiliate) {
            list.add(Header(R.string.AFFILIATED_WITH))
        } else {
            list.add(Header(R.string.BROKER))
        }
        list.add(DetailItems.AgentBroker(details.broker))

        if (details.broker.latLng != null) {
            list.add(
                DetailItems.Button(
                    DetailsButton.AgentBrokerMap(details.broker)
                )
            )
        }
        return list
    }

    /**
     * The team becomes a single item with no header.
     */
    private fun buildTeamItems(details: AgentDetails): List<DetailItems> {

        if (details.team == null) {
            return emptyList()
        }
        return listOf(DetailItems.Team(details.team))
    }

    /**
     * Adds up to five sections, in the order sale, lease, sold, leased, showings, and skips each
     * one that is empty. Total counts and links come from details while the items come from
     * listings, so the count shown can be larger than the number of items. Only the showings
     * section receives an agent key; the others pass null.
     */
    private fun buildListingItems(
        details: AgentDetails,
        listings: AgentBrokerTeamListings?
    ): List<DetailItems> {
        if (listings == null || listings.isEmpty) {
            return emptyList()
        }

        val list: MutableList<DetailItems> = mutableListOf<DetailItems>()

        // Agent max users get no agent key on the showings item
        val agentKey: String?
        if(UserSession.isAgentMaxUser()){
             agentKey = null
        }else{
            agentKey = details.agentKey
        }

        if (listings.sale.isNotEmpty()) {
            list.add(
                DetailItems.Listings(
                    DetailsListingsOwner.Agent(details),
                    ListingType2.Sale,
                    listings.sale,
                    details.listingsCounts.saleListingsCount,
                    null,
                    details.listingsLinks.saleListingsLink,
                )
            )
        }
        if (listings.lease.isNotEmpty()) {
            list.add(
                DetailItems.Listings(
                    DetailsListingsOwner.Agent(details),
                    ListingType2.Lease,
                    listings.lease,
                    details.listingsCounts.leaseListingsCount,
                    null,
                    details.listingsLinks.leaseListingsLink,
                )
            )
        }
        if (listings.sold.isNotEmpty()) {
            list.add(
                DetailItems.Listings(
                    DetailsListingsOwner.Agent(details),
                    ListingType2.Sold,
                    listings.sold,
                    details.listingsCounts.soldListingsCount,
                    null,
                    details.listingsLinks.soldListingsLink,
                )
            )
        }
        if (listings.leased.isNotEmpty()) {
            list.add(
                DetailItems.Listings(
                    DetailsListingsOwner.Agent(details),
                    ListingType2.Leased,
                    listings.leased,
                    details.listingsCounts.leasedListingsCount,
                    null,
                    details.listingsLinks.leasedListingsLink,
                )
            )
        }
        if (listings.showings.isNotEmpty()) {
            list.add(
                DetailItems.Listings(
                    DetailsListingsOwner.Agent(details),
                    ListingType2.Showings,
                    listings.showings,
                    details.listingsCounts.showingsListingsCount,
                    agentKey,
                    details.listingsLinks.showingsListingsLink,
                )
            )
        }
        return list
    }

    /**
     * Adds a header, then one item per neighborhood, each also carrying the details and a null
     * middle argument.
     */
    private fun buildNeighborhoodItems(details: AgentDetails): List<DetailItems> {
        if (details.neighborhoodsServed.isEmpty()) {
            return emptyList()
        }
        val list = mutableListOf<DetailItems>()
        list.add(Header(R.string.NEIGHBORHOODS_SERVED))
        for (beat in details.neighborhoodsServed) {
            list.add(DetailItems.NeighborhoodServed(details, null, beat))
        }
        return list
    }

    /**
     * Adds a header and one item for all designations, only when the list is non-empty.
     */
    private fun buildDesignationItems(details: AgentDetails): List<DetailItems> {
        if (details.designations.isNotEmpty()) {
            val list = mutableListOf<DetailItems>()
            list.add(Header(R.string.DESIGNATIONS))
            list.add(DetailItems.Designations(details.designations))
            return list
        } else {
            return emptyList()
        }
    }

    /**
     * Adds a header and one item for all memberships, only when the list is non-empty.
     */
    private fun buildMembershipItems(details: AgentDetails): List<DetailItems> {
        if (details.memberships.isEmpty()) {
            return emptyList()
        }
        return listOf(
            Header(R.string.MEMBERSHIPS),
            DetailItems.Memberships(details.memberships)
        )
    }

    /**
     * Adds a header and one item for all languages, only when the list is non-empty.
     */
    private fun buildLanguageItems(details: AgentDetails): List<DetailItems> {
        if (details.languages.isEmpty()) {
            return emptyList()
        }
        return listOf(
            Header(R.string.LANGUAGES),
            DetailItems.Languages(details.languages)
        )


    }

    /**
     * The emptiness check reads cultures, while the item is built from cultures2.
     */
    private fun buildCultureItems(details: AgentDetails): List<DetailItems> {
        if (details.cultures.isEmpty()) {
            return emptyList()
        }
        return listOf(
            Header(R.string.CULTURES),
            DetailItems.Cultures(details.cultures2)
        )
    }

    private fun buildDescriptionItems(details: AgentDetails): List<DetailItems> {
        // A null or blank description drops the whole About section, including its header.
        if (details.description?.isNotBlank() != true) return emptyList()

        // The description and its HTML are trimmed, and a null HTML becomes an empty string. The
        // boolean is true only when the session member number equals the agent's, meaning the
        // viewer is this agent.
        val list = listOf(
            DetailItems.Header2(
                R.string.ABOUT_FULL_NAME,
                details.fullName,
            ),
            DetailItems.Description(
                R.string.ABOUT_FULL_NAME_TITLE_OFFICE,
                details.fullName,
                R.string.ABOUT,
                details.description.trim(),
                details.descriptionHtml.orEmpty().trim(),
                details.videoUrl,
                UserSession.getMemberNumber() == details.memberNumber,
                details.bioUrl,
            ),
        )
        return list
    }

    /**
     * A rating of exactly 0 is treated as no rating, so neither the header nor the item is added.
     */
    private fun buildRatingItems(details: AgentDetails): List<DetailItems> {
        if (details.rating != 0f) {
            val list: MutableList<DetailItems> = mutableListOf()
            list.add(Header(R.string.CER))
            list.add(DetailItems.AgentCer(details))
            return list
        } else {
            return emptyList()
        }
    }

    /**
     * The header is added up front and removed at the end if nothing followed it. For example,
     * total 5 with showing 3 gives the header, one item per recommendation and the show-all
     * button. A null value or a total of 0 leaves only the header, so nothing is returned.
     */
    private fun buildRecommendationItems(details: AgentDetails): List<DetailItems> {
        val list: MutableList<DetailItems> = mutableListOf()
        list.add(Header(R.string.RECOMMENDATIONS))
        if (details.recommendations != null && details.recommendations.total > 0) {
            details.recommendations.recommendations.forEach { recommendation ->
                list.add(
                    DetailItems.AnAgentRecommendation(
                        details.agentKey,
                        null,
                        recommendation,
                        false,
                    )
                )
            }
            // Creates show all button
            if (details.recommendations.total > details.recommendations.showing) {
                list.add(
                    DetailItems.Button(
                        DetailsButton.AllAgentRecommendationsButton(
                            details
                        )
                    )
                )
            }
        }
        // A size of 1 means only the header was added. That also covers a total above 0 with an
        // empty recommendations list and no button.
        return if (list.size == 1) {
            emptyList()
        } else {
            list
        }
    }

    /**
     * AGENT_KEY_ARG is public so that callers can put the key into the arguments. The details key
     * is private to this class's saved-state use.
     */
    companion object {
        const val AGENT_KEY_ARG = "AGENT_KEY"
        private const val AGENT_DETAILS_ARG = "AGENT_DETAILS"
    }
}
