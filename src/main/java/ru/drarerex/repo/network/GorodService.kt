package ru.drarerex.repo.network

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.drarerex.core.model.network.About
import ru.drarerex.core.model.network.AccountResponse
import ru.drarerex.core.model.network.AuthorizationResponse
import ru.drarerex.core.model.network.BannersResponse
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.BuyProductResponse
import ru.drarerex.core.model.network.CallCenterContacts
import ru.drarerex.core.model.network.CardInfo
import ru.drarerex.core.model.network.CashBack
import ru.drarerex.core.model.network.CategoriesResponse
import ru.drarerex.core.model.network.ChatsMetadata
import ru.drarerex.core.model.network.CheckByPhotos
import ru.drarerex.core.model.network.ClusterElements
import ru.drarerex.core.model.network.CommonRegistrationResponse
import ru.drarerex.core.model.network.CouponResponse
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.DealsResponse
import ru.drarerex.core.model.network.EditProfileResponse
import ru.drarerex.core.model.network.EmailConfirmation
import ru.drarerex.core.model.network.FAQCategoriesResponse
import ru.drarerex.core.model.network.FAQResponse
import ru.drarerex.core.model.network.FeedBackItemResponse
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.model.network.GameAchievements
import ru.drarerex.core.model.network.GameLevelResponse
import ru.drarerex.core.model.network.GameQuestGroup
import ru.drarerex.core.model.network.GameQuestGroups
import ru.drarerex.core.model.network.GameUserStatus
import ru.drarerex.core.model.network.GoodsCashbackDealBlock
import ru.drarerex.core.model.network.GoodsChequeHowTo
import ru.drarerex.core.model.network.GoodsChequeResult
import ru.drarerex.core.model.network.GoodsDashboard
import ru.drarerex.core.model.network.GoodsFavorite
import ru.drarerex.core.model.network.GoodsFavoriteItems
import ru.drarerex.core.model.network.GoodsPersonalizedProducts
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRatingResult
import ru.drarerex.core.model.network.GoodsProductReviewResult
import ru.drarerex.core.model.network.GoodsProductReviews
import ru.drarerex.core.model.network.GoodsProductScanResult
import ru.drarerex.core.model.network.GoodsScanHistory
import ru.drarerex.core.model.network.GoodsScanner
import ru.drarerex.core.model.network.GoodsScannerChequeInfo
import ru.drarerex.core.model.network.GoodsScannerCheques
import ru.drarerex.core.model.network.GoodsScannerMetadata
import ru.drarerex.core.model.network.GoodsSearch
import ru.drarerex.core.model.network.GoodsSimilarProducts
import ru.drarerex.core.model.network.GorodServices
import ru.drarerex.core.model.network.HomeDashboard
import ru.drarerex.core.model.network.HomeDashboardBlock
import ru.drarerex.core.model.network.HowTo
import ru.drarerex.core.model.network.InsuranceDetails
import ru.drarerex.core.model.network.InsuranceFormSendingResult
import ru.drarerex.core.model.network.Intro
import ru.drarerex.core.model.network.LeCLickTagsGroups
import ru.drarerex.core.model.network.LeClickBookingCancel
import ru.drarerex.core.model.network.LeClickBookingHours
import ru.drarerex.core.model.network.LeClickBookingMetadata
import ru.drarerex.core.model.network.LeClickBookingOrder
import ru.drarerex.core.model.network.LeClickBookingResult
import ru.drarerex.core.model.network.LeClickCategories
import ru.drarerex.core.model.network.LeClickClusterData
import ru.drarerex.core.model.network.LeClickMapData
import ru.drarerex.core.model.network.LeClickRestaurantDetails
import ru.drarerex.core.model.network.LeClickRestaurantGeo
import ru.drarerex.core.model.network.LeClickRestaurantRatingResult
import ru.drarerex.core.model.network.LeClickRestaurantReviewResult
import ru.drarerex.core.model.network.LeClickRestaurantReviews
import ru.drarerex.core.model.network.LeClickRestaurants
import ru.drarerex.core.model.network.LeClickReviewMetadata
import ru.drarerex.core.model.network.LevelBuying
import ru.drarerex.core.model.network.Lounge
import ru.drarerex.core.model.network.LoungeCodeModal
import ru.drarerex.core.model.network.LoungeHowToModal
import ru.drarerex.core.model.network.LoungeWhatIsItModal
import ru.drarerex.core.model.network.MapData
import ru.drarerex.core.model.network.MapResponse
import ru.drarerex.core.model.network.MapSearchData
import ru.drarerex.core.model.network.MarketDashboard
import ru.drarerex.core.model.network.MaximaConfirmation
import ru.drarerex.core.model.network.MaximaDetails
import ru.drarerex.core.model.network.MetadataResponse
import ru.drarerex.core.model.network.MonetaCheck
import ru.drarerex.core.model.network.MonetaConvert
import ru.drarerex.core.model.network.MonetaDetails
import ru.drarerex.core.model.network.NextStep
import ru.drarerex.core.model.network.NotificationsResponse
import ru.drarerex.core.model.network.OffersDashboard
import ru.drarerex.core.model.network.OffersDashboardMetadata
import ru.drarerex.core.model.network.Onboarding
import ru.drarerex.core.model.network.OnboardingCompleting
import ru.drarerex.core.model.network.OnboardingTutorial
import ru.drarerex.core.model.network.OperationListResponse
import ru.drarerex.core.model.network.OperationsUpdate
import ru.drarerex.core.model.network.OrderPaymentProcessingResult
import ru.drarerex.core.model.network.PartnerFavouriting
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core.model.network.PartnersResponse
import ru.drarerex.core.model.network.PaymentConfirm
import ru.drarerex.core.model.network.PaymentStatusResult
import ru.drarerex.core.model.network.PaymentTokenResponse
import ru.drarerex.core.model.network.PollFull
import ru.drarerex.core.model.network.ProductConditions
import ru.drarerex.core.model.network.ProductDetails
import ru.drarerex.core.model.network.ProductsResponse
import ru.drarerex.core.model.network.Profile
import ru.drarerex.core.model.network.ProfileBlock
import ru.drarerex.core.model.network.ProfileResponse
import ru.drarerex.core.model.network.ProfileStatus
import ru.drarerex.core.model.network.PromoCode
import ru.drarerex.core.model.network.PromoCodeActivationResponse
import ru.drarerex.core.model.network.PromoCodeArchiveResponse
import ru.drarerex.core.model.network.PromoCodeMetadata
import ru.drarerex.core.model.network.PromoCodesInfo
import ru.drarerex.core.model.network.Quiz
import ru.drarerex.core.model.network.RafflesInfoResponse
import ru.drarerex.core.model.network.RafflesPrizesResponse
import ru.drarerex.core.model.network.RafflesTypesResponse
import ru.drarerex.core.model.network.Rating
import ru.drarerex.core.model.network.RegistrationResponse
import ru.drarerex.core.model.network.SaveTimeAddresses
import ru.drarerex.core.model.network.SaveTimeCart
import ru.drarerex.core.model.network.SaveTimeCartChangeResponse
import ru.drarerex.core.model.network.SaveTimeCartClearResponse
import ru.drarerex.core.model.network.SaveTimeCategories
import ru.drarerex.core.model.network.SaveTimeCheckOrderResponse
import ru.drarerex.core.model.network.SaveTimeConfirmationResponse
import ru.drarerex.core.model.network.SaveTimeDashboard
import ru.drarerex.core.model.network.SaveTimeDeliveryResponse
import ru.drarerex.core.model.network.SaveTimeMetaData
import ru.drarerex.core.model.network.SaveTimeOrder
import ru.drarerex.core.model.network.SaveTimeOrderMetadata
import ru.drarerex.core.model.network.SaveTimeProduct
import ru.drarerex.core.model.network.SaveTimeProducts
import ru.drarerex.core.model.network.SearchResponse
import ru.drarerex.core.model.network.ShopCouponOrders
import ru.drarerex.core.model.network.ShopCoupons
import ru.drarerex.core.model.network.ShopMetadata
import ru.drarerex.core.model.network.ShopOrderDetails
import ru.drarerex.core.model.network.ShopOrders
import ru.drarerex.core.model.network.ShopProductCategories
import ru.drarerex.core.model.network.StatusDetails
import ru.drarerex.core.model.network.SubscriptionModal
import ru.drarerex.core.model.network.SubscriptionResult
import ru.drarerex.core.model.network.SystemNavBar
import ru.drarerex.core.model.network.SystemStatus
import ru.drarerex.core.model.network.TradePoints
import ru.drarerex.core.model.network.TrainingComplete
import ru.drarerex.core.model.network.TrainingFull
import ru.drarerex.core.model.network.TroikaBinding
import ru.drarerex.core.model.network.TroikaReplenishBonusesMetadata
import ru.drarerex.core.model.network.TroikaReplenishMethods
import ru.drarerex.core.model.network.TroikaReplenishResultModal
import ru.drarerex.core.model.network.TroikaReplenishRoubles
import ru.drarerex.core.model.network.TroikaReplenishRoublesMetadata
import ru.drarerex.core.model.network.TroikaReplenishWriteMethods
import ru.drarerex.core.model.network.TroikaReplenishWriteTerminalMethod
import ru.drarerex.core.model.network.TroikaStationMetadata
import ru.drarerex.core.model.network.TroikaVisitsHistory
import ru.drarerex.core.model.network.TubeStationsList
import ru.drarerex.core.model.network.UserRegistrationFinishResponse

