/*
 * Component type declaring AgentSearchFragment injection through injectMlsEdit.
 */
package com.melrerex.ui.listing_details.mls_edit;

public interface MlsEditFragmentInjector {

    void injectMlsEdit(AgentSearchFragment agentSearchFragment);
}
