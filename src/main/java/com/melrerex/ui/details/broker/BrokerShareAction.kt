/*
 * Either no pending share, or a request to share a URL string.
 */
package com.melrerex.ui.details.broker

sealed class BrokerShareAction {
    object Idle : BrokerShareAction()
    data class OpenShareBroker(val urlString: String) : BrokerShareAction()
}
