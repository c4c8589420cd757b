/*
 * Renders an agent's social links as tappable icons in a flow layout, one ImageView per link. The
 * root view's tag holds the last bound list, so a rebind with an equal list keeps the existing
 * icons.
 */
package com.melrerex.ui.details.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import com.melrerex.API.models.AgentDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.setSelectableBackground
import com.melrerex.androidapp.databinding.FlowLayoutBinding

class SocialLinksViewHolder(
    private val binding: FlowLayoutBinding,
    private val onAgentSocialLinkClick: (AgentDetails.SocialLink) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds the social links data to the UI.
     *
     * @param item The `DetailItems.AgentSocialLinks` containing the list of social links.
     */
    fun bind(item: DetailItems.AgentSocialLinks) {
        val socialLinks = item.socialLinks

        // Only update the UI if the social links list has changed
        if (binding.root.tag == socialLinks) {
            // The == check calls equals, so a newly built list that compares equal to the stored
            // one also returns here.
            return
        }
        binding.root.tag = socialLinks
        // Clearing the old icons stops a changed list from being appended after the previous ones.
        binding.root.removeAllViews()

        // Add each social link as an icon in the flow layout
        socialLinks.forEach { socialLink ->
            val imageView = ImageView(binding.root.context).apply {
                id = View.generateViewId()
                // Each icon is 40dp square with 4dp padding on every side, which leaves 32dp for
                // the drawable.
                layoutParams = LinearLayout.LayoutParams(AppHelpers.dpToPx(40), AppHelpers.dpToPx(40))
                val padding = AppHelpers.dpToPx(4)
                setPadding(padding, padding, padding, padding)
                setSelectableBackground()
                setImageResource(
                    when (socialLink.type) {
                        AgentDetails.SocialLinkType.FACEBOOK -> R.drawable.facebookIcon
                        AgentDetails.SocialLinkType.TWITTER -> R.drawable.twitterIcon
                        AgentDetails.SocialLinkType.LINKEDIN -> R.drawable.linkedinIcon
                        AgentDetails.SocialLinkType.YOUTUBE -> R.drawable.youtubeIcon
                        AgentDetails.SocialLinkType.INSTAGRAM -> R.drawable.instagramIcon
                        AgentDetails.SocialLinkType.HOUSING_MARKET_TRENDS -> R.drawable.housingMarketTrendsIcon
                    }
                )
                // Each lambda captures its own socialLink, so each icon reports the link it shows.
                setOnClickListener { onAgentSocialLinkClick(socialLink) }
            }
            binding.root.addView(imageView)
        }
    }
}
