/*
 * Fills the two injected fields of BaseActivity from providers. injectMembers pulls one value from
 * each provider and hands it to a static setter. The setters are public so that subclass injectors
 * can reuse them for inherited fields.
 */
package com.melrerex.ui.base;

import com.melrerex.data.AccountService;
import com.melrerex.data.HarRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<AccountService> sessionProvider;

    private final Provider<HarRepository> preferencesProvider;

    public BaseActivityMembersInjector(Provider<AccountService> sessionProvider,
                                       Provider<HarRepository> preferencesProvider) {
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<BaseActivity> create(Provider<AccountService> sessionProvider,
                                                       Provider<HarRepository> preferencesProvider) {
        return new BaseActivityMembersInjector(sessionProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // Each call asks the providers again, so whether the same objects come back depends on how
        // they are bound.
        injectSession(instance, sessionProvider.get());
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectSession(BaseActivity instance, AccountService session) {
        // Assigns directly with no null check; the AccountService goes into userRepository.
        instance.userRepository = session;
    }

    public static void injectPreferences(BaseActivity instance, HarRepository preferences) {
        instance.abaRepository = preferences;
    }
}
