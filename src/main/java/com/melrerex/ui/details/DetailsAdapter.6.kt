package com.melrerex.ui.details

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.imageview.ShapeableImageView
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.ChatStatusExtended
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.AuthUtils
import com.melrerex.Utils.DimensionUtils
import com.melrerex.ViewUtils
import com.melrerex.ui.RatingDrawables
import com.melrerex.ui.listing_details.OpenHousesSectionView
import java.text.DecimalFormat
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.AgentHeaderBinding
import com.melrerex.androidapp.databinding.AgentHomeValuationBinding
import com.melrerex.androidapp.databinding.ButtonItemBinding

/**
 * Shows agent detail rows from a diffed list; every click is forwarded to the adapter's listener
 * and dropped when it is null.
 */
class DetailsAdapter(
    private val openHousesListener: OpenHousesSectionView.OpenHousesListener,
    private val fragment: Fragment,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(DetailsAdapterItem.Companion.DIFF_CALLBACK) {

    /**
     * Renders a single button; taps do nothing while the adapter has no listener.
     */
    inner class ActionViewHolder(private val binding: ButtonItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.button.setOnClickListener { v -> this.onButtonClick(v) }
        }

        private fun onButtonClick(v: View?) {
            val listener = this@DetailsAdapter.listener
            if (listener != null) {
                listener.onActionButtonClick()
            }
        }
    }

    inner class AgentHeaderViewHolder(private val binding: AgentHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        private val resources = binding.root.resources

        private val rowClickListener = View.OnClickListener { v: View? -> this.onAgentClick(v) }

        init {
            binding.agentPhoto.setOnClickListener { v: View? -> this.onAgentPhotoClick(v) }
            binding.editPhotoButton.setOnClickListener { v: View? -> this.onEditPhotoClick(v) }
            binding.abaPremiumContentBadge.setOnClickListener { v: View? -> this.onAbaPremiumContentClick(v) }
            binding.platinumFlag.setOnClickListener { v: View? -> this.onPlatinumFlagClick(v) }
            binding.linkButton.setOnClickListener { v: View? -> this.onLinkClick(v) }
            binding.callButton.setOnClickListener { v: View? -> this.onCallClick(v) }
            binding.emailButton.setOnClickListener { v: View? -> this.onEmailClick(v) }
            binding.chatButton.setOnClickListener { v: View? -> this.onChatClick(v) }
            binding.websiteButton.setOnClickListener { v: View? -> this.onWebsiteClick(v) }
            binding.recommendationsButton.setOnClickListener { v: View? -> this.onRecommendationsClick(v) }
        }

        private fun onAgentPhotoClick(v: View?) {
            this@DetailsAdapter.listener?.onAgentPhotoClick()
        }

        private fun onRecommendationsClick(v: View?) {
            this@DetailsAdapter.listener?.onRecommendationsClick()
        }

        private fun onEditPhotoClick(v: View?) {
            this@DetailsAdapter.listener?.onEditPhotoClick()
        }

        private fun onAbaPremiumContentClick(v: View?) {
            this@DetailsAdapter.listener?.onAbaPremiumContentClick()
        }

        private fun onPlatinumFlagClick(v: View?) {
            this@DetailsAdapter.listener?.onPlatinumFlagClick()
        }

        private fun onLinkClick(v: View?) {
            this@DetailsAdapter.listener?.onLinkClick()
        }

        private fun onCallClick(v: View?) {
            this@DetailsAdapter.listener?.onCallClick()
        }

        private fun onEmailClick(v: View?) {
            this@DetailsAdapter.listener?.onEmailClick()
        }

        private fun onChatClick(v: View?) {
            this@DetailsAdapter.listener?.onChatClick()
        }

        private fun onWebsiteClick(v: View?) {
            this@DetailsAdapter.listener?.onWebsiteClick()
        }

        private fun onBrokerClick(agentDetails: AgentDetails, v: View?) {
            val broker = agentDetails.broker
            if (broker != null) {
                this@DetailsAdapter.listener?.onAgentBrokerSelected(broker)
            }
        }

        private fun onAgentClick(v: View?) {
            this@DetailsAdapter.listener?.onAgentClick()
        }

        fun bind(position: Int) {
            // Casts without checking, so this holder must only be bound at positions whose item is
            // an AgentHeader; any other item type throws ClassCastException.
            val agentHeader = getItem(position) as DetailsAdapterItem.AgentHeader
            val agentDetails = agentHeader.details
            val chatStatus = (getItem(position) as DetailsAdapterItem.AgentHeader).chatStatus

            val backdropPlaceholder: Int

            // Image
            val backdrop: ShapeableImageView = binding.background
            // The backdrop is hidden when there is no photo, but the request still runs; with null
            // data Coil shows the fallback drawable.
            ViewUtils.setVisible(backdrop, agentDetails.backdropPhoto != null)
            // Agents with mlsOrgId 1 get a different placeholder, which is also used on load error
            // and for null data.
            backdropPlaceholder = if (agentDetails.mlsOrgId == 1) R.drawable.bg_detail_agent_backdrop_ar else R.drawable.bg_detail_agent_backdrop
            Coil.imageLoader(backdrop.context).enqueue(
                ImageRequest.Builder(backdrop.context)
                    .data(agentDetails.backdropPhoto)
                    .target(backdrop)
                    .placeholder(backdropPlaceholder)
                    .error(backdropPlaceholder)
                    .fallback(backdropPlaceholder)
                    .build()
            )

            val imageView: ShapeableImageView = binding.agentPhoto

            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(agentDetails.photo)
                    .target(imageView)
                    .placeholder(R.drawable.icn_placeholder_agent)
                    .error(R.drawable.icn_placeholder_agent)
                    .fallback(R.drawable.icn_placeholder_agent)
                    .build()
            )

            // The edit button shows only when a logged-in user's member number equals the agent's.
            val isVisible = AuthUtils.isLoggedIn() && agentDetails.memberNumber == AuthUtils.userMemberNumber()
            ViewUtils.setVisible(binding.editPhotoButton, isVisible)
            // The badge needs a connection whose isConnected is exactly true; a null flag hides
            // it.
            ViewUtils.setVisible(binding.abaPremiumContentBadge, agentDetails.connection != null && agentDetails.connection.isConnected == true)

            // name and title
            binding.nameText.text = agentDetails.fullName
            binding.brokerNameText.text = agentDetails.broker?.name
            val brokerName = binding.brokerNameText.text
            // Reads the text back after assignment, so a null broker or a null or blank name hides
            // the line.
            ViewUtils.setVisible(binding.brokerNameText, !(brokerName == null || brokerName.isBlank()))
            // Set on every bind so the click reports the broker of the agent currently shown, not
            // of an earlier bind.
            binding.brokerNameText.setOnClickListener { v: View? -> this.onBrokerClick(agentDetails, v) }

            // rating
            bindRating(agentDetails)

            // claim profile
            if (agentDetails.memberNumber == null) {
                binding.claimProfileText.text = resources.getString(R.string.claim_profile_prompt, agentDetails.fullName)
                ViewUtils.setVisible(binding.claimProfileGroup, true)
            } else {
                ViewUtils.setVisible(binding.claimProfileGroup, false)
            }

            // actions
            bindContactButtons(agentDetails, chatStatus)
        }

        private fun bindContactButtons(agentDetails: AgentDetails, chatStatus: ChatStatusExtended?) {
            ViewUtils.setVisible(binding.callButton, !agentDetails.phone.isNullOrBlank())
            ViewUtils.setVisible(binding.emailButton, !agentDetails.email.isNullOrBlank())
            ViewUtils.setVisible(binding.chatButton, chatStatus != null && chatStatus.isChatEnabled)

            // When the chat status is neither online nor offline, or is null, the icon is left as
            // it was, so a recycled holder keeps the icon from its previous bind.
            if (chatStatus != null && chatStatus.isOnline) {
                binding.chatButton.setIconResource(R.drawable.icn_chat_available)
            } else if (chatStatus != null && chatStatus.isOffline) {
                binding.chatButton.setIconResource(R.drawable.icn_chat_unavailable)
            }

            ViewUtils.setVisible(binding.websiteButton, agentDetails.websiteUrl != null)
            // Recommendations need a HAR user viewing another HAR member, plus either a platinum
            // agent or the AgentRecommendations ACL.
            ViewUtils.setVisible(
                binding.recommendationsButton,
                AuthUtils.isHarUser() &&
                        agentDetails.isHarMember &&
                        agentDetails.agentKey != AuthUtils.currentAgent().agentKey && // not current user
                        (agentDetails.isPlatinum == true || AuthUtils.hasAcl(UserAcl.AgentRecommendations)) // current user has acl or agent is platinum
            )
        }

        private fun bindRating(agentDetails: AgentDetails) {
            // Taps on both the stars and the rating text open the agent, through one shared
            // listener.
            binding.starsLayout.setOnClickListener(rowClickListener)
            binding.ratingText.setOnClickListener(rowClickListener)

            // Up to two decimals with trailing zeros dropped, e.g. 4.0 shows as "4", 4.5 as "4.5"
            // and 4.567 as "4.57".
            val formatter = DecimalFormat("#.##")
            val context = binding.starsLayout.context

            // A rating of zero or below hides both the stars and the review text, though the text
            // is still formatted.
            ViewUtils.setVisible(binding.starsLayout, agentDetails.rating > 0)
            // Cleared on every bind because holders are reused; without this each rebind would
            // append another five stars.
            binding.starsLayout.removeAllViews()
            // Add rating images
            for (ndx in 1..5) {
                val starView: ImageView = ImageView(context)
                val size = DimensionUtils.dpToPx(12)
                val layoutParams = ViewGroup.LayoutParams(size, size)
                starView.setLayoutParams(layoutParams)
                // Each of the five stars gets its own drawable from the rating and its 1-based
                // index.
                starView.setImageResource(RatingDrawables.RatingDrawableResolver.resolve(agentDetails.rating, ndx))
                binding.starsLayout.addView(starView)
            }

            ViewUtils.setVisible(binding.ratingText, agentDetails.rating > 0)
            binding.ratingText.text = resources.getString(
                R.string.s_reviews,
                formatter.format(agentDetails.rating),
                agentDetails.ratingsCount
            )
            ViewUtils.setVisible(binding.platinumFlag, agentDetails.isPlatinum)
        }
    }

    inner class AgentHomeValuationViewHolder(private val binding: AgentHomeValuationBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.button.setOnClickListener { v -> this.onValuationClick(v) }
        }

        private fun onValuationClick(v: View?) {
            // The position can be null when the holder is no longer attached to an adapter
            // position, and then the click is ignored.
            val position = ViewUtils.adapterPosition(this)
            val adapterItem = if ((position != null)) getItem(position.toInt()) else null
            // A position that now holds another item type also ends the click silently instead of
            // throwing.
            val item = adapterItem as? DetailsAdapterItem.AgentHomeValuation ?: return

            this@DetailsAdapter.listener?.onAgentSelected(item.details)
        }

        fun bind(position: Int) {
            val item = getItem(position) as DetailsAdapterItem.AgentHomeValuation
            val resources = binding.root.resources

            binding.titleText.text = resources.getString(R.string.home_value_1, item.details.fullName)
        }
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_11 = 11
        private const val VIEW_TYPE_21 = 21
        private const val VIEW_TYPE_25 = 25
        private const val VIEW_TYPE_410 = 410

        private const val ITEM_TYPE_ACTION = 10
        private const val ITEM_LIMIT = 20
        private const val ITEM_TYPE_FOOTER = 22
        private const val ITEM_TYPE_HEADER_EXTRA = 23
        private const val ITEM_TYPE_OPEN_HOUSE = 24
        private const val ITEM_TYPE_AGENT_BACKDROP = 26
        private const val REQUEST_CODE_ACCOUNT = 429

        private const val COLOR_SALE = 420

        private const val MAP_HEIGHT_DP = 104
    }
}
