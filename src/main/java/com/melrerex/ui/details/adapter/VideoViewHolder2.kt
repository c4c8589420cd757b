/*
 * Shows the description card with an optional video area and a view-more button. Tapping
 * footerDivider reports a video click and tapping actionButton reports view-more. Both report by
 * adapter position, and only when adapterPositionOrNull() yields one.
 */
package com.melrerex.ui.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.adapterPositionOrNull
import com.melrerex.setVisible
import app.ui.binding.EmptyStateBinding4

internal class VideoViewHolder2(
    private val binding: EmptyStateBinding4,
    onVideoClick: (position: Int) -> Unit,
    onViewMoreClick: (position: Int) -> Unit,
): RecyclerView.ViewHolder(binding.root) {
    init {
        with (binding) {
            footerDivider.setOnClickListener {
                onVideoClicked(onVideoClick, it)
            }
            actionButton.setOnClickListener {
                onViewMoreClicked(onViewMoreClick, it)
            }
        }
    }

    private fun onVideoClicked(
        onVideoClick: (position: Int) -> Unit,
        view: View,
    ) {
        val position = adapterPositionOrNull() ?: return
        onVideoClick(position)
    }

    private fun onViewMoreClicked(
        onViewMoreClick: (position: Int) -> Unit,
        view: View,
    ) {
        val position = adapterPositionOrNull() ?: return
        onViewMoreClick(position)
    }

    fun bind(item: DetailItems.Description) {
        with (binding) {
            // The video group appears only when a videoUrl exists.
            group.setVisible(item.videoUrl != null)
            // An empty description shows the item's fallback string resource instead and hides the
            // view-more button.
            if (item.description.isEmpty()) {
                subtitleText.setText(item.emptyDescriptionResId)
                actionButton.setVisible(false)
            } else {
                subtitleText.text = item.description
                actionButton.setVisible(true)
            }
        }
    }
}
