/*
 * Declares the fragment-level dependency-injection component: one abstract class that takes on
 * many per-screen injector interfaces plus Hilt's FragmentComponent, so a single component
 * instance can fill the @Inject members of any fragment, dialog or bottom sheet whose type has a
 * method here. A caller gets an instance through the nested Builder by passing the fragment and
 * calling build, then calls the members-injection method whose parameter type matches that
 * fragment. Dagger treats a void method with one argument as members injection for that argument's
 * type, so a method's name need not echo the type it takes. Two further methods hand Hilt the
 * view-model factory source and the builder for child components of views inside the fragment. The
 * class is abstract, so a concrete subclass supplies every body, and each @Override ties a
 * declaration to a same-signature method in one of the supertypes.
 */
package com.melrerex;

import androidx.fragment.app.Fragment;

import com.melrerex.ui.account_settings.AccountSettingsEditFragment;
import com.melrerex.ui.account_settings.AccountSettingsDialogInjector;
import com.melrerex.ui.agent_branded.agent.ContactDetailsFragment;
import com.melrerex.ui.agent_branded.agent.ContactDetailsInjector;
import com.melrerex.ui.agent_branded.agent.UpdateContactInjector;
import com.melrerex.ui.agent_branded.agent.LookupRequestBottomSheetFragment;
import com.melrerex.ui.agent_branded.agent.AbaAgentListInjector;
import com.melrerex.ui.agent_branded.agent.ContactInjector;
import com.melrerex.ui.agent_branded.agent.CustomerFavoritesFragment;
import com.melrerex.ui.agent_branded.agent.LookupRequestInjector;
import com.melrerex.ui.agent_branded.agent.UpdateContactFragment;
import com.melrerex.ui.agent_branded.agent.UpdateContactActivityInjector;
import com.melrerex.ui.agent_branded.agent.CustomerRecentlyViewedFragment;
import com.melrerex.ui.agent_branded.agent.AbaAgentActivityInjector;
import com.melrerex.ui.agent_branded.agent.RequestReviewBottomSheet;
import com.melrerex.ui.agent_branded.agent.AbaAgentActivitiesInjector;
import com.melrerex.ui.agent_branded.agent.ContactDetailsActivityInjector;
import com.melrerex.ui.agent_branded.customer.InviteSetupAccountFragment;
import com.melrerex.ui.agent_branded.customer.AbaCustomerInjector;
import com.melrerex.ui.agent_branded.customer.InviteRequestInjector;
import com.melrerex.ui.agent_branded.customer.InviteBottomSheetInjector;
import com.melrerex.ui.agent_branded.customer.ConnectWithAgentInjector;
import com.melrerex.ui.car_mode.CarModeFragmentInjector;
import com.melrerex.ui.car_mode.CarModeActivityInjectorAlt;
import com.melrerex.ui.cma.new_cma.CmaNameFragment;
import com.melrerex.ui.cma.new_cma.CmaPreviewInjector;
import com.melrerex.ui.cma.new_cma.CmaListingCardFragment;
import com.melrerex.ui.cma.new_cma.ListingCardFragmentInjector;
import com.melrerex.ui.cma.new_cma.AddManuallyFragmentInjector;
import com.melrerex.ui.cma.new_cma.CmaPriceRecommendationFragment;
import com.melrerex.ui.cma.new_cma.CmaPriceFragmentInjector;
import com.melrerex.ui.cma.new_cma.CmaFiltersFragment;
import com.melrerex.ui.cma.new_cma.NewCmaHostInjector;
import com.melrerex.ui.cma.new_cma.NewCmaFragment;
import com.melrerex.ui.cma.new_cma.ListingCardExtraInjector;
import com.melrerex.ui.cma.new_cma.CmaTargetInjector;
import com.melrerex.ui.dashboard.account.BusinessCardBackgroundChooserComponent;
import com.melrerex.ui.dashboard.account.ConsumerAccountFragment;
import com.melrerex.ui.dashboard.account.RecentlyVisitedComponent;
import com.melrerex.ui.dashboard.account.BusinessCardFragmentInjector;
import com.melrerex.ui.dashboard.account.RecentlyVisitedListingsFragment;
import com.melrerex.ui.dashboard.account.AccountFragmentComponent;
import com.melrerex.ui.dashboard.explore.apartments.ApartmentsFragment;
import com.melrerex.ui.dashboard.explore.apartments.ApartmentsFragmentComponent;
import com.melrerex.ui.dashboard.DashboardActivityComponent;
import com.melrerex.ui.dashboard.notifications.ChatListFragment;
import com.melrerex.ui.dashboard.notifications.NotificationsListFragmentInjector;
import com.melrerex.ui.dashboard.search.filters.FiltersFragment;
import com.melrerex.ui.dashboard.search.filters.StatusOptionsBottomSheetDialogFragment;
import com.melrerex.ui.dashboard.search.filters.StatusOptionsInjector;
import com.melrerex.ui.dashboard.search.filters.SchoolFiltersFragment;
import com.melrerex.ui.dashboard.search.filters.FilterOptionsInjector;
import com.melrerex.ui.dashboard.search.SearchListFragmentInjector;
import com.melrerex.ui.dashboard.search.more_actions.MoreActionsSoldFragment;
import com.melrerex.ui.details.listing.GeneralFragment;
import com.melrerex.ui.details.listing.ListingDetailsFragment;
import com.melrerex.ui.details.listing.ListingDetailsFragmentInjector;
import com.melrerex.ui.details.listing.TransactionHistoryFragmentInjector;
import com.melrerex.ui.details.listing.HistoryFragmentInjector;
import com.melrerex.ui.details.ContactAgentInjector;
import com.melrerex.ui.details.EmailDetailsFragment;
import com.melrerex.ui.details.ContactSheetInjector;
import com.melrerex.ui.findapro.agents.AgentsFiltersFragmentInjector;
import com.melrerex.ui.findapro.NameSearchFragment;
import com.melrerex.ui.findapro.NameSearchFragmentInjector;
import com.melrerex.ui.homevalues.NearbyHomeValueBottomSheetInjector;
import com.melrerex.ui.listing_details.mls_edit.MlsEditServiceInjector;
import com.melrerex.ui.listings.listmap.ListingMapFragment;
import com.melrerex.ui.listings.ListingsSheetInjector;
import com.melrerex.ui.saved_search.SavedSearchDetailsFragment;
import com.melrerex.ui.saved_search.SavedSearchQuinaryFragmentInjector;
import com.melrerex.ui.saved_search.SavedSearchSenaryFragmentInjector;
import com.melrerex.ui.saved_search.SavedSearchUpdatesFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-scoped Hilt component: injects each fragment of the app and exposes the
 * view-model factory and view builder entry points.
 */
