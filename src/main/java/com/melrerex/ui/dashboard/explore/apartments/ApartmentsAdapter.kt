/*
 * Shows apartment search results of three kinds, address suggestions, communities and management
 * company names, in one list. Each subtype of the sealed ApartmentsAdapterItem maps to a view type
 * constant, onCreateViewHolder inflates the matching inner holder, and that holder reads its item
 * back by position when bound or tapped. Taps forward the item's data to the mutable, nullable
 * listener, so setting it to null silences clicks without rebuilding the adapter. Item ids and
 * diffing both depend on each item's stableId.
 */
package com.melrerex.ui.dashboard.explore.apartments

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearLabelRowBinding
import app.ui.binding.TextItemBinding
import com.melrerex.androidapp.databinding.TwoLineItemBinding
import com.melrerex.ViewUtils
import com.melrerex.API.models.ApartmentCommunity
import com.melrerex.API.models.AutocompletePlace

class ApartmentsAdapter(
    var listener: Listener?,
) : ListAdapter<ApartmentsAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Called with the tapped row's data; address taps also carry the query stored with that
     * suggestion.
     */
    interface Listener {
        fun onAddressClick(place: AutocompletePlace, query: String)
        fun onCommunityClick(community: ApartmentCommunity)
        fun onManagementCompanyClick(name: String)
    }

    init {
        // Holds back restoring saved scroll state until the list has items, so a restore that runs
        // before data arrives is not spent on an empty list.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
        // With stable ids, getItemId must give each row its own id; ids come from stableId, so two
        // equal items would share one.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).stableId

    /**
     * An exhaustive when over the sealed item type, so a new subtype fails to compile until it
     * gets a view type here.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ApartmentsAdapterItem.Address -> TYPE_ADDRESS
        is ApartmentsAdapterItem.Community -> TYPE_COMMUNITY
        is ApartmentsAdapterItem.ManagementCompany -> TYPE_MANAGEMENT_COMPANY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A statement when, so holders of any other class are left unbound.
        when (holder) {
            is AddressViewHolder -> holder.bind(position)
            is CommunityViewHolder -> holder.bind(position)
            is ManagementCompanyViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the three constants from getItemViewType reach here; any other value throws.
        return when (viewType) {
            TYPE_ADDRESS -> AddressViewHolder(TwoLineItemBinding.inflate(inflater, parent, false))
            TYPE_COMMUNITY -> CommunityViewHolder(LinearLabelRowBinding.inflateWithParent(inflater, parent, false))
            TYPE_MANAGEMENT_COMPANY -> ManagementCompanyViewHolder(TextItemBinding.inflate(inflater, parent, false))
            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    inner class AddressViewHolder(
        val binding: TwoLineItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The item is fetched by its position at tap time, not captured at bind, so it matches
            // the current list; a null position, a different item type or a null listener ends the
            // chain without a callback.
            binding.root.setOnClickListener { view: View ->
                ViewUtils.adapterPositionOrNull(this)?.let(this@ApartmentsAdapter::getItem)
                    ?.let { it as? ApartmentsAdapterItem.Address }
                    ?.let { address ->
                        listener?.onAddressClick(address.autocompletePlace, address.query)
                    }
            }
        }

        fun bind(position: Int) {
            // The cast holds because onCreateViewHolder builds this holder only for TYPE_ADDRESS
            // rows.
            val item = getItem(position) as ApartmentsAdapterItem.Address
            val place = item.autocompletePlace
            SpannableStringBuilder(place.address).let { builder ->
                binding.title.setText(builder, TextView.BufferType.SPANNABLE)
                binding.subtitle.setText(SpannableStringBuilder(place.address), TextView.BufferType.SPANNABLE)
            }
        }
    }

    inner class CommunityViewHolder(
        val binding: LinearLabelRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view: View ->
                ViewUtils.adapterPositionOrNull(this)?.let(this@ApartmentsAdapter::getItem)
                    ?.let { it as? ApartmentsAdapterItem.Community }
                    ?.let { community ->
                        listener?.onCommunityClick(community.community)
                    }
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as ApartmentsAdapterItem.Community
            val builder = SpannableStringBuilder(item.community.name)
            binding.label.setText(builder, TextView.BufferType.SPANNABLE)
        }
    }

    inner class ManagementCompanyViewHolder(
        val binding: TextItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view: View ->
                ViewUtils.adapterPositionOrNull(this)?.let(this@ApartmentsAdapter::getItem)
                    ?.let { it as? ApartmentsAdapterItem.ManagementCompany }
                    ?.let { company ->
                        listener?.onManagementCompanyClick(company.managementCompany)
                    }
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as ApartmentsAdapterItem.ManagementCompany
            val builder = SpannableStringBuilder(item.managementCompany)
            binding.textView.setText(builder, TextView.BufferType.SPANNABLE)
        }
    }

    companion object {
        private const val TYPE_ADDRESS = 0
        private const val TYPE_COMMUNITY = 1
        private const val TYPE_MANAGEMENT_COMPANY = 2

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ApartmentsAdapterItem>() {
            // Rows count as the same item when stableId matches; data-class equality then decides
            // whether the row rebinds.
            override fun areItemsTheSame(oldItem: ApartmentsAdapterItem, newItem: ApartmentsAdapterItem) = oldItem.stableId == newItem.stableId

            override fun areContentsTheSame(oldItem: ApartmentsAdapterItem, newItem: ApartmentsAdapterItem) = oldItem == newItem
        }
    }
}
