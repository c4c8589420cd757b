/*
 * Turns one AssociationContainer into a Maybe that emits its Association, or completes empty when
 * toAssociation returns null, so flatMapMaybe callers drop that entry.
 */
package com.melrerex.data

import com.melrerex.ui.login.realtor.AssociationContainer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

object AssociationContainerMapper : Function<AssociationContainer, MaybeSource<out com.melrerex.ui.login.realtor.Association>> {
    fun map(container: AssociationContainer): MaybeSource<out com.melrerex.ui.login.realtor.Association> {
        val association = container.toAssociation()
        // A null result becomes Maybe.empty rather than an error, so one container that cannot be
        // converted does not end the stream.
        return if (association == null) {
            Maybe.empty()
        } else {
            Maybe.just(association)
        }
    }

    override fun apply(t: AssociationContainer): MaybeSource<out com.melrerex.ui.login.realtor.Association> {
        return map(t)
    }
}
