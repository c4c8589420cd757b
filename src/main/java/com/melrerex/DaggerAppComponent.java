package com.melrerex;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.frybits.rx.preferences.rx3.RxSharedPreferences;
import com.google.gson.Gson;
import com.melrerex.Utils.ResponseSupplier;
import com.melrerex.data.AccountService;
import com.melrerex.data.AgentRepository;
import com.melrerex.data.AgentRepositoryImpl;
import com.melrerex.data.CarModeRepository;
import com.melrerex.data.CarModeRepositoryImpl;
import com.melrerex.data.ChatRepository;
import com.melrerex.data.EmailFormRepository;
import com.melrerex.data.EmailFormStoreImpl;
import com.melrerex.data.FavoritesRepositoryImpl;
import com.melrerex.data.FcmRepositoryImpl;
import com.melrerex.data.FilterRepositoryImpl;
import com.melrerex.data.FiltersStore;
import com.melrerex.data.FlagStore;
import com.melrerex.data.HarAccountRepository;
import com.melrerex.data.HarChatRepository;
import com.melrerex.data.HarRepository;
import com.melrerex.data.HarRepositoryImpl;
import com.melrerex.data.HarRepositoryImpl3;
import com.melrerex.data.HarResponseSource;
import com.melrerex.data.HomeSearchRepository;
import com.melrerex.data.LiveEventRepository;
import com.melrerex.data.LiveEventRepositoryImpl;
import com.melrerex.data.ListingRepository2;
import com.melrerex.data.ListingRepositoryImpl;
import com.melrerex.data.ListingSearchRepository;
import com.melrerex.data.LocationRepository;
import com.melrerex.data.LocationRepositoryImpl;
import com.melrerex.data.MatrixRepository;
import com.melrerex.data.MlsActionRepositoryImpl;
import com.melrerex.data.PreferenceFlagStore;
import com.melrerex.data.PreferenceSearchHistoryRepository;
import com.melrerex.data.RegionRepository;
import com.melrerex.data.RegionRepositoryImpl;
import com.melrerex.data.SavedSearchRepository;
import com.melrerex.data.SavedSearchRepositoryImpl;
import com.melrerex.data.SchoolRepository;
import com.melrerex.data.SchoolRepositoryImpl;
import com.melrerex.data.SearchHistoryStore;
import com.melrerex.data.UserDataService;
import com.melrerex.data.ValueSource;
import com.melrerex.data.filters.FilterController;
import com.melrerex.data.filters.FiltersRepository;
import com.melrerex.data.local.PreferenceHelper;
import com.melrerex.data.remote.FoursquareApi;
import com.melrerex.data.remote.HarApi;
import com.melrerex.data.remote.LiveEventApi;
import com.melrerex.di.CoroutineScopeProvider;
import com.melrerex.di.FiltersModule;
import com.melrerex.di.GsonProvider;
import com.melrerex.di.HarServiceFactory;
import com.melrerex.di.ImageLoaderFactory;
import com.melrerex.di.MediaOkHttpClientProvider;
import com.melrerex.di.OkHttpClientAltFactory;
import com.melrerex.di.OkHttpClientFactory;
import com.melrerex.di.OkHttpClientProvider;
import com.melrerex.di.RemoteClientFactory;
import com.melrerex.di.RemoteServiceFactory;
import com.melrerex.di.RxPreferencesFactory;
import com.melrerex.di.SharedPreferencesFactory;
import com.melrerex.di.UtilsFactory;
import com.melrerex.di.UtilsOkHttpClientFactory;
import com.melrerex.ui.base.BaseActivity;
import com.melrerex.ui.base.BaseActivityInjector;
import com.melrerex.ui.base.BaseActivityMembersInjector;
import com.melrerex.ui.base.LocationSettingsActivityMembersInjector;
import com.melrerex.ui.base.LocationSettingsInjector;
import com.melrerex.ui.base.LocationSettingsRequestActivity;
import com.melrerex.ui.dashboard.DashboardActivityComponent;
import com.melrerex.ui.dashboard.DashboardFragment;
import com.melrerex.ui.dashboard.DashboardFragmentComponent;
import com.melrerex.ui.dashboard.DashboardMembersInjector;
import com.melrerex.ui.dashboard.DashboardTabContainerFragment;
import com.melrerex.ui.dashboard.DashboardViewModel;
import com.melrerex.ui.dashboard.DashboardViewModelNameProvider;
import com.melrerex.ui.dashboard.account.AccountComponent;
import com.melrerex.ui.dashboard.account.AccountFragment;
import com.melrerex.ui.dashboard.account.AccountViewModel;
import com.melrerex.ui.dashboard.account.AccountViewModelNameProvider;
import com.melrerex.ui.dashboard.explore.ExploreFragment;
import com.melrerex.ui.dashboard.explore.ExploreFragmentComponent;
import com.melrerex.ui.dashboard.explore.ExploreViewModel;
import com.melrerex.ui.dashboard.explore.ExploreViewModelNameFactory;
import com.melrerex.ui.dashboard.favorites.FavoritesFragment;
import com.melrerex.ui.dashboard.favorites.FavoritesInjector;
import com.melrerex.ui.dashboard.favorites.FavoritesViewModel;
import com.melrerex.ui.dashboard.favorites.FavoritesViewModelNameProvider;
import com.melrerex.ui.dashboard.notifications.NotificationsCenterFragment;
import com.melrerex.ui.dashboard.notifications.NotificationsCenterFragmentInjector;
import com.melrerex.ui.dashboard.notifications.NotificationsCenterViewModel;
import com.melrerex.ui.dashboard.notifications.NotificationsCenterViewModelNameProvider;
import com.melrerex.ui.dashboard.search.SearchFragment;
import com.melrerex.ui.dashboard.search.SearchFragmentInjector;
import com.melrerex.ui.dashboard.search.ListingMapCardView;
import com.melrerex.ui.dashboard.search.ListingMapCardViewInjector;
import com.melrerex.ui.dashboard.search.ListingMapCardViewMembersInjector;
import com.melrerex.data.TrackingRepository;
import com.melrerex.data.TrackingRepositoryImpl;
import com.melrerex.ui.dashboard.search.SearchFragmentMembersInjector;
import com.melrerex.ui.dashboard.search.SearchListFragmentInjector;
import com.melrerex.ui.dashboard.search.SearchMapFragment;
import com.melrerex.data.MlsPreferencesImpl;
import com.melrerex.ui.dashboard.search.SearchViewModel;
import com.melrerex.ui.dashboard.search.SearchViewModelClassNameProvider;
import com.melrerex.workers.FavoritesSyncWorker;
import com.melrerex.workers.FcmSendTokenWorker;
import com.melrerex.workers.FiltersSyncWorker;
import com.melrerex.workers.MigrateChatWorker;
import com.melrerex.workers.RefreshSearchRegionWorker;
import com.melrerex.workers.RefreshUserWorker;
import com.melrerex.workers.WorkerFactoryFive;
import com.melrerex.workers.WorkerFactoryFour;
import com.melrerex.workers.WorkerFactoryOne;
import com.melrerex.workers.WorkerFactorySix;
import com.melrerex.workers.WorkerFactoryThree;
import com.melrerex.workers.WorkerFactoryTwo;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import coil.ImageLoader;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

