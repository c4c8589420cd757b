/*
 * Builds the app's object graph from one ApplicationContextModule and hands out the nested
 * components that read it. Builder.build() creates SingletonCImpl, whose initialize() assigns
 * every application-wide provider field. The retained, activity, fragment, view,
 * view-with-fragment, view-model and service components are built on demand; each holds references
 * to its parents and reads shared objects through SingletonCImpl's fields. Most bindings pass
 * through singleton(), so the first get() builds the object and every later call returns it. Each
 * builder must be given its required instance before build(), or build() throws.
 */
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
import com.melrerex.data.HarServerStatusSource;
import com.melrerex.data.HarResponseSource;
import com.melrerex.data.HomeSearchRepository;
import com.melrerex.data.LiveEventRepository;
import com.melrerex.data.LiveEventRepositoryImpl;
import com.melrerex.data.NotInterestedRepository;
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
import com.melrerex.workers.RefreshSearchRegionWorkerFactory;
import com.melrerex.workers.MigrateChatWorkerFactory;
import com.melrerex.workers.FavoritesSyncWorkerFactory;
import com.melrerex.workers.RefreshUserWorkerFactory;
import com.melrerex.workers.FiltersSyncWorkerFactory;
import com.melrerex.workers.FcmSendTokenWorkerFactory;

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
    /**
     * No instances: the component is reached only through builder().
     */
    private DaggerAppComponent() {
    }

    /**
     * Each call gives a new Builder, and each build() on one yields a separate SingletonCImpl with
     * its own singletons, so building twice would give two unrelated object graphs with, for
     * example, two HarApi instances and two PreferenceHelpers.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Takes the one module the graph needs; build() refuses to run without it.
     */
    public static final class Builder {
        /**
         * Stays null until applicationContextModule(...) is called.
         */
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        /**
         * A null argument fails here in checkNotNull, at the call that passed it, rather than
         * later in build(). Calling this again replaces the earlier module.
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Returns the singleton component typed as HiltApplicationComponentBase. Its constructor
         * runs initialize(), so every provider field is assigned before this returns, while the
         * lambda bindings have not yet built anything.
         */
        public HiltApplicationComponentBase build() {
            // Throws IllegalStateException naming ApplicationContextModule when the setter was
            // never called.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }
    }

    /**
     * DoubleCheck.provider calls the wrapped provider at most once, locking so that concurrent
     * first calls still share one result, and returns that instance on each later get(). For
     * example, the first harApiProvider.get() runs HarServiceFactory, and a later get() from
     * another repository returns that same HarApi. Bindings assigned without this wrapper, such as
     * mortgageCalculatorProvider, are asked afresh on every get().
     */
    private static <T> Provider<T> singleton(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    /**
     * Holds every application-wide provider. The nested components reach shared objects only
     * through these fields, so a binding wrapped by singleton() is one instance across all
     * activities, fragments, views, view models and workers built from this component.
     */
    private static final class SingletonCImpl extends HiltApplicationComponentBase {
        /**
         * Read by contextProvider's factory in initialize().
         */
        private final ApplicationContextModule applicationContextModule;

        /**
         * Not wrapped by singleton(); each get() goes back to the module.
         */
        private Provider<Context> contextProvider;
        /**
         * One Gson, shared by PreferenceHelper and by the repositories that parse JSON themselves.
         */
        private Provider<Gson> gsonProvider;
        /**
         * One SharedPreferences for the app. RxSharedPreferences is built from this provider, and
         * HomeSearchRepository, FcmSendTokenWorker and MoreActionsSettingsViewModel take it
         * directly rather than through PreferenceHelper.
         */
        private Provider<SharedPreferences> sharedPreferencesProvider;
        private Provider<RxSharedPreferences> rxPreferencesProvider;
        /**
         * The common store for local settings. Many bindings below take it, so all of them read
         * and write through one helper.
         */
        private Provider<PreferenceHelper> preferenceHelperProvider;
        /**
         * Not wrapped by singleton(). FcmRepositoryImpl and each of the six worker factories take
         * it.
         */
        private Provider<CoroutineDispatcher> ioDispatcherProvider;

        /**
         * The plain client: the token updater is built on it, but HarApi is not.
         */
        private Provider<OkHttpClient> harOkHttpClientProvider;
        /**
         * Typed ResponseSupplier; it sits between the plain client and the token client in the
         * chain built by initialize().
         */
        private Provider<ResponseSupplier> tokenUpdaterProvider;
        /**
         * The client HarApi runs on, built from the token updater.
         */
        private Provider<OkHttpClient> harTokenOkHttpClientProvider;
        /**
         * One HarApi for the whole app. Almost every repository below is built on it, so all of
         * them share the token client.
         */
        private Provider<HarApi> harApiProvider;
        /**
         * Live events have their own client and API, outside the token chain; only
         * LiveEventRepositoryImpl takes LiveEventApi.
         */
        private Provider<OkHttpClient> liveEventOkHttpClientProvider;
        private Provider<LiveEventApi> liveEventApiProvider;
        /**
         * Only LocationRepositoryImpl takes FoursquareApi.
         */
        private Provider<OkHttpClient> foursquareOkHttpClientProvider;
        private Provider<FoursquareApi> foursquareApiProvider;
        /**
         * The image loader's own client; the loader built on it goes to HARApplication in
         * injectApplication.
         */
        private Provider<OkHttpClient> coilOkHttpClientProvider;
        private Provider<ImageLoader> imageLoaderProvider;

        /**
         * Each field here is typed by the interface that consumers ask for, and initialize()
         * chooses the class behind it. The two names often differ: UserDataService is backed by
         * FavoritesRepositoryImpl, and MatrixRepository by MlsActionRepositoryImpl.
         */
        private Provider<EmailFormRepository> emailFormRepositoryProvider;
        /**
         * Backed by HarAccountRepository. BaseActivity, the login screens' view models, the
         * account-settings and invite view models and two workers all receive this one instance.
         */
        private Provider<AccountService> accountServiceProvider;
        /**
         * Backed by LiveEventRepositoryImpl. HARApplication, the live-event view models,
         * ListingDetailsViewModel and OpenHousesSectionHeaderView share it.
         */
        private Provider<LiveEventRepository> liveEventRepositoryProvider;
        /**
         * Backed by PreferenceFlagStore. HARApplication, CarModeActivity and
         * HelpAndFeedbackFragment share it.
         */
        private Provider<FlagStore> flagStoreProvider;
        /**
         * Backed by FavoritesRepositoryImpl, so consumers asking for UserDataService get the
         * favorites repository. FavoritesSyncWorker therefore works on the same instance as the
         * favorites screens.
         */
        private Provider<UserDataService> userDataServiceProvider;
        /**
         * Typed ValueSource and backed by FcmRepositoryImpl; FcmSendTokenWorker and
         * StartChatConversationViewModel take it.
         */
        private Provider<ValueSource> fcmRepositoryProvider;
        /**
         * Backed by FilterRepositoryImpl. The filters repository and the filter controller are
         * both built on this same instance.
         */
        private Provider<FiltersStore> filtersStoreProvider;
        /**
         * Backed by SchoolRepositoryImpl. The school screens, FiltersViewModel,
         * NearbySchoolsViewModel and FiltersSyncWorker share it.
         */
        private Provider<SchoolRepository> schoolRepositoryProvider;
        /**
         * Backed by HarChatRepository. Besides the chat view models, ListingMapCardView receives
         * it through setPreferences.
         */
        private Provider<ChatRepository> chatRepositoryProvider;
        /**
         * Backed by TrackingRepositoryImpl. More fragments in FragmentCImpl receive this binding
         * than any other.
         */
        private Provider<TrackingRepository> trackingRepositoryProvider;
        /**
         * Backed by LocationRepositoryImpl, the only holder of the Foursquare service.
         */
        private Provider<LocationRepository> locationRepositoryProvider;
        /**
         * Backed by MlsPreferencesImpl over PreferenceHelper; injected into ListingMapFragment and
         * SearchMapFragment.
         */
        private Provider<MlsPreferencesImpl> visitedListingsProvider;
        /**
         * Backed by RegionRepositoryImpl; FiltersViewModel and RefreshSearchRegionWorker take it.
         */
        private Provider<RegionRepository> regionRepositoryProvider;
        /**
         * Backed by HarRepositoryImpl. BaseActivity and most of the agent-branded view models take
         * it.
         */
        private Provider<HarRepository> harRepositoryProvider;
        /**
         * Typed HarResponseSource and backed by HarServerStatusSource; only DashboardViewModel
         * takes it.
         */
        private Provider<HarResponseSource> serverStatusSourceProvider;
        /**
         * Backed by CarModeRepositoryImpl. The car-mode activities and fragments and
         * DashboardFragment take it.
         */
        private Provider<CarModeRepository> carModeRepositoryProvider;
        /**
         * Backed by AgentRepositoryImpl. AccountViewModel, the two business-card view models and
         * SearchViewModel take it.
         */
        private Provider<AgentRepository> agentRepositoryProvider;
        /**
         * Backed by MlsActionRepositoryImpl. AgentDashboardViewModel, EditViewModel and the
         * add/edit-listings view models take it.
         */
        private Provider<MatrixRepository> matrixRepositoryProvider;
        /**
         * Backed by HomeSearchRepository, which reads raw SharedPreferences rather than
         * PreferenceHelper.
         */
        private Provider<ListingSearchRepository> listingSearchRepositoryProvider;
        /**
         * Typed NotInterestedRepository and backed by ListingRepositoryImpl. This is a different
         * binding from listingRepositoryProvider further down, despite the similar names.
         */
        private Provider<NotInterestedRepository> listingRepository2Provider;
        /**
         * Backed by SavedSearchRepositoryImpl.
         */
        private Provider<SavedSearchRepository> savedSearchRepositoryProvider;
        /**
         * Backed by PreferenceSearchHistoryRepository. The filter controller and
         * SearchHistoryViewModel take it.
         */
        private Provider<SearchHistoryStore> searchHistoryStoreProvider;
        /**
         * Made by FiltersModule from the context and the filters store.
         */
        private Provider<FiltersRepository> filtersRepositoryProvider;
        /**
         * Made by FiltersModule. SearchViewModel, FiltersViewModel, both more-actions view models,
         * SearchHistoryViewModel and SavedSearchDetailsViewModel all receive this one controller.
         */
        private Provider<FilterController> filterControllerProvider;

        /**
         * These fields spell out their types in full. They follow the same singleton pattern,
         * except for the calculator, auth-builder and ParcelStream-client bindings noted in
         * initialize().
         */
        private Provider<com.melrerex.data.ShareService> shareServiceProvider;
        private Provider<com.melrerex.data.ListingApi> listingApiProvider;
        private Provider<com.melrerex.data.MortgageRepository> mortgageRepositoryProvider;
        /**
         * Backed by ApartmentRepositoryImpl. The apartment view models and ApartmentMapFragment
         * share it.
         */
        private Provider<com.melrerex.data.ApartmentRepository> apartmentRepositoryProvider;
        private Provider<com.melrerex.data.HighRisesRepository> highRisesRepositoryProvider;
        private Provider<com.melrerex.data.LeadsService> leadsServiceProvider;
        /**
         * Backed by DetailItems. The MLS listing, choose-listing, calculator and MOP search view
         * models take it.
         */
        private Provider<com.melrerex.data.MopDataRepository> mopDataRepositoryProvider;
        /**
         * Backed by CmaRepositoryImpl. The CMA view models and CmaComparablesFragment take it.
         */
        private Provider<com.melrerex.data.HomeValueApi> homeValueApiProvider;
        private Provider<com.melrerex.data.QuickSearchRepository> quickSearchRepositoryProvider;
        /**
         * Backed by HarRecommendationsRepository; distinct from listingRepository2Provider above.
         */
        private Provider<com.melrerex.data.ListingRepository> listingRepositoryProvider;
        /**
         * Backed by MultiSelectRepositoryImpl over PreferenceHelper.
         */
        private Provider<com.melrerex.data.SelectedListingsStore> selectedListingsStoreProvider;
        private Provider<com.melrerex.data.FormRepository> formRepositoryProvider;
        private Provider<com.melrerex.data.QrCodeRepository> qrCodeRepositoryProvider;
        private Provider<com.melrerex.data.NotificationService> notificationServiceProvider;
        private Provider<com.melrerex.data.MeasurementUnitStore> measurementUnitStoreProvider;
        private Provider<com.melrerex.ui.mortgage.MortgageCalculator> mortgageCalculatorProvider;
        /**
         * Not wrapped by singleton().
         */
        private Provider<com.auth0.android.provider.WebAuthProvider.Builder> webAuthProviderBuilderProvider;
        /**
         * A client built apart from the HarApi, live-event, Foursquare and media clients.
         * ShareDocumentsViewModel and PdfViewerViewModel take it.
         */
        private Provider<OkHttpClient> okHttpClientProvider;
        /**
         * This binding and the next one are taken only by ListingDetailsViewModel.
         */
        private Provider<com.google.firebase.appindexing.FirebaseAppIndex> firebaseAppIndexProvider;
        private Provider<com.google.firebase.appindexing.FirebaseUserActions> firebaseUserActionsProvider;
        private Provider<com.melrerex.data.FindAProRepository> findAProRepositoryProvider;
        /**
         * Its client is created inline in initialize() and kept in no field.
         */
        private Provider<com.melrerex.data.remote.ParcelStreamApi> parcelStreamApiProvider;
        /**
         * Backed by ParcelStreamRepositoryImpl. CarModeActivity and the listing-details, list-map
         * and nearby-home-values view models take it.
         */
        private Provider<com.melrerex.data.MapDataSource> mapDataSourceProvider;

        /**
         * Built from workerFactories() and handed to HARApplication.
         */
        private Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;

        /**
         * The module is stored before initialize() runs, since contextProvider is made from it
         * there.
         */
        SingletonCImpl(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = applicationContextModule;
            initialize();
        }

        /**
         * Assigns providers only. The lambda bindings read other fields when get() first runs, so
         * their order here is free. Calls such as
         * RxPreferencesFactory.create(sharedPreferencesProvider) capture the provider passed at
         * that moment, so each must come after the line that assigns its argument; otherwise it
         * would hold null.
         */
        private void initialize() {
            // Comes first, because the SharedPreferences, image-loader, auth and Firebase
            // factories below capture it.
            contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule);
            gsonProvider = singleton(GsonProvider.create());
            // Captures contextProvider, assigned on the line above.
            sharedPreferencesProvider = singleton(SharedPreferencesFactory.create(contextProvider));
            // Captures sharedPreferencesProvider, so it cannot move above the previous line.
            rxPreferencesProvider = singleton(RxPreferencesFactory.create(sharedPreferencesProvider));
            // A lambda, so Gson and RxSharedPreferences are fetched only when the helper is first
            // requested; the helper is then kept.
            preferenceHelperProvider = singleton(() -> new PreferenceHelper(gsonProvider.get(), rxPreferencesProvider.get()));
            // Left unwrapped, so whether it yields a single dispatcher is up to
            // CoroutineScopeProvider.
            ioDispatcherProvider = CoroutineScopeProvider.create();

            // The API client signs in through a token client; the token refresher uses the plain
            // client, which has the same interceptors less the token step.
            harOkHttpClientProvider = singleton(OkHttpClientProvider.create());
            // The updater cannot take the token client, because that client is built from the
            // updater and the graph would then loop.
            tokenUpdaterProvider = singleton(UtilsFactory.create(harOkHttpClientProvider));
            // The chain of plain client, updater, token client and HarApi must stay in this order,
            // since each factory captures the provider assigned just before it.
            harTokenOkHttpClientProvider = singleton(UtilsOkHttpClientFactory.create(tokenUpdaterProvider));
            // Every HarApi request therefore passes through the token client.
            harApiProvider = singleton(HarServiceFactory.create(harTokenOkHttpClientProvider));
            liveEventOkHttpClientProvider = singleton(OkHttpClientAltFactory.create());
            // Captures the live-event client from the line above.
            liveEventApiProvider = singleton(RemoteClientFactory.create(liveEventOkHttpClientProvider));
            foursquareOkHttpClientProvider = singleton(OkHttpClientFactory.create());
            // Captures the Foursquare client from the line above.
            foursquareApiProvider = singleton(RemoteServiceFactory.create(foursquareOkHttpClientProvider));
            coilOkHttpClientProvider = singleton(MediaOkHttpClientProvider.create());
            // Captures both contextProvider and the media client, so both must already be
            // assigned.
            imageLoaderProvider = singleton(ImageLoaderFactory.create(contextProvider, coilOkHttpClientProvider));

            // EmailFormStoreImpl keeps its data through PreferenceHelper. The account service,
            // EmailViewModel, ScheduleShowingViewModel and ChatFormFragment share it.
            emailFormRepositoryProvider = singleton(() -> new EmailFormStoreImpl(preferenceHelperProvider.get()));
            // Needs the context, HarApi, PreferenceHelper and the email-form store. All four are
            // fetched only when the account service is first requested.
            accountServiceProvider = singleton(() -> new HarAccountRepository(contextProvider.get(),
                    harApiProvider.get(), preferenceHelperProvider.get(), emailFormRepositoryProvider.get()));
            // Reads both HarApi and the separate LiveEventApi, so live-event data can come from
            // either service.
            liveEventRepositoryProvider = singleton(() -> new LiveEventRepositoryImpl(gsonProvider.get(),
                    harApiProvider.get(), liveEventApiProvider.get(), preferenceHelperProvider.get()));
            flagStoreProvider = singleton(() -> new PreferenceFlagStore(preferenceHelperProvider.get()));
            visitedListingsProvider = singleton(() -> new MlsPreferencesImpl(preferenceHelperProvider.get()));
            // FavoritesRepositoryImpl needs only HarApi.
            userDataServiceProvider = singleton(() -> new FavoritesRepositoryImpl(harApiProvider.get()));
            // FcmRepositoryImpl needs only the dispatcher and no HarApi.
            fcmRepositoryProvider = singleton(() -> new FcmRepositoryImpl(ioDispatcherProvider.get()));
            // Needs both the server, through HarApi, and local settings.
            filtersStoreProvider = singleton(() -> new FilterRepositoryImpl(harApiProvider.get(), preferenceHelperProvider.get()));
            // Takes Gson as well as HarApi.
            schoolRepositoryProvider = singleton(() -> new SchoolRepositoryImpl(gsonProvider.get(), harApiProvider.get()));
            chatRepositoryProvider = singleton(() -> new HarChatRepository(harApiProvider.get()));
            trackingRepositoryProvider = singleton(() -> new TrackingRepositoryImpl(harApiProvider.get()));
            // The only binding that combines HarApi with FoursquareApi.
            locationRepositoryProvider = singleton(() -> new LocationRepositoryImpl(contextProvider.get(),
                    harApiProvider.get(), foursquareApiProvider.get()));
            regionRepositoryProvider = singleton(() -> new RegionRepositoryImpl(harApiProvider.get()));
            // HarRepositoryImpl needs only HarApi, as do most bindings in this block.
            harRepositoryProvider = singleton(() -> new HarRepositoryImpl(harApiProvider.get()));
            serverStatusSourceProvider = singleton(() -> new HarServerStatusSource(harApiProvider.get()));
            carModeRepositoryProvider = singleton(() -> new CarModeRepositoryImpl(harApiProvider.get(), preferenceHelperProvider.get()));
            agentRepositoryProvider = singleton(() -> new AgentRepositoryImpl(harApiProvider.get(), preferenceHelperProvider.get()));
            // Takes Gson as well as HarApi.
            matrixRepositoryProvider = singleton(() -> new MlsActionRepositoryImpl(gsonProvider.get(), harApiProvider.get()));
            // Uses the context and raw SharedPreferences rather than PreferenceHelper.
            listingSearchRepositoryProvider = singleton(() -> new HomeSearchRepository(contextProvider.get(),
                    sharedPreferencesProvider.get(), harApiProvider.get()));
            listingRepository2Provider = singleton(() -> new ListingRepositoryImpl(harApiProvider.get()));
            savedSearchRepositoryProvider = singleton(() -> new SavedSearchRepositoryImpl(harApiProvider.get()));
            searchHistoryStoreProvider = singleton(() -> new PreferenceSearchHistoryRepository(preferenceHelperProvider.get()));
            // One filter state for the app: the search screen, its filter screens and the saved
            // searches read and change the same FilterController.
            filtersRepositoryProvider = singleton(() -> FiltersModule.INSTANCE.createFiltersRepository(
                    contextProvider.get(), filtersStoreProvider.get()));
            // Takes the store, the filters repository and the search history. All three are
            // singletons, so every holder of the controller works on the same objects.
            filterControllerProvider = singleton(() -> FiltersModule.INSTANCE.createFiltersInteractor(
                    filtersStoreProvider.get(), filtersRepositoryProvider.get(), searchHistoryStoreProvider.get()));

            shareServiceProvider = singleton(() -> new com.melrerex.data.ShareServiceImpl(harApiProvider.get()));
            listingApiProvider = singleton(() -> new com.melrerex.data.HarListingRepository(harApiProvider.get()));
            mortgageRepositoryProvider = singleton(() -> new com.melrerex.data.MortgageRepositoryImpl(harApiProvider.get(), preferenceHelperProvider.get()));
            // Takes Gson, HarApi and PreferenceHelper.
            apartmentRepositoryProvider = singleton(() -> new com.melrerex.data.ApartmentRepositoryImpl(gsonProvider.get(), harApiProvider.get(), preferenceHelperProvider.get()));
            highRisesRepositoryProvider = singleton(() -> new com.melrerex.data.HighRisesRepositoryImpl(harApiProvider.get()));
            leadsServiceProvider = singleton(() -> new com.melrerex.data.HarLeadRepository(harApiProvider.get()));
            // DetailItems backs MopDataRepository.
            mopDataRepositoryProvider = singleton(() -> new com.melrerex.data.DetailItems(harApiProvider.get()));
            // CmaRepositoryImpl backs the type named HomeValueApi.
            homeValueApiProvider = singleton(() -> new com.melrerex.data.CmaRepositoryImpl(gsonProvider.get(), harApiProvider.get()));
            quickSearchRepositoryProvider = singleton(() -> new com.melrerex.data.QuickSearchRepositoryImpl(harApiProvider.get()));
            listingRepositoryProvider = singleton(() -> new com.melrerex.data.HarRecommendationsRepository(harApiProvider.get()));
            // MultiSelectRepositoryImpl keeps the selection through PreferenceHelper.
            selectedListingsStoreProvider = singleton(() -> new com.melrerex.data.MultiSelectRepositoryImpl(preferenceHelperProvider.get()));
            formRepositoryProvider = singleton(() -> new com.melrerex.data.FormRepositoryImpl(harApiProvider.get()));
            qrCodeRepositoryProvider = singleton(() -> new com.melrerex.data.QrCodeRepositoryImpl(harApiProvider.get()));
            notificationServiceProvider = singleton(() -> new com.melrerex.data.NotificationServiceImpl(harApiProvider.get()));
            measurementUnitStoreProvider = singleton(() -> new com.melrerex.data.PreferenceMeasurementUnitRepository(preferenceHelperProvider.get()));
            // A bare lambda with no singleton() wrapper, so each get() creates a new
            // MortgageCalculator and each MortgageCalculatorViewModel gets its own.
            mortgageCalculatorProvider = () -> new com.melrerex.ui.mortgage.MortgageCalculator();
            // Left unwrapped; it captures contextProvider.
            webAuthProviderBuilderProvider = com.melrerex.di.AuthProviderFactory.create(contextProvider);
            // DefaultOkHttpClientProvider takes no provider, so this client is built apart from
            // the token chain above.
            okHttpClientProvider = singleton(com.melrerex.di.DefaultOkHttpClientProvider.create());
            // This line and the next capture contextProvider.
            firebaseAppIndexProvider = singleton(com.melrerex.di.FirebaseAppIndexFactory.create(contextProvider));
            firebaseUserActionsProvider = singleton(com.melrerex.di.FirebaseUserActionsFactory.create(contextProvider));
            // HarDataRepository backs FindAProRepository and takes Gson, HarApi and
            // PreferenceHelper.
            findAProRepositoryProvider = singleton(() -> new com.melrerex.data.HarDataRepository(gsonProvider.get(), harApiProvider.get(), preferenceHelperProvider.get()));
            // The inner singleton() keeps one ParcelStream client, which can be reached only
            // through the service built from it.
            parcelStreamApiProvider = singleton(com.melrerex.di.ParcelStreamServiceFactory.create(singleton(com.melrerex.di.ParcelStreamClientProvider.create())));
            // Reads the ParcelStream service and PreferenceHelper.
            mapDataSourceProvider = singleton(() -> new com.melrerex.data.ParcelStreamRepositoryImpl(parcelStreamApiProvider.get(), preferenceHelperProvider.get()));

            // workerFactories() runs inside the lambda, so the six assisted factories are built on
            // the first get() and kept inside the single HiltWorkerFactory.
            hiltWorkerFactoryProvider = singleton(() -> WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories()));
        }

        /**
         * One assisted factory per worker, keyed by the worker's class name, as WorkManager asks
         * HiltWorkerFactory for it. The factories go in as raw providers, as Dagger writes its
         * multibinding maps: each WorkerFactoryN is a raw WorkerAssistedFactory.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories() {
            // Each lambda takes WorkManager's context and parameters and makes a new worker on
            // every call. The repositories it passes are the shared singletons, fetched at that
            // call.
            FavoritesSyncWorkerFactory favoritesSync = (context, params) -> new FavoritesSyncWorker(context, params,
                    ioDispatcherProvider.get(), userDataServiceProvider.get());
            // This worker needs the account service, the FCM value source and raw
            // SharedPreferences as well as the dispatcher.
            FcmSendTokenWorkerFactory fcmSendToken = (context, params) -> new FcmSendTokenWorker(context, params,
                    ioDispatcherProvider.get(), accountServiceProvider.get(), fcmRepositoryProvider.get(),
                    sharedPreferencesProvider.get());
            // Takes the filters store and the school repository.
            FiltersSyncWorkerFactory filtersSync = (context, params) -> new FiltersSyncWorker(context, params,
                    ioDispatcherProvider.get(), filtersStoreProvider.get(), schoolRepositoryProvider.get());
            // Takes only the chat repository besides the dispatcher.
            MigrateChatWorkerFactory migrateChat = (context, params) -> new MigrateChatWorker(context, params,
                    ioDispatcherProvider.get(), chatRepositoryProvider.get());
            // Takes the location and region repositories.
            RefreshSearchRegionWorkerFactory refreshSearchRegion = (context, params) -> new RefreshSearchRegionWorker(context, params,
                    ioDispatcherProvider.get(), locationRepositoryProvider.get(), regionRepositoryProvider.get());
            // Takes only the account service besides the dispatcher.
            RefreshUserWorkerFactory refreshUser = (context, params) -> new RefreshUserWorker(context, params,
                    ioDispatcherProvider.get(), accountServiceProvider.get());
            // Keys are the workers' full class names, which HiltWorkerFactory matches against the
            // class WorkManager asks for; the capacity of 6 equals the six entries.
            // InstanceFactory wraps each ready-made factory, so its get() always returns that same
            // lambda. For example, a request for FiltersSyncWorker finds filtersSync, which builds
            // the worker with the dispatcher, filters store and school repository.
            return MapBuilder.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(6)
                    .put(FavoritesSyncWorker.class.getName(), (Provider) InstanceFactory.create(favoritesSync))
                    .put(FcmSendTokenWorker.class.getName(), (Provider) InstanceFactory.create(fcmSendToken))
                    .put(FiltersSyncWorker.class.getName(), (Provider) InstanceFactory.create(filtersSync))
                    .put(MigrateChatWorker.class.getName(), (Provider) InstanceFactory.create(migrateChat))
                    .put(RefreshSearchRegionWorker.class.getName(), (Provider) InstanceFactory.create(refreshSearchRegion))
                    .put(RefreshUserWorker.class.getName(), (Provider) InstanceFactory.create(refreshUser))
                    .build();
        }

        /**
         * Sets HARApplication's injected members: the worker factory, account service, live-event
         * repository, flag store and image loader.
         */
        @Override
        public void injectApplication(HARApplication application) {
            // Providers are passed rather than instances; the members injector fetches the
            // singletons as it injects.
            HARApplicationMembersInjector.create(hiltWorkerFactoryProvider, accountServiceProvider,
                    liveEventRepositoryProvider, flagStoreProvider, imageLoaderProvider).injectMembers(application);
        }

        /**
         * A new builder on each call; it needs a SavedStateHandleHolder before build().
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(this);
        }

        /**
         * A new builder on each call; it needs the Service before build().
         */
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

        /**
         * Returns the same ShareService singleton that the view models receive.
         */
        @Override
        public com.melrerex.data.ShareService shareService() {
            return shareServiceProvider.get();
        }
    }

    /**
     * Collects the SavedStateHandleHolder that one retained component requires.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private SavedStateHandleHolder savedStateHandleHolder;

        ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // A null argument fails here at once.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Throws IllegalStateException if savedStateHandleHolder(...) was not called.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }
    }

    /**
     * One per retained activity scope. Every ActivityCImpl made from it shares its lifecycle
     * object.
     */
    private static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
        private final SingletonCImpl singletonCImpl;
        private final SavedStateHandleHolder savedStateHandleHolder;
        private final Provider<ActivityRetainedLifecycle> lifecycleProvider;

        ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonCImpl = singletonCImpl;
            this.savedStateHandleHolder = savedStateHandleHolder;
            // singleton() here works per instance: each retained component gets its own lifecycle,
            // created on the first getActivityRetainedLifecycle() and then kept.
            this.lifecycleProvider = singleton(
                    ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
        }

        /**
         * Activities built from here share this retained component and, through it, the singleton
         * component.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, this);
        }

        /**
         * Returns the same lifecycle on every call for this retained component.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycleProvider.get();
        }
    }

    /**
     * Collects the Activity that one activity component requires.
     */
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
            // A null argument fails here at once.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws IllegalStateException if activity(...) was not called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * One per activity. It injects activities and hands out the fragment, view and view-model
     * builders, each carrying the same parent references.
     */
    private static final class ActivityCImpl extends ActivityComponentBase {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final Activity activity;

        ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activity = activity;
        }

        /**
         * Sets the account service and HarRepository fields. The subclass methods below run this
         * first.
         */
        @Override
        public void inject(BaseActivity activity) {
            // Providers are passed, so the members injector fetches the singletons as it injects.
            BaseActivityMembersInjector.create(singletonCImpl.accountServiceProvider,
                    singletonCImpl.harRepositoryProvider).injectMembers(activity);
        }

        /**
         * Passes the same two providers as inject(BaseActivity), plus the location repository, to
         * its own members injector.
         */
        @Override
        public void inject(LocationSettingsRequestActivity activity) {
            LocationSettingsActivityMembersInjector.create(singletonCImpl.accountServiceProvider,
                    singletonCImpl.harRepositoryProvider, singletonCImpl.locationRepositoryProvider).injectMembers(activity);
        }

        /**
         * Base fields first, then six car-mode fields set one by one with singleton instances
         * fetched here with get(), so the activity holds instances rather than providers.
         */
        @Override
        public void inject(com.melrerex.ui.car_mode.CarModeActivity activity) {
            // The cast selects inject(BaseActivity). Without it Java would choose this same
            // overload and recurse without end.
            inject((BaseActivity) activity);
            com.melrerex.ui.car_mode.CarModeActivityMembersInjectorFull.injectSearchRepository(activity, singletonCImpl.listingSearchRepositoryProvider.get());
            com.melrerex.ui.car_mode.CarModeActivityMembersInjectorFull.injectLocationRepository(activity, singletonCImpl.locationRepositoryProvider.get());
            com.melrerex.ui.car_mode.CarModeActivityMembersInjectorFull.injectCarModeRepository(activity, singletonCImpl.carModeRepositoryProvider.get());
            // The listing-details field receives listingApiProvider, backed by
            // HarListingRepository.
            com.melrerex.ui.car_mode.CarModeActivityMembersInjectorFull.injectListingDetailsRepository(activity, singletonCImpl.listingApiProvider.get());
            // The feedback field receives the flag store.
            com.melrerex.ui.car_mode.CarModeActivityMembersInjectorFull.injectFeedbackRepository(activity, singletonCImpl.flagStoreProvider.get());
            // The parcels field receives the ParcelStream-backed map data source.
            com.melrerex.ui.car_mode.CarModeActivityMembersInjectorFull.injectParcelsRepository(activity, singletonCImpl.mapDataSourceProvider.get());
        }

        /**
         * Base fields first, then the car-mode repository.
         */
        @Override
        public void inject(com.melrerex.ui.car_mode.IntroActivity activity) {
            // The same cast as in inject(CarModeActivity), for the same reason.
            inject((BaseActivity) activity);
            com.melrerex.ui.car_mode.IntroActivityMembersInjector.injectCarModeRepository(activity, singletonCImpl.carModeRepositoryProvider.get());
        }

        /**
         * Gives HiltViewModelFactory the view-model keys and a fresh ViewModelCBuilder.
         * FragmentCImpl returns this same result for fragments.
         */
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
            // The keys must match those of ViewModelCImpl.getHiltViewModelMap() one for one: this
            // map says which view models Hilt builds, and that one builds them. Each value is
            // true, and LazyClassKeyMap turns the name strings into class keys only on lookup.
            // Some names come from helper classes such as AccountSettingsEditViewModelNames or
            // QrDetectorViewModelName rather than .class.getName(). Both maps call the same
            // helper, so changing what a helper returns changes the key in both.
            return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(158)
                    .put(com.melrerex.ui.account_settings.AccountSettingsEditViewModelNames.getClassName(), true)
                    .put(com.melrerex.ui.account_settings.UploadPhotoViewModelNames.getClassName(), true)
                    .put(com.melrerex.ui.agent_branded.SearchAgentBottomSheetViewModelClassName.getViewModelClassName(), true)
                    .put(com.melrerex.ui.agent_branded.agent.AbaAgentActivitiesViewModelClassName.getViewModelClassName(), true)
                    .put(com.melrerex.ui.agent_branded.agent.AbaAgentListViewModelClassName.getViewModelClassName(), true)
                    .put(com.melrerex.ui.agent_branded.agent.AbaAgentRequestsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.agent_branded.agent.ContactActivityViewModelClassName.getViewModelClassName(), true)
                    .put(com.melrerex.ui.agent_branded.agent.ContactDetailsViewModelClassName.getViewModelClassName(), true)
                    .put(com.melrerex.ui.agent_branded.agent.CustomerRecentlyViewedViewModelClassName.getViewModelClassName(), true)
                    .put(com.melrerex.ui.agent_branded.agent.LookupRequestBottomSheetViewModelClassName.getViewModelClassName(), true)
                    .put(com.melrerex.ui.agent_branded.agent.RequestReviewBottomSheetViewModel.class.getName(), true)
                    .put(com.melrerex.ui.agent_branded.agent.UpdateContactViewModelClassName.getViewModelClassName(), true)
                    .put(com.melrerex.ui.agent_branded.agent.invitecontacts.InviteContactsViewModelName.getClassName(), true)
                    .put(com.melrerex.ui.agent_branded.agent.recommendlistings.RecommendListingsViewModelName.getClassName(), true)
                    .put(com.melrerex.ui.agent_branded.customer.AbaCustomerViewModelName.getClassName(), true)
                    .put(com.melrerex.ui.agent_branded.customer.ConnectWithAgentViewModelName.getClassName(), true)
                    .put(com.melrerex.ui.agent_branded.customer.InviteBottomSheetViewModelName.getClassName(), true)
                    .put(com.melrerex.ui.agent_branded.customer.InviteRequestBottomSheetViewModelName.getClassName(), true)
                    .put(com.melrerex.ui.agent_branded.customer.InviteSetupAccountViewModelName.getClassName(), true)
                    .put(com.melrerex.ui.agent_branded.recommendations.RecommendedListingsViewModelKey.getClassName(), true)
                    .put(com.melrerex.ui.cma.CmaDetailsViewModelNames.getClassName(), true)
                    .put(com.melrerex.ui.cma.CmaListViewModelNames.getClassName(), true)
                    .put(com.melrerex.ui.cma.new_cma.AddManuallyViewModelName.getViewModelName(), true)
                    .put(com.melrerex.ui.cma.new_cma.CmaPriceRecommendationViewModelName.getViewModelName(), true)
                    .put(com.melrerex.ui.cma.new_cma.ListingCardViewModelName.getViewModelName(), true)
                    .put(com.melrerex.ui.cma.new_cma.NewCmaViewModelName.getViewModelName(), true)
                    .put(com.melrerex.ui.dashboard.DashboardViewModelClassName.className(), true)
                    .put(com.melrerex.ui.dashboard.account.AccountViewModelClassName.provideName(), true)
                    .put(com.melrerex.ui.dashboard.account.AgentDashboardViewModelName.getClassName(), true)
                    .put(com.melrerex.ui.dashboard.account.BusinessCardBackgroundChooserClassName.provideName(), true)
                    .put(com.melrerex.ui.dashboard.account.BusinessCardViewModelName.getClassName(), true)
                    .put(com.melrerex.ui.dashboard.account.ConsumerDashboardViewModelClassName.provideName(), true)
                    .put(com.melrerex.ui.dashboard.account.RecentlyVisitedListingsViewModelClassName.provideName(), true)
                    .put(com.melrerex.ui.dashboard.explore.ExploreViewModelName.getClassName(), true)
                    .put(com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.explore.apartments.details.floor_plan.FloorPlanViewModelClassName.getName(), true)
                    .put(com.melrerex.ui.dashboard.explore.apartments.result.ApartmentResultViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.explore.apartments.search.ApartmentsSearchViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.explore.high_rises.HighRisesViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.explore.high_rises.results.HighRisesResultViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.explore.neighborhoods.NeighborhoodsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.explore.schools.SchoolTabViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.explore.schools.filter.SchoolFilterViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.explore.schools.listings.SchoolNearbyListingsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.explore.schools.result.SchoolResultViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.explore.schools.search.SchoolSearchViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.explore.sell_your_home.SellYourHomeViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.favorites.FavoritesViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.favorites.addrenamefolder.AddRenameFolderViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.favorites.folders.FavoritesFoldersViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.favorites.list.FavoritesListViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.favorites.notinterested.AddListingsToNotInterestedViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.favorites.notinterested.NotInterestedViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.notifications.ChatListViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.notifications.NotificationsCenterViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.notifications.NotificationsListViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.notifications.chat.ChatConversationViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.notifications.chat.OpenChatConversationViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.notifications.chat.StartChatConversationViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.notifications.chat_settings.BlockListViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.notifications.chat_settings.ChatSettingsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.notifications.chat_settings.PredefinedMessagesViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.search.SearchViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.search.filters.FiltersViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.search.filters.forms.AutocompleteFilterViewModelClassName.getAutocompleteFilterViewModelName(), true)
                    .put(com.melrerex.ui.dashboard.search.filters.forms.DriveTimeFilterViewModelClassName.getDriveTimeFilterViewModelName(), true)
                    .put(com.melrerex.ui.dashboard.search.filters.forms.SchoolDistrictFilterViewModelClassName.getSchoolDistrictFilterViewModelName(), true)
                    .put(com.melrerex.ui.dashboard.search.history.SearchHistoryViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.search.more_actions.MoreActionsSettingsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.search.more_actions.MoreActionsSoldViewModel.class.getName(), true)
                    .put(com.melrerex.ui.dashboard.search.quick_search.QuickSearchViewModel.class.getName(), true)
                    .put(com.melrerex.ui.details.AgentRecommendationsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.details.ContactAgentBottomSheetViewModel.class.getName(), true)
                    .put(com.melrerex.ui.details.DetailsListingsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.details.EmailViewModel.class.getName(), true)
                    .put(com.melrerex.ui.details.agent.AgentDetailsViewModelName.viewModelName(), true)
                    .put(com.melrerex.ui.details.broker.BrokerAgentsRosterViewModelName.viewModelName(), true)
                    .put(com.melrerex.ui.details.broker.BrokerDetailsViewModelName.viewModelName(), true)
                    .put(com.melrerex.ui.details.broker.BrokerNeighborhoodsViewModelName.viewModelName(), true)
                    .put(com.melrerex.ui.details.listing.ArchiveReportViewModel.class.getName(), true)
                    .put(com.melrerex.ui.details.listing.ListingDetailsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.details.listing.TransactionHistoryViewModel.class.getName(), true)
                    .put(com.melrerex.ui.details.listing.documents.ShareDocumentsViewModelKeys.viewModelKey(), true)
                    .put(com.melrerex.ui.details.scheduleshowing.DateTimeBottomSheetViewModel.class.getName(), true)
                    .put(com.melrerex.ui.details.scheduleshowing.HistoryViewModel.class.getName(), true)
                    .put(com.melrerex.ui.details.scheduleshowing.ScheduleShowingViewModelName.viewModelName(), true)
                    .put(com.melrerex.ui.details.team.TeamDetailsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.favorites.AddListingsToFavoritesFoldersViewModelName.getViewModelClassName(), true)
                    .put(com.melrerex.ui.favorites.FavoriteNoteViewModelName.getViewModelClassName(), true)
                    .put(com.melrerex.ui.favorites.ManageFavoriteFoldersViewModelName.getViewModelClassName(), true)
                    .put(com.melrerex.ui.favorites.OpenFavoriteFoldersManagementViewModelName.getViewModelClassName(), true)
                    .put(com.melrerex.ui.findapro.AffiliatesTabViewModel.class.getName(), true)
                    .put(com.melrerex.ui.findapro.AgentsTabViewModel.class.getName(), true)
                    .put(com.melrerex.ui.findapro.FindAProFormItemSelectionViewModel.class.getName(), true)
                    .put(com.melrerex.ui.findapro.NameSearchViewModel.class.getName(), true)
                    .put(com.melrerex.ui.findapro.affiliates.AffiliatesFiltersViewModelNames.getViewModelClassName(), true)
                    .put(com.melrerex.ui.findapro.agents.AgentsFiltersViewModelNames.getViewModelClassName(), true)
                    .put(com.melrerex.ui.findapro.brokers.BrokersFiltersViewModelNames.getViewModelClassName(), true)
                    .put(com.melrerex.ui.findapro.claimprofile.ClaimProfileViewModelNames.getViewModelClassName(), true)
                    .put(com.melrerex.ui.findapro.location.LocationSearchViewModelClass.getViewModelClassName(), true)
                    .put(com.melrerex.ui.findapro.nearby.NearbyAgentsListViewModelClass.getViewModelClassName(), true)
                    .put(com.melrerex.ui.findapro.results.ResultsViewModelClass.getViewModelClassName(), true)
                    .put(com.melrerex.ui.homevalues.HomeValuesViewModel.class.getName(), true)
                    .put(com.melrerex.ui.homevalues.NearbyHomeValueBottomSheetViewModel.class.getName(), true)
                    .put(com.melrerex.ui.homevalues.NearbyHomeValuesViewModel.class.getName(), true)
                    .put(com.melrerex.ui.leads.LeadDetailsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.leads.LeadsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.listing_details.mls_edit.AgentSearchViewModel.class.getName(), true)
                    .put(com.melrerex.ui.listing_details.mls_edit.EditViewModel.class.getName(), true)
                    .put(com.melrerex.ui.listings.ListingsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.listings.ShareListingBottomSheetViewModel.class.getName(), true)
                    .put(com.melrerex.ui.listings.listmap.ListingsListMapViewModel.class.getName(), true)
                    .put(com.melrerex.ui.liveevents.details.LiveEventDetailsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.liveevents.list.LiveEventsListViewModel.class.getName(), true)
                    .put(com.melrerex.ui.liveevents.list.LiveEventsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.liveevents.player.ChatFormViewModel.class.getName(), true)
                    .put(com.melrerex.ui.liveevents.player.LiveEventPlayerLiveViewModel.class.getName(), true)
                    .put(com.melrerex.ui.liveevents.player.LiveEventPlayerRecordedViewModel.class.getName(), true)
                    .put(com.melrerex.ui.liveevents.showings_details.LiveShowingDetailsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.liveevents.showings_list.LiveShowingsListViewModel.class.getName(), true)
                    .put(com.melrerex.ui.liveevents.showings_list.LiveShowingsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.liveevents.streaming.LiveEventStreamingViewModel.class.getName(), true)
                    .put(com.melrerex.ui.login.ForgotPasswordViewModel.class.getName(), true)
                    .put(com.melrerex.ui.login.ForgotUsernameViewModel.class.getName(), true)
                    .put(com.melrerex.ui.login.IntroViewModel.class.getName(), true)
                    .put(com.melrerex.ui.login.LoginAsAgentViewModel.class.getName(), true)
                    .put(com.melrerex.ui.login.LoginAsConsumerViewModel.class.getName(), true)
                    .put(com.melrerex.ui.login.consumer.ConsumerEmailViewModelName.className(), true)
                    .put(com.melrerex.ui.login.consumer.ConsumerViewModelName.className(), true)
                    .put(com.melrerex.ui.login.consumer.CreateAccountViewModelName.className(), true)
                    .put(com.melrerex.ui.login.realtor.RealtorViewModelName.className(), true)
                    .put(com.melrerex.ui.mls.MyTransactionsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.mls.addeditlistings.OpenAddEditListingsBottomSheetViewModel.class.getName(), true)
                    .put(com.melrerex.ui.mls.edit.ChooseListingViewModel.class.getName(), true)
                    .put(com.melrerex.ui.mls.edit.EditListingsOptionsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsViewModelKey.getViewModelName(), true)
                    .put(com.melrerex.ui.mls.forms.FormDetailsViewModelKey.getViewModelName(), true)
                    .put(com.melrerex.ui.mls.forms.FormsViewModelKey.getViewModelName(), true)
                    .put(com.melrerex.ui.mls.listings.MlsListingsListViewModelKey.getViewModelName(), true)
                    .put(com.melrerex.ui.mls.listings.MlsListingsOfficesViewModelKey.getViewModelName(), true)
                    .put(com.melrerex.ui.mls.listings.MlsListingsViewModelKey.getViewModelName(), true)
                    .put(com.melrerex.ui.mls.mop.MopSearchViewModel.class.getName(), true)
                    .put(com.melrerex.ui.mortgage.MortgageCalculatorViewModel.class.getName(), true)
                    .put(com.melrerex.ui.mortgage.mortgage_articles.MortgageArticlesViewModel.class.getName(), true)
                    .put(com.melrerex.ui.mortgage.mortgage_calculators.MortgageCalculatorsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.mortgage.mortgage_home.MortgageHomeViewModel.class.getName(), true)
                    .put(com.melrerex.ui.mortgage.mortgage_more.MortgageMoreViewModel.class.getName(), true)
                    .put(com.melrerex.ui.mortgage.mortgage_rates.MortgageRatesViewModel.class.getName(), true)
                    .put(com.melrerex.ui.multiselect.LoadMappedListingsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.multiselect.MultiSelectOptionsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.multiselect.MultiSelectViewModel.class.getName(), true)
                    .put(com.melrerex.ui.multiselect.agentfullreport.MultiSelectFullReportViewModel.class.getName(), true)
                    .put(com.melrerex.ui.multiselect.appointments.MultiSelectAppointmentsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.multiselect.compare.MultiSelectCompareViewModel.class.getName(), true)
                    .put(com.melrerex.ui.multiselect.documents.MultiSelectDocumentsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.nearby_search.places.NearbyPlacesViewModel.class.getName(), true)
                    .put(com.melrerex.ui.nearby_search.schools.NearbySchoolsViewModel.class.getName(), true)
                    .put(com.melrerex.ui.pdf_viewer.PdfViewerViewModel.class.getName(), true)
                    .put(com.melrerex.ui.qr_detector.QrDetectorViewModelName.viewModelClassName(), true)
                    .put(com.melrerex.ui.saved_search.ManageSavedSearchesViewModelName.viewModelClassName(), true)
                    .put(com.melrerex.ui.saved_search.SaveSearchViewModelName.viewModelClassName(), true)
                    .put(com.melrerex.ui.saved_search.SavedSearchDetailsViewModelName.viewModelClassName(), true)
                    .put(com.melrerex.ui.saved_search.SavedSearchUpdatesViewModelName.getClassName(), true)
                    .put(com.melrerex.ui.saved_search.SavedSearchesViewModelName.viewModelClassName(), true)
                    .put(com.melrerex.ui.validate_account.ValidateAccountViewModelName.getClassName(), true)
                    .build());
        }

        /**
         * A fresh builder on each call, tied to this activity's retained component.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Passes this activity component down, so fragments share its parents.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, this);
        }

        /**
         * Views built here share this activity's parents but have no fragment.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, this);
        }
    }

    /**
     * Collects the Fragment that one fragment component requires.
     */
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
            // A null argument fails here at once.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Throws IllegalStateException if fragment(...) was not called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Implements every fragment injector interface of FragmentInjector whose fragment is in the build
     * (FragmentInjector itself names four screens still left out); each inject method sets the
     * fragment's @Inject fields, through its members injector where the tree has one.
     */
    private static final class FragmentCImpl extends com.melrerex.FragmentInjector implements FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            GeneratedComponent,
            com.melrerex.ui.listing_details.mls_edit.EditStatusActiveFragmentInjector,
            com.melrerex.ui.liveevents.showings_list.ShowingsListFragmentInjector,
            com.melrerex.ui.liveevents.showings_list.ShowingsListInjector,
            com.melrerex.ui.liveevents.showings_details.LiveShowingDetailsInjector,
            com.melrerex.ui.liveevents.streaming.StreamingFragmentInjector,
            com.melrerex.ui.mls.mop.MopSearchFragmentInjector,
            com.melrerex.ui.FragmentInjector,
            com.melrerex.ui.about.AboutFragmentInjector,
            com.melrerex.ui.account_settings.AccountSettingsEditInjector,
            com.melrerex.ui.account_settings.AccountSettingsInjector,
            com.melrerex.ui.account_settings.AccountSettingsDialogInjector,
            com.melrerex.ui.agent_branded.SearchAgentBottomSheetInjector,
            com.melrerex.ui.agent_branded.agent.ContactActivityInjector,
            com.melrerex.ui.agent_branded.agent.CustomerRecentlyViewedInjector,
            com.melrerex.ui.agent_branded.agent.ContactInjector,
            com.melrerex.ui.agent_branded.agent.ContactDetailsActivityInjector,
            com.melrerex.ui.agent_branded.agent.UpdateContactInjector,
            com.melrerex.ui.agent_branded.agent.ContactDetailsInjector,
            com.melrerex.ui.agent_branded.agent.LookupRequestInjector,
            com.melrerex.ui.agent_branded.agent.AbaAgentActivityInjector,
            com.melrerex.ui.agent_branded.agent.AbaAgentListInjector,
            com.melrerex.ui.agent_branded.agent.AbaAgentActivitiesInjector,
            com.melrerex.ui.agent_branded.agent.UpdateContactActivityInjector,
            com.melrerex.ui.agent_branded.agent.invitecontacts.InviteContactsInjector,
            com.melrerex.ui.agent_branded.agent.recommendlistings.RecommendListingsInjector,
            com.melrerex.ui.agent_branded.customer.InviteSetupAccountInjector,
            com.melrerex.ui.agent_branded.customer.InviteBottomSheetInjector,
            com.melrerex.ui.agent_branded.customer.InviteRequestInjector,
            com.melrerex.ui.agent_branded.customer.ConnectWithAgentInjector,
            com.melrerex.ui.agent_branded.customer.AbaCustomerInjector,
            com.melrerex.ui.agent_branded.recommendations.RecommendationsFragmentInjector,
            com.melrerex.ui.agent_branded.recommendations.RecommendationsFragmentInjectorAlt,
            com.melrerex.ui.car_mode.CarModeActivityInjectorAlt,
            com.melrerex.ui.car_mode.CarModeFragmentInjector,
            com.melrerex.ui.cma.CmaDetailsInjector,
            com.melrerex.ui.cma.CmaListInjector,
            com.melrerex.ui.cma.new_cma.NewCmaFragmentInjector,
            com.melrerex.ui.cma.new_cma.AddManuallyExtraInjector,
            com.melrerex.ui.cma.new_cma.CmaDetailsPreviewInjector,
            com.melrerex.ui.cma.new_cma.CmaTargetInjector,
            com.melrerex.ui.cma.new_cma.AddManuallyFragmentInjector,
            com.melrerex.ui.cma.new_cma.NewCmaHostInjector,
            com.melrerex.ui.cma.new_cma.CmaPriceFragmentInjector,
            com.melrerex.ui.cma.new_cma.ListingCardFragmentInjector,
            com.melrerex.ui.cma.new_cma.ListingCardExtraInjector,
            com.melrerex.ui.cma.new_cma.CmaPreviewInjector,
            com.melrerex.ui.dashboard.DashboardFragmentComponent,
            com.melrerex.ui.dashboard.DashboardActivityComponent,
            com.melrerex.ui.dashboard.account.AccountComponent,
            com.melrerex.ui.dashboard.account.AccountFragmentInjector,
            com.melrerex.ui.dashboard.account.BusinessCardBackgroundChooserComponent,
            com.melrerex.ui.dashboard.account.BusinessCardFragmentInjector,
            com.melrerex.ui.dashboard.account.RecentlyVisitedComponent,
            com.melrerex.ui.dashboard.account.AccountFragmentComponent,
            com.melrerex.ui.dashboard.explore.ExploreFragmentComponent,
            com.melrerex.ui.dashboard.explore.apartments.ApartmentsFragmentComponent,
            com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsFragmentComponent,
            com.melrerex.ui.dashboard.explore.apartments.details.floor_plan.FloorPlanEntryPoint,
            com.melrerex.ui.dashboard.explore.apartments.result.ApartmentResultEntryPoint,
            com.melrerex.ui.dashboard.explore.apartments.result.map.ApartmentResultMapEntryPoint,
            com.melrerex.ui.dashboard.explore.apartments.search.ApartmentsSearchEntryPoint,
            com.melrerex.ui.dashboard.explore.high_rises.HighRisesFragmentInjector,
            com.melrerex.ui.dashboard.explore.high_rises.results.HighRisesResultFragmentInjector,
            com.melrerex.ui.dashboard.explore.neighborhoods.NeighborhoodsFragmentInjector,
            com.melrerex.ui.dashboard.explore.schools.SchoolTabFragmentInjector,
            com.melrerex.ui.dashboard.explore.schools.filter.SchoolFilterFragmentComponent,
            com.melrerex.ui.dashboard.explore.schools.listings.SchoolNearbyListingsFragmentComponent,
            com.melrerex.ui.dashboard.explore.schools.result.SchoolResultFragmentComponent,
            com.melrerex.ui.dashboard.explore.schools.search.SchoolSearchFragmentComponent,
            com.melrerex.ui.dashboard.explore.sell_your_home.SellYourHomeInjector,
            com.melrerex.ui.dashboard.favorites.FavoritesInjector,
            com.melrerex.ui.dashboard.favorites.addrenamefolder.AddRenameFolderInjector,
            com.melrerex.ui.dashboard.favorites.folders.FavoritesFoldersInjector,
            com.melrerex.ui.dashboard.favorites.list.FavoritesListFragmentInjector,
            com.melrerex.ui.dashboard.favorites.notinterested.AddListingsToNotInterestedFragmentInjector,
            com.melrerex.ui.dashboard.favorites.notinterested.NotInterestedFragmentInjector,
            com.melrerex.ui.dashboard.notifications.ChatListFragmentInjector,
            com.melrerex.ui.dashboard.notifications.NotificationsCenterFragmentInjector,
            com.melrerex.ui.dashboard.notifications.NotificationsListFragmentInjector,
            com.melrerex.ui.dashboard.notifications.chat.ChatConversationEntryPoint,
            com.melrerex.ui.dashboard.notifications.chat.StartChatConversationEntryPoint,
            com.melrerex.ui.dashboard.notifications.chat.OpenChatConversationEntryPoint,
            com.melrerex.ui.dashboard.notifications.chat_settings.ChatSettingsEntryPoint,
            com.melrerex.ui.dashboard.notifications.chat_settings.PredefinedMessagesEntryPoint,
            com.melrerex.ui.dashboard.notifications.chat_settings.BlockListEntryPoint,
            com.melrerex.ui.dashboard.search.SearchActivityInjector,
            com.melrerex.ui.dashboard.search.SearchFragmentInjector,
            com.melrerex.ui.dashboard.search.SearchListFragmentInjector,
            com.melrerex.ui.dashboard.search.filters.FiltersFragmentInjector,
            com.melrerex.ui.dashboard.search.filters.FiltersScreenInjector,
            com.melrerex.ui.dashboard.search.filters.FilterOptionsInjector,
            com.melrerex.ui.dashboard.search.filters.forms.FragmentInjectorA,
            com.melrerex.ui.dashboard.search.filters.forms.FragmentInjectorB,
            com.melrerex.ui.dashboard.search.filters.forms.FragmentInjectorC,
            com.melrerex.ui.dashboard.search.filters.forms.FragmentInjectorD,
            com.melrerex.ui.dashboard.search.history.SearchHistoryInjector,
            com.melrerex.ui.dashboard.search.more_actions.MoreActionsSettingsInjector,
            com.melrerex.ui.dashboard.search.more_actions.MoreActionsSoldInjector,
            com.melrerex.ui.dashboard.search.quick_search.QuickSearchInjector,
            com.melrerex.ui.details.AgentSheetInjector,
            com.melrerex.ui.details.ContactAgentInjector,
            com.melrerex.ui.details.ListingsFragmentInjector,
            com.melrerex.ui.details.ContactSheetInjector,
            com.melrerex.ui.details.agent.AgentDetailsInjector,
            com.melrerex.ui.details.broker.BrokerNeighborhoodsInjector,
            com.melrerex.ui.details.broker.BrokerAgentsRosterInjector,
            com.melrerex.ui.details.broker.BrokerDetailsInjector,
            com.melrerex.ui.details.listing.ListingFragmentInjector,
            com.melrerex.ui.details.listing.ListingInfoFragmentInjector,
            com.melrerex.ui.details.listing.ListingDetailsFragmentInjector,
            com.melrerex.ui.details.listing.GeneralFragmentInjector,
            com.melrerex.ui.details.listing.HistoryFragmentInjector,
            com.melrerex.ui.details.listing.ReportFragmentInjector,
            com.melrerex.ui.details.listing.TransactionHistoryFragmentInjector,
            com.melrerex.ui.details.listing.documents.DocumentsFragmentInjector,
            com.melrerex.ui.details.listing.gallery.GalleryInjector,
            com.melrerex.ui.details.listing.gallery.GalleryListInjector,
            com.melrerex.ui.details.listing.gallery.MediaDetailInjector,
            com.melrerex.ui.details.scheduleshowing.ScheduleShowingFragmentInjector,
            com.melrerex.ui.details.scheduleshowing.ScheduleShowingBaseFragmentInjector,
            com.melrerex.ui.details.scheduleshowing.ScheduleShowingAltBaseFragmentInjector,
            com.melrerex.ui.details.team.TeamDetailsFragmentInjector,
            com.melrerex.ui.favorites.OpenFavoriteFoldersManagementFragmentInjector,
            com.melrerex.ui.favorites.FavoriteNoteFragmentInjector,
            com.melrerex.ui.favorites.ManageFavoriteFoldersFragmentInjector,
            com.melrerex.ui.favorites.AddListingsToFavoritesFragmentInjector,
            com.melrerex.ui.findapro.AgentsTabFragmentInjector,
            com.melrerex.ui.findapro.AffiliatesTabFragmentInjector,
            com.melrerex.ui.findapro.FormItemSelectionFragmentInjector,
            com.melrerex.ui.findapro.NameSearchFragmentInjector,
            com.melrerex.ui.findapro.affiliates.AffiliatesFiltersFragmentInjector,
            com.melrerex.ui.findapro.agents.AgentsFiltersFragmentInjector,
            com.melrerex.ui.findapro.brokers.BrokersFiltersFragmentInjector,
            com.melrerex.ui.findapro.claimprofile.ClaimProfileFragmentInjector,
            com.melrerex.ui.findapro.location.LocationFragmentInjector,
            com.melrerex.ui.findapro.nearby.NearbyAgentsListFragmentInjector,
            com.melrerex.ui.findapro.results.ResultsFragmentInjector,
            com.melrerex.ui.helpandfeedback.HelpAndFeedbackFragmentInjector,
            com.melrerex.ui.homevalues.HomeValuesDialogInjector,
            com.melrerex.ui.homevalues.HomeValuesMapFragmentInjector,
            com.melrerex.ui.homevalues.HomeValuesFragmentInjector,
            com.melrerex.ui.homevalues.NearbyHomeValuesFragmentInjector,
            com.melrerex.ui.leads.LeadDetailsInjector,
            com.melrerex.ui.leads.LeadsFragmentInjector,
            com.melrerex.ui.leads.LeadsDialogInjector,
            com.melrerex.ui.listing_details.mls_edit.MlsEditFragmentInjector,
            com.melrerex.ui.listing_details.mls_edit.BaseFragmentInjector,
            com.melrerex.ui.listing_details.mls_edit.MlsEditDialogInjector,
            com.melrerex.ui.listing_details.mls_edit.MlsEditServiceInjector,
            com.melrerex.ui.listing_details.mls_edit.MlsEditInjector,
            com.melrerex.ui.listing_details.mls_edit.MlsEditSheetInjector,
            com.melrerex.ui.listings.ListingsInjector,
            com.melrerex.ui.listings.ListingsSheetInjector,
            com.melrerex.ui.listings.listmap.ListMapSheetInjector,
            com.melrerex.ui.listings.listmap.ListMapDialogInjector,
            com.melrerex.ui.listings.listmap.ListMapFragmentInjector,
            com.melrerex.ui.liveevents.details.LiveEventDetailsFragmentComponent,
            com.melrerex.ui.liveevents.list.LiveEventsListFragmentComponent,
            com.melrerex.ui.liveevents.list.LiveEventsListScreenComponent,
            com.melrerex.ui.liveevents.player.LiveEventPlayerFragmentComponent,
            com.melrerex.ui.liveevents.player.LiveEventPlayerScreenComponent,
            com.melrerex.ui.liveevents.player.LiveEventRecordedPlayerComponent,
            com.melrerex.ui.login.ForgotPasswordFragmentInjector,
            com.melrerex.ui.login.LoginAsAgentFragmentInjector,
            com.melrerex.ui.login.LoginAsConsumerFragmentInjector,
            com.melrerex.ui.login.IntroFragmentInjector,
            com.melrerex.ui.login.ForgotUsernameFragmentInjector,
            com.melrerex.ui.login.consumer.ConsumerRootInjector,
            com.melrerex.ui.login.consumer.ConsumerTabInjector,
            com.melrerex.ui.login.consumer.ConsumerFragmentInjector,
            com.melrerex.ui.login.realtor.RealtorFragmentInjector,
            com.melrerex.ui.mls.MyTransactionsInjector,
            com.melrerex.ui.mls.addeditlistings.AddEditListingsInjector,
            com.melrerex.ui.mls.edit.ChooseListingInjector,
            com.melrerex.ui.mls.edit.EditListingsOptionsInjector,
            com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsInjector,
            com.melrerex.ui.mls.forms.FormsSupportFragmentInjector,
            com.melrerex.ui.mls.forms.FormsFragmentInjector,
            com.melrerex.ui.mls.listings.MlsListingsOfficesInjector,
            com.melrerex.ui.mls.listings.MlsListingsListInjector,
            com.melrerex.ui.mls.listings.MlsListingsInjector,
            com.melrerex.ui.mortgage.MortgageFragmentInjector,
            com.melrerex.ui.mortgage.mortgage_articles.MortgageArticlesFragmentInjector,
            com.melrerex.ui.mortgage.mortgage_calculators.MortgageCalculatorsFragmentInjector,
            com.melrerex.ui.mortgage.mortgage_home.MortgageHomeFragmentInjector,
            com.melrerex.ui.mortgage.mortgage_more.MortgageMoreFragmentInjector,
            com.melrerex.ui.mortgage.mortgage_rates.MortgageRatesFragmentInjector,
            com.melrerex.ui.multiselect.LoadMappedListingsInjector,
            com.melrerex.ui.multiselect.MultiSelectInjector,
            com.melrerex.ui.multiselect.MultiSelectOptionsInjector,
            com.melrerex.ui.multiselect.agentfullreport.AgentFullReportComponent,
            com.melrerex.ui.multiselect.appointments.AppointmentsComponent,
            com.melrerex.ui.multiselect.compare.CompareComponent,
            com.melrerex.ui.multiselect.documents.DocumentsComponent,
            com.melrerex.ui.nearby_search.places.PlacesFragmentComponent,
            com.melrerex.ui.nearby_search.places.PlacesScreenComponent,
            com.melrerex.ui.nearby_search.places.BaseFragmentComponent,
            com.melrerex.ui.nearby_search.schools.SchoolsFragmentComponent,
            com.melrerex.ui.pdf_viewer.PdfViewerFragmentComponent,
            com.melrerex.ui.qr_detector.QrDetectorFragmentInjector,
            com.melrerex.ui.saved_search.SavedSearchPrimaryFragmentInjector,
            com.melrerex.ui.saved_search.SavedSearchSecondaryFragmentInjector,
            com.melrerex.ui.saved_search.SavedSearchFragmentInjector,
            com.melrerex.ui.saved_search.SavedSearchQuaternaryFragmentInjector,
            com.melrerex.ui.saved_search.SavedSearchQuinaryFragmentInjector,
            com.melrerex.ui.saved_search.SavedSearchActivityInjector,
            com.melrerex.ui.saved_search.SavedSearchSenaryFragmentInjector,
            com.melrerex.ui.validate_account.ValidateAccountFragmentInjector {
        // The singleton component that the non-empty inject methods read.
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        // The fragment this component was built for. Inside each inject method the parameter named
        // fragment hides this field, so the methods act on their argument.
        private final Fragment fragment;

        FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                      ActivityCImpl activityCImpl, Fragment fragment) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragment = fragment;
        }

        // Methods with empty bodies set no field on their fragment. Each is here because an
        // interface this class implements declares it, so removing one stops the class from
        // compiling. Overloads named inject are chosen by the argument's static type.
        @Override
        public void inject(com.melrerex.ui.LocationMapFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.search.filters.StatusOptionsBottomSheetDialogFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.search.filters.forms.AutocompleteFilterDialog fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.search.filters.forms.StatusFilterBottomSheetFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.search.filters.forms.SchoolDistrictFilterSheet fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.search.filters.forms.DriveTimeFilterDialogFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.listing_details.mls_edit.EditStatusActiveFragment fragment) {
        }

        @Override
        public void injectShowingsListFragment(com.melrerex.ui.liveevents.showings_list.ShowingsListFragment fragment) {
        }

        @Override
        public void injectShowingsListItemsFragment(com.melrerex.ui.liveevents.showings_list.ShowingsListItemsFragment fragment) {
        }

        @Override
        public void injectLiveShowingDetailsFragment(com.melrerex.ui.liveevents.showings_details.LiveShowingDetailsFragment fragment) {
        }

        // Despite the method name, the parameter is
        // liveevents.streaming.HomeValuesDialogComponent; nothing is set on it.
        @Override
        public void injectStreamingFragment(com.melrerex.ui.liveevents.streaming.HomeValuesDialogComponent fragment) {
        }

        @Override
        public void injectMopSearchFragment(com.melrerex.ui.mls.mop.MopSearchFragment fragment) {
        }

        // Serves CmaListingCardFragment; nothing is set.
        @Override
        public void injectListingCard(com.melrerex.ui.cma.new_cma.CmaListingCardFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.findapro.results.FindAProResultsFragment fragment) {
        }

        @Override
        public void injectPlacesFragment(com.melrerex.ui.nearby_search.places.NearbyPlacesFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.findapro.claimprofile.ClaimProfileFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.agent_branded.customer.InviteBottomSheetFragment fragment) {
        }

        // The parameter is AgentRequestsFragment, not an activity; nothing is set.
        @Override
        public void injectContactDetailsActivity(com.melrerex.ui.agent_branded.agent.AgentRequestsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.favorites.notinterested.AddListingsToNotInterestedDialog fragment) {
        }

        @Override
        public void injectPlacesScreen(com.melrerex.ui.nearby_search.places.NearbyPlacesListFragment fragment) {
        }

        @Override
        public void injectNeighborhoods(com.melrerex.ui.details.broker.BrokerNeighborhoodsFragment fragment) {
        }

        // Sets the feedback field to the flag store.
        @Override
        public void inject(com.melrerex.ui.helpandfeedback.HelpAndFeedbackFragment fragment) {
            // get() is called here, so the fragment holds the instance rather than a provider.
            com.melrerex.ui.helpandfeedback.HelpAndFeedbackMembersInjector.injectFeedbackRepository(fragment, singletonCImpl.flagStoreProvider.get());
        }

        @Override
        public void injectCmaList(com.melrerex.ui.cma.CmaFragment fragment) {
        }

        // Serves EmailDetailsFragment; nothing is set.
        @Override
        public void injectContactSheet(com.melrerex.ui.details.EmailDetailsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.mls.addeditlistings.OpenAddEditListingsBottomSheet fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.saved_search.SavedSearchUpdatesFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.about.AboutFragment fragment) {
        }

        // Serves OpenFavoriteFoldersDialogFragment; nothing is set.
        @Override
        public void injectAddListingsToFavoritesFragment(com.melrerex.ui.favorites.OpenFavoriteFoldersDialogFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.details.listing.ArchiveFragment fragment) {
        }

        // An overload of injectDialog: this one serves HomeValuesFragment, the other one
        // LeadsListFragment.
        @Override
        public void injectDialog(com.melrerex.ui.homevalues.HomeValuesFragment fragment) {
        }

        @Override
        public void injectContactDetails(com.melrerex.ui.agent_branded.agent.ContactDetailsFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.mls.listings.MlsListingsListFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.findapro.brokers.BrokersFiltersFragment fragment) {
        }

        @Override
        public void injectAgentsRoster(com.melrerex.ui.details.broker.BrokerAgentsRosterFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.dashboard.explore.apartments.ApartmentsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.explore.schools.filter.SchoolFilterFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsFragment fragment) {
        }

        @Override
        public void injectShareDocuments(com.melrerex.ui.details.listing.documents.ShareDocumentsFragment2 fragment) {
        }

        @Override
        public void injectContact(com.melrerex.ui.agent_branded.agent.AgentListFragment fragment) {
        }

        // Sets the repository field to visitedListingsProvider's MlsPreferencesImpl.
        @Override
        public void inject(com.melrerex.ui.listings.listmap.ListingMapFragment fragment) {
            com.melrerex.ui.listings.listmap.ListingsListMapMembersInjector.injectRepository(fragment, singletonCImpl.visitedListingsProvider.get());
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.account.ConsumerAccountFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.favorites.notinterested.NotInterestedFragment fragment) {
        }

        @Override
        public void injectBusinessCardFragment(com.melrerex.ui.dashboard.account.BusinessCardFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.saved_search.SavedSearchDetailsFragment fragment) {
        }

        // Sets the repository field to the tracking repository, through RepositoryMembersInjector.
        @Override
        public void injectContactAgent(com.melrerex.ui.details.ContactAgentBottomSheetFragment fragment) {
            com.melrerex.ui.details.RepositoryMembersInjector.injectRepository(fragment, singletonCImpl.trackingRepositoryProvider.get());
        }

        // Serves BlockListFragment; nothing is set.
        @Override
        public void injectChatSettings(com.melrerex.ui.dashboard.notifications.chat_settings.BlockListFragment fragment) {
        }

        @Override
        public void injectListScreen(com.melrerex.ui.liveevents.list.LiveEventsListFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.explore.neighborhoods.NeighborhoodsFragment fragment) {
        }

        // The data-source field receives the tracking repository.
        @Override
        public void injectBrokerDetails(com.melrerex.ui.details.broker.BrokerDetailsFragment fragment) {
            com.melrerex.ui.details.broker.BrokerDetailsMembersInjector.injectDataSource(fragment, singletonCImpl.trackingRepositoryProvider.get());
        }

        @Override
        public void injectSearchAgentBottomSheet(com.melrerex.ui.agent_branded.SearchAgentBottomSheet fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.search.filters.SchoolFiltersFragment fragment) {
        }

        @Override
        public void injectAffiliatesTabFragment(com.melrerex.ui.findapro.AffiliatesTabFragment fragment) {
        }

        @Override
        public void injectForgotPasswordFragment(com.melrerex.ui.login.ForgotPasswordFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.leads.LeadDetailsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.explore.schools.listings.SchoolNearbyListingsFragment fragment) {
        }

        @Override
        public void injectMortgageRatesFragment(com.melrerex.ui.mortgage.mortgage_rates.MortgageRatesFragment fragment) {
        }

        @Override
        public void injectMortgageFragment(com.melrerex.ui.mortgage.MortgageCalculatorFragment fragment) {
        }

        @Override
        public void injectHomeValuesMapFragment(com.melrerex.ui.homevalues.HomeValuesMapFragment fragment) {
        }

        // Serves CmaNameFragment; nothing is set.
        @Override
        public void injectCmaPreview(com.melrerex.ui.cma.new_cma.CmaNameFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.agent_branded.agent.invitecontacts.InviteContactsBottomSheetFragment fragment) {
        }

        // The data-source field receives the tracking repository.
        @Override
        public void injectAgentDetails(com.melrerex.ui.details.agent.AgentDetailsFragment fragment) {
            com.melrerex.ui.details.agent.AgentDetailsMembersInjector.injectDataSource(fragment, singletonCImpl.trackingRepositoryProvider.get());
        }

        @Override
        public void injectForgotUsernameFragment(com.melrerex.ui.login.ForgotUsernameFragment fragment) {
        }

        // Serves NewCmaFragment; nothing is set.
        @Override
        public void injectListingCardExtra(com.melrerex.ui.cma.new_cma.NewCmaFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.favorites.addrenamefolder.AddRenameFolderDialogFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.explore.schools.SchoolsFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.qr_detector.QrDetectorFragment fragment) {
        }

        @Override
        public void injectListingDetails(com.melrerex.ui.details.listing.ListingDetailsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.search.more_actions.MoreActionsSettingsFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.dashboard.explore.apartments.search.ApartmentsSearchFragment fragment) {
        }

        // The repository field receives the car-mode repository.
        @Override
        public void inject(com.melrerex.ui.dashboard.DashboardFragment fragment) {
            com.melrerex.ui.dashboard.DashboardMembersInjector.injectRepository(fragment, singletonCImpl.carModeRepositoryProvider.get());
        }

        @Override
        public void injectFragment(com.melrerex.ui.dashboard.account.RecentlyVisitedListingsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.multiselect.documents.MultiSelectDocumentsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.search.more_actions.MoreActionsSoldFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.findapro.agents.AgentsFiltersFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.favorites.list.FavoritesListFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.listings.listmap.ListingsListMapFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.favorites.FavoritesFragment fragment) {
        }

        @Override
        public void injectNameSearchFragment(com.melrerex.ui.findapro.NameSearchFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.search.SearchListFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.saved_search.SaveSearchDialog fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.mls.listings.MlsListingsFragment fragment) {
        }

        // Serves ChatSettingsFragment; nothing is set.
        @Override
        public void injectPredefinedMessages(com.melrerex.ui.dashboard.notifications.chat_settings.ChatSettingsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.notifications.AllNotificationsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.favorites.folders.FavoritesFoldersBottomSheet fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.findapro.affiliates.AffiliatesFiltersFragment fragment) {
        }

        // Serves GalleryListFragment through MediaDetailMembersInjector; the field receives the
        // tracking repository.
        @Override
        public void injectMediaDetail(com.melrerex.ui.details.listing.gallery.GalleryListFragment fragment) {
            com.melrerex.ui.details.listing.gallery.MediaDetailMembersInjector.injectRepository(fragment, singletonCImpl.trackingRepositoryProvider.get());
        }

        @Override
        public void injectFragment(com.melrerex.ui.dashboard.explore.apartments.details.floor_plan.FloorPlanFragment fragment) {
        }

        // Serves CmaFiltersFragment; nothing is set.
        @Override
        public void injectNewCmaHost(com.melrerex.ui.cma.new_cma.CmaFiltersFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.mls.MyTransactionsFragment fragment) {
        }

        // Uses CarModeFragmentMembersInjector; the field receives the car-mode repository.
        @Override
        public void inject(com.melrerex.ui.car_mode.CarModeListingsFragment fragment) {
            com.melrerex.ui.car_mode.CarModeFragmentMembersInjector.injectCarModeRepository(fragment, singletonCImpl.carModeRepositoryProvider.get());
        }

        // The data field receives the tracking repository.
        @Override
        public void injectFragment(com.melrerex.ui.details.team.TeamDetailsFragment fragment) {
            com.melrerex.ui.details.team.TeamDetailsFragmentMembersInjector.injectData(fragment, singletonCImpl.trackingRepositoryProvider.get());
        }

        @Override
        public void inject(com.melrerex.ui.mls.edit.EditListingsOptionsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.saved_search.SavedSearchDetailsFiltersFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.agent_branded.customer.InviteRequestBottomSheetFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.explore.schools.search.SchoolSearchFragment fragment) {
        }

        @Override
        public void injectMortgageArticlesFragment(com.melrerex.ui.mortgage.mortgage_articles.MortgageArticlesFragment fragment) {
        }

        // Serves AgentRecommendationsFragment; nothing is set.
        @Override
        public void injectAgentSheet(com.melrerex.ui.details.AgentRecommendationsFragment fragment) {
        }

        @Override
        public void injectManageFavoriteFoldersFragment(com.melrerex.ui.favorites.ManageFavoriteFoldersSheet fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.dashboard.explore.ExploreFragment fragment) {
        }

        @Override
        public void injectFavoriteNoteFragment(com.melrerex.ui.favorites.FavoriteNoteBottomSheet fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.saved_search.SavedSearchDetailsNotificationsFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.leads.LeadsFragment fragment) {
        }

        // Serves CmaComparablesFragment; its CMA field receives the CmaRepositoryImpl-backed
        // homeValueApiProvider.
        @Override
        public void injectCmaTarget(com.melrerex.ui.cma.new_cma.CmaComparablesFragment fragment) {
            com.melrerex.ui.cma.new_cma.CmaTargetMembersInjector.injectCmaRepository(fragment, singletonCImpl.homeValueApiProvider.get());
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.notifications.NotificationsCenterFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.search.quick_search.QuickSearchFragment fragment) {
        }

        // Serves CustomerFavoritesFragment; nothing is set.
        @Override
        public void injectLookupRequest(com.melrerex.ui.agent_branded.agent.CustomerFavoritesFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.account_settings.AccountSettingsFragment fragment) {
        }

        @Override
        public void injectPlayerScreen(com.melrerex.ui.liveevents.player.LiveEventPlayerScreen fragment) {
        }

        // Serves AddListingsToFavoritesFoldersDialog; nothing is set.
        @Override
        public void injectOpenFavoriteFoldersManagementFragment(com.melrerex.ui.favorites.AddListingsToFavoritesFoldersDialog fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.details.scheduleshowing.ScheduleShowingFragment fragment) {
        }

        @Override
        public void injectMortgageCalculatorsFragment(com.melrerex.ui.mortgage.mortgage_calculators.MortgageCalculatorsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.search.filters.FiltersFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.listing_details.mls_edit.EditStatusSoldFragment fragment) {
        }

        // The data field receives the tracking repository.
        @Override
        public void inject(com.melrerex.ui.multiselect.appointments.MultiSelectAppointmentsFragment fragment) {
            com.melrerex.ui.multiselect.appointments.AppointmentsFragmentMembersInjector.injectData(fragment, singletonCImpl.trackingRepositoryProvider.get());
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.explore.schools.result.SchoolResultFragment fragment) {
        }

        // Serves RequestReviewBottomSheet; nothing is set.
        @Override
        public void injectAbaAgentActivities(com.melrerex.ui.agent_branded.agent.RequestReviewBottomSheet fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.homevalues.HomeValuesListFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.account.BusinessCardBackgroundChooserFragment fragment) {
        }

        @Override
        public void injectRecordedPlayer(com.melrerex.ui.liveevents.player.LiveEventPlayerRecordedFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.account.AccountFragment fragment) {
        }

        @Override
        public void injectIntroFragment(com.melrerex.ui.login.IntroFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.listings.ShareListingBottomSheet fragment) {
        }

        // The repository field receives the apartment repository.
        @Override
        public void injectFragment(com.melrerex.ui.dashboard.explore.apartments.result.map.ApartmentMapFragment fragment) {
            com.melrerex.ui.dashboard.explore.apartments.result.map.MapFragmentMembersInjector.injectRepository(fragment, singletonCImpl.apartmentRepositoryProvider.get());
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.search.history.SearchHistoryFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.cma.new_cma.AddManuallyFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.mls.forms.FormDetailsFragment fragment) {
        }

        @Override
        public void injectListings(com.melrerex.ui.details.DetailsListingsFragment fragment) {
        }

        // Serves CmaChooseListingsFragment; its data source is the HomeSearchRepository-backed
        // listing search repository.
        @Override
        public void injectAddManuallyExtra(com.melrerex.ui.cma.new_cma.CmaChooseListingsFragment fragment) {
            com.melrerex.ui.cma.new_cma.DataSourceInjector.injectDataSource(fragment, singletonCImpl.listingSearchRepositoryProvider.get());
        }

        @Override
        public void injectAgentsTabFragment(com.melrerex.ui.findapro.AgentsTabFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.account_settings.UploadPhotoDialog fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.search.SearchFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.login.consumer.ConsumerFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.agent_branded.customer.ConnectWithAgentBottomSheet fragment) {
        }

        // The repository field receives the tracking repository.
        @Override
        public void inject(com.melrerex.ui.details.listing.GeneralFragment fragment) {
            com.melrerex.ui.details.listing.GeneralFragmentMembersInjector.injectRepository(fragment, singletonCImpl.trackingRepositoryProvider.get());
        }

        // ListingMlsFragment is set through HistoryFragmentMembersInjector, with the tracking
        // repository.
        @Override
        public void inject(com.melrerex.ui.details.listing.ListingMlsFragment fragment) {
            com.melrerex.ui.details.listing.HistoryFragmentMembersInjector.injectRepository(fragment, singletonCImpl.trackingRepositoryProvider.get());
        }

        @Override
        public void inject(com.melrerex.ui.mls.edit.ChooseListingFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.explore.high_rises.HighRisesFragment fragment) {
        }

        // Serves ContactActivityFragment; nothing is set.
        @Override
        public void injectUpdateContact(com.melrerex.ui.agent_branded.agent.ContactActivityFragment fragment) {
        }

        // Serves UpdateContactFragment; nothing is set.
        @Override
        public void injectUpdateContactActivity(com.melrerex.ui.agent_branded.agent.UpdateContactFragment fragment) {
        }

        @Override
        public void injectMortgageHomeFragment(com.melrerex.ui.mortgage.mortgage_home.MortgageHomeFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.agent_branded.customer.InviteSetupAccountFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.mls.forms.FormsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.multiselect.agentfullreport.MultiSelectFullReportFragment fragment) {
        }

        @Override
        public void injectChatConversation(com.melrerex.ui.dashboard.notifications.chat.ChatConversationFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.details.listing.TransactionHistoryFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.details.listing.ListingTaxFragment fragment) {
        }

        @Override
        public void injectMortgageMoreFragment(com.melrerex.ui.mortgage.mortgage_more.MortgageMoreFragment fragment) {
        }

        @Override
        public void injectLoginAsAgentFragment(com.melrerex.ui.login.LoginAsAgentFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.listing_details.mls_edit.EditStatusPendingFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.explore.high_rises.results.HighRisesResultsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.listings.ListingsFragment fragment) {
        }

        @Override
        public void injectCmaDetails(com.melrerex.ui.cma.CmaDetailsFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.multiselect.LoadMappedListingsFragment fragment) {
        }

        @Override
        public void injectMultiSelectFragment(com.melrerex.ui.multiselect.MultiSelectFragment fragment) {
        }

        @Override
        public void injectMultiSelectOptionsFragment(com.melrerex.ui.multiselect.MultiSelectOptionsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.multiselect.compare.MultiSelectCompareFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.listing_details.mls_edit.MlsEditTextFragment fragment) {
        }

        @Override
        public void injectCmaPrice(com.melrerex.ui.cma.new_cma.CmaPriceRecommendationFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.agent_branded.customer.AbaCustomerFragment fragment) {
        }

        @Override
        public void injectPdfViewerFragment(com.melrerex.ui.pdf_viewer.PdfViewerFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.validate_account.ValidateAccountFragment fragment) {
        }

        // AudioTourFragment is set through ListingInfoFragmentMembersInjector, with the tracking
        // repository.
        @Override
        public void inject(com.melrerex.ui.details.listing.AudioTourFragment fragment) {
            com.melrerex.ui.details.listing.ListingInfoFragmentMembersInjector.injectRepository(fragment, singletonCImpl.trackingRepositoryProvider.get());
        }

        @Override
        public void injectFragment(com.melrerex.ui.saved_search.SavedSearchesFragment fragment) {
        }

        // Serves CustomerRecentlyViewedFragment; nothing is set.
        @Override
        public void injectAbaAgentActivity(com.melrerex.ui.agent_branded.agent.CustomerRecentlyViewedFragment fragment) {
        }

        // Serves StartChatConversationFragment, while injectStartChatConversation further down
        // serves OpenChatDialogFragment.
        @Override
        public void injectOpenChatConversation(com.melrerex.ui.dashboard.notifications.chat.StartChatConversationFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.saved_search.ManageSavedSearchesDialogFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.findapro.nearby.NearbyAgentsListFragment fragment) {
        }

        @Override
        public void injectFormItemSelectionFragment(com.melrerex.ui.findapro.FormItemSelectionFragment fragment) {
        }

        @Override
        public void injectSchoolsFragment(com.melrerex.ui.nearby_search.schools.SchoolsFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsFragment fragment) {
        }

        @Override
        public void injectLoginAsConsumerFragment(com.melrerex.ui.login.LoginAsConsumerFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.findapro.location.LocationSearchFragment fragment) {
        }

        // Serves CmaComparableDetailsFragment; nothing is set.
        @Override
        public void injectDetailsPreview(com.melrerex.ui.cma.new_cma.CmaComparableDetailsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.agent_branded.recommendations.RecommendedListingsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.notifications.ChatListFragment fragment) {
        }

        @Override
        public void injectDetailsFragment(com.melrerex.ui.liveevents.details.LiveEventDetailsFragment fragment) {
        }

        // Serves PredefinedMessagesFragment, while injectPredefinedMessages serves
        // ChatSettingsFragment and injectChatSettings serves BlockListFragment.
        @Override
        public void injectBlockList(com.melrerex.ui.dashboard.notifications.chat_settings.PredefinedMessagesFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.account_settings.AccountSettingsEditFragment fragment) {
        }

        // Serves LookupRequestBottomSheetFragment; nothing is set.
        @Override
        public void injectAbaAgentList(com.melrerex.ui.agent_branded.agent.LookupRequestBottomSheetFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.dashboard.explore.apartments.result.ApartmentResultFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.agent_branded.agent.recommendlistings.RecommendListingsBottomSheetFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.listings.listmap.ListingsListMapFragment2 fragment) {
        }

        // Serves AgentActivitiesFragment; nothing is set.
        @Override
        public void injectContactActivity(com.melrerex.ui.agent_branded.agent.AgentActivitiesFragment fragment) {
        }

        // Serves AgentTabsFragment; nothing is set.
        @Override
        public void injectCustomerRecentlyViewed(com.melrerex.ui.agent_branded.agent.AgentTabsFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.agent_branded.recommendations.RecommendedListingsTabFragment fragment) {
        }

        // CarModeListingFragment is set through CarModeActivityMembersInjector with three
        // singletons: the car-mode repository, the FavoritesRepositoryImpl-backed UserDataService
        // and the share service.
        @Override
        public void inject(com.melrerex.ui.car_mode.CarModeListingFragment fragment) {
            com.melrerex.ui.car_mode.CarModeActivityMembersInjector.injectCarModeRepository(fragment, singletonCImpl.carModeRepositoryProvider.get());
            com.melrerex.ui.car_mode.CarModeActivityMembersInjector.injectFavoritesRepository(fragment, singletonCImpl.userDataServiceProvider.get());
            com.melrerex.ui.car_mode.CarModeActivityMembersInjector.injectShortUrlRepository(fragment, singletonCImpl.shareServiceProvider.get());
        }

        // Serves CmaFilterMapFragment; nothing is set.
        @Override
        public void injectAddManually(com.melrerex.ui.cma.new_cma.CmaFilterMapFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.DashboardTabContainerFragment fragment) {
        }

        @Override
        public void injectAgentAccountFragment(com.melrerex.ui.dashboard.account.AgentAccountFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.explore.sell_your_home.SellYourHomeSearchFragment fragment) {
        }

        // Serves OpenChatDialogFragment; nothing is set.
        @Override
        public void injectStartChatConversation(com.melrerex.ui.dashboard.notifications.chat.OpenChatDialogFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.search.SearchMapFragment fragment) {
            // Uses SearchFragmentMembersInjector.setService with the MlsPreferencesImpl store.
            com.melrerex.ui.dashboard.search.SearchFragmentMembersInjector.setService(fragment, singletonCImpl.visitedListingsProvider.get());
        }

        @Override
        public void inject(com.melrerex.ui.dashboard.search.filters.SearchFiltersFragment fragment) {
        }

        // Serves ListingGalleryFragment through GalleryListMembersInjector, with the tracking
        // repository.
        @Override
        public void injectGalleryList(com.melrerex.ui.details.listing.gallery.ListingGalleryFragment fragment) {
            com.melrerex.ui.details.listing.gallery.GalleryListMembersInjector.injectRepository(fragment, singletonCImpl.trackingRepositoryProvider.get());
        }

        // Calls the fragment's own setter instead of a members injector; the value is the tracking
        // repository.
        @Override
        public void injectGallery(com.melrerex.ui.details.listing.gallery.GalleryFragment fragment) {
            fragment.setAnalyticsRepository(singletonCImpl.trackingRepositoryProvider.get());
        }

        @Override
        public void injectFragment(com.melrerex.ui.details.scheduleshowing.ScheduleShowingDialog fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.details.scheduleshowing.ShowingHistoryFragment fragment) {
        }

        // Both entry points for NearbyHomeValueFragment end here, and this one sets nothing.
        @Override
        public void injectFragment(com.melrerex.ui.homevalues.NearbyHomeValueFragment fragment) {
        }

        // Delegates to injectFragment, so the two entry points behave alike.
        @Override
        public void injectBottomSheet(com.melrerex.ui.homevalues.NearbyHomeValueFragment fragment) {
            injectFragment(fragment);
        }

        // Serves LeadsListFragment; the other injectDialog serves HomeValuesFragment.
        @Override
        public void injectDialog(com.melrerex.ui.leads.LeadsListFragment fragment) {
        }

        @Override
        public void injectMlsEdit(com.melrerex.ui.listing_details.mls_edit.AgentSearchFragment fragment) {
        }

        @Override
        public void injectBase(com.melrerex.ui.listing_details.mls_edit.MlsEditDateFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.listing_details.mls_edit.EditStatusWithdrawnTerminatedFragment fragment) {
        }

        @Override
        public void injectListFragment(com.melrerex.ui.liveevents.list.LiveEventsFragment fragment) {
        }

        // Serves ChatFormFragment; its repository field receives the email-form store.
        @Override
        public void injectPlayerFragment(com.melrerex.ui.liveevents.player.ChatFormFragment fragment) {
            com.melrerex.ui.liveevents.player.LiveEventPlayerFragment_MembersInjector.injectRepository(fragment, singletonCImpl.emailFormRepositoryProvider.get());
        }

        @Override
        public void inject(com.melrerex.ui.login.consumer.ConsumerEmailFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.login.consumer.CreateAccountFragment fragment) {
        }

        @Override
        public void inject(com.melrerex.ui.login.realtor.RealtorLoginFragment fragment) {
        }

        @Override
        public void injectFragment(com.melrerex.ui.mls.listings.OfficesListFragment fragment) {
        }

        @Override
        public void injectBaseFragment(com.melrerex.ui.nearby_search.places.PlacesHiltFragment fragment) {
        }

        // Delegates to the activity, so a fragment's view models come from the same key map and
        // builder as its activity's.
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        // Passes this fragment component down along with the activity's parents.
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, this);
        }
    }

    /**
     * Collects the View that one view component requires.
     */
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

    /**
     * Injects custom views that need singletons, reading them from SingletonCImpl.
     */
    private static final class ViewCImpl extends ListingViewInjectorBase {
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

        /**
         * setData receives the tracking repository, and setPreferences receives the chat
         * repository.
         */
        @Override
        public void inject(ListingMapCardView listingMapCardView) {
            ListingMapCardViewMembersInjector.setData(listingMapCardView, singletonCImpl.trackingRepositoryProvider.get());
            ListingMapCardViewMembersInjector.setPreferences(listingMapCardView, singletonCImpl.chatRepositoryProvider.get());
        }

        /**
         * The data field receives the live-event repository.
         */
        @Override
        public void inject(com.melrerex.ui.listing_details.OpenHousesSectionHeaderView view) {
            com.melrerex.ui.listing_details.OpenHousesSectionHeaderViewMembersInjector.injectData(view, singletonCImpl.liveEventRepositoryProvider.get());
        }
    }

    /**
     * Collects the View for a view that lives inside a fragment.
     */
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
            // Only the singleton and fragment components go into the view-with-fragment component;
            // the retained and activity ones stay in the builder.
            return new ViewWithFragmentCImpl(singletonCImpl, fragmentCImpl, view);
        }
    }

    /**
     * Declares no inject methods of its own.
     */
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

    /**
     * Needs both a SavedStateHandle and a ViewModelLifecycle; build() checks them in that order.
     */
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
            // Throws IllegalStateException naming SavedStateHandle if it is missing, before the
            // lifecycle is checked.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Hilt builds one of these for each view model it creates, so the savedStateHandle here
     * belongs to a single view model.
     */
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
            // Each value is a lambda, so a view model is built only when its key is requested,
            // from this component's savedStateHandle and the singletons. For example, a
            // FiltersViewModel request passes the handle and seven singletons, ending with the
            // shared filter controller. FavoritesViewModel, IntroViewModel, ListingCardViewModel
            // and MlsListingsViewModel take no arguments, and MoreActionsSettingsViewModel also
            // gets a string resource read from the context when it is built. Keys must stay in
            // step with ActivityCImpl.getViewModelKeys().
            return LazyClassKeyMap.of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(158)
                    .put(com.melrerex.ui.account_settings.AccountSettingsEditViewModelNames.getClassName(), () -> new com.melrerex.ui.account_settings.AccountSettingsEditViewModel(
                            singletonCImpl.accountServiceProvider.get()))
                    .put(com.melrerex.ui.account_settings.UploadPhotoViewModelNames.getClassName(), () -> new com.melrerex.ui.account_settings.UploadPhotoViewModel(
                            savedStateHandle,
                            singletonCImpl.accountServiceProvider.get()))
                    .put(com.melrerex.ui.agent_branded.SearchAgentBottomSheetViewModelClassName.getViewModelClassName(), () -> new com.melrerex.ui.agent_branded.SearchAgentBottomSheetViewModel(
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.agent.AbaAgentActivitiesViewModelClassName.getViewModelClassName(), () -> new com.melrerex.ui.agent_branded.agent.AbaAgentActivitiesViewModel(
                            singletonCImpl.savedSearchRepositoryProvider.get(),
                            singletonCImpl.harRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.agent.AbaAgentListViewModelClassName.getViewModelClassName(), () -> new com.melrerex.ui.agent_branded.agent.AbaAgentListViewModel(
                            savedStateHandle,
                            singletonCImpl.harRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.agent.AbaAgentRequestsViewModel.class.getName(), () -> new com.melrerex.ui.agent_branded.agent.AbaAgentRequestsViewModel(
                            singletonCImpl.harRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.agent.ContactActivityViewModelClassName.getViewModelClassName(), () -> new com.melrerex.ui.agent_branded.agent.ContactActivityViewModel(
                            savedStateHandle,
                            singletonCImpl.savedSearchRepositoryProvider.get(),
                            singletonCImpl.harRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.agent.ContactDetailsViewModelClassName.getViewModelClassName(), () -> new com.melrerex.ui.agent_branded.agent.ContactDetailsViewModel(
                            savedStateHandle,
                            singletonCImpl.harRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.agent.CustomerRecentlyViewedViewModelClassName.getViewModelClassName(), () -> new com.melrerex.ui.agent_branded.agent.CustomerRecentlyViewedViewModel(
                            savedStateHandle,
                            singletonCImpl.harRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.agent.LookupRequestBottomSheetViewModelClassName.getViewModelClassName(), () -> new com.melrerex.ui.agent_branded.agent.LookupRequestBottomSheetViewModel(
                            savedStateHandle,
                            singletonCImpl.harRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.agent.RequestReviewBottomSheetViewModel.class.getName(), () -> new com.melrerex.ui.agent_branded.agent.RequestReviewBottomSheetViewModel(
                            savedStateHandle,
                            singletonCImpl.harRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.agent.UpdateContactViewModelClassName.getViewModelClassName(), () -> new com.melrerex.ui.agent_branded.agent.UpdateContactViewModel(
                            savedStateHandle,
                            singletonCImpl.harRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.agent.invitecontacts.InviteContactsViewModelName.getClassName(), () -> new com.melrerex.ui.agent_branded.agent.invitecontacts.InviteContactsBottomSheetViewModel(
                            singletonCImpl.harRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.agent.recommendlistings.RecommendListingsViewModelName.getClassName(), () -> new com.melrerex.ui.agent_branded.agent.recommendlistings.RecommendListingsBottomSheetViewModel(
                            savedStateHandle,
                            singletonCImpl.harRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.customer.AbaCustomerViewModelName.getClassName(), () -> new com.melrerex.ui.agent_branded.customer.AbaCustomerViewModel(
                            singletonCImpl.harRepositoryProvider.get(),
                            singletonCImpl.userDataServiceProvider.get()))
                    .put(com.melrerex.ui.agent_branded.customer.ConnectWithAgentViewModelName.getClassName(), () -> new com.melrerex.ui.agent_branded.customer.ConnectWithAgentBottomSheetViewModel(
                            savedStateHandle,
                            singletonCImpl.harRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.customer.InviteBottomSheetViewModelName.getClassName(), () -> new com.melrerex.ui.agent_branded.customer.InviteBottomSheetViewModel(
                            savedStateHandle,
                            singletonCImpl.accountServiceProvider.get(),
                            singletonCImpl.harRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.customer.InviteRequestBottomSheetViewModelName.getClassName(), () -> new com.melrerex.ui.agent_branded.customer.InviteRequestBottomSheetViewModel(
                            savedStateHandle,
                            singletonCImpl.harRepositoryProvider.get(),
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.customer.InviteSetupAccountViewModelName.getClassName(), () -> new com.melrerex.ui.agent_branded.customer.InviteSetupAccountViewModel(
                            savedStateHandle,
                            singletonCImpl.accountServiceProvider.get(),
                            singletonCImpl.harRepositoryProvider.get()))
                    .put(com.melrerex.ui.agent_branded.recommendations.RecommendedListingsViewModelKey.getClassName(), () -> new com.melrerex.ui.agent_branded.recommendations.RecommendedListingsViewModel(
                            savedStateHandle,
                            singletonCImpl.harRepositoryProvider.get()))
                    .put(com.melrerex.ui.cma.CmaDetailsViewModelNames.getClassName(), () -> new com.melrerex.ui.cma.CmaDetailsViewModel(
                            savedStateHandle,
                            singletonCImpl.listingSearchRepositoryProvider.get(),
                            singletonCImpl.homeValueApiProvider.get(),
                            singletonCImpl.shareServiceProvider.get()))
                    .put(com.melrerex.ui.cma.CmaListViewModelNames.getClassName(), () -> new com.melrerex.ui.cma.CmaListViewModel(
                            singletonCImpl.homeValueApiProvider.get()))
                    .put(com.melrerex.ui.cma.new_cma.AddManuallyViewModelName.getViewModelName(), () -> new com.melrerex.ui.cma.new_cma.AddManuallyViewModel(
                            singletonCImpl.listingSearchRepositoryProvider.get()))
                    .put(com.melrerex.ui.cma.new_cma.CmaPriceRecommendationViewModelName.getViewModelName(), () -> new com.melrerex.ui.cma.new_cma.CmaPriceRecommendationViewModel(
                            savedStateHandle,
                            singletonCImpl.homeValueApiProvider.get()))
                    .put(com.melrerex.ui.cma.new_cma.ListingCardViewModelName.getViewModelName(), () -> new com.melrerex.ui.cma.new_cma.ListingCardViewModel())
                    .put(com.melrerex.ui.cma.new_cma.NewCmaViewModelName.getViewModelName(), () -> new com.melrerex.ui.cma.new_cma.NewCmaViewModel(
                            singletonCImpl.listingSearchRepositoryProvider.get(),
                            singletonCImpl.listingApiProvider.get(),
                            singletonCImpl.homeValueApiProvider.get()))
                    .put(com.melrerex.ui.dashboard.DashboardViewModelClassName.className(), () -> new com.melrerex.ui.dashboard.DashboardViewModel(
                            singletonCImpl.serverStatusSourceProvider.get(),
                            singletonCImpl.chatRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.account.AccountViewModelClassName.provideName(), () -> new com.melrerex.ui.dashboard.account.AccountViewModel(
                            singletonCImpl.agentRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.account.AgentDashboardViewModelName.getClassName(), () -> new com.melrerex.ui.dashboard.account.AgentDashboardViewModel(
                            singletonCImpl.accountServiceProvider.get(),
                            singletonCImpl.matrixRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.account.BusinessCardBackgroundChooserClassName.provideName(), () -> new com.melrerex.ui.dashboard.account.BusinessCardBackgroundChooserViewModel(
                            singletonCImpl.agentRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.account.BusinessCardViewModelName.getClassName(), () -> new com.melrerex.ui.dashboard.account.BusinessCardViewModel(
                            singletonCImpl.findAProRepositoryProvider.get(),
                            singletonCImpl.agentRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.account.ConsumerDashboardViewModelClassName.provideName(), () -> new com.melrerex.ui.dashboard.account.ConsumerDashboardViewModel(
                            singletonCImpl.listingRepositoryProvider.get(),
                            singletonCImpl.accountServiceProvider.get(),
                            singletonCImpl.userDataServiceProvider.get()))
                    .put(com.melrerex.ui.dashboard.account.RecentlyVisitedListingsViewModelClassName.provideName(), () -> new com.melrerex.ui.dashboard.account.RecentlyVisitedListingsViewModel(
                            singletonCImpl.listingRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.explore.ExploreViewModelName.getClassName(), () -> new com.melrerex.ui.dashboard.explore.ExploreViewModel(
                            savedStateHandle,
                            singletonCImpl.locationRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsViewModel(
                            savedStateHandle,
                            singletonCImpl.apartmentRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.explore.apartments.details.floor_plan.FloorPlanViewModelClassName.getName(), () -> new com.melrerex.ui.dashboard.explore.apartments.details.floor_plan.FloorPlanViewModel(
                            savedStateHandle,
                            singletonCImpl.shareServiceProvider.get()))
                    .put(com.melrerex.ui.dashboard.explore.apartments.result.ApartmentResultViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.explore.apartments.result.ApartmentResultViewModel(
                            savedStateHandle,
                            singletonCImpl.apartmentRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.explore.apartments.search.ApartmentsSearchViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.explore.apartments.search.ApartmentsSearchViewModel(
                            singletonCImpl.apartmentRepositoryProvider.get(),
                            singletonCImpl.locationRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.explore.high_rises.HighRisesViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.explore.high_rises.HighRisesViewModel(
                            singletonCImpl.highRisesRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.explore.high_rises.results.HighRisesResultViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.explore.high_rises.results.HighRisesResultViewModel(
                            savedStateHandle,
                            singletonCImpl.highRisesRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.explore.neighborhoods.NeighborhoodsViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.explore.neighborhoods.NeighborhoodsViewModel(
                            singletonCImpl.listingSearchRepositoryProvider.get(),
                            singletonCImpl.listingRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.explore.schools.SchoolTabViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.explore.schools.SchoolTabViewModel(
                            singletonCImpl.schoolRepositoryProvider.get(),
                            singletonCImpl.locationRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.explore.schools.filter.SchoolFilterViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.explore.schools.filter.SchoolFilterViewModel(
                            savedStateHandle,
                            singletonCImpl.schoolRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.explore.schools.listings.SchoolNearbyListingsViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.explore.schools.listings.SchoolNearbyListingsViewModel(
                            savedStateHandle,
                            singletonCImpl.listingSearchRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.explore.schools.result.SchoolResultViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.explore.schools.result.SchoolResultViewModel(
                            savedStateHandle,
                            singletonCImpl.schoolRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.explore.schools.search.SchoolSearchViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.explore.schools.search.SchoolSearchViewModel(
                            singletonCImpl.locationRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.explore.sell_your_home.SellYourHomeViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.explore.sell_your_home.SellYourHomeViewModel(
                            singletonCImpl.quickSearchRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.favorites.FavoritesViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.favorites.FavoritesViewModel())
                    .put(com.melrerex.ui.dashboard.favorites.addrenamefolder.AddRenameFolderViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.favorites.addrenamefolder.AddRenameFolderViewModel(
                            savedStateHandle,
                            singletonCImpl.userDataServiceProvider.get()))
                    .put(com.melrerex.ui.dashboard.favorites.folders.FavoritesFoldersViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.favorites.folders.FavoritesFoldersViewModel(
                            savedStateHandle,
                            singletonCImpl.userDataServiceProvider.get(),
                            singletonCImpl.shareServiceProvider.get()))
                    .put(com.melrerex.ui.dashboard.favorites.list.FavoritesListViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.favorites.list.FavoritesListViewModel(
                            savedStateHandle,
                            singletonCImpl.listingSearchRepositoryProvider.get(),
                            singletonCImpl.userDataServiceProvider.get(),
                            singletonCImpl.shareServiceProvider.get()))
                    .put(com.melrerex.ui.dashboard.favorites.notinterested.AddListingsToNotInterestedViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.favorites.notinterested.AddListingsToNotInterestedViewModel(
                            savedStateHandle,
                            singletonCImpl.listingRepository2Provider.get()))
                    .put(com.melrerex.ui.dashboard.favorites.notinterested.NotInterestedViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.favorites.notinterested.NotInterestedViewModel(
                            savedStateHandle,
                            singletonCImpl.listingRepository2Provider.get()))
                    .put(com.melrerex.ui.dashboard.notifications.ChatListViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.notifications.ChatListViewModel(
                            savedStateHandle,
                            singletonCImpl.chatRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.notifications.NotificationsCenterViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.notifications.NotificationsCenterViewModel(
                            singletonCImpl.chatRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.notifications.NotificationsListViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.notifications.NotificationsListViewModel(
                            singletonCImpl.notificationServiceProvider.get()))
                    .put(com.melrerex.ui.dashboard.notifications.chat.ChatConversationViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.notifications.chat.ChatConversationViewModel(
                            savedStateHandle,
                            singletonCImpl.chatRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.notifications.chat.OpenChatConversationViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.notifications.chat.OpenChatConversationViewModel(
                            savedStateHandle,
                            singletonCImpl.chatRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.notifications.chat.StartChatConversationViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.notifications.chat.StartChatConversationViewModel(
                            savedStateHandle,
                            singletonCImpl.chatRepositoryProvider.get(),
                            singletonCImpl.fcmRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.notifications.chat_settings.BlockListViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.notifications.chat_settings.BlockListViewModel(
                            singletonCImpl.chatRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.notifications.chat_settings.ChatSettingsViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.notifications.chat_settings.ChatSettingsViewModel(
                            singletonCImpl.chatRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.notifications.chat_settings.PredefinedMessagesViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.notifications.chat_settings.PredefinedMessagesViewModel(
                            singletonCImpl.chatRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.search.SearchViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.search.SearchViewModel(
                            singletonCImpl.listingSearchRepositoryProvider.get(),
                            singletonCImpl.filterControllerProvider.get(),
                            singletonCImpl.userDataServiceProvider.get(),
                            singletonCImpl.listingRepository2Provider.get(),
                            singletonCImpl.savedSearchRepositoryProvider.get(),
                            singletonCImpl.locationRepositoryProvider.get(),
                            singletonCImpl.agentRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.search.filters.FiltersViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.search.filters.FiltersViewModel(
                            savedStateHandle,
                            singletonCImpl.filtersStoreProvider.get(),
                            singletonCImpl.locationRepositoryProvider.get(),
                            singletonCImpl.savedSearchRepositoryProvider.get(),
                            singletonCImpl.schoolRepositoryProvider.get(),
                            singletonCImpl.regionRepositoryProvider.get(),
                            singletonCImpl.shareServiceProvider.get(),
                            singletonCImpl.filterControllerProvider.get()))
                    .put(com.melrerex.ui.dashboard.search.filters.forms.AutocompleteFilterViewModelClassName.getAutocompleteFilterViewModelName(), () -> new com.melrerex.ui.dashboard.search.filters.forms.AutocompleteFilterViewModel(
                            savedStateHandle,
                            singletonCImpl.listingSearchRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.search.filters.forms.DriveTimeFilterViewModelClassName.getDriveTimeFilterViewModelName(), () -> new com.melrerex.ui.dashboard.search.filters.forms.DriveTimeFilterViewModel(
                            savedStateHandle,
                            singletonCImpl.locationRepositoryProvider.get()))
                    .put(com.melrerex.ui.dashboard.search.filters.forms.SchoolDistrictFilterViewModelClassName.getSchoolDistrictFilterViewModelName(), () -> new com.melrerex.ui.dashboard.search.filters.forms.SchoolDistrictFilterViewModel(
                            savedStateHandle))
                    .put(com.melrerex.ui.dashboard.search.history.SearchHistoryViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.search.history.SearchHistoryViewModel(
                            singletonCImpl.searchHistoryStoreProvider.get(),
                            singletonCImpl.filterControllerProvider.get()))
                    .put(com.melrerex.ui.dashboard.search.more_actions.MoreActionsSettingsViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.search.more_actions.MoreActionsSettingsViewModel(
                            singletonCImpl.filterControllerProvider.get(),
                            singletonCImpl.sharedPreferencesProvider.get(),
                            // the map type key that the maps read (MapHelper.getSavedMapZoom)
                            singletonCImpl.contextProvider.get().getString(com.melrerex.androidapp.R.string.key_map_default_zoom_v2)))
                    .put(com.melrerex.ui.dashboard.search.more_actions.MoreActionsSoldViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.search.more_actions.MoreActionsSoldViewModel(
                            singletonCImpl.filterControllerProvider.get()))
                    .put(com.melrerex.ui.dashboard.search.quick_search.QuickSearchViewModel.class.getName(), () -> new com.melrerex.ui.dashboard.search.quick_search.QuickSearchViewModel(
                            savedStateHandle,
                            singletonCImpl.listingSearchRepositoryProvider.get(),
                            singletonCImpl.quickSearchRepositoryProvider.get(),
                            singletonCImpl.locationRepositoryProvider.get()))
                    .put(com.melrerex.ui.details.AgentRecommendationsViewModel.class.getName(), () -> new com.melrerex.ui.details.AgentRecommendationsViewModel(
                            savedStateHandle,
                            singletonCImpl.findAProRepositoryProvider.get(),
                            singletonCImpl.shareServiceProvider.get()))
                    .put(com.melrerex.ui.details.ContactAgentBottomSheetViewModel.class.getName(), () -> new com.melrerex.ui.details.ContactAgentBottomSheetViewModel(
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.details.DetailsListingsViewModel.class.getName(), () -> new com.melrerex.ui.details.DetailsListingsViewModel(
                            savedStateHandle,
                            singletonCImpl.findAProRepositoryProvider.get(),
                            singletonCImpl.listingSearchRepositoryProvider.get()))
                    .put(com.melrerex.ui.details.EmailViewModel.class.getName(), () -> new com.melrerex.ui.details.EmailViewModel(
                            savedStateHandle,
                            singletonCImpl.emailFormRepositoryProvider.get(),
                            singletonCImpl.leadsServiceProvider.get()))
                    .put(com.melrerex.ui.details.agent.AgentDetailsViewModelName.viewModelName(), () -> new com.melrerex.ui.details.agent.AgentDetailsViewModel(
                            savedStateHandle,
                            singletonCImpl.harRepositoryProvider.get(),
                            singletonCImpl.findAProRepositoryProvider.get(),
                            singletonCImpl.chatRepositoryProvider.get(),
                            singletonCImpl.shareServiceProvider.get()))
                    .put(com.melrerex.ui.details.broker.BrokerAgentsRosterViewModelName.viewModelName(), () -> new com.melrerex.ui.details.broker.BrokerAgentsRosterViewModel(
                            savedStateHandle,
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.details.broker.BrokerDetailsViewModelName.viewModelName(), () -> new com.melrerex.ui.details.broker.BrokerDetailsViewModel(
                            savedStateHandle,
                            singletonCImpl.findAProRepositoryProvider.get(),
                            singletonCImpl.shareServiceProvider.get()))
                    .put(com.melrerex.ui.details.broker.BrokerNeighborhoodsViewModelName.viewModelName(), () -> new com.melrerex.ui.details.broker.BrokerNeighborhoodsViewModel(
                            savedStateHandle,
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.details.listing.ArchiveReportViewModel.class.getName(), () -> new com.melrerex.ui.details.listing.ArchiveReportViewModel(
                            savedStateHandle,
                            singletonCImpl.listingApiProvider.get()))
                    .put(com.melrerex.ui.details.listing.ListingDetailsViewModel.class.getName(), () -> new com.melrerex.ui.details.listing.ListingDetailsViewModel(
                            savedStateHandle,
                            singletonCImpl.listingSearchRepositoryProvider.get(),
                            singletonCImpl.listingApiProvider.get(),
                            singletonCImpl.locationRepositoryProvider.get(),
                            singletonCImpl.chatRepositoryProvider.get(),
                            singletonCImpl.userDataServiceProvider.get(),
                            singletonCImpl.listingRepository2Provider.get(),
                            singletonCImpl.mapDataSourceProvider.get(),
                            singletonCImpl.liveEventRepositoryProvider.get(),
                            singletonCImpl.harRepositoryProvider.get(),
                            singletonCImpl.shareServiceProvider.get(),
                            singletonCImpl.measurementUnitStoreProvider.get(),
                            singletonCImpl.firebaseAppIndexProvider.get(),
                            singletonCImpl.firebaseUserActionsProvider.get()))
                    .put(com.melrerex.ui.details.listing.TransactionHistoryViewModel.class.getName(), () -> new com.melrerex.ui.details.listing.TransactionHistoryViewModel(
                            savedStateHandle,
                            singletonCImpl.listingApiProvider.get()))
                    .put(com.melrerex.ui.details.listing.documents.ShareDocumentsViewModelKeys.viewModelKey(), () -> new com.melrerex.ui.details.listing.documents.ShareDocumentsViewModel(
                            savedStateHandle,
                            singletonCImpl.okHttpClientProvider.get()))
                    .put(com.melrerex.ui.details.scheduleshowing.DateTimeBottomSheetViewModel.class.getName(), () -> new com.melrerex.ui.details.scheduleshowing.DateTimeBottomSheetViewModel(
                            savedStateHandle))
                    .put(com.melrerex.ui.details.scheduleshowing.HistoryViewModel.class.getName(), () -> new com.melrerex.ui.details.scheduleshowing.HistoryViewModel(
                            savedStateHandle,
                            singletonCImpl.leadsServiceProvider.get()))
                    .put(com.melrerex.ui.details.scheduleshowing.ScheduleShowingViewModelName.viewModelName(), () -> new com.melrerex.ui.details.scheduleshowing.ScheduleShowingViewModel(
                            savedStateHandle,
                            singletonCImpl.emailFormRepositoryProvider.get(),
                            singletonCImpl.leadsServiceProvider.get()))
                    .put(com.melrerex.ui.details.team.TeamDetailsViewModel.class.getName(), () -> new com.melrerex.ui.details.team.TeamDetailsViewModel(
                            savedStateHandle,
                            singletonCImpl.findAProRepositoryProvider.get(),
                            singletonCImpl.shareServiceProvider.get()))
                    .put(com.melrerex.ui.favorites.AddListingsToFavoritesFoldersViewModelName.getViewModelClassName(), () -> new com.melrerex.ui.favorites.AddListingsToFavoritesFoldersViewModel(
                            savedStateHandle,
                            singletonCImpl.userDataServiceProvider.get()))
                    .put(com.melrerex.ui.favorites.FavoriteNoteViewModelName.getViewModelClassName(), () -> new com.melrerex.ui.favorites.FavoriteNoteViewModel(
                            savedStateHandle,
                            singletonCImpl.userDataServiceProvider.get()))
                    .put(com.melrerex.ui.favorites.ManageFavoriteFoldersViewModelName.getViewModelClassName(), () -> new com.melrerex.ui.favorites.ManageFavoriteFoldersViewModel(
                            savedStateHandle,
                            singletonCImpl.userDataServiceProvider.get()))
                    .put(com.melrerex.ui.favorites.OpenFavoriteFoldersManagementViewModelName.getViewModelClassName(), () -> new com.melrerex.ui.favorites.OpenFavoriteFoldersManagementViewModel(
                            savedStateHandle,
                            singletonCImpl.listingApiProvider.get()))
                    .put(com.melrerex.ui.findapro.AffiliatesTabViewModel.class.getName(), () -> new com.melrerex.ui.findapro.AffiliatesTabViewModel(
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.findapro.AgentsTabViewModel.class.getName(), () -> new com.melrerex.ui.findapro.AgentsTabViewModel(
                            savedStateHandle,
                            singletonCImpl.findAProRepositoryProvider.get(),
                            singletonCImpl.locationRepositoryProvider.get()))
                    .put(com.melrerex.ui.findapro.FindAProFormItemSelectionViewModel.class.getName(), () -> new com.melrerex.ui.findapro.FindAProFormItemSelectionViewModel(
                            savedStateHandle,
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.findapro.NameSearchViewModel.class.getName(), () -> new com.melrerex.ui.findapro.NameSearchViewModel(
                            savedStateHandle,
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.findapro.affiliates.AffiliatesFiltersViewModelNames.getViewModelClassName(), () -> new com.melrerex.ui.findapro.affiliates.AffiliatesFiltersViewModel(
                            savedStateHandle,
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.findapro.agents.AgentsFiltersViewModelNames.getViewModelClassName(), () -> new com.melrerex.ui.findapro.agents.AgentsFiltersViewModel(
                            savedStateHandle,
                            singletonCImpl.findAProRepositoryProvider.get(),
                            singletonCImpl.locationRepositoryProvider.get()))
                    .put(com.melrerex.ui.findapro.brokers.BrokersFiltersViewModelNames.getViewModelClassName(), () -> new com.melrerex.ui.findapro.brokers.BrokersFiltersViewModel(
                            savedStateHandle,
                            singletonCImpl.locationRepositoryProvider.get()))
                    .put(com.melrerex.ui.findapro.claimprofile.ClaimProfileViewModelNames.getViewModelClassName(), () -> new com.melrerex.ui.findapro.claimprofile.ClaimProfileViewModel(
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.findapro.location.LocationSearchViewModelClass.getViewModelClassName(), () -> new com.melrerex.ui.findapro.location.LocationSearchViewModel(
                            savedStateHandle,
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.findapro.nearby.NearbyAgentsListViewModelClass.getViewModelClassName(), () -> new com.melrerex.ui.findapro.nearby.NearbyAgentsListViewModel(
                            savedStateHandle,
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.findapro.results.ResultsViewModelClass.getViewModelClassName(), () -> new com.melrerex.ui.findapro.results.ResultsViewModel(
                            savedStateHandle,
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.homevalues.HomeValuesViewModel.class.getName(), () -> new com.melrerex.ui.homevalues.HomeValuesViewModel(
                            singletonCImpl.quickSearchRepositoryProvider.get(),
                            singletonCImpl.locationRepositoryProvider.get()))
                    .put(com.melrerex.ui.homevalues.NearbyHomeValueBottomSheetViewModel.class.getName(), () -> new com.melrerex.ui.homevalues.NearbyHomeValueBottomSheetViewModel(
                            savedStateHandle,
                            singletonCImpl.listingApiProvider.get()))
                    .put(com.melrerex.ui.homevalues.NearbyHomeValuesViewModel.class.getName(), () -> new com.melrerex.ui.homevalues.NearbyHomeValuesViewModel(
                            savedStateHandle,
                            singletonCImpl.listingSearchRepositoryProvider.get(),
                            singletonCImpl.mapDataSourceProvider.get()))
                    .put(com.melrerex.ui.leads.LeadDetailsViewModel.class.getName(), () -> new com.melrerex.ui.leads.LeadDetailsViewModel(
                            savedStateHandle,
                            singletonCImpl.leadsServiceProvider.get()))
                    .put(com.melrerex.ui.leads.LeadsViewModel.class.getName(), () -> new com.melrerex.ui.leads.LeadsViewModel(
                            savedStateHandle,
                            singletonCImpl.leadsServiceProvider.get()))
                    .put(com.melrerex.ui.listing_details.mls_edit.AgentSearchViewModel.class.getName(), () -> new com.melrerex.ui.listing_details.mls_edit.AgentSearchViewModel(
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.listing_details.mls_edit.EditViewModel.class.getName(), () -> new com.melrerex.ui.listing_details.mls_edit.EditViewModel(
                            singletonCImpl.matrixRepositoryProvider.get()))
                    .put(com.melrerex.ui.listings.ListingsViewModel.class.getName(), () -> new com.melrerex.ui.listings.ListingsViewModel(
                            savedStateHandle,
                            singletonCImpl.userDataServiceProvider.get(),
                            singletonCImpl.listingRepository2Provider.get(),
                            singletonCImpl.selectedListingsStoreProvider.get()))
                    .put(com.melrerex.ui.listings.ShareListingBottomSheetViewModel.class.getName(), () -> new com.melrerex.ui.listings.ShareListingBottomSheetViewModel(
                            savedStateHandle,
                            singletonCImpl.shareServiceProvider.get()))
                    .put(com.melrerex.ui.listings.listmap.ListingsListMapViewModel.class.getName(), () -> new com.melrerex.ui.listings.listmap.ListingsListMapViewModel(
                            savedStateHandle,
                            singletonCImpl.listingSearchRepositoryProvider.get(),
                            singletonCImpl.userDataServiceProvider.get(),
                            singletonCImpl.listingRepository2Provider.get(),
                            singletonCImpl.mapDataSourceProvider.get(),
                            singletonCImpl.shareServiceProvider.get()))
                    .put(com.melrerex.ui.liveevents.details.LiveEventDetailsViewModel.class.getName(), () -> new com.melrerex.ui.liveevents.details.LiveEventDetailsViewModel(
                            savedStateHandle,
                            singletonCImpl.liveEventRepositoryProvider.get()))
                    .put(com.melrerex.ui.liveevents.list.LiveEventsListViewModel.class.getName(), () -> new com.melrerex.ui.liveevents.list.LiveEventsListViewModel(
                            savedStateHandle,
                            singletonCImpl.liveEventRepositoryProvider.get()))
                    .put(com.melrerex.ui.liveevents.list.LiveEventsViewModel.class.getName(), () -> new com.melrerex.ui.liveevents.list.LiveEventsViewModel(
                            singletonCImpl.liveEventRepositoryProvider.get()))
                    .put(com.melrerex.ui.liveevents.player.ChatFormViewModel.class.getName(), () -> new com.melrerex.ui.liveevents.player.ChatFormViewModel(
                            savedStateHandle,
                            singletonCImpl.liveEventRepositoryProvider.get()))
                    .put(com.melrerex.ui.liveevents.player.LiveEventPlayerLiveViewModel.class.getName(), () -> new com.melrerex.ui.liveevents.player.LiveEventPlayerLiveViewModel(
                            savedStateHandle,
                            singletonCImpl.liveEventRepositoryProvider.get()))
                    .put(com.melrerex.ui.liveevents.player.LiveEventPlayerRecordedViewModel.class.getName(), () -> new com.melrerex.ui.liveevents.player.LiveEventPlayerRecordedViewModel(
                            savedStateHandle))
                    .put(com.melrerex.ui.liveevents.showings_details.LiveShowingDetailsViewModel.class.getName(), () -> new com.melrerex.ui.liveevents.showings_details.LiveShowingDetailsViewModel(
                            savedStateHandle,
                            singletonCImpl.liveEventRepositoryProvider.get()))
                    .put(com.melrerex.ui.liveevents.showings_list.LiveShowingsListViewModel.class.getName(), () -> new com.melrerex.ui.liveevents.showings_list.LiveShowingsListViewModel(
                            savedStateHandle,
                            singletonCImpl.liveEventRepositoryProvider.get()))
                    .put(com.melrerex.ui.liveevents.showings_list.LiveShowingsViewModel.class.getName(), () -> new com.melrerex.ui.liveevents.showings_list.LiveShowingsViewModel(
                            singletonCImpl.liveEventRepositoryProvider.get()))
                    .put(com.melrerex.ui.liveevents.streaming.LiveEventStreamingViewModel.class.getName(), () -> new com.melrerex.ui.liveevents.streaming.LiveEventStreamingViewModel(
                            savedStateHandle,
                            singletonCImpl.liveEventRepositoryProvider.get()))
                    .put(com.melrerex.ui.login.ForgotPasswordViewModel.class.getName(), () -> new com.melrerex.ui.login.ForgotPasswordViewModel(
                            singletonCImpl.accountServiceProvider.get()))
                    .put(com.melrerex.ui.login.ForgotUsernameViewModel.class.getName(), () -> new com.melrerex.ui.login.ForgotUsernameViewModel(
                            singletonCImpl.accountServiceProvider.get()))
                    .put(com.melrerex.ui.login.IntroViewModel.class.getName(), () -> new com.melrerex.ui.login.IntroViewModel())
                    .put(com.melrerex.ui.login.LoginAsAgentViewModel.class.getName(), () -> new com.melrerex.ui.login.LoginAsAgentViewModel(
                            singletonCImpl.accountServiceProvider.get(),
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.login.LoginAsConsumerViewModel.class.getName(), () -> new com.melrerex.ui.login.LoginAsConsumerViewModel(
                            singletonCImpl.accountServiceProvider.get()))
                    .put(com.melrerex.ui.login.consumer.ConsumerEmailViewModelName.className(), () -> new com.melrerex.ui.login.consumer.ConsumerEmailViewModel(
                            singletonCImpl.accountServiceProvider.get()))
                    .put(com.melrerex.ui.login.consumer.ConsumerViewModelName.className(), () -> new com.melrerex.ui.login.consumer.ConsumerViewModel(
                            singletonCImpl.accountServiceProvider.get(),
                            singletonCImpl.webAuthProviderBuilderProvider.get()))
                    .put(com.melrerex.ui.login.consumer.CreateAccountViewModelName.className(), () -> new com.melrerex.ui.login.consumer.CreateAccountViewModel(
                            singletonCImpl.accountServiceProvider.get(),
                            singletonCImpl.webAuthProviderBuilderProvider.get()))
                    .put(com.melrerex.ui.login.realtor.RealtorViewModelName.className(), () -> new com.melrerex.ui.login.realtor.RealtorViewModel(
                            singletonCImpl.accountServiceProvider.get()))
                    .put(com.melrerex.ui.mls.MyTransactionsViewModel.class.getName(), () -> new com.melrerex.ui.mls.MyTransactionsViewModel(
                            singletonCImpl.findAProRepositoryProvider.get()))
                    .put(com.melrerex.ui.mls.addeditlistings.OpenAddEditListingsBottomSheetViewModel.class.getName(), () -> new com.melrerex.ui.mls.addeditlistings.OpenAddEditListingsBottomSheetViewModel(
                            singletonCImpl.matrixRepositoryProvider.get()))
                    .put(com.melrerex.ui.mls.edit.ChooseListingViewModel.class.getName(), () -> new com.melrerex.ui.mls.edit.ChooseListingViewModel(
                            singletonCImpl.mopDataRepositoryProvider.get()))
                    .put(com.melrerex.ui.mls.edit.EditListingsOptionsViewModel.class.getName(), () -> new com.melrerex.ui.mls.edit.EditListingsOptionsViewModel(
                            singletonCImpl.matrixRepositoryProvider.get()))
                    .put(com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsViewModelKey.getViewModelName(), () -> new com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsViewModel(
                            singletonCImpl.mopDataRepositoryProvider.get()))
                    .put(com.melrerex.ui.mls.forms.FormDetailsViewModelKey.getViewModelName(), () -> new com.melrerex.ui.mls.forms.FormDetailsViewModel(
                            savedStateHandle,
                            singletonCImpl.formRepositoryProvider.get(),
                            singletonCImpl.shareServiceProvider.get()))
                    .put(com.melrerex.ui.mls.forms.FormsViewModelKey.getViewModelName(), () -> new com.melrerex.ui.mls.forms.FormsViewModel(
                            savedStateHandle,
                            singletonCImpl.formRepositoryProvider.get()))
                    .put(com.melrerex.ui.mls.listings.MlsListingsListViewModelKey.getViewModelName(), () -> new com.melrerex.ui.mls.listings.MlsListingsListViewModel(
                            savedStateHandle,
                            singletonCImpl.mopDataRepositoryProvider.get()))
                    .put(com.melrerex.ui.mls.listings.MlsListingsOfficesViewModelKey.getViewModelName(), () -> new com.melrerex.ui.mls.listings.MlsListingsOfficesViewModel(
                            singletonCImpl.mopDataRepositoryProvider.get()))
                    .put(com.melrerex.ui.mls.listings.MlsListingsViewModelKey.getViewModelName(), () -> new com.melrerex.ui.mls.listings.MlsListingsViewModel())
                    .put(com.melrerex.ui.mls.mop.MopSearchViewModel.class.getName(), () -> new com.melrerex.ui.mls.mop.MopSearchViewModel(
                            singletonCImpl.mopDataRepositoryProvider.get()))
                    .put(com.melrerex.ui.mortgage.MortgageCalculatorViewModel.class.getName(), () -> new com.melrerex.ui.mortgage.MortgageCalculatorViewModel(
                            savedStateHandle,
                            singletonCImpl.mortgageRepositoryProvider.get(),
                            singletonCImpl.mortgageCalculatorProvider.get(),
                            singletonCImpl.shareServiceProvider.get()))
                    .put(com.melrerex.ui.mortgage.mortgage_articles.MortgageArticlesViewModel.class.getName(), () -> new com.melrerex.ui.mortgage.mortgage_articles.MortgageArticlesViewModel(
                            singletonCImpl.mortgageRepositoryProvider.get()))
                    .put(com.melrerex.ui.mortgage.mortgage_calculators.MortgageCalculatorsViewModel.class.getName(), () -> new com.melrerex.ui.mortgage.mortgage_calculators.MortgageCalculatorsViewModel(
                            singletonCImpl.mortgageRepositoryProvider.get()))
                    .put(com.melrerex.ui.mortgage.mortgage_home.MortgageHomeViewModel.class.getName(), () -> new com.melrerex.ui.mortgage.mortgage_home.MortgageHomeViewModel(
                            singletonCImpl.mortgageRepositoryProvider.get()))
                    .put(com.melrerex.ui.mortgage.mortgage_more.MortgageMoreViewModel.class.getName(), () -> new com.melrerex.ui.mortgage.mortgage_more.MortgageMoreViewModel(
                            singletonCImpl.mortgageRepositoryProvider.get()))
                    .put(com.melrerex.ui.mortgage.mortgage_rates.MortgageRatesViewModel.class.getName(), () -> new com.melrerex.ui.mortgage.mortgage_rates.MortgageRatesViewModel(
                            singletonCImpl.mortgageRepositoryProvider.get()))
                    .put(com.melrerex.ui.multiselect.LoadMappedListingsViewModel.class.getName(), () -> new com.melrerex.ui.multiselect.LoadMappedListingsViewModel(
                            savedStateHandle,
                            singletonCImpl.listingSearchRepositoryProvider.get()))
                    .put(com.melrerex.ui.multiselect.MultiSelectOptionsViewModel.class.getName(), () -> new com.melrerex.ui.multiselect.MultiSelectOptionsViewModel(
                            savedStateHandle,
                            singletonCImpl.selectedListingsStoreProvider.get(),
                            singletonCImpl.shareServiceProvider.get()))
                    .put(com.melrerex.ui.multiselect.MultiSelectViewModel.class.getName(), () -> new com.melrerex.ui.multiselect.MultiSelectViewModel(
                            savedStateHandle,
                            singletonCImpl.listingSearchRepositoryProvider.get()))
                    .put(com.melrerex.ui.multiselect.agentfullreport.MultiSelectFullReportViewModel.class.getName(), () -> new com.melrerex.ui.multiselect.agentfullreport.MultiSelectFullReportViewModel(
                            savedStateHandle,
                            singletonCImpl.listingApiProvider.get()))
                    .put(com.melrerex.ui.multiselect.appointments.MultiSelectAppointmentsViewModel.class.getName(), () -> new com.melrerex.ui.multiselect.appointments.MultiSelectAppointmentsViewModel(
                            savedStateHandle,
                            singletonCImpl.listingApiProvider.get()))
                    .put(com.melrerex.ui.multiselect.compare.MultiSelectCompareViewModel.class.getName(), () -> new com.melrerex.ui.multiselect.compare.MultiSelectCompareViewModel(
                            savedStateHandle,
                            singletonCImpl.listingApiProvider.get(),
                            singletonCImpl.shareServiceProvider.get()))
                    .put(com.melrerex.ui.multiselect.documents.MultiSelectDocumentsViewModel.class.getName(), () -> new com.melrerex.ui.multiselect.documents.MultiSelectDocumentsViewModel(
                            savedStateHandle,
                            singletonCImpl.listingApiProvider.get()))
                    .put(com.melrerex.ui.nearby_search.places.NearbyPlacesViewModel.class.getName(), () -> new com.melrerex.ui.nearby_search.places.NearbyPlacesViewModel(
                            savedStateHandle,
                            singletonCImpl.locationRepositoryProvider.get()))
                    .put(com.melrerex.ui.nearby_search.schools.NearbySchoolsViewModel.class.getName(), () -> new com.melrerex.ui.nearby_search.schools.NearbySchoolsViewModel(
                            savedStateHandle,
                            singletonCImpl.schoolRepositoryProvider.get()))
                    .put(com.melrerex.ui.pdf_viewer.PdfViewerViewModel.class.getName(), () -> new com.melrerex.ui.pdf_viewer.PdfViewerViewModel(
                            savedStateHandle,
                            singletonCImpl.shareServiceProvider.get(),
                            singletonCImpl.okHttpClientProvider.get()))
                    .put(com.melrerex.ui.qr_detector.QrDetectorViewModelName.viewModelClassName(), () -> new com.melrerex.ui.qr_detector.QRDetectorViewModel(
                            singletonCImpl.qrCodeRepositoryProvider.get(),
                            singletonCImpl.locationRepositoryProvider.get()))
                    .put(com.melrerex.ui.saved_search.ManageSavedSearchesViewModelName.viewModelClassName(), () -> new com.melrerex.ui.saved_search.ManageSavedSearchesViewModel(
                            savedStateHandle,
                            singletonCImpl.savedSearchRepositoryProvider.get()))
                    .put(com.melrerex.ui.saved_search.SaveSearchViewModelName.viewModelClassName(), () -> new com.melrerex.ui.saved_search.SaveSearchViewModel(
                            savedStateHandle,
                            singletonCImpl.savedSearchRepositoryProvider.get()))
                    .put(com.melrerex.ui.saved_search.SavedSearchDetailsViewModelName.viewModelClassName(), () -> new com.melrerex.ui.saved_search.SavedSearchDetailsViewModel(
                            savedStateHandle,
                            singletonCImpl.savedSearchRepositoryProvider.get(),
                            singletonCImpl.filterControllerProvider.get()))
                    .put(com.melrerex.ui.saved_search.SavedSearchUpdatesViewModelName.getClassName(), () -> new com.melrerex.ui.saved_search.SavedSearchUpdatesViewModel(
                            savedStateHandle,
                            singletonCImpl.listingSearchRepositoryProvider.get()))
                    .put(com.melrerex.ui.saved_search.SavedSearchesViewModelName.viewModelClassName(), () -> new com.melrerex.ui.saved_search.SavedSearchesViewModel(
                            savedStateHandle,
                            singletonCImpl.savedSearchRepositoryProvider.get()))
                    .put(com.melrerex.ui.validate_account.ValidateAccountViewModelName.getClassName(), () -> new com.melrerex.ui.validate_account.ValidateAccountViewModel(
                            savedStateHandle,
                            singletonCImpl.accountServiceProvider.get()))
                    .build());
        }

        /**
         * No assisted view-model factories are bound, so this map is empty.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }

    /**
     * Collects the Service that one service component requires.
     */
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

    /**
     * Holds the singleton component and the service and adds no bindings of its own.
     */
    private static final class ServiceCImpl extends ServiceComponentBase {
        private final SingletonCImpl singletonCImpl;
        private final Service service;

        ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
            this.singletonCImpl = singletonCImpl;
            this.service = service;
        }
    }
}
