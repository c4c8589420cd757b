/*
 * Shows LiveEvent items as cards in a RecyclerView and passes taps on to an OnEventClickListener.
 * ListAdapter uses DIFF_CALLBACK to work out list changes: rows are matched by id and redrawn when
 * the items are not equal. Each ViewHolder inflates live_events_row once and sets its click
 * listener then. bind reads the current item by position and fills in the type styling, the
 * US-English date and time text, and the hosting status.
 */
package com.melrerex.ui.liveevents.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import com.melrerex.bindingAdapterPositionOrNull
import com.melrerex.setVisible
import com.melrerex.ui.liveevents.LiveEvent
import com.melrerex.ui.liveevents.LiveEventType
import com.melrerex.androidapp.databinding.DetailCardBinding
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class LiveEventsAdapter(
  val context: Context,
  val listener: OnEventClickListener
) : ListAdapter<LiveEvent, LiveEventsAdapter.ViewHolder>(DIFF_CALLBACK) {

  /**
   * Created once from the adapter's context and reused for every row it inflates.
   */
  private var inflater: LayoutInflater = LayoutInflater.from(context)

  override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(position)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = DetailCardBinding.bind(inflater.inflate(R.layout.live_events_row, parent, false))
    return ViewHolder(binding)
  }

  /**
   * Clicks are dropped when the position is null; the item is looked up at click time, not at
   * bind time.
   */
  private fun onItemClick(holder: ViewHolder, view: View) =
    holder.bindingAdapterPositionOrNull?.let { getItem(it) }?.let { listener.onEventClick(it) } ?: Unit

  inner class ViewHolder(private val binding: DetailCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
      // The listener is attached once per holder rather than in bind, so rebinding a recycled row
      // never stacks extra listeners.
      binding.root.setOnClickListener { onItemClick(this, it) }
    }

    fun bind(position: Int) {
      val data = getItem(position)

      binding.bottomDivider.setBackgroundResource(
        when (data.type) {
          LiveEventType.Event -> R.drawable.rounded_rect_gradient_bg_button
          LiveEventType.LiveEvent -> R.drawable.rounded_rect_gradient_bg_purple
          LiveEventType.OpenHouse -> R.drawable.rounded_rect_gradient_bg_green
          LiveEventType.Showing -> R.drawable.rounded_rect_gradient_bg_red
          LiveEventType.Training -> R.drawable.rounded_rect_gradient_bg_orange
        }
      )
      binding.statusImage.setImageResource(data.type.iconResId)
      // Locale.US keeps the upper-casing of the label the same whatever the device language is.
      binding.statusText.text = context.getString(data.type.labelResId).uppercase(Locale.US)
      binding.textTwo.text = data.name
      // The card's date line is the full weekday, full month name, unpadded day and four-digit
      // year of the start time, and it always uses English names.
      binding.nameText.text = data.startDateTime.format(DateTimeFormatter.ofPattern("eeee, MMMM d, yyyy", Locale.US))

      // For example, start 9:05 and end 14:30 give "9:05 AM to 2:30 PM".
      val timeRange = "%s to %s".format(
        data.startDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)),
        data.endDateTime.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US))
      )
      binding.textThree.text = timeRange

      // Each branch sets visibility explicitly because rows are recycled, so a hidden label must
      // be hidden again. Hosted and approved events show the approved text in primary colour,
      // hosted and unapproved events show it in orange, and other events hide it.
      binding.hostedText.let {
        if (data.isHosted) {
          if (data.isApproved) {
            it.setText(R.string.approved)
            it.setTextColor(ContextCompat.getColor(context, R.color.primary))
            setVisible(it, true)
          } else {
            it.setText(R.string.not_approved)
            it.setTextColor(ContextCompat.getColor(context, R.color.orange))
            setVisible(it, true)
          }
        } else {
          setVisible(it, false)
        }
      }
    }
  }

  companion object {
    private fun noop() {}

    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LiveEvent>() {

      // Rows count as the same event when their ids match, even if other fields changed.
      override fun areItemsTheSame(oldItem: LiveEvent, newItem: LiveEvent) =
        oldItem.id == newItem.id

      override fun areContentsTheSame(oldItem: LiveEvent, newItem: LiveEvent) =
        oldItem == newItem
    }
  }
}
