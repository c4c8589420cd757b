/*
 * Cancels each queued or running call whose request tag equals the given string.
 */
package com.melrerex.Utils

import okhttp3.OkHttpClient

fun OkHttpClient.cancelCallsByTag(tag: String) {
  dispatcher.queuedCalls().plus(dispatcher.runningCalls()).forEach {
    if (it.request().tag() == tag)
      it.cancel()
  }
}
