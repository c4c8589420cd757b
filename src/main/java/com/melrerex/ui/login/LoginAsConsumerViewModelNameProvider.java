/*
 * Dagger factory that binds the consumer-login ViewModel name string. One shared factory is
 * created lazily through a nested holder and returned by getInstance(). get() forwards to the
 * static provideName(), which null-checks the name from LoginAsConsumerViewModelName, so both
 * paths give the same string.
 */
package com.melrerex.ui.login;

public final class LoginAsConsumerViewModelNameProvider implements dagger.internal.Factory<java.lang.String>
{
    private static final class LoginAsConsumerViewModelNameHolder
    {
        /**
         * The holder class, and with it this instance, is initialized only on the first
         * getInstance() call.
         */
        private static final com.melrerex.ui.login.LoginAsConsumerViewModelNameProvider INSTANCE = new com.melrerex.ui.login.LoginAsConsumerViewModelNameProvider();

        static com.melrerex.ui.login.LoginAsConsumerViewModelNameProvider instance()
        {
            return INSTANCE;
        }
    }
    
    public static com.melrerex.ui.login.LoginAsConsumerViewModelNameProvider getInstance()
    {
        return com.melrerex.ui.login.LoginAsConsumerViewModelNameProvider.LoginAsConsumerViewModelNameHolder.instance();
    }
    
    public static java.lang.String provideName()
    {
        // The not-null check always passes because getClassName returns a concatenated literal.
        return dagger.internal.Preconditions.checkNotNullFromProvides(com.melrerex.ui.login.LoginAsConsumerViewModelName.getClassName());
    }
    
    @Override
    public java.lang.String get()
    {
        return com.melrerex.ui.login.LoginAsConsumerViewModelNameProvider.provideName();
    }
}
