package com.melrerex.ui.details

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.melrerex.API.models.AgentDetails
import com.melrerex.API.models.AgentDetails.SocialLinkType
import com.melrerex.API.models.AgentRecommendation
import com.melrerex.Utils.dpToPx
import com.melrerex.adapterPositionOrNull
import com.melrerex.dpToPixels
import com.melrerex.getColorFromAttr
import com.melrerex.setBorderlessClickableBackground
import com.melrerex.setClickableBackground
import com.melrerex.setVisible
import com.melrerex.ui.StarRating
import com.melrerex.ui.details.DetailsAdapterItem.AgentDetailsItem
import com.melrerex.ui.details.DetailsAdapterItem.AgentReview
import com.melrerex.ui.details.DetailsAdapterItem.AgentSocialLinks
import com.melrerex.ui.details.DetailsAdapterItem.AgentTagLine
import com.melrerex.ui.details.DetailsAdapterItem.AnAgentRecommendation
import com.melrerex.ui.listing_details.OpenHousesSectionView
import org.apache.commons.lang3.StringUtils
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ButtonItemBinding
import com.melrerex.androidapp.databinding.ItemAgentRecommendationBinding
import com.melrerex.androidapp.databinding.ItemAgentReviewBinding
import com.melrerex.androidapp.databinding.AgentTagLineBinding
import com.melrerex.androidapp.databinding.ItemAgentDetailsBinding
import com.melrerex.androidapp.databinding.ItemSocialLinksBinding
import java.util.Locale

