/*
 * Elevated panel that lists selectable listings and forwards each tap to `listener`. `setListings`
 * hands the list to the adapter and switches between the list and an empty-state group.
 */
package com.melrerex.ui.dashboard.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.melrerex.Utils.AppHelpers
import com.melrerex.setVisible
import com.melrerex.ui.multiselect.ListingAdapter
import com.melrerex.ui.multiselect.MultiSelectListing
import com.melrerex.androidapp.R
import app.ui.binding.GroupListBinding

class SelectListingsView : ConstraintLayout {
    private val binding = GroupListBinding.inflate(LayoutInflater.from(context), this)

    private var listAdapter: ListingAdapter? = null

    var listener: SelectionListener? = null

    constructor(context: Context) : super(context) {
        setupViews(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        setupViews(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ) : super(
        context,
        attrs,
        defStyle,
    ) {
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        // In the layout editor a plain 2 is used instead of calling `AppHelpers.dpToPx`.
        elevation = if (isInEditMode) 2f else AppHelpers.dpToPx(2).toFloat()
        val backgroundDrawable =
            MaterialShapeDrawable().apply {
                // The shape drawable gets the same elevation as the view, tinted with the panel
                // color.
                this.elevation = if (isInEditMode) 2f else AppHelpers.dpToPx(2).toFloat()
                setTint(ContextCompat.getColor(context, R.color.q))
            }
        background = backgroundDrawable
        // Being clickable makes the panel consume touches, so taps on empty areas do not reach
        // views underneath.
        isClickable = true

        listAdapter =
            ListingAdapter(
                binding.root.context,
                object : ListingAdapter.OnListingClickListener {
                    override fun onListingClick(listing: MultiSelectListing) {
                        listener?.onListingSelected(listing)
                    }
                },
            )
        binding.list.adapter = listAdapter
    }

    /**
     * Visibility is computed from the new list immediately, even though the adapter may apply it
     * later; an empty list shows the empty-state group and hides the list as INVISIBLE, keeping
     * its space in the layout.
     */
    fun setListings(newListings: List<MultiSelectListing>) {
        listAdapter?.submitList(newListings)
        binding.group.setVisible(newListings.isEmpty())
        binding.list.setVisibility(if (newListings.isEmpty()) INVISIBLE else VISIBLE)
    }

    interface SelectionListener {
        fun onListingSelected(listing: MultiSelectListing)
    }
}
