/*
 * Component entry point that injects an InviteRequestBottomSheetFragment's dependencies.
 */
package com.melrerex.ui.agent_branded.customer;

public interface ConnectWithAgentInjector {
    void inject(InviteRequestBottomSheetFragment inviteRequestBottomSheetFragment);
}
