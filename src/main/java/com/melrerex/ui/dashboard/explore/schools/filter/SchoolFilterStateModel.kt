/*
 * Holds one snapshot of the school filter form: typed text fields, backend option lists with a
 * selected index into each, the school-type and charter choices, and checkbox selections.
 */
package com.melrerex.ui.dashboard.explore.schools.filter

/**
 * Only publicPrivateSchool has no default, so every construction must supply it; copy() is
 * shallow, so later snapshots share the same rating and districtDesignation lists.
 */
data class SchoolFilterStateModel(
    val schoolName: String? = null,
    val zipCode: String? = null,
    val zipCodes: List<String> = emptyList(),
    val city: String? = null,
    val cities: List<String> = emptyList(),
    val schoolDistrictLabel: List<String> = emptyList(),
    val schoolDistrictValue: List<String> = emptyList(),
    val schoolDistrictSelectedIndex: Int = 0,
    val satAverageScoreLabel: List<String> = emptyList(),
    val satAverageScoreSelectedIndex: Int = 0,
    val gradeTypeLabel: List<String> = emptyList(),
    val gradeTypeSelectedIndex: Int = 0,
    val publicPrivateSchool: Int,
    val chartedSchool: Int = 0,
    val rating: ArrayList<String> = arrayListOf(),
    val districtDesignation: ArrayList<String> = arrayListOf(),
)
