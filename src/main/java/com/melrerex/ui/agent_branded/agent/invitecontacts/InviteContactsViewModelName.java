/*
 * Holds the qualified name string that serves as the invite-contacts view-model key.
 */
package com.melrerex.ui.agent_branded.agent.invitecontacts;

public final class InviteContactsViewModelName {
    private InviteContactsViewModelName() {
    }

    public static String getClassName() {
        return "com.melrerex.ui.agent_branded.agent.invitecontacts.InviteContactsBottomSheetViewModel";
    }
}
