/*
 * Turns a parcels response into zero or one row for flatMapObservable.
 */
package com.melrerex.data

import com.melrerex.API.models.ParcelStreamParcels
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/** Flattens a response into its first [ParcelStreamParcels.Row], if there is one. */
object FirstRowFlattener : Function<ParcelStreamParcels, ObservableSource<ParcelStreamParcels.Row>> {
  override fun apply(parcelStreamParcels: ParcelStreamParcels): ObservableSource<ParcelStreamParcels.Row> {
    val firstRow = parcelStreamParcels.firstRow
    // A response without rows completes without emitting instead of failing, which getImageUris'
    // firstElement turns into an empty Maybe.
    return if (firstRow == null) Observable.empty()
    else Observable.just(firstRow)
  }
}
