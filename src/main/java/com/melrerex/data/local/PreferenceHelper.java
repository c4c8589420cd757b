/*
 * Keeps the app's saved settings and cached data in SharedPreferences through RxSharedPreferences,
 * with one fixed key per value. Each private xxxPref() helper builds a new Preference on every
 * call from a key, a default and, for objects, a Gson adapter given a runtime Type. The public
 * getters, setters and observe methods go through these helpers. Visited listing and apartment ids
 * work differently: they are loaded once into in-memory sets at construction, read from memory,
 * and written back as a whole set on every change. Collection updates read the stored value,
 * change it and store it again.
 */
package com.melrerex.data.local;

import com.frybits.rx.preferences.rx3.Preference;
import com.frybits.rx.preferences.rx3.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrerex.API.models.ApartmentCommunity;
import com.melrerex.API.models.Cached;
import com.melrerex.API.models.EmailFormData;
import com.melrerex.API.models.FindAProFormDataResult;
import com.melrerex.API.models.LiveEventChatRegistration;
import com.melrerex.API.models.ParcelStreamSessionData;
import com.melrerex.API.models.SearchHistory;
import com.melrerex.data.filters.FiltersCollapsedSections;
import com.melrerex.data.filters.SavedFilters;
import com.melrerex.ui.findapro.FindAProFormItem;
import com.melrerex.ui.multiselect.MultiSelectListing;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PreferenceHelper {
    private final Gson gson;
    private final RxSharedPreferences preferences;

    /**
     * In-memory copies of the stored visited-id sets, filled in the constructor. isListingVisited
     * and isApartmentVisited read only these, and each add or clear writes the full set back to
     * storage.
     */
    private final Set<String> visitedListingIds;
    private final Set<String> visitedApartmentIds;

    @Inject
    public PreferenceHelper(Gson gson, RxSharedPreferences preferences) {
        this.gson = gson;
        this.preferences = preferences;

        // Copied into new HashSets that this object owns and changes. An empty store gives the
        // empty default set.
        visitedListingIds = new HashSet<>(visitedListingsPref().getValue());
        visitedApartmentIds = new HashSet<>(visitedApartmentsPref().getValue());
    }

    private Preference<EmailFormData> emailFormDataPref() {
        // The anonymous TypeToken subclass carries the full type to Gson at runtime. When nothing
        // is stored, the EMPTY default is returned.
        Type type = new TypeToken<EmailFormData>() {
        }.getType();
        return preferences.getObject("EMAIL_FORM_DATA", EmailFormData.EMPTY, new GsonPreferenceAdapter<>(gson, type));
    }

    private Preference<FiltersCollapsedSections> filtersCollapsedSectionsPref() {
        return preferences.getObject(
                "FILTERS_COLLAPSED_SECTIONS",
                new FiltersCollapsedSections(),
                new GsonPreferenceAdapter<>(gson, FiltersCollapsedSections.class)
        );
    }

    private Preference<Boolean> filtersOverflowMenuTooltipPref() {
        return preferences.getBoolean("FILTERS_OVERFLOW_MENU_TOOLTIP_SHOWN", false);
    }

    private Preference<Cached<List<FindAProFormItem>>> findAProAffiliatesCategoriesPref() {
        // Before anything is saved, readers get a Cached holding an empty list, not null.
        Type type = new TypeToken<Cached<List<FindAProFormItem>>>() {
        }.getType();
        return preferences.getObject(
                "FIND_A_PRO_AFFILIATES_CATEGORIES",
                new Cached<>(Collections.emptyList()),
                new GsonPreferenceAdapter<>(gson, type)
        );
    }

    private Preference<Cached<FindAProFormDataResult>> findAProFormDataPref() {
        Type type = new TypeToken<Cached<FindAProFormDataResult>>() {
        }.getType();
        return preferences.getObject(
                "FIND_A_PRO_FORM_DATA",
                new Cached<>(FindAProFormDataResult.EMPTY),
                new GsonPreferenceAdapter<>(gson, type)
        );
    }

    private Preference<String> harBeaconPref() {
        return preferences.getString("HAR_BEACON");
    }

    private Preference<List<LiveEventChatRegistration>> liveEventChatRegistrationsPref() {
        Type type = new TypeToken<List<LiveEventChatRegistration>>() {
        }.getType();
        return preferences.getObject(
                "LIVE_EVENT_CHAT_REGISTRATIONS",
                Collections.emptyList(),
                new GsonPreferenceAdapter<>(gson, type)
        );
    }

    private Preference<Cached<List<String>>> managementCompaniesNamePref() {
        // This default holds null, unlike the empty-list defaults elsewhere, so an unset key
        // yields a Cached whose content is null.
        Type type = new TypeToken<Cached<List<String>>>() {
        }.getType();
        return preferences.getObject(
                "MANAGEMENT_COMPANIES_NAME",
                new Cached<>(null),
                new GsonPreferenceAdapter<>(gson, type)
        );
    }

    private Preference<Cached<ParcelStreamSessionData>> parcelStreamSessionDataPref() {
        Type type = new TypeToken<Cached<ParcelStreamSessionData>>() {
        }.getType();
        return preferences.getObject(
                "PARCEL_STREAM_SESSION_DATA",
                new Cached<>(ParcelStreamSessionData.EMPTY),
                new GsonPreferenceAdapter<>(gson, type)
        );
    }

    private Preference<SavedFilters> savedFiltersPref() {
        return preferences.getObject(
                "SAVED_FILTERS",
                new SavedFilters(),
                new GsonPreferenceAdapter<>(gson, SavedFilters.class)
        );
    }

    /**
     * Each call makes a new ArrayList default, so addSearchHistory can insert into it without
     * changing a shared list.
     */
    private Preference<List<SearchHistory>> searchHistoryPref() {
        Type type = new TypeToken<List<SearchHistory>>() {
        }.getType();
        return preferences.getObject(
                "SEARCH_HISTORY",
                new ArrayList<>(),
                new GsonPreferenceAdapter<>(gson, type)
        );
    }

    /**
     * LinkedHashSet keeps entries in the order they were added and drops an entry equal to one it
     * already holds.
     */
    private Preference<LinkedHashSet<MultiSelectListing>> selectModeListingsPref() {
        Type type = new TypeToken<LinkedHashSet<MultiSelectListing>>() {
        }.getType();
        return preferences.getObject(
                "SELECT_MODE_LISTINGS",
                new LinkedHashSet<>(),
                new GsonPreferenceAdapter<>(gson, type)
        );
    }

    private Preference<Set<String>> visitedApartmentsPref() {
        Type type = new TypeToken<Set<String>>() {
        }.getType();
        return preferences.getObject(
                "VISITED_APARTMENTS",
                new HashSet<>(),
                new GsonPreferenceAdapter<>(gson, type)
        );
    }

    private Preference<Set<String>> visitedListingsPref() {
        Type type = new TypeToken<Set<String>>() {
        }.getType();
        return preferences.getObject(
                "VISITED_LISTINGS",
                new HashSet<>(),
                new GsonPreferenceAdapter<>(gson, type)
        );
    }

    /**
     * Defaults to true, so it reads as enabled until false is stored.
     */
    private Preference<Boolean> carModeAutoSpeakPref() {
        return preferences.getBoolean("CAR_MODE_AUTO_SPEAK_ENABLED", true);
    }

    private Preference<Boolean> instabugShakePref() {
        return preferences.getBoolean("INSTABUG_SHAKE_ENABLED", true);
    }

    /**
     * Returns 20 until a percent is saved.
     */
    private Preference<Float> mortgageDownPaymentPercentPref() {
        return preferences.getFloat("MORTGAGE_CALCULATOR_DOWN_PAYMENT_PERCENT", 20f);
    }

    private Preference<Cached<List<ApartmentCommunity>>> apartmentCommunitiesPref() {
        Type type = new TypeToken<Cached<List<ApartmentCommunity>>>() {
        }.getType();
        // Like the management companies default, this is a Cached of null until
        // setApartmentCommunities stores a list.
        return preferences.getObject(
                "APARTMENT_COMMUNITIES",
                new Cached<>(null),
                new GsonPreferenceAdapter<>(gson, type)
        );
    }

    private Preference<Boolean> businessCardTooltipShownPref() {
        return preferences.getBoolean("BUSINESS_CARD_TOOL_TIP_SHOWN", false);
    }

    private Preference<Boolean> carModeIntroShownPref() {
        return preferences.getBoolean("CAR_MODE_INTRO_SHOWN", false);
    }

    /**
     * Public so callers can observe or write the unit directly; it reads 0 until a unit is saved.
     */
    public Preference<Integer> measurementUnitPref() {
        return preferences.getInteger("MEASUREMENT_UNIT_SELECTED", 0);
    }

    public SavedFilters getSavedFilters() {
        return savedFiltersPref().getValue();
    }

    public List<SearchHistory> getSearchHistory() {
        return searchHistoryPref().getValue();
    }

    public LinkedHashSet<MultiSelectListing> getSelectModeListings() {
        return selectModeListingsPref().getValue();
    }

    public Observable<LinkedHashSet<MultiSelectListing>> observeSelectModeListings() {
        return selectModeListingsPref().asObservable();
    }

    /**
     * isSet checks whether the key exists, so this is true after any setSavedFilters call, even
     * one that stores a value equal to the default.
     */
    public boolean hasSavedFilters() {
        return savedFiltersPref().isSet();
    }

    public boolean isCarModeAutoSpeakEnabled() {
        return carModeAutoSpeakPref().getValue();
    }

    public boolean isInstabugShakeEnabled() {
        return instabugShakePref().getValue();
    }

    public boolean isApartmentVisited(String apartmentId) {
        return visitedApartmentIds.contains(apartmentId);
    }

    public boolean isListingVisited(String id) {
        return visitedListingIds.contains(id);
    }

    /**
     * Reads, changes and writes back. The set from getValue is edited and stored again so
     * observeSelectModeListings subscribers see the change. Removal matches by the listing's
     * equals and hashCode.
     */
    public void removeSelectModeListing(MultiSelectListing listing) {
        var listings = selectModeListingsPref().getValue();
        listings.remove(listing);
        selectModeListingsPref().setValue(listings);
    }

    public void setApartmentCommunities(List<ApartmentCommunity> cacheFieldList) {
        apartmentCommunitiesPref().setValue(new Cached<>(cacheFieldList));
    }

    /**
     * Keeps the newest entry first and at most 10 entries. A map equal to the newest entry's
     * filters is skipped, so repeating the same search adds nothing. With 10 entries, inserting at
     * 0 gives 11, and removing index 10 drops the oldest.
     */
    public void addSearchHistory(Map<String, String> filtersMap) {
        List<SearchHistory> history = searchHistoryPref().getValue();
        if (history.isEmpty() || !Objects.equals(history.get(0).getFilters(), filtersMap)) {
            // Each entry is stamped with the current time in milliseconds.
            history.add(0, new SearchHistory(System.currentTimeMillis(), filtersMap));
            if (history.size() > 10) {
                history.remove(10);
            }

            searchHistoryPref().setValue(history);
        }
    }

    public void setBusinessCardBackgroundSelectedId(int backgroundSelectedId) {
        businessCardBackgroundSelectedIdPref().setValue(backgroundSelectedId);
    }

    /**
     * Same read-change-write pattern as removeSelectModeListing; adding a listing already held
     * leaves the order unchanged.
     */
    public void addSelectModeListing(MultiSelectListing listing) {
        var listings = selectModeListingsPref().getValue();
        listings.add(listing);
        selectModeListingsPref().setValue(listings);
    }

    public void setBusinessCardTooltipShown(boolean shown) {
        businessCardTooltipShownPref().setValue(shown);
    }

    /**
     * Updates memory first, then saves the whole set. An id already present leaves the set
     * unchanged, but the set is still written.
     */
    public void addVisitedApartment(String apartmentId) {
        visitedApartmentIds.add(apartmentId);
        visitedApartmentsPref().setValue(visitedApartmentIds);
    }

    public void setCarModeAutoSpeakEnabled(boolean isEnabled) {
        carModeAutoSpeakPref().setValue(isEnabled);
    }

    public void addVisitedListing(String id) {
        visitedListingIds.add(id);
        visitedListingsPref().setValue(visitedListingIds);
    }

    public void setCarModeIntroShown(boolean shown) {
        carModeIntroShownPref().setValue(shown);
    }

    /**
     * delete removes the key, so the next read returns a new empty list.
     */
    public void clearSearchHistory() {
        searchHistoryPref().delete();
    }

    public void setEmailFormData(EmailFormData data) {
        // Null removes the key, after which getEmailFormData returns EmailFormData.EMPTY.
        if (data == null) {
            emailFormDataPref().delete();
        } else {
            emailFormDataPref().setValue(data);
        }
    }

    public void clearSelectModeListings() {
        selectModeListingsPref().delete();
    }

    public void setFiltersCollapsedSections(FiltersCollapsedSections excludedSections) {
        filtersCollapsedSectionsPref().setValue(excludedSections);
    }

    /**
     * Clears the in-memory set and stores it empty instead of deleting the key, so memory and
     * storage stay equal.
     */
    public void clearVisitedApartments() {
        visitedApartmentIds.clear();
        visitedApartmentsPref().setValue(visitedApartmentIds);
    }

    public void setFiltersOverflowMenuTooltipShown(boolean shown) {
        filtersOverflowMenuTooltipPref().setValue(shown);
    }

    /**
     * Emits each value written under APARTMENT_COMMUNITIES, including writes from
     * setApartmentCommunities.
     */
    public Observable<Cached<List<ApartmentCommunity>>> observeApartmentCommunities() {
        return apartmentCommunitiesPref().asObservable();
    }

    public void setFindAProAffiliatesCategories(List<FindAProFormItem> items) {
        findAProAffiliatesCategoriesPref().setValue(new Cached<>(items));
    }

    public int getBusinessCardBackgroundSelectedId() {
        return businessCardBackgroundSelectedIdPref().getValue();
    }

    public void setFindAProFormData(FindAProFormDataResult price) {
        findAProFormDataPref().setValue(new Cached<>(price));
    }

    public void setHarBeacon(String beacon) {
        harBeaconPref().setValue(beacon);
    }

    public EmailFormData getEmailFormData() {
        return emailFormDataPref().getValue();
    }

    public void setInstabugShakeEnabled(boolean isEnabled) {
        instabugShakePref().setValue(isEnabled);
    }

    public FiltersCollapsedSections getFiltersCollapsedSections() {
        return filtersCollapsedSectionsPref().getValue();
    }

    public void setLiveEventChatRegistrations(List<LiveEventChatRegistration> registrations) {
        liveEventChatRegistrationsPref().setValue(registrations);
    }

    public Observable<Cached<List<FindAProFormItem>>> observeFindAProAffiliatesCategories() {
        return findAProAffiliatesCategoriesPref().asObservable();
    }

    public void setManagementCompaniesName(List<String> names) {
        managementCompaniesNamePref().setValue(new Cached<>(names));
    }

    public Observable<Cached<FindAProFormDataResult>> observeFindAProFormData() {
        return findAProFormDataPref().asObservable();
    }

    public void setMeasurementUnit(int unit) {
        measurementUnitPref().setValue(unit);
    }

    public String getHarBeacon() {
        return harBeaconPref().getValue();
    }

    public void setMortgageDownPaymentPercent(float percent) {
        mortgageDownPaymentPercentPref().setValue(percent);
    }

    /**
     * The session data is wrapped in a new Cached before it is stored, as for the other cached
     * values.
     */
    public void setParcelStreamSessionData(ParcelStreamSessionData currentEntitlements) {
        parcelStreamSessionDataPref().setValue(new Cached<>(currentEntitlements));
    }

    public List<LiveEventChatRegistration> getLiveEventChatRegistrations() {
        return liveEventChatRegistrationsPref().getValue();
    }

    public void setSavedFilters(SavedFilters savedFilters) {
        savedFiltersPref().setValue(savedFilters);
    }

    public Observable<Cached<List<String>>> observeManagementCompaniesName() {
        return managementCompaniesNamePref().asObservable();
    }

    public boolean isBusinessCardTooltipShown() {
        // Reads false until a value has been stored, because isSet is checked before getValue.
        return businessCardTooltipShownPref().isSet() && businessCardTooltipShownPref().getValue();
    }

    public int getMeasurementUnit() {
        return measurementUnitPref().getValue();
    }

    public boolean isCarModeIntroShown() {
        // Same isSet guard as isBusinessCardTooltipShown.
        return carModeIntroShownPref().isSet() && carModeIntroShownPref().getValue();
    }

    public float getMortgageDownPaymentPercent() {
        return mortgageDownPaymentPercentPref().getValue();
    }

    public boolean isFiltersOverflowMenuTooltipShown() {
        // Same isSet guard as isBusinessCardTooltipShown.
        return filtersOverflowMenuTooltipPref().isSet() && filtersOverflowMenuTooltipPref().getValue();
    }

    public Observable<Cached<ParcelStreamSessionData>> observeParcelStreamSessionData() {
        return parcelStreamSessionDataPref().asObservable();
    }

    /**
     * Public like measurementUnitPref. The business card background getter and setter both go
     * through it, and it reads 0 until an id is saved.
     */
    public Preference<Integer> businessCardBackgroundSelectedIdPref() {
        return preferences.getInteger("BUSINESS_CARD_BACKGROUND_SELECTED_ID", 0);
    }
}
