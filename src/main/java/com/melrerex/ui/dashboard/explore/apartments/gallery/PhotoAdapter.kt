/*
 * Lists a listing's photos as cards. Coil loads each photo at a fixed width, and the card shows a
 * progress spinner and an optional caption; taps go to an optional listener. Submitted lists are
 * diffed with DIFF_CALLBACK. Stable ids come from the photo URL, so the same URL is treated as the
 * same row in both places. The view holders are inner classes, so they read the current list
 * through getItem and use the adapter's imageSize and listener.
 */
package com.melrerex.ui.dashboard.explore.apartments.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Dimension
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.bindingAdapterPositionOrNull
import com.melrerex.hashString
import com.melrerex.setVisible
import app.ui.binding.CardItemBinding10
import com.melrerex.androidapp.R

class PhotoAdapter(
    private val imageSize: Int,
    private val listener: OnPhotoClickListener? = null,
) : ListAdapter<ApartmentListingDetails.Photo, PhotoAdapter.PhotoViewHolder>(DIFF_CALLBACK) {
    init {
        setHasStableIds(true)
        // Scroll position is restored only once the adapter holds items, so a list submitted after
        // recreation still gets its saved position back.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemId(position: Int): Long {
        // hashString is applied to the URL text, so a photo keeps the same id across newly
        // submitted lists as long as its URL does not change.
        return getItem(position).url.toString().hashString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(
            CardItemBinding10.inflateAndAttach(LayoutInflater.from(parent.context), parent, false)
        )
    }

    interface OnPhotoClickListener {
        fun onPhotoClick(photo: ApartmentListingDetails.Photo)
    }

    /**
     * Inner so bind and the click handler can call the adapter's getItem, imageSize and listener.
     */
    inner class PhotoViewHolder(private val binding: CardItemBinding10) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Reads the item at the moment of binding, so the holder always shows the latest
            // submitted list.
            val photo = getItem(position)
            binding.photo.load(photo.url) {
                // Only the width is bounded, to imageSize pixels; the height is undefined, so it
                // follows from the photo's own proportions.
                size(Dimension(imageSize), Dimension.Undefined)
                placeholder(R.drawable.photo_default)
                // The spinner is shown on start and hidden on cancel, error and success, so no way
                // a load can end leaves it spinning on a reused row.
                listener(
                    onCancel = { binding.progressBar.setVisible(false) },
                    onStart = { binding.progressBar.setVisible(true) },
                    onError = { _, _ -> binding.progressBar.setVisible(false) },
                    onSuccess = { _, _ -> binding.progressBar.setVisible(false) },
                )
            }

            binding.descriptionText.text = photo.description

            // The text is set even when empty, so a reused row never shows the caption of the
            // photo it displayed before.
            binding.descriptionText.setVisible(photo.description.isNullOrEmpty().not())
        }

        init {
            // Registered once per holder. The position is looked up at tap time because the holder
            // may have been rebound since; if no position is available, the tap is ignored.
            itemView.setOnClickListener {
                val position = bindingAdapterPositionOrNull
                val photo = position?.let { getItem(it) }

                if (photo == null) return@setOnClickListener

                listener?.onPhotoClick(photo)
            }
        }
    }

    companion object {
        /**
         * Contents compare whole Photo values. Items compare only URLs, so a changed description
         * with the same URL rebinds the existing row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ApartmentListingDetails.Photo>() {
            override fun areContentsTheSame(
                oldItem: ApartmentListingDetails.Photo,
                newItem: ApartmentListingDetails.Photo
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: ApartmentListingDetails.Photo,
                newItem: ApartmentListingDetails.Photo
            ): Boolean {
                return oldItem.url == newItem.url
            }
        }
    }
}
