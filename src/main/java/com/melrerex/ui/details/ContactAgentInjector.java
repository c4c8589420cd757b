/*
 * Implemented by the component that PackagePrivateHiltFragment.inject() casts to.
 */
package com.melrerex.ui.details;

// Injects ContactAgentBottomSheetFragment.
public interface ContactAgentInjector {

       void injectContactAgent(ContactAgentBottomSheetFragment contactAgent);
}
