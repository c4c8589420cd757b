/*
 * Injection hook for a LoginAsConsumerFragment that HiltForgotUsernameFragmentBase reaches through
 * its generated component.
 */
package com.melrerex.ui.login;

public interface ForgotUsernameFragmentInjector
{
    void injectLoginAsConsumerFragment(com.melrerex.ui.login.LoginAsConsumerFragment fragment);
}
