/*
 * Fills a rating row with the agent's ratings count and formatted average, then rebuilds five star
 * icons in the footer. The action button passes the bindingPosition to onClick, and nothing is
 * sent when that value is null.
 */
package com.melrerex.ui.details.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import com.melrerex.Utils.AppHelpers
import com.melrerex.bindingPosition
import com.melrerex.ui.RatingIconResolver
import app.ui.binding.ActionPanelBinding
import java.text.DecimalFormat

class AgentRatingViewHolder(
    private val binding: ActionPanelBinding,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Keeps at most two decimals and drops trailing zeros, so 4.0 shows as 4 and 4.567 as 4.57.
     */
    private val ratingFormat = DecimalFormat("#.##")

    init {
        binding.actionButton.setOnClickListener {
            bindingPosition?.let(onClick)
        }
    }

    fun bind(item: DetailItems.AgentCer) {
        val agentDetails = item.agentDetails

        val res = binding.root.resources

        binding.titleText.text = res.getString(R.string.agentRatingsCount, agentDetails.ratingsCount)
        binding.descriptionText.text = res.getString(R.string.agentRatingValue, ratingFormat.format(agentDetails.rating))

        // Recycled rows keep their old children, so clearing first stops stars piling up on each
        // rebind.
        binding.footerLayout.removeAllViews()
        // i takes 1 to 5, and each index picks that star's drawable from the rating.
        for (i in 1 until 6) {
            val imageView = ImageView(binding.footerLayout.context)
            val size = AppHelpers.dpToPx(24)
            imageView.layoutParams = ViewGroup.LayoutParams(size, size)
            imageView.setImageResource(RatingIconResolver.getStarIcon(agentDetails.rating, i))
            binding.footerLayout.addView(imageView)
        }
    }
}
