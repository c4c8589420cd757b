package com.melrerex.ui.account_settings;

/**
 * Injector of dependency for {@link AccountSettingsFragment}.
 */
public interface AccountSettingsInjector {
    /**
     * HiltAccountSettingsFragment casts its component to this type and calls this once per
     * instance.
     */
    void inject(AccountSettingsFragment accountSettingsFragment);
}
