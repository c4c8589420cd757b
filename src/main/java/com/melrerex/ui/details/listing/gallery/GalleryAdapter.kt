/*
 * Shows a listing's gallery in a RecyclerView as a mix of photo, video, virtual tour and floor
 * plan cards built from GalleryAdapterItem values. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK, and getItemViewType maps each item subtype to a type constant. onCreateViewHolder
 * inflates the matching card for that constant, and onBindViewHolder passes the position to that
 * holder's bind. Photo, video and tour cards load images with Coil, sized to the width given in
 * the constructor. Clicks go to the optional GalleryListener, and the item is looked up again at
 * click time.
 */
package com.melrerex.ui.details.listing.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Dimension
import com.melrerex.API.models.ListingDetails
import com.melrerex.API.models.VirtualTour
import com.melrerex.bindingAdapterPositionOrNull
import com.melrerex.setVisible
import app.ui.binding.CardButtonBinding
import app.ui.binding.ImageCardBinding
import app.ui.binding.MaterialCardItemBinding
import app.ui.binding.ProgressCardBinding
import com.melrerex.androidapp.R
import transformation.ColorOverlayTransformation

/**
 * imageSize is the pixel width that every Coil request in this adapter is sized to. When listener
 * is null, taps on the cards do nothing.
 */
