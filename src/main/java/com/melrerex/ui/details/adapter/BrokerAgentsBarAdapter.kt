/*
 * Renders a row of agent photos with names, followed by a "more" tile that shows a count, from a
 * list of BrokerAgentsBarItem values. Each item's subclass picks its view type, which picks the
 * holder that is created and bound. Agent taps are turned into the tapped Agent and passed to
 * onAgentClick. Taps on the more tile call onMoreClick with no arguments. Row ids come from each
 * item's stableId.
 */
package com.melrerex.ui.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Dimension
import com.melrerex.API.models.Agent
import com.melrerex.Utils.AppHelpers
import com.melrerex.positionOrNull
import app.ui.binding.AvatarTextBinding
import app.ui.binding.HeaderItemBinding
import com.melrerex.androidapp.R

class BrokerAgentsBarAdapter(
    private val onAgentClick: (Agent) -> Unit,
    private val onMoreClick: () -> Unit,
) : ListAdapter<BrokerAgentsBarItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    inner class AgentViewHolder(
        private val binding: HeaderItemBinding,
        onClick: (position: Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is looked up when the click happens, not captured when the row is
            // bound, so a reused holder reports its current row. If positionOrNull yields null,
            // the click is dropped.
            binding.root.setOnClickListener { positionOrNull()?.let(onClick) }
        }

        fun bind(position: Int) {
            // This cast relies on getItemViewType sending only Agent items to this holder type.
            val item = getItem(position) as BrokerAgentsBarItem.Agent
            binding.photo.load(item.agent.photo) {
                // The height is fixed at 80dp converted to pixels and the width is left undefined,
                // so the loaded image is sized by height alone.
                size(Dimension.Undefined, Dimension(AppHelpers.dpToPx(80)))
                // The same placeholder is used while loading, on error, and when the photo value
                // is null.
                placeholder(R.drawable.agentPhotoPlaceholder)
                error(R.drawable.agentPhotoPlaceholder)
                fallback(R.drawable.agentPhotoPlaceholder)
            }
            binding.titleText.text = item.agent.fullName
        }
    }

    inner class MoreViewHolder(
        private val binding: AvatarTextBinding,
        onClick: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { onClick() }
        }

        fun bind(position: Int) {
            val item = getItem(position) as BrokerAgentsBarItem.More
            // For example, a count of 12 shows as "12+".
            binding.label.text = String.format("%d+", item.count)
        }
    }

    init {
        // Stable ids only work because getItemId below returns each item's stableId.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int) = getItem(position).stableId

    /**
     * This when has no else branch, so it compiles only because Agent and More cover every
     * BrokerAgentsBarItem subclass.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is BrokerAgentsBarItem.Agent -> VIEW_TYPE_AGENT
        is BrokerAgentsBarItem.More -> VIEW_TYPE_MORE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_AGENT -> {
                val binding = HeaderItemBinding.inflate(inflater, parent, false)
                // The item is looked up again with a safe cast, so a click that resolves to a
                // non-Agent row does nothing.
                AgentViewHolder(binding) { position ->
                    val item = getItem(position) as? BrokerAgentsBarItem.Agent
                    item?.agent?.let(onAgentClick)
                }
            }

            VIEW_TYPE_MORE -> {
                val binding = AvatarTextBinding.inflate(inflater, parent, false)
                MoreViewHolder(binding, onMoreClick)
            }

            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is AgentViewHolder -> holder.bind(position)
            is MoreViewHolder -> holder.bind(position)
        }
    }

    companion object {

        /**
         * These must match the two branches in onCreateViewHolder; any other value throws there.
         */
        private const val VIEW_TYPE_AGENT = 0
        private const val VIEW_TYPE_MORE = 1

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BrokerAgentsBarItem>() {
            override fun areItemsTheSame(
                oldItem: BrokerAgentsBarItem,
                newItem: BrokerAgentsBarItem,
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: BrokerAgentsBarItem,
                newItem: BrokerAgentsBarItem,
            ) = oldItem.stableId == newItem.stableId
        }
    }
}
