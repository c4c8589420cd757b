/*
 * Shows a fixed list of autocomplete places as list rows, one address per row. Each new row's
 * binding is kept in the view's tag, so a recycled row reuses its binding and is not inflated
 * again.
 */
package com.melrerex.ui.dashboard.search.quick_search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.androidapp.databinding.RowItemPlaceBinding

class PlaceAdapter(private val places: List<AutocompletePlace>) : BaseAdapter() {
    override fun getItem(position: Int) = places[position]
    /**
     * The ID is the row position itself and is not taken from the place.
     */
    override fun getItemId(position: Int) = position.toLong()
    override fun getCount() = places.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val binding: RowItemPlaceBinding
        val view: View
        if (convertView == null) {
            binding = RowItemPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            view = binding.root
            view.tag = binding
        } else {
            // Every view this adapter returns is built in the branch above, so a recycled view's
            // tag always holds a RowItemPlaceBinding.
            binding = convertView.tag as RowItemPlaceBinding
            view = convertView
        }

        with(getItem(position)) { binding.text.text = address }

        return view
    }
}
