package com.melrerex.ui.findapro.nearby

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.API.models.Agent
import com.melrerex.ViewUtils
import com.melrerex.androidapp.R
import app.ui.binding.FrameButtonBinding
import app.ui.binding.CardViewBinding
import app.ui.binding.ConstraintFlowBinding
import com.melrerex.ui.RatingIconResolver
import com.melrerex.ui.findapro.nearby.NearbyAgentsAdapterItem.AgentItem
import com.melrerex.ui.findapro.nearby.NearbyAgentsAdapterItem.Header
import java.text.DecimalFormat

/**
 * Rows are diffed with ITEM_CALLBACK, so submitting a new list rebinds only the rows that actually
 * changed.
 */
class NearbyAgentsAdapter(private val listener: Listener) : ListAdapter<NearbyAgentsAdapterItem, RecyclerView.ViewHolder>(
    ITEM_CALLBACK
) {
    companion object {
        private const val ITEM_TYPE_HEADER = 1
        private const val ITEM_TYPE_AGENT = 2
        private const val ITEM_TYPE_BUTTON = 3

        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<NearbyAgentsAdapterItem>() {
            override fun areItemsTheSame(
                oldItem: NearbyAgentsAdapterItem,
                newItem: NearbyAgentsAdapterItem
            ): Boolean {
                // Row identity is itemId alone, across all item kinds. Two items that share an
                // itemId are treated as the same row, even if one is a header and the other an
                // agent.
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(
                oldItem: NearbyAgentsAdapterItem,
                newItem: NearbyAgentsAdapterItem
            ): Boolean {
                // This relies on the items' equals. A change that equals does not detect will not
                // trigger a rebind.
                return oldItem == newItem
            }
        }
    }

    init {
        // Stable ids reuse itemId, so itemIds must be unique across the whole list.
        setHasStableIds(true)
        // Saved scroll state is held back until the list has items. This keeps an empty first list
        // from discarding the restored position.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).itemId
    }

    /**
     * Every case here needs a matching branch in onCreateViewHolder, or creating the holder
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is NearbyAgentsAdapterItem.Header -> ITEM_TYPE_HEADER
            is NearbyAgentsAdapterItem.AgentItem -> ITEM_TYPE_AGENT
            is NearbyAgentsAdapterItem.FindAProButton -> ITEM_TYPE_BUTTON
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The button row has no per-item data; its click is wired once when the holder is created.
        when (holder) {
            is HeaderViewHolder -> holder.bind(position)
            is FindAProButtonViewHolder -> { }
            is AgentViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when(viewType) {
            ITEM_TYPE_AGENT -> {
                val binding = ConstraintFlowBinding.bind(inflater.inflate(R.layout.find_a_pro_nearby_agent_row, parent, false))
                AgentViewHolder(binding)
            }
            ITEM_TYPE_HEADER -> {
                val binding = CardViewBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            ITEM_TYPE_BUTTON -> {
                val binding = FrameButtonBinding.inflate(inflater, parent, false)
                FindAProButtonViewHolder(binding)
            }
            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    inner class HeaderViewHolder(
        private val binding: CardViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val header = getItem(position) as Header
            binding.cardText.setText(header.label)
        }
    }

    inner class AgentViewHolder(private val binding: ConstraintFlowBinding) : RecyclerView.ViewHolder(binding.root) {
        private val decimalFormat = DecimalFormat("#.##")
        init {
            itemView.setOnClickListener {
                // The position is read at click time because rows move after diffs. A missing
                // position or a non-agent item makes the click a no-op.
                val position = ViewUtils.adapterPositionOrNull(this)
                val item = position?.let { getItem(it.toInt()) } as? AgentItem
                item?.let { listener.onAgentClicked(it.agent) }
            }
        }

        fun bind(position: Int) {
            val agent = (getItem(position) as AgentItem).agent
            val resources = binding.root.resources
            // The same placeholder covers loading, a failed load and a null photo.
            binding.shapeImage.load(agent.photo) {
                placeholder(R.drawable.agent_photo_placeholder)
                error(R.drawable.agent_photo_placeholder)
                fallback(R.drawable.agent_photo_placeholder)
            }
            binding.fourthText.text = agent.fullName
            binding.thirdText.text = agent.designations
            binding.secondText.text = agent.brokerName
            ViewUtils.setVisible(binding.secondText, binding.secondText.text.isNotBlank())

            // The first text line is always hidden on agent rows.
            ViewUtils.setVisible(binding.firstText, false)

            // A rating of zero or less hides the stars and the label. The star icons are still set
            // on every bind, so a recycled row never keeps the previous agent's stars.
            ViewUtils.setVisible(binding.container, agent.rating > 0)
            binding.thirdImage.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 1))
            binding.fourthImage.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 2))
            binding.fifthImage.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 3))
            binding.sixthImage.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 4))
            binding.seventhImage.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 5))
            ViewUtils.setVisible(binding.fifthText, agent.rating > 0)
            // "#.##" keeps at most two decimals and drops trailing zeros: 4.567 gives "4.57" and
            // 5.0 gives "5".
            binding.fifthText.text = resources.getString(
                R.string.rating_label,
                decimalFormat.format(agent.rating),
                agent.ratingsCount
            )

            ViewUtils.setVisible(binding.secondImage, agent.isPlatinum)

            // update barrier
            val visibleIds = with(binding) {
                listOf(container, fifthText, secondImage, divider).filter { ViewUtils.isVisible(it) }.map { it.id }
            }
            // Visibility changes per agent, so the barrier is rebuilt on each bind to follow only
            // the views that are shown.
            binding.barrier.referencedIds = visibleIds.toIntArray()
        }
    }

    inner class FindAProButtonViewHolder(binding: FrameButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // frame_button is shared with rows that set their own words
            binding.button.setText(R.string.findAProName)
            binding.button.setOnClickListener {
                listener.onFindAProClicked()
            }
        }
    }

    interface Listener {

        fun onAgentClicked(agent: Agent)
        fun onFindAProClicked()
    }
}
