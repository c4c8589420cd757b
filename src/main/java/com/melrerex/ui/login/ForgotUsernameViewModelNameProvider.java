/*
 * Dagger factory that supplies the forgot-username ViewModel name string. getInstance() hands out
 * one lazily created shared factory held in a nested class. get() defers to the static
 * provideName(), which null-checks the name from ForgotUsernameViewModelName, so both paths return
 * the same string.
 */
package com.melrerex.ui.login;

public final class ForgotUsernameViewModelNameProvider implements dagger.internal.Factory<java.lang.String>
{
    private static final class ForgotUsernameViewModelNameHolder
    {
        /**
         * The JVM initializes this holder class only on the first getInstance() call, so the
         * factory is built once and on demand.
         */
        private static final com.melrerex.ui.login.ForgotUsernameViewModelNameProvider INSTANCE = new com.melrerex.ui.login.ForgotUsernameViewModelNameProvider();

        static com.melrerex.ui.login.ForgotUsernameViewModelNameProvider instance()
        {
            return INSTANCE;
        }
    }
    
    public static com.melrerex.ui.login.ForgotUsernameViewModelNameProvider getInstance()
    {
        return com.melrerex.ui.login.ForgotUsernameViewModelNameProvider.ForgotUsernameViewModelNameHolder.instance();
    }
    
    public static java.lang.String provideName()
    {
        // The not-null check cannot fail here because getClassName returns a concatenated literal.
        return dagger.internal.Preconditions.checkNotNullFromProvides(com.melrerex.ui.login.ForgotUsernameViewModelName.getClassName());
    }
    
    @Override
    public java.lang.String get()
    {
        return com.melrerex.ui.login.ForgotUsernameViewModelNameProvider.provideName();
    }
}
