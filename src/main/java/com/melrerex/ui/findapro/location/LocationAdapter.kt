/*
 * Shows location search results in a RecyclerView and bolds the first case-insensitive match of
 * the current query in each label. The owner sets the query with setQuery and the rows with
 * setLocations. Only setLocations redraws, so set the query first. A tap resolves the tapped row's
 * item and passes it to the optional LocationSelectionListener.
 */
package com.melrerex.ui.findapro.location

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.melrerex.ViewUtils
import com.melrerex.ui.view.CustomTypefaceSpan

import com.melrerex.androidapp.databinding.LinearTextBinding

import com.melrerex.androidapp.R

class LocationAdapter(
    val context: Context,
    val listener: LocationSelectionListener? = null,
) : RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Bold font applied to the matched text; the !! makes construction throw if the resource
     * resolves to null.
     */
    private val typeface = ResourcesCompat.getFont(context, R.font.bold)!!

    private var query = ""
    private var locations: List<LocationItem> = emptyList()

    override fun getItemCount(): Int = locations.size

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val binding = LinearTextBinding.inflate(inflater, parent, false)
        return LocationViewHolder(binding)
    }

    fun setLocations(locations: List<LocationItem>) {
        this.locations = locations
        notifyDataSetChanged()
    }

    /**
     * Only stores the text; rows already on screen keep their old highlight until they are bound
     * again.
     */
    fun setQuery(query: String) {
        this.query = query
    }

    inner class LocationViewHolder(
        val binding: LinearTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is installed once per holder, so the position is resolved at click time
            // rather than captured at bind time.
            binding.root.setOnClickListener { v -> onItemClick(this, this@LocationAdapter, v) }
        }

        fun bind(position: Int) {
            val location = locations[position]
            val builder = SpannableStringBuilder(location.label)
            // Matching ignores case and surrounding spaces, and only the first hit is bolded:
            // label "Springfield" with query " spr" gives index 0 and a span over characters 0 to
            // 3.
            val index = location.label.indexOf(query.trim(), ignoreCase = true)
            if (index != -1) {
                builder.setSpan(
                    CustomTypefaceSpan(typeface),
                    index,
                    index + query.trim().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            binding.label.setText(builder, TextView.BufferType.SPANNABLE)
        }
    }

    private fun onItemClick(holder: LocationViewHolder, adapter: LocationAdapter, v: View) {
        // Clicks are dropped when the helper returns no position; otherwise the item at that
        // position goes to the listener, if one is set.
        ViewUtils.adapterPositionOrNull(holder)?.let { position ->
            val location = adapter.locations[position]
            adapter.listener?.onLocationSelected(location)
        }
    }

    interface LocationSelectionListener {
        fun onLocationSelected(location: LocationItem)
    }
}
