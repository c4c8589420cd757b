/*
 * Invite screen state is either content for one InviteTarget or empty.
 */
package com.melrerex.ui.agent_branded.customer

sealed class InviteScreenState {
    data class Content(
        val target: InviteTarget,
    ) : InviteScreenState()

    object InviteEmpty : InviteScreenState()
}
