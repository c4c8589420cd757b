/*
 * Renders each Listing as a two-line row: the address with its status text, then the city, state
 * and zip code. A recycled row is bound again rather than inflated, so scrolling reuses the
 * existing views.
 */
package com.melrerex.ui.cma.new_cma

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.melrerex.API.models.Listing
import app.ui.binding.TextPairBinding
import com.melrerex.androidapp.R

class ListingAdapter(
    context: Context,
    addresses: List<Listing>,
) : ArrayAdapter<Listing>(context, R.layout.listing_address_row, addresses) {

    private val inflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let {
            TextPairBinding.bind(it)
        } ?: TextPairBinding.inflate(inflater, parent, false)

        // Assumes every position holds a non-null Listing; a null item would throw here.
        getItem(position)!!.let { item ->
            binding.title.text = "%s (%s)".format(item.address, item.statusText)
            binding.subtitle.text = "%s, %s %s".format(item.city, item.state, item.zipCode)
        }

        return binding.root
    }
}
