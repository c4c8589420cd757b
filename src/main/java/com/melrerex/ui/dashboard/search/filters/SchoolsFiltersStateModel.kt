/*
 * Holds the school filter inputs: an optional district and three school names.
 */
package com.melrerex.ui.dashboard.search.filters

data class SchoolsFiltersStateModel(
  val districtItem: FiltersAutocompleteItem?,
  val elementarySchool: String,
  val middleSchool: String,
  val highSchool: String
)
