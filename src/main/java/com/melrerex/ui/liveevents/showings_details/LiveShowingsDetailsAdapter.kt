/*
 * Shows a live showing's details as a RecyclerView list of four row kinds: a header card, a
 * date-and-agent row, a label/value row and a clickable label/value row. ListAdapter diffs each
 * submitted list with DIFF_CALLBACK. getItemViewType maps each item subtype to a view type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder passes the
 * position to that holder's bind, which reads the item again and fills its views. Click listeners
 * are attached once per holder, look up the current item when tapped and forward it to the shared
 * listener.
 */
package com.melrerex.ui.liveevents.showings_details

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import coil.load
import com.melrerex.bindingAdapterPositionOrNull
import com.melrerex.setVisible
import com.melrerex.ui.liveevents.ConfirmedStatus
import com.melrerex.ui.liveevents.LiveEventDetails
import com.melrerex.ui.liveevents.LiveEventStatus
import com.melrerex.androidapp.databinding.ImageTextPairBinding
import com.melrerex.androidapp.databinding.ListingCardBinding
import com.melrerex.androidapp.databinding.ProfileCardBinding
import app.ui.binding.TitleSubtitleBinding
import transformation.ColorOverlayTransformation
import java.util.Locale
import android.text.method.LinkMovementMethod as LinkMovementHelper
import org.threeten.bp.format.DateTimeFormatter

/**
 * The context supplies the inflater, strings and colors for every row. Every click handler in the
 * holders reports to the listener.
 */
