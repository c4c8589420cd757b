package com.melrerex.ui.cma

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.Cma
import com.melrerex.ViewUtils
import app.ui.binding.ImageTextRowBinding2
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * RecyclerView.Adapter for displaying list of saved [Cma] items.
 *
 * Features:
 * - Clickable items with callback to parent
 * - Date formatted in MM/dd/yyyy format
 *
 * @param listener Callback invoked when user taps a CMA item
 */
class CmaListAdapter(
    private val listener: OnCmaClickListener,
) : ListAdapter<Cma, CmaListAdapter.CmaViewHolder>(DIFF_CALLBACK) {

    interface OnCmaClickListener {
        fun onCmaSelected(cma: Cma)
    }

    // DateTimeFormatter for displaying CMA dates in MM/dd/yyyy format
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)

    /**
     * Inner class so the holder can reach getItem and the adapter's listener.
     */
    inner class CmaViewHolder(
        private val binding: ImageTextRowBinding2
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The click listener is set once per holder. The position is looked up at click time,
            // so a recycled holder reports the item it currently shows.
            binding.root.setOnClickListener { onItemClicked(this, this@CmaListAdapter, it) }
        }

        /**
         * Binds a CMA item to the view.
         *
         * @param position The position of the item in the adapter
         */
        fun bind(position: Int) {
            val cma = getItem(position)

            // CMA title
            binding.detailText.text = cma.title

            // Client name
            binding.titleText.text = cma.clientName

            // Date, cleared when not available
            binding.subtitleText.text = cma.date?.format(dateFormatter)
        }

        private fun onItemClicked(
            holder: CmaViewHolder,
            adapter: CmaListAdapter,
            view: View,
        ) {
            // A holder with no adapter position gives null, and the click is then ignored.
            val position = ViewUtils.adapterPositionOrNull(holder)
            val item = position?.let { adapter.getItem(it) } ?: return
            adapter.listener.onCmaSelected(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CmaViewHolder {
        val binding = ImageTextRowBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CmaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CmaViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Returns the CMA's ID as the item ID.
     */
    override fun getItemId(position: Int): Long {
        // The item ID is the CMA id, the same key DIFF_CALLBACK uses for identity.
        return getItem(position).id.toLong()
    }

    companion object {
        /**
         * DiffUtil callback for list updates.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Cma>() {
            // Matching by id lets DiffUtil treat an edited CMA as a change rather than a remove
            // plus an insert.
            override fun areItemsTheSame(oldItem: Cma, newItem: Cma): Boolean {
                // Items are the same if they have the same ID
                return oldItem.id == newItem.id
            }

            // Any field that differs under equals causes the row to be rebound.
            override fun areContentsTheSame(oldItem: Cma, newItem: Cma): Boolean {
                // Contents are the same if Cma's equals says so
                return oldItem == newItem
            }
        }
    }
}
