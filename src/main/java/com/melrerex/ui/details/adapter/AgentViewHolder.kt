/*
 * Shows an agent card: the photo, the name, five rating stars, a platinum flag, the broker name
 * and a line with the connection date. The adapter supplies two callbacks. They are attached once
 * when the holder is built, and bind() only refreshes the views for each recycled item.
 */
package com.melrerex.ui.details.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import app.ui.binding.CardBinding4
import coil.load
import com.melrerex.API.models.AgentDetails
import com.melrerex.Utils.AppHelpers
import com.melrerex.adapterPositionOrNull
import com.melrerex.setVisible
import com.melrerex.ui.RatingIconResolver
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class AgentViewHolder(
    private val binding: CardBinding4,
    onRecommendedListingsClick: () -> Unit,
    onDisconnectClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listeners are set once per holder rather than in bind(), so rebinding never stacks
     * duplicate listeners.
     */
    init {
        binding.secondActionButton.setOnClickListener {
            onRecommendedListingsClick.invoke()
        }
        binding.actionButton.setOnClickListener {
            // The position is read at click time. The callback is skipped when the holder has no
            // adapter position.
            adapterPositionOrNull?.let(onDisconnectClick)
        }
    }

    /**
     * Formats with English month abbreviations, such as a three-letter month, a two-digit day and
     * a four-digit year, whatever the device locale.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US)

    private fun formatConnectDate(details: AgentDetails): String {
        // Returns an empty string unless a connection exists, reports itself connected and has a
        // date, so the template gets no date text.
        return if (details.connection?.connectDate != null && details.connection?.isConnected() == true) {
            dateFormatter.format(details.connection?.connectDate)
        } else {
            ""
        }
    }

    fun bind(item: DetailItems.AgentAbaConnected) {
        val details = item.agentDetails
        val resources = binding.root.resources
        binding.agentPhoto.load(details.photo) {
            placeholder(R.drawable.agentPhotoPlaceholder)
            error(R.drawable.agentPhotoPlaceholder)
            fallback(R.drawable.agentPhotoPlaceholder)
        }
        binding.titleView.text = details.fullName
        // Recycled holders still hold the previous stars, so without this each bind would add five
        // more.
        binding.footerLayout.removeAllViews()
        (1..5).forEach { i ->
            val imageView = ImageView(binding.footerLayout.context)
            val iconSize = AppHelpers.dpToPx(12)
            imageView.layoutParams = ViewGroup.LayoutParams(iconSize, iconSize)
            // The resolver chooses the icon for star slot i (1 to 5) from the same rating, so each
            // slot can differ.
            val resId = RatingIconResolver.getStarIcon(details.rating, i)
            imageView.setImageResource(resId)
            binding.footerLayout.addView(imageView)
        }
        binding.platinumFlag.setVisible(details.isPlatinum)
        // A missing broker shows an empty subtitle instead of "null".
        binding.subtitleView.text = details.broker?.name.orEmpty()
        binding.detailView.text = resources.getString(
            R.string.agentConnectionDate,
            formatConnectDate(details)
        )
    }
}
