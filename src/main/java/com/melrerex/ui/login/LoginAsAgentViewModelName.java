/*
 * Non-instantiable holder that returns the fully qualified name string
 * "com.melrerex.ui.login.LoginAsAgentViewModel".
 */
package com.melrerex.ui.login;

public final class LoginAsAgentViewModelName
{
    private LoginAsAgentViewModelName()
    {
    }

    public static java.lang.String getClassName()
    {
        return "com.melrerex.ui.login." + "LoginAsAgentViewModel";
    }
}
