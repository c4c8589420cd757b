/*
 * Dagger factory that supplies the forgot-password ViewModel name string as a binding. One shared
 * instance is created lazily through a nested holder class. Both the instance method get() and the
 * static provideName() return the string from ForgotPasswordViewModelName after a not-null check.
 */
package com.melrerex.ui.login;

public final class ForgotPasswordViewModelNameProvider implements dagger.internal.Factory<java.lang.String>
{
    private static final class ForgotPasswordViewModelNameHolder
    {
        /**
         * Built when the holder class is first initialized, which happens on the first
         * getInstance() call; JVM class-init rules make that creation lazy and one-time.
         */
        private static final com.melrerex.ui.login.ForgotPasswordViewModelNameProvider INSTANCE = new com.melrerex.ui.login.ForgotPasswordViewModelNameProvider();

        static com.melrerex.ui.login.ForgotPasswordViewModelNameProvider instance()
        {
            return INSTANCE;
        }
    }
    
    public static com.melrerex.ui.login.ForgotPasswordViewModelNameProvider getInstance()
    {
        return com.melrerex.ui.login.ForgotPasswordViewModelNameProvider.ForgotPasswordViewModelNameHolder.instance();
    }
    
    public static java.lang.String provideName()
    {
        // checkNotNullFromProvides throws if given null; getClassName always returns a
        // concatenated literal, so this check always passes.
        return dagger.internal.Preconditions.checkNotNullFromProvides(com.melrerex.ui.login.ForgotPasswordViewModelName.getClassName());
    }
    
    @Override
    public java.lang.String get()
    {
        return com.melrerex.ui.login.ForgotPasswordViewModelNameProvider.provideName();
    }
}
