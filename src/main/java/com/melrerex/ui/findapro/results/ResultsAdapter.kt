/*
 * Shows find-a-pro search results as agent rows, broker rows and a loading row, built from the
 * list submitted to this ListAdapter. getItemViewType maps each item kind to a view type,
 * onCreateViewHolder inflates the matching layout, and each holder reads its item through the
 * adapter's getItem, which is why the holders are inner classes. Items are matched across list
 * updates by itemId, both for stable ids and in the diff callback. A tap on an agent or broker row
 * resolves the row's position at tap time and passes the wrapped result to the optional listener.
 */
package com.melrerex.ui.findapro.results

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintFlowBinding
import app.ui.binding.FrameBinding
import app.ui.binding.ImageTextPairBinding
import coil.load
import com.melrerex.Utils.AppHelpers
import com.melrerex.ViewUtils
import com.melrerex.ui.RatingIconResolver
import com.melrerex.ui.findapro.FindAProResultItem
import com.melrerex.androidapp.R
import java.text.DecimalFormat

class ResultsAdapter(
    private val listener: OnResultClickListener? = null
) : ListAdapter<ResultsAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    init {
        // Stable ids come from getItemId below, so itemId has to be unique within a submitted
        // list.
        setHasStableIds(true)
        // RecyclerView waits to restore saved scroll state until this adapter has at least one
        // item, so a restored position is not lost on an empty first list.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).itemId
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ResultsAdapterItem.Agent -> ITEM_TYPE_AGENT
            is ResultsAdapterItem.Broker -> ITEM_TYPE_BROKER
            is ResultsAdapterItem.LoadingIndicator -> ITEM_TYPE_LOADING
        }
    }

    /**
     * The loading row has no data, so nothing is bound for it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AgentViewHolder -> holder.bind(position)
            is BrokerViewHolder -> holder.bind(position)
            is LoadingViewHolder -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_AGENT -> AgentViewHolder(ConstraintFlowBinding.bind(inflater.inflate(R.layout.find_a_pro_agent_row, parent, false)))
            ITEM_TYPE_BROKER -> BrokerViewHolder(ImageTextPairBinding.bind(inflater.inflate(R.layout.find_a_pro_broker_row, parent, false)))
            ITEM_TYPE_LOADING -> LoadingViewHolder(FrameBinding.inflate(inflater, parent, false))

            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    fun interface OnResultClickListener {
        fun onResultClick2(result: FindAProResultItem)
    }

    inner class AgentViewHolder(
        private val binding: ConstraintFlowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Prints at most two decimals and drops trailing zeros: 4.0F gives "4" and 4.5F gives
         * "4.5".
         */
        private val decimalFormat = DecimalFormat("#.##")

        init {
            binding.root.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // The position is looked up when the tap happens rather than captured at bind time, so
            // the current item is used after list changes; without a position the tap is ignored.
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) } ?: return
            // Guards against the position now holding an item of another kind.
            if (item !is ResultsAdapterItem.Agent) return

            listener?.onResultClick2(item.agent)
        }

        fun bind(position: Int) {
            val agent = (getItem(position) as ResultsAdapterItem.Agent).agent
            val resources = binding.root.resources

            binding.photo.load(agent.photoUrl) {
                placeholder(R.drawable.agent_photo_placeholder)
                error(R.drawable.agent_photo_placeholder)
                fallback(R.drawable.agent_photo_placeholder)
            }
            // Both branches set the name and broker name. Non-affiliates show designations and
            // affiliates show the affiliation category, and the unused field is set to null so a
            // recycled row keeps no old text.
            if (!agent.isAffiliate) {
                binding.nameText.text = AppHelpers.joinNames(
                    agent.firstName,
                    agent.lastName
                )
                binding.designationText.text = agent.designations
                binding.brokerNameText.text = agent.brokerName
                binding.affiliationCategoryText.text = null
            } else {
                binding.nameText.text = AppHelpers.joinNames(
                    agent.firstName,
                    agent.lastName
                )
                binding.designationText.text = null
                binding.brokerNameText.text = agent.brokerName
                binding.affiliationCategoryText.text = agent.affiliationCategory
            }

            // Visibility follows the text just assigned, so null and empty strings both hide the
            // view.
            ViewUtils.setVisible(binding.nameText, !binding.nameText.text.isNullOrEmpty())
            ViewUtils.setVisible(binding.designationText, !binding.designationText.text.isNullOrEmpty())
            ViewUtils.setVisible(binding.brokerNameText, !binding.brokerNameText.text.isNullOrEmpty())
            ViewUtils.setVisible(binding.affiliationCategoryText, !binding.affiliationCategoryText.text.isNullOrEmpty())

            // A rating of zero or less hides the stars, but the five icons are still set below.
            ViewUtils.setVisible(binding.starsLayout, agent.rating > 0.0F)
            // Each star gets its index from 1 to 5 together with the same rating.
            binding.thirdImage.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 1))
            binding.fourthImage.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 2))
            binding.fifthImage.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 3))
            binding.sixthImage.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 4))
            binding.seventhImage.setImageResource(RatingIconResolver.getStarIcon(agent.rating, 5))

            ViewUtils.setVisible(binding.ratingText, agent.rating > 0.0F)
            // The text is formatted even when hidden; for example a rating of 4.75F is passed as
            // "4.75", together with ratingsCount, as the arguments of rating_with_count.
            binding.ratingText.text = resources.getString(
                R.string.rating_with_count,
                decimalFormat.format(agent.rating),
                agent.ratingsCount
            )

            // This has to run before the barrier below is rebuilt, because the barrier reads the
            // visibility set above; the divider's visibility is not changed in this method.
            ViewUtils.setVisible(binding.platinumFlag, agent.isMlsPlatinum)

            // The barrier only references the views that are currently visible
            binding.barrier.referencedIds = listOf(
                binding.starsLayout,
                binding.ratingText,
                binding.platinumFlag,
                binding.divider,
            ).filter { ViewUtils.isVisible(it) }
                .map { it.id }
                .toIntArray()
        }
    }

    inner class BrokerViewHolder(
        private val binding: ImageTextPairBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            val item = ViewUtils.adapterPositionOrNull(this)?.let { getItem(it) } ?: return
            if (item !is ResultsAdapterItem.Broker) return

            listener?.onResultClick2(item.broker)
        }

        fun bind(position: Int) {
            val broker = (getItem(position) as ResultsAdapterItem.Broker).broker

            binding.photo.load(broker.photoUrl) {
                placeholder(R.drawable.broker_photo_placeholder)
                error(R.drawable.broker_photo_placeholder)
                fallback(R.drawable.broker_photo_placeholder)
            }
            binding.nameText.text = broker.name
            // Affiliates show their affiliation category where non-affiliates show the city.
            if (!broker.isAffiliate) {
                binding.cityText.text = broker.city
            } else {
                binding.cityText.text = broker.affiliationCategory
            }

            // As in the agent row, null or empty text hides the view.
            ViewUtils.setVisible(binding.nameText, !binding.nameText.text.isNullOrEmpty())
            ViewUtils.setVisible(binding.cityText, !binding.cityText.text.isNullOrEmpty())
        }
    }

    /**
     * Its layout is static, so it has no bind and no click handling.
     */
    class LoadingViewHolder(binding: FrameBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<ResultsAdapterItem>() {

        override fun areItemsTheSame(oldItem: ResultsAdapterItem, newItem: ResultsAdapterItem): Boolean {
            // Uses the same key as getItemId, so the diff and the stable ids agree on which rows
            // are the same item.
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: ResultsAdapterItem, newItem: ResultsAdapterItem): Boolean {
            // Rows whose item is equal to the new item by equals are not rebound.
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * These values must differ from one another, because getItemViewType and
         * onCreateViewHolder both switch on them.
         */
        private const val ITEM_TYPE_AGENT = 1
        private const val ITEM_TYPE_BROKER = 2
        private const val ITEM_TYPE_LOADING = 3

        /**
         * Holds no state, so one instance serves every adapter.
         */
        private val DIFF_CALLBACK = DiffCallback()
    }
}
