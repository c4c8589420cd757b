package com.melrerex.Utils

import com.melrerex.API.models.NetworkException
import java.util.concurrent.ExecutionException
import okhttp3.d0_2

fun interface ResponseSupplier {
    @Throws(
        InterruptedException::class,
        ExecutionException::class,
        NetworkException.RequestFailed::class,
    )
    fun fetchResponse(): d0_2
}
