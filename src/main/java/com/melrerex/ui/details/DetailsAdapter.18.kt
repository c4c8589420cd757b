package com.melrerex.ui.details

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.bindingPosition
import com.melrerex.setVisible
import com.melrerex.ui.listing_details.OpenHousesSectionView
import com.melrerex.ui.view.CustomTypefaceSpan
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.R
import com.melrerex.androidapp.databinding.ItemAgentDetailsBinding
import com.melrerex.androidapp.databinding.ItemRecommendationBinding
import com.melrerex.androidapp.databinding.ItemSchoolBinding
import com.melrerex.androidapp.databinding.PlaceholderBinding
import java.util.Locale

/**
 * List adapter for the details screen. Items are diffed through DiffCallback, and each holder
 * reads its item with getItem rather than keeping a copy.
 */
class DetailsAdapter(
    private val listener: DetailsActionListener?,
    private val openHousesListener: OpenHousesSectionView.OpenHousesListener,
    private val fragment: Fragment,
    private val recycledViewPool: RecyclerView.v_2,
) : ListAdapter<DetailsAdapterItem, RecyclerView.ViewHolder>(
    DiffCallback,
) {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_404 = 404
        private const val VIEW_TYPE_11 = 11
        private const val VIEW_TYPE_107 = 107
        private const val MAX_TEXT_LENGTH = 450
    }

    inner class RecommendationViewHolder(
        private val binding: ItemRecommendationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Locale.US keeps month names and AM/PM in English whatever the device locale is.
         */
        private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d", Locale.US)
        private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)
        /**
         * getFont returns null when the font cannot be loaded, and the !! then throws while the
         * holder is being created, not later during bind.
         */
        private val typeface: Typeface = ResourcesCompat.getFont(
            binding.root.context,
            R.font.emphasis
        )!!

        init {
            binding.openInterestedButton.setOnClickListener {
                // The item is looked up when the click happens. If there is no binding position,
                // or the item is no longer a recommendation, no callback fires.
                listener?.onInterestedClicked(
                    (bindingPosition?.let { getItem(it) } as? DetailsAdapterItem.ListingRecommendation)?.isShowingRequested
                        ?: return@setOnClickListener
                )
            }

            binding.openNotInterestedButton.setOnClickListener {
                listener?.onNotInterestedClicked()
            }

            binding.interestedShowingButton.setOnClickListener {
                listener?.onShowingRequested()
            }

            binding.interestedChangeButton.setOnClickListener {
                listener?.onChangeInterestedRequested()
            }

            binding.scheduledCancelButton.setOnClickListener {
                listener?.onCancelScheduledRequested()
            }

            binding.notInterestedChangeButton.setOnClickListener {
                listener?.onChangeNotInterestedRequested()
            }
        }

        private fun buildScheduleText(index: Int, dateTime: LocalDateTime?): SpannableString {
            val resources = binding.root.resources
            // A missing showtime shows "N/A" for both the date and the time, and the string
            // resource is still filled.
            val date = dateTime?.let { dateFormatter.format(dateTime) } ?: "N/A"
            val time = dateTime?.let { timeFormatter.format(dateTime) } ?: "N/A"
            val text = resources.getString(R.string.showing_adapter_schedule_requested_text, index, date, time)

            return SpannableString(text).apply {
                setSpan(
                    CustomTypefaceSpan(typeface),
                    // everything from a fixed offset to the end gets the custom typeface
                    17, text.length, 0
                )
            }
        }

        fun bind(position: Int) {
            val rec = getItem(position) as DetailsAdapterItem.ListingRecommendation
            val status = rec.status
            val isOwn = rec.isOwn
            val resources = binding.root.resources

            // Hide everything first, then show the views that match the status
            binding.label.setVisible(false)
            binding.openInterestedButton.setVisible(false)
            binding.openNotInterestedButton.setVisible(false)
            binding.interestedBadge.setVisible(false)
            binding.interestedShowingButton.setVisible(false)
            binding.interestedChangeButton.setVisible(false)
            binding.scheduledBadge.setVisible(false)
            binding.scheduledCancelButton.setVisible(false)
            binding.scheduledDate1Text.setVisible(false)
            binding.scheduledDate1ConfirmedLabel.setVisible(false)
            binding.scheduledDate2Text.setVisible(false)
            binding.scheduledDate2ConfirmedLabel.setVisible(false)
            binding.notInterestedBadge.setVisible(false)
            binding.notInterestedChangeButton.setVisible(false)

            if (status.isStatusKnown) {
                val dateText = status.entryDate?.let { dateFormatter.format(it) } ?: "N/A"
                val labelText = when (isOwn) {
                    true -> resources.getString(R.string.agent_details_adapter_listing_status_known_own, dateText, status.name)
                    false -> resources.getString(
                        R.string.agent_details_adapter_listing_status_known,
                        dateText,
                        rec.agentName,
                    )
                }

                // The span starts just after the 4-character separator. For "Sent Jan 5 to Alex",
                // " to " sits at index 10, so the custom typeface covers from 14 to the end.
                val startIndex = labelText.indexOf(if (isOwn) " to " else " by ") + 4

                binding.label.text = SpannableString(labelText).apply {
                    setSpan(CustomTypefaceSpan(typeface), startIndex, length, 0)
                }

                binding.label.setVisible(true)
            }

            // Only the first matching branch shows its views. An own listing that is open falls
            // through to the later status checks.
            if (status.isOpen && !isOwn) {
                binding.openInterestedButton.setVisible(true)
                binding.openNotInterestedButton.setVisible(true)
            } else if (status.isInterested) {
                binding.interestedBadge.setVisible(true)
                binding.interestedShowingButton.setVisible(!isOwn && !rec.isShowingRequested)
                binding.interestedChangeButton.setVisible(!isOwn)
            } else if (status.isScheduled) {
                binding.scheduledBadge.setVisible(true)
                binding.scheduledDate1Text.setVisible(true)
                binding.scheduledDate2Text.setVisible(true)
                binding.scheduledDate1Text.text = buildScheduleText(1, status.scheduledData?.showtime)
                binding.scheduledDate1ConfirmedLabel.setVisible(status.scheduledData?.isShowtimeConfirmed == true)
                // The second date is hidden above already. It is hidden again here so that its
                // text is set only when a second showtime exists.
                if (status.scheduledData?.showtime2 == null) {
                    binding.scheduledDate2Text.setVisible(false)
                    binding.scheduledDate2ConfirmedLabel.setVisible(false)
                } else {
                    binding.scheduledDate2Text.text = buildScheduleText(2, status.scheduledData?.showtime2)
                    // scheduledData cannot be null here, because showtime2 was read from it and
                    // was not null.
                    binding.scheduledDate2ConfirmedLabel.setVisible(status.scheduledData!!.isShowtime2Confirmed)
                }
                binding.scheduledCancelButton.setVisible(!isOwn)
            } else if (status.isNotInterested) {
                binding.notInterestedBadge.setVisible(true)
                binding.notInterestedChangeButton.setVisible(!isOwn)
            }
        }
    }

    inner class SchoolViewHolder(private val binding: ItemSchoolBinding) : RecyclerView.ViewHolder(binding.root) {
        private val clickListener = View.OnClickListener {
            // The item is read at click time, so a recycled holder reports the item it currently
            // shows.
            bindingPosition?.let { getItem(it) }.let {
                if (it is DetailsAdapterItem.ListingSchool) {
                    listener?.onUrlSelected(it.school.url!!) // forcing not null here since we set the click listener to null otherwise
                }
            }
        }

        fun bind(position: Int) {
            val listingSchool = getItem(position) as DetailsAdapterItem.ListingSchool
            val school = listingSchool.school

            val resources = binding.root.resources

            binding.schoolName.text = school.name
            // Holders are recycled, so old stars must be cleared or each bind would add more.
            binding.ratingStars.removeAllViews()
            // A zero or negative ratingIndex adds no stars.
            repeat(school.ratingIndex) {
                val imageView = ImageView(binding.root.context).apply {
                    setPadding(2, 0, 2, 0)
                    setImageResource(R.drawable.rating_star)
                }

                binding.ratingStars.addView(imageView)
            }

            if (school.ratingLetter.isEmpty()) {
                binding.ratingBadge.setVisible(false)
            } else {
                binding.ratingBadge.text = school.ratingLetter
                // Letter matching ignores case. Any letter other than A, B, C, D or F gets a black
                // badge.
                binding.ratingBadge.backgroundTintList = ColorStateList.valueOf(
                    when (school.ratingLetter.lowercase(Locale.US)) {
                        "a" -> "#00D100"
                        "b" -> "#CFDD00"
                        "c" -> "#F9C200"
                        "d" -> "#FF8C00"
                        "f" -> "#FF0000"
                        else -> "#000000"
                    }.toColorInt()
                )
                binding.ratingBadge.setVisible(true)
            }

            if (school.ratingText.isEmpty()) {
                binding.ratingText.text = null
            } else {
                // The " | " separator is added only when distinction stars follow the text.
                val separator = if (school.ratingDistinctive > 0) " | " else ""
                binding.ratingText.text = String.format("%s%s", school.ratingText, separator)
            }

            binding.gradeStars.removeAllViews()
            repeat(school.ratingDistinctive) {
                val imageView = ImageView(binding.root.context).apply {
                    setPadding(2, 0, 2, 0)
                    setImageResource(R.drawable.distinction_star)
                }

                binding.gradeStars.addView(imageView)
            }

            val schoolLevelText = when (school.grade) {
                "E" -> resources.getString(R.string.school_level_e)
                "M" -> resources.getString(R.string.school_level_m)
                "S" -> resources.getString(R.string.school_level_s)
                "PRIVATE" -> resources.getString(R.string.school_level_private)
                else -> null
            }

            // Null or blank parts are dropped so no " • " is left dangling. If all three are
            // dropped, the label is empty and is hidden below.
            binding.detailsLabel.text = listOf(
                schoolLevelText,
                school.grades,
                school.district,
            )
                .filter { !it.isNullOrBlank() }
                .joinToString(" • ")

            binding.detailsLabel.setVisible(binding.detailsLabel.text.isNotEmpty())

            // The click listener is set only when a URL exists. The !! in clickListener depends on
            // this.
            if (school.url != null) {
                binding.root.setOnClickListener(clickListener)
            } else {
                binding.root.setOnClickListener(null)
            }
        }
    }

    /**
     * Placeholder row with nothing to bind.
     */
    inner class BlankViewHolder(binding: PlaceholderBinding) : RecyclerView.ViewHolder(binding.root) {
        @Suppress("UNUSED_PARAMETER")
        fun bind(position: Int) {
        }
    }

    inner class SellYourHomeViewHolder(
        private val binding: ItemAgentDetailsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.sellYourHomeButton.setOnClickListener {
                // Same click-time lookup as the other holders. A stale position or another item
                // type does nothing.
                bindingPosition?.let { getItem(it) }.let {
                    if (it is DetailsAdapterItem.ListingSellYourHome) {
                        listener?.onSellYourHomeSelected(it.sellYourHome, it.agent)
                    }
                }
            }
        }

        fun bind(position: Int) {
            val item = (getItem(position) as DetailsAdapterItem.ListingSellYourHome).sellYourHome

            binding.title.text = item.title
            binding.description.text = item.text
        }
    }

}
