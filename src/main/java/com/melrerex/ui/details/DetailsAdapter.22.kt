package com.melrerex.ui.details

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import coil.dispose
import coil.load
import coil.size.Dimension
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melrerex.API.models.TeamDetails
import com.melrerex.Utils.DimensionUtils
import com.melrerex.adapterPositionOrNull
import com.melrerex.dpToPx
import com.melrerex.setVisible
import com.melrerex.ui.RatingDrawables
import com.melrerex.ui.listing_details.OpenHousesSectionView.OpenHousesListener
import java.text.DecimalFormat
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ButtonItemBinding
import com.melrerex.androidapp.databinding.ItemMembershipTagBinding
import com.melrerex.androidapp.databinding.ItemMembershipsBinding
import com.melrerex.androidapp.databinding.ItemNeighborhoodBinding
import com.melrerex.androidapp.databinding.ItemOpenHousesBinding
import com.melrerex.androidapp.databinding.ItemSubheaderBinding
import com.melrerex.androidapp.databinding.ItemTeamBinding
import com.melrerex.androidapp.databinding.ItemTeamBrokerBinding
import com.melrerex.androidapp.databinding.ItemTeamHeaderBinding
import com.melrerex.androidapp.databinding.ItemTeamRatingsBinding

/**
 * Each holder casts getItem(position) to the item type it expects. A holder bound to a position
 * holding another type fails with ClassCastException.
 */
