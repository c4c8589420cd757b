/*
 * Lets an item expose an integer title for display.
 */
package com.melrerex.ui.listing_details.mls_edit

interface TitledItem {
    val title: Int
}
