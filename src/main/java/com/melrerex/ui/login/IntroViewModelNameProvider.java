/*
 * Dagger factory that binds the intro ViewModel name string. A nested holder lazily creates the
 * one shared factory that getInstance() returns. get() delegates to the static provideName(),
 * which null-checks the value from IntroViewModelName.
 */
package com.melrerex.ui.login;

public final class IntroViewModelNameProvider implements dagger.internal.Factory<java.lang.String>
{
    private static final class IntroViewModelNameHolder
    {
        /**
         * Created on the first getInstance() call, when the JVM initializes this holder class.
         */
        private static final com.melrerex.ui.login.IntroViewModelNameProvider INSTANCE = new com.melrerex.ui.login.IntroViewModelNameProvider();

        static com.melrerex.ui.login.IntroViewModelNameProvider instance()
        {
            return INSTANCE;
        }
    }
    
    public static com.melrerex.ui.login.IntroViewModelNameProvider getInstance()
    {
        return com.melrerex.ui.login.IntroViewModelNameProvider.IntroViewModelNameHolder.instance();
    }
    
    public static java.lang.String provideName()
    {
        // This check cannot fail because getClassName returns a concatenated literal.
        return dagger.internal.Preconditions.checkNotNullFromProvides(com.melrerex.ui.login.IntroViewModelName.getClassName());
    }
    
    @Override
    public java.lang.String get()
    {
        return com.melrerex.ui.login.IntroViewModelNameProvider.provideName();
    }
}
