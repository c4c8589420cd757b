/*
 * Shows one open house as a single card, picked from its type, its start and end times and, for
 * live events, its reported status. A trailing label is added after the card for live events.
 * bind() clears the old card and cancels all three Rx subscriptions before it builds a new one,
 * then starts the per-second countdown ticker and the status check. When a live event is within
 * five minutes of starting, or has already started, the view waits, asks the repository for the
 * status and rebinds when it changes. It keeps polling while the status stays the same. The
 * disposable fields are shared state that bind, detach and cancelSubscriptions all reset.
 */
package com.melrerex.ui.listing_details

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import coil.load
import com.melrerex.Utils.AppHelpers
import com.melrerex.data.LiveEventRepository
import com.melrerex.safeDispose
import com.melrerex.setVisible
import com.melrerex.ui.liveevents.LiveEventStatus
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CardBinding5
import app.ui.binding.FormBinding3
import app.ui.binding.InfoCardBinding
import app.ui.binding.InputRowBinding2
import app.ui.binding.ItemRowBinding2
import app.ui.binding.LabelBinding2
import app.ui.binding.LiveEventCardBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.Duration
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.ZonedDateTime
import com.melrerex.androidapp.R

@AndroidEntryPoint
class OpenHousesSectionHeaderView : HiltLinearLayout {

    /**
     * Callbacks for taps on the cards. Each click handler uses a safe call, so taps do nothing
     * while no listener is set.
     */
    interface Listener {
        fun onPhotoClicked(openHouse: OpenHouse)
        fun onDismissed()
        fun onOpenHouseSelected(openHouse: OpenHouse)
        fun onVideoRequested(openHouse: OpenHouse)
        fun onTimeItemCheckIn(openHouse: OpenHouse)
        fun onNotify(openHouse: OpenHouse, email: String)
        fun onInfoClicked(openHouse: OpenHouse)
        fun onShowDetails(openHouse: OpenHouse)
    }

    @Inject
    lateinit var liveEventsRepository: LiveEventRepository

    /**
     * The open house last passed to bind. The countdown and status code read it back, so a status
     * change can rebind with the same photo.
     */
    private var openHouse: OpenHouse? = null
    private var photoUri: Uri? = null
    private var simplified = false
    /**
     * Time snapshot taken in bind; the card choice and startTicker's "still upcoming" check both
     * compare against this value, not the live clock.
     */
    private var now = ZonedDateTime.now()

    var listener: Listener? = null

    private val inflater = LayoutInflater.from(context)