class DetailsAdapter(
    private val listener: DetailsActionListener?,
    private val openHousesListener: OpenHousesListener?
) : ListAdapter<DetailsAdapterItem, ViewHolder>(DetailsAdapterDiffCallback()) {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_21 = 21
        private const val VIEW_TYPE_11 = 11

        private const val VIEW_TYPE_404 = 404
        private const val VIEW_TYPE_410 = 410
        private const val VIEW_TYPE_412 = 412
        private const val VIEW_TYPE_401 = 401
        private const val VIEW_TYPE_411 = 411
        private const val VIEW_TYPE_403 = 403

        private const val PLACEHOLDER_HEIGHT = 29
        private const val MAP_HEIGHT_DP = 104
    }

    private val recycledViewPool = RecyclerView.RecycledViewPool()

    inner class OpenHousesViewHolder(
        private val binding: ItemOpenHousesBinding
    ) : ViewHolder(binding.root) {

        // Set once per holder; bind only passes data.
        init {
            binding.root.setListener(openHousesListener)
        }

        fun bindOpenHouses(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.OpenHouses
            binding.root.bind(item.openHouses, item.listingId, item.listing)
        }
    }

    inner class MembershipsViewHolder(private val binding: ItemMembershipsBinding) :
        ViewHolder(binding.root) {

        private val context = binding.root.context

        /**
         * One drawable instance is the background of every tag in this holder, so all tags share
         * its corner size, stroke and fill.
         */
        private val strokeDrawable = MaterialShapeDrawable(
            ShapeAppearanceModel.builder().setAllCornerSizes(
                context.dpToPx(8f)
            ).build()
        ).apply {
            // Color 0 is fully transparent, so only the 0.5dp stroke is drawn.
            fillColor = ColorStateList.valueOf(0)
            strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tagStroke))
            strokeWidth = context.dpToPx(0.5f)
        }

        fun bindMemberships(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Memberships
            val memberships = item.memberships

            /*
             * Rebind views only if the list of memberships changed
            */
            if (binding.root.tag == memberships)
                return

            // The tag is compared with ==, so a list with equal contents skips the rebind.
            // Skipping avoids inflating every tag view again each time this holder is bound.
            binding.root.tag = memberships
            // Old tags are cleared before new ones are added, so they do not pile up across
            // rebinds.
            binding.root.removeAllViews()
            memberships.forEach {
                val membershipsItemBinding =
                    ItemMembershipTagBinding.inflate(LayoutInflater.from(binding.root.context))
                // Each inflated tag gets its own view id, because every tag comes from the same
                // layout.
                membershipsItemBinding.root.id = View.generateViewId()
                membershipsItemBinding.root.background = strokeDrawable
                membershipsItemBinding.label.text = it

                binding.root.addView(membershipsItemBinding.root)
            }
        }
    }

    inner class NeighborhoodViewHolder(private val binding: ItemNeighborhoodBinding) :
        ViewHolder(binding.root) {

        init {
            binding.countLabel.setVisible(false)

            binding.root.setOnClickListener {
                // The position is looked up at click time, because holders are reused. A missing
                // position or an item of another type makes the click do nothing.
                val item = adapterPositionOrNull()?.let(::getItem)
                        as? DetailsAdapterItem.NeighborhoodServed ?: return@setOnClickListener

                listener?.onNeighborhoodServedSelected(item.ownerKey, item.ownerType, item.neighborhood)
            }
        }

        fun bindNeighborhood(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.NeighborhoodServed
            binding.nameLabel.text = item.neighborhood.name
        }
    }

    inner class SubheaderViewHolder(private val binding: ItemSubheaderBinding) :
        ViewHolder(binding.root) {

        fun bindSubheader(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.Subheader
            binding.title.text = item.title
        }
    }

    inner class TeamViewHolder(private val binding: ItemTeamBinding) :
        ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val item = adapterPositionOrNull()?.let(::getItem)
                        as? DetailsAdapterItem.Team ?: return@setOnClickListener

                listener?.onTeamSelected(item.team)
            }
        }

        fun bindTeam(position: Int) {
            val team = (getItem(position) as DetailsAdapterItem.Team).team
            val res = binding.root.resources

            binding.teamLogo.load(team.logoUrl) {
                placeholder(R.drawable.logoPlaceholder)
                error(R.drawable.logoPlaceholder)
                fallback(R.drawable.logoPlaceholder)
            }

            binding.teamName.text = res.getString(
                if (team.isLeader) R.string.teamLeaderFormat else R.string.teamMemberFormat,
                team.name,
            )

            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            binding.membersCountLabel.text = res.getQuantityString(
                R.plurals.membersCount,
                team.membersCount,
                team.membersCount,
            )
        }
    }

    inner class TeamHeaderViewHolder(private val binding: ItemTeamHeaderBinding) :
        ViewHolder(binding.root) {

        init {
            binding.callButton.setOnClickListener { listener?.onCallClicked() }
            binding.emailButton.setOnClickListener { listener?.onEmailClicked() }
        }

        private fun bindContactButtons(team: TeamDetails) {
            // Call is offered only when the leader has a non-blank phone. Email is always shown.
            binding.callButton.setVisible(!team.teamLeader?.phone.isNullOrBlank())
            binding.emailButton.setVisible(true)
        }

        fun bindTeamHeader(position: Int) {
            val teamItem = (getItem(position) as DetailsAdapterItem.TeamHeader)
            val details = teamItem.teamDetails

            binding.background.apply {
                setVisible(details.backdropPhoto != null)
                // The load also runs when the photo is null, so a request left from an earlier
                // bind is replaced by the fallback drawable.
                load(details.backdropPhoto) {
                    placeholder(R.drawable.backdropPlaceholder)
                    error(R.drawable.backdropPlaceholder)
                    fallback(R.drawable.backdropPlaceholder)
                }
            }

            // Falls back to the team leader's photo when the team has no logo.
            binding.teamLogo.load(details.logo ?: details.teamLeader?.bestPhoto) {
                // Only the height is fixed, at 80dp; the width is left unconstrained.
                size(Dimension.Undefined, Dimension(DimensionUtils.dpToPx(80)))

                // The logo stays INVISIBLE until a load succeeds, so a missing or failed logo
                // still keeps its space in the layout.
                listener(
                    onStart = {
                        binding.teamLogo.visibility = View.INVISIBLE
                    },
                    onCancel = {
                        binding.teamLogo.visibility = View.INVISIBLE
                    },
                    onError = { _, _ ->
                        binding.teamLogo.visibility = View.INVISIBLE
                    },
                    onSuccess = { _, _ ->
                        binding.teamLogo.visibility = View.VISIBLE
                    }
                )
            }

            binding.teamName.text = details.name

            bindContactButtons(details)
        }

        /**
         * Cancels any in-flight logo request, so its listener cannot change the visibility of a
         * recycled view.
         */
        fun clearLogo() {
            binding.teamLogo.dispose()
        }
    }

    inner class TeamBrokerViewHolder(private val binding: ItemTeamBrokerBinding) :
        ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val item = adapterPositionOrNull()?.let(::getItem)
                        as? DetailsAdapterItem.TeamBroker ?: return@setOnClickListener

                listener?.onTeamBrokerSelected(item.broker)
            }
        }

        fun bindTeamBroker(position: Int) {
            val brokerItem = getItem(position) as DetailsAdapterItem.TeamBroker
            val res = binding.root.resources

            binding.brokerLogo.load(brokerItem.broker.logo) {
                placeholder(R.drawable.logoPlaceholder)
                error(R.drawable.logoPlaceholder)
                fallback(R.drawable.logoPlaceholder)
            }

            binding.brokerName.text = brokerItem.broker.name
            // Missing address parts become empty strings, so "null" is never printed.
            binding.brokerAddress.text = res.getString(
                R.string.brokerAddressFormat,
                brokerItem.broker.address.orEmpty(),
                brokerItem.broker.city.orEmpty(),
                brokerItem.broker.state.orEmpty(),
                brokerItem.broker.zipCode.orEmpty()
            )
        }
    }

    inner class TeamRatingsViewHolder(private val binding: ItemTeamRatingsBinding)
        : ViewHolder(binding.root) {

        /**
         * Shows at most two decimals, with none when they are zero: 4.333 gives "4.33", 4.5 gives
         * "4.5", 4.0 gives "4".
         */
        private val decimalFormat = DecimalFormat("#.##")

        init {
            binding.ratingsButton.setOnClickListener {
                val item = adapterPositionOrNull()?.let(::getItem)
                        as? DetailsAdapterItem.TeamRatings

                // The listener is called only when an item of this type is found at the clicked
                // position.
                item?.teamDetails?.let {
                    listener?.onTeamDetailsSelected(item.teamDetails)
                }
            }
        }

        fun bindRatings(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.TeamRatings
            val itemRatingData = item.teamDetails
            val res = binding.root.resources

            binding.ratingsCountLabel.text = res.getString(
                R.string.ratingsCountFormat,
                itemRatingData.ratingsCount
            )

            binding.ratingLabel.text = res.getString(
                R.string.ratingValueFormat,
                decimalFormat.format(itemRatingData.rating)
            )

            // remove previous score icons
            binding.ratingStars.removeAllViews()

            // One icon per score from 1 to 5, its drawable chosen from the rating
            for (i in 1 until 6) {
                val drawableRes = RatingDrawables.starDrawable(itemRatingData.rating, i)

                // Each star icon is 24dp square.
                val icon = ImageView(binding.ratingStars.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        DimensionUtils.dpToPx(24),
                        DimensionUtils.dpToPx(24)
                    )
                    setImageResource(drawableRes)
                }

                binding.ratingStars.addView(icon)
            }
        }
    }

    inner class ActionViewHolder(private val binding: ButtonItemBinding) :
        ViewHolder(binding.root) {

        init {
            binding.button.setOnClickListener {
                listener?.onActionButtonClicked()
            }
        }
    }
}
