/*
 * Wraps a SessionDataController so it can be handed out through SessionDataControllerProvider; it
 * only stores the controller it is given.
 */
package com.instabug.library.sessionreplay.monitoring

import process.SessionDataController
import process.SessionDataControllerProvider

internal class SessionDataControllerHolder(sessionDataController: SessionDataController) :
    SessionDataControllerProvider {

    override val sessionDataController: SessionDataController =
        sessionDataController
}