interface GorodService {

    /**
     * The password and phone are form fields in the POST body, not URL parameters.
     */
    @FormUrlEncoded
    @POST("authorization/")
    fun authorization(@Field("password") password: String, @Field("phone") phoneNumber: String): Single<Response<AuthorizationResponse>>

    @FormUrlEncoded
    @POST("authorization/code/")
    fun authorizationCode(@Field("phone") phone: String, @Field("code") code: String, @Field("password") password: String): Single<Response<AuthorizationResponse>>

    @FormUrlEncoded
    @POST("authorization/code/resend/")
    fun authorizationCodeResend(@Field("phone") phone: String): Single<Response<AuthorizationResponse>>

    @FormUrlEncoded
    @POST("authorization/captcha/")
    fun authorizationCaptcha(@Field("phone") phone: String, @Field("captcha_id") captchaId: String, @Field("captcha_code") captchaCode: String): Single<Response<AuthorizationResponse>>

    /**
     * A POST with no parameters still sends an empty request body, which Retrofit supplies.
     */
    @POST("logout/")
    fun logout(): Single<Response<BaseResponse>>

    @GET("pages/faq/categories/")
    fun getFaqCategories(): Single<Response<FAQCategoriesResponse>>

    /**
     * A null categoryId sends the request with no query string.
     */
    @GET("pages/faq/")
    fun getFaqInfo(@Query("category_id") categoryId: Long?): Single<Response<FAQResponse>>

    @GET("feedback/categories/")
    fun getFeedbackCategotyItem(): Single<Response<FeedBackItemResponse>>

    /**
     * Everything here is a URL query parameter on a POST with no form body, so the message text
     * travels in the URL. Each null default is dropped. If all four are left out, a bare POST is
     * sent.
     */
    @POST("feedback/")
    fun sendFeedBack(@Query("category_id") category_id: String? = null, @Query("name") name: String? = null, @Query("email") email: String? = null, @Query("message") message: String? = null): Single<Response<BaseResponse>>

    /**
     * Unlike the overload below, this one filters by position and sort order rather than by
     * category or heading.
     */
    @GET("partners/")
    fun getPartners(@Query("latitude") latitide: Double?, @Query("longitude") longitude: Double?,
                    @Query("sort") sort: String, @Query("limit") limit: Int,
                    @Query("element_id") elementId: Long?): Single<Response<PartnersResponse>>

    @GET("partners/categories/")
    fun getPartnerCategories(): Single<Response<CategoriesResponse>>

    /**
     * The map entries are written to the URL before the named parameters. If the map also holds a
     * key such as limit or category_id, both copies are sent. This overload and the one above
     * share the same path and differ only in which filters they take.
     */
    @GET("partners/")
    fun getPartners(@QueryMap params: Map<String, String>,
                    @Query("category_id") categoryId: Long?, @Query("heading_id") headingId: Long?,
                    @Query("limit") limit: Int, @Query("element_id") startElem: Long?): Single<Response<PartnersResponse>>

    /**
     * x is longitude and y is latitude. The left-bottom corner gives the minimums and the
     * right-top corner gives the maximums. For example, a box from 37.5 to 37.7 E and 55.7 to 55.8
     * N gives x_min=37.5&y_min=55.7&x_max=37.7&y_max=55.8.
     */
    @GET("partners/map_data")
    fun getPartnersOnMap(@Query("x_min") lbLon: Double, @Query("y_min") lbLat: Double,
                         @Query("x_max") rtLon: Double, @Query("y_max") rtLat: Double): Single<Response<MapResponse>>

    /**
     * Null coordinates or limit are left out. radius is always sent.
     */
    @GET("partners/map_data/cluster")
    fun getPartnersFromCluster(@Query("latitude") lat: Double?, @Query("longitude") lon: Double?,
                               @Query("radius") raduis: String, @Query("limit") limit: Int?): Single<Response<ClusterElements>>

    /**
     * Same bounding-box convention as getPartnersOnMap, scoped to one partner.
     */
    @GET("partners/{id}/map_data")
    fun getPartnerMapData(@Path("id") partnerId: Long, @Query("x_min") lbLon: Double, @Query("y_min") lbLat: Double,
                          @Query("x_max") rtLon: Double, @Query("y_max") rtLat: Double): Single<Response<MapResponse>>

    /**
     * POST adds the favourite and the DELETE on the same path removes it. Both return
     * PartnerFavouriting.
     */
    @POST("partners/{id}/favourite/")
    fun postPartnerFavourite(@Path("id") id: Long): Single<Response<PartnerFavouriting>>

    @GET("favourites/partners/")
    fun getFavouritePartners(@Query("limit") limit: Int, @Query("element_id") startElem: Long?): Single<Response<PartnersResponse>>

    @DELETE("partners/{id}/favourite/")
    fun deletePartnerFavourite(@Path("id") id: Long): Single<Response<PartnerFavouriting>>

    @POST("leclick/bookings/{id}/cancel/")
    fun cancelBooking(@Path("id") id: Long): Single<Response<LeClickBookingCancel>>

    @GET("leclick/tags/")
    fun getLeClickTags(): Single<Response<LeCLickTagsGroups>>

