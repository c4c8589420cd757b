/*
 * Non-instantiable holder that returns the fully qualified name string
 * "com.melrerex.ui.login.ForgotPasswordViewModel".
 */
package com.melrerex.ui.login;

public final class ForgotPasswordViewModelName
{
    private ForgotPasswordViewModelName()
    {
    }

    public static java.lang.String getClassName()
    {
        return "com.melrerex.ui.login." + "ForgotPasswordViewModel";
    }
}
