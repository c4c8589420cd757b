package app.screenshots

import com.instabug.library.sessionreplay.di.SessionReplayModule

/**
 * Size in bytes for this payload's log type, as given by the session replay configurations.
 */
fun JsonPayload.getSizeInBytes(): Int =
    SessionReplayModule.getSessionConfigurations().sizeOf(getName())
