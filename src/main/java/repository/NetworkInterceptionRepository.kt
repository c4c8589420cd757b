package repository

import app.networklog.snapshot.NetworkLogListener

/**
 * Holds the network log listener the user registered, if any.
 */
internal interface NetworkInterceptionRepository {
    val networkLogListener: NetworkLogListener?
}
