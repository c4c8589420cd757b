/*
 * Returns the main and IO coroutine dispatchers through plain functions, with no Dagger
 * annotations.
 */
package com.melrerex.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherModule {

    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
