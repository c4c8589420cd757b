/*
 * Feeds LookupSchool entries to a one-line dropdown from its own list. setSchools replaces that
 * list and notifies, and getItem and getCount read from it.
 */
package com.melrerex.ui.dashboard.search.filters

import android.content.Context
import android.widget.ArrayAdapter
import com.melrerex.API.models.LookupSchool

class SchoolAdapter(context: Context) :
  ArrayAdapter<LookupSchool>(context, android.R.layout.simple_dropdown_item_1line) {

  private var schools = emptyList<LookupSchool>()

  override fun getItem(position: Int) = schools[position]

  fun setSchools(schools: List<LookupSchool>) {
    this.schools = schools
    notifyDataSetChanged()
  }

  override fun getCount() = schools.size
}
