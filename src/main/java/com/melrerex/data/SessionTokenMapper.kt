/*
 * Refresh step that splits the auth layers string into tokens and requests a new session with
 * them.
 */
package com.melrerex.data

import com.melrerex.API.models.ParcelStreamSession
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Fetches the new session data with the provided session tokens. */
class SessionTokenMapper(private val repository: ParcelStreamRepositoryImpl) :
  Function<String, SingleSource<ParcelStreamSession>> {

  override fun apply(tokensString: String): SingleSource<ParcelStreamSession> {
    // The part before the first '/' is dropped; "a/b/c/d" gives b, c, d and then getSession("b",
    // "c", "c/d"), and fewer than three remaining parts throws inside the Rx chain.
    val tokens = tokensString.split('/').drop(1)
    return repository.parcelStreamService.getSession(tokens[0], tokens[1], "${tokens[1]}/${tokens[2]}")
  }
}
