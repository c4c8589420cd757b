/*
 * Non-instantiable holder that returns the fully qualified name string
 * "com.melrerex.ui.login.LoginAsConsumerViewModel".
 */
package com.melrerex.ui.login;

public final class LoginAsConsumerViewModelName
{
    private LoginAsConsumerViewModelName()
    {
    }

    public static java.lang.String getClassName()
    {
        return "com.melrerex.ui.login." + "LoginAsConsumerViewModel";
    }
}
