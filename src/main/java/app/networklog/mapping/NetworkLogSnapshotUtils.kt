/*
 * Writes a snapshot's URL onto a network log in place and marks the log as cached.
 */
package app.networklog.mapping

import app.networklog.snapshot.NetworkLogSnapshot
import com.instabug.apm.model.NetworkLog

internal fun NetworkLog.applySnapshot(snapshot: NetworkLogSnapshot): NetworkLog =
    apply {
        url = snapshot.url
        isCached = true
    }
