/*
 * Entry point the fragment's component is cast to so that it can inject
 * InviteContactsBottomSheetFragment.
 */
package com.melrerex.ui.agent_branded.agent.invitecontacts;

public interface InviteContactsInjector {
    void inject(InviteContactsBottomSheetFragment inviteContactsBottomSheetFragment);
}
