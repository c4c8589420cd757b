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
import com.melrerex.ui.dashboard.search.filters.forms.FilterInputFragmentInjector;
import com.melrerex.ui.dashboard.search.filters.forms.FilterSelectionFragment;
import com.melrerex.ui.dashboard.search.filters.forms.FilterSelectionFragmentInjector;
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
import com.melrerex.ui.listing_details.mls_edit.MlsEditDetailsFragment;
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
    com.melrerex.ui.dashboard.search.filters.forms.FilterFormFragmentInjector,
    com.melrerex.ui.dashboard.search.filters.forms.FilterFormOptionsFragmentInjector,
    FilterInputFragmentInjector,
    FilterSelectionFragmentInjector,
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
    com.melrerex.ui.details.listing.ItemSelectionFragmentInjector,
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
    com.melrerex.ui.homevalues.HomeValuesFragment2Injector,
    com.melrerex.ui.homevalues.HomeValuesFragmentInjector,
    NearbyHomeValueBottomSheetInjector,
    com.melrerex.ui.homevalues.NearbyHomeValuesFragmentInjector,
    com.melrerex.ui.leads.LeadDetailsInjector,
    com.melrerex.ui.leads.LeadsFragmentInjector,
    com.melrerex.ui.leads.LeadsDialogInjector,
    com.melrerex.ui.listing_details.mls_edit.MlsEditFragmentInjector,
    com.melrerex.ui.listing_details.mls_edit.BaseFragmentInjector,
    com.melrerex.ui.listing_details.mls_edit.MlsEditDetailsFragmentInjector,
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
    com.melrerex.ui.liveevents.showings_details.LiveShowingDetailsInjector,
    com.melrerex.ui.liveevents.showings_list.ShowingsListFragmentInjector,
    com.melrerex.ui.liveevents.showings_list.ShowingsListInjector,
    com.melrerex.ui.liveevents.streaming.StreamingFragmentInjector,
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
    com.melrerex.ui.mls.mop.MopSearchFragmentInjector,
    com.melrerex.ui.mortgage.MortgageFragmentInjector,
    com.melrerex.ui.mortgage.mortgage_articles.MortgageArticlesFragmentInjector,
    com.melrerex.ui.mortgage.mortgage_calculators.MortgageCalculatorsFragmentInjector,
    com.melrerex.ui.mortgage.mortgage_home.MortgageHomeFragmentInjector,
    com.melrerex.ui.mortgage.mortgage_more.MortgageMoreFragmentInjector,
    com.melrerex.ui.mortgage.mortgage_rates.MortgageRatesFragmentInjector,
    com.melrerex.ui.multiselect.MultiSelectInjector,
    com.melrerex.ui.multiselect.MultiSelectBaseInjector,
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
    SavedSearchQuinaryFragmentInjector,
    com.melrerex.ui.saved_search.SavedSearchActivityInjector,
    SavedSearchSenaryFragmentInjector,
    com.melrerex.ui.validate_account.ValidateAccountFragmentInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    GeneratedComponent {

  // Dagger fills the @Inject fields and methods declared on CmaListingCardFragment and its
  // supertypes, using bindings from this component and its parents. Every inject method below
  // follows the same rule. Each one overrides a method on one of the injector interfaces listed on
  // the class, so its parameter must be the exact fragment class that interface declares. Renaming
  // or moving a fragment means the interface and this method have to change together. Hilt reaches
  // these methods from the fragment's generated base class when the fragment attaches, which is
  // before onCreate. Injected fields are therefore still unset in the constructor and in any code
  // that runs before attach.
  @Override
  public abstract void injectCmaListingCardFragment(CmaListingCardFragment fragment);

  @Override
  public abstract void injectResultsFragment(com.melrerex.ui.findapro.results.FindAProResultsFragment fragment);

  @Override
  public abstract void injectPlacesFragment(com.melrerex.ui.nearby_search.places.NearbyPlacesFragment fragment);

  @Override
  public abstract void injectClaimProfileFragment(com.melrerex.ui.findapro.claimprofile.ClaimProfileFragment fragment);

  @Override
  public abstract void injectInviteRequestFragment(com.melrerex.ui.agent_branded.customer.InviteBottomSheetFragment fragment);

  @Override
  public abstract void injectContactDetailsActivityFragment(
      com.melrerex.ui.agent_branded.agent.AgentRequestsFragment fragment);

  // LiveEventsListScreenFragment and LiveEventsListFragment are injected through separate methods.
  // Each fragment's fields are filled according to its own declared type.
  @Override
  public abstract void injectLiveEventsListScreenFragment(
      com.melrerex.ui.liveevents.list.LiveEventsListScreenFragment fragment);

  // Bottom sheets are injected through this component like ordinary fragments. Each sheet gets its
  // own component instance. State scoped to the fragment component is not shared with the fragment
  // that opened the sheet.
  @Override
  public abstract void injectNearbyHomeValueBottomSheet(com.melrerex.ui.homevalues.NearbyHomeValueBottomSheet fragment);

  @Override
  public abstract void injectMlsListingsOfficesFragment(com.melrerex.ui.mls.listings.MlsListingsOfficesFragment fragment);

  @Override
  public abstract void injectAddListingsToNotInterestedFragment(
      com.melrerex.ui.dashboard.favorites.notinterested.AddListingsToNotInterestedDialog fragment);

  @Override
  public abstract void injectPlacesScreenFragment(com.melrerex.ui.nearby_search.places.NearbyPlacesFragment2 fragment);

  // This injects only the members of ScheduleShowingBaseFragment and its supertypes.
  // ScheduleShowingFragment is injected through its own method, which uses its exact type.
  @Override
  public abstract void injectScheduleShowingBaseFragment(
      com.melrerex.ui.details.scheduleshowing.ScheduleShowingBaseFragment fragment);

  @Override
  public abstract void injectBrokerNeighborhoodsFragment(com.melrerex.ui.details.broker.BrokerNeighborhoodsFragment fragment);

  @Override
  public abstract void injectHelpAndFeedbackFragment(com.melrerex.ui.helpandfeedback.HelpAndFeedbackFragment fragment);

  @Override
  public abstract void injectCmaListFragment(com.melrerex.ui.cma.CmaFragment fragment);

  @Override
  public abstract void injectEmailDetailsFragment(EmailDetailsFragment fragment);

  @Override
  public abstract void injectAddEditListingsFragment(com.melrerex.ui.mls.addeditlistings.OpenAddEditListingsBottomSheet fragment);

  @Override
  public abstract void injectSavedSearchUpdatesFragment(SavedSearchUpdatesFragment fragment);

  @Override
  public abstract void injectAboutFragment(com.melrerex.ui.about.AboutFragment fragment);

  @Override
  public abstract void injectAddListingsToFavoritesFragment(com.melrerex.ui.favorites.OpenFavoriteFoldersDialogFragment fragment);

  // Dagger injects by the declared parameter type, so only members declared on
  // MultiSelectBaseFragment and its supertypes are filled. A subclass instance passed here would
  // not get its own @Inject fields. Any subclass with fields of its own needs a method that takes
  // its exact type.
  @Override
  public abstract void injectMultiSelectBaseFragment(com.melrerex.ui.multiselect.MultiSelectBaseFragment fragment);

  @Override
  public abstract void injectGeneralFragment(GeneralFragment fragment);

  @Override
  public abstract void injectListingFragment(com.melrerex.ui.details.listing.ArchiveFragment fragment);

  @Override
  public abstract void injectHomeValuesFragment(com.melrerex.ui.homevalues.HomeValuesFragment fragment);

  @Override
  public abstract void injectContactDetailsFragment(ContactDetailsFragment fragment);

  // The same static-type rule applies here: only members visible on MlsEditBaseFragment and above
  // are injected through this method.
  @Override
  public abstract void injectMlsEditBaseFragment(com.melrerex.ui.listing_details.mls_edit.MlsEditBaseFragment fragment);

  // A fragment hosted inside SearchHostFragment gets its own component instance, and the parent of
  // that instance is the activity component, not this host's. Fragment-scoped objects are
  // therefore never shared from a host to its children. Anything both need must be scoped higher.
  @Override
  public abstract void injectSearchHostFragment(com.melrerex.ui.dashboard.search.SearchHostFragment fragment);

  @Override
  public abstract void injectMlsListingsListFragment(com.melrerex.ui.mls.listings.MlsListingsListFragment fragment);

  @Override
  public abstract void injectBrokersFiltersFragment(com.melrerex.ui.findapro.brokers.BrokersFiltersFragment fragment);

  @Override
  public abstract void injectMlsEditSectionFragment(
      com.melrerex.ui.listing_details.mls_edit.MlsEditSectionFragment fragment);

  @Override
  public abstract void injectBrokerAgentsRosterFragment(com.melrerex.ui.details.broker.BrokerAgentsRosterFragment fragment);

  @Override
  public abstract void injectApartmentsFragment(ApartmentsFragment fragment);

  @Override
  public abstract void injectAccountOverviewFragment(com.melrerex.ui.dashboard.account.AccountOverviewFragment fragment);

  @Override
  public abstract void injectSchoolFilterFragment(
      com.melrerex.ui.dashboard.explore.schools.filter.SchoolFilterFragment fragment);

  @Override
  public abstract void injectApartmentDetailsFragment(
      com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsFragment fragment);

  @Override
  public abstract void injectFilterFormOptionsFragment(
      com.melrerex.ui.dashboard.search.filters.forms.FilterFormOptionsFragment fragment);

  @Override
  public abstract void injectFilterSelectionFragment(FilterSelectionFragment fragment);

  @Override
  public abstract void injectDocumentsFragment(com.melrerex.ui.details.listing.documents.ShareDocumentsFragment2 fragment);

  @Override
  public abstract void injectContactFragment(com.melrerex.ui.agent_branded.agent.AgentListFragment fragment);

  @Override
  public abstract void injectListingMapFragment(ListingMapFragment fragment);

  @Override
  public abstract void injectFilterFormFragment(com.melrerex.ui.dashboard.search.filters.forms.FilterFormFragment fragment);

  @Override
  public abstract void injectConsumerAccountFragment(ConsumerAccountFragment fragment);

  @Override
  public abstract void injectNotInterestedFragment(
      com.melrerex.ui.dashboard.favorites.notinterested.NotInterestedFragment fragment);

  // As with the other base types, only fields declared on PlacesBaseFragment or its supertypes are
  // filled through this method. PlacesFragment and PlacesScreenFragment each have a method of
  // their own.
  @Override
  public abstract void injectPlacesBaseFragment(com.melrerex.ui.nearby_search.places.PlacesBaseFragment fragment);

  @Override
  public abstract void injectBusinessCardFragment(com.melrerex.ui.dashboard.account.BusinessCardFragment fragment);

  @Override
  public abstract void injectSavedSearchDetailsFragment(SavedSearchDetailsFragment fragment);

  @Override
  public abstract void injectContactAgentFragment(com.melrerex.ui.details.ContactAgentBottomSheetFragment fragment);

  @Override
  public abstract void injectBlockListFragment(
      com.melrerex.ui.dashboard.notifications.chat_settings.BlockListFragment fragment);

  @Override
  public abstract void injectLiveEventsListFragment(com.melrerex.ui.liveevents.list.LiveEventsListFragment fragment);

  @Override
  public abstract void injectNeighborhoodsFragment(
      com.melrerex.ui.dashboard.explore.neighborhoods.NeighborhoodsFragment fragment);

  @Override
  public abstract void injectBrokerDetailsFragment(com.melrerex.ui.details.broker.BrokerDetailsFragment fragment);

  @Override
  public abstract void injectSearchAgentBottomSheet(com.melrerex.ui.agent_branded.SearchAgentBottomSheet fragment);

  @Override
  public abstract void injectSchoolFiltersFragment(SchoolFiltersFragment fragment);

  @Override
  public abstract void injectAffiliatesTabFragment(com.melrerex.ui.findapro.AffiliatesTabFragment fragment);

  @Override
  public abstract void injectForgotPasswordFragment(com.melrerex.ui.login.ForgotPasswordFragment fragment);

  @Override
  public abstract void injectLeadDetailsFragment(com.melrerex.ui.leads.LeadDetailsFragment fragment);

  @Override
  public abstract void injectShowingsListFragment(com.melrerex.ui.liveevents.showings_list.ShowingsListFragment fragment);

  @Override
  public abstract void injectRealtorFragment(com.melrerex.ui.login.realtor.RealtorFragment fragment);

  @Override
  public abstract void injectSchoolNearbyListingsFragment(
      com.melrerex.ui.dashboard.explore.schools.listings.SchoolNearbyListingsFragment fragment);

  @Override
  public abstract void injectMortgageRatesFragment(com.melrerex.ui.mortgage.mortgage_rates.MortgageRatesFragment fragment);

  @Override
  public abstract void injectCmaNameFragment(CmaNameFragment fragment);

  @Override
  public abstract void injectInviteContactsFragment(
      com.melrerex.ui.agent_branded.agent.invitecontacts.InviteContactsBottomSheetFragment fragment);

  @Override
  public abstract void injectFilterInputFragment(com.melrerex.ui.dashboard.search.filters.forms.FilterInputFragment fragment);

  @Override
  public abstract void injectAgentDetailsFragment(com.melrerex.ui.details.agent.AgentDetailsFragment fragment);

  @Override
  public abstract void injectForgotUsernameFragment(com.melrerex.ui.login.ForgotUsernameFragment fragment);

  // The same hosting rule applies to FiltersHostFragment: the filter fragments it shows each build
  // their own component, whose parent is the activity component. None of them see this host's
  // fragment-scoped instances.
  @Override
  public abstract void injectFiltersHostFragment(com.melrerex.ui.dashboard.search.filters.FiltersHostFragment fragment);

  @Override
  public abstract void injectNewCmaFragment(NewCmaFragment fragment);

  @Override
  public abstract void injectMlsEditDetailsFragment(MlsEditDetailsFragment fragment);

  @Override
  public abstract void injectAddRenameFolderFragment(
      com.melrerex.ui.dashboard.favorites.addrenamefolder.AddRenameFolderDialogFragment fragment);

  @Override
  public abstract void injectSchoolTabFragment(com.melrerex.ui.dashboard.explore.schools.SchoolsFragment fragment);

  @Override
  public abstract void injectQrDetectorFragment(com.melrerex.ui.qr_detector.QrDetectorFragment fragment);

  @Override
  public abstract void injectMlsEditFragment(com.melrerex.ui.listing_details.mls_edit.MlsEditFragment fragment);

  @Override
  public abstract void injectListingDetailsFragment(ListingDetailsFragment fragment);

  @Override
  public abstract void injectMoreActionsSettingsFragment(
      com.melrerex.ui.dashboard.search.more_actions.MoreActionsSettingsFragment fragment);

  @Override
  public abstract void injectApartmentsSearchFragment(
      com.melrerex.ui.dashboard.explore.apartments.search.ApartmentsSearchFragment fragment);

  // DashboardFragment and DashboardHomeFragment each have their own inject method. When both are
  // on screen they still hold separate component instances, so each has its own fragment-scoped
  // objects.
  @Override
  public abstract void injectDashboardFragment(com.melrerex.ui.dashboard.DashboardFragment fragment);

  @Override
  public abstract void injectMediaDetailFragment(com.melrerex.ui.details.listing.gallery.MediaDetailFragment fragment);

  @Override
  public abstract void injectRecentlyVisitedListingsFragment(RecentlyVisitedListingsFragment fragment);

  @Override
  public abstract void injectMultiSelectDocumentsFragment(
      com.melrerex.ui.multiselect.documents.MultiSelectDocumentsFragment fragment);

  @Override
  public abstract void injectMoreActionsSoldFragment(MoreActionsSoldFragment fragment);

  @Override
  public abstract void injectAgentsFiltersFragment(com.melrerex.ui.findapro.agents.AgentsFiltersFragment fragment);

  @Override
  public abstract void injectFavoritesListFragment(com.melrerex.ui.dashboard.favorites.list.FavoritesListFragment fragment);

  @Override
  public abstract void injectListMapSheetFragment(com.melrerex.ui.listings.listmap.ListingsListMapFragment fragment);

  @Override
  public abstract void injectFavoritesFragment(com.melrerex.ui.dashboard.favorites.FavoritesFragment fragment);

  @Override
  public abstract void injectMultiSelectFragment(com.melrerex.ui.multiselect.MultiSelectFragment fragment);

  @Override
  public abstract void injectNameSearchFragment(NameSearchFragment fragment);

  @Override
  public abstract void injectSearchListFragment(com.melrerex.ui.dashboard.search.SearchListFragment fragment);

  @Override
  public abstract void injectSavedSearchSecondaryFragment(
      com.melrerex.ui.saved_search.SaveSearchDialog fragment);

  @Override
  public abstract void injectMlsListingsFragment(com.melrerex.ui.mls.listings.MlsListingsFragment fragment);

  @Override
  public abstract void injectChatSettingsFragment(
      com.melrerex.ui.dashboard.notifications.chat_settings.ChatSettingsFragment fragment);

  @Override
  public abstract void injectNotificationsListFragment(
      com.melrerex.ui.dashboard.notifications.AllNotificationsFragment fragment);

  @Override
  public abstract void injectFavoritesFoldersFragment(
      com.melrerex.ui.dashboard.favorites.folders.FavoritesFoldersBottomSheet fragment);

  @Override
  public abstract void injectAffiliatesFiltersFragment(
      com.melrerex.ui.findapro.affiliates.AffiliatesFiltersFragment fragment);

  @Override
  public abstract void injectGalleryListFragment(com.melrerex.ui.details.listing.gallery.GalleryListFragment fragment);

  @Override
  public abstract void injectFloorPlanFragment(
      com.melrerex.ui.dashboard.explore.apartments.details.floor_plan.FloorPlanFragment fragment);

  // When a dialog fragment is recreated after a configuration change or process restart, the new
  // instance attaches again and is injected again. Fragment-scoped objects are rebuilt at that
  // point, and injected fields do not carry over from the old instance.
  @Override
  public abstract void injectLeadsDialogFragment(com.melrerex.ui.leads.LeadsDialogFragment fragment);

  @Override
  public abstract void injectCmaFiltersFragment(CmaFiltersFragment fragment);

  @Override
  public abstract void injectMyTransactionsFragment(com.melrerex.ui.mls.MyTransactionsFragment fragment);

  @Override
  public abstract void injectCarModeFragment(com.melrerex.ui.car_mode.CarModeListingsFragment fragment);

  @Override
  public abstract void injectTeamDetailsFragment(com.melrerex.ui.details.team.TeamDetailsFragment fragment);

  @Override
  public abstract void injectEditListingsOptionsFragment(com.melrerex.ui.mls.edit.EditListingsOptionsFragment fragment);

  @Override
  public abstract void injectSavedSearchFragment(com.melrerex.ui.saved_search.SavedSearchDetailsFiltersFragment fragment);

  @Override
  public abstract void injectLiveEventPlayerFragment(com.melrerex.ui.liveevents.player.LiveEventPlayerFragment fragment);

  @Override
  public abstract void injectHomeValuesDialogFragment(com.melrerex.ui.homevalues.HomeValuesDialogFragment fragment);

  // Hilt reads this through DefaultViewModelFactories.FragmentEntryPoint to build the default
  // ViewModelProvider.Factory of every Hilt-injected fragment. View models requested through that
  // default factory are created here, with constructor injection. The fragment's arguments serve
  // as the default values of their SavedStateHandle.
  @Override
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  @Override
  public abstract void injectShowingsListItemsFragment(
      com.melrerex.ui.liveevents.showings_list.ShowingsListItemsFragment fragment);

  @Override
  public abstract void injectConnectWithAgentFragment(
      com.melrerex.ui.agent_branded.customer.InviteRequestBottomSheetFragment fragment);

  @Override
  public abstract void injectMultiSelectOptionsFragment(com.melrerex.ui.multiselect.MultiSelectOptionsFragment fragment);

  @Override
  public abstract void injectSchoolSearchFragment(
      com.melrerex.ui.dashboard.explore.schools.search.SchoolSearchFragment fragment);

  @Override
  public abstract void injectMortgageArticlesFragment(
      com.melrerex.ui.mortgage.mortgage_articles.MortgageArticlesFragment fragment);

  @Override
  public abstract void injectAgentSheetFragment(com.melrerex.ui.details.AgentRecommendationsFragment fragment);

  @Override
  public abstract void injectManageFavoriteFoldersFragment(com.melrerex.ui.favorites.ManageFavoriteFoldersSheet fragment);

  @Override
  public abstract void injectExploreFragment(com.melrerex.ui.dashboard.explore.ExploreFragment fragment);

  @Override
  public abstract void injectFavoriteNoteFragment(com.melrerex.ui.favorites.FavoriteNoteBottomSheet fragment);

  // The parameter is the SavedSearchQuinaryFragment class itself.
  // SavedSearchQuinaryFragmentInjector, imported above, is the interface whose method this
  // overrides.
  @Override
  public abstract void injectSavedSearchQuinaryFragment(com.melrerex.ui.saved_search.SavedSearchDetailsNotificationsFragment fragment);

  @Override
  public abstract void injectConsumerRootFragment(com.melrerex.ui.login.consumer.ConsumerRootFragment fragment);

  @Override
  public abstract void injectLeadsFragment(com.melrerex.ui.leads.LeadsFragment fragment);

  @Override
  public abstract void injectCmaTargetFragment(com.melrerex.ui.cma.new_cma.CmaComparablesFragment fragment);

  @Override
  public abstract void injectNotificationsCenterFragment(
      com.melrerex.ui.dashboard.notifications.NotificationsCenterFragment fragment);

  @Override
  public abstract void injectQuickSearchFragment(
      com.melrerex.ui.dashboard.search.quick_search.QuickSearchFragment fragment);

  @Override
  public abstract void injectCustomerFavoritesFragment(CustomerFavoritesFragment fragment);

  @Override
  public abstract void injectNewCmaHomeFragment(com.melrerex.ui.cma.new_cma.NewCmaHomeFragment fragment);

  @Override
  public abstract void injectAccountSettingsFragment(com.melrerex.ui.account_settings.AccountSettingsFragment fragment);

  // Each of the live event player fragment types has a method of its own. Fragment-scoped objects
  // built for one player are not shared with another, even within the same activity.
  @Override
  public abstract void injectLiveEventPlayerScreenFragment(
      com.melrerex.ui.liveevents.player.LiveEventPlayerScreen fragment);

  @Override
  public abstract void injectOpenFavoriteFoldersManagementFragment(
      com.melrerex.ui.favorites.AddListingsToFavoritesFoldersDialog fragment);

  @Override
  public abstract void injectScheduleShowingFragment(
      com.melrerex.ui.details.scheduleshowing.ScheduleShowingFragment fragment);

  @Override
  public abstract void injectMortgageCalculatorsFragment(
      com.melrerex.ui.mortgage.mortgage_calculators.MortgageCalculatorsFragment fragment);

  @Override
  public abstract void injectFiltersFragment(FiltersFragment fragment);

  @Override
  public abstract void injectMlsEditServiceFragment(
      com.melrerex.ui.listing_details.mls_edit.EditStatusSoldFragment fragment);

  @Override
  public abstract void injectAppointmentsFragment(com.melrerex.ui.multiselect.appointments.MultiSelectAppointmentsFragment fragment);

  // This is a separate method from ScheduleShowingBaseFragment's. Dagger matches on the declared
  // type, so one method does not inject the other class's own fields.
  @Override
  public abstract void injectScheduleShowingAltBaseFragment(
      com.melrerex.ui.details.scheduleshowing.ScheduleShowingAltBaseFragment fragment);

  @Override
  public abstract void injectSchoolResultFragment(
      com.melrerex.ui.dashboard.explore.schools.result.SchoolResultFragment fragment);

  @Override
  public abstract void injectRequestReviewBottomSheet(RequestReviewBottomSheet fragment);

  @Override
  public abstract void injectNearbyHomeValuesFragment(com.melrerex.ui.homevalues.HomeValuesFragment3 fragment);

  @Override
  public abstract void injectBusinessCardBackgroundChooserFragment(
      com.melrerex.ui.dashboard.account.BusinessCardBackgroundChooserFragment fragment);

  @Override
  public abstract void injectStreamingFragment(com.melrerex.ui.liveevents.streaming.StreamingFragment fragment);

  @Override
  public abstract void injectLiveEventRecordedPlayerFragment(
      com.melrerex.ui.liveevents.player.LiveEventPlayerRecordedFragment fragment);

  @Override
  public abstract void injectAccountFragment(com.melrerex.ui.dashboard.account.AccountFragment fragment);

  @Override
  public abstract void injectIntroFragment(com.melrerex.ui.login.IntroFragment fragment);

  @Override
  public abstract void injectGalleryFragment(com.melrerex.ui.details.listing.gallery.GalleryFragment fragment);

  @Override
  public abstract void injectDashboardHomeFragment(com.melrerex.ui.dashboard.DashboardHomeFragment fragment);

  @Override
  public abstract void injectListingsSheetFragment(com.melrerex.ui.listings.ShareListingBottomSheet fragment);

  @Override
  public abstract void injectApartmentResultMapFragment(
      com.melrerex.ui.dashboard.explore.apartments.result.map.ApartmentMapFragment fragment);

  @Override
  public abstract void injectMopSearchFragment(com.melrerex.ui.mls.mop.MopSearchFragment fragment);

  @Override
  public abstract void injectSearchHistoryFragment(com.melrerex.ui.dashboard.search.history.SearchHistoryFragment fragment);

  // ViewComponentManager obtains this builder through ViewWithFragmentComponentBuilderEntryPoint
  // for views marked @WithFragmentBindings. The view component it builds is a child of this
  // fragment component. Such views can therefore inject fragment-scoped bindings, including the
  // Fragment itself.
  @Override
  public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

  @Override
  public abstract void injectAddManuallyFragment(com.melrerex.ui.cma.new_cma.AddManuallyFragment fragment);

  @Override
  public abstract void injectFormsSupportFragment(com.melrerex.ui.mls.forms.FormDetailsFragment fragment);

  @Override
  public abstract void injectDetailsListingsFragment(com.melrerex.ui.details.DetailsListingsFragment fragment);

  @Override
  public abstract void injectAddManuallyExtraFragment(com.melrerex.ui.cma.new_cma.CmaChooseListingsFragment fragment);

  @Override
  public abstract void injectAgentsTabFragment(com.melrerex.ui.findapro.AgentsTabFragment fragment);

  @Override
  public abstract void injectRecommendationsListFragment(
      com.melrerex.ui.agent_branded.recommendations.RecommendationsListFragment fragment);

  @Override
  public abstract void injectAccountSettingsDialogFragment(
      com.melrerex.ui.account_settings.UploadPhotoDialog fragment);

  @Override
  public abstract void injectSearchFragment(com.melrerex.ui.dashboard.search.SearchFragment fragment);

  @Override
  public abstract void injectConsumerFragment(com.melrerex.ui.login.consumer.ConsumerFragment fragment);

  @Override
  public abstract void injectInviteBottomSheet(com.melrerex.ui.agent_branded.customer.ConnectWithAgentBottomSheet fragment);

  @Override
  public abstract void injectHistoryFragment(com.melrerex.ui.details.listing.ListingDetailsFragment2 fragment);

  @Override
  public abstract void injectChooseListingFragment(com.melrerex.ui.mls.edit.ChooseListingFragment fragment);

  @Override
  public abstract void injectHighRisesFragment(com.melrerex.ui.dashboard.explore.high_rises.HighRisesFragment fragment);

  @Override
  public abstract void injectContactActivityFragment(com.melrerex.ui.agent_branded.agent.ContactActivityFragment fragment);

  @Override
  public abstract void injectUpdateContactFragment(UpdateContactFragment fragment);

  @Override
  public abstract void injectMortgageHomeFragment(com.melrerex.ui.mortgage.mortgage_home.MortgageHomeFragment fragment);

  @Override
  public abstract void injectInviteSetupAccountFragment(InviteSetupAccountFragment fragment);

  @Override
  public abstract void injectLiveShowingDetailsFragment(
      com.melrerex.ui.liveevents.showings_details.LiveShowingDetailsFragment fragment);

  @Override
  public abstract void injectFormsFragment(com.melrerex.ui.mls.forms.FormsFragment fragment);

  // This parameter is written fully qualified, like many here. The component's own simple name is
  // FragmentInjector, and it also implements com.melrerex.ui.FragmentInjector, so names from com.melrerex.ui
  // are spelled out in full.
  @Override
  public abstract void injectMainFragment(com.melrerex.ui.MainFragment fragment);

  @Override
  public abstract void injectAgentFullReportFragment(
      com.melrerex.ui.multiselect.agentfullreport.MultiSelectFullReportFragment fragment);

  @Override
  public abstract void injectChatConversationFragment(
      com.melrerex.ui.dashboard.notifications.chat.ChatConversationFragment fragment);

  @Override
  public abstract void injectTransactionHistoryFragment(com.melrerex.ui.details.listing.TransactionHistoryFragment fragment);

  @Override
  public abstract void injectMortgageMoreFragment(com.melrerex.ui.mortgage.mortgage_more.MortgageMoreFragment fragment);

  @Override
  public abstract void injectLoginAsAgentFragment(com.melrerex.ui.login.LoginAsAgentFragment fragment);

  @Override
  public abstract void injectSellYourHomeFragment(
      com.melrerex.ui.dashboard.explore.sell_your_home.SellYourHomeFragment fragment);

  @Override
  public abstract void injectMlsEditDialogFragment(com.melrerex.ui.listing_details.mls_edit.EditStatusPendingFragment fragment);

  @Override
  public abstract void injectReportFragment(com.melrerex.ui.details.listing.ListingTaxFragment fragment);

  @Override
  public abstract void injectOpenChatConversationFragment(
      com.melrerex.ui.dashboard.notifications.chat.OpenChatConversationFragment fragment);

  @Override
  public abstract void injectHighRisesResultFragment(
      com.melrerex.ui.dashboard.explore.high_rises.results.HighRisesResultsFragment fragment);

  @Override
  public abstract void injectListingsFragment(com.melrerex.ui.listings.ListingsFragment fragment);

  @Override
  public abstract void injectCmaDetailsFragment(com.melrerex.ui.cma.CmaDetailsFragment fragment);

  @Override
  public abstract void injectCompareFragment(com.melrerex.ui.multiselect.compare.MultiSelectCompareFragment fragment);

  @Override
  public abstract void injectMlsEditSheetFragment(com.melrerex.ui.listing_details.mls_edit.MlsEditFragment3 fragment);

  @Override
  public abstract void injectCmaPriceRecommendationFragment(CmaPriceRecommendationFragment fragment);

  @Override
  public abstract void injectInviteSetupFragment(com.melrerex.ui.agent_branded.customer.AbaCustomerFragment fragment);

  @Override
  public abstract void injectPdfViewerFragment(com.melrerex.ui.pdf_viewer.PdfViewerFragment fragment);

  @Override
  public abstract void injectCustomerRecentlyViewedListFragment(
      com.melrerex.ui.agent_branded.agent.CustomerRecentlyViewedListFragment fragment);

  @Override
  public abstract void injectValidateAccountFragment(com.melrerex.ui.validate_account.ValidateAccountFragment fragment);

  @Override
  public abstract void injectListingInfoFragment(com.melrerex.ui.details.listing.AudioTourFragment fragment);

  // The parameter here is the SavedSearchSenaryFragment class itself, not the
  // SavedSearchSenaryFragmentInjector interface imported above. That interface is the one that
  // declares this method.
  @Override
  public abstract void injectSavedSearchSenaryFragment(com.melrerex.ui.saved_search.SavedSearchesFragment fragment);

  @Override
  public abstract void injectConsumerTabFragment(com.melrerex.ui.login.consumer.ConsumerTabFragment fragment);

  @Override
  public abstract void injectUpdateContactDetailsFragment(
      com.melrerex.ui.agent_branded.agent.UpdateContactDetailsFragment fragment);

  @Override
  public abstract void injectCustomerRecentlyViewedFragment(CustomerRecentlyViewedFragment fragment);

  @Override
  public abstract void injectStartChatConversationFragment(
      com.melrerex.ui.dashboard.notifications.chat.StartChatConversationFragment fragment);

  @Override
  public abstract void injectSavedSearchPrimaryFragment(com.melrerex.ui.saved_search.ManageSavedSearchesDialogFragment fragment);

  @Override
  public abstract void injectNearbyAgentsListFragment(com.melrerex.ui.findapro.nearby.NearbyAgentsListFragment fragment);

  @Override
  public abstract void injectMortgageFragment(com.melrerex.ui.mortgage.MortgageCalculatorFragment fragment);

  @Override
  public abstract void injectFormItemSelectionFragment(com.melrerex.ui.findapro.FormItemSelectionFragment fragment);

  @Override
  public abstract void injectSchoolsFragment(com.melrerex.ui.nearby_search.schools.SchoolsFragment fragment);

  @Override
  public abstract void injectItemSelectionFragment(com.melrerex.ui.details.listing.ItemSelectionFragment fragment);

  // CarModeHomeFragment and CarModeFragment are injected separately. Objects scoped to the
  // fragment component are not shared between them.
  @Override
  public abstract void injectCarModeHomeFragment(com.melrerex.ui.car_mode.CarModeHomeFragment fragment);

  @Override
  public abstract void injectFinancialCalculatorsFragment(
      com.melrerex.ui.mls.financialcalculators.FinancialCalculatorsFragment fragment);

  // StatusOptionsBottomSheetDialogFragment is injected as its exact type. Hilt creates its
  // component when it attaches, just as for full-screen fragments.
  @Override
  public abstract void injectStatusOptionsBottomSheetDialogFragment(StatusOptionsBottomSheetDialogFragment fragment);

  @Override
  public abstract void injectLoginAsConsumerFragment(com.melrerex.ui.login.LoginAsConsumerFragment fragment);

  @Override
  public abstract void injectLocationFragment(com.melrerex.ui.findapro.location.LocationSearchFragment fragment);

  @Override
  public abstract void injectCmaDetailsPreviewFragment(com.melrerex.ui.cma.new_cma.CmaComparableDetailsFragment fragment);

  @Override
  public abstract void injectRecommendationsFragment(
      com.melrerex.ui.agent_branded.recommendations.RecommendedListingsFragment fragment);

  @Override
  public abstract void injectChatListFragment(ChatListFragment fragment);

  @Override
  public abstract void injectLiveEventDetailsFragment(com.melrerex.ui.liveevents.details.LiveEventDetailsFragment fragment);

  @Override
  public abstract void injectPredefinedMessagesFragment(
      com.melrerex.ui.dashboard.notifications.chat_settings.PredefinedMessagesFragment fragment);

  @Override
  public abstract void injectAccountSettingsEditFragment(AccountSettingsEditFragment fragment);

  @Override
  public abstract void injectLookupRequestBottomSheetFragment(LookupRequestBottomSheetFragment fragment);

  @Override
  public abstract void injectApartmentResultFragment(
      com.melrerex.ui.dashboard.explore.apartments.result.ApartmentResultFragment fragment);

  @Override
  public abstract void injectRecommendListingsFragment(
      com.melrerex.ui.agent_branded.agent.recommendlistings.RecommendListingsBottomSheetFragment fragment);

  // ListMapDialogFragment, ListMapSheetFragment and ListingMapFragment each have their own method.
  // Each one receives only the members its own type and supertypes declare.
  @Override
  public abstract void injectListMapDialogFragment(com.melrerex.ui.listings.listmap.ListingsListMapFragment2 fragment);

  // This is the builder Hilt uses to create a separate instance of this component for each
  // fragment it injects. Objects scoped to the fragment component therefore live only as long as
  // the one fragment they were built for. A different fragment, or a recreated instance of the
  // same fragment, gets a new component and new scoped objects.
  interface Builder extends FragmentComponentBuilder {

    /**
     * This binds the fragment that owns this component instance. Through it, Fragment becomes
     * injectable anywhere inside the component. Dagger builders need every bound instance to be
     * set before build(), so this must be called first.
     */
    @Override
    FragmentComponentBuilder fragment(Fragment fragment);

    /**
     * This returns the component typed as FragmentComponent. The object built is the Dagger-made
     * subclass of this abstract class. Fragments reach their inject method by casting it to their
     * own injector interface, so each such interface must stay in the implements list for the cast
     * to succeed.
     */
    @Override
    FragmentComponent build();
  }
}
