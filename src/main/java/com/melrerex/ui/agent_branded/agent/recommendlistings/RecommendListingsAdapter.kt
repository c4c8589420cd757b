/*
 * Shows customers as checkbox rows for choosing who receives a listing recommendation. The owner
 * submits lists of RecommendListingsAdapterItem, and DIFF_CALLBACK matches rows by getStableId. It
 * then redraws the rows whose data class fields differ, so a toggled isSelected updates only that
 * row. A tap only passes the row's customer to the listener and changes no state here, so the
 * checkbox reflects item.isSelected from the next submitted list.
 */
package com.melrerex.ui.agent_branded.agent.recommendlistings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.Customer
import com.melrerex.bindingAdapterPositionOrNull
import app.ui.binding.CheckBoxItemBinding2 as CheckBoxItemBinding
import com.melrerex.androidapp.R

class RecommendListingsAdapter(
    val listener: OnCustomerClickListener
) : ListAdapter<RecommendListingsAdapterItem, RecommendListingsAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Stable ids come from getItemId, which uses the same hash as areItemsTheSame, so one customer
     * keeps one id across list updates.
     */
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).getStableId()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendListingsAdapter.ViewHolder {
        val binding = CheckBoxItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecommendListingsAdapter.ViewHolder,
        position: Int
    ) {
        holder.bind(position)
    }

    inner class ViewHolder(
        private val binding: CheckBoxItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(::handleItemClick)
        }

        private fun handleItemClick(view: View) {
            // The tap is ignored when no adapter position is available for this holder.
            val adapterPos = bindingAdapterPositionOrNull ?: return
            val item = getItem(adapterPos) ?: return

            listener.onCustomerClick(item.customer)
        }

        fun bind(position: Int) {
            val item = getItem(position)
            val userData = item.customer
            val resources = binding.root.resources

            with(binding) {
                // Unconnected customers get a disabled checkbox and disabled texts, yet the row
                // stays clickable because the click listener sits on the root view.
                checkBox.isEnabled = userData.isConnected
                checkBox.isChecked = item.isSelected

                subtitleText.isEnabled = userData.isConnected
                // A missing or blank name falls back to a placeholder. For an unconnected
                // customer, that text is then wrapped by the not_connected_format string.
                subtitleText.text = (userData.fullname.orEmpty()
                    .ifBlank { resources.getString(R.string.no_name_placeholder) })

                if (!userData.isConnected) {
                    subtitleText.text = resources
                        .getString(R.string.not_connected_format, subtitleText.text)
                }

                titleText.isEnabled = userData.isConnected
                titleText.text = userData.email.orEmpty()
                    .ifBlank { resources.getString(R.string.no_email_placeholder) }
            }

        }
    }

    interface OnCustomerClickListener {

        fun onCustomerClick(customer: Customer)
    }

    companion object {


        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecommendListingsAdapterItem>() {

            override fun areItemsTheSame(
                oldItem: RecommendListingsAdapterItem,
                newItem: RecommendListingsAdapterItem
            ): Boolean {
                // Identity is the hash of uid, userid and email, so a selection change counts as
                // the same item with new contents.
                return oldItem.getStableId() == newItem.getStableId()
            }

            override fun areContentsTheSame(
                oldItem: RecommendListingsAdapterItem,
                newItem: RecommendListingsAdapterItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