    @GET("leclick/categories/")
    fun getLeClickCategories(@Query("element_id") elementId: Long?): Single<Response<LeClickCategories>>

    @GET("leclick/restaurants/{id}/details/")
    fun getLeClickRestaurantDetails(@Path("id") id: Long?, @Query("latitude") latitude: Double?,
                                    @Query("longitude") longitude: Double?
    ): Single<Response<LeClickRestaurantDetails>>

    @GET("leclick/restaurants/")
    fun getLeClickRestaurants(@Query("tag_id") tagIds: String, @Query("query") query: String,
                              @Query("element_id") elementId: Long?, @Query("category_id") categoryId: Long?,
                              @Query("limit") limit: String): Single<Response<LeClickRestaurants>>

    /**
     * Same rules as the partner cluster call, with element_id added for paging. Null values are
     * omitted.
     */
    @GET("leclick/restaurants/map_data/cluster/")
    fun getLeClickClusterData(@Query("radius") radius: String, @Query("latitude") latitude: Double?,
                              @Query("longitude") longitude: Double?, @Query("limit") limit: Int?,
                              @Query("element_id") elementId: Long?): Single<Response<LeClickClusterData>>

    /**
     * The parameters are listed latitude-first here, but the keys use the same mapping as
     * getPartnersOnMap: y is latitude and x is longitude. Retrofit emits query parameters in
     * parameter order, so only the URL text order changes.
     */
    @GET("leclick/restaurants/map_data/")
    fun getLeClickMapData(@Query("y_min") lbLat: Double, @Query("x_min") lbLon: Double,
                          @Query("y_max") rtLat: Double, @Query("x_max") rtLon: Double,
                          @Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?,
                          @Query("category_id") categoryId: Long?): Single<Response<LeClickMapData>>

    @GET("leclick/restaurants/{id}/booking/metadata")
    fun getLeClickBookingMetadata(@Path("id") id: Long?): Single<Response<LeClickBookingMetadata>>

    @GET("leclick/restaurants/{id}/booking/hours")
    fun getLeClickBookingHours(@Path("id") id: Long?, @Query("date") date: String): Single<Response<LeClickBookingHours>>

    /**
     * A null guestsCount leaves guests_count out of the form. Each map entry becomes its own form
     * field, with the Int written in decimal; for example, mapOf("a" to 2) adds a=2. Map keys that
     * repeat a named field are sent twice.
     */
    @FormUrlEncoded
    @POST("leclick/restaurants/{id}/booking/")
    fun sendLeClickBooking(@Path("id") id: Long?, @Field("dtime") dtime: String,
                           @Field("name") name: String, @Field("guests_count") guestsCount: Int?,
                           @Field("phone") phone: String, @Field("comment") comment: String,
                           @FieldMap params: Map<String, Int>,
    ): Single<Response<LeClickBookingResult>>

    @GET("leclick/restaurants/{id}/geo/")
    fun getLeClickRestaurantGeo(@Path("id") id: Long?, @Query("latitude") latitude: Double?,
                                @Query("longitude") longitude: Double?
    ): Single<Response<LeClickRestaurantGeo>>

    @GET("leclick/restaurants/{id}/reviews/metadata/")
    fun getLeClickReviewMetadata(@Path("id") id: Long?): Single<Response<LeClickReviewMetadata>>

    /**
     * The map fields come before comment in the body. A "comment" key inside the map is not merged
     * with the named field: both are sent.
     */
    @FormUrlEncoded
    @POST("leclick/restaurants/{id}/reviews/")
    fun sendLeClickRestaurantReview(@Path("id") id: Long?, @FieldMap params: Map<String, String>, @Field("comment") comment: String): Single<Response<LeClickRestaurantReviewResult>>

    @GET("leclick/restaurants/{id}/reviews/")
    fun getLeClickRestaurantReviews(@Path("id") id: Long?, @Query("element_id") elementId: Long?,
                                    @Query("limit") limit: String): Single<Response<LeClickRestaurantReviews>>

    @FormUrlEncoded
    @POST("leclick/restaurants/{id}/rate/")
    fun sendLeClickRestaurantRating(@Path("id") id: Long?, @Field("rating") rating: Int?): Single<Response<LeClickRestaurantRatingResult>>

    @GET("system/rate_app")
    fun getRating(): Single<Response<Rating>>

    @POST("tooltip/{id}/close/")
    fun closeTooltip(@Path("id") id: Long): Single<Response<BaseResponse>>

    @POST("onboarding/completed/")
    fun completeOnboarding(): Single<Response<OnboardingCompleting>>

    @GET("lounge/code/")
    fun codeLounge(): Single<Response<LoungeCodeModal>>

    @GET("lounge/what_is_it/")
    fun whatIsLounge(): Single<Response<LoungeWhatIsItModal>>

    @GET("lounge/how_to_get/")
    fun howToLounge(): Single<Response<LoungeHowToModal>>

    @GET("lounge/")
    fun getLounge(): Single<Response<Lounge>>

    @FormUrlEncoded
    @POST("system/rate_app/rate")
    fun sendRating(@Field("token") token: String, @Field("rating") rating: String): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("system/rate_app/postpone")
    fun sendPostPone(@Field("token") token: String): Single<Response<BaseResponse>>

    /**
     * Unlike rate and postpone above, which send form fields, this call puts token and both
     * answers in the URL query.
     */
    @POST("system/rate_app/form")
    fun sendNegativeRating(@Query("token") token: String, @Query("choice_id") choicesId: String, @Query("other_answer") otherAnswer: String): Single<Response<BaseResponse>>

    @GET("onboarding/offline_partner_howto/")
    fun loadOfflinePartnerHowTo(): Single<Response<HowTo>>

    @GET("onboarding/")
    fun getOnboarding(): Single<Response<Onboarding>>

    @GET("splash_screen/")
    fun getIntro(): Single<Response<Intro>>

    @FormUrlEncoded
    @POST("onboarding/quiz/questions/{id}/")
    fun checkChoice(@Path("id") questId: Long, @Field("choice_id") choiceId: Long): Single<Response<BaseResponse>>

    @GET("onboarding/quiz/")
    fun getOnboardingQuiz(): Single<Response<Quiz>>

    @POST("onboarding/quiz/completed/")
    fun completeQuiz(): Single<Response<BaseResponse>>

    @GET("onboarding/training/")
    fun getOnboardingTutorial(): Single<Response<OnboardingTutorial>>

    @POST("onboarding/training/chats/{id}/completed/")
    fun completeOnboardingTutorialChat(@Path("id") chatId: Long): Single<Response<BaseResponse>>

    @GET("polls/{id}/")
    fun getPollById(@Path("id") id: Long): Single<Response<PollFull>>

    @POST("splash_screen/{id}/completed/")
    fun sendIntroCompleted(@Path("id") id: Long): Single<Response<BaseResponse>>

    /**
     * The splash screen id is in the path, and slide_id is in the query.
     */
    @POST("splash_screen/{id}/close/")
    fun sendIntroClosed(@Path("id") id: Long, @Query("slide_id") slideId: Long): Single<Response<BaseResponse>>

    /**
     * Both ids are path segments. The choices and other_answer go in the URL query of a POST.
     */
    @POST("polls/{poll_id}/questions/{quest_id}/")
    fun setPollAnswer(@Path("poll_id") pollId: Long, @Path("quest_id") questId: Long, @Query("choice_id") choiceIds: String, @Query("other_answer") other: String): Single<Response<BaseResponse>>

