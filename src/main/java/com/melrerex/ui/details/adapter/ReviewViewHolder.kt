/*
 * Shows one agent review: type, title, a row of five star icons, rating, date and comment, each
 * text passed through its own format string.
 */
package com.melrerex.ui.details.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.Utils.AppHelpers
import com.melrerex.ui.RatingIconResolver
import app.ui.binding.ConstraintTextsBinding
import org.threeten.bp.format.DateTimeFormatter
import com.melrerex.androidapp.R
import java.util.Locale

class ReviewViewHolder(
    private val binding: ConstraintTextsBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DetailItems.AgentReview) {
        val item = item.review
        val resources = binding.root.resources

        binding.textFive.text = resources.getString(R.string.reviewTypeFormat, item.type)
        binding.textFour.text = item.title
        binding.layout.run {
            // The star row is cleared first because a recycled holder still holds the previous
            // review's icons; without it, each bind would add five more.
            removeAllViews()
            (1..5).forEach { starIndex ->
                ImageView(context).let {
                    it.layoutParams = ViewGroup.LayoutParams(
                        AppHelpers.dpToPx(12),
                        AppHelpers.dpToPx(12),
                    )
                    // Each 12 dp icon is chosen from the rating and its 1-based star index.
                    it.setImageResource(RatingIconResolver.getStarIcon(item.rating, starIndex))
                    addView(it)
                }
            }
        }
        binding.textThree.text = resources.getString(R.string.reviewRatingFormat, item.rating)
        // A missing date shows as an empty string inside reviewDateFormat.
        binding.textTwo.text = resources.getString(R.string.reviewDateFormat, item.date?.format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)) ?: "")
        binding.textOne.text = resources.getString(R.string.reviewCommentFormat, item.comment)
    }
}
