/*
 * Non-instantiable holder that returns the fully qualified name string
 * "com.melrerex.ui.login.ForgotUsernameViewModel".
 */
package com.melrerex.ui.login;

public final class ForgotUsernameViewModelName
{
    private ForgotUsernameViewModelName()
    {
    }

    public static java.lang.String getClassName()
    {
        return "com.melrerex.ui.login." + "ForgotUsernameViewModel";
    }
}
