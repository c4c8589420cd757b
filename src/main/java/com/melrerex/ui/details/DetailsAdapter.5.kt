package com.melrerex.ui.details

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.toColorInt
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.melrerex.API.models.AgentDetails
import com.melrerex.Utils.DimensionUtils
import com.melrerex.ViewUtils
import com.melrerex.ui.RatingDrawables
import com.melrerex.ui.listing_details.OpenHousesSectionView
import org.threeten.bp.format.DateTimeFormatter
import java.text.DecimalFormat
import java.util.Locale
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ActionItemBinding
import com.melrerex.androidapp.databinding.AdItemBinding
import com.melrerex.androidapp.databinding.AgentConnectedBinding
import com.melrerex.androidapp.databinding.AgentNotConnectedBinding
import com.melrerex.androidapp.databinding.ButtonItemBinding
import com.melrerex.androidapp.databinding.CommunityActivitiesBinding
import com.melrerex.androidapp.databinding.ItemTeamBrokerBinding
import com.melrerex.androidapp.databinding.ItemTeamRatingsBinding

/**
 * All listeners are optional. When the listener is null, clicks are ignored.
 */
class DetailsAdapter(
    private val listener: DetailsActionListener? = null,
    private val openHousesListener: OpenHousesSectionView.OpenHousesListener? = null,
    private val fragment: Fragment? = null,
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    init {
        setHasStableIds(true)
        // Do not allow state restoration while the adapter is empty
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * This runs whenever a holder's view re-enters the window, including cached views that are
     * shown again without a rebind. Transient per-view state is therefore reset here rather than
     * only in bind.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is MlsAgentRemarksViewHolder -> holder.resetButton()
            is DrivingDirectionsViewHolder -> holder.resetButton()
            is ListingHeaderViewHolder -> holder.refreshFeatures()
            is DescriptionHolder -> holder.resetEnabled()
        }
    }

    /**
     * When payloads are present, listings, audio tour and commute time holders rebind through
     * their own partial bind instead of a full rebind. An empty payload list, and every other
     * holder type, falls through to the full two-argument bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (holder) {
            is ListingsViewHolder -> if(payloads.isNotEmpty()) holder.bind(position) else onBindViewHolder(holder, position)
            is AudioTourViewHolder -> if(payloads.isNotEmpty()) holder.bind(position) else onBindViewHolder(holder, position)
            is CommuteTimeHolder -> if(payloads.isNotEmpty()) holder.bindItem(position) else onBindViewHolder(holder, position)
            else -> onBindViewHolder(holder, position)
        }
    }

    inner class AdViewHolder(private val binding: AdItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // The cast throws if the item at this position is not an Ad. The view type chosen for
            // the position has to match the item subtype.
            val item = getItem(position) as DetailsAdapterItem.Ad
            val adView = item.adView
            // Remove a previously added ad view, keeping the first child
            val count = binding.root.childCount
            // The first child is part of the layout. Any child at index 1 is the ad added by an
            // earlier bind, and removing it stops a recycled holder from showing two ads. Only one
            // extra child is expected.
            if (count > 1) {
                binding.root.removeViewAt(1)
            }
            adView?.let { view ->
                view.parent.let {
                    // A view can have only one parent, and addView throws if the ad view is still
                    // attached elsewhere. It is detached from its old parent first. A null parent
                    // is not a ViewGroup, so nothing happens.
                    if (it is ViewGroup) it.removeView(view) else null
                }
                binding.root.addView(view)
            }
        }
    }

    inner class AgentConnectedViewHolder(private val binding: AgentConnectedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Locale.US keeps the month abbreviation in English whatever the device locale is.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US)

        init {
            binding.infoButton.setOnClickListener(::onInfoClick)
            binding.agentCard.setOnClickListener(::onAgentClick)
        }

        private fun onInfoClick(view: View) {
            listener?.onAbaInfoClicked()
        }

        private fun onAgentClick(view: View) {
            // There is no adapter position while the item is being removed or the list is
            // changing. In that case, or when the item at the position is not this holder's type,
            // the click is dropped.
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) }
                    as? DetailsAdapterItem.AgentAbaConnected ?: return
            listener?.onConnectedAgentClicked(item.item)
        }

        private fun connectedDate(details: AgentDetails): String {
            val connection = details.connection
            // A date is shown only when the connection exists, is marked connected and has a date.
            // Otherwise the string argument is empty, so the format call still gets its argument.
            if (connection?.connectDate != null && details.connection.isConnected) {
                return dateFormatter.format(details.connection.connectDate)
            }
            return ""
        }

        fun bind(position: Int) {
            val details = (getItem(position) as DetailsAdapterItem.AgentAbaConnected).item
            val resources: Resources = binding.root.resources
            val agentPhoto = binding.agentPhoto
            // Coil shows the placeholder while loading, the error drawable on failure, and the
            // fallback when the photo data is null.
            Coil.imageLoader(agentPhoto.context).enqueue(
                ImageRequest.Builder(agentPhoto.context).data(details.photo).target(agentPhoto)
                    .placeholder(R.drawable.agent_photo_placeholder).error(R.drawable.agent_photo_placeholder)
                    .fallback(R.drawable.agent_photo_placeholder).build()
            )
            binding.agentName.text = details.fullName
            // A recycled holder still has the stars from its last bind. Without clearing, each
            // bind would append five more.
            binding.ratingStars.removeAllViews()
            // One star image per rating step
            for (i in 1 until 6) {
                val view = ImageView(binding.ratingStars.context)
                val size = DimensionUtils.dpToPx(12)
                view.layoutParams = ViewGroup.LayoutParams(size, size)
                view.setImageResource(RatingDrawables.getStarDrawable(details.rating, i))
                binding.ratingStars.addView(view)
            }
            ViewUtils.setVisible(binding.platinumFlag, details.isPlatinum)
            binding.brokerName.text = details.broker?.name ?: ""
            binding.connectedSince.text =
                resources.getString(R.string.agent_connected_since, connectedDate(details))
        }
    }

    inner class ActionViewHolder(binding: ActionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.actionButton.setOnClickListener(::onActionClick)
        }

        private fun onActionClick(view: View) {
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) }
                    as? DetailsAdapterItem.ActionItem ?: return
            listener?.onAgentSelected(item.item)
        }

        fun bind(position: Int) {
        }
    }

    inner class AgentNotConnectedViewHolder(private val binding: AgentNotConnectedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.agentCard.setOnClickListener(::onAgentClick)
            binding.connectButton.setOnClickListener(::onConnectClick)
        }

        private fun onAgentClick(view: View) {
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) }
                    as? DetailsAdapterItem.AgentAbaNotConnected ?: return
            listener?.onNotConnectedAgentClicked(item.item)
        }

        private fun onConnectClick(view: View) {
            listener?.onConnectAgentClicked()
        }

        fun bind(position: Int) {
            val details = (getItem(position) as DetailsAdapterItem.AgentAbaNotConnected).item
            val agentPhoto = binding.agentPhoto
            Coil.imageLoader(agentPhoto.context).enqueue(
                ImageRequest.Builder(agentPhoto.context).data(details.photo).target(agentPhoto)
                    .placeholder(R.drawable.agent_photo_placeholder).error(R.drawable.agent_photo_placeholder)
                    .fallback(R.drawable.agent_photo_placeholder).build()
            )
        }
    }

    inner class BrokerViewHolder(private val binding: ItemTeamBrokerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(::onBrokerClick)
        }

        private fun onBrokerClick(view: View) {
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) }
                    as? DetailsAdapterItem.AgentBroker ?: return
            listener?.onAgentBrokerSelected(item.item)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.AgentBroker
            val context = binding.brokerLogo.context
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(item.item.logo).target(binding.brokerLogo)
                    .placeholder(R.drawable.bg_photo_placeholder).error(R.drawable.bg_photo_placeholder)
                    .fallback(R.drawable.bg_photo_placeholder).build()
            )
            binding.name.text = item.item.name
            // Missing address parts become empty strings, so the format always receives four
            // arguments.
            binding.address.text = binding.root.resources.getString(
                R.string.broker_address_format,
                (item.item.address ?: ""),
                (item.item.city ?: ""),
                (item.item.state ?: ""),
                (item.item.zipCode ?: "")
            )
        }
    }

    inner class AgentRatingsViewHolder(private val binding: ItemTeamRatingsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * "#.##" keeps at most two fraction digits and drops trailing zeros: 4.567 gives "4.57",
         * 4.5 gives "4.5", 4.0 gives "4". The separator comes from the default locale.
         */
        private val ratingFormat = DecimalFormat("#.##")

        init {
            binding.ratingsButton.setOnClickListener(::onRatingsClick)
        }

        private fun onRatingsClick(view: View) {
            (ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) } as? DetailsAdapterItem.AgentCer)
                ?.item?.let { listener?.onAgentRatingsClicked(it) }
        }

        fun bind(position: Int) {
            val details = (getItem(position) as DetailsAdapterItem.AgentCer).item
            val resources: Resources = binding.root.resources
            binding.ratingsCount.text = resources.getString(R.string.ratings_count, details.ratingsCount)
            binding.ratingValue.text = resources.getString(R.string.rating_value, ratingFormat.format(details.rating))
            binding.ratingStars.removeAllViews()
            // One star image per rating step
            for (i in 1 until 6) {
                val view = ImageView(binding.ratingStars.context)
                val size = DimensionUtils.dpToPx(24)
                view.layoutParams = ViewGroup.LayoutParams(size, size)
                view.setImageResource(RatingDrawables.getStarDrawable(details.rating, i))
                binding.ratingStars.addView(view)
            }
        }
    }

    inner class CommunityActivitiesViewHolder(private val binding: CommunityActivitiesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.communityCard.setOnClickListener(::onCommunityClick)
        }

        private fun onCommunityClick(view: View) {
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) }
                    as? DetailsAdapterItem.AgentCommunityActivities ?: return
            listener?.onCommunityActivitySelected(item.item)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.AgentCommunityActivities
            val ca = item.item
            val resources: Resources = binding.root.resources
            // Determine colors based on level
            val textColor = when (ca.userLevel) {
                1 -> "#c7530e".toColorInt()
                2 -> "#8a8a8a".toColorInt()
                3 -> "#b99300".toColorInt()
                4 -> "#c7c7c7".toColorInt()
                else -> "#34a4bb".toColorInt()
            }
            val iconTint = ColorStateList.valueOf(
                when (ca.userLevel) {
                    1 -> "#c5531e".toColorInt()
                    2 -> "#e7e7e7".toColorInt()
                    3 -> "#e8b800".toColorInt()
                    4 -> "#c7c7c7".toColorInt()
                    else -> "#34a4bb".toColorInt()
                }
            )
            val backgroundTint = when (ca.userLevel) {
                1 -> "#ffffff".toColorInt()
                2 -> "#8a8a8a".toColorInt()
                3 -> "#ffffff".toColorInt()
                4 -> "#8a8a8a".toColorInt()
                else -> "#ffffff".toColorInt()
            }
            binding.cvIconBg.setBackgroundTintList(iconTint)
            binding.tvFrequency.text = resources.getString(R.string.community_points, ca.totalPoints)
            binding.tvFrequency.setTextColor(textColor)
            binding.tvLevel.setTextColor(textColor)
            binding.ivRank.setBackgroundTintList(iconTint)
            binding.ivRank.setText(resources.getString(R.string.community_level, ca.userLevelLabel))
            // The backgroundTint color is drawn on top of the iconTint background, for both the
            // rank text and its compound drawables.
            binding.ivRank.setTextColor(backgroundTint)
            TextViewCompat.setCompoundDrawableTintList(binding.ivRank, ColorStateList.valueOf(backgroundTint))
        }
    }

    inner class ActionViewHolder2(private val binding: ButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.btnAction.setOnClickListener(::onButtonClick)
        }

        private fun onButtonClick(view: View) {
            listener?.onActionButtonClicked()
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_11 = 11
        private const val VIEW_TYPE_410 = 410
        private const val ITEM_LIMIT = 20

        private const val MAP_HEIGHT_DP = 104
    }
}
