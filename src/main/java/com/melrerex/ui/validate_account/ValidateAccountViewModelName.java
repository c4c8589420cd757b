/*
 * Returns a fixed, fully qualified class name string; the private constructor prevents creating
 * instances.
 */
package com.melrerex.ui.validate_account;

public final class ValidateAccountViewModelName {
    private ValidateAccountViewModelName() {
    }

    public static String getClassName() {
        return "com.melrerex.ui.validate_account.ValidateAccountViewModel";
    }
}
