/*
 * Shows a card for an agent who is not connected. Listeners are attached once in init and stay
 * with the recycled holder; the connect callback gets the holder position, while the learn-more
 * callback takes none.
 */
package com.melrerex.ui.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.positionOrNull
import app.ui.binding.MediaCardBinding
import com.melrerex.androidapp.R

class AgentViewHolder3(
    private val binding: MediaCardBinding,
    private val onConnectClick: (position: Int) -> Unit,
    private val onLearnMoreClick: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.primaryButton.setOnClickListener(this::handleConnectClick)
        binding.actionButton.setOnClickListener(this::handleLearnMoreClick)
    }

    private fun handleConnectClick(view: View) {
        positionOrNull()?.let(onConnectClick)
    }

    private fun handleLearnMoreClick(view: View) {
        onLearnMoreClick()
    }

    fun bind(item: DetailItems.AgentAbaNotConnected) {
        val item = item.agentDetails
        // One placeholder drawable serves while loading, after a failed load and when the photo is
        // null.
        binding.agentPhoto.load(item.photo) {
            placeholder(R.drawable.agentPhotoPlaceholder)
            error(R.drawable.agentPhotoPlaceholder)
            fallback(R.drawable.agentPhotoPlaceholder)
        }
    }
}
