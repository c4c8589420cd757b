/*
 * Two singleton states telling whether listings access is still requested or has been denied.
 */
package com.melrerex.ui.mls.listings

sealed class ListingsAccessState {
    object Requested : ListingsAccessState()
    object Denied : ListingsAccessState()
}
