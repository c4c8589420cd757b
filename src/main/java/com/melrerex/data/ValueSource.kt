/*
 * Supplies one string value, either as an RxJava Single or by suspending.
 */
package com.melrerex.data

import io.reactivex.rxjava3.core.Single

interface ValueSource {
    fun fetchValue(): Single<String>
    suspend fun fetchValueSuspend(): String
}
