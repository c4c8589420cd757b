/*
 * Shows NearbyHomeValue entries as cards with a photo, a colored status label, a rounded price,
 * the full address and a summary of bedrooms, bathrooms and square footage. The status label comes
 * from an ordered set of checks that combines listing status and type with the sale, rent and sold
 * MLS numbers. Items are matched by id when diffing and compared by equality to decide rebinds. A
 * click resolves the holder's current position to its item and hands it to the listener supplied
 * at construction.
 */
package com.melrerex.ui.homevalues

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melrerex.API.models.ListingStatus
import com.melrerex.API.models.ListingType
import com.melrerex.API.models.NearbyHomeValue
import com.melrerex.adapterPositionOrNull
import app.ui.binding.ConstraintItemBinding
import kotlin.math.roundToLong
import com.melrerex.androidapp.R

class NearbyHomeValuesAdapter(
    private val listener: OnHomeValueClickListener,
) : ListAdapter<NearbyHomeValue, NearbyHomeValuesAdapter.NearbyHomeValueViewHolder>(DIFF_CALLBACK) {

    interface OnHomeValueClickListener {
        fun onHomeValueClick(homeValue: NearbyHomeValue)
    }

    /**
     * Widens the Int id to Long, the same id that DIFF_CALLBACK uses to match items.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.toLong()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NearbyHomeValueViewHolder {
        return NearbyHomeValueViewHolder(
            ConstraintItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: NearbyHomeValueViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class NearbyHomeValueViewHolder(
        private val binding: ConstraintItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Attached once per holder, so handleClick resolves the item from the current position
            // rather than from the last bind.
            binding.root.setOnClickListener { handleClick(this@NearbyHomeValuesAdapter, it) }
        }

        fun bind(position: Int) {
            val homeValue = getItem(position)

            val context = itemView.context
            val resources = itemView.resources

            // Coil shows the same placeholder drawable while loading, when loading fails, and when
            // photo is null.
            binding.photo.load(homeValue.photo) {
                placeholder(R.drawable.viewIdIcPlaceholder)
                error(R.drawable.viewIdIcPlaceholder)
                fallback(R.drawable.viewIdIcPlaceholder)
            }

            when {
                // Branches run in order and && binds tighter than ||, so a non-blank forSaleMlsNum
                // picks labelForSale even when the status is sold. For example, a sold entry with
                // a sale MLS number lands here and not in the sold branch.
                homeValue.status.isActiveOrPending() && homeValue.type == ListingType.FOR_SALE || !homeValue.forSaleMlsNum.isNullOrBlank() -> {
                    binding.priceText.setText(R.string.labelForSale)
                    binding.priceText.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorForSale
                        )
                    )
                }

                // Reached only when the sale checks failed; an active or pending lease, or any
                // non-blank forRentMlsNum, selects the lease label.
                homeValue.status.isActiveOrPending() && homeValue.type == ListingType.FOR_LEASE || !homeValue.forRentMlsNum.isNullOrBlank() -> {
                    binding.priceText.setText(R.string.labelForLease)
                    binding.priceText.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorForLease
                        )
                    )
                }

                // A HOME_VALUE status is excluded from the status test even when isLikeSold
                // accepts it, but a non-blank forSoldMlsNum still selects the sold label.
                homeValue.status.isLikeSold() && homeValue.status != ListingStatus.HOME_VALUE || !homeValue.forSoldMlsNum.isNullOrBlank() -> {
                    binding.priceText.setText(R.string.labelSold)
                    binding.priceText.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorSold
                        )
                    )
                }

                else -> {
                    // Used when no qualifying status and no MLS number applies.
                    binding.priceText.setText(R.string.labelHomeValue)
                    binding.priceText.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorHomeValue
                        )
                    )
                }
            }

            // The price is rounded to a whole Long before formatting, with ties going up, so
            // 499999.5 becomes 500000.
            binding.badgeText.setText(resources.getString(R.string.priceFormat, homeValue.price.roundToLong()))
            binding.titleText.setText(homeValue.fullAddress)

            // Zero or negative values are skipped, so 3 bedrooms, 0 bathrooms and 1200 sq ft yield
            // just the bedroom and square-footage strings joined by ", ". If all three are zero
            // the subtitle is empty.
            val info = mutableListOf<String>().apply {
                if (homeValue.bedrooms > 0) {
                    // The count is passed twice: once to choose the plural form and once as the
                    // format argument.
                    add(
                        resources.getQuantityString(
                            R.plurals.bedrooms,
                            homeValue.bedrooms,
                            homeValue.bedrooms
                        )
                    )
                }

                if (homeValue.bathrooms > 0) {
                    add(
                        resources.getQuantityString(
                            R.plurals.bathrooms,
                            homeValue.bathrooms,
                            homeValue.bathrooms
                        )
                    )
                }

                if (homeValue.bldgSqFt > 0) {
                    add(resources.getString(R.string.sqFtFormat, homeValue.bldgSqFt))
                }
            }.joinToString(", ")

            binding.subtitleText.setText(info)
        }

        private fun handleClick(adapter: NearbyHomeValuesAdapter, view: View) {
            // Without a current position the click is ignored.
            val homeValue = adapterPositionOrNull()?.let { adapter.getItem(it) } ?: return

            adapter.listener.onHomeValueClick(homeValue)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NearbyHomeValue>() {
            // Items are matched by id, and then areContentsTheSame's equality check decides
            // whether the row is rebound.
            override fun areItemsTheSame(oldItem: NearbyHomeValue, newItem: NearbyHomeValue): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: NearbyHomeValue, newItem: NearbyHomeValue): Boolean {
                return oldItem == newItem
            }
        }
    }
}
