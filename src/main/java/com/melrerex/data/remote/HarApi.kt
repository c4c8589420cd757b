package com.melrerex.data.remote

import com.melrerex.API.models.AbaRequestsContainer
import com.melrerex.API.models.AgentDashboardContainer
import com.melrerex.API.models.AgentDetailsContainer
import com.melrerex.API.models.AgentRecommendationsContainer
import com.melrerex.API.models.AgentsSearchResults
import com.melrerex.API.models.ApartmentCommunityContainer
import com.melrerex.API.models.ApartmentListingDetailsContainer
import com.melrerex.API.models.ApartmentListingsContainer
import com.melrerex.API.models.ApiFilterContainer
import com.melrerex.API.models.AvmDataResultsContainer
import com.melrerex.API.models.BestSchoolsContainer
import com.melrerex.API.models.BlogPostContainer
import com.melrerex.API.models.BrokerAgentsRosterContainer
import com.melrerex.API.models.BrokerDetailsContainer
import com.melrerex.API.models.CarModeNearbyParcelsResponse
import com.melrerex.API.models.CarModeSearchResponse
import com.melrerex.API.models.ChatBlockListContainer
import com.melrerex.API.models.ChatMessageResult
import com.melrerex.API.models.ChatMessages
import com.melrerex.API.models.ChatNewMessagesCount
import com.melrerex.API.models.ChatSettings
import com.melrerex.API.models.ChatStatusExtendedContainer
import com.melrerex.API.models.CmaDetailsContainer
import com.melrerex.API.models.CmaListContainer
import com.melrerex.API.models.ConnectionStatus
import com.melrerex.API.models.ConsumerStatsContainer
import com.melrerex.API.models.ContactDetails
import com.melrerex.API.models.ContactList
import com.melrerex.API.models.Conversation
import com.melrerex.API.models.ConversationExists
import com.melrerex.API.models.ConversationList
import com.melrerex.API.models.CreateCmaResult
import com.melrerex.API.models.CustomerActivityContainer
import com.melrerex.API.models.CustomerList
import com.melrerex.API.models.DownPaymentReportContainer
import com.melrerex.API.models.FavoriteFoldersContainer
import com.melrerex.API.models.FeaturedSchools
import com.melrerex.API.models.FinancialCalculatorsCategory
import com.melrerex.API.models.FindAProAffiliatesCategoryContainer
import com.melrerex.API.models.FindAProAffiliatesSearchResults
import com.melrerex.API.models.FindAProBrokersSearchResults
import com.melrerex.API.models.FindAProFormDataResultContainer
import com.melrerex.API.models.FormListContainer
import com.melrerex.API.models.HarIdTranslationResponse
import com.melrerex.API.models.HighRisesResultsContainer
import com.melrerex.API.models.Invite
import com.melrerex.API.models.LeadDetailsContainer
import com.melrerex.API.models.ListingAgentViewContainer
import com.melrerex.API.models.ListingArchive
import com.melrerex.API.models.ListingAudioTourContainer
import com.melrerex.API.models.ListingDetailsContainer
import com.melrerex.API.models.LookupSchoolsContainer
import com.melrerex.API.models.LookupZipCodesContainer
import com.melrerex.API.models.ManagementCompanyNameContainer
import com.melrerex.API.models.MopHistoryContainer
import com.melrerex.API.models.MopPageContainer
import com.melrerex.API.models.MortgageArticlesContainer
import com.melrerex.API.models.MortgageCalculatorRatesContainer
import com.melrerex.API.models.MortgageCalculatorsContainer
import com.melrerex.API.models.MortgageDictionaryContainer
import com.melrerex.API.models.MortgageHomeContainer
import com.melrerex.API.models.MortgageMoreFAQsContainer
import com.melrerex.API.models.MortgageRatesContainer
import com.melrerex.API.models.MyAgentsContainer
import com.melrerex.API.models.NearbyHomeValuesContainer
import com.melrerex.API.models.NearbySchoolsSearchContainer
import com.melrerex.API.models.Network
import com.melrerex.API.models.NotificationsContainer
import com.melrerex.API.models.OfficesContainer
import com.melrerex.API.models.QrCodeResult
import com.melrerex.API.models.QueryBuilding
import com.melrerex.API.models.QueryCity
import com.melrerex.API.models.QueryHighRisesContainer
import com.melrerex.API.models.QueryNeighborhoodsContainer
import com.melrerex.API.models.RandomTeamsContainer
import com.melrerex.API.models.RecommendationNeighborhoodsContainer
import com.melrerex.API.models.RegionIdResponse
import com.melrerex.API.models.SavedSearchContainer
import com.melrerex.API.models.SavedSearchNotification
import com.melrerex.API.models.SavedSearchResponseContainer
import com.melrerex.API.models.SchoolDistrictContainer
import com.melrerex.API.models.SchoolSearchResultContainer
import com.melrerex.API.models.ShowingHistoryListContainer
import com.melrerex.API.models.SocialSignInData
import com.melrerex.API.models.SocialSignInResult
import com.melrerex.API.models.TeamDetailsContainer
import com.melrerex.API.models.TrafficReportContainer
import com.melrerex.API.models.TransactionHistoryListContainer
import com.melrerex.API.models.UserContainer
import com.melrerex.API.models.UserRegistration
import com.melrerex.API.response.ABAShareUrlResponse
import com.melrerex.API.response.AddBookmarksFolderResponse
import com.melrerex.API.response.AgentBrokerTeamListingsResponse
import com.melrerex.API.response.BusinessCardContainer
import com.melrerex.API.response.ConnectionResponse
import com.melrerex.API.response.ContactResponse
import com.melrerex.API.response.DocumentsUrlResponse
import com.melrerex.API.response.HARResponse
import com.melrerex.API.response.HomeValueSearchResponse
import com.melrerex.API.response.LeadsResponseContainer
import com.melrerex.API.response.LocationShapeResponse
import com.melrerex.API.response.NetworkLocationResponse
import com.melrerex.API.response.NotInterestedResponse
import com.melrerex.API.response.SearchResponseContainer
import com.melrerex.API.response.ShortUrlResponse
import com.melrerex.API.response.SimilarListingsResponse
import com.melrerex.ui.dashboard.search.quick_search.HomeValueResultsContainer
import com.melrerex.ui.dashboard.search.quick_search.QuickSearchResultsContainer
import com.melrerex.ui.liveevents.LiveEventDetailsContainer
import com.melrerex.ui.liveevents.LiveEventParticipantsContainer
import com.melrerex.ui.liveevents.LiveEventTokenContainer
import com.melrerex.ui.liveevents.LiveEventsChatContainer
import com.melrerex.ui.liveevents.LiveEventsContainer
import com.melrerex.ui.liveevents.MyListingsShowingsContainer
import com.melrerex.ui.liveevents.TestLiveEventContainer
import com.melrerex.ui.login.realtor.AssociationContainer

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HarApi {
    @GET("/{type}")
    fun searchByType(
        @Path("type") type: String,
        @QueryMap options: Map<String, String>
    ): Single<SearchResponseContainer>

    @GET("/homevalue")
    fun getHomeValueResults(
        @Query("term") query: String
    ): Single<HomeValueResultsContainer>

    @GET("/quicksearch?new=1")
    fun quickSearch(
        @Query("query") query: String,
        @Header("X-User-Latitude") latitude: Double?,
        @Header("X-User-Longitude") longitude: Double?
    ): Single<QuickSearchResultsContainer>

    @GET("/getregionid/{type}/{zip_codes}")
    fun getRegionId(
        @Path("type") areaType: String,
        @Path("zip_codes") zipCodes: String
    ): Single<RegionIdResponse>

    @GET("/recommendai/neighborhoods")
    fun getRecommendedNeighborhoods(): Single<RecommendationNeighborhoodsContainer>

    @GET("/user/location")
    fun getUserLocation(): Single<NetworkLocationResponse>

    @GET("/homevalue")
    fun searchHomeValues(
        @Query("term") query: String,
        @Query("cma") isMapPage: String
    ): Single<HomeValueSearchResponse>

    @GET("/homevalue/{tax_id}")
    fun getHomeValueDetails(
        @Path("tax_id") taxId: Int
    ): Single<ListingDetailsContainer>

    @GET("/homevalue/{tax_id}/agentview")
    fun getHomeValueAgentView(
        @Path("tax_id") taxId: Int
    ): Single<ListingAgentViewContainer>

    @GET("/homevalue/avmvalues/{tax_id}")
    fun getAvmValues(
        @Path("tax_id") taxId: Int
    ): Single<AvmDataResultsContainer>

    @GET("/homevalue/nearby")
    fun getNearbyHomeValues(
        @Query("map_tools_nwlat") nwLatitude: Double,
        @Query("map_tools_nwlng") nwLongitude: Double,
        @Query("map_tools_selat") seLatitude: Double,
        @Query("map_tools_selng") seLongitude: Double
    ): Single<NearbyHomeValuesContainer>

    @GET("/homevalue/transaction")
    fun getTransactionHistory(
        @Query("address") address: String,
        @Query("apn") apn: String?
    ): Single<TransactionHistoryListContainer>

    @GET("/chat/migrate/{user_id}")
    fun migrateChatUser(
        @Path("user_id") userId: String
    ): Single<HARResponse>

    @GET("/chat/getsharelink/{conversation_id}")
    fun getChatShareLink(
        @Path("conversation_id") conversationId: Int
    ): Single<ShortUrlResponse>

    @GET("/chat/setting")
    fun getChatSettings(): Single<ChatSettings>

    @POST("/chat/setting")
    fun updateChatSettings(
        @Body chatSettingsBody: ChatSettings
    ): Single<HARResponse>

    @DELETE("/chat/setting/message/{id}")
    fun deleteChatSettingMessage(
        @Path("id") businessHoursId: Int
    ): Single<HARResponse>

    @GET("/homevalue/translatemls/{mls_num}")
    fun translateMlsNumber(
        @Path("mls_num") mlsNumber: String,
        @Header("X-CID") cID: String?
    ): Single<HarIdTranslationResponse>

    @GET("/homevalue/translateharid/{har_id}")
    fun translateHarId(
        @Path("har_id") harId: Int,
        @QueryMap optionsQueryBody: Map<String, String>,
        @Header("X-CID") cID: String?
    ): Single<HarIdTranslationResponse>

    @GET("/dynamiclink")
    fun getDynamicShareLink(
        @Query("member_number") memberNumber: Int
    ): Single<ABAShareUrlResponse>

    @POST("/beacon")
    fun sendBeacon(): Single<HARResponse>

    @GET("/matrixlink/{member_number}")
    fun getMatrixLink(
        @Path("member_number") memberNumber: Int,
        @Query("mlsorgid") mlsOrgId: String?
    ): Single<HARResponse>

    @GET("/editlink/{member_number}")
    fun getEditLink(
        @Path("member_number") memberNumber: Int,
        @Query("mlsorgid") mlsOrgId: String?
    ): Single<HARResponse>

    @GET("/user/validate/{token}/{email}")
    fun validateUserEmail(
        @Path("token") token: String,
        @Path("email") email: String
    ): Single<HARResponse>

    @GET("/links/calculator/{member_number}")
    fun getFinancialCalculators(
        @Path("member_number") memberNumber: Int
    ): Single<List<FinancialCalculatorsCategory>>

    @GET("/chat/status/{agent_key}?extended_version=1")
    fun getChatStatus(
        @Path("agent_key") agentKey: String
    ): Single<ChatStatusExtendedContainer>

    @GET("/chat/newmessagecount/{user_id}")
    fun getNewMessageCount(
        @Path("user_id") userId: String
    ): Single<ChatNewMessagesCount>

    @GET("/getofficesbymember/{member_number}")
    fun getOffices(
        @Path("member_number") memberNumber: Int
    ): Single<OfficesContainer>

    @GET("/serverstatus")
    fun getServerStatus(): Single<HARResponse>

    @FormUrlEncoded
    @PUT("/events/{id}")
    fun updateLiveEvent(
        @Path("id") eventId: Int,
        @Query("mode") mode: Int?,
        @Field("event_action") eventAction: String?
    ): Single<Response<HARResponse>>

    @POST("/events/{id}")
    fun submitLiveEvent(
        @Path("id") eventId: Int,
        @Query("mode") mode: Int?
    ): Single<Response<HARResponse>>

    @DELETE("/events/{id}")
    fun deleteEvent(
        @Path("id") eventId: Int,
        @Query("mode") mode: Int?
    ): Single<Response<HARResponse>>

    @PUT("/events/{id}/participants")
    fun updateEventParticipants(
        @Path("id") eventId: Int
    ): Single<HARResponse>

    @DELETE("/events/{id}/participants")
    fun deleteEventParticipant(
        @Path("id") eventId: Int
    ): Single<HARResponse>

    @POST("/events/{id}/participants")
    fun registerEventParticipant(
        @Path("id") eventId: Int
    ): Single<HARResponse>

    @GET("/events")
    fun getLiveEvents(
        @Query("eventtype") type: String?,
        @Query("archive") isArchived: Int
    ): Single<LiveEventsContainer>

    @GET("/events/keys/{id}/{role}")
    fun getLiveEventToken(
        @Path("id") eventId: Int,
        @Path("role") userRole: String
    ): Single<LiveEventTokenContainer>

    @GET("/events/{id}")
    fun getLiveEventDetails(
        @Path("id") eventId: Int,
        @Query("eventtype") type: String?
    ): Single<LiveEventDetailsContainer>

    @GET("/events/{id}/{type}_count")
    fun getLiveEventParticipantCount(
        @Path("id") eventId: Int,
        @Path("type") fetchType: String,
        @Query("eventtype") type: String?
    ): Single<LiveEventParticipantsContainer>

    @GET("/events/{id}/chat")
    fun getLiveEventChat(
        @Path("id") eventId: Int,
        @Query("eventtype") type: String?,
        @Query("new_message") isUnread: Int
    ): Single<LiveEventsChatContainer>

    @FormUrlEncoded
    @POST("/events/{id}/chat/user")
    fun registerEventChatUser(
        @Path("id") eventId: Int,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("phone") phone: String
    ): Single<HARResponse>

    @FormUrlEncoded
    @POST("/events/{id}/chat")
    fun sendLiveEventChatMessage(
        @Path("id") eventId: Int,
        @Field("message") message: String
    ): Single<HARResponse>

    @POST("/events?preview=1")
    fun createTestLiveEvent(): Single<TestLiveEventContainer>

    @FormUrlEncoded
    @POST("/events/notification")
    fun sendEventNotification(
        @FieldMap fields: Map<String, @JvmSuppressWildcards Any>
    ): Single<HARResponse>

    @GET("/mopx/start")
    fun getMopHistory(): Single<MopHistoryContainer>

    @GET("/mopx/search")
    fun searchMops(
        @Query("mop") propertyType: String,
        @Query("term") searchKeyword: String
    ): Single<List<MopPageContainer>>

    @GET("/cma")
    fun getCmaList(): Single<CmaListContainer>

    @GET("/cma/criteria/{id}")
    fun getCmaDetails(
        @Path("id") cmaId: Int
    ): Single<CmaDetailsContainer>

    @DELETE("/cma/{id}")
    fun deleteCma(
        @Path("id") cmaId: Int
    ): Single<HARResponse>

    @GET("/get_polygons.php")
    fun getNearbyParcels(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Single<CarModeNearbyParcelsResponse>

    @GET("/check_listings.php")
    fun checkListings(
        @QueryMap queryData: Map<String, @JvmSuppressWildcards Any>
    ): Single<CarModeSearchResponse>

    @POST("/cma/v2")
    fun createCma(
        @Body cmaBody: Map<String, @JvmSuppressWildcards Any?>
    ): Single<CreateCmaResult>

    @POST("/dpr/eligible_count")
    fun getDownPaymentEligibleCount(
        @Body reportBody: Map<String, @JvmSuppressWildcards Any>
    ): Single<DownPaymentReportContainer>

    @GET("/mylistings/{agent_key}")
    fun getMyListings(
        @Path("agent_key") agentKey: String
    ): Single<SearchResponseContainer>

    @GET("/mysoldlistings/{agent_key}")
    fun getMySoldListings(
        @Path("agent_key") agentKey: String
    ): Single<SearchResponseContainer>

    @GET("/officelistings/{office_key}")
    fun getOfficeListings(
        @Path("office_key") officeKey: String
    ): Single<SearchResponseContainer>

    @GET("/listing/showing/{member_number}")
    fun getListingShowings(
        @Path("member_number") memberNumber: Int,
        @Query("nid") noteId: Int?,
        @Query("sort") sortOption: String,
        @Query("start") startPage: Int?,
        @Query("max") pageSize: Int?
    ): Single<SearchResponseContainer>

    @GET("/team/{team_id}/showings")
    fun getTeamShowings(
        @Path("team_id") teamId: Int,
        @Query("nid") noteId: Int?,
        @Query("sort") sortOption: String,
        @Query("start") startPage: Int?,
        @Query("max") pageSize: Int?
    ): Single<SearchResponseContainer>

    @GET("/leads/{member_number}")
    fun getLeads(
        @Path("member_number") memberNumber: Int
    ): Single<LeadsResponseContainer>

    @GET("/notinterest")
    fun getNotInterestedListings(
        @Query("sort") sortOption: String
    ): Single<SearchResponseContainer>

    @GET("/bookmarks")
    fun getBookmarks(
        @Query("fids") folderIds: String,
        @Query("clientid") userId: Int?,
        @Query("sort") sortOption: String
    ): Single<SearchResponseContainer>

    @GET("/bookmarks/folder")
    fun getBookmarkFolders(
        @Query("clientid") userId: Int?
    ): Single<FavoriteFoldersContainer>

    @FormUrlEncoded
    @POST("/bookmarks/folder")
    fun addBookmarkFolder(
        @Field("name") name: String
    ): Single<AddBookmarksFolderResponse>

    @FormUrlEncoded
    @POST("/bookmarks")
    fun addBookmark(
        @Field("listingid") listingId: Int
    ): Single<Response<HARResponse>>

    @DELETE("/bookmarks/{listing_id}")
    fun deleteBookmark(
        @Path("listing_id") listingId: Int
    ): Single<Response<HARResponse>>

    @DELETE("/bookmarks/folder/{folder_id}")
    fun deleteBookmarkFolder(
        @Path("folder_id") folderId: Int
    ): Completable

    @FormUrlEncoded
    @PUT("/bookmarks/folder/{folder_id}")
    fun renameBookmarkFolder(
        @Path("folder_id") folderId: Int,
        @Field("name") name: String
    ): Single<HARResponse>

    @POST("/bookmarks/listing/{listing_id}/folder/{folder_id}")
    fun addListingToFolder(
        @Path("listing_id") listingId: Int,
        @Path("folder_id") folderId: Int
    ): Single<Response<HARResponse>>

    @DELETE("/bookmarks/listing/{listing_id}/folder/{folder_id}")
    fun removeListingFromFolder(
        @Path("listing_id") listingId: Int,
        @Path("folder_id") folderId: Int
    ): Single<Response<HARResponse>>

    @FormUrlEncoded
    @PUT("/bookmarks/{listing_id}")
    fun updateBookmarkNote(
        @Path("listing_id") listingId: Int,
        @Field("note") note: String
    ): Completable

    @FormUrlEncoded
    @POST("/bookmarks/sync")
    fun syncBookmarks(
        @Field("mlsnums") mlsNums: String
    ): Completable

    @POST("/bookmarks/{mls_num}/save_alert/{alert}")
    fun saveBookmarkAlert(
        @Path("mls_num") mlsNumber: String,
        @Path("alert") alert: Int
    ): Completable

    @GET("/notification/savedsearch/{id}")
    fun getSavedSearchNotifications(
        @Path("id") notificationId: Int
    ): Single<List<SavedSearchNotification>>

    @DELETE("/notinterest/{mls_numbers}")
    fun removeNotInterested(
        @Path("mls_numbers") listingIds: String
    ): Single<NotInterestedResponse>

    @DELETE("/recommendai/visited")
    fun clearVisitedRecommendations(): Single<HARResponse>

    @POST("/notinterest/{mls_numbers}")
    fun markNotInterested(
        @Path("mls_numbers") listingIds: String
    ): Single<NotInterestedResponse>

    @POST("/setting/push/{user_id}/{token}")
    fun updatePushSettings(
        @Path("user_id") userId: Int,
        @Path("token") token: String
    ): Single<HARResponse>

    @HTTP(method = "DELETE", path = "/setting/push/{user_id}", hasBody = true)
    fun deletePushSettings(
        @Path("user_id") userId: Int
    ): Single<HARResponse>

    @FormUrlEncoded
    @POST("/setting/{user_id}")
    fun updateUserSettings(
        @Path("user_id") userId: Int,
        @FieldMap fields: Map<String, String>
    ): Single<HARResponse>

    @FormUrlEncoded
    @POST("/track/{type}")
    fun trackEvent(
        @Path("type") type: String,
        @FieldMap fields: Map<String, String>
    ): Completable

    @GET("/recommend/{user_id}")
    fun getRecommendations(
        @Path("user_id") userId: Int
    ): Single<SearchResponseContainer>

    @GET("/recommend")
    fun getRecommendationList(): Single<SearchResponseContainer>

    @POST("/recommend/{user_id}")
    fun sendRecommendation(
        @Path("user_id") userId: Int,
        @Body recommendationBody: Map<String, @JvmSuppressWildcards Any>
    ): Single<HARResponse>

    @HTTP(method = "DELETE", path = "/recommend/{user_id}", hasBody = true)
    fun deleteRecommendation(
        @Path("user_id") userId: Int,
        @Body requestBody: Map<String, @JvmSuppressWildcards Any>
    ): Single<HARResponse>

    @DELETE("/recommend/showing/{appt_id}/{recommendation_id}/{key}")
    fun deleteShowingRecommendation(
        @Path("appt_id") appointmentId: Int,
        @Path("recommendation_id") recommendationId: Int,
        @Path("key") recommendationKey: String
    ): Single<HARResponse>

    @POST("/recommend/confirm/{recommendation_id}/{date}")
    fun confirmRecommendation(
        @Path("recommendation_id") recommendationId: Int,
        @Path("date") date: Int
    ): Single<HARResponse>

    @GET("/recommendai/visited?new=1")
    fun getVisitedRecommendations(
        @Query("start") startPage: Int?,
        @Query("max") pageSize: Int?
    ): Single<SearchResponseContainer>

    @POST("/recommend/interested/{status}/{listing_id}")
    fun setRecommendationInterest(
        @Path("listing_id") listingId: String,
        @Path("status") type: Int
    ): Single<HARResponse>

    @GET("/recommendai/suggest")
    fun getSuggestedRecommendations(): Single<SearchResponseContainer>

    @POST("/forms/{form_id}/save")
    fun saveForm(
        @Path("form_id") formId: Int
    ): Single<HARResponse>

    @POST("/forms/{form_id}/unsave")
    fun unsaveForm(
        @Path("form_id") formId: Int
    ): Single<HARResponse>

    @GET("/affiliate")
    fun searchAffiliates(
        @Query("city") cityName: String,
        @Query("zip") zipCode: Int?,
        @Query("name") query: String,
        @Query("category") termOrCategory: String,
        @Query("start") startPage: Int?,
        @Query("max") pageSize: Int?
    ): Single<FindAProAffiliatesSearchResults>

    @GET("/affiliate/category")
    fun getAffiliateCategories(): Single<List<FindAProAffiliatesCategoryContainer>>

    @GET("/network")
    fun getNetworks(
        @Query("city") cityName: String
    ): Single<List<Network>>

    @GET("/network/cities")
    fun getNetworkCities(
        @Query("city") cityName: String
    ): Single<List<QueryCity>>

    @GET("/network/associations")
    fun getAssociations(): Single<List<AssociationContainer>>

    @GET("/team/random_by_location")
    fun getRandomTeams(): Single<RandomTeamsContainer>

    @GET("/team/{team_id}/recommendations")
    fun getTeamRecommendations(
        @Path("team_id") teamId: Int
    ): Single<AgentRecommendationsContainer>

    @GET("/team/{team_id}")
    fun getTeamDetails(
        @Path("team_id") teamId: Int
    ): Single<TeamDetailsContainer>

    @GET("/lookup/zip")
    fun lookupZipCodes(
        @Query("term") city: String
    ): Single<LookupZipCodesContainer>

    @FormUrlEncoded
    @POST("/qrcode/scan")
    fun scanQrCode(
        @Field("params") parameters: String
    ): Single<QrCodeResult>

    @GET("/savedsearch/v2")
    fun getSavedSearches(
        @Query("clientid") userId: Int?
    ): Single<Map<String, SavedSearchContainer>>

    @POST("/savedsearch/{notification}/{name}")
    fun updateSavedSearch(
        @Path("name") name: String,
        @Path("notification") status: String,
        @Query("push") notification: Int,
        @Body values: Map<String, String>
    ): Single<SavedSearchResponseContainer>

    @POST("/savedsearch/{notification}/{name}/{id}")
    fun updateSavedSearchById(
        @Path("id") ident: Long,
        @Path("name") name: String,
        @Path("notification") status: String,
        @Query("push") notification: Int,
        @Body values: Map<String, String>
    ): Single<SavedSearchResponseContainer>

    @DELETE("/savedsearch/{id}")
    fun deleteSavedSearch(
        @Path("id") searchId: String
    ): Single<HARResponse>

    @GET("/school")
    fun searchSchools(
        @Query("center", encoded = true) center: String,
        @Query("school_type") schoolType: Int,
        @Query("assigned") assigned: Int
    ): Single<BestSchoolsContainer>

    @GET("/school")
    fun searchSchoolsAdvanced(
        @Query("quicksearch") quickSearch: String?,
        @Query("grade") grade: String?,
        @Query("city") city: String?,
        @Query("zip") zip: String?,
        @Query("schtype") schType: String?,
        @Query("charter") charter: String?,
        @Query("crating", encoded = true) cRating: String?,
        @Query("sat") sat: String?,
        @Query("district") district: String?,
        @Query("designation1") designation1: String?,
        @Query("designation2") designation2: String?,
        @Query("designation3") designation3: String?,
        @Query("designation4") designation4: String?,
        @Query("designation5") designation5: String?,
        @Query("designation6") designation6: String?,
        @Query("designation7") designation7: String?
    ): Single<BestSchoolsContainer>

    @GET("/school/nearby")
    fun getNearbySchools(
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double,
        @Query("radius") distanceInMile: Double
    ): Single<NearbySchoolsSearchContainer>

    @GET("/schools/lookup")
    fun lookupSchools(
        @Query("type") type: String,
        @Query("term") query: String
    ): Single<LookupSchoolsContainer>

    @GET("/schools/typeahead")
    fun searchSchoolsTypeahead(
        @Query("term") query: String,
        @Query("for") type: String,
        @Query("type") typeForServer: String?,
        @Query("field") field: String?
    ): Single<SchoolSearchResultContainer>

    @GET("/school/featured")
    fun getFeaturedSchools(): Single<FeaturedSchools>

    @GET("/schools/districts")
    fun getSchoolDistricts(): Single<List<SchoolDistrictContainer>>

    @GET("/school/best_schools/{school_lvl}")
    fun getBestSchools(
        @Path("school_lvl") schoolLvl: String
    ): Single<BestSchoolsContainer>

    @GET("/leads/{member_number}/{lead_type}/{lead_id}")
    fun getLeadDetails(
        @Path("member_number") memberNumber: Int,
        @Path("lead_type") leadType: String,
        @Path("lead_id") leadId: Int
    ): Single<LeadDetailsContainer>

    @FormUrlEncoded
    @POST("/leads/{lead_type}/{lead_id}")
    fun updateLead(
        @Path("lead_type") leadType: String,
        @Path("lead_id") leadId: String,
        @FieldMap fields: Map<String, String>
    ): Single<HARResponse>

    @POST("/leads/delete/{lead_id}")
    fun deleteLead(
        @Path("lead_id") leadId: Int
    ): Single<HARResponse>

    @POST("/leads/spam/{lead_id}")
    fun markLeadSpam(
        @Path("lead_id") leadId: Int
    ): Single<HARResponse>

    @POST("/leads/restore/{lead_id}")
    fun restoreLead(
        @Path("lead_id") leadId: Int
    ): Single<HARResponse>

    @POST("/leads/unread/{lead_id}")
    fun markLeadUnread(
        @Path("lead_id") leadId: Int
    ): Single<HARResponse>

    @GET("/leads/{member_number}/{user_id}")
    fun getLeadsByUser(
        @Path("member_number") memberNumber: Int,
        @Path("user_id") userId: Int
    ): Single<LeadsResponseContainer>

    @GET("/leads/{mls_number}/history")
    fun getShowingHistory(
        @Path("mls_number") mlsNumber: String,
        @Query("max") pageSize: Int?
    ): Single<ShowingHistoryListContainer>

    @GET("/leads/callback")
    fun requestLeadCallback(
        @Query("agent") agentMemberNumber: Int,
        @Query("phone") phone: String,
        @Query("mlsnum") mlsNumber: String
    ): Single<HARResponse>

    @FormUrlEncoded
    @POST("/leads/openhousevideo/{mls_number}")
    fun submitOpenHouseVideoLead(
        @Path("mls_number") mlsNumber: String,
        @FieldMap fields: Map<String, String>
    ): Single<HARResponse>

    @FormUrlEncoded
    @POST("/leads/showing")
    fun submitShowingRequest(
        @FieldMap fields: Map<String, String>
    ): Single<HARResponse>

    @GET("/mortgage_rates")
    fun getMortgageRateTable(): Single<MortgageCalculatorRatesContainer>

    @GET("/user?newlogic=true")
    fun loginUser(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("usertype") userType: String
    ): Single<UserContainer>

    @POST("/user/forgotusername/{trec_number}")
    fun forgotUsername(
        @Path("trec_number") trecNumber: String
    ): Single<HARResponse>

    @POST("/user/resetpassword/{id}")
    fun resetPassword(
        @Path("id") trecNumber: String,
        @Query("usertype") userType: String
    ): Single<HARResponse>

    @FormUrlEncoded
    @POST("/user/setpassword/{user_id}")
    fun setUserPassword(
        @Path("user_id") userId: Int,
        @FieldMap fields: Map<String, String>
    ): Single<HARResponse>

    @FormUrlEncoded
    @POST("/user")
    fun registerUser(
        @FieldMap fields: Map<String, String>
    ): Single<UserRegistration>

    @DELETE("/user/{hash}")
    fun deleteUser(
        @Path("hash") hash: String
    ): Single<HARResponse>

    @GET("/user/login_as/{member_number_or_user_id}")
    fun loginAsUser(
        @Path("member_number_or_user_id") userId: Int,
        @Query("type") loginType: String
    ): Single<UserContainer>

    @GET("/trec/verify")
    fun verifyTrecNumber(
        @Query("trec_number") trecNumber: String
    ): Single<HARResponse>

    @GET("/user/logoutdevices/{userid}")
    fun logoutDevices(
        @Path("userid") userId: Int
    ): Single<HARResponse>

    @GET("/user/stats")
    fun getUserStats(): Single<ConsumerStatsContainer>

    @POST("/user/socialv2")
    fun signInWithSocial(
        @Body socialSignInBody: SocialSignInData
    ): Single<SocialSignInResult>

    @FormUrlEncoded
    @POST("/user/refreshkey")
    fun refreshUserKey(
        @Field("ukey") userKey: String
    ): Single<Response<UserContainer>>

    @GET("/contacts/clientlistings/{client_id}")
    fun getClientListings(
        @Path("client_id") userId: Int
    ): Single<SearchResponseContainer>

    @GET("/contacts/profile/contact/{contact_uid}")
    fun getContactDetails(
        @Path("contact_uid") contactId: Int
    ): Single<ContactDetails>

    @POST("/contacts/update/{realtor_id}")
    fun updateContact(
        @Path("realtor_id") realtorId: Int,
        @Body updateBody: Map<String, @JvmSuppressWildcards Any>
    ): Single<ContactResponse>

    @POST("/contacts/clients/{member_number}")
    fun updateClientContact(
        @Path("member_number") memberNumber: Int,
        @Body updateBody: Map<String, @JvmSuppressWildcards Any>
    ): Single<ContactResponse>

    @POST("/contacts/{realtor_id}")
    fun updateRealtorContact(
        @Path("realtor_id") realtorId: Int,
        @Body updateBody: Map<String, @JvmSuppressWildcards Any>
    ): Single<ContactResponse>

    @GET("/contacts/useractivity/{user_id}")
    fun getCustomerActivity(
        @Path("user_id") userId: Int
    ): Single<List<CustomerActivityContainer>>

    @GET("/chat/getconversation")
    fun getConversations(
        @Query("userid") userId: String?
    ): Single<ConversationList>

    @FormUrlEncoded
    @POST("/chat/start/{member_number}")
    fun startChatConversation(
        @Path("member_number") memberNumber: String,
        @Field("chat_source") chatSource: String?,
        @Field("chat_source_id") chatSourceId: String?,
        @Field("push_regid") pushRegistrationID: String,
        @Field("name") name: String?,
        @Field("userid") userId: String?
    ): Single<Conversation>

    @GET("/chat/conversation/{conversation_id}/{user_id}")
    fun getChatConversation(
        @Path("conversation_id") conversationId: Int,
        @Path("user_id") userId: String
    ): Single<Conversation>

    @DELETE("/chat/conversation/{conversation_id}/{user_id}")
    fun deleteChatConversation(
        @Path("conversation_id") conversationId: Int,
        @Path("user_id") userId: String
    ): Single<HARResponse>

    @GET("/chat/exist/{user_id}/{member_number}")
    fun checkChatConversationExists(
        @Path("user_id") userId: String,
        @Path("member_number") memberNumber: String,
        @Query("chat_source") chatSource: String?,
        @Query("chat_source_id") chatSourceId: String?
    ): Single<ConversationExists>

    @FormUrlEncoded
    @POST("/chat/conversation/{conversation_id}/{user_id}/message")
    fun sendChatMessage(
        @Path("conversation_id") conversationId: Int,
        @Path("user_id") userId: String,
        @Field("message") message: String
    ): Single<ChatMessageResult>

    @GET("/chat/conversation/{conversation_id}/{user_id}/message")
    fun getChatMessages(
        @Path("conversation_id") conversationId: Int,
        @Path("user_id") userId: String,
        @Query("messageid") messageId: Int?
    ): Single<ChatMessages>

    @GET("/chat/banlist")
    fun getBanList(): Single<ChatBlockListContainer>

    @FormUrlEncoded
    @POST("/chat/banlist/{user_id}")
    fun addToBanList(
        @Path("user_id") userId: String,
        @Field("username") userName: String
    ): Single<HARResponse>

    @DELETE("/chat/banlist/{user_id}")
    fun removeFromBanList(
        @Path("user_id") userId: String
    ): Single<HARResponse>

    @GET("/branded/{user_id}")
    fun getUserBrandedRequests(
        @Path("user_id") userId: Int
    ): Single<AbaRequestsContainer>

    @GET("/branded/{user_id}/{request_id}")
    fun getBrandedRequestDetails(
        @Path("user_id") userId: Int,
        @Path("request_id") userBrandedRequestId: Int
    ): Single<AbaRequestsContainer>

    @POST("/branded/{member_number}")
    fun createBrandedRequest(
        @Path("member_number") memberNumber: Int
    ): Single<HARResponse>

    @POST("/branded/approve/{request_id}/{token}")
    fun approveBrandedRequest(
        @Path("request_id") userAbaId: Int,
        @Path("token") token: String
    ): Single<HARResponse>

    @POST("/branded/decline/{request_id}/{token}")
    fun declineBrandedRequest(
        @Path("request_id") userAbaId: Int,
        @Path("token") token: String
    ): Single<HARResponse>

    @POST("/branded/cancel/{request_id}/{token}")
    fun cancelBrandedRequest(
        @Path("request_id") userAbaId: Int,
        @Path("token") token: String
    ): Single<HARResponse>

    @DELETE("/branded/request/{request_id}/{token}")
    fun deleteBrandedRequest(
        @Path("request_id") userAbaId: Int,
        @Path("token") token: String
    ): Single<HARResponse>

    @GET("/mortgage/articles")
    fun getMortgageArticles(): Single<MortgageArticlesContainer>

    @GET("/mortgage/rates")
    fun getMortgageRates(): Single<MortgageRatesContainer>

    @GET("/mortgage/calculators")
    fun getMortgageCalculators(): Single<MortgageCalculatorsContainer>

    @GET("/mortgage/faqs")
    fun getMortgageFaqs(): Single<MortgageMoreFAQsContainer>

    @GET("/mortgage")
    fun getMortgageHome(): Single<MortgageHomeContainer>

    @GET("/dictionary/mortgage/{term}")
    fun searchMortgageDictionary(
        @Path("term") term: String
    ): Single<List<MortgageDictionaryContainer>>

    @POST("/contacts/decline_invite/{member_number}/{user_id}")
    fun declineContactInvite(
        @Path("member_number") memberNumber: Int,
        @Path("user_id") userId: Int
    ): Single<HARResponse>

    @POST("/contacts/connect/{member_number}/{user_id}")
    fun connectContact(
        @Path("member_number") memberNumber: Int,
        @Path("user_id") userId: Int
    ): Single<ConnectionResponse>

    @DELETE("/contacts/connect/{member_number}/{user_id}")
    fun deleteContactConnection(
        @Path("member_number") realtor: Int,
        @Path("user_id") userId: Int,
        @Query("sender") sender: String?
    ): Single<HARResponse>

    @DELETE("/contacts/{realtor_id}/{user_id}")
    fun deleteContact(
        @Path("realtor_id") realtorId: Int,
        @Path("user_id") userId: Int
    ): Single<HARResponse>

    @GET("/contacts/{member_number}")
    fun getContacts(
        @Path("member_number") memberNumber: Int
    ): Single<ContactList>

    @GET("/contacts/connect/{realtor_id}")
    fun getCustomerContacts(
        @Path("realtor_id") agentId: Int
    ): Single<CustomerList>

    @GET("/contacts/myagents")
    fun getMyAgents(): Single<MyAgentsContainer>

    @GET("/contacts/useractivity")
    fun getAllCustomerActivity(): Single<List<CustomerActivityContainer>>

    @GET("/contacts/status/{member_number}/{user_id}/{token}")
    fun getInviteStatus(
        @Path("member_number") memberNumber: Int,
        @Path("user_id") userId: Int,
        @Path("token") token: String
    ): Single<Invite>

    @GET("/contacts/status/{user_id}")
    fun getConnectionStatus(
        @Path("user_id") userId: Int
    ): Single<ConnectionStatus>

    @DELETE("/contacts/invite/{member_number}/{user_id}")
    fun cancelContactInvite(
        @Path("member_number") memberNumber: Int,
        @Path("user_id") userId: Int
    ): Single<HARResponse>

    @POST("/contacts/undo_invite/{member_number}/{user_id}")
    fun undoContactInvite(
        @Path("member_number") memberNumber: Int,
        @Path("user_id") userId: Int
    ): Single<HARResponse>

    @GET("/listing/documents_link")
    fun getDocumentLink(
        @Query("listingids") listingIds: String
    ): Single<DocumentsUrlResponse>

    @GET("/listing?includesold=1&soldperiod=24")
    fun getSoldListings(
        @Query("mlnums") noteId: String,
        @Query("sort") sortOption: String
    ): Single<SearchResponseContainer>

    @GET("/listing")
    fun getListings(
        @Query("mlnums") listingIds: String,
        @Query("sort") sortOption: String
    ): Single<SearchResponseContainer>

    @GET("/{type}/{mls_num}")
    @Headers("X-API-Version: 4")
    fun getListingDetails(
        @Path("type") type: String,
        @Path("mls_num") mlsNumber: String,
        @Header("X-CID") cID: String?,
        @Query("recommend_id") recommendationId: Int?
    ): Single<ListingDetailsContainer>

    @GET("/{type}/{mls_num}/audio_tour")
    fun getAudioTour(
        @Path("type") type: String,
        @Path("mls_num") mlsNumber: String
    ): Single<ListingAudioTourContainer>

    @POST("/{type}/{mls_num}/track_audio")
    fun trackAudioTour(
        @Path("type") type: String,
        @Path("mls_num") mlsNumber: String
    ): Single<HARResponse>

    @GET("/broker")
    fun searchBrokers(
        @Query("officecity") officeCity: String,
        @Query("officezip") officeZip: Int?,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("officename") officeName: String,
        @Query("sort") sortOption: String,
        @Query("sort_dir") sortDirection: String,
        @Query("start") startPage: Int?,
        @Query("max") pageSize: Int?
    ): Single<FindAProBrokersSearchResults>

    @GET("/broker/{broker_id}/agents")
    fun getBrokerAgents(
        @Path("broker_id") brokerId: String,
        @Query("designation") designation: String?,
        @Query("sort") sortOption: String?
    ): Single<BrokerAgentsRosterContainer>

    @GET("/broker/marketarea/{broker_id}")
    fun getBrokerMarketAreas(
        @Path("broker_id") brokerId: String
    ): Single<Map<String, Map<String, String>>>

    @GET("/broker/{broker_id}")
    fun getBrokerDetails(
        @Path("broker_id") brokerId: String
    ): Single<BrokerDetailsContainer>

    @GET("/form/{region_id}")
    fun getFormFilters(
        @Path("region_id") regionId: Int
    ): Single<Map<String, ApiFilterContainer>>

    @GET("/form_data/cld")
    fun getFormData(): Single<FindAProFormDataResultContainer>

    @GET("/forms/list")
    fun getFormList(): Single<FormListContainer>

    @GET("/similar/{mls_num}/{listing_type}/{search_type}")
    fun getSimilarListingsByType(
        @Path("mls_num") mlsNumber: String,
        @Path("listing_type") type: String,
        @Path("search_type") searchType: String,
        @Query("sort") sortOption: String
    ): Single<SearchResponseContainer>

    @GET("/listing/{listing_id}/traffic_report")
    fun getTrafficReport(
        @Path("listing_id") listingId: Int
    ): Single<TrafficReportContainer>

    @GET("/{type}/{mls_num}/agentview")
    fun getListingAgentView(
        @Path("type") listingType: String,
        @Path("mls_num") listingId: String
    ): Single<ListingAgentViewContainer>

    @GET("/listing/shape")
    fun getListingShape(
        @Query("type") type: String,
        @Query("value") value: String
    ): Single<LocationShapeResponse>

    @GET("/listing/overview/{id}")
    fun getListingOverview(
        @Path("id") agentKey: String,
        @Query("type") listingType: String
    ): Single<AgentBrokerTeamListingsResponse>

    @GET("/listing/{mls_num}/similiar")
    fun getSimilarListings(
        @Path("mls_num") listingId: String,
        @Query("type") type: String
    ): Single<SimilarListingsResponse>

    @POST("/listing/{mls_num}")
    fun updateListing(
        @Path("mls_num") updataedListingId: String,
        @Body updateListingBody: Map<String, @JvmSuppressWildcards Any>
    ): Single<Response<HARResponse>>

    @GET("/listing/{har_id}/archive")
    fun getListingArchive(
        @Path("har_id") harId: Int,
        @Query("mlsorgid") mlsOrgId: Int
    ): Single<ListingArchive>

    @POST("/notification/{id}")
    fun markNotificationRead(
        @Path("id") notificationId: Int
    ): Completable

    @GET("/notification")
    fun getNotifications(
        @Query("type") type: String,
        @Query("new") isNew: Int,
        @Query("start") startPage: Int?,
        @Query("size") pageSize: Int?
    ): Single<NotificationsContainer>

    @DELETE("/user/photo/{user_id}")
    fun deleteUserPhoto(
        @Path("user_id") userId: Int
    ): Completable

    @GET("/{user_type}/updatephoto/{user_id}")
    fun updateUserPhoto(
        @Path("user_type") userType: String,
        @Path("user_id") userId: Int
    ): Single<HARResponse>

    @GET("/shorturl")
    fun getShortUrl(
        @Query("url") url: String
    ): Single<ShortUrlResponse>

    @GET("/member/dashboard")
    fun getAgentDashboard(): Single<AgentDashboardContainer>

    @GET("/member/{agent_key_or_member_number}")
    fun getAgentDetails(
        @Path("agent_key_or_member_number") agentKeyOrMemberNo: String
    ): Single<AgentDetailsContainer>

    @GET("/member/business_card/{agent_key}")
    fun getBusinessCard(
        @Path("agent_key") agentKey: String
    ): Single<BusinessCardContainer>

    @GET("/member")
    fun searchAgents(
        @Query("term") query: String,
        @Query("officecity") officeCity: String,
        @Query("officezip") officeZip: Int?,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("agent") agentName: String,
        @Query("rating") rating: String,
        @Query("plantinum") platinum: String,
        @Query("showing_only") showingOnly: String,
        @Query("designation") designation: String,
        @Query("country") country: String,
        @Query("lang") lang: String,
        @Query("sort") sortOption: String,
        @Query("start") startPage: Int?,
        @Query("max") pageSize: Int?
    ): Single<AgentsSearchResults>

    @GET("/member")
    fun getActiveAgents(
        @Query("term") query: String,
        @Query("mlsactive") mlsactive: String
    ): Single<AgentsSearchResults>

    @GET("/member/recommendation/{agent_key}")
    fun getAgentRecommendations(
        @Path("agent_key") agentKey: String
    ): Single<AgentRecommendationsContainer>

    @GET("/buildingname")
    fun getBuildingNames(): Single<List<QueryBuilding>>

    @GET("/neighborhood")
    fun searchNeighborhoods(
        @Query("term") query: String
    ): Single<QueryNeighborhoodsContainer>

    @GET("/highrise/listview")
    fun getHighRiseListings(
        @Query("zip_code") zipCode: String,
        @Query("city") city: String,
        @Query("sort_by") sortOption: String,
        @Query("start") startPage: Int?,
        @Query("max") pageSize: Int?
    ): Single<HighRisesResultsContainer>

    @GET("/highrise")
    fun searchHighRises(
        @Query("term") query: String
    ): Single<QueryHighRisesContainer>

    @GET("/apartment/companylist")
    fun getManagementCompanies(): Single<List<ManagementCompanyNameContainer>>

    @GET("/apartment/apartmentlist")
    fun getApartmentList(): Single<List<ApartmentCommunityContainer>>

    @GET("/apartment")
    fun searchApartments(
        @Query("name") communityName: String,
        @Query("zip") zipCode: String,
        @Query("city") city: String,
        @Query("management") managementCompany: String,
        @Query("district") district: String,
        @Query("minRent") minPrice: String,
        @Query("maxRent") maxPrice: String,
        @Query("minBeds") minBeds: String,
        @Query("maxBeds") maxBeds: String,
        @Query("minBaths") minBathrooms: String,
        @Query("maxBaths") maxBathrooms: String,
        @Query("minSize") minSquareFeet: String,
        @Query("maxSize") maxSquareFeet: String,
        @Query("features") amneties: String,
        @Query("sort") sortOption: String,
        @Query("map_tools_nwlat") nwLatitude: Double?,
        @Query("map_tools_nwlng") nwLongitude: Double?,
        @Query("map_tools_selat") seLatitude: Double?,
        @Query("map_tools_selng") seLongitude: Double?
    ): Single<ApartmentListingsContainer>

    @GET("/apartment/{apartment_id}")
    fun getApartmentDetails(
        @Path("apartment_id") communityId: String
    ): Single<ApartmentListingDetailsContainer>

    @GET("/blog/latest")
    fun getLatestBlogPosts(): Single<List<BlogPostContainer>>

    @GET("/events/mylistingsshowing")
    fun getMyListingShowings(): Single<MyListingsShowingsContainer>

    companion object {
        val baseUrl: String get() = ApiHost.url("https://api.realty.example/")
    }
}