/**
 * The application's Dagger component, laid out as Dagger lays out a Hilt application: the
 * singleton component with the activity-retained, activity, fragment, view, view-with-fragment,
 * view-model and service components nested in it, each made by its builder. Bindings come from the
 * project's factories and modules (com.melrerex.di); an interface is bound to the class in the
 * tree that implements it. Singleton bindings are held in DoubleCheck providers.
 *
 * The nested components implement Hilt's entry points and the injector interfaces of the classes
 * that are in the build; the screens' injectors join as their screens come in, until each nested
 * component extends the project's component base for it (ActivityComponentBase, FragmentInjector,
 * ListingViewInjectorBase, ...).
 */
public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public HiltApplicationComponentBase build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }
    }

    private static <T> Provider<T> singleton(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    private static final class SingletonCImpl extends HiltApplicationComponentBase {
        private final ApplicationContextModule applicationContextModule;

        private Provider<Context> contextProvider;
        private Provider<Gson> gsonProvider;
        private Provider<SharedPreferences> sharedPreferencesProvider;
        private Provider<RxSharedPreferences> rxPreferencesProvider;
        private Provider<PreferenceHelper> preferenceHelperProvider;
        private Provider<CoroutineDispatcher> ioDispatcherProvider;

        private Provider<OkHttpClient> harOkHttpClientProvider;
        private Provider<ResponseSupplier> tokenUpdaterProvider;
        private Provider<OkHttpClient> harTokenOkHttpClientProvider;
        private Provider<HarApi> harApiProvider;
        private Provider<OkHttpClient> liveEventOkHttpClientProvider;
        private Provider<LiveEventApi> liveEventApiProvider;
        private Provider<OkHttpClient> foursquareOkHttpClientProvider;
        private Provider<FoursquareApi> foursquareApiProvider;
        private Provider<OkHttpClient> coilOkHttpClientProvider;
        private Provider<ImageLoader> imageLoaderProvider;

        private Provider<EmailFormRepository> emailFormRepositoryProvider;
        private Provider<AccountService> accountServiceProvider;
        private Provider<LiveEventRepository> liveEventRepositoryProvider;
        private Provider<FlagStore> flagStoreProvider;
        private Provider<UserDataService> userDataServiceProvider;
        private Provider<ValueSource> fcmRepositoryProvider;
        private Provider<FiltersStore> filtersStoreProvider;
        private Provider<SchoolRepository> schoolRepositoryProvider;
        private Provider<ChatRepository> chatRepositoryProvider;
        private Provider<TrackingRepository> trackingRepositoryProvider;
        private Provider<LocationRepository> locationRepositoryProvider;
        private Provider<MlsPreferencesImpl> visitedListingsProvider;
        private Provider<RegionRepository> regionRepositoryProvider;
        private Provider<HarRepository> harRepositoryProvider;
        private Provider<HarResponseSource> serverStatusSourceProvider;
        private Provider<CarModeRepository> carModeRepositoryProvider;
        private Provider<AgentRepository> agentRepositoryProvider;
        private Provider<MatrixRepository> matrixRepositoryProvider;
        private Provider<ListingSearchRepository> listingSearchRepositoryProvider;
        private Provider<ListingRepository2> listingRepository2Provider;
        private Provider<SavedSearchRepository> savedSearchRepositoryProvider;
        private Provider<SearchHistoryStore> searchHistoryStoreProvider;
        private Provider<FiltersRepository> filtersRepositoryProvider;
        private Provider<FilterController> filterControllerProvider;

        private Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;

        SingletonCImpl(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
            initialize();
        }

        private void initialize() {
            contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
            gsonProvider = singleton(GsonProvider.create());
            sharedPreferencesProvider = singleton(SharedPreferencesFactory.create(contextProvider));
            rxPreferencesProvider = singleton(RxPreferencesFactory.create(sharedPreferencesProvider));
            preferenceHelperProvider = singleton(() -> new PreferenceHelper(gsonProvider.get(), rxPreferencesProvider.get()));
            ioDispatcherProvider = CoroutineScopeProvider.create();

            // The API client signs in through a token client; the token refresher uses the plain
            // client, which has the same interceptors less the token step.
            harOkHttpClientProvider = singleton(OkHttpClientProvider.create());
            tokenUpdaterProvider = singleton(UtilsFactory.create(harOkHttpClientProvider));
            harTokenOkHttpClientProvider = singleton(UtilsOkHttpClientFactory.create(tokenUpdaterProvider));
            harApiProvider = singleton(HarServiceFactory.create(harTokenOkHttpClientProvider));
            liveEventOkHttpClientProvider = singleton(OkHttpClientAltFactory.create());
            liveEventApiProvider = singleton(RemoteClientFactory.create(liveEventOkHttpClientProvider));
            foursquareOkHttpClientProvider = singleton(OkHttpClientFactory.create());
            foursquareApiProvider = singleton(RemoteServiceFactory.create(foursquareOkHttpClientProvider));
            coilOkHttpClientProvider = singleton(MediaOkHttpClientProvider.create());
            imageLoaderProvider = singleton(ImageLoaderFactory.create(contextProvider, coilOkHttpClientProvider));

            emailFormRepositoryProvider = singleton(() -> new EmailFormStoreImpl(preferenceHelperProvider.get()));
            accountServiceProvider = singleton(() -> new HarAccountRepository(contextProvider.get(),
                    harApiProvider.get(), preferenceHelperProvider.get(), emailFormRepositoryProvider.get()));
            liveEventRepositoryProvider = singleton(() -> new LiveEventRepositoryImpl(gsonProvider.get(),
                    harApiProvider.get(), liveEventApiProvider.get(), preferenceHelperProvider.get()));
            flagStoreProvider = singleton(() -> new PreferenceFlagStore(preferenceHelperProvider.get()));
            visitedListingsProvider = singleton(() -> new MlsPreferencesImpl(preferenceHelperProvider.get()));
            userDataServiceProvider = singleton(() -> new FavoritesRepositoryImpl(harApiProvider.get()));
            fcmRepositoryProvider = singleton(() -> new FcmRepositoryImpl(ioDispatcherProvider.get()));
            filtersStoreProvider = singleton(() -> new FilterRepositoryImpl(harApiProvider.get(), preferenceHelperProvider.get()));
            schoolRepositoryProvider = singleton(() -> new SchoolRepositoryImpl(gsonProvider.get(), harApiProvider.get()));
            chatRepositoryProvider = singleton(() -> new HarChatRepository(harApiProvider.get()));
            trackingRepositoryProvider = singleton(() -> new TrackingRepositoryImpl(harApiProvider.get()));
            locationRepositoryProvider = singleton(() -> new LocationRepositoryImpl(contextProvider.get(),
                    harApiProvider.get(), foursquareApiProvider.get()));
            regionRepositoryProvider = singleton(() -> new RegionRepositoryImpl(harApiProvider.get()));
            harRepositoryProvider = singleton(() -> new HarRepositoryImpl(harApiProvider.get()));
            serverStatusSourceProvider = singleton(() -> new HarRepositoryImpl3(harApiProvider.get()));
            carModeRepositoryProvider = singleton(() -> new CarModeRepositoryImpl(harApiProvider.get(), preferenceHelperProvider.get()));
            agentRepositoryProvider = singleton(() -> new AgentRepositoryImpl(harApiProvider.get(), preferenceHelperProvider.get()));
            matrixRepositoryProvider = singleton(() -> new MlsActionRepositoryImpl(gsonProvider.get(), harApiProvider.get()));
            listingSearchRepositoryProvider = singleton(() -> new HomeSearchRepository(contextProvider.get(),
                    sharedPreferencesProvider.get(), harApiProvider.get()));
            listingRepository2Provider = singleton(() -> new ListingRepositoryImpl(harApiProvider.get()));
            savedSearchRepositoryProvider = singleton(() -> new SavedSearchRepositoryImpl(harApiProvider.get()));
            searchHistoryStoreProvider = singleton(() -> new PreferenceSearchHistoryRepository(preferenceHelperProvider.get()));
            // One filter state for the app: the search screen, its filter screens and the saved
            // searches read and change the same FilterController.
            filtersRepositoryProvider = singleton(() -> FiltersModule.INSTANCE.createFiltersRepository(
                    contextProvider.get(), filtersStoreProvider.get()));
            filterControllerProvider = singleton(() -> FiltersModule.INSTANCE.createFiltersInteractor(
                    filtersStoreProvider.get(), filtersRepositoryProvider.get(), searchHistoryStoreProvider.get()));

            hiltWorkerFactoryProvider = singleton(() -> WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories()));
        }

        /**
         * One assisted factory per worker, keyed by the worker's class name, as WorkManager asks
         * HiltWorkerFactory for it. The factories go in as raw providers, as Dagger writes its
         * multibinding maps: each WorkerFactoryN is a raw WorkerAssistedFactory.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories() {
            WorkerFactoryOne favoritesSync = (context, params) -> new FavoritesSyncWorker(context, params,
                    ioDispatcherProvider.get(), userDataServiceProvider.get());
            WorkerFactoryTwo fcmSendToken = (context, params) -> new FcmSendTokenWorker(context, params,
                    ioDispatcherProvider.get(), accountServiceProvider.get(), fcmRepositoryProvider.get(),
                    sharedPreferencesProvider.get());
            WorkerFactoryThree filtersSync = (context, params) -> new FiltersSyncWorker(context, params,
                    ioDispatcherProvider.get(), filtersStoreProvider.get(), schoolRepositoryProvider.get());
            WorkerFactoryFour migrateChat = (context, params) -> new MigrateChatWorker(context, params,
                    ioDispatcherProvider.get(), chatRepositoryProvider.get());
            WorkerFactoryFive refreshSearchRegion = (context, params) -> new RefreshSearchRegionWorker(context, params,
                    ioDispatcherProvider.get(), locationRepositoryProvider.get(), regionRepositoryProvider.get());
            WorkerFactorySix refreshUser = (context, params) -> new RefreshUserWorker(context, params,
                    ioDispatcherProvider.get(), accountServiceProvider.get());
            return MapBuilder.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(6)
                    .put(FavoritesSyncWorker.class.getName(), (Provider) InstanceFactory.create(favoritesSync))
                    .put(FcmSendTokenWorker.class.getName(), (Provider) InstanceFactory.create(fcmSendToken))
                    .put(FiltersSyncWorker.class.getName(), (Provider) InstanceFactory.create(filtersSync))
                    .put(MigrateChatWorker.class.getName(), (Provider) InstanceFactory.create(migrateChat))
                    .put(RefreshSearchRegionWorker.class.getName(), (Provider) InstanceFactory.create(refreshSearchRegion))
                    .put(RefreshUserWorker.class.getName(), (Provider) InstanceFactory.create(refreshUser))
                    .build();
        }

        @Override
        public void injectApplication(HARApplication application) {
            HARApplicationMembersInjector.create(hiltWorkerFactoryProvider, accountServiceProvider,
                    liveEventRepositoryProvider, flagStoreProvider, imageLoaderProvider).injectMembers(application);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(this);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(this);
        }

        /**
         * No module contributes to FragmentGetContextFix's flag set, so the fix stays on.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }
    }

    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private SavedStateHandleHolder savedStateHandleHolder;

        ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }
    }

    private static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
        private final SingletonCImpl singletonCImpl;
        private final SavedStateHandleHolder savedStateHandleHolder;
        private final Provider<ActivityRetainedLifecycle> lifecycleProvider;

        ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonCImpl = singletonCImpl;
            this.savedStateHandleHolder = savedStateHandleHolder;
            this.lifecycleProvider = singleton(
                    ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, this);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycleProvider.get();
        }
    }

    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private Activity activity;

        ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    private static final class ActivityCImpl implements ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            GeneratedComponent,
            BaseActivityInjector,
            LocationSettingsInjector {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final Activity activity;

        ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activity = activity;
        }

        @Override
        public void inject(BaseActivity activity) {
            BaseActivityMembersInjector.create(singletonCImpl.accountServiceProvider,
                    singletonCImpl.harRepositoryProvider).injectMembers(activity);
        }

        @Override
        public void inject(LocationSettingsRequestActivity activity) {
            LocationSettingsActivityMembersInjector.create(singletonCImpl.accountServiceProvider,
                    singletonCImpl.harRepositoryProvider, singletonCImpl.locationRepositoryProvider).injectMembers(activity);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                    new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        /**
         * The view models that HiltViewModelFactory builds: the names of those in the build.
         */
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(6)
                    .put(DashboardViewModelNameProvider.provideName(), true)
                    .put(FavoritesViewModelNameProvider.provideName(), true)
                    .put(ExploreViewModelNameFactory.provideName(), true)
                    .put(AccountViewModelNameProvider.provideName(), true)
                    .put(SearchViewModelClassNameProvider.resolveClassName(), true)
                    .put(NotificationsCenterViewModelNameProvider.provideClassName(), true)
                    .build());
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, this);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, this);
        }
    }

    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private Fragment fragment;

        FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                         ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    private static final class FragmentCImpl implements FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            GeneratedComponent,
            DashboardFragmentComponent,
            DashboardActivityComponent,
            SearchListFragmentInjector,
            SearchFragmentInjector,
            FavoritesInjector,
            NotificationsCenterFragmentInjector,
            ExploreFragmentComponent,
            AccountComponent {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final Fragment fragment;

        FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                      ActivityCImpl activityCImpl, Fragment fragment) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragment = fragment;
        }

        @Override
        public void inject(DashboardFragment dashboardFragment) {
            DashboardMembersInjector.injectRepository(dashboardFragment, singletonCImpl.carModeRepositoryProvider.get());
        }

        /**
         * DashboardTabContainerFragment declares no injected fields.
         */
        @Override
        public void inject(DashboardTabContainerFragment dashboardContainer) {
        }

        /**
         * The tab roots declare no injected fields; their view models come from the view-model
         * component.
         */
        @Override
        public void inject(SearchFragment searchFragment) {
        }

        @Override
        public void inject(SearchMapFragment searchMapFragment) {
            SearchFragmentMembersInjector.setService(searchMapFragment, singletonCImpl.visitedListingsProvider.get());
        }

        @Override
        public void inject(FavoritesFragment favoritesFragment) {
        }

        @Override
        public void inject(NotificationsCenterFragment notificationsCenterFragment) {
        }

        @Override
        public void injectFragment(ExploreFragment exploreFragment) {
        }

        @Override
        public void inject(AccountFragment accountFragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, this);
        }
    }

    private static final class ViewCBuilder implements ViewComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private View view;

        ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                     ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    private static final class ViewCImpl implements ViewComponent, GeneratedComponent, ListingMapCardViewInjector {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final View view;

        ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                  ActivityCImpl activityCImpl, View view) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.view = view;
        }

        @Override
        public void inject(ListingMapCardView listingMapCardView) {
            ListingMapCardViewMembersInjector.setData(listingMapCardView, singletonCImpl.trackingRepositoryProvider.get());
            ListingMapCardViewMembersInjector.setPreferences(listingMapCardView, singletonCImpl.chatRepositoryProvider.get());
        }
    }

    private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final FragmentCImpl fragmentCImpl;
        private View view;

        ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                                 ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewWithFragmentComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, fragmentCImpl, view);
        }
    }

    private static final class ViewWithFragmentCImpl extends ViewWithFragmentComponentBase {
        private final SingletonCImpl singletonCImpl;
        private final FragmentCImpl fragmentCImpl;
        private final View view;

        ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, FragmentCImpl fragmentCImpl, View view) {
            this.singletonCImpl = singletonCImpl;
            this.fragmentCImpl = fragmentCImpl;
            this.view = view;
        }
    }

    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    private static final class ViewModelCImpl extends ViewModelComponentBase {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final SavedStateHandle savedStateHandle;
        private final ViewModelLifecycle viewModelLifecycle;

        ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                       SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.savedStateHandle = savedStateHandle;
            this.viewModelLifecycle = viewModelLifecycle;
        }

        /**
         * A provider per view model in the build, keyed by its class name.
         */
        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            return LazyClassKeyMap.of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(6)
                    .put(DashboardViewModelNameProvider.provideName(), () -> new DashboardViewModel(
                            singletonCImpl.serverStatusSourceProvider.get(), singletonCImpl.chatRepositoryProvider.get()))
                    .put(FavoritesViewModelNameProvider.provideName(), () -> new FavoritesViewModel())
                    .put(ExploreViewModelNameFactory.provideName(), () -> new ExploreViewModel(
                            savedStateHandle, singletonCImpl.locationRepositoryProvider.get()))
                    .put(AccountViewModelNameProvider.provideName(), () -> new AccountViewModel(
                            singletonCImpl.agentRepositoryProvider.get()))
                    .put(SearchViewModelClassNameProvider.resolveClassName(), () -> new SearchViewModel(
                            singletonCImpl.listingSearchRepositoryProvider.get(),
                            singletonCImpl.filterControllerProvider.get(),
                            singletonCImpl.userDataServiceProvider.get(),
                            singletonCImpl.listingRepository2Provider.get(),
                            singletonCImpl.savedSearchRepositoryProvider.get(),
                            singletonCImpl.locationRepositoryProvider.get(),
                            singletonCImpl.agentRepositoryProvider.get()))
                    .put(NotificationsCenterViewModelNameProvider.provideClassName(), () -> new NotificationsCenterViewModel(
                            singletonCImpl.chatRepositoryProvider.get()))
                    .build());
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }

    private static final class ServiceCBuilder implements ServiceComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private Service service;

        ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public ServiceComponent build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    private static final class ServiceCImpl extends ServiceComponentBase {
        private final SingletonCImpl singletonCImpl;
        private final Service service;

        ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
            this.singletonCImpl = singletonCImpl;
            this.service = service;
        }
    }
}
