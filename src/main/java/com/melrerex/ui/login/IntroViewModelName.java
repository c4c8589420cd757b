/*
 * Non-instantiable holder that returns the fully qualified name string
 * "com.melrerex.ui.login.IntroViewModel".
 */
package com.melrerex.ui.login;

public final class IntroViewModelName
{
    private IntroViewModelName()
    {
    }

    public static java.lang.String getClassName()
    {
        return "com.melrerex.ui.login." + "IntroViewModel";
    }
}
