/*
 * Shows offices as labeled rows in a RecyclerView and passes the clicked Office to onOfficeClick,
 * which does nothing by default. officeId serves both as the stable item id and as the DiffUtil
 * identity, so an office whose name changes under the same id is rebound in place. Each click
 * looks up the holder's position at the moment of the click instead of keeping the one from bind
 * time, so clicks still resolve to the right office after the list changes.
 */
package com.melrerex.ui.mls.listings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.Office
import com.melrerex.adapterPositionOrNull
import app.ui.binding.IconLabelBinding

class OfficeAdapter(
    private val onOfficeClick: (Office) -> Unit = { noop() }
) : ListAdapter<Office, OfficeAdapter.OfficeViewHolder>(DIFF_CALLBACK) {
    init {
        // Stable ids come from getItemId, so officeId values must be unique within a submitted
        // list.
        setHasStableIds(true)
        // Scroll state is not restored until the adapter holds items, so an empty first list does
        // not use up the saved position.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).officeId.toLong()
    }

    override fun onBindViewHolder(holder: OfficeViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfficeViewHolder {
        return OfficeViewHolder(
            IconLabelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    companion object {
        private fun noop() {
        }

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Office>() {
            override fun areContentsTheSame(oldItem: Office, newItem: Office): Boolean {
                return oldItem == newItem
            }

            // Identity is the id alone, while areContentsTheSame compares whole objects to decide
            // whether a row with the same id needs rebinding.
            override fun areItemsTheSame(oldItem: Office, newItem: Office): Boolean {
                return oldItem.officeId == newItem.officeId
            }
        }
    }

    inner class OfficeViewHolder(private val binding: IconLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // When this returns null, for example for a holder already removed from the list,
                // the click is ignored.
                val officeAt = adapterPositionOrNull(this)?.let { officeIndex ->
                    getItem(officeIndex)
                } ?: return@setOnClickListener
                onOfficeClick(officeAt)
            }
        }

        fun bind(position: Int) {
            val office = getItem(position)
            binding.label.text = office.officeName
        }
    }
}
