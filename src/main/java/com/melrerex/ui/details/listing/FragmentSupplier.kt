/*
 * A function that always returns the fragment given at construction.
 */
package com.melrerex.ui.details.listing

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
