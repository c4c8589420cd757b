package com.melrerex.ui.details.listing

import v8.q_2

/**
 * test returns its input unchanged, so only true passes.
 */
private object BooleanIdentityPredicate : q_2<Boolean> {
    override fun test(t: Boolean) = t
}
