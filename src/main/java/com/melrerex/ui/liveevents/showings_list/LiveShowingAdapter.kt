/*
 * Renders a list of LiveShowingAdapterItem values as two kinds of row. Mine rows show an event's
 * photo, name, date, time range and confirmation status. Other rows show an agent's photo, agent
 * name, date and time range. ListAdapter diffs each submitted list with DIFF_CALLBACK.
 * getItemViewType maps each item's subclass to a view-type constant, onCreateViewHolder builds the
 * matching holder and layout from it, and onBindViewHolder hands off to that holder's bind, while
 * taps go to the LiveShowingListener.
 */
package com.melrerex.ui.liveevents.showings_list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.adapterPositionOrNull
import com.melrerex.setVisible
import com.melrerex.ui.liveevents.ConfirmedStatus
import com.melrerex.androidapp.databinding.CardBinding
import com.melrerex.androidapp.databinding.ImageCardBinding
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.R
import java.util.Locale

class LiveShowingAdapter(
    val context: Context,
    val listener: LiveShowingListener,
) : ListAdapter<LiveShowingAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Created once from the context and reused for every row inflation.
     */
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        setHasStableIds(false)
        // PREVENT_WHEN_EMPTY holds back restoring saved scroll state until the list has items, so
        // a restore that runs before the first submitList is not spent on an empty list.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * The when needs no else because it is an expression over a sealed type whose only subtypes
     * are Mine and Other; the constant it returns is what onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is LiveShowingAdapterItem.Mine -> VIEW_TYPE_MINE
        is LiveShowingAdapterItem.Other -> VIEW_TYPE_OTHER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type gets its own layout and binding class; any value other than the two
        // constants throws, and getItemViewType never returns one.
        return when (viewType) {
            VIEW_TYPE_MINE -> MineViewHolder(ImageCardBinding.bind(inflater.inflate(R.layout.live_showings_row, parent, false)))
            VIEW_TYPE_OTHER -> OtherViewHolder(CardBinding.bind(inflater.inflate(R.layout.live_showings_my_listing_row, parent, false)))
            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each bind re-reads its item with getItem and casts it, which holds only because the
        // holder was created for the view type of that same position.
        when (holder) {
            is MineViewHolder -> holder.bind(position)
            is OtherViewHolder -> holder.bind(position)
        }
    }

    inner class MineViewHolder(
        private val binding: ImageCardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Ignore clicks while the holder has no adapter position.
            itemView.setOnClickListener {
                // The position is read on every tap rather than captured at bind time, so a
                // recycled or moved holder reports its current item; the safe cast also drops a
                // tap if the item there is not Mine.
                val item = adapterPositionOrNull()?.let { getItem(it) } as? LiveShowingAdapterItem.Mine
                    ?: return@setOnClickListener
                listener.onEventClicked(item.event)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as LiveShowingAdapterItem.Mine
            val event = item.event

            // Coil shows the placeholder while loading, when the load fails, and when photoUrl is
            // null.
            binding.photo.load(event.photoUrl) {
                placeholder(R.drawable.photoPlaceholder)
                error(R.drawable.photoPlaceholder)
                fallback(R.drawable.photoPlaceholder)
            }
            binding.nameText.text = event.name
            // Locale.US keeps day and month names in English whatever the device locale.
            binding.dateText.text = event.startDateTime
                .format(DateTimeFormatter.ofPattern("eeee, MMMM d, yyyy", Locale.US))
            // Joins the start and end clock times, so 09:05 and 14:30 become "9:05 AM to 2:30 PM".
            binding.timeText.text = String.format(
                "%s to %s",
                event.startDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)),
                event.endDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
            )
            // Every non-null branch sets the text visible again, because a recycled holder may
            // still be hidden from an earlier row whose status was null.
            when (event.confirmedStatus) {
                ConfirmedStatus.Confirmed -> {
                    binding.confirmationText.setText(R.string.showingConfirmed)
                    binding.confirmationText.setTextColor(ContextCompat.getColor(context,
                        R.color.confirmed))
                    binding.confirmationText.setVisible(true)
                }
                ConfirmedStatus.Pending -> {
                    binding.confirmationText.setText(R.string.showingPending)
                    binding.confirmationText.setTextColor(ContextCompat.getColor(context,
                        R.color.pending))
                    binding.confirmationText.setVisible(true)
                }
                ConfirmedStatus.Unconfirmed -> {
                    binding.confirmationText.setText(R.string.showingUnconfirmed)
                    binding.confirmationText.setTextColor(ContextCompat.getColor(context,
                        R.color.unconfirmed))
                    binding.confirmationText.setVisible(true)
                }
                null -> binding.confirmationText.setVisible(false)
            }
        }
    }

    inner class OtherViewHolder(
        private val binding: CardBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Ignore clicks while the holder has no adapter position.
            itemView.setOnClickListener {
                // Same click-time lookup as in MineViewHolder, dropping taps whose item is not
                // Other.
                val item = adapterPositionOrNull()?.let { getItem(it) } as? LiveShowingAdapterItem.Other
                    ?: return@setOnClickListener
                listener.onShowingClicked(item.myListingShowing)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as LiveShowingAdapterItem.Other
            val showing = item.myListingShowing

            // Uses the same placeholder for loading, failure or a null agent photo URL.
            binding.photo.load(showing.agentPhotoUrl) {
                placeholder(R.drawable.photoPlaceholder)
                error(R.drawable.photoPlaceholder)
                fallback(R.drawable.photoPlaceholder)
            }
            binding.subtitleView.text = showing.agentName
            binding.titleView.text = showing.startDateTime
                .format(DateTimeFormatter.ofPattern("eeee, MMMM d, yyyy", Locale.US))
            // Same "start to end" time format as the Mine row.
            binding.valueView.text = String.format(
                "%s to %s",
                showing.startDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)),
                showing.endDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
            )
        }
    }

    companion object {
        private const val VIEW_TYPE_MINE = 1
        private const val VIEW_TYPE_OTHER = 2

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<LiveShowingAdapterItem> =
            object : DiffUtil.ItemCallback<LiveShowingAdapterItem>() {
                override fun areContentsTheSame(
                    oldItem: LiveShowingAdapterItem,
                    newItem: LiveShowingAdapterItem,
                ): Boolean {
                    // Contents compare with equals, so a change in any compared field makes
                    // DiffUtil rebind that row.
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: LiveShowingAdapterItem,
                    newItem: LiveShowingAdapterItem,
                ): Boolean {
                    // Identity rests on id alone, so an item whose id is kept but whose fields
                    // changed is treated as an update rather than a removal plus an insertion.
                    return oldItem.id == newItem.id
                }
            }
    }
}
