/*
 * Feeds a RecyclerView from a list of header, agent and footer rows held in items. getItemViewType
 * maps each sealed AgentsAdapterItem subtype to an int, onCreateViewHolder inflates the matching
 * binding and holder, and onBindViewHolder fills header and agent rows from items at the bound
 * position. Clicks on agent and footer rows go to the optional listener. An agent row looks up its
 * current position in items at click time. updateItems swaps the whole list and redraws every row.
 */
package com.melrerex.ui.agent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.melrerex.API.models.Agent
import com.melrerex.adapterPositionOrNull
import com.melrerex.setVisible
import com.melrerex.ui.RatingIconResolver
import com.melrerex.androidapp.databinding.FrameTextBinding
import com.melrerex.androidapp.databinding.ListingItemBinding
import app.ui.binding.TextFrameBinding
import com.melrerex.androidapp.R

class AgentsAdapter(
    private var items: List<AgentsAdapterItem>,
    private val listener: AgentActionListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Swaps in the new list and asks for a full rebind, since no per-row change is computed.
     */
    fun updateItems(items: List<AgentsAdapterItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The when is exhaustive over the sealed item type, so each item kind maps to exactly one view
     * type id.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is AgentsAdapterItem.Header -> HEADER_TYPE
        is AgentsAdapterItem.AgentItem -> AGENT_TYPE
        is AgentsAdapterItem.Footer -> FOOTER_TYPE
    }

    /**
     * Footer rows carry no data, so only header and agent holders are bound; the footer's click
     * handler is set once in its init.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(position)
            is AgentViewHolder -> holder.bind(position)
            is FooterViewHolder -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // An unknown view type throws, but getItemViewType only returns the three constants below.
        return when (viewType) {
            HEADER_TYPE -> {
                val binding = FrameTextBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            AGENT_TYPE -> {
                val binding = ListingItemBinding.inflate(inflater, parent, false)
                AgentViewHolder(binding)
            }
            FOOTER_TYPE -> {
                val binding = TextFrameBinding.inflate(inflater, parent, false)
                FooterViewHolder(binding)
            }
            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    inner class AgentViewHolder(private val binding: ListingItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is attached once when the holder is created and is reused across every
            // later bind.
            binding.root.setOnClickListener(::handleClick)
        }

        /**
         * Reads the holder's position at click time. A null from adapterPositionOrNull ignores the
         * click. A non-agent item at that position or a missing listener also ends it without a
         * call.
         */
        private fun handleClick(view: View) {
            (items[adapterPositionOrNull() ?: return] as? AgentsAdapterItem.AgentItem)?.agentValue
                ?.let { listener?.onAgentSelected(it) }
        }

        fun bind(position: Int) {
            val agent = (items[position] as AgentsAdapterItem.AgentItem).agentValue

            // The same placeholder shows while loading, when loading fails and when the photo
            // value is null.
            Coil.imageLoader(binding.photo.context).enqueue(
                ImageRequest.Builder(binding.photo.context)
                    .data(agent.photo)
                    .target(binding.photo)
                    .placeholder(R.drawable.agent_photo_placeholder)
                    .error(R.drawable.agent_photo_placeholder)
                    .fallback(R.drawable.agent_photo_placeholder)
                    .build()
            )

            binding.address.text = agent.fullName
            binding.price.text = agent.designations
            binding.brokerNameText.text = agent.brokerName

            // The broker name shows only when non-blank, and the stars row only when rating is
            // above zero, so rating 0 hides it.
            binding.brokerNameText.setVisible(binding.brokerNameText.text.isNotBlank())
            binding.starsLayout.setVisible(agent.rating > 0)

            // Each of the five image views gets the resolver's icon for the rating at star index 1
            // to 5.
            binding.favorite.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 1))
            binding.share.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 2))
            binding.flag.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 3))
            binding.verified.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 4))
            binding.arrow.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 5))

            binding.platinumFlag.setVisible(agent.isPlatinum)
        }
    }

    inner class HeaderViewHolder(private val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = items[position] as AgentsAdapterItem.Header
            binding.messageText.setText(item.headerText)
        }
    }

    inner class FooterViewHolder(binding: TextFrameBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.text.setOnClickListener(::handleClick)
        }

        private fun handleClick(view: View) {
            listener?.onViewAllClick()
        }
    }

    /**
     * onViewAllClick defaults to a no-op, so implementers need only override onAgentSelected.
     */
    interface AgentActionListener {
        fun onAgentSelected(agent: Agent)
        fun onViewAllClick() = Unit
    }

    companion object {
        /**
         * View type ids; the values only need to differ from one another.
         */
        private const val HEADER_TYPE = 1
        private const val AGENT_TYPE = 2
        private const val FOOTER_TYPE = 3
    }
}
