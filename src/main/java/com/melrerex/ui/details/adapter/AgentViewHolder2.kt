/*
 * Binds one listing agent row: photo, name, platinum flag, a five-star rating strip, the
 * presented-by or listed-by label and the broker name. A tap anywhere on the row is passed to the
 * callback as a position.
 */
package com.melrerex.ui.details.adapter

import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.clickPosition
import com.melrerex.setVisible
import com.melrerex.ui.RatingIconResolver
import app.ui.binding.ShapeableItemBinding
import com.melrerex.androidapp.R

class AgentViewHolder2(
    private val binding: ShapeableItemBinding,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { clickPosition?.let { onClick(it) } }
    }

    fun bind(item: DetailItems.ListingAgent) {
        val agent = item.agent
        // The same placeholder drawable is used while loading, on failure and for a null source,
        // so the photo slot shows it in each of these cases.
        binding.photo.load(agent.photo) {
            placeholder(R.drawable.ic_agent_placeholder)
            error(R.drawable.ic_agent_placeholder)
            fallback(R.drawable.ic_agent_placeholder)
        }
        binding.nameText.text = agent.fullName
        binding.nameText.setVisible(agent.fullName.isNotBlank())
        binding.platinumFlag.setVisible(agent.isPlatinum)
        // The whole star row hides for a rating of zero or below. Each badge gets its icon from
        // the rating and its 1-based slot.
        binding.starsLayout.setVisible(agent.rating > .0f)
        binding.badge1.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 1))
        binding.badge2.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 2))
        binding.badge3.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 3))
        binding.badge4.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 4))
        binding.badge5.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 5))
        binding.label.setText(
            if (item.isPresentedBy) R.string.agent_label_presented_by else R.string.agent_label_listed_by
        )
        binding.brokerNameText.text = item.broker?.name
        // Hidden when there is no broker or its name is blank.
        binding.brokerNameText.setVisible(item.broker?.name.isNullOrBlank().not())
    }
}