    /**
     * Both values go in the URL query, not in a form body.
     */
    @POST("profile/manage_device_tokens/")
    fun manageDeviceToken(@Query("device_token") device_token: String, @Query("action") action: String): Single<Response<BaseResponse>>

    @GET("profile/call_center/")
    fun getCallCenterContacts(): Single<Response<CallCenterContacts>>

    @GET("cashback/")
    fun getCashBack(): Single<Response<CashBack>>

    @GET("profile/account")
    fun getAccount(): Single<Response<AccountResponse>>

    @GET("system/toolbar/")
    fun getSystemNavBar(): Single<Response<SystemNavBar>>

    @GET("system/status/")
    fun getSystemStatus(): Single<Response<SystemStatus>>

    @GET("game/status/")
    fun getGameUserStatus(): Single<Response<GameUserStatus>>

    @GET("raffles/info/")
    fun getRafflesInfo(): Single<Response<RafflesInfoResponse>>

    @GET("raffles/types")
    fun getRafflesTypes(): Single<Response<RafflesTypesResponse>>

    /**
     * A null type leaves type_id off the request.
     */
    @GET("raffles/prizes")
    fun getRafflesPrizes(@Query("type_id") type: Long?): Single<Response<RafflesPrizesResponse>>

    @GET("promo_codes/{id}/")
    fun getPromoCode(@Path("id") questId: Long): Single<Response<PromoCode>>

    @POST("promo_codes/{id}/close/")
    @FormUrlEncoded
    fun promoCodeClose(@Path("id") questId: Long, @Field("type") type: String): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("promo_codes/activate/")
    fun promoCodeActivate(@Field("value") value: String): Single<Response<PromoCodeActivationResponse>>

    @GET("profile/operations/")
    fun getOperations(@Query("limit") limit: Int, @Query("element_id") elementId: Long?, @Query("filter") filter: String): Single<Response<OperationListResponse>>

    @GET("profile/metadata")
    fun getProfileMetadata(): Single<Response<MetadataResponse>>

    @GET("promo_codes/metadata/")
    fun promoCodeMetadata(): Single<Response<PromoCodeMetadata>>

    @GET("promo_codes/info/")
    fun promoCodeInfo(): Single<Response<PromoCodesInfo>>

    /**
     * When both defaults are used, the request has no query string at all.
     */
    @GET("promo_codes/archive/")
    fun getPromoCodeArchive(@Query("limit") limit: Int? = null, @Query("element_id") elementId: Long? = null): Single<Response<PromoCodeArchiveResponse>>

    @GET("profile/levels/")
    fun getLevels(): Single<Response<GameLevelResponse>>

    @GET("profile/")
    fun getProfile(): Single<Response<Profile>>

    @GET("profile/status/")
    fun getProfileStatus(): Single<Response<ProfileStatus>>

    @GET("profile/status/level/")
    fun getStatusDetailsLevel(): Single<Response<StatusDetails>>

    @GET("profile/status/experience/")
    fun getStatusDetailsExperience(): Single<Response<StatusDetails>>

    @GET("profile/status/booster/")
    fun getStatusDetailsBooster(): Single<Response<StatusDetails>>

    @GET("profile/status/bonuses/")
    fun getStatusDetailsBonuses(): Single<Response<StatusDetails>>

    @GET("profile/info")
    fun getProfileInfo(): Single<Response<ProfileResponse>>

    /**
     * Both flags are required and are sent as decimal Ints in the URL query.
     */
    @POST("profile/edit/settings/")
    fun editLocationState(@Query("geo_allowed") allowed: Int, @Query("geo_enabled") enabled: Int): Single<Response<BaseResponse>>

    @POST("profile/levels/{id}/buy/")
    fun buyLevel(@Path("id") id: Long): Single<Response<LevelBuying>>

    @Multipart
    @POST("profile/edit/avatar/")
    fun setUserAvatar(@Part avatar: MultipartBody.Part): Single<Response<BaseResponse>>

    /**
     * All values go into the URL query of a POST. Empty strings are still sent as key=, and only a
     * null regionId removes region_id.
     */
    @POST("profile/edit/info")
    fun editProfileInfo(@Query("email") email: String, @Query("surname") surname: String, @Query("name") name: String, @Query("patronymic") patronymic: String, @Query("sex") sex: String, @Query("birthdate") birthDate: String, @Query("region_id") regionId: Long?): Single<Response<EditProfileResponse>>

    @POST("confirm_email/resend/")
    fun confirmEmail(): Single<Response<EmailConfirmation>>

    /**
     * Each null flag is left off the URL. Only the settings passed as non-null are sent.
     */
    @POST("profile/edit/notifications/")
    fun editNotifications(@Query("email") email: Int?, @Query("push") push: Int?, @Query("from_chat") chatsPush: Int?, @Query("sms") sms: Int?): Single<Response<EditProfileResponse>>

    /**
     * The coordinates are written as Double.toString, so 55.75 is sent as latitude=55.75.
     */
    @FormUrlEncoded
    @POST("profile/geoposition/")
    fun sendGeoLocation(@Field("latitude") latitude: Double, @Field("longitude") longitude: Double): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("profile/phonebook/")
    fun sendPhoneBook(@Field("phone") numbers: String): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("stat/event/")
    fun sendEvent(@Field("action") action: String, @Field("category") category: String, @Field("label") label: String, @Field("value") value: String): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("stat/click/")
    fun sendClickEvent(@Field("obj_type") type: String, @Field("obj_id") id: Long): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("stat/app/push/click/")
    fun sendPushClickEvent(@Field("message_uid") messageUid: String, @Field("link_uid") linkUid: String): Single<Response<BaseResponse>>

    @GET("partners/{id}/")
    fun getPartnerCard(@Path("id") id: Long, @Query("latitude") lat: Double?, @Query("longitude") lon: Double?): Single<Response<PartnerResponse>>

    @POST("deals/{id}/coupon/")
    fun getDealCoupon(@Path("id") dealId: Long): Single<Response<CouponResponse>>

    @GET("deals/{id}/goods/")
    fun getGoodsCashbackByDeal(@Path("id") productId: Long, @Query("limit") limit: Int, @Query("element_id") elementId: Long?): Single<Response<GoodsCashbackDealBlock>>

    @GET("partners/{id}/deals/")
    fun getPartnerDeals(@Path("id") partnerId: Long, @Query("exclude_id") excludedDealId: Long?): Single<Response<DealsResponse>>

    @GET("deals/")
    fun getDeals(@QueryMap params: Map<String, String>, @Query("category_id") categoryId: Long?, @Query("heading_id") headingId: Long?, @Query("limit") limit: Int, @Query("element_id") startElem: Long?): Single<Response<DealsResponse>>

    @GET("deals/{id}/")
    fun getFullDeal(@Path("id") id: Long, @Query("latitude") lat: Double?, @Query("longitude") lon: Double?): Single<Response<DealResponse>>

    /**
     * Map entries come before limit in the URL. A "limit" key in the map would be sent alongside
     * the named one.
     */
    @GET("home/banners")
    fun getBanners(@QueryMap params: Map<String, String>, @Query("limit") limit: Int): Single<Response<BannersResponse>>

    /**
     * Without place, only limit is sent. This overload and the QueryMap one share the same path.
     */
    @GET("home/banners")
    fun getBanners(@Query("limit") limit: Int, @Query("place") place: String? = null): Single<Response<BannersResponse>>

