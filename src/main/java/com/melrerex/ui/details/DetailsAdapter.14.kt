package com.melrerex.ui.details

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.adapterPositionOrNull
import com.melrerex.resolveColorAttr
import com.melrerex.setVisible
import com.melrerex.ui.details.DetailsAdapterItem.ListingDetailsItem
import com.melrerex.ui.details.DetailsAdapterItem.ListingFooter
import com.melrerex.ui.details.DetailsAdapterItem.ListingGmaVideo
import com.melrerex.ui.listing_details.OpenHousesSectionView
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.n
import com.melrerex.androidapp.databinding.ButtonItemBinding
import com.melrerex.androidapp.databinding.ListingFooterBinding
import com.melrerex.androidapp.databinding.ListingGmaVideoBinding
import com.melrerex.androidapp.databinding.ListingHeaderBinding
import imageloading.BackgroundColorTransformation
import org.threeten.bp.Year
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.R
import text.LinkClickMovementMethod
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Every callback goes through the nullable listener, so a null listener makes all buttons no-ops.
 */
class DetailsAdapter(
    private val listener: DetailsAdapterCallbacks?,
    private val openHousesListener: OpenHousesSectionView.OpenHousesListener?,
    private val fragment: Fragment?,
    private val recycledViewPool: RecyclerView.RecycledViewPool
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(
    DiffCallback(DetailsAdapterItem.Companion)
) {

    inner class ActionViewHolder(private val binding: ButtonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Listeners are attached once per holder; handlers that need the item look it up by
            // position at click time, so recycled holders never act on a stale item.
            binding.button.setOnClickListener { view: View ->
                this.onButtonClick(
                    view
                )
            }
        }

        private fun onButtonClick(v: View) {
            listener?.onActionButtonClicked()
        }
    }

    inner class ListingFooterViewHolder(private val binding: ListingFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val context = binding.root.context
            val resources = binding.root.resources
            binding.root.setBackgroundColor(context.getColor(R.color.footerBackground))
            binding.leaseButton.setOnClickListener { view: View ->
                this.onLeaseClick(
                    view
                )
            }
            binding.callButton.setOnClickListener { view: View ->
                this.onCallClick(
                    view
                )
            }
            val footerText = SpannableString(resources.getString(R.string.footerDisclaimer))
            val dialRGB = resolveColorAttr(context, R.attr.linkColor)

            FooterLinkSpan(this@DetailsAdapter).also {
                // The link range is fixed at characters 30 to 41, so footerDisclaimer must be at
                // least 42 characters long or setSpan throws IndexOutOfBoundsException. With
                // EXCLUSIVE_EXCLUSIVE, text inserted at either edge stays outside the link.
                footerText.setSpan(it, 30, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            footerText.setSpan(
                ForegroundColorSpan(dialRGB),
                30,
                42,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            footerText.setSpan(FooterClickSpan(), 30, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.disclaimerText.text = footerText
            // Without this movement method, touches never reach the click spans and the disclaimer
            // link does nothing.
            binding.disclaimerText.movementMethod = LinkClickMovementMethod.getInstance()
        }

        private fun onLeaseClick(v: View) {
            listener?.onLeaseClicked()
        }

        private fun onCallClick(adapter: View) {
            listener?.onCallClicked()
        }

        /**
         * The cast throws ClassCastException unless the item at this position is a ListingFooter,
         * so it must only be called for the footer view type.
         */
        fun bind(adapter: Int) {
            val item = getItem(
                adapter
            ) as ListingFooter
            val resources = binding.root.resources

            binding.leaseButton.setText(
                if (item.isForLease) R.string.footerLeaseLabel else R.string.footerSaleLabel
            )

            binding.copyrightText.text = resources.getString(
                R.string.footerCopyright, Year.now().value
            )
        }
    }

    inner class GmaVideoViewHolder(private val binding: ListingGmaVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.thumbnail.setOnClickListener { view: View ->
                this.onVideoClick(
                    view
                )
            }
            binding.archiveButton.setOnClickListener { view: View ->
                this.onArchiveClick(
                    view
                )
            }
        }

        private fun onVideoClick(adapter: View) {
            // The position is null while the holder is detached or pending a list update, and the
            // safe cast drops clicks if an update has put another item type at that position.
            val video = (adapterPositionOrNull(this)?.let { getItem(it.toInt()) } as? ListingGmaVideo)?.video
            if (video != null) {
                listener?.onGmaVideoSelected(video)
            }
        }

        private fun onArchiveClick(adapter: View) {
            val video = (adapterPositionOrNull(this)?.let { getItem(it.toInt()) } as? ListingGmaVideo)?.video
            if (video != null) {
                listener?.onGmaVideoArchiveSelected(
                    video
                )
            }
        }

        fun bind(adapter: Int) {
            val video = (getItem(adapter) as ListingGmaVideo).video
            // The same placeholder covers loading, a failed load and a null URL.
            binding.thumbnail.load(video.thumbnailUrl) {
                placeholder(R.drawable.videoThumbnailPlaceholder)
                error(R.drawable.videoThumbnailPlaceholder)
                fallback(R.drawable.videoThumbnailPlaceholder)
                transformations(
                    BackgroundColorTransformation(
                        ContextCompat.getColor(binding.root.context, R.color.thumbnailBackground)
                    )
                )
            }

            val button = binding.archiveButton
            // The archive button shows only when an archive URL exists, which keeps onArchiveClick
            // from firing for videos without one.
            button.setVisible(video.archiveUrl != null)
        }
    }

    inner class ListingHeaderViewHolder(private val binding: ListingHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Price uses default-locale symbols, so 1234567 formats as "$1,234,567" in US locales but
         * may use other separators elsewhere.
         */
        private val priceFormat: DecimalFormat = DecimalFormat("\$#,###,###")
        private val countFormat: DecimalFormat
        /**
         * Up to two fraction digits with trailing zeros dropped: 2.5 gives "2.5", 3.0 gives "3".
         */
        private val decimalFormat: DecimalFormat = DecimalFormat("#.##")
        /**
         * Month and day are zero-padded and the year has four digits, independent of device
         * locale.
         */
        private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern(
            "MM/dd/yyyy",
            Locale.US
        )
        private val typeface: Typeface
        private val photoAdapter: ListingPhotosAdapter

        init {
            val locale = Locale.US
            val symbols = DecimalFormatSymbols(locale)
            // Counts always use US symbols, so 1234567 gives "1,234,567" whatever the device
            // locale is.
            this.countFormat = DecimalFormat("#,###,###", symbols)
            // The header font must resolve; a missing font throws here rather than falling back.
            this.typeface = ResourcesCompat.getFont(
                binding.root.context,
                R.font.listingHeaderFont
            )!!

            // This holder requires a non-null fragment and throws NullPointerException when the
            // adapter was built with null.
            this.photoAdapter = ListingPhotosAdapter(fragment!!)
            binding.photoPager.adapter = photoAdapter

            // The platform passes the clicked view here, so the non-null assertion holds.
            binding.detailsButton.setOnClickListener { view: View? ->
                this.onDetailsClick(
                    view!!
                )
            }
            binding.detailsAltButton.setOnClickListener { view: View? ->
                this.onDetailsAltClick(
                    view!!
                )
            }
            binding.headerContainer.setOnLongClickListener { view: View? ->
                this.onLongClick(
                    view!!
                )
            }
            binding.headerButton.setOnClickListener { view: View? ->
                this.onHeaderClick(
                    view!!
                )
            }
            binding.shareButton.setOnClickListener { view: View ->
                this.onShareClick(
                    view
                )
            }
            binding.relatedListingButton.setOnClickListener { view: View ->
                this.onRelatedClick(
                    view
                )
            }
            binding.workflowButton.setOnClickListener { view: View? ->
                this.onWorkflowClick(
                    view!!
                )
            }
        }

        private fun onDetailsClick(adapter: View) {
            val details = (adapterPositionOrNull(this)?.let { getItem(it.toInt()) } as? ListingDetailsItem)?.details
            if (details != null) {
                listener?.onListingDetailsSelected(details)
            }
        }

        private fun onDetailsAltClick(adapter: View) {
            val details = (adapterPositionOrNull(this)?.let { getItem(it.toInt()) } as? ListingDetailsItem)?.details
            if (details != null) {
                listener?.onListingDetailsSelected(details)
            }
        }

        private fun onRelatedClick(adapter: View) {
            val relatedListing = (adapterPositionOrNull(
                this
            )?.let { getItem(it.toInt()) } as? ListingDetailsItem)?.details?.relatedListing
            if (relatedListing != null) {
                listener?.onRelatedListingSelected(
                    relatedListing
                )
            }
        }

        private fun onWorkflowClick(v: View) {
            val details = (adapterPositionOrNull(this)?.let { getItem(it.toInt()) } as? ListingDetailsItem)?.details
            if (details != null) {
                listener?.onWorkflowSelected(details)
            }
        }

        private fun onLongClick(adapter: View): Boolean {
            val details = (adapterPositionOrNull(
                this
            )?.let { getItem(it.toInt()) } as? ListingDetailsItem)?.details
            if (details != null) {
                listener?.onListingDetailsLongClicked(details)
            }
            // Returning true consumes the long press, so a plain click does not also fire when the
            // finger lifts.
            return true
        }

        private fun onHeaderClick(v: View) {
            listener?.onHeaderClicked()
        }

        private fun onShareClick(adapter: View) {
            val details = (adapterPositionOrNull(this)?.let { getItem(it.toInt()) } as? ListingDetailsItem)?.details
            if (details != null) {
                listener?.onListingDetailsClicked(details)
            }
        }

        private fun showTooltip(
            resources: Resources,
            textRes: Int,
            anchor: View
        ) {
            val context = binding.root.context
            val balloon = Balloon.Builder(context).apply {
                S5(0.7f)
                Q1(Color.parseColor("#4A4A4A"))
                s2(4f)
                k1(true)
                C1(ArrowPositionRules.ALIGN_ANCHOR)
                D3(16)
                M3(2)
                A3(16)
                N4(16)
                s5(resources.getString(textRes))
                u5(Color.WHITE)
                H5(12f)
                L5(typeface)
                W1(n.FADE)
                // findViewTreeLifecycleOwner() returns null until the root is attached under a
                // lifecycle owner.
                x3(binding.root.findViewTreeLifecycleOwner())
            }.a()
            val label = binding.statusBadgeLabel
            balloon.Y1(label)
        }
    }

    /**
     * View type ids must stay distinct from each other, or RecyclerView would reuse a holder for
     * the wrong layout.
     */
    companion object {
        private const val VIEW_TYPE_11 = 11
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val MAX_TEXT_LENGTH = 450
        private const val ITEM_LIMIT = 20
        private const val ITEM_TYPE_ACTION = 10
        private const val VIEW_TYPE_101 = 101
        private const val VIEW_TYPE_105 = 105
        private const val VIEW_TYPE_106 = 106
        private const val VIEW_TYPE_108 = 108
        private const val VIEW_TYPE_111 = 111
        private const val MAP_HEIGHT_DP = 104
        private const val MARGIN_LARGE = 405
        private const val MARGIN_MEDIUM = 416
        private const val PADDING_SMALL = 454
        private const val VIEW_TYPE_410 = 410

        private const val ITEM_TYPE_FOOTER = 22
    }
}
