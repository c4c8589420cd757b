/*
 * Shows labels as radio buttons with at most one checked, the one at selectedPosition. Any check
 * change stores the row's position and rebinds every row, which unchecks the old choice. bind
 * detaches the listener while setting isChecked, so rebinding does not fire it again.
 */
package com.melrerex.ui.dashboard.search.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.hashString
import app.ui.binding.RadioButtonItemBinding

class SingleChoiceLabelAdapter(
  val labels: List<String>,
  var selectedPosition: Int
) : RecyclerView.Adapter<SingleChoiceLabelAdapter.LabelViewHolder>() {

  init {
    setHasStableIds(true)
  }

  override fun getItemCount(): Int = labels.size

  override fun getItemId(position: Int): Long {
    val label = labels[position]
    // Ids are hashed from the label text, so labels must be distinct.
    return label.hashString()
  }

  override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
    holder.bind(position)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
    val binding = RadioButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return LabelViewHolder(binding)
  }

  inner class LabelViewHolder(private val binding: RadioButtonItemBinding) : RecyclerView.ViewHolder(binding.root) {

    private val checkedListener = CompoundButton.OnCheckedChangeListener { _, _ ->
      selectedPosition = bindingAdapterPosition
      notifyDataSetChanged()
    }

    fun bind(position: Int) {
      binding.root.text = labels[position]
      binding.root.setOnCheckedChangeListener(null)
      binding.root.isChecked = position == selectedPosition
      binding.root.setOnCheckedChangeListener(checkedListener)
    }
  }
}