public abstract class FragmentInjector implements
    com.melrerex.ui.FragmentInjector,
    com.melrerex.ui.about.AboutFragmentInjector,
    com.melrerex.ui.account_settings.AccountSettingsEditInjector,
    com.melrerex.ui.account_settings.AccountSettingsInjector,
    AccountSettingsDialogInjector,
    com.melrerex.ui.agent_branded.SearchAgentBottomSheetInjector,
    com.melrerex.ui.agent_branded.agent.ContactActivityInjector,
    com.melrerex.ui.agent_branded.agent.CustomerRecentlyViewedInjector,
    ContactInjector,
    ContactDetailsActivityInjector,
    UpdateContactInjector,
    ContactDetailsInjector,
    LookupRequestInjector,
    AbaAgentActivityInjector,
    AbaAgentListInjector,
    AbaAgentActivitiesInjector,
    UpdateContactActivityInjector,
    com.melrerex.ui.agent_branded.agent.invitecontacts.InviteContactsInjector,
    com.melrerex.ui.agent_branded.agent.recommendlistings.RecommendListingsInjector,
    com.melrerex.ui.agent_branded.customer.InviteSetupAccountInjector,
    InviteBottomSheetInjector,
    InviteRequestInjector,
    ConnectWithAgentInjector,
    AbaCustomerInjector,
    com.melrerex.ui.agent_branded.recommendations.RecommendationsFragmentInjector,
    com.melrerex.ui.agent_branded.recommendations.RecommendationsFragmentInjectorAlt,
    CarModeActivityInjectorAlt,
    CarModeFragmentInjector,
    com.melrerex.ui.cma.CmaDetailsInjector,
    com.melrerex.ui.cma.CmaListInjector,
    com.melrerex.ui.cma.new_cma.NewCmaFragmentInjector,
    com.melrerex.ui.cma.new_cma.AddManuallyExtraInjector,
    com.melrerex.ui.cma.new_cma.CmaDetailsPreviewInjector,
    CmaTargetInjector,
    AddManuallyFragmentInjector,
    NewCmaHostInjector,
    CmaPriceFragmentInjector,
    ListingCardFragmentInjector,
    ListingCardExtraInjector,
    CmaPreviewInjector,
    com.melrerex.ui.dashboard.DashboardFragmentComponent,
    DashboardActivityComponent,
    com.melrerex.ui.dashboard.account.AccountComponent,
    com.melrerex.ui.dashboard.account.AccountFragmentInjector,
    BusinessCardBackgroundChooserComponent,
    BusinessCardFragmentInjector,
    RecentlyVisitedComponent,
    AccountFragmentComponent,
    com.melrerex.ui.dashboard.explore.ExploreFragmentComponent,
    ApartmentsFragmentComponent,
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
    NotificationsListFragmentInjector,
    com.melrerex.ui.dashboard.notifications.chat.ChatConversationEntryPoint,
    com.melrerex.ui.dashboard.notifications.chat.StartChatConversationEntryPoint,
    com.melrerex.ui.dashboard.notifications.chat.OpenChatConversationEntryPoint,
    com.melrerex.ui.dashboard.notifications.chat_settings.ChatSettingsEntryPoint,
    com.melrerex.ui.dashboard.notifications.chat_settings.PredefinedMessagesEntryPoint,
    com.melrerex.ui.dashboard.notifications.chat_settings.BlockListEntryPoint,
    com.melrerex.ui.dashboard.search.SearchActivityInjector,
    com.melrerex.ui.dashboard.search.SearchFragmentInjector,
    SearchListFragmentInjector,
    com.melrerex.ui.dashboard.search.filters.FiltersFragmentInjector,
    com.melrerex.ui.dashboard.search.filters.FiltersScreenInjector,
    FilterOptionsInjector,
    StatusOptionsInjector,
    com.melrerex.ui.dashboard.search.history.SearchHistoryInjector,
    com.melrerex.ui.dashboard.search.more_actions.MoreActionsSettingsInjector,
    com.melrerex.ui.dashboard.search.more_actions.MoreActionsSoldInjector,
    com.melrerex.ui.dashboard.search.quick_search.QuickSearchInjector,
    com.melrerex.ui.details.AgentSheetInjector,
    ContactAgentInjector,
    com.melrerex.ui.details.ListingsFragmentInjector,
    ContactSheetInjector,
    com.melrerex.ui.details.agent.AgentDetailsInjector,
    com.melrerex.ui.details.broker.BrokerNeighborhoodsInjector,
    com.melrerex.ui.details.broker.BrokerAgentsRosterInjector,
    com.melrerex.ui.details.broker.BrokerDetailsInjector,
    com.melrerex.ui.details.listing.ListingFragmentInjector,
    com.melrerex.ui.details.listing.ListingInfoFragmentInjector,
    com.melrerex.ui.details.listing.GeneralFragmentInjector,
    ListingDetailsFragmentInjector,
    com.melrerex.ui.details.listing.ReportFragmentInjector,
    HistoryFragmentInjector,
    TransactionHistoryFragmentInjector,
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
    NameSearchFragmentInjector,
    com.melrerex.ui.findapro.affiliates.AffiliatesFiltersFragmentInjector,
    AgentsFiltersFragmentInjector,
    com.melrerex.ui.findapro.brokers.BrokersFiltersFragmentInjector,
    com.melrerex.ui.findapro.claimprofile.ClaimProfileFragmentInjector,
    com.melrerex.ui.findapro.location.LocationFragmentInjector,
    com.melrerex.ui.findapro.nearby.NearbyAgentsListFragmentInjector,
    com.melrerex.ui.findapro.results.ResultsFragmentInjector,
    com.melrerex.ui.helpandfeedback.HelpAndFeedbackFragmentInjector,
    com.melrerex.ui.homevalues.HomeValuesDialogInjector,
    com.melrerex.ui.homevalues.HomeValuesFragmentInjector,
    NearbyHomeValueBottomSheetInjector,
    com.melrerex.ui.homevalues.NearbyHomeValuesFragmentInjector,
    com.melrerex.ui.leads.LeadDetailsInjector,
    com.melrerex.ui.leads.LeadsFragmentInjector,
    com.melrerex.ui.leads.LeadsDialogInjector,
    com.melrerex.ui.listing_details.mls_edit.MlsEditFragmentInjector,
    com.melrerex.ui.listing_details.mls_edit.BaseFragmentInjector,
    com.melrerex.ui.listing_details.mls_edit.MlsEditDialogInjector,
    MlsEditServiceInjector,
    com.melrerex.ui.listing_details.mls_edit.MlsEditInjector,
    com.melrerex.ui.listing_details.mls_edit.MlsEditSheetInjector,
    com.melrerex.ui.listings.ListingsInjector,
    ListingsSheetInjector,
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
    com.melrerex.ui.mortgage.mortgage_articles.MortgageArticlesFragmentInjector,
    com.melrerex.ui.mortgage.mortgage_calculators.MortgageCalculatorsFragmentInjector,
    com.melrerex.ui.mortgage.mortgage_home.MortgageHomeFragmentInjector,
    com.melrerex.ui.mortgage.mortgage_more.MortgageMoreFragmentInjector,
    com.melrerex.ui.mortgage.mortgage_rates.MortgageRatesFragmentInjector,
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
    SavedSearchQuinaryFragmentInjector,
    com.melrerex.ui.saved_search.SavedSearchActivityInjector,
    SavedSearchSenaryFragmentInjector,
    com.melrerex.ui.validate_account.ValidateAccountFragmentInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    GeneratedComponent {

  // Members injection for the CMA listing card: Dagger assigns the @Inject fields and calls the
  // @Inject methods of the instance passed in, using bindings from this component and the
  // components above it. Those members stay unset until this call returns.
  @Override
  public abstract void injectListingCard(CmaListingCardFragment fragment);

  // First of many overloads named inject. Java picks one at compile time from the argument's
  // static type, so a FindAProResultsFragment held in a variable typed as Fragment would not reach
  // this overload.
  @Override
  public abstract void inject(com.melrerex.ui.findapro.results.FindAProResultsFragment fragment);

  // The method name and the parameter type are worded differently; Dagger keys injection on the
  // parameter type alone. @Override requires a supertype to declare exactly injectPlacesFragment
  // with a NearbyPlacesFragment parameter, so renaming one side without the other stops
  // compilation.
  @Override
  public abstract void injectPlacesFragment(com.melrerex.ui.nearby_search.places.NearbyPlacesFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.findapro.claimprofile.ClaimProfileFragment fragment);

  // Bottom sheets are injected the same way as plain fragments. The parameter is named fragment in
  // every method here, whatever concrete type it takes.
  @Override
  public abstract void inject(com.melrerex.ui.agent_branded.customer.InviteBottomSheetFragment fragment);

  // Injects AgentRequestsFragment under the name injectContactDetailsActivity. The name comes from
  // the declaring supertype and must stay as spelled there, while the parameter type decides what
  // is injected.
  @Override
  public abstract void injectContactDetailsActivity(
      com.melrerex.ui.agent_branded.agent.AgentRequestsFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.dashboard.favorites.notinterested.AddListingsToNotInterestedDialog fragment);

  // injectPlacesScreen and injectPlacesFragment take different types, NearbyPlacesListFragment and
  // NearbyPlacesFragment, so they are separate members-injection methods and neither covers the
  // other's type.
  @Override
  public abstract void injectPlacesScreen(com.melrerex.ui.nearby_search.places.NearbyPlacesListFragment fragment);

  @Override
  public abstract void injectNeighborhoods(com.melrerex.ui.details.broker.BrokerNeighborhoodsFragment fragment);

  // Overloads of inject can coexist only because their parameter types differ. If another
  // supertype also declared inject with HelpAndFeedbackFragment, the two declarations would merge
  // into this one method instead of adding a second, which Java allows because both return void.
  @Override
  public abstract void inject(com.melrerex.ui.helpandfeedback.HelpAndFeedbackFragment fragment);

  @Override
  public abstract void injectCmaList(com.melrerex.ui.cma.CmaFragment fragment);

  // EmailDetailsFragment is imported, while most types here are written out in full. Both forms
  // name the same class. The import works only while no other imported type shares the simple
  // name.
  @Override
  public abstract void injectContactSheet(EmailDetailsFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.mls.addeditlistings.OpenAddEditListingsBottomSheet fragment);

  // Bindings scoped to the fragment are created once per built component. Members injected into
  // SavedSearchUpdatesFragment therefore share those instances with anything else injected by the
  // same component instance.
  @Override
  public abstract void inject(SavedSearchUpdatesFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.about.AboutFragment fragment);

  @Override
  public abstract void injectAddListingsToFavoritesFragment(com.melrerex.ui.favorites.OpenFavoriteFoldersDialogFragment fragment);

  @Override
  public abstract void inject(GeneralFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.details.listing.ArchiveFragment fragment);

  // Dagger writes directly to the fragment's annotated fields, so a field it fills cannot be
  // final. The name injectDialog follows the declaring supertype; the HomeValuesFragment parameter
  // decides what is injected.
  @Override
  public abstract void injectDialog(com.melrerex.ui.homevalues.HomeValuesFragment fragment);

  @Override
  public abstract void injectContactDetails(ContactDetailsFragment fragment);

  // MlsListingsListFragment here and MlsListingsFragment further down are distinct types, each
  // reached through its own injectFragment overload.
  @Override
  public abstract void injectFragment(com.melrerex.ui.mls.listings.MlsListingsListFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.findapro.brokers.BrokersFiltersFragment fragment);

  @Override
  public abstract void injectAgentsRoster(com.melrerex.ui.details.broker.BrokerAgentsRosterFragment fragment);

  // Many supertypes declare injectFragment with different parameter types, so the name is heavily
  // overloaded here. A call with an ApartmentsFragment binds to this method. A subclass with its
  // own overload would make calls typed as that subclass pick the more specific method.
  @Override
  public abstract void injectFragment(ApartmentsFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.dashboard.explore.schools.filter.SchoolFilterFragment fragment);

  // ApartmentDetailsFragment is written fully qualified, like most types here. The imports cover
  // only some types, and the choice of form has no effect on injection.
  @Override
  public abstract void injectFragment(
      com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsFragment fragment);

  // Dagger injects the members declared on ShareDocumentsFragment2 and its superclasses. @Inject
  // members declared only in a subclass are left unset when an instance of that subclass is passed
  // here.
  @Override
  public abstract void injectShareDocuments(com.melrerex.ui.details.listing.documents.ShareDocumentsFragment2 fragment);

  @Override
  public abstract void injectContact(com.melrerex.ui.agent_branded.agent.AgentListFragment fragment);

  // ListingMapFragment is a separate type from ListingsListMapFragment and
  // ListingsListMapFragment2 below. Each has its own inject overload, and none of the three covers
  // the others.
  @Override
  public abstract void inject(ListingMapFragment fragment);

  // Calling inject twice on one ConsumerAccountFragment assigns its fields again. Unscoped
  // bindings produce new objects on the second call and replace those from the first.
  @Override
  public abstract void inject(ConsumerAccountFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.dashboard.favorites.notinterested.NotInterestedFragment fragment);

  @Override
  public abstract void injectBusinessCardFragment(com.melrerex.ui.dashboard.account.BusinessCardFragment fragment);

  @Override
  public abstract void injectFragment(SavedSearchDetailsFragment fragment);

  @Override
  public abstract void injectContactAgent(com.melrerex.ui.details.ContactAgentBottomSheetFragment fragment);

  // injectChatSettings takes BlockListFragment, injectBlockList takes PredefinedMessagesFragment,
  // and injectPredefinedMessages takes ChatSettingsFragment. A caller must use the name whose
  // parameter matches its fragment, or the call does not compile.
  @Override
  public abstract void injectChatSettings(
      com.melrerex.ui.dashboard.notifications.chat_settings.BlockListFragment fragment);

  // injectListScreen takes LiveEventsListFragment. The player types use injectPlayerScreen and
  // injectRecordedPlayer further down, and the details screen uses injectDetailsFragment.
  @Override
  public abstract void injectListScreen(com.melrerex.ui.liveevents.list.LiveEventsListFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.dashboard.explore.neighborhoods.NeighborhoodsFragment fragment);

  @Override
  public abstract void injectBrokerDetails(com.melrerex.ui.details.broker.BrokerDetailsFragment fragment);

  @Override
  public abstract void injectSearchAgentBottomSheet(com.melrerex.ui.agent_branded.SearchAgentBottomSheet fragment);

  // SchoolFiltersFragment comes from dashboard.search.filters, while SchoolFilterFragment above
  // comes from explore.schools.filter. The two overloads differ only by type, so a caller's
  // variable type decides which injection runs.
  @Override
  public abstract void inject(SchoolFiltersFragment fragment);

  @Override
  public abstract void injectAffiliatesTabFragment(com.melrerex.ui.findapro.AffiliatesTabFragment fragment);

  @Override
  public abstract void injectForgotPasswordFragment(com.melrerex.ui.login.ForgotPasswordFragment fragment);

  // LeadDetailsFragment and LeadsFragment use separate injectFragment overloads. A call typed as
  // one never injects the other's members.
  @Override
  public abstract void injectFragment(com.melrerex.ui.leads.LeadDetailsFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.dashboard.explore.schools.listings.SchoolNearbyListingsFragment fragment);

  @Override
  public abstract void injectMortgageRatesFragment(com.melrerex.ui.mortgage.mortgage_rates.MortgageRatesFragment fragment);

  // injectCmaPreview takes CmaNameFragment. In the new-CMA group, injectListingCardExtra,
  // injectNewCmaHost, injectCmaTarget, injectCmaPrice, injectDetailsPreview and
  // injectAddManuallyExtra also take types worded differently from their names, so find the method
  // by parameter type when wiring a CMA screen.
  @Override
  public abstract void injectCmaPreview(CmaNameFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.agent_branded.agent.invitecontacts.InviteContactsBottomSheetFragment fragment);

  @Override
  public abstract void injectAgentDetails(com.melrerex.ui.details.agent.AgentDetailsFragment fragment);

  @Override
  public abstract void injectForgotUsernameFragment(com.melrerex.ui.login.ForgotUsernameFragment fragment);

  @Override
  public abstract void injectListingCardExtra(NewCmaFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.dashboard.favorites.addrenamefolder.AddRenameFolderDialogFragment fragment);

  // Written in full because nearby_search.schools also has a class named SchoolsFragment, injected
  // through injectSchoolsFragment. Importing both simple names into one file is a compile error.
  @Override
  public abstract void inject(com.melrerex.ui.dashboard.explore.schools.SchoolsFragment fragment);

  @Override
  public abstract void injectFragment(com.melrerex.ui.qr_detector.QrDetectorFragment fragment);

  // The fragment must be injected before any of its code reads injected fields. Object fields read
  // earlier hold null, Java's default.
  @Override
  public abstract void injectListingDetails(ListingDetailsFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.dashboard.search.more_actions.MoreActionsSettingsFragment fragment);

  @Override
  public abstract void injectFragment(
      com.melrerex.ui.dashboard.explore.apartments.search.ApartmentsSearchFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.dashboard.DashboardFragment fragment);

  @Override
  public abstract void injectFragment(RecentlyVisitedListingsFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.multiselect.documents.MultiSelectDocumentsFragment fragment);

  @Override
  public abstract void inject(MoreActionsSoldFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.findapro.agents.AgentsFiltersFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.dashboard.favorites.list.FavoritesListFragment fragment);

  // ListingsListMapFragment and ListingsListMapFragment2 have separate overloads. An instance of
  // the second type reaches this method only if it extends the first and the caller's static type
  // is the first.
  @Override
  public abstract void inject(com.melrerex.ui.listings.listmap.ListingsListMapFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.dashboard.favorites.FavoritesFragment fragment);

  @Override
  public abstract void injectNameSearchFragment(NameSearchFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.dashboard.search.SearchListFragment fragment);

  // Dialogs in the saved-search group use injectFragment like the other saved-search screens.
  // SaveSearchDialog, ManageSavedSearchesDialogFragment and SavedSearchesFragment each get their
  // own overload.
  @Override
  public abstract void injectFragment(
      com.melrerex.ui.saved_search.SaveSearchDialog fragment);

  @Override
  public abstract void injectFragment(com.melrerex.ui.mls.listings.MlsListingsFragment fragment);

  // injectPredefinedMessages takes ChatSettingsFragment. See the chat-settings note above for how
  // the three names map to their parameter types.
  @Override
  public abstract void injectPredefinedMessages(
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatSettingsFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.dashboard.notifications.AllNotificationsFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.dashboard.favorites.folders.FavoritesFoldersBottomSheet fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.findapro.affiliates.AffiliatesFiltersFragment fragment);

  // injectMediaDetail takes GalleryListFragment, and injectGallery further down takes
  // GalleryFragment. Both are in the gallery package but are injected separately.
  @Override
  public abstract void injectMediaDetail(com.melrerex.ui.details.listing.gallery.GalleryListFragment fragment);

  @Override
  public abstract void injectFragment(
      com.melrerex.ui.dashboard.explore.apartments.details.floor_plan.FloorPlanFragment fragment);

  @Override
  public abstract void injectNewCmaHost(CmaFiltersFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.mls.MyTransactionsFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.car_mode.CarModeListingsFragment fragment);

  @Override
  public abstract void injectFragment(com.melrerex.ui.details.team.TeamDetailsFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.mls.edit.EditListingsOptionsFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.saved_search.SavedSearchDetailsFiltersFragment fragment);

  // Comes from DefaultViewModelFactories.FragmentEntryPoint. Hilt calls it when a fragment asks
  // for its default ViewModelProvider.Factory, and the returned object wraps that factory so
  // Hilt-built view models can be created for the fragment.
  @Override
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  @Override
  public abstract void inject(
      com.melrerex.ui.agent_branded.customer.InviteRequestBottomSheetFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.dashboard.explore.schools.search.SchoolSearchFragment fragment);

  @Override
  public abstract void injectMortgageArticlesFragment(
      com.melrerex.ui.mortgage.mortgage_articles.MortgageArticlesFragment fragment);

  @Override
  public abstract void injectAgentSheet(com.melrerex.ui.details.AgentRecommendationsFragment fragment);

  // The favorites-folder types are matched by parameter, not by name. ManageFavoriteFoldersSheet
  // uses injectManageFavoriteFoldersFragment, OpenFavoriteFoldersDialogFragment uses
  // injectAddListingsToFavoritesFragment, and AddListingsToFavoritesFoldersDialog uses
  // injectOpenFavoriteFoldersManagementFragment.
  @Override
  public abstract void injectManageFavoriteFoldersFragment(com.melrerex.ui.favorites.ManageFavoriteFoldersSheet fragment);

  @Override
  public abstract void injectFragment(com.melrerex.ui.dashboard.explore.ExploreFragment fragment);

  @Override
  public abstract void injectFavoriteNoteFragment(com.melrerex.ui.favorites.FavoriteNoteBottomSheet fragment);

  @Override
  public abstract void injectFragment(com.melrerex.ui.saved_search.SavedSearchDetailsNotificationsFragment fragment);

  @Override
  public abstract void injectFragment(com.melrerex.ui.leads.LeadsFragment fragment);

  // injectCmaTarget takes CmaComparablesFragment, and injectDetailsPreview further down takes
  // CmaComparableDetailsFragment. The two type names differ by a few letters, so check the
  // parameter before calling either.
  @Override
  public abstract void injectCmaTarget(com.melrerex.ui.cma.new_cma.CmaComparablesFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.dashboard.notifications.NotificationsCenterFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.dashboard.search.quick_search.QuickSearchFragment fragment);

  // injectLookupRequest takes CustomerFavoritesFragment. In the agent group,
  // injectAbaAgentActivity, injectAbaAgentActivities, injectAbaAgentList, injectContact,
  // injectUpdateContact and injectUpdateContactActivity each take a type worded differently from
  // the name; pick the method by parameter.
  @Override
  public abstract void injectLookupRequest(CustomerFavoritesFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.account_settings.AccountSettingsFragment fragment);

  // LiveEventPlayerScreen is injected through injectPlayerScreen, distinct from
  // injectRecordedPlayer for LiveEventPlayerRecordedFragment. A shared supertype, if any, has no
  // method of its own here.
  @Override
  public abstract void injectPlayerScreen(
      com.melrerex.ui.liveevents.player.LiveEventPlayerScreen fragment);

  @Override
  public abstract void injectOpenFavoriteFoldersManagementFragment(
      com.melrerex.ui.favorites.AddListingsToFavoritesFoldersDialog fragment);

  @Override
  public abstract void injectFragment(
      com.melrerex.ui.details.scheduleshowing.ScheduleShowingFragment fragment);

  @Override
  public abstract void injectMortgageCalculatorsFragment(
      com.melrerex.ui.mortgage.mortgage_calculators.MortgageCalculatorsFragment fragment);

  @Override
  public abstract void inject(FiltersFragment fragment);

  // EditStatusSoldFragment, EditStatusPendingFragment and MlsEditTextFragment each have their own
  // inject overload. A variable typed as a common base class matches none of them.
  @Override
  public abstract void inject(
      com.melrerex.ui.listing_details.mls_edit.EditStatusSoldFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.multiselect.appointments.MultiSelectAppointmentsFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.dashboard.explore.schools.result.SchoolResultFragment fragment);

  @Override
  public abstract void injectAbaAgentActivities(RequestReviewBottomSheet fragment);

  @Override
  public abstract void injectFragment(com.melrerex.ui.homevalues.HomeValuesListFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.dashboard.account.BusinessCardBackgroundChooserFragment fragment);

  @Override
  public abstract void injectRecordedPlayer(
      com.melrerex.ui.liveevents.player.LiveEventPlayerRecordedFragment fragment);

  // AccountFragment and ConsumerAccountFragment are separate overloads. Injecting a
  // ConsumerAccountFragment through a variable typed as AccountFragment would run this method, and
  // only AccountFragment's members and its superclasses' members would be set, if one extends the
  // other.
  @Override
  public abstract void inject(com.melrerex.ui.dashboard.account.AccountFragment fragment);

  @Override
  public abstract void injectIntroFragment(com.melrerex.ui.login.IntroFragment fragment);

  @Override
  public abstract void injectGallery(com.melrerex.ui.details.listing.gallery.GalleryFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.listings.ShareListingBottomSheet fragment);

  @Override
  public abstract void injectFragment(
      com.melrerex.ui.dashboard.explore.apartments.result.map.ApartmentMapFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.dashboard.search.history.SearchHistoryFragment fragment);

  // Comes from ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint. Hilt asks for this
  // builder when a view inside the fragment requests fragment bindings, and the child component it
  // builds can see this component's bindings.
  @Override
  public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

  @Override
  public abstract void injectFragment(com.melrerex.ui.cma.new_cma.AddManuallyFragment fragment);

  @Override
  public abstract void injectFragment(com.melrerex.ui.mls.forms.FormDetailsFragment fragment);

  @Override
  public abstract void injectListings(com.melrerex.ui.details.DetailsListingsFragment fragment);

  // injectAddManuallyExtra takes CmaChooseListingsFragment, while AddManuallyFragment uses the
  // injectFragment overload just above.
  @Override
  public abstract void injectAddManuallyExtra(com.melrerex.ui.cma.new_cma.CmaChooseListingsFragment fragment);

  @Override
  public abstract void injectAgentsTabFragment(com.melrerex.ui.findapro.AgentsTabFragment fragment);

  // Android recreates fragments after configuration changes as new objects. A recreated
  // UploadPhotoDialog starts with its injected fields unset until this method runs on it again.
  @Override
  public abstract void inject(
      com.melrerex.ui.account_settings.UploadPhotoDialog fragment);

  @Override
  public abstract void inject(com.melrerex.ui.dashboard.search.SearchFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.login.consumer.ConsumerFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.agent_branded.customer.ConnectWithAgentBottomSheet fragment);

  @Override
  public abstract void inject(com.melrerex.ui.details.listing.ListingMlsFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.mls.edit.ChooseListingFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.dashboard.explore.high_rises.HighRisesFragment fragment);

  // injectUpdateContact takes ContactActivityFragment, and injectUpdateContactActivity takes
  // UpdateContactFragment. The two names do not line up with their types, so match on the
  // parameter.
  @Override
  public abstract void injectUpdateContact(com.melrerex.ui.agent_branded.agent.ContactActivityFragment fragment);

  @Override
  public abstract void injectUpdateContactActivity(UpdateContactFragment fragment);

  @Override
  public abstract void injectMortgageHomeFragment(com.melrerex.ui.mortgage.mortgage_home.MortgageHomeFragment fragment);

  @Override
  public abstract void inject(InviteSetupAccountFragment fragment);

  @Override
  public abstract void injectFragment(com.melrerex.ui.mls.forms.FormsFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.multiselect.agentfullreport.MultiSelectFullReportFragment fragment);

  // injectChatConversation takes ChatConversationFragment, and injectOpenChatConversation further
  // down takes StartChatConversationFragment. The two chat screens are injected separately.
  @Override
  public abstract void injectChatConversation(
      com.melrerex.ui.dashboard.notifications.chat.ChatConversationFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.details.listing.TransactionHistoryFragment fragment);

  @Override
  public abstract void injectMortgageMoreFragment(com.melrerex.ui.mortgage.mortgage_more.MortgageMoreFragment fragment);

  @Override
  public abstract void injectLoginAsAgentFragment(com.melrerex.ui.login.LoginAsAgentFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.listing_details.mls_edit.EditStatusPendingFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.details.listing.ListingTaxFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.dashboard.explore.high_rises.results.HighRisesResultsFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.listings.ListingsFragment fragment);

  // CmaDetailsFragment uses injectCmaDetails, while CmaFragment uses injectCmaList. They share the
  // cma package but not a method.
  @Override
  public abstract void injectCmaDetails(com.melrerex.ui.cma.CmaDetailsFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.multiselect.compare.MultiSelectCompareFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.listing_details.mls_edit.MlsEditTextFragment fragment);

  // injectCmaPrice takes CmaPriceRecommendationFragment. Dagger needs a binding for every @Inject
  // member of that type, reachable from this component or its parents, or the component fails to
  // compile.
  @Override
  public abstract void injectCmaPrice(CmaPriceRecommendationFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.agent_branded.customer.AbaCustomerFragment fragment);

  @Override
  public abstract void injectPdfViewerFragment(com.melrerex.ui.pdf_viewer.PdfViewerFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.validate_account.ValidateAccountFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.details.listing.AudioTourFragment fragment);

  @Override
  public abstract void injectFragment(com.melrerex.ui.saved_search.SavedSearchesFragment fragment);

  @Override
  public abstract void injectAbaAgentActivity(CustomerRecentlyViewedFragment fragment);

  // Takes StartChatConversationFragment despite the name injectOpenChatConversation. @Override
  // ties the name to the supertype that declares it.
  @Override
  public abstract void injectOpenChatConversation(
      com.melrerex.ui.dashboard.notifications.chat.StartChatConversationFragment fragment);

  @Override
  public abstract void injectFragment(com.melrerex.ui.saved_search.ManageSavedSearchesDialogFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.findapro.nearby.NearbyAgentsListFragment fragment);

  @Override
  public abstract void injectFormItemSelectionFragment(com.melrerex.ui.findapro.FormItemSelectionFragment fragment);

  // The nearby_search.schools SchoolsFragment is written in full for the same reason as the
  // explore.schools one above, because the simple names clash.
  @Override
  public abstract void injectSchoolsFragment(com.melrerex.ui.nearby_search.schools.SchoolsFragment fragment);

  @Override
  public abstract void injectFragment(
      com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsFragment fragment);

  // StatusOptionsBottomSheetDialogFragment is imported by simple name. A second class with that
  // simple name in another package would have to be written in full instead.
  @Override
  public abstract void inject(StatusOptionsBottomSheetDialogFragment fragment);

  @Override
  public abstract void injectLoginAsConsumerFragment(com.melrerex.ui.login.LoginAsConsumerFragment fragment);

  @Override
  public abstract void inject(com.melrerex.ui.findapro.location.LocationSearchFragment fragment);

  @Override
  public abstract void injectDetailsPreview(com.melrerex.ui.cma.new_cma.CmaComparableDetailsFragment fragment);

  // RecommendedListingsFragment here and RecommendListingsBottomSheetFragment below come from
  // different packages and take separate inject overloads.
  @Override
  public abstract void inject(
      com.melrerex.ui.agent_branded.recommendations.RecommendedListingsFragment fragment);

  @Override
  public abstract void inject(ChatListFragment fragment);

  @Override
  public abstract void injectDetailsFragment(com.melrerex.ui.liveevents.details.LiveEventDetailsFragment fragment);

  // injectBlockList takes PredefinedMessagesFragment. Pair it by parameter type with the
  // chat-settings mapping noted above.
  @Override
  public abstract void injectBlockList(
      com.melrerex.ui.dashboard.notifications.chat_settings.PredefinedMessagesFragment fragment);

  @Override
  public abstract void inject(AccountSettingsEditFragment fragment);

  // injectAbaAgentList takes LookupRequestBottomSheetFragment. It is one of the agent-group
  // methods whose names differ from their parameter types.
  @Override
  public abstract void injectAbaAgentList(LookupRequestBottomSheetFragment fragment);

  @Override
  public abstract void injectFragment(
      com.melrerex.ui.dashboard.explore.apartments.result.ApartmentResultFragment fragment);

  @Override
  public abstract void inject(
      com.melrerex.ui.agent_branded.agent.recommendlistings.RecommendListingsBottomSheetFragment fragment);

  // The last members-injection method. ListingsListMapFragment2 is a distinct type from
  // ListingsListMapFragment and does not share its overload.
  @Override
  public abstract void inject(com.melrerex.ui.listings.listmap.ListingsListMapFragment2 fragment);

  // Builder for this component. fragment supplies the Fragment instance, which becomes a binding
  // inside the component, and must be set before build is called. Each build produces a separate
  // component, each with its own fragment-scoped instances.
  interface Builder extends FragmentComponentBuilder {

    /**
     * Redeclared with the same return type, so calls chain as fragment(f).build().
     */
    @Override
    FragmentComponentBuilder fragment(Fragment fragment);

    /**
     * Returns the FragmentComponent type, not this class. A caller must cast the result to this
     * class or to one of its injector interfaces to reach a specific inject method.
     */
    @Override
    FragmentComponent build();
  }
}
