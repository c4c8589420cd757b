/*
 * Renders a live event's detail screen as a RecyclerView list of four row kinds: a header card, a
 * date and time card, plain label/value rows and clickable label/value rows. getItemViewType maps
 * each LiveEventDetailsItem subclass to a type code, and onCreateViewHolder inflates the matching
 * binding. onBindViewHolder then routes to that holder's bind, which reads the item back with
 * getItem and casts it. Click listeners are attached once per holder and look up the current item
 * only when tapped, then hand its data to the LiveEventDetailsListener. List updates go through
 * ListAdapter's diffing with DIFF_CALLBACK.
 */
package com.melrerex.ui.liveevents.details

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.positionOrNull
import com.melrerex.setVisible
import com.melrerex.ui.liveevents.LiveEventStatus
import app.ui.binding.GroupCardBinding
import app.ui.binding.ItemBannerBinding
import app.ui.binding.ItemBinding
import app.ui.binding.TextPairRowBinding
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.R
import transformation.ColorOverlayTransformation

class LiveEventDetailsAdapter(
    val context: Context,
    val listener: LiveEventDetailsListener
) : ListAdapter<LiveEventDetailsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Built once from the adapter's context and reused for every row inflation.
     */
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    companion object {
        // View type codes; each one needs a branch in both getItemViewType and onCreateViewHolder,
        // or view holder creation reaches the RuntimeException.
        private const val TYPE_HEADER = 1
        private const val TYPE_DATE_TIME = 2
        private const val TYPE_DATA_VALUE = 3
        private const val TYPE_CLICKABLE_DATA_VALUE = 4

        // Both callbacks compare with equals, so an item whose fields change counts as a different
        // item, and DiffUtil reports a removal plus an insertion for that row rather than a
        // change.
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<LiveEventDetailsItem>() {
                override fun areItemsTheSame(
                    oldItem: LiveEventDetailsItem,
                    newItem: LiveEventDetailsItem
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: LiveEventDetailsItem,
                    newItem: LiveEventDetailsItem
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * The when has no else, so adding a LiveEventDetailsItem subclass stops compilation here until
     * it gets a type code.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is LiveEventDetailsItem.Header -> TYPE_HEADER
            is LiveEventDetailsItem.DateTime -> TYPE_DATE_TIME
            is LiveEventDetailsItem.DataValue -> TYPE_DATA_VALUE
            is LiveEventDetailsItem.ClickableDataValue -> TYPE_CLICKABLE_DATA_VALUE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = GroupCardBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }

            TYPE_DATE_TIME -> {
                val binding = ItemBinding.inflate(inflater, parent, false)
                DateTimeViewHolder(binding)
            }

            TYPE_DATA_VALUE -> {
                val binding = TextPairRowBinding.inflate(inflater, parent, false)
                DataValueViewHolder(binding)
            }

            TYPE_CLICKABLE_DATA_VALUE -> {
                val binding = ItemBannerBinding.inflate(inflater, parent, false)
                ClickableDataValueViewHolder(binding)
            }

            else -> {
                // Reached only for a type code outside the four above, which getItemViewType never
                // returns.
                throw RuntimeException("Item type not supported.")
            }
        }
    }

    /**
     * Dispatch is by holder class; each bind casts getItem(position) to the subclass its view type
     * came from, so the two mappings must stay aligned or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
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
     * Header card with three click targets: the card root forwards to listener.onJoinEvent, the
     * share button to openEventUri and the watch button to openPlayer.
     */
    inner class HeaderViewHolder(private val binding: GroupCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set once here rather than in bind because the holder is reused across
         * positions; the handlers resolve the item at tap time.
         */
        init {
            binding.root.setOnClickListener {
                onHeaderClick(it)
            }
            binding.endedShareVideoButton.setOnClickListener {
                onHeaderShareClick(it)
            }
            binding.endedWatchButton.setOnClickListener {
                onHeaderWatchClick(it)
            }
        }

        fun bind(position: Int) {
            val liveEvent = (getItem(position) as LiveEventDetailsItem.Header).liveEventDetails
            // Coil shows the placeholder while loading, on error and for a null URL, and tints the
            // loaded image with the photoOverlay color.
            binding.photo.load(liveEvent.photoUrl) {
                placeholder(R.drawable.eventPhotoPlaceholder)
                error(R.drawable.eventPhotoPlaceholder)
                fallback(R.drawable.eventPhotoPlaceholder)
                transformations(
                    ColorOverlayTransformation(
                        ContextCompat.getColor(this@LiveEventDetailsAdapter.context, R.color.photoOverlay)
                    )
                )
            }

            // Pending, Idle and Live share the pending layout, while Ended and NoShow use the
            // ended layout. Each branch sets both groups' visibility because a recycled holder
            // keeps whatever the previous bind left. Statuses outside these five leave the views
            // as they were.
            if (listOf(LiveEventStatus.Pending, LiveEventStatus.Idle, LiveEventStatus.Live)
                    .contains(liveEvent.status)
            ) {
                binding.icon.setImageResource(liveEvent.type.iconResId)
                binding.sixthText.setText(liveEvent.type.labelResId)
                binding.pendingGroup.setVisible(true)
                binding.endedLayout.setVisible(false)

                // The unapproved styling applies only when hostedData exists and isApproved is
                // false; a null hostedData makes the comparison null rather than false, so it
                // takes the regular styling.
                if (liveEvent.isHosted && (liveEvent.hostedData?.isApproved == false)) {
                    binding.secondRow.setBackgroundResource(R.drawable.pendingStatusBackgroundSuggested)
                    binding.fifthText.setTextColor(Color.parseColor("#4A4A4A"))
                    binding.fourthText.setTextColor(Color.parseColor("#4A4A4A"))
                } else {
                    binding.secondRow.setBackgroundResource(R.drawable.pendingStatusBackground)
                    binding.fifthText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pendingStatusText
                        )
                    )
                    binding.fourthText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.pendingStatusText
                        )
                    )
                }
            } else if (liveEvent.status == LiveEventStatus.Ended) {
                binding.pendingGroup.setVisible(false)
                binding.endedLayout.setVisible(true)

                binding.firstText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.endedStatusIcon,
                    0,
                    0,
                    0
                )

                // totalDuration is divided by 60 and truncated to Int, so 150 becomes 2 and 59
                // becomes 0; zero or less uses the plain ended text instead.
                val hasTotalDuration = liveEvent.totalDuration > 0
                if (hasTotalDuration) {
                    binding.firstText.text = context.getString(
                        R.string.format_eventDetailsStreamedOnBody,
                        (liveEvent.totalDuration / 60).toInt()
                    )
                } else if (!hasTotalDuration) {
                    binding.firstText.setText(R.string.eventDetailsEndedBody)
                }

                // The share button, its divider and the watch button are shown together, and only
                // when the event has at least one video asset.
                val watchableAssetsExist = liveEvent.videoAssets.isNotEmpty()
                binding.endedShareVideoButton.setVisible(watchableAssetsExist)
                binding.endedWatchButtonDivider.setVisible(watchableAssetsExist)
                binding.endedWatchButton.setVisible(watchableAssetsExist)
            } else if (liveEvent.status == LiveEventStatus.NoShow) {
                binding.pendingGroup.setVisible(false)
                binding.endedLayout.setVisible(true)

                // Clears the icon that the Ended branch may have set on this recycled view.
                binding.firstText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.firstText.setText(R.string.eventDetailsNoShowBody)

                // NoShow never offers share or watch, whatever videoAssets holds.
                binding.endedShareVideoButton.setVisible(false)
                binding.endedWatchButtonDivider.setVisible(false)
                binding.endedWatchButton.setVisible(false)
            }
        }

        /**
         * If positionOrNull gives null or the item there is not a Header, the tap is ignored; the
         * share and watch handlers below use the same lookup.
         */
        private fun onHeaderClick(view: View) {
            val header = positionOrNull()?.let { getItem(it) } as? LiveEventDetailsItem.Header
            val details = header?.liveEventDetails ?: return
            listener.onJoinEvent(details)
        }

        private fun onHeaderShareClick(view: View) {
            val header = positionOrNull()?.let { getItem(it) } as? LiveEventDetailsItem.Header
            val details = header?.liveEventDetails ?: return
            listener.openEventUri(details)
        }

        private fun onHeaderWatchClick(view: View) {
            val header = positionOrNull()?.let { getItem(it) } as? LiveEventDetailsItem.Header
            val details = header?.liveEventDetails ?: return
            listener.openPlayer(details)
        }
    }

    /**
     * Date and time card showing an optional host row plus the event name, date and time range;
     * taps on the divider view call listener.openListing.
     */
    inner class DateTimeViewHolder(private val binding: ItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.divider.setOnClickListener {
                onDateTimeClick(it)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as LiveEventDetailsItem.DateTime
            val details = item.liveEventDetails
            val hostedData = details.hostedData

            // The host row shows only for hosted events whose hostedData is present; otherwise
            // agentGroup is hidden.
            if (details.isHosted && hostedData != null) {
                binding.agentPhoto.load(hostedData.photo) {
                    placeholder(R.drawable.agentPhotoPlaceholder)
                    error(R.drawable.agentPhotoPlaceholder)
                    fallback(R.drawable.agentPhotoPlaceholder)
                }

                binding.title.text = String.format(
                    "%s %s",
                    hostedData.firstName,
                    hostedData.lastName
                )

                // A null date yields an empty string as the format argument. The pattern gives a
                // full weekday name, full month name, unpadded day and four-digit year, and
                // Locale.US keeps those names in English whatever the device locale.
                val formattedDate = hostedData.date
                    ?.format(DateTimeFormatter.ofPattern("eeee, MMMM d, yyyy", Locale.US)) ?: ""
                // Approved hosts get the scheduled text and color, others get the suggested ones;
                // both branches make hostedText visible.
                if (hostedData.isApproved) {
                    binding.hostedText.text = context.getString(R.string.eventDetailsScheduledBy, formattedDate)
                    binding.hostedText.setTextColor(
                        ContextCompat.getColor(context, R.color.hostedScheduledText)
                    )
                    binding.hostedText.setVisible(true)
                } else {
                    binding.hostedText.text = context.getString(R.string.eventDetailsSuggestedBy, formattedDate)
                    binding.hostedText.setTextColor(
                        ContextCompat.getColor(context, R.color.hostedSuggestedText)
                    )
                    binding.hostedText.setVisible(true)
                }

                binding.agentGroup.setVisible(true)
            } else {
                binding.agentGroup.setVisible(false)
            }

            binding.status.text = details.name

            binding.subtitle.text =
                details.startDateTime.format(DateTimeFormatter.ofPattern("eeee, MMMM d, yyyy", Locale.US))

            // Builds a range from the start and end times in 12-hour form, so 14:05 and 15:30 give
            // 2:05 PM to 3:30 PM.
            binding.count.text = String.format(
                "%s to %s",
                details.startDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)),
                details.endDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
            )
        }

        /**
         * Ignores the tap when no position is available or the item there is not a DateTime.
         */
        private fun onDateTimeClick(view: View) {
            val item = positionOrNull()?.let { getItem(it) } as? LiveEventDetailsItem.DateTime
            val details = item?.liveEventDetails ?: return
            listener.openListing(details)
        }
    }

    /**
     * Plain label/value row whose value comes from a DataValueContainer; it has no click handling.
     */
    inner class DataValueViewHolder(private val binding: TextPairRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = getItem(position) as LiveEventDetailsItem.DataValue
            binding.firstText.setText(item.labelStringResId)

            val valueContainer = item.value
            // Visibility is set before the when, so a Blank value hides the text view, whose old
            // text stays in place but is not shown.
            binding.secondText.setVisible(valueContainer !is DataValueContainer.Blank)

            when (valueContainer) {
                is DataValueContainer.StringValue -> {
                    binding.secondText.text = valueContainer.string
                }
                is DataValueContainer.BooleanValue -> {
                    binding.secondText.setText(
                        if (valueContainer.value) { R.string.generalYes } else { R.string.generalNo }
                    )
                }
                is DataValueContainer.ResIdValue -> {
                    // With a non-null value, stringResId is used as a format string with value as
                    // its argument; with null, the resource is shown as plain text.
                    val hasValue = valueContainer.value != null

                    if (hasValue) {
                        binding.secondText.text = context.getString(
                            valueContainer.stringResId,
                            valueContainer.value
                        )
                    } else {
                        binding.secondText.setText(valueContainer.stringResId)
                    }
                }
                DataValueContainer.Blank -> {
                    // Don't do anything here.
                }
            }
        }
    }

    /**
     * Renders values the same way as DataValueViewHolder but on a different layout, with the whole
     * row clickable.
     */
    inner class ClickableDataValueViewHolder(private val binding: ItemBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                onItemClick(it)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as LiveEventDetailsItem.ClickableDataValue
            binding.titleText.setText(item.labelStringResId)

            val valueContainer = item.value
            // As in DataValueViewHolder, Blank hides valueText and keeps its previous text.
            binding.valueText.setVisible(valueContainer !is DataValueContainer.Blank)

            when (valueContainer) {
                is DataValueContainer.StringValue -> {
                    binding.valueText.text = valueContainer.string
                }
                is DataValueContainer.BooleanValue -> {
                    binding.valueText.setText(
                        if (valueContainer.value) { R.string.generalYes } else { R.string.generalNo }
                    )
                }
                is DataValueContainer.ResIdValue -> {
                    val hasValue = valueContainer.value != null

                    if (hasValue) {
                        binding.valueText.text = context.getString(
                            valueContainer.stringResId,
                            valueContainer.value
                        )
                    } else {
                        binding.valueText.setText(valueContainer.stringResId)
                    }
                }
                DataValueContainer.Blank -> {
                    // Don't do anything here.
                }
            }
        }

        /**
         * The whole item, not just its details, goes to openDataValueLink; a missing position or a
         * non-matching item ends the click with no action.
         */
        private fun onItemClick(view: View) {
            val item = positionOrNull()?.let { getItem(it) } as? LiveEventDetailsItem.ClickableDataValue
            item ?: return
            listener.openDataValueLink(item)
        }
    }

}