    @GET("dashboard/main/")
    fun getHomeDashboard(@Query("limit") limit: Int, @Query("element_id") elementId: Long?): Single<Response<HomeDashboard>>

    @GET("dashboard/main/blocks/{id}/")
    fun getHomeDashboardBlock(@Path("id") id: Long): Single<Response<HomeDashboardBlock>>

    @GET("dashboard/shop/")
    fun getMarketDashboard(@Query("type") type: String): Single<Response<MarketDashboard>>

    /**
     * id must be non-null at call time even though the type allows null. Null limit or coordinates
     * are omitted, and sort is always sent.
     */
    @GET("partners/{id}/trade_points/")
    fun getPartnerTradePoints(@Path("id") id: Long?, @Query("limit") limit: Int?, @Query("sort") sort: String, @Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?): Single<Response<TradePoints>>

    @GET("shop/products/")
    fun getProducts(@Query("group_id") groupId: String, @Query("category_id") categoryId: Long?, @Query("limit") limit: Int?, @Query("element_id") elementId: Long?): Single<Response<ProductsResponse>>

    @GET("shop/products/{id}/details/")
    fun getProductDetails(@Path("id") id: Long, @Query("latitude") lat: Double?, @Query("longitude") lon: Double?): Single<Response<ProductDetails>>

    /**
     * Same bounding-box convention as getPartnersOnMap, scoped to one product.
     */
    @GET("shop/products/{id}/map_data/")
    fun getProductMapData(@Path("id") productId: Long, @Query("x_min") lbLon: Double, @Query("y_min") lbLat: Double, @Query("x_max") rtLon: Double, @Query("y_max") rtLat: Double): Single<Response<MapData>>

    /**
     * A null rubles leaves amount out, and the request then carries only phone.
     */
    @FormUrlEncoded
    @POST("shop/products/{id}/buy/")
    fun buyService(@Path("id") id: Long, @Field("phone") phone: String, @Field("amount") rubles: Int?): Single<Response<BuyProductResponse>>

    /**
     * Same field rules as buyService: a null amount is omitted.
     */
    @FormUrlEncoded
    @POST("shop/recharge_phone/{id}/check/")
    fun checkRechargePhone(@Path("id") id: Long, @Field("phone") phone: String, @Field("amount") rubles: Int?): Single<Response<MonetaCheck>>

    /**
     * Both values go in the URL query of a POST. A null side is omitted, so the server receives
     * only the value that was given.
     */
    @POST("shop/recharge_phone/{id}/convert/")
    fun convertRechargePhoneValues(@Path("id") id: Long, @Query("bonuses") bonuses: Int?, @Query("amount") rubles: Int?): Single<Response<MonetaConvert>>

    @GET("services/partner/{id}/")
    fun getPartnerService(@Path("id") id: Long): Single<Response<CardInfo>>

    @GET("services/troika/{id}/")
    fun getTroikaService(@Path("id") id: Long): Single<Response<CardInfo>>

    @GET("services/")
    fun getGorodServices(): Single<Response<GorodServices>>

    @FormUrlEncoded
    @POST("registration/password/")
    fun sendPasswordForRegistration(@Field("token") token: String, @Field("password") password: String): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("password_reset/")
    fun resetPassword(@Field("phone") phoneNumber: String): Single<Response<CommonRegistrationResponse>>

    @FormUrlEncoded
    @POST("password_reset/resend/")
    fun resetPasswordResendSms(@Field("phone") phoneNumber: String): Single<Response<CommonRegistrationResponse>>

    @FormUrlEncoded
    @POST("password_reset/confirm/")
    fun resetPasswordConfirmSmsCode(@Field("phone") phoneNumber: String, @Field("code") code: String): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("password_reset/finish/")
    fun resetPasswordFinish(@Field("phone") phoneNumber: String, @Field("password") password: String): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("registration/profile/")
    fun sendProfileInfoForRegistration(@Field("token") token: String, @Field("email") email: String, @Field("surname") surname: String, @Field("name") name: String, @Field("patronymic") patronymic: String, @Field("sex") sex: String, @Field("birthdate") birthdate: String): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("registration/region/")
    fun confirmRegion(@Field("token") token: String, @Field("region_id") regionId: Long?): Single<Response<BaseResponse>>

    /**
     * Both values are required form fields, and empty strings are still sent.
     */
    @FormUrlEncoded
    @POST("registration/troika/")
    fun confirmTroikaForRegistration(@Field("token") token: String, @Field("troika") troika: String): Single<Response<BaseResponse>>

    /**
     * Both station ids are required and are written in decimal.
     */
    @FormUrlEncoded
    @POST("registration/troika/stations/")
    fun confirmTroikaStantionsForRegistration(@Field("token") token: String, @Field("station_id1") stationId1: Long, @Field("station_id2") stationId2: Long): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("registration/finish/")
    fun finishRegistration(@Field("token") token: String): Single<Response<UserRegistrationFinishResponse>>

    @POST("chats/agreement/")
    fun sendChatsAgreement(): Single<Response<BaseResponse>>

    @GET("game/quests_tree/")
    fun getGameQuests(): Single<Response<GameQuestGroups>>

    @GET("game/achievements")
    fun getAchievements(): Single<Response<GameAchievements>>

    @GET("game/achievements/{id}/")
    fun getAchievement(@Path("id") id: Long): Single<Response<GameAchievement>>

    @GET("profile/quests/")
    fun getQuestBlock(): Single<Response<ProfileBlock<GameQuestGroup>>>

    @GET("profile/achievements/")
    fun getAchievementBlock(): Single<Response<ProfileBlock<GameAchievement>>>

    @GET("profile/favorite_partners/")
    fun getFavouriteBlock(): Single<Response<ProfileBlock<PartnerResponse>>>

    @GET("troika/visits/")
    fun getTroikaVisits(@Query("limit") limit: Int, @Query("element_id") elementId: Long?): Single<Response<TroikaVisitsHistory>>

    @GET("troika/visits/history/")
    fun getTroikaVisitsHistory(@Query("limit") limit: Int, @Query("element_id") elementId: Long?): Single<Response<TroikaVisitsHistory>>

    /**
     * element_id is an Int? here, while the other paged calls use Long?. Null omits it.
     */
    @GET("profile/notifications/")
    fun getNotifications(@Query("limit") limit: Int, @Query("element_id") elementId: Int?, @Query("status") status: String): Single<Response<NotificationsResponse>>

    /**
     * POST and the DELETE below share this path. POST sets the read state and DELETE clears it.
     */
    @POST("profile/notifications/{id}/read")
    fun readNotification(@Path("id") id: Long): Single<Response<BaseResponse>>

    @DELETE("profile/notifications/{id}/read")
    fun unReadNotification(@Path("id") id: Long): Single<Response<BaseResponse>>

    /**
     * The map entries precede the named filters in the URL. Null category_id or heading_id are
     * omitted, and duplicate keys from the map are sent twice.
     */
    @GET("search/")
    fun search(
        @QueryMap params: Map<String, String>,
        @Query("query") query: String,
        @Query("category_id") category_id: Long?,
        @Query("heading_id") heading_id: Long?,
        @Query("limit") limit: Int
    ): Single<Response<SearchResponse>>

