/*
 * Injection hook for an IntroFragment that HiltLoginAsConsumerFragmentBase reaches through its
 * generated component.
 */
package com.melrerex.ui.login;

public interface LoginAsConsumerFragmentInjector
{
    void injectIntroFragment(com.melrerex.ui.login.IntroFragment fragment);
}
