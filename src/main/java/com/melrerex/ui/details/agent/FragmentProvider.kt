/*
 * Wraps one fragment as a function that returns it each call.
 */
package com.melrerex.ui.details.agent

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke() = fragment
}
