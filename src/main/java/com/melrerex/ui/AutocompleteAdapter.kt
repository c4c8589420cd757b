/*
 * Backs a one-line dropdown with a list that setPlaces replaces whole; getCount and getItem read
 * only that list and ignore ArrayAdapter's own storage.
 */
package com.melrerex.ui

import android.content.Context
import android.widget.ArrayAdapter
import com.melrerex.API.models.AutocompletePlace

internal class AutocompleteAdapter(context: Context) :
  ArrayAdapter<AutocompletePlace>(context, android.R.layout.simple_dropdown_item_1line) {
  private var places: List<AutocompletePlace> = emptyList()

  override fun getCount() = places.size

  override fun getItem(position: Int): AutocompletePlace {
    return places[position]
  }

  fun setPlaces(places: List<AutocompletePlace>) {
    this.places = places
    // Tells attached views to redraw from the new list.
    notifyDataSetChanged()
  }
}
