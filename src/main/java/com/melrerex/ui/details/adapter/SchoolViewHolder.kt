/*
 * Binds one school row: name, a row of star icons, a tinted letter badge, rating text, a row of
 * distinctive icons and a joined grade and district line. Both icon rows are cleared and refilled
 * on every bind, so recycled holders keep no stale icons. The row is clickable only when the
 * school has a URL.
 */
package com.melrerex.ui.details.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.School
import com.melrerex.clickPosition
import com.melrerex.setVisible
import app.ui.binding.DetailHeaderBinding
import com.melrerex.androidapp.R
import java.util.Locale

class SchoolViewHolder(
    private val binding: DetailHeaderBinding,
    onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once per holder, then attached or removed in bind depending on the school's URL.
     */
    private val clickListener = View.OnClickListener {
        clickPosition?.let { onClick(it) }
    }

    fun bind(item: DetailItems.ListingSchool) {
        val school: School = item.school
        val resources = binding.root.resources
        binding.subtitle.text = school.name
        binding.footerLayout.removeAllViews()
        // Adds one star for each unit of ratingIndex; zero or a negative value adds none.
        for (x in 0 until school.ratingIndex) {
            ImageView(binding.root.context).apply {
                setPadding(2, 0, 2, 0)
                setImageResource(R.drawable.ic_rating_star)
                binding.footerLayout.addView(this)
            }
        }
        if (school.ratingLetter.isEmpty()) {
            binding.ratingBadge.setVisible(false)
        } else {
            binding.ratingBadge.text = school.ratingLetter
            // The letter is matched case-insensitively, so "b" and "B" get the same tint. Any
            // letter outside A, B, C, D and F gets the last, default color.
            binding.ratingBadge.backgroundTintList =
                ColorStateList.valueOf(
                    Color.parseColor(
                        when (school.ratingLetter.lowercase(Locale.US)) {
                            "a" -> "#00D100"
                            "b" -> "#CFDD00"
                            "c" -> "#F9C200"
                            "d" -> "#FF8C00"
                            "f" -> "#FF0000"
                            else -> "#000000"
                        }
                    )
                )
            binding.ratingBadge.setVisible(true)
        }
        // The separator is appended only when distinctive icons follow. For example, text "Good"
        // with 2 distinctive gives "Good | ". Empty text clears the field.
        binding.address.text =
            if (school.ratingText.isEmpty()) null else
                "${school.ratingText}${if (school.ratingDistinctive > 0) " | " else ""}"
        binding.detailsLayout.removeAllViews()
        for (x in 0 until school.ratingDistinctive) {
            ImageView(binding.root.context).apply {
                setPadding(2, 0, 2, 0)
                setImageResource(R.drawable.ic_rating_distinctive)
                binding.detailsLayout.addView(this)
            }
        }
        // An unknown grade code maps to null, which the filter drops along with a blank grades or
        // district value. Only the parts that are present are joined.
        binding.detailsLabel.text =
            listOf(
                when (school.grade) {
                    "E" -> resources.getString(R.string.school_grade_elementary)
                    "M" -> resources.getString(R.string.school_grade_middle)
                    "S" -> resources.getString(R.string.school_grade_high)
                    "PRIVATE" -> resources.getString(R.string.school_grade_private)
                    else -> null
                },
                school.grades,
                school.district
            )
                .filter { !it.isNullOrBlank() }
                .joinToString(" • ")
        // Hidden when all three parts were missing and the join produced an empty string.
        binding.detailsLabel.setVisible(binding.detailsLabel.text.isNotEmpty())
        if (school.url != null) {
            binding.root.setOnClickListener(clickListener)
        } else {
            binding.root.setOnClickListener(null)
        }
    }
}
