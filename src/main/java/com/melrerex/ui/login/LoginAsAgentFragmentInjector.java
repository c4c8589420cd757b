/*
 * Injection hook for a ForgotUsernameFragment that HiltLoginAsAgentFragmentBase reaches through
 * its generated component.
 */
package com.melrerex.ui.login;

public interface LoginAsAgentFragmentInjector
{
    void injectForgotUsernameFragment(com.melrerex.ui.login.ForgotUsernameFragment fragment);
}
