/*
 * Builds the listing filter screen from a mixed list of FilterRow values: status rows with a
 * checkbox, and option cards that show a label and a current value. getItemViewType picks the
 * layout by row subclass, and onCreateViewHolder inflates the matching binding. Each holder's bind
 * then reads items again by position. Taps are only reported through Listener; the adapter never
 * edits items, so the owner must replace items and notify before a change shows.
 */
package com.melrerex.ui.dashboard.search.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.data.filters.ListingStatusFilter
import com.melrerex.positionOrNull
import com.melrerex.setVisible
import app.ui.binding.CheckableItemBinding
import app.ui.binding.ItemCardBinding
import com.melrerex.androidapp.R

/**
 * items is a plain var with no setter logic, so assigning it does not refresh any rows; a notify
 * call must follow.
 */
class FiltersListingAdapter(
  val listener: Listener,
  var items: List<FilterRow>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  interface Listener {
    fun onStatusChecked(filter: ListingStatusFilter)
    fun onOptionsClick(option: FilterRow.OptionsButton)
  }

  init {
    setHasStableIds(true)
  }

  override fun getItemCount() = items.size

  /**
   * Stable ids come from key, so keys must be unique across status rows and option rows alike.
   */
  override fun getItemId(position: Int) = items[position].key

  override fun getItemViewType(position: Int): Int {
    // This when has no else branch, so it compiles only while these two subclasses cover every
    // FilterRow. A new row kind also needs a view type and a branch in onCreateViewHolder.
    return when (items[position]) {
      is FilterRow.StatusRow -> TYPE_STATUS
      is FilterRow.OptionsButton -> TYPE_OPTIONS
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is StatusViewHolder -> holder.bind(position)
      is OptionViewHolder -> holder.bind(position)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      TYPE_STATUS -> {
        val binding = CheckableItemBinding.inflate(layoutInflater, parent, false)
        StatusViewHolder(binding)
      }
      TYPE_OPTIONS -> {
        val binding = ItemCardBinding.inflate(layoutInflater, parent, false)
        OptionViewHolder(binding)
      }
      else -> {
        // Reached only for a view type other than the two that getItemViewType returns.
        throw RuntimeException("Item type unsupported.")
      }
    }
  }

  inner class StatusViewHolder(private val binding: CheckableItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Reports the row's filter only. checked is not changed here, so the owner must update
     * items and rebind.
     */
    private val checkedListener = CompoundButton.OnCheckedChangeListener { _, _ ->
      positionOrNull()?.let { idx ->
        (items[idx] as? FilterRow.StatusRow)?.status?.let { filter ->
          listener.onStatusChecked(filter)
        }
      }
    }

    init {
      // A tap anywhere on the row toggles the box, which fires checkedListener just as tapping the
      // box itself would.
      binding.root.setOnClickListener {
        binding.checkBox.toggle()
      }
    }

    fun bind(position: Int) {
      val row = items[position] as FilterRow.StatusRow
      val status = row.status
      val iconRes = when (status) {
        ListingStatusFilter.All -> null
        ListingStatusFilter.Active -> R.drawable.active
        ListingStatusFilter.ComingSoon -> R.drawable.comingSoon
        ListingStatusFilter.OptionPending,
        ListingStatusFilter.PendingShow,
        ListingStatusFilter.Pending -> R.drawable.pending
        ListingStatusFilter.Sold -> R.drawable.sold
        ListingStatusFilter.Withdrawn -> R.drawable.withdrawn
        ListingStatusFilter.Expired -> R.drawable.expired
        ListingStatusFilter.Terminated -> R.drawable.terminated
      }
      // Detached while restoring checked, so a bind or recycle never reports a status change.
      binding.checkBox.setOnCheckedChangeListener(null)
      binding.checkBox.isChecked = row.checked
      binding.checkBox.setOnCheckedChangeListener(checkedListener)
      // For All, the label goes in the plain label line and the icon group is hidden. For Active,
      // the active drawable shows with the label in detailView, and the plain label is cleared.
      if (iconRes == null) {
        binding.label.setText(status.label)
        binding.avatar.setImageDrawable(null)
        binding.detailView.text = null
        binding.statusGroup.setVisible(false)
      } else {
        binding.label.text = null
        binding.avatar.setImageResource(iconRes)
        binding.detailView.setText(status.label)
        binding.statusGroup.setVisible(true)
      }
      // Visibility follows the text just set, so the plain label shows only in the icon-less case,
      // and only when status.label gives non-blank text.
      binding.label.setVisible(!binding.label.text.isNullOrBlank())
      binding.description.setText(status.description)
      binding.description.setVisible(!binding.description.text.isNullOrBlank())
    }
  }

  inner class OptionViewHolder(private val binding: ItemCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
      binding.root.setOnClickListener {
        // Nothing is reported when the holder has no position or when the row there is not an
        // OptionsButton.
        val option = (items[positionOrNull() ?: return@setOnClickListener] as? FilterRow.OptionsButton) ?: return@setOnClickListener
        listener.onOptionsClick(option)
      }
    }

    fun bind(position: Int) {
      val option = items[position] as FilterRow.OptionsButton
      binding.titleText.setText(option.label)
      binding.subtitleText.text = option.value
    }
  }

  companion object {
    private const val TYPE_STATUS = 1
    private const val TYPE_OPTIONS = 2
  }
}
