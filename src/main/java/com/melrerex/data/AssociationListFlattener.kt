/*
 * Spreads a list of AssociationContainer into an Observable that emits each element in list order
 * and then completes; an empty list completes with no items.
 */
package com.melrerex.data

import com.melrerex.ui.login.realtor.AssociationContainer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object AssociationListFlattener : Function<List<AssociationContainer>, ObservableSource<out AssociationContainer>> {
    fun flatten(it: List<AssociationContainer>): ObservableSource<out AssociationContainer> {
        return Observable.fromIterable(it)
    }

    override fun apply(t: List<AssociationContainer>): ObservableSource<out AssociationContainer> {
        return flatten(t)
    }
}
