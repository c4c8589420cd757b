/*
 * Binds a list of header buttons to icon-and-label rows and reports taps to the supplied listener.
 * Rows are diffed by the HeaderButton id, which is also the stable RecyclerView item id, so a
 * newly submitted list updates the existing rows in place.
 */
package com.melrerex.ui.details.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTextBinding
import com.melrerex.ViewUtils

class HeaderButtonAdapter(private val listener: (button: HeaderButton) -> Unit) :
    ListAdapter<HeaderButton, HeaderButtonAdapter.ButtonViewHolder>(DIFF_CALLBACK) {

    init {
        setHasStableIds(true)
        // Scroll-state restoration waits until the list has items, so a saved position is not lost
        // while the list is still empty.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
        val binding = IconTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ButtonViewHolder(binding)
    }

    inner class ButtonViewHolder(
        private val binding: IconTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The click listener is set once per holder, so the position is looked up when the
                // tap happens. If no position is found, the tap is ignored.
                val position = ViewUtils.adapterPositionOrNull(this) ?: return@setOnClickListener
                val button = getItem(position) ?: return@setOnClickListener
                listener.invoke(button)
            }
        }

        fun bind(position: Int) {
            val button = getItem(position)

            binding.icon.setImageResource(button.iconRes)
            binding.text.setText(button.labelRes)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HeaderButton>() {
            // Buttons are singleton objects, so this check is identity.
            override fun areContentsTheSame(oldItem: HeaderButton, newItem: HeaderButton) =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: HeaderButton, newItem: HeaderButton) =
                oldItem.id == newItem.id

        }

        private fun noop() = Unit
    }
}