    /**
     * Same map and null rules as search, plus paging through element_id.
     */
    @GET("search/partners/")
    fun searchPartners(
        @QueryMap params: Map<String, String>,
        @Query("query") query: String,
        @Query("category_id") category_id: Long?,
        @Query("heading_id") heading_id: Long?,
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?
    ): Single<Response<PartnersResponse>>

    /**
     * Same map and null rules as search, plus paging through element_id.
     */
    @GET("search/deals/")
    fun searchDeals(
        @QueryMap params: Map<String, String>,
        @Query("query") query: String,
        @Query("category_id") category_id: Long?,
        @Query("heading_id") heading_id: Long?,
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?
    ): Single<Response<DealsResponse>>

    @GET("search/map_data/")
    fun searchMapData(@Query("query") query: String, @Query("limit") limit: Int): Single<Response<MapSearchData>>

    @GET("search/faq/")
    fun searchFaq(@Query("query") query: String): Single<Response<FAQResponse>>

    @GET("search/goods/")
    fun searchGoodsProducts(@Query("query") query: String, @Query("element_id") elementId: Long?): Single<Response<GoodsSearch>>

    @GET("shop/metadata/")
    fun getMetadata(): Single<Response<ShopMetadata>>

    /**
     * The map is written before limit. A "limit" key in the map would be sent alongside the named
     * one.
     */
    @GET("shop/products/coupons/")
    fun getShopCoupons(@QueryMap params: Map<String, String>, @Query("limit") limit: Int): Single<Response<ShopCoupons>>

    /**
     * Same rule as getShopCoupons: a "limit" key in the map duplicates the named one.
     */
    @GET("shop/orders/coupons/")
    fun getShopCouponOrders(@QueryMap params: Map<String, String>, @Query("limit") limit: Int): Single<Response<ShopCouponOrders>>

    /**
     * The Double is sent using its toString form. For example, 150.0 goes out as roubles=150.0,
     * and anything from 1.0E7 upward goes out in exponent form, such as roubles=1.0E7. The confirm
     * call below takes a String, so the caller formats that value itself.
     */
    @FormUrlEncoded
    @POST("shop/products/{id}/payment/check")
    fun checkProductPayment(@Path("id") id: Long, @Field("roubles") roubles: Double?): Single<Response<NextStep>>

    @FormUrlEncoded
    @POST("shop/products/{id}/payment/confirm")
    fun confirmProductPayment(@Path("id") id: Long, @Field("roubles") roubles: String): Single<Response<PaymentConfirm>>

    @GET("shop/products/{id}/payment/next_step")
    fun getProductPaymentNextStep(@Path("id") id: Long): Single<Response<NextStep>>

    @GET("chats/metadata/")
    fun getChatsMetadata(): Single<Response<ChatsMetadata>>

    @GET("profile/operations/metadata/")
    fun getLastUpdateOperations(): Single<Response<OperationsUpdate>>

    /**
     * This shares its path with getBookingOrderDetails. The same JSON is parsed as
     * ShopOrderDetails here, so the caller must pick the method that matches the order kind.
     */
    @GET("shop/orders/{id}/details/")
    fun getOrderDetails(@Path("id") id: Long?): Single<Response<ShopOrderDetails>>

    /**
     * Same URL as getOrderDetails, but the body is converted to LeClickBookingOrder.
     */
    @GET("shop/orders/{id}/details/")
    fun getBookingOrderDetails(@Path("id") id: Long?): Single<Response<LeClickBookingOrder>>

    @GET("shop/orders/")
    fun getOrders(@Query("limit") limit: Int, @Query("element_id") elementId: Long?): Single<Response<ShopOrders>>

    @POST("shop/wifi/{id}/confirmation/")
    fun confirmWifi(@Path("id") id: Long): Single<Response<MaximaConfirmation>>

    @GET("shop/wifi/{id}/details/")
    fun getWifiDetails(@Path("id") id: Long): Single<Response<MaximaDetails>>

    @GET("shop/applications/{id}/details/")
    fun getInsuranceDetails(@Path("id") serviceId: Long): Single<Response<InsuranceDetails>>

    @GET("shop/recharge_phone/{id}/details/")
    fun getRechargePhoneDetails(@Path("id") id: Long): Single<Response<MonetaDetails>>

    @GET("dashboard/offers/")
    fun getOffersDashboard(): Single<Response<OffersDashboard>>

    /**
     * Either id may be null, and each null is omitted independently.
     */
    @GET("dashboard/offers/metadata/")
    fun getOffersDashboardMetadata(@Query("category_id") categoryId: Long?, @Query("partner_heading_id") headingId: Long?): Single<Response<OffersDashboardMetadata>>

    @GET("dashboard/goods/")
    fun getGoodsDashboard(@Query("limit") limit: Int, @Query("element_id") elementId: Long?): Single<Response<GoodsDashboard>>

    @GET("shop/products/categories/")
    fun getShopProductCategories(@Query("group_id") groupId: String): Single<Response<ShopProductCategories>>

    /**
     * Null coordinates, limit or element_id are omitted. radius is a String and is sent as given.
     */
    @GET("shop/products/{id}/map_data/cluster/")
    fun getShopTradesFromCluster(
        @Path("id") productId: Long,
        @Query("latitude") lat: Double?, @Query("longitude") lon: Double?,
        @Query("radius") radius: String, @Query("limit") limit: Int?,
        @Query("element_id") elementId: Long?
    ): Single<Response<ClusterElements>>

    @POST("scanner/start/")
    fun startGoodsScannerSession(): Single<Response<GoodsScanner>>

    @GET("scanner/metadata/")
    fun getGoodsScannerMetadata(): Single<Response<GoodsScannerMetadata>>

    @GET("scanner/cheques/")
    fun getGoodsCheques(@Query("limit") limit: Int, @Query("element_id") elementId: Long?): Single<Response<GoodsScannerCheques>>

    @GET("scanner/cheques/{id}/")
    fun getChequesInfo(@Path("id") id: Long): Single<Response<GoodsScannerChequeInfo>>

    @POST("scanner/cheques/agreement/")
    fun sendScannerChequesAgreement(): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("scanner/cheques/scan/")
    fun sendGoodsQrScan(
        @Field("token") token: String, @Field("data") data: String
    ): Single<Response<GoodsChequeResult>>

    @GET("scanner/cheques/{id}/howto/")
    fun getGoodsChequeHowTo(@Path("id") chequeId: Long): Single<Response<GoodsChequeHowTo>>

    /**
     * The token is written first, then the map entries in iteration order. A "token" key in the
     * map is sent as a second token field.
     */
    @FormUrlEncoded
    @POST("scanner/cheques/form/")
    fun sendGoodsChequeForm(
        @Field("token") token: String,
        @FieldMap params: Map<String, String>
    ): Single<Response<GoodsChequeResult>>

    @GET("scanner/goods/scan/")
    fun getScanHistory(@Query("limit") limit: Int, @Query("element_id") elementId: Long?): Single<Response<GoodsScanHistory>>

    @FormUrlEncoded
    @POST("scanner/goods/scan/")
    fun sendGoodsBarcodeScan(@Field("token") token: String, @Field("data") data: String): Single<Response<GoodsProductScanResult>>

    /**
     * The token rides in the URL query on this GET.
     */
    @GET("scanner/goods/{id}/")
    fun getGoodsProduct(@Path("id") id: Long, @Query("token") token: String): Single<Response<GoodsProduct>>

