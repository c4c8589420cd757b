/*
 * Binds apartment listings to card rows in a RecyclerView and sends card taps to the given
 * ApartmentClickListener. The list is held in a mutable property that view holders read by
 * position. Replacing it through updateApartments, which is followed by a full refresh, keeps rows
 * and data in step.
 */
package com.melrerex.ui.dashboard.explore.apartments.result.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.API.models.ApartmentListing
import com.melrerex.androidapp.databinding.CardItemBinding
import com.melrerex.androidapp.R

internal class ApartmentListAdapter(
    apartments: List<ApartmentListing>,
    private val listener: ApartmentClickListener,
) : RecyclerView.Adapter<ApartmentListAdapter.ApartmentViewHolder>() {

    var apartments: List<ApartmentListing> = apartments

    /**
     * notifyDataSetChanged makes RecyclerView rebind every row, because no per-item change is
     * reported.
     */
    fun updateApartments(apartments: List<ApartmentListing>) {
        this.apartments = apartments
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = apartments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApartmentViewHolder =
        ApartmentViewHolder(
            binding = CardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener = listener,
        )

    override fun onBindViewHolder(holder: ApartmentViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ApartmentViewHolder(
        private val binding: CardItemBinding,
        private val listener: ApartmentClickListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Reads the adapter's current list, which this inner class can reach; position must be
            // a valid index into that list.
            val apartment = apartments[position]
            // The click listener is set again on each bind, so a recycled holder reports the
            // apartment it shows now. A null apartmentId is passed on unchanged.
            binding.cardView.setOnClickListener {
                listener.onApartmentClicked(apartment.apartmentId)
            }
            // Coil shows the placeholder while the image loads, when loading fails, and when photo
            // is null.
            binding.photo.load(apartment.photo) {
                placeholder(R.drawable.placeholder)
                error(R.drawable.placeholder)
                fallback(R.drawable.placeholder)
            }

            binding.addressText.text = "${apartment.minRent} - ${apartment.maxRent}"
            binding.statusText.text = apartment.name
            binding.priceText.text =
                "${apartment.address}, ${apartment.city}, ${apartment.state} ${apartment.zipCode}\n" +
                        "${apartment.minBeds}-${apartment.maxBeds} beds . ${apartment.minBaths}-${apartment.maxBaths} " +
                        "baths . ${apartment.minSqft}-${apartment.maxSqft} sqft"
        }
    }
}
