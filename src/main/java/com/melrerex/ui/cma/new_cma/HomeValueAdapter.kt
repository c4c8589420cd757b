/*
 * Shows each HomeValue address as two text lines in a list: the part before the first comma as the
 * title and the rest as the subtitle.
 */
package com.melrerex.ui.cma.new_cma

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.melrerex.API.models.HomeValue
import com.melrerex.androidapp.R
import app.ui.binding.TextPairBinding

class HomeValueAdapter(
    context: Context,
    addresses: List<HomeValue>
) : ArrayAdapter<HomeValue>(context, R.layout.text_pair, addresses) {

    private val inflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycled rows are rebound rather than inflated again.
        val binding = convertView?.let { TextPairBinding.bind(it) }
            ?: TextPairBinding.inflate(inflater, parent, false)

        // limit = 2 splits only on the first comma: "12 Main St, Springfield, IL" gives title "12
        // Main St" and subtitle "Springfield, IL".
        val address = getItem(position)!!.address.split(Regex(","), limit = 2)
        binding.title.text = address[0].trim()
        if (address.size > 1) {
            binding.subtitle.text = address[1].trim()
        } else {
            // Clearing the subtitle stops a recycled row from showing the previous item's text.
            binding.subtitle.text = null
        }

        return binding.root
    }

}
