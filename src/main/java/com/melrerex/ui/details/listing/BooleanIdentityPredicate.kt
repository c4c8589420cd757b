/*
 * RxJava predicate that returns its Boolean input unchanged, so it passes only true values.
 */
package com.melrerex.ui.details.listing

import io.reactivex.rxjava3.functions.Predicate

private object BooleanIdentityPredicate : Predicate<Boolean> {
    override fun test(t: Boolean) = t
}
