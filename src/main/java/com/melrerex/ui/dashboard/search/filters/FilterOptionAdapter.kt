/*
 * Shows a list of checkbox labels and keeps a shared list of selected positions in step with the
 * user's taps. The view holder's listener changes selectedIndexes in place, then redraws every row
 * so the "any" row at position 0 and the other rows agree with the exclusivity rule. Binding
 * removes the listener before it sets the checked state, so redrawing never runs the toggle logic
 * again.
 */
package com.melrerex.ui.dashboard.search.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckBoxItemBinding
import com.melrerex.hashString

class FilterOptionAdapter(
    val labels: List<String>,
    var selectedIndexes: MutableList<Int>,
) : RecyclerView.Adapter<FilterOptionAdapter.OptionViewHolder>() {

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OptionViewHolder {
        val binding = CheckBoxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: OptionViewHolder,
        position: Int,
    ) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    /**
     * Ids come from each label rather than from its position, which stable ids rely on.
     */
    override fun getItemId(position: Int): Long {
        return labels[position].hashString()
    }

    inner class OptionViewHolder(
        private val binding: CheckBoxItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and reused on every bind, so rebinding allocates no new
         * listener.
         */
        private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener(::onItemChecked)

        fun bind(position: Int) {
            binding.root.text = labels[position]
            // Setting isChecked fires the change listener, so without this step a recycled row
            // being bound would run onItemChecked and toggle the selection.
            binding.root.setOnCheckedChangeListener(null)
            binding.root.isChecked = selectedIndexes.contains(position)
            binding.root.setOnCheckedChangeListener(onCheckedChangeListener)
        }

        // Index 0 is the "any" option: it excludes all others and is restored when nothing else is selected
        private fun onItemChecked(buttonView: CompoundButton, isChecked: Boolean) {
            val anyIndex = 0
            // Tapping "any" always resets the list to [0], whatever was selected. If row 0 was
            // already checked, the tap unchecks it visually, but the refresh below checks it
            // again.
            if (bindingAdapterPosition == anyIndex) {
                selectedIndexes.clear()
                selectedIndexes.add(anyIndex)
            } else {
                // Toggles based on the list rather than on isChecked. For example, [0] and a tap
                // on 3 gives [0,3], then [3]. A second tap on 3 gives [], then [0].
                if (selectedIndexes.contains(bindingAdapterPosition)) {
                    selectedIndexes.remove(bindingAdapterPosition)
                } else {
                    selectedIndexes.add(bindingAdapterPosition)
                }
                if (selectedIndexes.isEmpty()) {
                    selectedIndexes.add(anyIndex)
                } else {
                    selectedIndexes.remove(anyIndex)
                }
            }
            // A full refresh is needed because one tap can change the checked state of row 0 as
            // well as the tapped row.
            notifyDataSetChanged()
        }
    }
}
