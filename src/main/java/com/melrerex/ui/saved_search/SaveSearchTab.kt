package com.melrerex.ui.saved_search

import resources.AppResources

/**
 * Tabs of the saved-search screen; titleResId is the resource shown as each tab's title.
 */
enum class SaveSearchTab(val titleResId: Int) {
    Filters(AppResources.detail_information),
    Notifications(AppResources.really_interesting_address)
}
