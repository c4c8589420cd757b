package com.melrerex.ui.leads

import androidx.annotation.StringRes
import com.melrerex.androidapp.R

/**
 * One page of the leads screen. The id is the page's stable item id in LeadsFragment's pager;
 * typeCode is the lead type the list and the details screen are opened with.
 */
enum class LeadTab(val id: Long, @StringRes val titleResId: Int, val typeCode: String) {
    Emails(1L, R.string.leads_tab_emails, "e"),
    Showings(2L, R.string.leads_tab_showings, "s"),
    HomeValues(3L, R.string.leads_tab_home_values, "hv"),
}
