/*
 * Injection hook for a LoginAsAgentFragment that HiltIntroFragmentBase reaches through its
 * generated component.
 */
package com.melrerex.ui.login;

public interface IntroFragmentInjector
{
    void injectLoginAsAgentFragment(com.melrerex.ui.login.LoginAsAgentFragment fragment);
}