    /**
     * Three separate subscriptions: the per-second countdown ticker, the short wait before a
     * status poll, and the status poll itself. scheduleCountdown checks the last two to avoid
     * starting a second poll.
     */
    private var tickerDisposable: Disposable? = null
    private var countdownDisposable: Disposable? = null
    private var statusDisposable: Disposable? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        orientation = VERTICAL
    }

    /**
     * Card for a live event that is idle or live. Any load failure or null URI falls back to the
     * listing placeholder.
     */
    private fun createPhotoItem(openHouse: OpenHouse, photoUri: Uri?) = LiveEventCardBinding.inflate(inflater, this, false).apply {
        root.setOnClickListener { 
            listener?.onPhotoClicked(openHouse) 
        }
        
        photo.load(photoUri) {
            placeholder(R.drawable.listing_photo_placeholder)
            fallback(R.drawable.listing_photo_placeholder)
            error(R.drawable.listing_photo_placeholder)
        }

        statusBar.showStatusPrimary()
    }.root

    private fun createDateItem(openHouse: OpenHouse) = InfoCardBinding.inflate(inflater, this, false).apply {
        topDivider.setOnClickListener { 
            listener?.onOpenHouseSelected(openHouse) 
        }

        // Weekday name in capitals, then the date, then a range such as "1:00 PM – 3:00 PM". Each
        // format uses Locale.US whatever the device language is.
        subtitleText.text = openHouse.startDateTime.format(DateTimeFormatter.ofPattern("eeee", Locale.US)).uppercase(Locale.US)
        titleText.text = openHouse.startDateTime.format(DateTimeFormatter.ofPattern("MMM d yyyy", Locale.US))
        secondaryText.text = "${openHouse.startDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))} – ${openHouse.endDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))}"

        primaryText.setOnClickListener { 
            listener?.onDismissed() 
        }
    }.root

    private fun createTimeItem(openHouse: OpenHouse) = CardBinding5.inflate(inflater, this, false).apply {
        dividerOne.setOnClickListener {
            listener?.onVideoRequested(openHouse)
        }

        subtitleText.text = openHouse.startDateTime.format(DateTimeFormatter.ofPattern("eeee", Locale.US)).uppercase(Locale.US)
        titleText.text = openHouse.startDateTime.format(DateTimeFormatter.ofPattern("MMM d yyyy", Locale.US))
        captionText.text = "${openHouse.startDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))} – ${openHouse.endDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))}"

        detailText.setOnClickListener {
            listener?.onTimeItemCheckIn(openHouse)
        }
    }.root

    /**
     * Upcoming card, used for future regular open houses and pending future live events. Its
     * layout holds the days, hours and minutes cards that updateCountdown fills.
     */
    private fun createLiveItem(openHouse: OpenHouse) = FormBinding3.inflate(inflater, this, false).apply {
        imageView.setImageResource(if (openHouse.type == OpenHouseType.Live) R.drawable.ic_live_event else R.drawable.ic_open_house)

        dividerTop.setOnClickListener { 
            listener?.onOpenHouseSelected(openHouse) 
        }

        subtitleText.text = openHouse.startDateTime.format(DateTimeFormatter.ofPattern("eeee", Locale.US)).uppercase(Locale.US)
        titleText.text = openHouse.startDateTime.format(DateTimeFormatter.ofPattern("MMM d yyyy", Locale.US))
        footerText.text = "${openHouse.startDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))} – ${openHouse.endDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))}"

        // Simplified mode hides the three sections and the notification controls. The controls are
        // still wired, just not visible.
        if (simplified) {
            firstSection.root.setVisible(false)
            secondSection.root.setVisible(false)
            thirdSection.root.setVisible(false)
        }

        if (openHouse.type == OpenHouseType.Live) {
            notificationLabel.setText(R.string.live_event_notification_label)
        } else {
            notificationLabel.setText(R.string.open_house_notification_label)
        }

        notificationButton.setOnClickListener {
            // Passes whatever was typed, with surrounding spaces removed; an empty field gives an
            // empty string.
            listener?.onNotify(openHouse, emailPhoneText.text.toString().trim())
        }

        if (simplified) {
            notificationLabel.setVisible(false)
            emailPhoneText.setVisible(false)
            notificationButton.setVisible(false)
        }
    }.root

    /**
     * Cancels any pending wait and earlier poll first, so at most one poll is in flight. It stops
     * early when there is no event id.
     */
    private fun subscribeToLiveStatus() {
        countdownDisposable.safeDispose()
        statusDisposable.safeDispose()
        val eventId = openHouse?.eventDetails?.eventId ?: return
        statusDisposable = liveEventsRepository.getEventStatus(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { newStatus -> 
                    onLiveStatusChanged(newStatus) 
                },
                { error -> 
                    AppHelpers.logError(error)
                    // On failure it tries to schedule another wait. scheduleCountdown skips this
                    // if it still sees a countdown or poll as active.
                    openHouse?.let { 
                        scheduleCountdown(
                            it
                        ) 
                    } 
                }
            )
    }

    /**
     * Called with each fetched status. For example, cached Pending and fetched Live makes it
     * rebind a copy with status Live, which shows the photo card. If the status is the same, it
     * clears both subscriptions and schedules the next poll, so polling repeats every few seconds
     * while nothing changes.
     */
    fun onLiveStatusChanged(newStatus: LiveEventStatus) {
        val currentOpenHouse = openHouse ?: return
        val currentDetails = currentOpenHouse.eventDetails ?: return

        if (currentDetails.status != newStatus) {
            bind(currentOpenHouse.copy(eventDetails = currentDetails.copy(status = newStatus)), photoUri)
            return
        }

        countdownDisposable.safeDispose()
        statusDisposable.safeDispose()

        scheduleCountdown(currentOpenHouse)
    }

    // Once a live event is about to start, waits briefly and then polls its status
    private fun scheduleCountdown(openHouse: OpenHouse) {
        // A disposable that was never set reads as not active, because null == false is false.
        val isCountdownActive = countdownDisposable?.isDisposed == false
        val isSubscribingToStatus = statusDisposable?.isDisposed == false

        if (isSubscribingToStatus || isCountdownActive) {
            return
        }

        // Only live events that have not Ended or NoShow are polled. Regular open houses never
        // poll.
        if (openHouse.type != OpenHouseType.Live || openHouse.eventDetails?.status in listOf(LiveEventStatus.Ended, LiveEventStatus.NoShow)) return
        // Continues only once start minus 300 seconds is before now, meaning the start is under
        // five minutes away or already past.
        if (!openHouse.startDateTime.minusSeconds(SOON_THRESHOLD_SECONDS).isBefore(ZonedDateTime.now())) return

        countdownDisposable = Observable.timer(TIMER_DELAY_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { subscribeToLiveStatus() }
    }

    /**
     * Splits a value into two digit views. It is zero-padded first, so 7 becomes "07" and shows 0
     * and 7.
     */
    private fun setCountdownUnit(view: ConstraintLayout, label: String, value: Long) {
        val titleText = view.findViewById<TextView>(R.id.unit_label)
        val tensText = view.findViewById<TextView>(R.id.digit_tens)
        val onesText = view.findViewById<TextView>(R.id.digit_ones)

        titleText.text = label

        String.format("%02d", value).toCharArray().let {
            tensText.text = it[0].toString()
            onesText.text = it[1].toString()
        }
    }

    private fun updateCountdown(inflated: View, dateTime: ZonedDateTime) {
        val daysCard = inflated.findViewById<ConstraintLayout>(R.id.days_card)
        val hoursCard = inflated.findViewById<ConstraintLayout>(R.id.hours_card)
        val minsCard = inflated.findViewById<ConstraintLayout>(R.id.minutes_card)

        // Seconds until start, padded so the minutes shown round up
        val totalSeconds = 59 + Duration.between(ZonedDateTime.now(), dateTime).getSeconds()

        // Each unit is floored at zero, so after the start all three cards show 00.
        val days = (totalSeconds / 86400).coerceAtLeast(0L)
        val hours = (totalSeconds % 86400 / 3600).coerceAtLeast(0L)
        val minutes = (totalSeconds % 3600 / 60).coerceAtLeast(0L)

        setCountdownUnit(daysCard, resources.getString(R.string.countdown_days), days)
        setCountdownUnit(hoursCard, resources.getString(R.string.countdown_hours), hours)
        setCountdownUnit(minsCard, resources.getString(R.string.countdown_minutes), minutes)

        // The padded total is exactly 0 when now is 59 seconds past the start. The rebind then
        // builds the card for the current time.
        if (totalSeconds == 0L) { bind(openHouse, photoUri) }
        // The total equals 300 when the raw gap is 241 seconds. This is a second path into the
        // status check while the ticker runs.
        if (totalSeconds == SOON_THRESHOLD_SECONDS) { scheduleCountdown(openHouse!!) }
    }
    
    /**
     * Ticks only for non-simplified regular or pending live events whose start is after the bind
     * snapshot. The countdown views are looked up in the first child, which is the card bind just
     * added.
     */
    private fun startTicker(openHouse: OpenHouse) {
        tickerDisposable.safeDispose()
        if (simplified) return
        if (openHouse.type !in listOf(OpenHouseType.Regular, OpenHouseType.Live)) return
        if (!openHouse.startDateTime.isAfter(now)) return
        if (openHouse.type == OpenHouseType.Live && openHouse.eventDetails?.status != LiveEventStatus.Pending) return

        val inflated = children.firstOrNull() ?: return

        updateCountdown(inflated, openHouse.startDateTime)

        // The first update happens right away, above, so the digits are set before the first
        // one-second tick.
        tickerDisposable = Observable.interval(1, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            updateCountdown(inflated, openHouse.startDateTime)
        }
    }

    private fun createVideoItem(openHouse: OpenHouse) = InputRowBinding2.inflate(inflater, this, false).apply {
        iconView.setImageResource(if (openHouse.type == OpenHouseType.Live) R.drawable.ic_live_event else R.drawable.ic_open_house)

        if (openHouse.type == OpenHouseType.Live) {
            titleView.setText(R.string.live_event_ended)
        } else {
            titleView.setText(R.string.open_house_ended)
        }

        // The request button appears only when the event reports videos and has a request URL.
        // Otherwise the info text is shown in its place.
        val isVideoAvailable = openHouse.eventDetails?.hasVideos == true && openHouse.requestVideoUrl != null
        infoText.setVisible(!isVideoAvailable)
        requestVideoButton.setVisible(isVideoAvailable)

        requestVideoButton.setOnClickListener {
            listener?.onVideoRequested(openHouse)
        }

        // The counter view and the request button report the same callback.
        counterView.setOnClickListener {
            listener?.onVideoRequested(openHouse)
        }

        notificationButton.setOnClickListener {
            listener?.onNotify(openHouse, emailPhoneText.text.toString().trim())
        }

        if (simplified) {
            notificationLabel.setVisible(false)
            emailPhoneText.setVisible(false)
            notificationButton.setVisible(false)
        }
    }.root

    private fun createDetailItem(openHouse: OpenHouse) = ItemRowBinding2.inflateInto(inflater, this, false).apply {
        topDivider.setOnClickListener { 
            listener?.onOpenHouseSelected(openHouse) 
        }

        subtitleText.text = openHouse.startDateTime.format(DateTimeFormatter.ofPattern("eeee", Locale.US)).uppercase(Locale.US)
        titleText.text = openHouse.startDateTime.format(DateTimeFormatter.ofPattern("MMM d yyyy", Locale.US))
        footerText.text = "${openHouse.startDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))} – ${openHouse.endDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))}"

        actionText.setOnClickListener {
            listener?.onDismissed()
        }
    }.root

    /**
     * 300 seconds is the five-minute "starting soon" window. 5 seconds is the wait before each
     * status poll.
     */
    companion object {
        private const val SOON_THRESHOLD_SECONDS = 300.toLong()
        private const val TIMER_DELAY_SECONDS = 5.toLong()
    }

    /**
     * Stops the ticker, the wait and the poll but keeps the bound open house, so refresh() can
     * restart them.
     */
    fun cancelSubscriptions() {
        tickerDisposable.safeDispose()
        countdownDisposable.safeDispose()
        statusDisposable.safeDispose()
    }

    /**
     * Restarts the ticker and the status check for the open house already bound, without
     * rebuilding the card.
     */
    fun refresh() {
        openHouse?.let {
            startTicker(it)
            scheduleCountdown(it)
        }
    }

    /**
     * simplified defaults to the previous value, so rebinds after a status change keep the mode.
     * Views and subscriptions are cleared before the new state is stored, so old callbacks cannot
     * act on a new card.
     */
    fun bind(openHouse: OpenHouse?, photoUri: Uri?, simplified: Boolean = this.simplified) {
        removeAllViews()
        tickerDisposable.safeDispose()
        countdownDisposable.safeDispose()
        statusDisposable.safeDispose()

        this.openHouse = openHouse
        this.photoUri = photoUri
        this.simplified = simplified
        now = ZonedDateTime.now()

        // A null open house leaves the view empty, with no ticker or polling.
        if (openHouse == null) return

        // Regular events: before start the upcoming card, after end the ended card, in between the
        // time card. Live events pick a card from their status, and pending ones split on start
        // time. Any other status, including none, adds no card.
        val view = when (openHouse.type) {
            OpenHouseType.Regular -> when {
                openHouse.startDateTime.isAfter(now) -> createLiveItem(openHouse)
                openHouse.endDateTime.isBefore(now) -> createVideoItem(openHouse)
                else -> createTimeItem(openHouse)
            }

            OpenHouseType.Live -> when (openHouse.eventDetails?.status) {
                LiveEventStatus.Pending -> {
                    if (openHouse.startDateTime.isAfter(now)) {
                        createLiveItem(openHouse)
                    } else {
                        createDetailItem(openHouse)
                    }
                }

                LiveEventStatus.Idle, LiveEventStatus.Live -> createPhotoItem(openHouse, photoUri)
                LiveEventStatus.Ended -> createVideoItem(openHouse)
                LiveEventStatus.NoShow -> createDateItem(openHouse)
                else -> null
            }
            else -> null
        }

        view?.let { addView(it) }

        // The label follows only a live event that got a card.
        if (openHouse.type == OpenHouseType.Live && childCount > 0) {
            LabelBinding2.inflate(inflater, this, true)
        }

        startTicker(openHouse)
        scheduleCountdown(openHouse)
    }

    /**
     * Detaching stops all timers and polls but keeps the bound data. A later refresh() or bind()
     * starts them again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tickerDisposable.safeDispose()
        countdownDisposable.safeDispose()
        statusDisposable.safeDispose()
    }
}
