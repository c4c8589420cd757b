/*
 * Fills the fields of IntroActivity from three providers. The two fields shared with BaseActivity
 * go through the static setters of BaseActivityMembersInjector, and the CarModeRepository goes
 * through this class's own setter.
 */
package com.melrerex.ui.car_mode;

import com.melrerex.data.AccountService;
import com.melrerex.data.CarModeRepository;
import com.melrerex.data.HarRepository;
import com.melrerex.ui.base.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IntroActivityMembersInjector implements MembersInjector<IntroActivity> {
    private final Provider<AccountService> sessionProvider;

    private final Provider<HarRepository> preferencesProvider;

    private final Provider<CarModeRepository> dataProvider;

    public IntroActivityMembersInjector(Provider<AccountService> sessionProvider,
                                        Provider<HarRepository> preferencesProvider,
                                        Provider<CarModeRepository> dataProvider) {
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
        this.dataProvider = dataProvider;
    }

    /**
     * Wraps the constructor; the providers are stored unresolved, so nothing is fetched until
     * injectMembers runs.
     */
    public static MembersInjector<IntroActivity> create(Provider<AccountService> sessionProvider,
                                                        Provider<HarRepository> preferencesProvider,
                                                        Provider<CarModeRepository> dataProvider) {
        return new IntroActivityMembersInjector(sessionProvider, preferencesProvider, dataProvider);
    }

    @Override
    public void injectMembers(IntroActivity instance) {
        // Inherited fields are set before the subclass field; if a provider throws, fields set
        // earlier stay assigned.
        BaseActivityMembersInjector.injectSession(instance, sessionProvider.get());
        BaseActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
        // dataProvider supplies the CarModeRepository stored in carModeRepository.
        injectCarModeRepository(instance, dataProvider.get());
    }

    /**
     * Public and static so other injectors can reuse it; it assigns the value as given, null
     * included.
     */
    public static void injectCarModeRepository(IntroActivity instance, CarModeRepository repository) {
        instance.carModeRepository = repository;
    }
}
