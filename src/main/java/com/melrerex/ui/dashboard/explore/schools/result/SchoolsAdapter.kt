/*
 * Shows school search results in a RecyclerView list that mixes header rows and school rows, each
 * with its own view holder. Submitted lists are diffed by stableId for identity and by equality
 * for content, and the same stableId also serves as the adapter's stable id. A header row shows a
 * single string resource. A school row shows the name, address, district, a colour-coded rating
 * letter badge and rows of rating icons. Tapping a school row hands its School to the optional
 * click listener.
 */
package com.melrerex.ui.dashboard.explore.schools.result

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.androidapp.R
import app.ui.binding.SingleTextBinding
import app.ui.binding.SummaryBinding2
import com.melrerex.API.models.School
import com.melrerex.adapterPositionOrNull
import com.melrerex.setVisible
import java.util.Locale

class SchoolsAdapter(
    private val context: Context,
    private val listener: OnSchoolClickListener? = null,
) : ListAdapter<SchoolsAdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_LISTING = 2

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SchoolsAdapterItem>() {
            override fun areItemsTheSame(oldItem: SchoolsAdapterItem, newItem: SchoolsAdapterItem): Boolean {
                // Identity is decided only by stableId, so an item whose fields change but whose
                // stableId stays the same is treated as updated rather than removed and re-added.
                return oldItem.stableId == newItem.stableId
            }

            override fun areContentsTheSame(oldItem: SchoolsAdapterItem, newItem: SchoolsAdapterItem): Boolean {
                // Content equality falls back to equals, so for data classes any field change
                // causes a rebind.
                return oldItem == newItem
            }
        }
    }


    init {
        // Stable ids come from getItemId below. Every item in a submitted list therefore needs a
        // distinct stableId, or RecyclerView can mix up rows during animations.
        setHasStableIds(true)
        // Holds back scroll restoration until the list has items, so a list restored before data
        // arrives doesn't lose its saved position.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemId(position: Int) = getItem(position).stableId

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SchoolsAdapterItem.ListingSchool -> VIEW_TYPE_LISTING
            is SchoolsAdapterItem.Header -> VIEW_TYPE_HEADER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bindHeader(position)
            is SchoolViewHolder -> holder.bindListing(position)
        }
    }

    /**
     * View types map one-to-one to holders, and any other value throws. The when over
     * getItemViewType has a branch for each item subtype, so only these two values reach this
     * point.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(SingleTextBinding.inflate(layoutInflater, parent, false))
            VIEW_TYPE_LISTING -> SchoolViewHolder(SummaryBinding2.inflate(layoutInflater, parent, false))
            else -> throw RuntimeException("Item type unsupported.")
        }
    }


    inner class HeaderViewHolder(private val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindHeader(position: Int) {
            (getItem(position) as SchoolsAdapterItem.Header)
                .also { binding.messageText.setText(it.resId) }
        }
    }

    inner class SchoolViewHolder(private val binding: SummaryBinding2) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // The position is looked up at click time rather than captured at bind, so it
                // stays correct after the list changes. A click with no valid position is ignored.
                val item = adapterPositionOrNull()?.let { getItem(it) } ?: return@setOnClickListener
                // The cast holds because this holder is only created for VIEW_TYPE_LISTING items.
                listener?.onSchoolClick((item as SchoolsAdapterItem.ListingSchool).school)
            }
        }

        fun bindListing(position: Int) {
            (getItem(position) as SchoolsAdapterItem.ListingSchool).also { item ->
                binding.valueText.text = item.school.name

                // Rows are recycled, so the icons from the previous bind are cleared before the
                // new count is added.
                binding.rightPanel.removeAllViews()
                // Adds one icon per whole rating point, for example ratingIndex 3 gives three
                // icons. A count of zero or less adds none.
                repeat(item.school.ratingIndex.toInt()) {
                    binding.rightPanel.addView(ImageView(context).apply {
                        setPadding(2, 0, 2, 0)
                        setImageResource(R.drawable.ratingIndexIcon)
                    })
                }

                when {
                    item.school.ratingLetter.isEmpty() -> binding.ratingBadge.setVisible(false)
                    else -> {
                        binding.ratingBadge.text = item.school.ratingLetter
                        // The letter is compared case-insensitively, for example "B" becomes "b"
                        // and gets #CFDD00. Any letter outside a–d and f falls back to #000000.
                        binding.ratingBadge.backgroundTintList = item.school.ratingLetter
                            .lowercase(Locale.US)
                            .let {
                                val hexColor = when (it) {
                                    "a" -> "#00D100"
                                    "b" -> "#CFDD00"
                                    "c" -> "#F9C200"
                                    "d" -> "#FF8C00"
                                    "f" -> "#FF0000"
                                    else -> "#000000"
                                }

                                ColorStateList.valueOf(Color.parseColor(hexColor))
                            }

                        binding.ratingBadge.setVisible(true)
                    }

                }

                when {
                    // An empty ratingText clears the footer. Otherwise the " | " separator is
                    // added only when ratingDistinctive is positive, for example "Good" with 2
                    // gives "Good | ".
                    item.school.ratingText.isEmpty() -> binding.footerText.text = null
                    else -> binding.footerText.text = String.format(
                        "%s%s", item.school.ratingText,
                        if (item.school.ratingDistinctive > 0) " | " else ""
                    )
                }

                binding.leftPanel.removeAllViews()
                repeat(item.school.ratingDistinctive.toInt()) {
                    binding.leftPanel.addView(ImageView(context).apply {
                        setPadding(2, 0, 2, 0)
                        setImageResource(R.drawable.ratingDistinctiveIcon)
                    })
                }

                binding.detailsLabel.text = item.school.district
                // The district label is hidden when the district is empty, so no blank gap is
                // left.
                binding.detailsLabel.setVisible(binding.detailsLabel.text.isNotEmpty())
                binding.titleText.text = item.school.address.uppercase(Locale.US)
            }
        }
    }

    interface OnSchoolClickListener {
        fun onSchoolClick(school: School)
    }
}
