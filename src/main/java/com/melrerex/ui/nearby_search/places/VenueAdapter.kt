package com.melrerex.ui.nearby_search.places

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.FoursquareVenue
import com.melrerex.adapterPositionOrNull
import app.ui.binding.TextPairBinding2
import com.melrerex.hashString

/** A simple [RecyclerView.Adapter] for binding [FoursquareVenue]'s to a [RecyclerView]. */
class VenueAdapter(
	private val listener: OnVenueClickListener
) : ListAdapter<FoursquareVenue, VenueAdapter.VenueViewHolder>(diffCallback) {
	/**
	 * The id is derived from the venue id, not the position, so a venue keeps its id when the list
	 * is reordered.
	 */
	override fun getItemId(position: Int): Long {
		return hashString(getItem(position).id)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VenueViewHolder {
		val binding = TextPairBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
		return VenueViewHolder(binding)
	}

	override fun onBindViewHolder(holder: VenueViewHolder, position: Int) {
		holder.bind(position)
	}

	/** Defines callback methods for responding to events triggered by the user on the [venue items][VenueViewHolder]. **/
	interface OnVenueClickListener {
		/** Called whenever a [venue item][VenueViewHolder] is tapped.
		 * @param venue The [FoursquareVenue] bound to the [venue item][VenueViewHolder] being clicked. */
		fun onVenueClick(venue: FoursquareVenue)
	}

	/** Holds the UI components associated with each venue item. */
	inner class VenueViewHolder(private val binding: TextPairBinding2) : RecyclerView.ViewHolder(binding.root) {
		/**
		 * The listener is attached once per holder. The venue is looked up at click time, so a
		 * recycled holder reports its current item.
		 */
		init { binding.root.setOnClickListener { onItemClick(this@VenueViewHolder, this@VenueAdapter, it) } }

		private fun onItemClick(holder: VenueViewHolder, adapter: VenueAdapter, view: View) {
			// A click is ignored when the holder has no adapter position, for example while it is
			// being removed.
			val venue = holder.adapterPositionOrNull()?.let { adapter.getItem(it) } ?: return
			adapter.listener.onVenueClick(venue)
		}

		/**
		 * Reads from the adapter's current list, so `position` must be valid for that list.
		 */
		fun bind(position: Int) {
			getItem(position).also {
				binding.subtitle.text = it.name
				binding.title.text = it.fullAddress
			}
		}
	}

	/**
	 * Holds no state, so one instance is shared by every adapter.
	 */
	companion object {
		/** A diff check implementation that enables efficient item animation. */
		private val diffCallback = object : DiffUtil.ItemCallback<FoursquareVenue>() {
			override fun areItemsTheSame(
				oldItem: FoursquareVenue,
				newItem: FoursquareVenue
			) = oldItem == newItem

			override fun areContentsTheSame(
				oldItem: FoursquareVenue,
				newItem: FoursquareVenue
			) = oldItem.id == newItem.id
		}
	}
}
