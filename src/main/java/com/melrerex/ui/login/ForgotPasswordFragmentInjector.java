/*
 * Injection hook that HiltForgotPasswordFragmentBase reaches by casting its generated component.
 */
package com.melrerex.ui.login;

public interface ForgotPasswordFragmentInjector
{
    void injectForgotPasswordFragment(com.melrerex.ui.login.ForgotPasswordFragment fragment);
}
