/*
 * Shows one listing as a card over the map, with a footer of four action buttons whose enabled
 * state follows the listing agent's chat status. Assigning `listing` binds the card. When the
 * listing's identity changes, or no status is known yet, the setter resets the footer and
 * subscribes to `chatRepository`; `onChatStatusChanged` then enables the buttons that status
 * allows. Card callbacks and gestures go to `listener`, while footer buttons go through
 * `ContactActions`, which exists only once `fragment` is set. Both injected repositories must be
 * set before `fragment` or a listing with an agent key is assigned, or the lateinit read throws.
 */
package com.melrerex.ui.dashboard.search

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import com.google.android.material.R
import com.melrerex.API.models.ChatStatusExtended
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.ChatRepository
import com.melrerex.data.TrackingRepository
import com.melrerex.getThemeColor
import com.melrerex.safeDispose
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.details.ContactActions
import com.melrerex.ui.listings.ListingCardView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import app.ui.binding.ButtonBarBinding
import app.ui.binding.ListingCardItemBinding

class ListingMapCardView : ListingMapCardViewBase {
    /**
     * Read only when `fragment` is assigned, to build `ContactActions`.
     */
    @Inject
    lateinit var analyticsRepository: TrackingRepository

    @Inject
    lateinit var chatRepository: ChatRepository

    /**
     * Property initializers run before each secondary constructor body, so this binding exists
     * when `setupViews` runs; passing `this` attaches the card layout to this view.
     */
    private val binding = ListingCardItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Inflated against the card for layout params but not attached here; `setupViews` attaches it
     * through `addActionButtons`.
     */
    private val footerBinding = ButtonBarBinding.inflate(LayoutInflater.from(context), binding.listingCard, false)

    /**
     * The single live chat-status subscription, disposed before any new one, when the listing
     * changes, and on detach.
     */
    private var chatStatusDisposable: Disposable? = null

    /**
     * Last status for the current listing: null until the first emission and cleared on listing
     * change, so chat and details actions do nothing before it arrives.
     */
    private var _chatStatus: ChatStatusExtended? = null

    /**
     * Null until `fragment` is set, so every footer action is a no-op before that.
     */
    private var actions: ContactActions? = null

    private var gestureDetector: GestureDetectorCompat? = null

    private val dashboardActivity: DashboardActivity
        get() = (context as ContextWrapper).baseContext as DashboardActivity

    var fragment: Fragment? = null
        set(value) {
            field = value
            // `requireActivity` throws if the fragment is not attached, so assign this only after
            // attachment; assigning null clears the actions.
            actions = value?.let { ContactActions(it.requireActivity(), it, analyticsRepository) }
        }

    var listing: Listing? = null
        set(value) {
            // True when either side is null or the mlsNumber differs, e.g. reassigning a listing
            // with the same mlsNumber gives false and keeps the current subscription and status.
            val changed = field == null || value == null || field!!.mlsNumber != value.mlsNumber
            field = value
            // Disposing here stops a late emission for the previous agent from landing on the new
            // listing.
            if (changed || value == null) {
                chatStatusDisposable.safeDispose()
                _chatStatus = null
            }

            // A null listing stops after clearing state; the card keeps whatever it last showed.
            val listing = field ?: return
            binding.listingCard.bindListing(listing)

            // Also runs for the same listing while no status has arrived, which resubscribes.
            if (changed || _chatStatus == null) {
                // Reset state until a status arrives: every button disabled except share, which
                // depends only on `shareUrl`, and the chat icon shown tinted with the Material
                // text-button selector.
                footerBinding.run {
                    secondButton.isEnabled = false
                    fourthButton.isEnabled = false
                    firstButton.isEnabled = false
                    thirdButton.isEnabled = listing.shareUrl != null
                    firstButton.iconTint =
                        resources.getColorStateList(
                            R.color.mtrl_text_btn_text_color_selector,
                            context.theme,
                        )
                    firstButton.setIconResource(com.melrerex.androidapp.R.drawable.g4)
                }

                // Returns without subscribing when the agent key is null or blank, so the footer
                // stays in its reset state.
                subscribeChatStatus()
            }
        }

