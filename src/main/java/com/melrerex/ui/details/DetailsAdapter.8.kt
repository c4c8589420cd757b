package com.melrerex.ui.details

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Dimension
import coil.util.CoilUtils
import com.melrerex.API.models.BrokerDetails
import com.melrerex.Utils.DimensionUtils
import com.melrerex.bindingPosition
import com.melrerex.dpToPx
import com.melrerex.isVisible
import com.melrerex.setVisible
import com.melrerex.ui.RatingDrawables
import com.melrerex.ui.listing_details.OpenHousesSectionView
import com.melrerex.androidapp.databinding.AgentBinding
import com.melrerex.androidapp.databinding.BlogPostBinding
import com.melrerex.androidapp.databinding.BrokerHeaderBinding
import com.melrerex.androidapp.databinding.ButtonItemBinding
import com.melrerex.androidapp.databinding.MarketActivityBinding
import java.text.DecimalFormat
import com.melrerex.androidapp.R

internal class DetailsAdapter(
    private val listener: DetailsAdapterCallbacks?,
    private val openHousesListener: OpenHousesSectionView.Listener?,
    private val fragment: Fragment,
    private val viewPool: RecyclerView.RecycledViewPool,
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<DetailsAdapterItem>() {
        /**
         * Row identity is the item type alone, so any two items of the same type count as the same
         * row, and DiffUtil reports a change rather than a move or an insert.
         */
        override fun areItemsTheSame(
            oldItem: DetailsAdapterItem,
            newItem: DetailsAdapterItem
        ): Boolean = oldItem.type == newItem.type

        /**
         * A Disclaimer never reports equal contents, so it is rebound on every submitted list even
         * when it is unchanged.
         */
        override fun areContentsTheSame(
            oldItem: DetailsAdapterItem,
            newItem: DetailsAdapterItem
        ): Boolean = oldItem.type != DetailsItemType.Disclaimer && oldItem == newItem
    }
) {
    companion object {
        private const val VIEW_TYPE_29 = 29
        private const val VIEW_TYPE_100 = 100
        private const val VIEW_TYPE_104 = 104
        private const val VIEW_TYPE_107 = 107
        private const val VIEW_TYPE_400 = 400
        private const val VIEW_TYPE_404 = 404
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_11 = 11
        private const val VIEW_TYPE_408 = 408
        private const val VIEW_TYPE_417 = 417
        private const val VIEW_TYPE_419 = 419
        private const val VIEW_TYPE_410 = 410
        private const val COLOR_LEASED = 418
        private const val COLOR_SOLD = 422
        private const val COLOR_SALE = 420
        private const val COLOR_SHOWINGS = 421

        private fun doNothing() {}
        private fun doNothingElse() {}
    }

    inner class ButtonHolder(
        private val binding: ButtonItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.button.setOnClickListener { listener?.onButtonClicked() }
        }
    }

    inner class AgentHolder(
        private val binding: AgentBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * For example, 4.0 shows as "4", 4.5 as "4.5" and 4.567 as "4.57". The decimal separator
         * follows the default locale.
         */
        private val ratingFormat = DecimalFormat("#.##")

        init {
            binding.root.setOnClickListener(::onAgentClick)
        }

        fun bindAgent(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Agent
            val agent = item.agent
            val resources = binding.root.resources
            binding.photo.load(agent.photo) {
                placeholder(R.drawable.avatar_placeholder)
                error(R.drawable.avatar_placeholder)
                fallback(R.drawable.avatar_placeholder)
            }
            binding.nameText.text = agent.fullName
            binding.nameText.setVisible(agent.fullName.isNotBlank())
            binding.designationText.text = agent.designations
            binding.designationText.setVisible(!agent.designations.isNullOrBlank())
            binding.brokerNameText.text = agent.brokerName
            binding.brokerNameText.setVisible(!agent.brokerName.isNullOrBlank())
            // A rating of zero or less hides the stars and the text, but the star drawables are
            // still set.
            binding.starsLayout.setVisible(agent.rating > 0)
            binding.star1Image.setImageResource(
                RatingDrawables.getRatingDrawable(agent.rating, 1)
            )
            binding.star2Image.setImageResource(
                RatingDrawables.getRatingDrawable(agent.rating, 2)
            )
            binding.star3Image.setImageResource(
                RatingDrawables.getRatingDrawable(agent.rating, 3)
            )
            binding.star4Image.setImageResource(
                RatingDrawables.getRatingDrawable(agent.rating, 4)
            )
            binding.star5Image.setImageResource(
                RatingDrawables.getRatingDrawable(agent.rating, 5)
            )
            binding.ratingText.setVisible(agent.rating > 0)
            binding.ratingText.text = resources.getString(
                R.string.AGENT_RATING,
                ratingFormat.format(agent.rating),
                agent.ratingsCount
            )
            binding.platinumFlag.setVisible(agent.isPlatinum)
            with (binding.infoBarrier) {
                val dynamicVisibleViews: List<View> = listOf(
                    binding.starsLayout,
                    binding.ratingText,
                    binding.platinumFlag,
                    binding.extraInfoView,
                ).filter { it.isVisible }

                // The barrier must reference only the views that are visible for this agent. It
                // has to be rebuilt after the setVisible calls above, because visibility differs
                // per bind.
                setReferencedIds(dynamicVisibleViews.map { it.id }.toIntArray())
            }
        }

        private fun onAgentClick(view: View) {
            // Clicks that arrive while the holder has no bound position are dropped.
            val position = bindingPosition ?: return
            // The row at this position may no longer be an Agent, so a failed cast ignores the
            // click.
            val item = getItem(position) as? DetailsAdapterItem.Agent ?: return
            item.agent.let { listener?.onAgentCallClicked(it) }
        }
    }

    inner class BlogPostHolder(
        private val binding: BlogPostBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(::onBlogPostClick)
        }

        fun bindBlogPost(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.ABlogPost
            val post = item.post
            val resources = binding.root.resources
            binding.dateText.text = resources.getString(R.string.POST_DATE, post.postDate)
            binding.titleText.text = post.title
        }

        private fun onBlogPostClick(view: View) {
            val position = bindingPosition ?: return
            // A safe cast is used because the row at this position may have changed type since it
            // was bound.
            val item = getItem(position) as? DetailsAdapterItem.ABlogPost ?: return
            item.post.let { listener?.onBlogPostSelected(it) }
        }
    }

    inner class BrokerHeaderHolder(
        private val binding: BrokerHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root)  {

        /**
         * Each header holder owns one agents adapter for its whole life, and it is reused across
         * binds.
         */
        private val agentsAdapter = BrokerAgentsAdapter(listener)

        init {
            binding.agentsRecyclerView.adapter = agentsAdapter
            binding.callButton.setOnClickListener(::onCallClick)
            binding.emailButton.setOnClickListener(::onEmailClick)
            binding.websiteButton.setOnClickListener(::onWebsiteClick)
        }

        /**
         * This one instance is attached or detached by bindAddress, so rebinding creates no new
         * listener.
         */
        private val mapClickListener = View.OnClickListener(::onLocationClick)

        private fun onCallClick(view: View) {
            listener?.onBrokerCallClicked()
        }

        private fun onEmailClick(view: View) {
            listener?.onBrokerEmailClicked()
        }

        private fun onWebsiteClick(view: View) {
            listener?.onBrokerWebsiteClicked()
        }

        private fun onLocationClick(view: View) {
            listener?.onBrokerLocationClicked()
        }

        fun bindBrokerHeader(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.BrokerHeader
            val details = item.details
            // Bind header
            binding.background.setVisible(details.backdropPhoto != null)
            binding.background.load(details.backdropPhoto) {
                placeholder(R.drawable.backdrop_placeholder)
                error(R.drawable.backdrop_placeholder)
            }
            binding.brokerLogo.load(details.logo) {
                // The logo is requested at 80dp height with the width left undefined.
                size(Dimension.Undefined, Dimension(DimensionUtils.dpToPx(80)))
                // onStart hides the logo, which clears the visibility left by a previous bind. The
                // logo shows only after a successful load, so a cancelled or failed request leaves
                // the space empty but still laid out.
                listener(
                    onStart = { binding.brokerLogo.setVisibility(View.INVISIBLE) },
                    onCancel = { binding.brokerLogo.setVisibility(View.INVISIBLE) },
                    onError = { _, _ -> binding.brokerLogo.setVisibility(View.INVISIBLE) },
                    onSuccess = { _, _ -> binding.brokerLogo.setVisibility(View.VISIBLE) }
                )
            }
            binding.nameText.text = details.name
            bindAddress(details)
            // An empty list is still submitted, so a recycled header drops the agents of the
            // previous broker.
            if (details.agents.isEmpty()) {
                agentsAdapter.submitList(emptyList())
                binding.agentsRecyclerView.setVisible(false)
            } else {
                val list = mutableListOf<BrokerAgentsBarItem>()
                // The designated agent, when present, always comes first in the bar.
                details.designatedAgent?.let { list.add(BrokerAgentsBarItem.Agent(it)) }
                for (agent in details.agents) {
                    list.add(BrokerAgentsBarItem.Agent(agent))
                }
                // For example, agentsTotalCount 12 with a designated agent plus 5 agents gives 6
                // rows and a More(6) tile. If the total does not exceed the rows shown, no tile is
                // added.
                val moreCount = details.agentsTotalCount - list.size
                if (moreCount > 0) {
                    list.add(BrokerAgentsBarItem.More(moreCount))
                }
                // The adapter is given its own copy, so the local list is never shared with the
                // submitted one.
                agentsAdapter.submitList(list.toList())
                binding.agentsRecyclerView.setVisible(true)
            }
            updateContactButtons(details)
        }

        /**
         * Disposing cancels any in-flight logo request, so its listener cannot change visibility
         * after the holder is reused.
         */
        fun clearLogo() {
            CoilUtils.dispose(binding.brokerLogo)
        }

        private fun updateContactButtons(details: BrokerDetails) {
            binding.callButton.setVisible(!details.phone.isNullOrBlank())
            binding.emailButton.setVisible(!details.email.isNullOrBlank())
            binding.websiteButton.setVisible(details.websiteUrl != null)
        }

        private fun bindAddress(details: BrokerDetails) {
            val address = String.format(
                "%s, %s, %s %s",
                details.address ?: "",
                details.city ?: "",
                details.state ?: "",
                details.zipCode ?: "",
            )
            binding.addressText.text = address
            binding.locationGroup.setVisible(address.isNotBlank())
            // A null listener resets a reused holder when the broker has no coordinates.
            if (details.latLng == null) {
                binding.locationLayout.setOnClickListener(null)
            } else {
                binding.locationLayout.setOnClickListener(mapClickListener)
            }
        }
    }

    inner class MarketActivityHolder(
        private val binding: MarketActivityBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindMarketActivity(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.BrokerMarketActivitySection
            val context = binding.root.context
            // This when is exhaustive, so a new MarketActivityType needs a color here before it
            // compiles.
            val color = when (item.activityType) {
                MarketActivityType.Sale -> ContextCompat.getColor(context, R.color.sale)
                MarketActivityType.Lease -> ContextCompat.getColor(context, R.color.lease)
                MarketActivityType.Sold -> ContextCompat.getColor(context, R.color.sold)
                MarketActivityType.Leased -> ContextCompat.getColor(context, R.color.leased)
                MarketActivityType.Showings -> ContextCompat.getColor(context, R.color.showings)
            }
            with (binding) {
                val color = ColorStateList.valueOf(color)
                // Both branches set the listener, padding and icon, so a recycled holder never
                // keeps the state of the other kind. Clickable types get 2dp vertical padding, no
                // end padding and a trailing icon. The others get 4dp vertical and 8dp end padding
                // with no icon.
                if (item.activityType.clickable) {
                    container.setOnClickListener(clickListener)
                    val padding = binding.root.dpToPx(2)
                    statusBadgeLabel.setPaddingRelative(statusBadgeLabel.paddingStart, padding, 0, padding)
                    statusBadgeLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.status_badge_icon,
                        0,
                    )
                } else {
                    container.setOnClickListener(null)
                    val verticalPadding = binding.root.dpToPx(4)
                    statusBadgeLabel.setPaddingRelative(
                        statusBadgeLabel.paddingStart,
                        verticalPadding,
                        binding.root.dpToPx(8),
                        verticalPadding,
                    )
                    statusBadgeLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0,
                    )
                }
                statusBadge.backgroundTintList = color
                statusBadgeLabel.text = item.activityType.label
                with (item.stats) {
                    // Listings count
                    listingsCountText.text = if (listingsCount >= 1_000) {
                        String.format("%,.1fK", listingsCount / 1_000f)
                    } else listingsCount.toString()
                    listingsCountText.setTextColor(color)
                    listingsLabelText.text = item.activityType.label
                    // Average price
                    averagePriceText.text = String.format("$%,d", averagePrice)
                    // Average USD/sqFt
                    averagePriceSqFtText.text = String.format("$%,.2f", averagePriceSqFt)
                }
            }
        }

        /**
         * This is initialised with the holder, before any bind uses it. The item is looked up at
         * click time, and any other type is ignored.
         */
        private val clickListener = View.OnClickListener { view ->
            val position = bindingPosition ?: return@OnClickListener
            when (val item = getItem(position)) {
                is DetailsAdapterItem.BrokerMarketActivitySection -> listener?.onBrokerTypeSelected(
                    brokerId = item.brokerId,
                    brokerType = item.brokerType,
                    activityType = item.activityType,
                )
                else -> {}
            }
        }
    }
}
