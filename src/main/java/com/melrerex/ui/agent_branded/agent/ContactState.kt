/*
 * Three load states for contact details: loading, loaded details, or failure holding its
 * Throwable.
 */
package com.melrerex.ui.agent_branded.agent

import com.melrerex.API.models.ContactDetails

sealed class ContactState {
    object Loading : ContactState()
    data class Content(val contactDetails: ContactDetails) : ContactState()
    data class Error(val error: Throwable) : ContactState()
}
