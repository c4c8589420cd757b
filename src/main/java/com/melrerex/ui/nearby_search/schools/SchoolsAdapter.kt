/*
 * Shows schools in a RecyclerView list, diffing submitted lists by id and by full equality so only
 * changed rows rebind. Each row fills a DetailInfoBinding with the name, one icon per rating-index
 * point, a colored letter badge, the rating text followed by one icon per distinctive point, the
 * district and the upper-cased address. A tap resolves the holder's current position to a School
 * and passes it to the optional listener.
 */
package com.melrerex.ui.nearby_search.schools

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.School
import com.melrerex.bindingPosition
import com.melrerex.setVisible
import app.ui.binding.DetailInfoBinding
import com.melrerex.androidapp.R
import java.util.Locale

/**
 * context inflates the rows and creates the icon views; listener may be null, in which case taps
 * do nothing.
 */
class SchoolsAdapter(
    private val context: Context,
    val listener: OnSchoolClickListener?
) : ListAdapter<School, SchoolsAdapter.SchoolViewHolder>(
        DIFF_CALLBACK
) {

    fun interface OnSchoolClickListener {
        fun onSchoolClick(school: School)
    }

    companion object {
        /**
         * The same id means the same row, so DiffUtil treats it as a move or change instead of a
         * remove plus an insert; equals then decides whether the row is rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<School>() {
            override fun areItemsTheSame(oldItem: School, newItem: School): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: School, newItem: School): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class SchoolViewHolder(
        private val binding: DetailInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Registered once per holder; the school is looked up at click time because the holder
            // may have been rebound to another position.
            itemView.setOnClickListener(::onItemClicked)
        }

        private fun onItemClicked(view: View) {
            // A null position from bindingPosition() ends the click without calling the listener.
            val school = bindingPosition()?.let { getItem(it) } ?: return
            listener?.onSchoolClick(school)
        }

        /**
         * Each view touched here is set on both branches because holders are recycled between
         * schools.
         */
        fun bind(position: Int) {
            val school = getItem(position)
            binding.valueText.text = school.name
            binding.lastRow.removeAllViews()
            // Adds one ratingIndexIcon per index point; repeat adds none for a count of 0 or less.
            repeat(school.ratingIndex) {
                binding.lastRow.addView(ImageView(context).apply {
                    setPadding(2, 0 , 2, 0)
                    setImageResource(R.drawable.ratingIndexIcon)
                })
            }
            if (school.ratingLetter.isEmpty()) {
                binding.ratingBadge.setVisible(false)
            } else {
                binding.ratingBadge.text = school.ratingLetter
                // The letter is lower-cased before matching, so "B" and "b" both get #CFDD00; any
                // letter other than a to d or f gets black.
                val color = when (school.ratingLetter.lowercase(Locale.US)) {
                    "a" -> "#00D100"
                    "b" -> "#CFDD00"
                    "c" -> "#F9C200"
                    "d" -> "#FF8C00"
                    "f" -> "#FF0000"
                    else -> "#000000"
                }
                binding.ratingBadge.backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(color)
                )
                binding.ratingBadge.setVisible(true)
            }
            if (school.ratingText.isEmpty()) {
                binding.footerText.text = null
            } else {
                // The separator is appended only when distinctive icons follow: text "Good" with
                // ratingDistinctive 2 shows "Good | " and then two icons, while with 0 it shows
                // just "Good".
                binding.footerText.text = String.format("%s%s", school.ratingText, if (school.ratingDistinctive > 0) " | " else "")
            }
            // Cleared first, otherwise the icons from the row's previous school would pile up.
            binding.firstRow.removeAllViews()
            repeat(school.ratingDistinctive) {
                binding.firstRow.addView(ImageView(context).apply {
                    setPadding(2, 0 , 2, 0)
                    setImageResource(R.drawable.ratingDistinctiveIcon)
                })
            }
            binding.detailsLabel.text = school.district
            // Hidden when the district is empty.
            binding.detailsLabel.setVisible(binding.detailsLabel.text.isNotEmpty())
            binding.titleText.text = school.address.uppercase(Locale.US)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchoolViewHolder {
        val binding = DetailInfoBinding.inflate(LayoutInflater.from(context), parent, false)
        return SchoolViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SchoolViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Scans linearly using equals, so the first equal item wins; returns -1 when the school is not
     * in the current list.
     */
    fun indexOf(school: School): Int {
        for (i in 0 until itemCount) {
            if (getItem(i) == school) return i
        }
        return -1
    }
}
