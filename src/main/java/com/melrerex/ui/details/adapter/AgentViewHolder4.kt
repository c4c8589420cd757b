/*
 * Binds one agent entry in the details list into a card with photo, name, designations, broker,
 * star rating and platinum flag, hiding each row whose data is blank or missing. A tap on the card
 * reports the holder's adapter position, not the agent, so the caller looks the item up itself.
 * After all visibilities are set, bind rewires a layout barrier to the rows left visible.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.isVisible
import com.melrerex.positionOrNull
import com.melrerex.setVisible
import com.melrerex.ui.RatingIconResolver
import app.ui.binding.FlowGridBinding
import com.melrerex.androidapp.R
import java.text.DecimalFormat

class AgentViewHolder4(
    private val binding: FlowGridBinding, onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Prints at most two decimals and drops trailing zeros, so 4.0 shows as "4" and 4.567 as
     * "4.57".
     */
    private val ratingFormat = DecimalFormat("#.##")

    init {
        binding.root.setOnClickListener { positionOrNull?.let(onClick) }
    }

    fun bind(item: DetailItems.Agent) {
        val agent = item.agent
        binding.root.resources.apply {
            // The placeholder shows while loading, the error image on a failed load, and the
            // fallback when photo is null.
            binding.photo.load(agent.photo) {
                placeholder(R.drawable.agentPhotoPlaceholder)
                error(R.drawable.agentPhotoPlaceholder)
                fallback(R.drawable.agentPhotoPlaceholder)
            }

            binding.nameText.text = agent.fullName
            binding.nameText.setVisible(agent.fullName.isNotBlank())

            binding.designationText.text = agent.designations
            binding.designationText.setVisible(!agent.designations.isNullOrBlank())

            binding.brokerNameText.text = agent.brokerName
            binding.brokerNameText.setVisible(!agent.brokerName.isNullOrBlank())

            // A rating of zero or less hides both the stars and the rating text; each of the five
            // star icons is picked by its index, 1 to 5, against the rating.
            binding.starsLayout.setVisible(agent.rating > 0)
            binding.thumbnailOne.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 1))
            binding.thumbnailTwo.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 2))
            binding.thumbnailThree.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 3))
            binding.thumbnailFour.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 4))
            binding.thumbnailFive.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 5))

            binding.ratingText.setVisible(agent.rating > 0)
            binding.ratingText.text = getString(
                R.string.ratingWithCount,
                ratingFormat.format(agent.rating),
                agent.ratingsCount
            )

            binding.platinumFlag.setVisible(agent.isPlatinum)

            // The barrier only tracks the views that are currently shown
            listOf(
                binding.starsLayout,
                binding.ratingText,
                binding.platinumFlag,
                binding.divider
            ).filter { it.isVisible() }
                .map { it.id }
                .toIntArray()
                .let(binding.barrier::setReferencedIds)
        }
    }
}