class GalleryAdapter(
    private val imageSize: Int,
    private val listener: GalleryListener? = null
) : ListAdapter<GalleryAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Each callback receives the domain object wrapped by the clicked item, with one callback per
     * item subtype.
     */
    interface GalleryListener {
        fun onPhotoClick(photo: ListingDetails.Photo)
        fun onVideoClick(media: ListingDetails.Media)
        fun onTourClick(virtualTour: VirtualTour)
        fun onFloorPlanClick(floorPlan: ListingDetails.FloorPlan)
    }

    init {
        // Stable IDs come from cacheKey, so every item in a submitted list needs a distinct
        // cacheKey. A duplicate would give RecyclerView two rows with the same ID.
        setHasStableIds(true)
        // Saved scroll state is held back until the adapter has at least one item, so restoring
        // before the first list arrives does not discard it.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int) = getItem(position).cacheKey

    /**
     * These constants must match the ones onCreateViewHolder switches on. Each bind casts the item
     * to the subtype its holder expects and would throw ClassCastException on a mismatch.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is GalleryAdapterItem.Photo -> TYPE_PHOTO
        is GalleryAdapterItem.Video -> TYPE_VIDEO
        is GalleryAdapterItem.Tour -> TYPE_TOUR
        is GalleryAdapterItem.FloorPlan -> TYPE_FLOOR_PLAN
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any type not listed here is left unbound.
        when (holder) {
            is GalleryAdapter.PhotoViewHolder -> holder.bind(position)
            is GalleryAdapter.VideoViewHolder -> holder.bind(position)
            is GalleryAdapter.TourViewHolder -> holder.bind(position)
            is FloorPlanViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType other than the four TYPE_ constants throws RuntimeException.
        return when (viewType) {
            TYPE_PHOTO -> PhotoViewHolder(
                binding = ProgressCardBinding.inflateAttached(
                    inflater,
                    parent,
                    false
                )
            )
            TYPE_VIDEO -> VideoViewHolder(
                binding = ImageCardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            TYPE_TOUR -> TourViewHolder(
                binding = CardButtonBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            TYPE_FLOOR_PLAN -> FloorPlanViewHolder(
                binding = MaterialCardItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> throw RuntimeException("Item type unsupported.")
        }
    }

    /**
     * Shows a bundled drawable instead of loading an image, so this holder does not use imageSize.
     */
    inner class FloorPlanViewHolder(
        private val binding: MaterialCardItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The click listener is set once per holder, so the position is read at click time
            // rather than captured in bind, which keeps it correct after moves. A null position or
            // an item of another subtype makes the click a no-op.
            binding.root.setOnClickListener {
                val position = this.bindingAdapterPositionOrNull
                val item = if (position != null) getItem(position) else null
                val floorPlan = item as? GalleryAdapterItem.FloorPlan ?: return@setOnClickListener
                listener?.onFloorPlanClick(floorPlan.floorPlan)
            }
        }

        fun bind(position: Int) {
            val floorPlan = getItem(position) as GalleryAdapterItem.FloorPlan
            // isInteractive only chooses between two local icons, and no network load happens
            // here.
            binding.thumbnail.setImageResource(
                if (floorPlan.floorPlan.isInteractive) {
                    R.drawable.floorPlanInteractive
                } else {
                    R.drawable.floorPlanStatic
                }
            )
            binding.label.text = floorPlan.floorPlan.name
        }
    }

    inner class VideoViewHolder(
        private val binding: ImageCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Uses the same click-time lookup as the floor plan holder, but only Video items are
            // forwarded.
            binding.root.setOnClickListener {
                val position = this.bindingAdapterPositionOrNull
                val item = if (position != null) getItem(position) else null
                val video = item as? GalleryAdapterItem.Video ?: return@setOnClickListener
                listener?.onVideoClick(video.media)
            }
        }

        fun bind(position: Int) {
            getItem(position)
                .let { it as GalleryAdapterItem.Video }
                .run {
                    // Inside run the Video item is the receiver, so photo here is the Video's own
                    // photo property.
                    binding.image.load(photo) {
                        // Width is fixed at imageSize pixels and height is left undefined. With
                        // imageSize 400, for example, the image is fit to 400 pixels wide whatever
                        // its height.
                        size(Dimension(imageSize), Dimension.Undefined)
                        // The overlay colour is resolved from the holder's context on every bind
                        // and passed to ColorOverlayTransformation.
                        transformations(
                            ColorOverlayTransformation(
                                ContextCompat.getColor(binding.root.context, R.color.galleryOverlay)
                            )
                        )
                        placeholder(R.drawable.galleryImageDefault)
                    }
                }
        }
    }

    inner class PhotoViewHolder(
        private val binding: ProgressCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Uses the same click-time lookup as the other holders, but only Photo items are
            // forwarded.
            binding.root.setOnClickListener {
                val position = this.bindingAdapterPositionOrNull
                val item = if (position != null) getItem(position) else null
                val photo = item as? GalleryAdapterItem.Photo ?: return@setOnClickListener
                listener?.onPhotoClick(photo.photo)
            }
        }

        fun bind(position: Int) {
            val photo = (getItem(position) as GalleryAdapterItem.Photo).photo
            // Only the photo's url is loaded here, while its description goes to the text view
            // below.
            binding.iconImage.load(photo.url) {
                size(Dimension(imageSize), Dimension.Undefined)
                placeholder(R.drawable.galleryImageDefault)
                // The progress bar is shown only while the image request is running
                listener(object : ImageRequest.Listener {
                    // Every terminal callback hides the bar, so a cancelled, failed or finished
                    // request does not leave it showing.
                    override fun onCancel(request: ImageRequest) {
                        binding.progressBar.setVisible(false)
                    }

                    override fun onStart(request: ImageRequest) {
                        binding.progressBar.setVisible(true)
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        binding.progressBar.setVisible(false)
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        binding.progressBar.setVisible(false)
                    }
                })
            }
            binding.descriptionText.run {
                // Text is always assigned, even when null, so a recycled holder does not keep the
                // previous photo's caption.
                text = photo.description
                // A null or empty description hides the text view instead of leaving a blank area.
                setVisible(!photo.description.isNullOrEmpty())
            }
        }
    }

    inner class TourViewHolder(
        private val binding: CardButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Uses the same click-time lookup as the other holders, but only Tour items are
            // forwarded.
            binding.root.setOnClickListener {
                val position = this.bindingAdapterPositionOrNull
                val item = if (position != null) getItem(position) else null
                val virtualTour = item as? GalleryAdapterItem.Tour ?: return@setOnClickListener
                listener?.onTourClick(virtualTour.virtualTour)
            }
        }

        fun bind(position: Int) {
            val virtualTour = getItem(position) as GalleryAdapterItem.Tour
            // Uses the same width sizing, overlay and placeholder as the video card.
            binding.photo.load(virtualTour.photo) {
                size(Dimension(imageSize), Dimension.Undefined)
                transformations(
                    ColorOverlayTransformation(
                        ContextCompat.getColor(binding.root.context, R.color.galleryOverlay)
                    )
                )
                placeholder(R.drawable.galleryImageDefault)
            }

            binding.actionButton.setButtonText(binding.root.resources.run {
                // The tour's position is formatted into the label string, so tours in the same
                // list get distinct button text.
                getString(R.string.virtualTourLabel, virtualTour.position)
            })
        }
    }

    companion object {
        /**
         * These are distinct view type values used only inside this adapter.
         */
        private const val TYPE_PHOTO = 1
        private const val TYPE_VIDEO = 2
        private const val TYPE_TOUR = 3
        private const val TYPE_FLOOR_PLAN = 4
        /**
         * areItemsTheSame matches items by cacheKey, while areContentsTheSame compares them with
         * equality. An item that keeps its cacheKey but changes a field, such as a photo
         * description, is rebound in place rather than removed and reinserted.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<GalleryAdapterItem> =
            object : DiffUtil.ItemCallback<GalleryAdapterItem>() {
                override fun areContentsTheSame(
                    oldItem: GalleryAdapterItem,
                    newItem: GalleryAdapterItem
                ) = oldItem == newItem

                override fun areItemsTheSame(
                    oldItem: GalleryAdapterItem,
                    newItem: GalleryAdapterItem
                ) = oldItem.cacheKey == newItem.cacheKey
            }
    }
}