class LiveShowingsDetailsAdapter(
    val context: Context,
    val listener: LiveShowingDetailsListener
) : ListAdapter<LiveShowingDetailsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The view type constants only need to be distinct. The same constants must appear in
     * getItemViewType and onCreateViewHolder, or creation falls through to the exception.
     */
    companion object {
        private const val TYPE_HEADER: Int = 1
        private const val TYPE_DATE_TIME: Int = 2
        private const val TYPE_DATA_VALUE: Int = 3
        private const val TYPE_CLICKABLE_DATA_VALUE: Int = 4
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<LiveShowingDetailsItem> =
            object : DiffUtil.ItemCallback<LiveShowingDetailsItem>() {
                // Item identity is full equality, so an item whose fields change counts as a
                // different item. DiffUtil then reports a removal plus an insertion rather than an
                // in-place change.
                override fun areItemsTheSame(
                    oldItem: LiveShowingDetailsItem,
                    newItem: LiveShowingDetailsItem
                ): Boolean {
                    return oldItem == newItem
                }

                // This is only consulted for pairs that areItemsTheSame already found equal, so in
                // practice it returns true.
                override fun areContentsTheSame(
                    oldItem: LiveShowingDetailsItem,
                    newItem: LiveShowingDetailsItem
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * Created once from the adapter's context and reused by every onCreateViewHolder call.
     */
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so LiveShowingDetailsItem must be sealed with exactly these
        // subtypes. Adding a subtype will not compile until it gets a view type here.
        return when (getItem(position)) {
            is LiveShowingDetailsItem.Header -> TYPE_HEADER
            is LiveShowingDetailsItem.DateTime -> TYPE_DATE_TIME
            is LiveShowingDetailsItem.DataValue -> TYPE_DATA_VALUE
            is LiveShowingDetailsItem.ClickableDataValue -> TYPE_CLICKABLE_DATA_VALUE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, which relies on onCreateViewHolder building the holder that
        // matches getItemViewType for the same position. Each bind then casts the item to its
        // expected subtype.
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(position)
            }

            is DateTimeViewHolder -> {
                holder.bind(position)
            }

            is DataValueViewHolder -> {
                holder.bind(position)
            }

            is ClickableDataValueViewHolder -> {
                holder.bind(position)
            }
        }
    }

    /**
     * Each layout is inflated against parent with attachToRoot false, so the RecyclerView attaches
     * the view itself. Three rows inflate a named layout and bind a generated binding class to it.
     * The data-value row uses TitleSubtitleBinding.inflate directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                HeaderViewHolder(ListingCardBinding.bind(inflater.inflate(R.layout.live_showing_header, parent, false)))
            }

            TYPE_DATE_TIME -> {
                DateTimeViewHolder(ProfileCardBinding.bind(inflater.inflate(R.layout.live_showing_date_row, parent, false)))
            }

            TYPE_DATA_VALUE -> {
                DataValueViewHolder(TitleSubtitleBinding.inflate(inflater, parent, false))
            }

            TYPE_CLICKABLE_DATA_VALUE -> {
                ClickableDataValueViewHolder(
                    ImageTextPairBinding.bind(
                        inflater.inflate(R.layout.live_showing_link_row, parent, false)
                    )
                )
            }

            else -> throw RuntimeException("Item type not supported.")
        }
    }

    inner class HeaderViewHolder(private val binding: ListingCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are registered once per holder, not per bind. They find their item by position
         * at click time, so a recycled holder always reports its current item.
         */
        init {
            binding.photo.setOnClickListener(::onHeaderClick)
            binding.endedWatchButton.setOnClickListener(::onPhotoClick)
        }

        private fun onHeaderClick(view: View) {
            // Ignores the tap when no adapter position is available. The safe cast also drops the
            // tap if the item at that position is no longer a Header.
            val position = bindingAdapterPositionOrNull ?: return
            val header = (getItem(position) as? LiveShowingDetailsItem.Header) ?: return
            listener.onJoinRequested(header.liveEventDetails)
        }

        /**
         * Wired to endedWatchButton in init, which bind shows only for Ended events that have
         * video assets.
         */
        private fun onPhotoClick(view: View) {
            val position = bindingAdapterPositionOrNull ?: return
            val header = (getItem(position) as? LiveShowingDetailsItem.Header) ?: return
            listener.onWatchLive(header.liveEventDetails)
        }

        /**
         * Builds the unconfirmed-event notice with one tappable phrase, "Edit Event", which calls
         * onOpenLinks. The clickable, color and no-underline spans all cover the same range. For
         * example, if the string reads "Tap Edit Event to change", start is 4 and end is 14; 10 is
         * the length of "Edit Event".
         */
        private fun setupPendingWarningSpan(details: LiveEventDetails) {
            val text = context.getString(R.string.eventdetail_enter_requested)
            val spannableString = SpannableString(text)
            val start = text.indexOf("Edit Event")
            val end = start + 10

            // Make a clickable span the hyperlink text
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener.onOpenLinks(details)
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Setup text color with color from resources
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.greenPrimary)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Keep the link text without underline
            spannableString.setSpan(object : UnderlineSpan() {
                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.isUnderlineText = false
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Make the text view with link movement method, otherwise the link is unclickable
            binding.pendingWarningText.text = spannableString
            binding.pendingWarningText.movementMethod = LinkMovementHelper.getInstance()
        }

        fun bind(position: Int) {
            val item = getItem(position) as LiveShowingDetailsItem.Header
            val details = item.liveEventDetails
            // Hidden first on every bind because a recycled holder may still show it. Only the
            // unconfirmed branch below turns it back on.
            binding.pendingWarningText.setVisible(false)

            // Coil shows the same icon while loading, on error and when photoUrl is null, and
            // tints the result with a color overlay.
            binding.photo.load(details.photoUrl) {
                placeholder(R.drawable.ic_visit)
                error(R.drawable.ic_visit)
                fallback(R.drawable.ic_visit)
                transformations(
                    ColorOverlayTransformation(
                        ContextCompat.getColor(context, R.color.headerImageTransformation)
                    )
                )
            }

            // Pending, Idle and Live share the upcoming-event card, which shows the event type's
            // icon and label. Ended and NoShow switch to the ended layout instead.
            if (listOf(
                    LiveEventStatus.Pending,
                    LiveEventStatus.Idle,
                    LiveEventStatus.Live
                ).contains(details.status)
            ) {
                binding.iconView.setImageResource(details.type.iconResId)
                binding.footerView.setText(details.type.labelResId)
                binding.pendingGroup.setVisible(true)
                binding.endedLayout.setVisible(false)
                // A confirmed event gets the green panel with white text. Any other confirmation
                // status gets the gray panel, a fixed parsed text color and the tappable pending
                // notice.
                if (details.confirmedStatus == ConfirmedStatus.Confirmed) {
                    binding.rightPanel.setBackgroundResource(R.drawable.background_gradient_green)
                    binding.addressView.setTextColor(ContextCompat.getColor(context, R.color.white))
                    binding.priceView.setTextColor(ContextCompat.getColor(context, R.color.white))
                } else {
                    setupPendingWarningSpan(details)
                    binding.pendingWarningText.setVisible(true)
                    binding.rightPanel.setBackgroundResource(R.drawable.background_gradient_gray_dark)
                    binding.addressView.setTextColor(Color.parseColor("#4A4A4A"))
                    binding.priceView.setTextColor(Color.parseColor("#4A4A4A"))
                }
            } else if (details.status == LiveEventStatus.Ended) {
                binding.pendingGroup.setVisible(false)
                binding.endedLayout.setVisible(true)
                binding.titleView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_supervised_user_circle_24,
                    0,
                    0,
                    0
                )
                // totalDuration is divided by 60 and truncated before formatting. For example,
                // 150f gives 2 and 59f gives 0. Zero or negative durations show the
                // not-attended-time text instead.
                when {
                    details.totalDuration > 0f -> {
                        binding.titleView.text = context.getString(
                            R.string.liveevent_attended_time,
                            (details.totalDuration / 60).toInt()
                        )
                    }

                    else -> {
                        binding.titleView.setText(R.string.liveevent_no_rating_shown_attended)
                    }
                }

                // The watch button and its divider appear only when the event has at least one
                // video asset.
                val isSellerEvent = details.videoAssets.isNotEmpty()
                binding.endedWatchButtonDivider.setVisible(isSellerEvent)
                binding.endedWatchButton.setVisible(isSellerEvent)
            } else if (details.status == LiveEventStatus.NoShow) {
                binding.pendingGroup.setVisible(false)
                binding.endedLayout.setVisible(true)
                // Clears the left drawable, since a holder recycled from an Ended row would still
                // carry the attendee icon.
                binding.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.titleView.setText(R.string.liveevent_no_rating_shown_noattended)
                binding.endedWatchButtonDivider.setVisible(false)
                binding.endedWatchButton.setVisible(false)
            }
        }
    }

    inner class DateTimeViewHolder(private val binding: ProfileCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The separator and divider views act as tap targets for the listing and agent
            // callbacks respectively.
            binding.separator.setOnClickListener(::handleListingClick)
            binding.divider.setOnClickListener(::handleAgentClick)
        }

        private fun handleListingClick(view: View) {
            val position = bindingAdapterPositionOrNull ?: return
            val item = getItem(position) as? LiveShowingDetailsItem.DateTime ?: return
            listener.onListingClicked(item.liveEventDetails)
        }

        private fun handleAgentClick(view: View) {
            val position = bindingAdapterPositionOrNull ?: return
            val item = getItem(position) as? LiveShowingDetailsItem.DateTime ?: return
            listener.onAgentClicked(item.liveEventDetails)
        }

        fun bind(position: Int) {
            // The name is always shown. The date, time range and agent appear only for confirmed
            // events.
            val item = getItem(position) as LiveShowingDetailsItem.DateTime
            val details = item.liveEventDetails
            binding.timeText.setText(details.name)
            if (details.confirmedStatus == ConfirmedStatus.Confirmed) {
                // Both date and time use fixed US-locale patterns. The date shows the full
                // weekday, full month name, day and four-digit year. The time range reads like
                // "9:05 AM to 10:30 AM".
                binding.captionText.text =
                    details.startDateTime.format(DateTimeFormatter.ofPattern("eeee, MMMM d, yyyy", Locale.US))
                binding.actionText.text = String.format(
                    "%s to %s",
                    details.startDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)),
                    details.endDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
                )
                binding.dateTimeGroup.setVisible(true)
                // The agent group is shown only when agentData exists and has a memberNumber.
                // Otherwise it is hidden, even for a confirmed event.
                if (details.agentData != null && details.agentData.memberNumber != null) {
                    binding.agentPhoto.load(details.agentData.photo) {
                        placeholder(R.drawable.ic_profile_avatar)
                        error(R.drawable.ic_profile_avatar)
                        fallback(R.drawable.ic_profile_avatar)
                    }
                    binding.subtitleText.text = String.format(
                        "%s %s",
                        details.agentData.firstName,
                        details.agentData.lastName
                    )
                    binding.agentGroup.setVisible(true)
                } else {
                    binding.agentGroup.setVisible(false)
                }
            } else {
                binding.dateTimeGroup.setVisible(false)
                binding.agentGroup.setVisible(false)
            }
        }
    }

    inner class DataValueViewHolder(private val binding: TitleSubtitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = getItem(position) as LiveShowingDetailsItem.DataValue
            binding.titleText.setText(item.labelStringResId)
            // The subtitle is hidden only for Blank, so the Blank branch below needs to set no
            // text.
            binding.subtitleText.setVisible(item.value !is DataValueContainer.Blank)
            when (val value = item.value) {
                is DataValueContainer.StringValue -> {
                    binding.subtitleText.text = value.string
                }

                is DataValueContainer.BooleanValue -> {
                    // true maps to the yes string resource and false to the no string resource.
                    binding.subtitleText.setText(
                        when (value.value) {
                            true -> R.string.yes
                            false -> R.string.no
                        }
                    )
                }

                is DataValueContainer.ResIdValue -> when (value.value != null) {
                    // A non-null value is passed as the format argument to stringResId. A null
                    // value shows the resource text unformatted.
                    true -> binding.subtitleText.text = context.getString(
                        value.stringResId,
                        value.value
                    )

                    else -> binding.subtitleText.setText(value.stringResId)
                }

                DataValueContainer.Blank -> Unit
            }
        }
    }

    inner class ClickableDataValueViewHolder(private val binding: ImageTextPairBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The whole row is the tap target, so a tap anywhere in it reports the item.
            binding.root.setOnClickListener(::handleClick)
        }

        private fun handleClick(view: View) {
            val position = bindingAdapterPositionOrNull ?: return
            val clickableDataValue =
                getItem(position) as? LiveShowingDetailsItem.ClickableDataValue ?: return
            // The listener receives the entire ClickableDataValue item, not just its value.
            listener.onDataValueClicked(clickableDataValue)
        }

        fun bind(position: Int) {
            val item = getItem(position) as LiveShowingDetailsItem.ClickableDataValue
            binding.titleText.setText(item.labelStringResId)
            // As in DataValueViewHolder, valueText is hidden only for Blank values.
            binding.valueText.setVisible(item.value !is DataValueContainer.Blank)
            when (val value = item.value) {
                is DataValueContainer.StringValue -> {
                    binding.valueText.text = value.string
                }

                is DataValueContainer.BooleanValue -> {}

                is DataValueContainer.ResIdValue -> when (value.value != null) {
                    // A non-null value fills the stringResId format. A null value shows the plain
                    // resource text.
                    true -> binding.valueText.text = context.getString(
                        value.stringResId,
                        value.value
                    )

                    else -> binding.valueText.setText(value.stringResId)
                }

                DataValueContainer.Blank -> Unit
            }
        }
    }
}
