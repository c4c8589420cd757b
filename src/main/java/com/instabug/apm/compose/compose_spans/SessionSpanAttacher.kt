/*
 * Fills a session model with the spans the span handler returns for that session id, replacing
 * whatever list the model held.
 */
package com.instabug.apm.compose.compose_spans

import app.syrivex.SpanHandler
import sessionhooks.SessionListener
import sessionmodel.ApmSession

internal class SessionSpanAttacher(
    private val handler: SpanHandler,
) : SessionListener {
    override fun attachSpans(sessionId: String, sessionCacheModel: ApmSession) {
        sessionCacheModel.spans = handler.getSpans(sessionId)
    }
}
