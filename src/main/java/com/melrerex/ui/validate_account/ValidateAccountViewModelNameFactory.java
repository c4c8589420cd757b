/*
 * Dagger Factory that supplies the class-name string from ValidateAccountViewModelName. get()
 * delegates to the static provideClassName(), and getInstance() returns one shared instance held
 * in a nested class.
 */
package com.melrerex.ui.validate_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValidateAccountViewModelNameFactory implements Factory<String> {

    public static ValidateAccountViewModelNameFactory getInstance() {
        return ValidateAccountViewModelNameFactory.InstanceHolder.getInstance();
    }

    /**
     * checkNotNullFromProvides returns the string unchanged and throws only if it is null.
     */
    public static String provideClassName() {
        return Preconditions.checkNotNullFromProvides(ValidateAccountViewModelName.getClassName());
    }

    @Override
    public String get() {
        return provideClassName();
    }

    /**
     * The JVM initializes this holder on the first getInstance call, which creates the single
     * instance lazily.
     */
    private static final class InstanceHolder {
        private static final ValidateAccountViewModelNameFactory INSTANCE = new ValidateAccountViewModelNameFactory();

        static ValidateAccountViewModelNameFactory getInstance() {
            return ValidateAccountViewModelNameFactory.InstanceHolder.INSTANCE;
        }
    }
}
