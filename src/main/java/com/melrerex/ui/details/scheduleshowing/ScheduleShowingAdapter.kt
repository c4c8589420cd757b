/*
 * Renders a mixed list of date and time entries for choosing a showing slot. getItemViewType maps
 * each ScheduleShowingAdapterItem subtype to a view type, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder hands the position to that holder's bind. Each holder reads its
 * item back from the adapter's current list through getItem and reports taps to the optional
 * Listener with only the date or time. The adapter never changes selection itself; it only draws
 * the isSelected flag of the items it is given. Stable ids and the diff callback both rely on
 * itemId, so ids must be unique across the list.
 */
package com.melrerex.ui.details.scheduleshowing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.adapterPositionOrNull
import com.melrerex.resolveColor
import com.melrerex.setIsVisible
import app.ui.binding.ButtonBinding2
import app.ui.binding.ImageTextRowBinding
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.R

internal class ScheduleShowingAdapter(private val listener: Listener? = null) :
    ListAdapter<ScheduleShowingAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Called from a holder's click handler with the tapped item's value; with a null listener taps
     * do nothing.
     */
    interface Listener {
        fun onDateSelected(date: LocalDate)
        fun onTimeSelected(time: LocalTime)
    }

    init {
        // With stable ids, getItemId must return the same id for the same entry across list
        // submissions; here that id is itemId.
        setHasStableIds(true)
    }

    inner class DateViewHolder(private val binding: ImageTextRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val weekdayFormatter = DateTimeFormatter.ofPattern("EE", Locale.US)
        private val dayFormatter = DateTimeFormatter.ofPattern("dd", Locale.US)
        private val monthFormatter = DateTimeFormatter.ofPattern("MMM", Locale.US)

        init {
            binding.root.setOnClickListener(this::onItemClick)
        }

        private fun onItemClick(v: View) {
            val adapter = this@ScheduleShowingAdapter
            val position = adapterPositionOrNull()
            // A null position ends the click without calling the listener.
            val item = position?.let(adapter::getItem) ?: return

            // Only Date items reach onDateSelected; any other item at this position is ignored.
            if (item is ScheduleShowingAdapterItem.Date) {
                adapter.listener?.onDateSelected(item.date)
            }
        }

        fun bind(position: Int) {
            // The cast relies on getItemViewType having routed only Date items to this holder
            // type.
            val item = getItem(position) as ScheduleShowingAdapterItem.Date

            val context = binding.root.context
            // A Tuesday the 5th of March formats as Tue, 05 and Mar; Locale.US keeps the English
            // names whatever the device language.
            binding.textTwo.text = weekdayFormatter.format(item.date)
            binding.textOne.text = dayFormatter.format(item.date)
            binding.textThree.text = monthFormatter.format(item.date)
            binding.tomorrowLabel.setIsVisible(item.isTomorrow)

            binding.divider.setBackgroundResource(
                if (item.isSelected) {
                    R.drawable.selectedDateBackground
                } else {
                    R.drawable.unselectedDateBackground
                }
            )

            // Selected rows use selectedTextColor on all three texts; unselected rows use the
            // primary color for the day number and the secondary color for weekday and month.
            val color1 = context.resolveColor(R.attr.selectedTextColor)
            val color2 = context.resolveColor(android.R.attr.textColorPrimary)
            val color3 = context.resolveColor(android.R.attr.textColorSecondary)

            if (item.isSelected) {
                binding.textTwo.setTextColor(color1)
                binding.textOne.setTextColor(color1)
                binding.textThree.setTextColor(color1)
                binding.divider.setBackgroundResource(R.drawable.selectedDateBackground)
            } else {
                binding.textTwo.setTextColor(color3)
                binding.textOne.setTextColor(color2)
                binding.textThree.setTextColor(color3)
                binding.divider.setBackgroundResource(R.drawable.unselectedDateBackground)
            }

            binding.checkedImage.setIsVisible(item.isSelected)
        }
    }

    inner class TimeViewHolder(private val binding: ButtonBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * hh:mm a gives a 12-hour clock with a marker, so 14:30 shows as 02:30 PM.
         */
        private val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

        init {
            binding.root.setOnClickListener(this::onItemClick)
        }

        private fun onItemClick(v: View) {
            val adapter = this@ScheduleShowingAdapter
            val position = adapterPositionOrNull()
            val item = position?.let(adapter::getItem) ?: return

            if (item is ScheduleShowingAdapterItem.Time) {
                adapter.listener?.onTimeSelected(item.time)
            }
        }

        fun bind(position: Int) {
            val item = getItem(position) as ScheduleShowingAdapterItem.Time

            binding.root.apply {
                // The checked state is only applied while the button is checkable
                isCheckable = true
                isChecked = item.isSelected
                isCheckable = false
                // The icon follows the checked state read back from the button; resource 0 clears
                // it for unselected times.
                setIconResource(
                    if (isChecked) {
                        R.drawable.checkIcon
                    } else {
                        0
                    }
                )
                text = timeFormatter.format(item.time)
            }
        }
    }

    override fun getItemId(position: Int) = getItem(position).itemId

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ScheduleShowingAdapterItem.Date -> DATE_VIEW_TYPE
        is ScheduleShowingAdapterItem.Time -> TIME_VIEW_TYPE
    }

    /**
     * The else branch only completes the when; onCreateViewHolder creates no other holder types.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is DateViewHolder -> holder.bind(position)
        is TimeViewHolder -> holder.bind(position)
        else -> Unit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            DATE_VIEW_TYPE -> DateViewHolder(ImageTextRowBinding.inflate(inflater, parent, false))
            TIME_VIEW_TYPE -> TimeViewHolder(ButtonBinding2.inflate(inflater, parent, false))
            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    companion object {
        private const val DATE_VIEW_TYPE = 1
        private const val TIME_VIEW_TYPE = 2

        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ScheduleShowingAdapterItem>() {
                // A matching itemId marks the same row, so DiffUtil updates it in place;
                // areContentsTheSame then compares whole items with equals, and a reported
                // difference such as a changed isSelected rebinds that row.
                override fun areItemsTheSame(
                    oldItem: ScheduleShowingAdapterItem,
                    newItem: ScheduleShowingAdapterItem
                ) = oldItem.itemId == newItem.itemId

                override fun areContentsTheSame(
                    oldItem: ScheduleShowingAdapterItem,
                    newItem: ScheduleShowingAdapterItem
                ) = oldItem == newItem
            }
    }
}
