/*
 * Shows each amenity string as one row in a RecyclerView. It inflates a title-divider layout per
 * row and fills the row's title text from the list by position.
 */
package com.melrerex.ui.dashboard.explore.apartments.details.amenities

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TitleDividerBinding

class AmenitiesAdapter(val amenities: List<String>) :
    RecyclerView.Adapter<AmenitiesAdapter.AmenityViewHolder>() {

    override fun onBindViewHolder(holder: AmenitiesAdapter.AmenityViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenityViewHolder {
        val binding = TitleDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AmenityViewHolder(binding)
    }

    override fun getItemCount() = amenities.count()

    /**
     * It is an inner class so bind can read the adapter's amenities list directly. The position
     * must lie between 0 and amenities.count() minus 1.
     */
    inner class AmenityViewHolder(private val binding: TitleDividerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.titleText.text = amenities[position]
        }
    }
}
