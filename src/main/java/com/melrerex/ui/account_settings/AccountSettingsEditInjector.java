package com.melrerex.ui.account_settings;

/**
 * Injector of dependency for {@link AccountSettingsEditFragment}.
 */
public interface AccountSettingsEditInjector {
    /**
     * HiltAccountSettingsEditFragment casts its component to this type and calls this once.
     */
    void inject(AccountSettingsEditFragment fragment);
}
