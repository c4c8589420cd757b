/*
 * Represents the schools screen as either Content, holding the school list plus optional result
 * text and tab position, or Error wrapping the Throwable.
 */
package com.melrerex.ui.dashboard.explore.schools

import com.melrerex.API.models.School

sealed class SchoolsUiState {
    data class Content(
        val schools: List<School>,
        val result: String?,
        val tabPosition: Int?,
    ) : SchoolsUiState()

    data class Error(
        val error: Throwable,
    ) : SchoolsUiState()
}
