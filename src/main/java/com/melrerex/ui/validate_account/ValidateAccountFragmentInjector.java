/*
 * Declares one inject method that accepts a ValidateAccountFragment.
 */
package com.melrerex.ui.validate_account;

public interface ValidateAccountFragmentInjector {
    void inject(ValidateAccountFragment validateAccountFragment);
}
