/*
 * Renders the agent header card of a details list by filling a ListingCardBinding from an
 * AgentHeader item and routing each tap to a callback given to the constructor. bind is the entry
 * point: it loads the backdrop and photo images, sets the name and broker text, then calls
 * bindRating and bindContactButtons. Both helpers only set views and can be called in any order.
 * Several visibility decisions also read the logged-in user from UserSession, so the same item can
 * render differently for different users.
 */
package com.melrerex.ui.details.adapter

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListingCardBinding
import coil.load
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.ChatStatusExtended
import com.melrerex.API.models.UserAcl
import com.melrerex.Utils.AppHelpers
import com.melrerex.Utils.UserSession
import com.melrerex.bindingAdapterPositionOrNull
import com.melrerex.setVisible
import com.melrerex.ui.RatingIconResolver
import java.text.DecimalFormat
import java.text.Format
import com.melrerex.androidapp.R

class AgentDetailsViewHolder(
    private val binding: ListingCardBinding,
    onRatingClick: () -> Unit,
    onAgentPhotoClick: () -> Unit,
    onEditPhotoButtonClick: () -> Unit,
    onAbaPremiumContentButtonClick: () -> Unit,
    onPlatinumFlagClick: () -> Unit,
    onBrokerClick: (position: Int) -> Unit,
    onClaimProfileButtonClick: () -> Unit,
    onCallButtonClick: () -> Unit,
    onEmailButtonClick: () -> Unit,
    onChatButtonClick: () -> Unit,
    onWebsiteButtonClick: () -> Unit,
    onRecommendationsButtonClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val res: Resources = binding.root.resources
    /**
     * One listener is shared by the stars row and the rating text, so tapping either runs
     * onRatingClick.
     */
    private val ratingClickListener = View.OnClickListener { onRatingClick() }

    init {
        binding.agentPhoto.setOnClickListener { onAgentPhotoClick() }
        binding.editPhotoButton.setOnClickListener { onEditPhotoButtonClick() }
        binding.abaPremiumContentBadge.setOnClickListener { onAbaPremiumContentButtonClick() }
        binding.platinumFlag.setOnClickListener { onPlatinumFlagClick() }
        // The broker callback gets the holder's adapter position, and the tap is dropped when
        // bindingAdapterPositionOrNull is null.
        binding.brokerNameText.setOnClickListener { bindingAdapterPositionOrNull?.let(onBrokerClick) }
        // Tapping the separator view runs the claim-profile callback.
        binding.separator.setOnClickListener { onClaimProfileButtonClick() }

        binding.callButton.setOnClickListener { onCallButtonClick() }
        binding.emailButton.setOnClickListener { onEmailButtonClick() }
        binding.chatButton.setOnClickListener { onChatButtonClick() }

        binding.websiteButton.setOnClickListener { onWebsiteButtonClick() }

        binding.recommendationsButton.setOnClickListener { onRecommendationsButtonClick() }
    }

    private fun bindRating(details: AgentDetails) {
        binding.starsLayout.setOnClickListener(ratingClickListener)
        binding.ratingText.setOnClickListener(ratingClickListener)

        // Prints at most two fraction digits with no trailing zeros, e.g. 4.567 gives "4.57" and
        // 4.0 gives "4".
        val ratingFormat: Format = DecimalFormat("#.##")

        binding.starsLayout.apply {
            setVisible(details.rating > 0)
            // A recycled holder still has the stars from its last item, so clearing first keeps
            // exactly five icons rather than adding five more on each bind.
            removeAllViews()

            for (i in 1..5) {
                val img = ImageView(context).apply {
                    // Each star is a 12 dp square converted to pixels.
                    val size = AppHelpers.dpToPx(12)
                    layoutParams = ViewGroup.LayoutParams(size, size)
                    // The icon for position i (1 to 5) is chosen from the whole rating, so each
                    // star can show a different state.
                    setImageResource(RatingIconResolver.getStarIcon(details.rating, i))
                }
                addView(img)
            }
        }

        binding.ratingText.apply {
            setVisible(details.rating > 0)
            text = res.getString(
                R.string.ratingSummary,
                ratingFormat.format(details.rating),
                details.ratingsCount
            )
        }

        binding.platinumFlag.setVisible(details.isPlatinum)
    }

    private fun bindContactButtons(
        details: AgentDetails,
        extended: ChatStatusExtended?
    ) {
        binding.callButton.setVisible(!details.phone.isNullOrBlank())
        binding.emailButton.setVisible(!details.email.isNullOrBlank())
        binding.chatButton.setVisible(extended?.isChatEnabled == true)

        // When the status is neither online nor offline, the icon is left as it was, which on a
        // recycled holder may come from an earlier item.
        when {
            extended?.isOnline == true -> binding.chatButton.setIconResource(R.drawable.chatOnline)
            extended?.isOffline == true -> binding.chatButton.setIconResource(R.drawable.chatOffline)
        }

        // Only a null URL hides the website button.
        binding.websiteButton.setVisible(details.websiteUrl != null)
        // Shown only to a logged-in user on a member's profile that is not their own, when the
        // agent is platinum or the user holds the AgentRecommendations ACL.
        binding.recommendationsButton.setVisible(
            UserSession.isLoggedIn() && details.isHarMember &&
                    details.agentKey != UserSession.getUser().agentKey &&
                    (details.isPlatinum || UserSession.hasAcl(UserAcl.AgentRecommendations))
        )
    }

    fun bind(item: DetailItems.AgentHeader) {
        val details = item.agentDetails
        val extended = item.chatStatus

        with(binding.background) {
            // The backdrop is hidden when there is no photo, but load still runs, so the view
            // holds the default image.
            setVisible(details.backdropPhoto != null)
            // mlsOrgId 1 selects the alternate default backdrop, and any other value the standard
            // one.
            val defaultImg = when (details.mlsOrgId) {
                1 -> R.drawable.alternateBackdrop
                else -> R.drawable.defaultBackdrop
            }
            // Coil shows the placeholder while loading, the fallback when the data is null, and
            // the error image on failure.
            load(details.backdropPhoto) {
                placeholder(defaultImg)
                fallback(defaultImg)
                error(defaultImg)
            }
        }

        with(binding.agentPhoto) {
            load(details.photo) {
                placeholder(R.drawable.agentPhotoPlaceholder)
                fallback(R.drawable.agentPhotoPlaceholder)
                error(R.drawable.agentPhotoPlaceholder)
            }
        }

        // Editing needs both a session member number and a non-null profile member number equal to
        // it, so two missing numbers never match.
        val canEdit = UserSession.hasMemberNumber() &&
                (details.memberNumber != null &&
                        details.memberNumber == UserSession.getMemberNumber())
        binding.editPhotoButton.setVisible(canEdit)

        // Visible only when a connection exists and reports connected.
        binding.abaPremiumContentBadge.setVisible(details.connection?.isConnected() == true)

        binding.statusText.text = details.fullName
        binding.brokerNameText.apply {
            text = details.broker?.name
            // Visibility is read back from the text just set, so a null broker or blank name hides
            // the view.
            setVisible(!text.isNullOrBlank())
        }

        bindRating(details)

        // A profile with no member number counts as unclaimed: the group is shown, and the claim
        // message with the agent's name is written into priceText.
        binding.claimProfileGroup.apply {
            when {
                details.memberNumber == null -> {
                    binding.priceText.text =
                        res.getString(R.string.claimProfileMessage, details.fullName)
                    setVisible(true)
                }

                else -> setVisible(false)
            }
        }

        bindContactButtons(details, extended)
    }
}
