/*
 * Renders the recommendation panel of a details list from a ListingRecommendation item, showing
 * the label, badges, buttons and showtimes that fit the recommendation status and whether the
 * viewer is a realtor. bind first hides every optional view and then turns on only those for the
 * first matching status branch, so no view keeps a state from a recycled item. Date and time text
 * is built with fixed US-locale formatters, and the part after a prefix is drawn in a custom font
 * through CustomTypefaceSpan. Button taps go straight to the constructor's callbacks.
 */
package com.melrerex.ui.details.adapter

import android.text.SpannableString
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ButtonGridBinding
import com.melrerex.bindingAdapterPositionOrNull
import com.melrerex.setVisible
import com.melrerex.ui.view.CustomTypefaceSpan
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.R

class RecommendationViewHolder(
    private val binding: ButtonGridBinding,
    onRecommendationOpenInterestedButtonClick: (position: Int) -> Unit,
    onRecommendationOpenNotInterestedButtonClick: () -> Unit,
    onRecommendationInterestedShowingButtonClick: () -> Unit,
    onRecommendationInterestedChangeButtonClick: () -> Unit,
    onRecommendationScheduledCancelButtonClick: () -> Unit,
    onRecommendationNotInterestedChangeButtonClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Fixed US patterns give text such as "Mar 5" and "3:07 PM" whatever the device locale.
     */
    private val dateFormat = DateTimeFormatter.ofPattern("MMM d", Locale.US)
    private val timeFormat = DateTimeFormatter.ofPattern("h:mm a", Locale.US)
    /**
     * The font is loaded once per holder, and the non-null assertion throws at construction if
     * getFont returns null.
     */
    private val typeface =
        ResourcesCompat.getFont(binding.root.context, R.font.highlightFont)!!

    init {
        // A click is dropped when bindingAdapterPositionOrNull yields null, so the callback only ever gets a real
        // position.
        binding.openInterestedButton.setOnClickListener { bindingAdapterPositionOrNull?.let(onRecommendationOpenInterestedButtonClick) }

        binding.openNotInterestedButton.setOnClickListener { onRecommendationOpenNotInterestedButtonClick() }
        binding.interestedShowingButton.setOnClickListener { onRecommendationInterestedShowingButtonClick() }
        binding.interestedChangeButton.setOnClickListener { onRecommendationInterestedChangeButtonClick() }
        binding.scheduledCancelButton.setOnClickListener { onRecommendationScheduledCancelButtonClick() }

        binding.notInterestedChangeButton.setOnClickListener { onRecommendationNotInterestedChangeButtonClick() }
    }

    /**
     * A null time prints "N/A" for both date and time; the highlight font covers everything from
     * character index 17 to the end, so the formatted string must be at least 17 characters long
     * or setSpan throws.
     */
    private fun buildScheduleText(num: Int, time: org.threeten.bp.LocalDateTime?): SpannableString {
        val res = binding.root.resources
        val date = time?.let { dateFormat.format(it) } ?: "N/A"
        val timeText = time?.let { timeFormat.format(it) } ?: "N/A"
        return SpannableString(
            res.getString(R.string.scheduledShowtime, num, date, timeText)
        ).apply {
            setSpan(CustomTypefaceSpan(typeface), 17, length, 0)
        }
    }

    fun bind(item: DetailItems.ListingRecommendation) {
        val status = item.recommendationStatus
        val isRealtor = item.isRealtor
        val res = binding.root.resources

        // hide all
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

        // The "recommended to/by" label appears only for a known status, and stays hidden
        // otherwise.
        if (status.isStatusKnown()) {
            val date = status.entryDate?.let { dateFormat.format(it) } ?: "N/A"
            val msg: String
            val prefixEnd: Int
            if (isRealtor) {
                msg = res.getString(R.string.recommendedToLabel, date, status.name)
                // The span starts just after the separator, e.g. " to " at index 12 gives 16. If
                // the separator is missing, indexOf returns -1 and the span starts at 3.
                prefixEnd = msg.indexOf(" to ") + 4
            } else {
                msg = res.getString(R.string.recommendedByLabel, date, item.agentName)
                prefixEnd = msg.indexOf(" by ") + 4
            }
            SpannableString(msg).apply {
                setSpan(CustomTypefaceSpan(typeface), prefixEnd, length, 0)
            }.also {
                binding.label.setText(it)
                binding.label.setVisible(true)
            }
        }

        // The branches are exclusive and checked in order, so an open status seen by a realtor
        // falls through to the later checks.
        if (status.isOpen() && !isRealtor) {
            binding.openInterestedButton.setVisible(true)
            binding.openNotInterestedButton.setVisible(true)
        } else if (status.isInterested()) {
            binding.interestedBadge.setVisible(true)
            // The showing button is also withheld for listings that are coming soon.
            binding.interestedShowingButton.setVisible(!isRealtor && !item.isComingSoon)
            binding.interestedChangeButton.setVisible(!isRealtor)
        } else if (status.isScheduled()) {
            binding.scheduledBadge.setVisible(true)
            binding.scheduledDate1Text.setVisible(true)
            binding.scheduledDate2Text.setVisible(true)

            binding.scheduledDate1Text.setText(buildScheduleText(1, status.scheduledData?.showtime))
            binding.scheduledDate1ConfirmedLabel.setVisible(
                status.scheduledData?.isShowtimeConfirmed == true
            )

            // The second showtime is optional; hiding here undoes the visibility set just above.
            if (status.scheduledData?.showtime2 == null) {
                binding.scheduledDate2Text.setVisible(false)
                binding.scheduledDate2ConfirmedLabel.setVisible(false)
            } else {
                binding.scheduledDate2Text.setText(
                    buildScheduleText(2, status.scheduledData!!.showtime2)
                )
                binding.scheduledDate2ConfirmedLabel.setVisible(
                    status.scheduledData!!.isShowtime2Confirmed == true
                )
            }

            // Realtors see the schedule but get no cancel button, just as the change buttons are
            // withheld from them.
            binding.scheduledCancelButton.setVisible(!isRealtor)
        } else if (status.isNotInterested()) {
            binding.notInterestedBadge.setVisible(true)
            binding.notInterestedChangeButton.setVisible(!isRealtor)
        }
    }
}
