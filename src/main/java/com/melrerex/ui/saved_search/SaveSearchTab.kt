/*
 * Two tabs, each holding the string resource id used as its title.
 */
package com.melrerex.ui.saved_search

import com.melrerex.androidapp.R

enum class SaveSearchTab(val titleResId: Int) {
    Filters(R.string.detail_information),
    Notifications(R.string.really_interesting_address)
}
