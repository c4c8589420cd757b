/*
 * Renders a listing's open houses as a vertical section. In hero mode, bindOpenHouses picks a
 * header and a same-day footer house for the two header views, then lists up to four of the rest
 * as cards. Otherwise both headers are bound empty and every house is listed. Each card layout is
 * chosen by OpenHouseType, and clicks from the cards and both headers go to one Listener.
 * heroEnabled is read on each bind and live-status update, and the header animations are refreshed
 * or cancelled only through startHeaderAnimations and stopHeaderAnimations.
 */
package com.melrerex.ui.listing_details

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.CardInfoBinding
import app.ui.binding.ImageThreeTextBinding
import app.ui.binding.OpenHouseLiveItemBinding
import app.ui.binding.OpenHousesSectionBinding
import com.melrerex.Utils.dpToPx
import com.melrerex.setVisible
import com.melrerex.ui.liveevents.LiveEventStatus
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class OpenHousesSectionView : LinearLayout {
    /**
     * Inflated with this view as parent, so the section layout is attached at construction;
     * property initializers run before the constructor bodies, so binding is ready when
     * initialize() runs.
     */
    private val binding = OpenHousesSectionBinding.inflate(LayoutInflater.from(context), this)
    private val inflater = LayoutInflater.from(context)

    /**
     * Every callback is invoked through ?., so events raised while this is null are dropped.
     */
    var listener: Listener? = null

    /**
     * Changing this takes effect only at the next bindOpenHouses or updateLiveStatus call; views
     * already bound are not redrawn.
     */
    var heroEnabled = true

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initialize()
    }

    /**
     * Runs from every constructor, after the binding has already been inflated.
     */
    private fun initialize() {
        orientation = VERTICAL
        val padding = dpToPx(8)
        // Only the bottom padding is replaced; left, top and right keep whatever the attributes or
        // style set.
        setPadding(paddingLeft, paddingTop, paddingRight, padding)

        // One object serves both headers, so the Listener cannot tell which header raised an
        // event. Header callbacks are forwarded to Listener methods as mapped below, not by
        // matching names.
        val headerListener = object: OpenHousesSectionHeaderView.Listener {
            override fun onDismissed() {
                listener?.onHeaderClick()
            }

            override fun onInfoClicked(openHouse: OpenHouse) {
                listener?.onOpenHouseClick(openHouse)
            }

            override fun onPhotoClicked(openHouse: OpenHouse) {
                listener?.onDirectionsClick(openHouse)
            }

            override fun onShowDetails(openHouse: OpenHouse) {
                listener?.onCalendarClick(openHouse)
            }

            override fun onVideoRequested(openHouse: OpenHouse) {
                listener?.onDetailsClick(openHouse)
            }

            override fun onTimeItemCheckIn(openHouse: OpenHouse) {
                listener?.onPhotoClick(openHouse)
            }

            override fun onNotify(openHouse: OpenHouse, text: String) {
                listener?.onShareClick(openHouse, text)
            }

            override fun onOpenHouseSelected(openHouse: OpenHouse) {
                listener?.onOtherClick(openHouse)
            }
        }

        binding.firstHeaderView.listener = headerListener
        binding.secondHeaderView.listener = headerListener
    }

    private fun renderHouses(houses: List<OpenHouse>) {
        // Clears earlier cards so a rebind does not append duplicates.
        binding.listContainer.removeAllViews()
        // With the hero headers shown, the list below holds at most four entries
        (if (heroEnabled) houses.subList(0, houses.size.coerceAtMost(4)) else houses).forEach {
            // As an exhaustive when expression, adding an OpenHouseType value requires a new
            // branch here.
            val view = when (it.type) {
                OpenHouseType.Regular -> createRegularView(it)
                OpenHouseType.Live -> createLiveView(it)
                OpenHouseType.Other -> createOtherView(it)
            }
            binding.listContainer.addView(view)
        }
    }

    fun stopHeaderAnimations() {
        binding.firstHeaderView.cancelSubscriptions()
        binding.secondHeaderView.cancelSubscriptions()
    }

    fun startHeaderAnimations() {
        binding.firstHeaderView.refresh()
        binding.secondHeaderView.refresh()
    }

    /**
     * Ignored when hero mode is off, since the headers were then bound with no house.
     */
    fun updateLiveStatus(status: LiveEventStatus) {
        if (heroEnabled) {
            binding.firstHeaderView.onLiveStatusChanged(status)
            binding.secondHeaderView.onLiveStatusChanged(status)
        }
    }

    fun bindOpenHouses(openHouses: List<OpenHouse>, currentLoc: Uri?, lastLiveHouse: LastOpenHouse?) {
        if (heroEnabled) {
            binding.lastLiveOpenHouse.setVisible(lastLiveHouse != null)
            // The listener is set even when lastLiveHouse is null; the view is hidden then, and
            // the let guard makes a click do nothing.
            binding.lastLiveOpenHouse.setOnClickListener {
                lastLiveHouse?.let {
                    listener?.onLastLiveHouseClick(it)
                }
            }

            val (header, footer) = pickHeroHouses(openHouses)
            // List minus a set removes every element equal to header or footer, including any
            // duplicates of them.
            val remainingOpenHouses = (openHouses - setOf(header, footer)).filterNotNull()

            // Header can only be null, Regular or Live, and footer is null whenever header is. So
            // swapped holds only for a Regular header with a Live footer, and offsetHeader only
            // for a Live header.
            val swapped = header?.type != OpenHouseType.Live && footer?.type == OpenHouseType.Live
            val offsetHeader = header?.type == OpenHouseType.Live

            binding.firstHeaderView.bind(header, currentLoc, swapped)
            binding.secondHeaderView.bind(footer, currentLoc, offsetHeader)
            renderHouses(remainingOpenHouses)

            // Example: with 7 houses and a footer found, 2 go to the headers, 4 are listed and 1
            // is reachable only through View all. With 5 houses and no footer, all 5 show and View
            // all stays hidden.
            binding.viewAllHeader.setVisible(openHouses.size > 5)
            binding.viewAllButton.setVisible(openHouses.size > 5)
            binding.viewAllButton.setOnClickListener { listener?.onViewAllClick(openHouses) }

            binding.divider.setVisible(true)
        } else {
            binding.lastLiveOpenHouse.setVisible(false)
            binding.firstHeaderView.bind(null, null)
            binding.secondHeaderView.bind(null, null)
            renderHouses(openHouses)
            binding.viewAllHeader.setVisible(false)
            binding.viewAllButton.setVisible(false)
            binding.divider.setVisible(false)
        }
    }

    // Header: first regular or live open house; footer: one of the other type on the same day
    private fun pickHeroHouses(openHouses: List<OpenHouse>): Pair<OpenHouse?, OpenHouse?> {
        val header = openHouses.firstOrNull {
            it.type in listOf(OpenHouseType.Regular, OpenHouseType.Live)
        }
        // Always null when there is no header. Otherwise it is the first other entry whose type
        // differs from the header's, which may be Other, and whose start date equals the
        // header's.
        val footer = openHouses.firstOrNull {
            // This check also smart-casts header for the lines below. The != comparison uses data
            // equality, so an entry equal to the header is skipped. Example: for Regular Monday 10
            // AM, Regular Monday 2 PM and Live Monday 5 PM, the footer is the Live entry.
            header != null &&
            it != header &&
            it.type != header.type &&
            it.startDateTime.toLocalDate() == header.startDateTime.toLocalDate()
        }

        return header to footer
    }

    private fun createLiveView(openHouse: OpenHouse): View {
        // Not attached here; renderHouses adds the returned root itself.
        val innerBinding = OpenHouseLiveItemBinding.inflate(inflater, this, false)
        // Locale.US keeps day and month names in English whatever the device locale.
        innerBinding.dateText.text = openHouse.startDateTime.format(DateTimeFormatter.ofPattern("eeee, MMMM d, yyyy", Locale.US))
        // Renders start and end times like "10:00 AM to 12:30 PM"; the end date is not shown, even
        // if it differs from the start.
        innerBinding.timeText.text = "%s to %s".format(
            openHouse.startDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)),
            openHouse.endDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
        )

        innerBinding.descriptionText.text = openHouse.description
        // An empty description hides the text view instead of leaving a blank line.
        innerBinding.descriptionText.setVisible(openHouse.description.isNotEmpty())

        // The primary button goes to details and the secondary to the calendar, the same pairing
        // the regular card uses.
        innerBinding.primaryButton.setOnClickListener { listener?.onDetailsClick(openHouse) }
        innerBinding.secondaryButton.setOnClickListener { listener?.onCalendarClick(openHouse) }

        return innerBinding.root
    }

    private fun createRegularView(openHouse: OpenHouse): View {
        val innerBinding = CardInfoBinding.inflateAttached(inflater, this, false)
        innerBinding.titleView.text = openHouse.startDateTime.format(DateTimeFormatter.ofPattern("eeee, MMMM d, yyyy", Locale.US))
        innerBinding.footerTextView.text = "%s to %s".format(
            openHouse.startDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)),
            openHouse.endDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
        )

        innerBinding.descriptionText.text = openHouse.description
        innerBinding.descriptionText.setVisible(openHouse.description.isNotEmpty())

        // secondIconView opens details and iconView the calendar.
        innerBinding.secondIconView.setOnClickListener { listener?.onDetailsClick(openHouse) }
        innerBinding.iconView.setOnClickListener { listener?.onCalendarClick(openHouse) }

        return innerBinding.root
    }

    private fun createOtherView(openHouse: OpenHouse): View {
        val innerBinding = ImageThreeTextBinding.inflate(inflater, this, false)
        innerBinding.titleText.text = openHouse.startDateTime.format(DateTimeFormatter.ofPattern("eeee, MMMM d, yyyy", Locale.US))
        innerBinding.detailText.text = "%s to %s".format(
            openHouse.startDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)),
            openHouse.endDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
        )

        innerBinding.descriptionText.text = openHouse.description
        innerBinding.descriptionText.setVisible(openHouse.description.isNotEmpty())

        // The whole card is one click target; this card type has no separate details or calendar
        // action.
        innerBinding.root.setOnClickListener { listener?.onOtherClick(openHouse) }
        return innerBinding.root
    }

    interface Listener {
        fun onHeaderClick()

        fun onOpenHouseClick(openHouse: OpenHouse)
        fun onDirectionsClick(openHouse: OpenHouse)

        fun onCalendarClick(openHouse: OpenHouse)
        fun onDetailsClick(openHouse: OpenHouse)

        fun onPhotoClick(openHouse: OpenHouse)
        /**
         * From a header, shareType receives the text passed to onNotify.
         */
        fun onShareClick(openHouse: OpenHouse, shareType: String?)

        fun onOtherClick(openHouse: OpenHouse)

        fun onViewAllClick(openHouses: List<OpenHouse>)
        fun onLastLiveHouseClick(lastOpenHouse: LastOpenHouse)
    }
}