    /**
     * elementId is sent as scan_id, and null omits it. The token is always sent.
     */
    @GET("scanner/goods/{id}/details/")
    fun getGoodsProductDetails(@Path("id") id: Long, @Query("token") token: String, @Query("scan_id") elementId: Long?): Single<Response<GoodsProduct>>

    /**
     * The value passed as limit is sent under the key fullscreen. Null omits it.
     */
    @GET("scanner/goods/{id}/related/")
    fun getGoodsSimilarProducts(@Path("id") productId: Long, @Query("fullscreen") limit: Int?): Single<Response<GoodsSimilarProducts>>

    @GET("shop/products/{id}/conditions/")
    fun getProductConditions(@Path("id") id: Long): Single<Response<ProductConditions>>

    @GET("partners/{id}/linked_partners/")
    fun getLinkedPartners(@Path("id") id: Long?): Single<Response<PartnersResponse>>

    @GET("savetime/metadata/")
    fun getSaveTimeMetadata(): Single<Response<SaveTimeMetaData>>

    @GET("savetime/metadata/short")
    fun getSaveTimeMetadataShort(): Single<Response<SaveTimeMetaData>>

    @FormUrlEncoded
    @POST("scanner/goods/{id}/rate/")
    fun sendProductRating(@Path("id") productId: Long, @Field("rating") data: Int): Single<Response<GoodsProductRatingResult>>

    @GET("scanner/goods/{id}/reviews/")
    fun getGoodsProductReviews(@Path("id") productId: Long, @Query("limit") limit: Int, @Query("element_id") elementId: Long?): Single<Response<GoodsProductReviews>>

    /**
     * Same encoding as sendLeClickRestaurantReview. Map entries first, then comment, and duplicate
     * keys are sent twice.
     */
    @FormUrlEncoded
    @POST("scanner/goods/{id}/reviews/")
    fun sendProductReview(
        @Path("id") productId: Long,
        @FieldMap params: Map<String, String>,
        @Field("comment") comment: String
    ): Single<Response<GoodsProductReviewResult>>

    @GET("pages/text/")
    fun getAboutInfo(@Query("type") type: String): Single<Response<About>>

    @FormUrlEncoded
    @POST("stat/app/install/")
    fun sendInstallAction(@Field("vendor") vendor: String, @Field("model") model: String, @Field("device_token") firebaseToken: String): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("stat/app/launch/")
    fun sendLaunchAction(@Field("adv_id") appsFlyerUid: String): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("stat/app/update/")
    fun sendUpdateAction(@Field("vendor") vendor: String, @Field("model") model: String, @Field("device_token") firebaseToken: String): Single<Response<BaseResponse>>

    /**
     * Longitude is listed before latitude, but Retrofit keys each value by name, so only the URL
     * order differs. Null coordinates are omitted.
     */
    @GET("savetime/search/address/")
    fun searchSaveTimeAddress(@Query("query") query: String, @Query("longitude") longitude: Double?, @Query("latitude") latitude: Double?): Single<Response<SaveTimeAddresses>>

    /**
     * Latitude and longitude are taken as Strings here, so their formatting is the caller's choice
     * and is sent unchanged.
     */
    @FormUrlEncoded
    @POST("savetime/delivery/address/")
    fun sendSaveTimeDeliveryAddress(@Field("address") address: String, @Field("latitude") latitude: String, @Field("longitude") longitude: String): Single<Response<SaveTimeDeliveryResponse>>

    @GET("dashboard/savetime/")
    fun getSaveTimeDashboard(): Single<Response<SaveTimeDashboard>>

    @GET("savetime/search/goods/")
    fun searchSaveTimeProducts(@Query("query") query: String, @Query("category_id") categoryId: Long?, @Query("element_id") elementId: Long?): Single<Response<SaveTimeProducts>>

    /**
     * The map's entries are placed between subcategory_id and element_id in the URL. Null ids are
     * omitted.
     */
    @GET("savetime/goods/")
    fun getSaveTimeProducts(@Query("category_id") categoryId: Long?, @Query("subcategory_id") subcategoryId: Long?, @QueryMap params: Map<String, String>, @Query("element_id") elementId: Long?, @Query("limit") limit: Int): Single<Response<SaveTimeProducts>>

    @GET("savetime/categories/")
    fun getSaveTimeCategories(): Single<Response<SaveTimeCategories>>

    @GET("savetime/categories/{id}/categories/")
    fun getSaveTimeSubcategories(@Path("id") id: Long): Single<Response<SaveTimeCategories>>

    @GET("savetime/goods/{id}/details/")
    fun getSaveTimeProductDetails(@Path("id") id: Long): Single<Response<SaveTimeProduct>>

    @FormUrlEncoded
    @POST("savetime/cart/add")
    fun buySaveTimeProduct(@Field("goods_id") id: Long): Single<Response<SaveTimeCartChangeResponse>>

    @GET("savetime/cart/")
    fun getSaveTimeCart(): Single<Response<SaveTimeCart>>

    @POST("savetime/cart/{id}/incr/")
    fun incrementSaveTimeCartItem(@Path("id") id: Long): Single<Response<SaveTimeCartChangeResponse>>

    @POST("savetime/cart/{id}/decr/")
    fun decrementSaveTimeCartItem(@Path("id") id: Long): Single<Response<SaveTimeCartChangeResponse>>

    @DELETE("savetime/cart/{id}/")
    fun removeSaveTimeCartItem(@Path("id") id: Long): Single<Response<SaveTimeCartChangeResponse>>

    @DELETE("savetime/cart/")
    fun clearSaveTimeCart(): Single<Response<SaveTimeCartClearResponse>>

    /**
     * POST and DELETE on the same path add and remove the goods favourite.
     */
    @POST("scanner/goods/{id}/favourite")
    fun postGoodsFavourite(@Path("id") id: Long): Single<Response<GoodsFavorite>>

    @DELETE("scanner/goods/{id}/favourite")
    fun deleteGoodsFavourite(@Path("id") id: Long): Single<Response<GoodsFavorite>>

    @GET("favourites/goods/")
    fun getFavouriteGoods(@Query("limit") limit: Int, @Query("element_id") elementId: Long?): Single<Response<GoodsFavoriteItems>>

    @GET("scanner/goods/personalized/")
    fun getGoodsPersonalizedProducts(@Query("limit") limit: Int): Single<Response<GoodsPersonalizedProducts>>

    /**
     * A null cartId drops cart_id. Each map entry is sent as its own field, with the Int value in
     * decimal.
     */
    @FormUrlEncoded
    @POST("savetime/order/")
    fun sendSaveTimeOrder(@Field("cart_id") cartId: Long?, @FieldMap params: Map<String, Int>): Single<Response<SaveTimeOrder>>

    @GET("savetime/order/metadata/")
    fun getSaveTimeOrderMetadata(): Single<Response<SaveTimeOrderMetadata>>

    /**
     * The String fields are always sent, so an empty string goes out as an empty value, for
     * example floor=. Only cart_id and goods_change_option_id can be left out, by passing null.
     */
    @FormUrlEncoded
    @POST("savetime/order/check/")
    fun checkSaveTimeOrder(@Field("cart_id") cartId: Long?,
                           @Field("address") address: String, @Field("apartment") apartment: String,
                           @Field("entrance") entrance: String, @Field("intercom") intercom: String,
                           @Field("floor") floor: String, @Field("name") name: String,
                           @Field("phone") phone: String, @Field("comment") comment: String,
                           @Field("delivery_type") deliveryType: String,
                           @Field("delivery_start") deliveryStart: String,
                           @Field("delivery_end") deliveryEnd: String,
                           @Field("goods_change_option_id") goodsChangeOptionId: Long?
    ): Single<Response<SaveTimeCheckOrderResponse>>

