/*
 * Shows a mixed list of appointment rows in a RecyclerView, with one layout for each item subtype.
 * getItemViewType maps each MultiSelectAppointmentsItem subtype to an integer, onCreateViewHolder
 * inflates the matching binding into a holder, and onBindViewHolder sends the position to that
 * holder, which reads its item through getItem. Three holders set a click handler once when they
 * are created and pass the tapped item to the AppointmentActionListener. List updates go through
 * ListAdapter, and DIFF_CALLBACK decides which rows moved or changed.
 */
package com.melrerex.ui.multiselect.appointments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.API.models.listingStatusBadgeBackgroundResId
import com.melrerex.androidapp.R
import com.melrerex.adapterPositionOrNull
import com.melrerex.androidapp.databinding.ImageOnlyBinding
import com.melrerex.androidapp.databinding.ImageTextBinding
import app.ui.binding.LinearLabelBinding
import app.ui.binding.RoundedCardBinding
import com.melrerex.androidapp.databinding.ServiceBinding

class AppointmentsAdapter(
    val context: Context,
    val listener: AppointmentActionListener
) : ListAdapter<MultiSelectAppointmentsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Created once from the constructor context and reused for every row inflation.
     */
    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The when has no else branch, so it compiles only while every subtype is covered; a new
     * subtype needs a new TYPE_ constant here and a matching branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MultiSelectAppointmentsItem.Listing -> TYPE_LISTING
            is MultiSelectAppointmentsItem.AppointmentService -> TYPE_APPOINTMENT_SERVICE
            is MultiSelectAppointmentsItem.OnlineAppointment -> TYPE_ONLINE_APPOINTMENT
            is MultiSelectAppointmentsItem.AgentRemarks -> TYPE_AGENT_REMARKS
            is MultiSelectAppointmentsItem.AnAgent -> TYPE_AN_AGENT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are created per view type, so each holder only receives positions of its own
        // item subtype; OnlineAppointmentViewHolder shows a fixed layout and has nothing to bind.
        when (holder) {
            is ListingViewHolder -> holder.bind(position)
            is AppointmentServiceViewHolder -> holder.bind(position)
            is OnlineAppointmentViewHolder -> {
                // Nothing to bind.
            }
            is AgentRemarksViewHolder -> holder.bindRemarks(position)
            is AnAgentViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any value other than the five TYPE_ constants throws, which can only happen if
        // getItemViewType and this when stop matching each other.
        return when (viewType) {
            TYPE_LISTING -> ListingViewHolder(
                RoundedCardBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            TYPE_APPOINTMENT_SERVICE -> AppointmentServiceViewHolder(
                ServiceBinding.inflate(layoutInflater, parent, false)
            )
            TYPE_ONLINE_APPOINTMENT -> OnlineAppointmentViewHolder(
                ImageOnlyBinding.inflate(layoutInflater, parent, false)
            )
            TYPE_AGENT_REMARKS -> AgentRemarksViewHolder(
                LinearLabelBinding.inflateWithParent(layoutInflater, parent, false)
            )
            TYPE_AN_AGENT -> AnAgentViewHolder(
                ImageTextBinding.inflate(layoutInflater, parent, false)
            )
            else -> throw RuntimeException("Item type not supported.")
        }
    }

    inner class ListingViewHolder(
        private val binding: RoundedCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The cast holds because this holder is only created for TYPE_LISTING positions; a
         * mismatch would throw ClassCastException.
         */
        fun bind(position: Int) {
            val item = getItem(position) as MultiSelectAppointmentsItem.Listing

            // The same placeholder covers loading, a failed load and a null photo, so a recycled
            // image view does not keep showing the previous row's photo.
            binding.avatar.load(item.listing.photo) {
                placeholder(R.drawable.listing_photo_placeholder)
                error(R.drawable.listing_photo_placeholder)
                fallback(R.drawable.listing_photo_placeholder)
            }
            binding.title.text = item.listing.address
            binding.subtitle.text = context.getString(
                R.string.listing_price_sqft,
                item.listing.formattedPrice,
                item.listing.sqFt
            )
            // A null resource id clears the icon instead of leaving it alone, since a recycled
            // view would otherwise keep the badge of the listing it showed before.
            listingStatusBadgeBackgroundResId(item.listingStatus, item.listingType)
                .let { resId ->
                    if (resId == null) {
                        binding.icon.setImageDrawable(null)
                    } else {
                        binding.icon.setImageResource(resId)
                    }
                }
            binding.badge.text = item.listingStatusLabel
        }
    }

    inner class AppointmentServiceViewHolder(
        private val binding: ServiceBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, so the handler looks up the current item at
            // click time instead of holding one from bind.
            binding.root.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // Returns without calling the listener when no adapter position is available or the
            // item at that position is not an AppointmentService.
            val item = adapterPositionOrNull()
                ?.let { getItem(it) }
                ?.let { it as? MultiSelectAppointmentsItem.AppointmentService }
                ?: return

            listener.onCallAppointmentService(item)
        }

        fun bind(position: Int) {
            val service = getItem(position) as MultiSelectAppointmentsItem.AppointmentService
            // For phone "123" and name "Desk" the row reads "123 / Desk"; the view model turns a
            // missing source into an empty name, giving "123 / ".
            binding.text.text = String.format("%s / %s", service.phoneNumber, service.name)
        }
    }

    /**
     * The binding is not stored because only its root is used, as the click target.
     */
    inner class OnlineAppointmentViewHolder(
        binding: ImageOnlyBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener(::onItemClick)
        }

        /**
         * Same lookup as the service row: a missing position or a different item subtype ends the
         * click without calling the listener.
         */
        private fun onItemClick(view: View) {
            val item = adapterPositionOrNull()
                ?.let { getItem(it) }
                ?.let { it as? MultiSelectAppointmentsItem.OnlineAppointment }
                ?: return

            listener.onOnlineAppointmentSelected(item)
        }
    }

    inner class AgentRemarksViewHolder(
        private val binding: LinearLabelBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * remarks is not blank here, since the view model only creates AgentRemarks items for
         * non-blank remarks.
         */
        fun bindRemarks(position: Int) {
            val item = getItem(position) as MultiSelectAppointmentsItem.AgentRemarks
            binding.label.text = item.remarks
        }
    }

    inner class AnAgentViewHolder(
        private val binding: ImageTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(::onItemClick)
        }

        /**
         * Ignores clicks without a position or on a non-AnAgent item, then passes the whole item,
         * including its phone number, to the listener.
         */
        private fun onItemClick(view: View) {
            val item = adapterPositionOrNull()
                ?.let { getItem(it) }
                ?.let { it as? MultiSelectAppointmentsItem.AnAgent }
                ?: return

            listener.onCallAgent(item)
        }

        fun bind(position: Int) {
            val item = getItem(position) as MultiSelectAppointmentsItem.AnAgent
            // agentPhoto may be null; Coil then shows the fallback drawable.
            binding.agentPhoto.load(item.agentPhoto) {
                placeholder(R.drawable.agent_photo_placeholder)
                error(R.drawable.agent_photo_placeholder)
                fallback(R.drawable.agent_photo_placeholder)
            }
            binding.title.text = item.agentName
            binding.subtitle.text = item.brokerName
        }
    }

    companion object {
        /**
         * These ids only need to be distinct from each other and match between getItemViewType and
         * onCreateViewHolder.
         */
        private const val TYPE_LISTING = 1
        private const val TYPE_APPOINTMENT_SERVICE = 2
        private const val TYPE_ONLINE_APPOINTMENT = 3
        private const val TYPE_AGENT_REMARKS = 4
        private const val TYPE_AN_AGENT = 5

        /**
         * Rows count as the same item when their itemKey matches, and are rebound only when equals
         * reports a difference.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MultiSelectAppointmentsItem>() {
            override fun areItemsTheSame(
                oldItem: MultiSelectAppointmentsItem,
                newItem: MultiSelectAppointmentsItem
            ): Boolean = oldItem.itemKey == newItem.itemKey

            override fun areContentsTheSame(
                oldItem: MultiSelectAppointmentsItem,
                newItem: MultiSelectAppointmentsItem
            ): Boolean = oldItem == newItem
        }
    }
}