class DetailsAdapter(
    private val listener: DetailsAdapterListener?,
    private val openHousesListener: OpenHousesSectionView.OpenHousesListener,
    private val fragment: Fragment,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(
    DetailsAdapterItem.DIFF_CALLBACK
) {
    companion object {
        private const val PLACEHOLDER_HEIGHT = 29
        private const val MAP_HEIGHT_DP = 104

        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_11 = 11
        private const val VIEW_TYPE_410 = 410

        private const val ITEM_LIMIT = 20
    }

    inner class ActionViewHolder2(private val binding: ButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.button.setOnClickListener { onButtonClick(it) }
        }

        private fun onButtonClick(view: View) {
            listener?.onButtonClicked()
        }
    }

    inner class AgentRecommendationViewHolder(
        private val binding: ItemAgentRecommendationBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * US locale keeps month abbreviations in English whatever the device language. The day is
         * zero-padded here, unlike the review date.
         */
        private val currencyFormat = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US)

        init {
            val context = binding.root.context
            // A relative corner size of 0.5 rounds each end by half the label's height, giving a
            // pill shape. The drawable is created once here because bind casts it and only swaps
            // its fill color.
            binding.relationshipLabel.background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(RelativeCornerSize(.5f))
                    .build()
            )

            binding.contentCard.background = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(context.dpToPixels(3f))
                    .build()
            ).apply {
                // An alpha of 10 out of 255 gives a faint tint of the theme's on-surface color
                // over the card.
                fillColor = ColorStateList.valueOf(
                    ColorUtils.setAlphaComponent(
                        context.getColorFromAttr(com.google.android.material.R.attr.colorOnSurface),
                        10
                    )
                )

                strokeColor = ColorStateList.valueOf(Color.parseColor("#1A000000"))
                strokeWidth = context.dpToPixels(.5f)
            }
        }

        fun bind(position: Int) {
            val agentRecommendation = getItem(position) as AnAgentRecommendation
            val agentRecommendation1 = agentRecommendation.recommendation
            val res = binding.root.resources

            val photoUrl: Uri?
            val name: String
            val office: String?

            if (agentRecommendation.reviewerId != null) {
                photoUrl = agentRecommendation1.reviewedPhoto
                name = agentRecommendation1.reviewedName
                office = null
            } else {
                photoUrl = agentRecommendation1.photo
                name = agentRecommendation1.reviewerName
                office =
                    StringUtils.defaultIfEmpty(agentRecommendation1.officeName, agentRecommendation1.reviewerUserType)
            }

            binding.photo.apply {
                load(photoUrl) {
                    placeholder(R.drawable.ic_avatar)
                    fallback(R.drawable.ic_avatar)
                    error(R.drawable.ic_avatar)
                }
            }

            binding.nameText.text = name
            // A blank name hides the field instead of leaving an empty line.
            binding.nameText.setVisible(!name.isBlank())

            binding.detailsText.text = office
            binding.detailsText.setVisible(!office.isNullOrBlank())

            (binding.relationshipLabel.background as MaterialShapeDrawable).fillColor =
                ColorStateList.valueOf(getRelationshipColor(agentRecommendation1))
            binding.relationshipLabel.text = agentRecommendation1.relationship
            binding.relationshipLabel.setVisible(agentRecommendation1.relationship.isNullOrBlank().not())

            binding.recommenderText.text = res.getString(
                R.string.agent_recommended,
                StringUtils.defaultIfEmpty(agentRecommendation1.reviewerName, "N/A"),
                agentRecommendation1.reviewerUserType
            )
            // The recommender line shows only for cards that display the reviewed agent.
            binding.recommenderText.setVisible(agentRecommendation.reviewerId != null)

            if (agentRecommendation.isExpanded) {
                binding.reviewText.text =
                    res.getString(
                        R.string.details_agent_recommendation_desc,
                        StringUtils.trimToEmpty(agentRecommendation1.reviewText)
                    )
            } else {
                // Collapsed text is capped at 150 characters, ellipsis included. A 200-character
                // review shows its first 149 characters followed by the ellipsis.
                binding.reviewText.text = res.getString(
                    R.string.details_agent_recommendation_desc,
                    StringUtils.abbreviate(StringUtils.trimToEmpty(agentRecommendation1.reviewText), "\u2026", 150)
                )
            }

            binding.dateText.text =
                res.getString(R.string.date_reported, agentRecommendation1.entryDate?.format(currencyFormat))

            // Recycled holders keep listeners and backgrounds from their last item. These resets
            // must run before the state-specific wiring below, or a collapsed card could keep an
            // expanded card's photo and name listeners, or the reverse.
            resetView(binding.root)

            resetView(binding.photo)

            resetView(binding.nameText)

            // A collapsed card is clickable as a whole. An expanded card is not, and only its
            // photo and name react, and only when the item has an agent key to open.
            if (agentRecommendation.isExpanded.not()) {
                binding.root.setOnClickListener(cardClickListener)
                binding.root.setClickableBackground()
            } else {
                if (agentRecommendation1.agentKey != null || agentRecommendation1.reviewedAgentKey != null) {
                    binding.photo.setOnClickListener(photoClickListener)
                    binding.photo.setClickableBackground()

                    binding.nameText.setOnClickListener(nameClickListener)
                    binding.nameText.setClickableBackground()
                }
            }
        }

        private fun resetView(view: View) {
            view.setOnClickListener(null)
            view.isClickable = false
            view.background = null
        }

        /**
         * Get agent relationship color
         */
        private fun getRelationshipColor(agentRecommendation: AgentRecommendation): Int {
            // A consumer reviewer always gets the same color, whatever the relationship id.
            // Otherwise ids 1, 2–4, 5–6 and 7 each map to a color, and any other id or null uses
            // the default.
            return if (agentRecommendation.reviewerUserType?.equals("consumer", true) == true) {
                Color.parseColor("#F3C2C2")
            } else {
                when (agentRecommendation.relationshipId) {
                    1 -> Color.parseColor("#C2E1D9")
                    in 2..4 -> Color.parseColor("#C3CFF3")
                    in 5..6 -> Color.parseColor("#FEE7C2")
                    7 -> Color.parseColor("#E8C3F6")
                    else -> Color.parseColor("#C3CAE1")
                }
            }
        }

        /**
         * The position is resolved at click time, so a holder detached from the adapter does
         * nothing. The safe cast skips any item that is no longer a recommendation.
         */
        private val cardClickListener = View.OnClickListener {
            (adapterPositionOrNull()?.let { getItem(it) } as? AnAgentRecommendation)?.let {
                listener?.onAgentRecommendationClicked(it.agentKey, it.reviewerId, it.recommendation)
            }
        }

        private val photoClickListener = View.OnClickListener {
            (adapterPositionOrNull()?.let { getItem(it) } as? AnAgentRecommendation)?.let {
                listener?.onRecommendationPhotoClicked(
                    it.recommendation.reviewedAgentKey ?: it.recommendation.agentKey!!
                )
            }
        }

        private val nameClickListener = View.OnClickListener {
            (adapterPositionOrNull()?.let { getItem(it) } as? AnAgentRecommendation)?.let {
                listener?.onRecommendationNameClicked(
                    it.recommendation.reviewedAgentKey ?: it.recommendation.agentKey!!
                )
            }
        }
    }

    inner class AgentReviewViewHolder(private val binding: ItemAgentReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val review = (getItem(position) as AgentReview).review
            val res = binding.root.resources

            binding.typeText.text = res.getString(R.string.agent_review_type, review.type)

            binding.titleText.text = review.title

            // Recycled rows still hold the previous stars, so they are cleared first. Exactly five
            // stars are then added, each drawable chosen from the rating and the star's index.
            binding.ratingStars.removeAllViews()
            for (i in 1..5) {
                binding.ratingStars.addView(ImageView(binding.ratingStars.context).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(12.dpToPx(), 12.dpToPx())
                    setImageResource(StarRating.getStarDrawable(review.rating, i))
                })
            }

            binding.ratingText.text = res.getString(R.string.agent_rating, review.rating)

            binding.dateText.text = res.getString(
                R.string.reviewed,
                review.date?.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)) ?: ""
            )

            binding.commentText.text = res.getString(R.string.comment, review.comment)
        }
    }

    inner class AgentDetailsViewHolder(private val binding: ItemAgentDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.actionButton.setOnClickListener { onDetailsClick(it) }
        }

        fun bind(position: Int) {
            // The texts are fixed, so the position is not used. The click handler looks the item
            // up again when clicked.
            binding.titleText.setText(R.string.complete_profile)
            binding.descriptionText.setText(R.string.complete_profile_desc)
        }

        private fun onDetailsClick(view: View) {
            (adapterPositionOrNull()?.let { getItem(it) } as? AgentDetailsItem)?.agentDetails
                ?.let { listener?.onAgentDetailsClicked(it) }
        }
    }

    inner class SocialLinksViewHolder(private val binding: ItemSocialLinksBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val socialLinks = (getItem(position) as AgentSocialLinks).socialLinks

            // The tag holds the last bound list, so re-binding an equal list keeps the existing
            // icons. Any other list clears the row and rebuilds one icon per link.
            if (binding.root.tag == socialLinks) {
                return
            }

            binding.root.tag = socialLinks
            binding.root.removeAllViews()

            socialLinks.forEach { socialLink ->
                val imageView = ImageView(binding.root.context)
                imageView.id = View.generateViewId()
                imageView.layoutParams =
                    LinearLayout.LayoutParams(40.dpToPx(), 40.dpToPx())
                imageView.setPadding(4.dpToPx(), 4.dpToPx(), 4.dpToPx(), 4.dpToPx())
                imageView.setBorderlessClickableBackground()
                imageView.setImageResource(
                    when (socialLink.type) {
                        SocialLinkType.FACEBOOK -> R.drawable.ic_share_facebook
                        SocialLinkType.TWITTER -> R.drawable.ic_share_twitter
                        SocialLinkType.LINKEDIN -> R.drawable.ic_share_linkedin
                        SocialLinkType.YOUTUBE -> R.drawable.ic_share_youtube
                        SocialLinkType.INSTAGRAM -> R.drawable.ic_share_instagram
                        SocialLinkType.HOUSING_MARKET_TRENDS -> R.drawable.ic_share_hmt
                    }
                )

                // Each icon captures its own link, so a click reports that link without a position
                // lookup.
                imageView.setOnClickListener { onSocialLinkClick(socialLink, it) }
                binding.root.addView(imageView)
            }
        }

        private fun onSocialLinkClick(socialLink: AgentDetails.SocialLink, view: View) {
            listener?.onSocialLinkClicked(socialLink)
        }
    }

    inner class AgentTagLineViewHolder(private val binding: AgentTagLineBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val tagLine = (getItem(position) as AgentTagLine).tagLine
            binding.tagLineText.text = tagLine
        }
    }

}