    @GET("shop/orders/{id}/payment/status")
    fun statusProductOrderPayment(@Path("id") orderId: Long): Single<Response<PaymentStatusResult>>

    @FormUrlEncoded
    @POST("shop/orders/{id}/payment/process/")
    fun processProductOrderPayment(@Path("id") orderId: Long, @Field("yookassa_payment_token") paymentToken: String, @Field("yookassa_payment_type") paymentType: String): Single<Response<OrderPaymentProcessingResult>>

    /**
     * Passing null for both sends an empty form body.
     */
    @FormUrlEncoded
    @POST("savetime/order/check/total/")
    fun checkSaveTimeOrderTotal(@Field("cart_id") cartId: Long?, @Field("bonuses") bonuses: Int?): Single<Response<SaveTimeConfirmationResponse>>

    @POST("registration/start/")
    fun startRegistration(): Single<Response<RegistrationResponse>>

    @FormUrlEncoded
    @POST("registration/phone/")
    fun sendPhoneForRegistration(@Field("token") token: String, @Field("phone") phone: String): Single<Response<CommonRegistrationResponse>>

    @FormUrlEncoded
    @POST("registration/phone/confirm/")
    fun confirmPhoneForRegistration(@Field("token") token: String, @Field("code") code: String): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("registration/phone/resend/")
    fun resendSmsForRegistration(@Field("token") token: String): Single<Response<CommonRegistrationResponse>>

    @FormUrlEncoded
    @POST("registration/password/confirm/")
    fun confirmPasswordForRegistration(@Field("token") token: String, @Field("password") password: String): Single<Response<BaseResponse>>

    @GET("trainings/{id}/")
    fun getTrainingById(@Path("id") id: Long): Single<Response<TrainingFull>>

    /**
     * action is a path segment, so Retrofit percent-encodes it. A "/" inside it is escaped rather
     * than adding a new segment.
     */
    @POST("videos/{id}/watch/{action}/")
    fun setVideoStatus(@Path("id") id: Long, @Path("action") action: String): Single<Response<BaseResponse>>

    @POST("trainings/{id}/completed/")
    fun setTrainingCompeted(@Path("id") id: Long): Single<Response<TrainingComplete>>

    @GET("troika/replenish/methods/")
    fun getTroikaReplenishMethods(): Single<Response<TroikaReplenishMethods>>

    @GET("troika/replenish/write/methods/")
    fun getTroikaReplenishWriteMethods(): Single<Response<TroikaReplenishWriteMethods>>

    @GET("troika/replenish/write/terminal/")
    fun getTroikaReplenishTerminalReplenish(): Single<Response<TroikaReplenishWriteTerminalMethod>>

    @POST("profile/payment_token/")
    fun postPaymentToken(): Single<Response<PaymentTokenResponse>>

    /**
     * Every map entry becomes a form field. An empty map sends an empty form body, which is
     * allowed because the method still declares a field parameter.
     */
    @FormUrlEncoded
    @POST("shop/applications/{id}/create/")
    fun sendInsuranceForm(
        @Path("id") serviceId: Long,
        @FieldMap params: Map<String, String>
    ): Single<Response<InsuranceFormSendingResult>>

    @GET("troika/bind/confirm/by_photos/metadata/")
    fun getMetadataByPhotosConfirm(): Single<Response<CheckByPhotos>>

    /**
     * The card number goes in the URL query, not in a part. Every list element becomes its own
     * part. An empty list fails when the request is built, because OkHttp refuses to build a
     * multipart body with no parts.
     */
    @Multipart
    @POST("troika/bind/confirm/by_photos/")
    fun confirmTroikaByPhotos(
        @Query("number") cardNumber: String,
        @Part partFiles: List<MultipartBody.Part>
    ): Single<Response<BaseResponse>>

    @GET("troika/bind/confirm/by_stations/metadata/")
    fun getMetadataByStationsConfirm(): Single<Response<TroikaStationMetadata>>

    /**
     * Same field layout as the registration station call, but keyed by number instead of token.
     */
    @FormUrlEncoded
    @POST("troika/bind/confirm/by_stations/")
    fun sendTroykaConfirmation(
        @Field("number") cardNumber: String,
        @Field("station_id1") firstStationId: Long,
        @Field("station_id2") secondStationId: Long
    ): Single<Response<BaseResponse>>

    @GET("troika/stations/")
    fun getTubeStations(): Single<Response<TubeStationsList>>

    @FormUrlEncoded
    @POST("troika/bind/")
    fun bindTroykaCard(@Field("number") cardNumber: String): Single<Response<TroikaBinding>>

    /**
     * amount is a String and is sent as given. The bonus and rouble replenish calls below take an
     * Int? instead.
     */
    @FormUrlEncoded
    @POST("troika/replenish/")
    fun troykaPay(@Field("amount") amount: String): Single<Response<BaseResponse>>

    @GET("troika/replenish/bonuses/metadata/")
    fun getTroikaReplenishBonusesMetadata(): Single<Response<TroikaReplenishBonusesMetadata>>

    /**
     * A null amount leaves the field out, and only troika_number is sent.
     */
    @FormUrlEncoded
    @POST("troika/replenish/bonuses/")
    fun replenishTroikaReplenishBonuses(@Field("amount") amount: Int?, @Field("troika_number") troikaNumber: String): Single<Response<TroikaReplenishResultModal>>

    @GET("troika/replenish/roubles/metadata/")
    fun getTroikaReplenishRoublesMetadata(): Single<Response<TroikaReplenishRoublesMetadata>>

    /**
     * Same rule: a null amount is omitted.
     */
    @FormUrlEncoded
    @POST("troika/replenish/roubles/check/")
    fun checkReplenishTroikaReplenishRoubles(
        @Field("amount") amount: Int?,
        @Field("troika_number") troikaNumber: String
    ): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("troika/replenish/roubles/")
    fun replenishTroikaReplenishRoubles(@Field("amount") amount: Int?, @Field("troika_number") troikaNumber: String): Single<Response<TroikaReplenishRoubles>>

    /**
     * A null success drops the parameter. payment_uid is always sent.
     */
    @GET("troika/replenish/roubles/status")
    fun getTroikaReplenishRoublesStatus(@Query("payment_uid") paymentUID: String, @Query("success") success: Int?): Single<Response<TroikaReplenishResultModal>>

    @GET("subscriptions/shop/products/{id}/")
    fun getShopProductSubscriptionModal(@Path("id") productId: Long): Single<Response<SubscriptionModal>>

    /**
     * POST subscribes and the DELETE below, on the same path, unsubscribes. Both return
     * SubscriptionResult.
     */
    @POST("subscriptions/shop/products/{id}/subscribe/")
    fun subscribeOnShopProduct(@Path("id") productId: Long): Single<Response<SubscriptionResult>>

    @DELETE("subscriptions/shop/products/{id}/subscribe/")
    fun unsubscribeFromShopProduct(@Path("id") productId: Long): Single<Response<SubscriptionResult>>
}
