/*
 * Feeds a list of listings into cards, with DiffUtil matching listings by id and comparing their
 * content by equality, and the same ids serving as stable item ids. Each holder starts as a frame
 * with a placeholder image and inflates the real card off the main thread; until it arrives binds
 * are skipped, and when it lands the holder binds whatever position it then holds. Only a photo
 * tap reaches the listener, with the listing at the holder's current position.
 */
package com.melrerex.ui.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.Listing
import com.melrerex.positionOrNull
import com.melrerex.ui.listings.ListingCardView
import app.ui.binding.ImageFrameBinding
import com.melrerex.androidapp.R

class ListingsAdapter(private val listener: (Listing) -> Unit) :
    ListAdapter<Listing, ListingsAdapter.ListingViewHolder>(DIFF_CALLBACK) {
    init {
        setHasStableIds(true)
    }

    /**
     * Assumes each listing id is unique within the list.
     */
    override fun getItemId(position: Int) = getItem(position).id.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ListingViewHolder(
        ImageFrameBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(holder: ListingViewHolder, position: Int) {
        holder.bindListing(position)
    }

    inner class ListingViewHolder(private val binding: ImageFrameBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until async inflation finishes; bindListing does nothing while it is null.
         */
        private var card: ListingCardView? = null

        init {
            // The card is inflated asynchronously and replaces the placeholder image once ready
            AsyncLayoutInflater(binding.root.context).inflate(R.layout.listingCard, binding.root, ::onInflated)
        }

        /**
         * Runs on the main thread once inflation completes; the rebind at the end covers any bind
         * that arrived while card was still null.
         */
        private fun onInflated(view: View, resId: Int, parent: ViewGroup?) {
            card = (view as ListingCardView)
            binding.root.removeView(binding.image)
            binding.root.addView(card!!)
            card!!.configure()
            positionOrNull?.let(::bindListing)
        }

        private fun ListingCardView.configure() {
            // The card's top section holds the favorite and not-interested icons.
            options.topSectionEnabled = false
            listener = (object : ListingCardView.CardListener {
                override fun onFavoriteClick(listing: Listing) {
                    // no-op
                }

                override fun onNotInterestedClick(listing: Listing) {
                    // no-op
                }

                override fun onCardClick(listing: Listing) {
                    // no-op
                }

                override fun onPhotoClick(listing: Listing) {
                    // The listing argument is not used; the item is read from the holder's current
                    // position, and nothing is sent if the holder has none.
                    positionOrNull?.let { getItem(it) }?.also(this@ListingsAdapter.listener)
                }

                override fun onPhotoLongClick(listing: Listing) = false
                override fun onCloseClick() {
                    // no-op
                }

                override fun onTourClick(listing: Listing, position: Int, date: String) {
                    // no-op
                }
            })
        }

        fun bindListing(position: Int) {
            card?.bindListing(getItem(position))
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Listing>() {
            override fun areItemsTheSame(oldItem: Listing, newItem: Listing) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Listing, newItem: Listing) = oldItem == newItem
        }
    }
}
