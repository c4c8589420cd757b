/*
 * Opens the save-search dialog for a copy of the given filters, after dropping the sort and
 * sold-listing keys. The comma-separated property_status value is checked against four allowed
 * codes. If every code is allowed, only an explanatory dialog is shown. If some are allowed, the
 * filter is cut down to those and the user confirms before saving. If none are allowed, the save
 * dialog opens at once.
 */
package com.melrerex.Utils

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrerex.API.models.UserAcl
import com.melrerex.showDialog
import com.melrerex.ui.saved_search.SaveSearchDialog
import com.melrerex.androidapp.R

object SavedSearchUtils {

    private const val SAVED_SEARCH_SHEET_TAG = "SAVED_SEARCH_UTILS_BOTTOM_SHEET_FRAGMENT"

    fun showSavedSearchDialog(
        activity: Activity,
        fragmentManager: FragmentManager,
        originalFilters: Map<String, String>,
    ) {
        // Copying the map means the caller's map is never modified.
        val filters = HashMap(originalFilters)
        filters.remove("sort")
        filters.remove("includesold")
        filters.remove("soldperiod")
        filters.remove("soldfrom")
        filters.remove("soldto")
        filters.remove("sold_price_min")
        filters.remove("sold_price_max")
        filters.remove("sold_price_sqft_min")
        filters.remove("sold_price_sqft_max")

        // A missing status splits to [""], which counts as disallowed and not allowed, so the save
        // dialog opens directly.
        val statuses = filters["property_status"].orEmpty().split(',')
        val allowedStatuses = listOf("s", "with", "exp", "term")
        val hasAllowedStatuses = statuses.any { it in allowedStatuses }
        val hasDisallowedStatuses = statuses.any { it !in allowedStatuses }
        // Example: "s,exp" ends up here. The message depends on the AllListingStatus ACL, and the
        // button only closes the dialog, so nothing is saved.
        if (hasAllowedStatuses && !hasDisallowedStatuses) {
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.saved_search_dialog_title)
                .setMessage(
                    if (UserSession.hasAcl(UserAcl.AllListingStatus)) {
                        R.string.saved_search_dialog_failed_status_limits_message
                    } else {
                        R.string.saved_search_dialog_failed_status_limits_message_limited_dashboard
                    }
                )
                .setPositiveButton(R.string.saved_search_status_dialog_positive_btn, null)
                .show()
        } else if (hasAllowedStatuses) {
            // Example: "a,s,exp" becomes "s,exp"; intersect keeps the order of statuses and drops
            // repeats.
            filters["property_status"] = statuses.intersect(allowedStatuses.toSet()).joinToString(",")
            MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.saved_search_dialog_title)
                .setMessage(
                    if (UserSession.hasAcl(UserAcl.AllListingStatus)) {
                        R.string.saved_search_dialog_status_limits_message
                    } else {
                        R.string.saved_search_dialog_status_limits_message_limited_dashboard
                    }
                )
                .setPositiveButton(R.string.saved_search_status_dialog_positive_btn) { _, _ ->
                    SaveSearchDialog.newInstance(filters).showDialog(fragmentManager, SAVED_SEARCH_SHEET_TAG)
                }
                .show()
        } else {
            SaveSearchDialog.newInstance(filters).showDialog(fragmentManager, SAVED_SEARCH_SHEET_TAG)
        }
    }
}