    var listener: ListingMapListener? = null

    /**
     * Each constructor calls `setupViews` after `super` and the property initializers.
     */
    constructor(context: Context) : super(context) {
        setupViews(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        setupViews(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        setupViews(context)
    }

    private fun subscribeChatStatus() {
        val listingAgentKey = listing?.agentKey ?: return
        if (listingAgentKey.isBlank()) return
        chatStatusDisposable.safeDispose()
        // Fetched on the io scheduler and delivered on the main thread, because
        // `onChatStatusChanged` touches views.
        chatStatusDisposable =
            chatRepository
                .getChatStatus(listingAgentKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onChatStatusChanged, ErrorConsumer)
    }

    /**
     * Errors are only logged; the errored stream delivers nothing more, so the buttons keep their
     * last state.
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            AppHelpers.logError(error)
        }
    }

    private fun setupViews(context: Context) {
        binding.root.context.let {
            setBackgroundColor(it.getThemeColor(R.attr.colorSurface))
        }

        binding.listingCard.run {
            options.collapsible = true
            // Card events are forwarded as wired here: favorite to `onCardClick`, not-interested
            // to `onChatClick`, card click to `onCallClick`, photo to `onFavoriteClick`, tour and
            // close to their counterparts, and a photo long click is not consumed.
            listener =
                object : ListingCardView.CardListener {
                    override fun onFavoriteClick(listing: Listing) {
                        this@ListingMapCardView.listener?.onCardClick(listing)
                    }

                    override fun onNotInterestedClick(listing: Listing) {
                        this@ListingMapCardView.listener?.onChatClick(listing)
                    }

                    override fun onCardClick(listing: Listing) {
                        this@ListingMapCardView.listener?.onCallClick(listing)
                    }

                    override fun onTourClick(
                        listing: Listing,
                        index: Int,
                        date: String,
                    ) {
                        this@ListingMapCardView.listener?.onShowingScheduled(listing, index, date)
                    }

                    override fun onPhotoClick(listing: Listing) {
                        this@ListingMapCardView.listener?.onFavoriteClick(listing)
                    }

                    override fun onCloseClick() {
                        this@ListingMapCardView.listener?.onClose()
                    }

                    override fun onPhotoLongClick(listing: Listing): Boolean = false
                }
            // Attaches the footer inflated unattached above.
            addActionButtons(footerBinding.root)

            // Second button opens contact, fourth schedules a showing, first opens chat and third
            // shares.
            footerBinding.run {
                secondButton.setOnClickListener { openListingDetails() }
                fourthButton.setOnClickListener { scheduleShowing() }
                firstButton.setOnClickListener { openChat() }
                thirdButton.setOnClickListener { shareListing() }
            }

            val detector =
                GestureDetectorCompat(
                    context,
                    object : GestureDetector.SimpleOnGestureListener() {
                        // A vertical fling down closes the card, a fling up opens the listing.
                        override fun onFling(
                            e1: MotionEvent?,
                            e2: MotionEvent,
                            velocityX: Float,
                            velocityY: Float,
                        ): Boolean {
                            // Without the initial down event there is no distance to measure, so
                            // the fling is ignored.
                            if (e1 == null) return false

                            val deltaX = e2.x - e1.x
                            val deltaY = e2.y - e1.y

                            // Example: deltaX 30, deltaY 150 and velocityY 400 pass all three
                            // checks; positive deltaY (screen y grows downward) closes the card,
                            // while deltaY -150 counts as a tap.
                            if (Math.abs(deltaX) < Math.abs(deltaY) &&
                                Math.abs(deltaY) > FLING_DISTANCE_THRESHOLD &&
                                Math.abs(velocityY) > FLING_VELOCITY_THRESHOLD
                            ) {
                                if (deltaY > 0) {
                                    this@ListingMapCardView.listener?.onClose()
                                } else {
                                    notifyListingTapped()
                                }
                                return true
                            }
                            return false
                        }

                        // A single tap reports the listing just like an upward fling.
                        override fun onSingleTapUp(event: MotionEvent): Boolean {
                            notifyListingTapped()
                            return true
                        }
                    },
                )
            gestureDetector = detector

            setGestureDetector(detector)
        }
    }

    /**
     * Needs both the listing and a received chat status.
     */
    private fun openChat() {
        val listing = this.listing ?: return
        val chatStatus = _chatStatus ?: return
        actions?.chatAboutListing(listing, chatStatus)
    }

    /**
     * Routes the details button to `contactListing`, which also needs the chat status.
     */
    private fun openListingDetails() {
        val listing = this.listing ?: return
        val chatStatus = _chatStatus ?: return
        actions?.contactListing(listing, chatStatus)
    }

    private fun shareListing() {
        val listing = this.listing ?: return
        actions?.shareListing(listing)
    }

    private fun scheduleShowing() {
        val listing = this.listing ?: return
        actions?.requestListingShowing(listing)
    }

    /**
     * Reports a tap or upward fling through `listener.onFavoriteClick`.
     */
    private fun notifyListingTapped() {
        listing?.let { listing ->
            this@ListingMapCardView.listener?.onFavoriteClick(listing)
        }
    }

    fun expandCard() {
        binding.listingCard.options.expanded = true
    }

    fun collapseCard() {
        binding.listingCard.options.collapsed = true
    }

    /**
     * Ignores a status if the listing was cleared; otherwise stores it and recomputes every button
     * from it.
     */
    private fun onChatStatusChanged(status: ChatStatusExtended) {
        val listing = this.listing ?: return
        val chatStatus = status

        _chatStatus = status

        footerBinding.run {
            // Example: both phones blank and an email present enables this only if the listing's
            // agent key is non-blank.
            secondButton.isEnabled =
                !chatStatus.contactPhone.isNullOrBlank() ||
                !chatStatus.textPhone.isNullOrBlank() ||
                (!listing.agentKey.isNullOrBlank() && !chatStatus.email.isNullOrBlank())

            // Scheduling requires a listing that is neither coming soon nor sold-like, has an
            // agent key, and a status that allows showings.
            fourthButton.isEnabled =
                listing.status != ListingStatus.COMING_SOON &&
                !listing.status.isLikeSold() &&
                !listing.agentKey.isNullOrBlank() &&
                chatStatus.showScheduleShowing
            firstButton.isEnabled = chatStatus.isChatEnabled
            thirdButton.isEnabled = listing.shareUrl != null

            // Drops the tint applied during reset, then picks the icon from `isOnline`.
            firstButton.iconTint = null
            if (chatStatus.isOnline) {
                firstButton.setIconResource(com.melrerex.androidapp.R.drawable.h4)
            } else {
                firstButton.setIconResource(com.melrerex.androidapp.R.drawable.g4)
            }
        }
    }

    /**
     * Nothing resubscribes on reattach; a fresh subscription starts only when `listing` is
     * assigned again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        chatStatusDisposable.safeDispose()
    }

    interface ListingMapListener {
        fun onCardClick(listing: Listing)

        fun onCallClick(listing: Listing)

        fun onChatClick(listing: Listing)

        fun onShowingScheduled(
            listing: Listing,
            index: Int,
            date: String,
        )

        fun onClose()

        fun onFavoriteClick(listing: Listing)
    }

    companion object {
        /**
         * Raw pixels and pixels per second, not scaled for screen density.
         */
        private const val FLING_DISTANCE_THRESHOLD = 100f
        private const val FLING_VELOCITY_THRESHOLD = 100f
    }
}
