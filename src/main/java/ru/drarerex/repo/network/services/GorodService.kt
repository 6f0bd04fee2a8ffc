/*
 * Declares the app's HTTP API as a Retrofit service interface: each method maps one server
 * endpoint, relative to the Retrofit base URL, onto a Kotlin call that returns an RxJava Single.
 * Arguments reach the server in one of four ways, chosen by annotation: path segments (@Path), URL
 * query (@Query, @QueryMap), form-encoded body (@Field, @FieldMap under @FormUrlEncoded) or
 * multipart parts. Every result is wrapped in retrofit2.Response, so an HTTP error status still
 * arrives as a success value whose isSuccessful is false, and only transport or parsing failures
 * reach onError. List endpoints mostly page with a limit plus an element_id cursor, and several
 * URLs are declared more than once, each copy parsing the reply into a different model. The
 * interface holds no state; any order between calls lives in the values that callers pass from one
 * reply into the next request, such as the registration token or a troika session_id.
 */
package ru.drarerex.repo.network.services

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import io.reactivex.rxjava3.core.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response

import ru.drarerex.core.model.entity.CallCenter
import ru.drarerex.core.model.network.About
import ru.drarerex.core.model.network.AccountResponse
import ru.drarerex.core.model.network.AdvertisingCoupons
import ru.drarerex.core.model.network.AuthAuthorizationPhoneMetadata
import ru.drarerex.core.model.network.AuthCaptcha
import ru.drarerex.core.model.network.AuthCaptchaMetadata
import ru.drarerex.core.model.network.AuthPassword
import ru.drarerex.core.model.network.AuthPasswordMetadata
import ru.drarerex.core.model.network.AuthPhone
import ru.drarerex.core.model.network.AuthPhoneConfirm
import ru.drarerex.core.model.network.AuthPhoneResend
import ru.drarerex.core.model.network.AuthRecoveryPassword
import ru.drarerex.core.model.network.AuthRecoveryPhoneMetadata
import ru.drarerex.core.model.network.AuthRecoveryPhoneResend
import ru.drarerex.core.model.network.AuthRegistrationCaptchaMetadata
import ru.drarerex.core.model.network.AuthRegistrationFinish
import ru.drarerex.core.model.network.AuthRegistrationOptionalFieldsMetadata
import ru.drarerex.core.model.network.AuthRegistrationPasswordConfirmMetadata
import ru.drarerex.core.model.network.AuthRegistrationPasswordMetadata
import ru.drarerex.core.model.network.AuthRegistrationPhone
import ru.drarerex.core.model.network.AuthRegistrationPhoneMetadata
import ru.drarerex.core.model.network.AuthRegistrationPhoneResend
import ru.drarerex.core.model.network.AuthRegistrationStart
import ru.drarerex.core.model.network.AvatarItem
import ru.drarerex.core.model.network.AvatarItems
import ru.drarerex.core.model.network.BannersResponse
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.BonusPlusCashback
import ru.drarerex.core.model.network.BonusPlusCashbackPartners
import ru.drarerex.core.model.network.BonusPlusCoupons
import ru.drarerex.core.model.network.BonusPlusCouponsPartners
import ru.drarerex.core.model.network.BonusPlusDeals
import ru.drarerex.core.model.network.BonusPlusHeader
import ru.drarerex.core.model.network.BonusPlusPartners
import ru.drarerex.core.model.network.BonusPlusServices
import ru.drarerex.core.model.network.CardInfo
import ru.drarerex.core.model.network.CashbackDashboard
import ru.drarerex.core.model.network.CategoriesResponse
import ru.drarerex.core.model.network.ChatsMetadata
import ru.drarerex.core.model.network.Coupon
import ru.drarerex.core.model.network.CouponFavouriting
import ru.drarerex.core.model.network.CouponsHeading
import ru.drarerex.core.model.network.CouponsHeadings
import ru.drarerex.core.model.network.CouponsPartners
import ru.drarerex.core.model.network.CouponsProducts
import ru.drarerex.core.model.network.DealCouponResponse
import ru.drarerex.core.model.network.DealResponse
import ru.drarerex.core.model.network.DealsResponse
import ru.drarerex.core.model.network.EditProfileResponse
import ru.drarerex.core.model.network.EmailConfirmation
import ru.drarerex.core.model.network.ExpiringBonusesConfirmation
import ru.drarerex.core.model.network.ExpiringBonusesInformation
import ru.drarerex.core.model.network.ExpiringBonusesMetadata
import ru.drarerex.core.model.network.ExpiringBonusesPhoneMetadata
import ru.drarerex.core.model.network.Facilities
import ru.drarerex.core.model.network.FacilitiesBanners
import ru.drarerex.core.model.network.FacilitiesCategories
import ru.drarerex.core.model.network.Faq
import ru.drarerex.core.model.network.FaqCategories
import ru.drarerex.core.model.network.Favourite
import ru.drarerex.core.model.network.FavouriteCoupons
import ru.drarerex.core.model.network.FavouritePartners
import ru.drarerex.core.model.network.FeedBackMetaData
import ru.drarerex.core.model.network.FeedBackResult
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.model.network.GameAchievementDetails
import ru.drarerex.core.model.network.GameAchievements
import ru.drarerex.core.model.network.GameQuestDetails
import ru.drarerex.core.model.network.GameQuests
import ru.drarerex.core.model.network.GeoLocationSending
import ru.drarerex.core.model.network.GoodsCashbackDealBlock
import ru.drarerex.core.model.network.GoodsCategories
import ru.drarerex.core.model.network.GoodsChequeHowTo
import ru.drarerex.core.model.network.GoodsChequeResult
import ru.drarerex.core.model.network.GoodsComplainMetadata
import ru.drarerex.core.model.network.GoodsComplainMicroNotification
import ru.drarerex.core.model.network.GoodsDeals
import ru.drarerex.core.model.network.GoodsFavorite
import ru.drarerex.core.model.network.GoodsFavoriteItems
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
import ru.drarerex.core.model.network.Home
import ru.drarerex.core.model.network.HomeMenuElements
import ru.drarerex.core.model.network.HowTo
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.InformationResult
import ru.drarerex.core.model.network.Intro
import ru.drarerex.core.model.network.IntroLike
import ru.drarerex.core.model.network.Landing
import ru.drarerex.core.model.network.LeCLickTagsGroups
import ru.drarerex.core.model.network.LeClickBookingCancel
import ru.drarerex.core.model.network.LeClickBookingHours
import ru.drarerex.core.model.network.LeClickBookingMetadata
import ru.drarerex.core.model.network.LeClickBookingResult
import ru.drarerex.core.model.network.LeClickCategories
import ru.drarerex.core.model.network.LeClickCluster
import ru.drarerex.core.model.network.LeClickComplainMetadata
import ru.drarerex.core.model.network.LeClickComplainMicroNotification
import ru.drarerex.core.model.network.LeClickRestaurantDetails
import ru.drarerex.core.model.network.LeClickRestaurantDetailsShort
import ru.drarerex.core.model.network.LeClickRestaurantGeo
import ru.drarerex.core.model.network.LeClickRestaurantRatingResult
import ru.drarerex.core.model.network.LeClickRestaurantReviewResult
import ru.drarerex.core.model.network.LeClickRestaurantReviews
import ru.drarerex.core.model.network.LeClickRestaurants
import ru.drarerex.core.model.network.LeClickReviewMetadata
import ru.drarerex.core.model.network.LevelBuying
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.MapBoundingBox
import ru.drarerex.core.model.network.MapData
import ru.drarerex.core.model.network.MapSearchData
import ru.drarerex.core.model.network.MapTradePoint
import ru.drarerex.core.model.network.Maxima
import ru.drarerex.core.model.network.MaximaConfirmation
import ru.drarerex.core.model.network.MaximaInformation
import ru.drarerex.core.model.network.MetroMapLastRoute
import ru.drarerex.core.model.network.MetroMapRouteLight
import ru.drarerex.core.model.network.MetroMapRoutes
import ru.drarerex.core.model.network.MetroMapStations
import ru.drarerex.core.model.network.MetroUsedStations
import ru.drarerex.core.model.network.MonetaConvert
import ru.drarerex.core.model.network.MonetaDetails
import ru.drarerex.core.model.network.MonetaResult
import ru.drarerex.core.model.network.NextStep
import ru.drarerex.core.model.network.NotificationsResponse
import ru.drarerex.core.model.network.Onboarding
import ru.drarerex.core.model.network.OnboardingCompleting
import ru.drarerex.core.model.network.OnboardingTutorial
import ru.drarerex.core.model.network.OperationListResponse
import ru.drarerex.core.model.network.OperationsUpdate
import ru.drarerex.core.model.network.OrdCreatives
import ru.drarerex.core.model.network.OrderDetails
import ru.drarerex.core.model.network.Orders
import ru.drarerex.core.model.network.PackageNextStep
import ru.drarerex.core.model.network.Packages
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.PartnerContacts
import ru.drarerex.core.model.network.PartnerDeals
import ru.drarerex.core.model.network.PartnerEarnInfo
import ru.drarerex.core.model.network.PartnerFavouriting
import ru.drarerex.core.model.network.PartnerMapCluster
import ru.drarerex.core.model.network.PartnerSpendInfo
import ru.drarerex.core.model.network.Partners
import ru.drarerex.core.model.network.PaymentTokenResponse
import ru.drarerex.core.model.network.PhoneConfirmMetadata
import ru.drarerex.core.model.network.Poll
import ru.drarerex.core.model.network.ProfileAvatar
import ru.drarerex.core.model.network.ProfileAvatarBottom
import ru.drarerex.core.model.network.ProfileBasicBottom
import ru.drarerex.core.model.network.ProfileBasicTop
import ru.drarerex.core.model.network.ProfileBlock
import ru.drarerex.core.model.network.ProfileCallCenterAttributes
import ru.drarerex.core.model.network.ProfileCharacterInfo
import ru.drarerex.core.model.network.ProfileDeletingMetadata
import ru.drarerex.core.model.network.ProfileEditPhoneMetadata
import ru.drarerex.core.model.network.ProfileEditProfileResponse
import ru.drarerex.core.model.network.ProfileFieldsMetadata
import ru.drarerex.core.model.network.ProfileMain
import ru.drarerex.core.model.network.ProfileMenu
import ru.drarerex.core.model.network.ProfileMenuDocs
import ru.drarerex.core.model.network.PromoCode
import ru.drarerex.core.model.network.PromoCodeActivationResponse
import ru.drarerex.core.model.network.PromoCodeArchiveResponse
import ru.drarerex.core.model.network.PromoCodeMetadata
import ru.drarerex.core.model.network.PromoCodesInfo
import ru.drarerex.core.model.network.Quiz
import ru.drarerex.core.model.network.Rating
import ru.drarerex.core.model.network.ResultMicroAlert
import ru.drarerex.core.model.network.SearchData
import ru.drarerex.core.model.network.SearchHintsElements
import ru.drarerex.core.model.network.ServiceShowCase
import ru.drarerex.core.model.network.ShopCouponOrders
import ru.drarerex.core.model.network.Showcase
import ru.drarerex.core.model.network.SimActivation
import ru.drarerex.core.model.network.SimActivationResult
import ru.drarerex.core.model.network.SimBalance
import ru.drarerex.core.model.network.SimFaqs
import ru.drarerex.core.model.network.SimMain
import ru.drarerex.core.model.network.SimPaymentNextStep
import ru.drarerex.core.model.network.SimPaymentProcess
import ru.drarerex.core.model.network.SimPaymentResult
import ru.drarerex.core.model.network.StatusDetails
import ru.drarerex.core.model.network.Subscription
import ru.drarerex.core.model.network.SubscriptionCancel
import ru.drarerex.core.model.network.SubscriptionInformations
import ru.drarerex.core.model.network.SubscriptionManagement
import ru.drarerex.core.model.network.SubscriptionModal
import ru.drarerex.core.model.network.SubscriptionPaymentHistories
import ru.drarerex.core.model.network.SubscriptionPaymentMethodsModal
import ru.drarerex.core.model.network.SubscriptionPaymentResult
import ru.drarerex.core.model.network.SubscriptionPaymentsMethodsResult
import ru.drarerex.core.model.network.SubscriptionResult
import ru.drarerex.core.model.network.SystemCheck
import ru.drarerex.core.model.network.SystemContacts
import ru.drarerex.core.model.network.SystemNavBar
import ru.drarerex.core.model.network.Tariff
import ru.drarerex.core.model.network.TariffNextStep
import ru.drarerex.core.model.network.Tariffs
import ru.drarerex.core.model.network.TradePoints
import ru.drarerex.core.model.network.Training
import ru.drarerex.core.model.network.TrainingLike
import ru.drarerex.core.model.network.TrainingShort
import ru.drarerex.core.model.network.Troika
import ru.drarerex.core.model.network.TroikaBindingByNumber
import ru.drarerex.core.model.network.TroikaBindingConfirmation
import ru.drarerex.core.model.network.TroikaBindingConfirmationByPhotosMetadata
import ru.drarerex.core.model.network.TroikaBindingConfirmationByStationsMetadata
import ru.drarerex.core.model.network.TroikaBindingMetadata
import ru.drarerex.core.model.network.TroikaBindingNextStep
import ru.drarerex.core.model.network.TroikaReplenish
import ru.drarerex.core.model.network.TroikaReplenishOperationDetails
import ru.drarerex.core.model.network.TroikaReplenishOperations
import ru.drarerex.core.model.network.TroikaReplenishPaymentMethods
import ru.drarerex.core.model.network.TroikaReplenishPaymentsMethodsResult
import ru.drarerex.core.model.network.TroikaReplenishResultModal
import ru.drarerex.core.model.network.TroikaReplenishRoublesMetadata
import ru.drarerex.core.model.network.TroikaReplenishTroika
import ru.drarerex.core.model.network.TroikaReplenishWriteMethods
import ru.drarerex.core.model.network.TroikaReplenishWriteNfcMethodBitmap
import ru.drarerex.core.model.network.TroikaReplenishWriteNfcMethodKeys
import ru.drarerex.core.model.network.TroikaReplenishWriteTerminalMethod
import ru.drarerex.core.model.network.TroikaSaved
import ru.drarerex.core.model.network.TroikaSavedAddMetadata
import ru.drarerex.core.model.network.TroikaSavedDelete
import ru.drarerex.core.model.network.TroikaSavedEditMetadata
import ru.drarerex.core.model.network.TroikaSavedIcons
import ru.drarerex.core.model.network.TroikaStations
import ru.drarerex.core.model.network.TroikaVisitsHistory
import ru.drarerex.core.model.network.TroikaWritingStatusResult
import ru.drarerex.core.model.network.Video
import ru.drarerex.core.model.network.Widget
import ru.drarerex.core.model.network.AuthorizationResponse
import ru.drarerex.core.model.network.BuyProductResponse
import ru.drarerex.core.model.network.CallCenterContacts
import ru.drarerex.core.model.network.CashBack
import ru.drarerex.core.model.network.CheckByPhotos
import ru.drarerex.core.model.network.ClusterElements
import ru.drarerex.core.model.network.CommonRegistrationResponse
import ru.drarerex.core.model.network.FAQCategoriesResponse
import ru.drarerex.core.model.network.FAQResponse
import ru.drarerex.core.model.network.FeedBackItemResponse
import ru.drarerex.core.model.network.GameLevelResponse
import ru.drarerex.core.model.network.GameQuestGroup
import ru.drarerex.core.model.network.GameQuestGroups
import ru.drarerex.core.model.network.GameUserStatus
import ru.drarerex.core.model.network.GoodsDashboard
import ru.drarerex.core.model.network.GoodsPersonalizedProducts
import ru.drarerex.core.model.network.HomeDashboard
import ru.drarerex.core.model.network.HomeDashboardBlock
import ru.drarerex.core.model.network.InsuranceDetails
import ru.drarerex.core.model.network.InsuranceFormSendingResult
import ru.drarerex.core.model.network.LeClickBookingOrder
import ru.drarerex.core.model.network.Lounge
import ru.drarerex.core.model.network.LoungeCodeModal
import ru.drarerex.core.model.network.LoungeHowToModal
import ru.drarerex.core.model.network.LoungeWhatIsItModal
import ru.drarerex.core.model.network.MarketDashboard
import ru.drarerex.core.model.network.MaximaDetails
import ru.drarerex.core.model.network.MetadataResponse
import ru.drarerex.core.model.network.MonetaCheck
import ru.drarerex.core.model.network.OffersDashboard
import ru.drarerex.core.model.network.OffersDashboardMetadata
import ru.drarerex.core.model.network.OrderPaymentProcessingResult
import ru.drarerex.core.model.network.PaymentConfirm
import ru.drarerex.core.model.network.PaymentStatusResult
import ru.drarerex.core.model.network.PollFull
import ru.drarerex.core.model.network.ProductConditions
import ru.drarerex.core.model.network.ProductDetails
import ru.drarerex.core.model.network.ProductsResponse
import ru.drarerex.core.model.network.Profile
import ru.drarerex.core.model.network.ProfileResponse
import ru.drarerex.core.model.network.ProfileStatus
import ru.drarerex.core.model.network.RafflesInfoResponse
import ru.drarerex.core.model.network.RafflesPrizesResponse
import ru.drarerex.core.model.network.RafflesTypesResponse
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
import ru.drarerex.core.model.network.ShopCoupons
import ru.drarerex.core.model.network.ShopMetadata
import ru.drarerex.core.model.network.ShopProductCategories
import ru.drarerex.core.model.network.SystemStatus
import ru.drarerex.core.model.network.TroikaBinding
import ru.drarerex.core.model.network.TroikaReplenishBonusesMetadata
import ru.drarerex.core.model.network.TroikaReplenishMethods
import ru.drarerex.core.model.network.TroikaReplenishRoubles
import ru.drarerex.core.model.network.TroikaStationMetadata
import ru.drarerex.core.model.network.TubeStationsList
import ru.drarerex.core.model.network.UserRegistrationFinishResponse
import ru.drarerex.core.model.network.BankAuthInfo
import ru.drarerex.core.model.network.BankMetadata
import ru.drarerex.core.model.network.BankTroikaBindingNextStep

/**
 * Retrofit builds the implementation at runtime from these annotations, and by default it checks
 * each method's annotations the first time that method is called, so a bad combination fails at
 * first use rather than at startup. Each call returns a cold Single: nothing is sent until it is
 * subscribed, and each subscription sends its own request.
 */
interface GorodService {
    // The bank part's Gorod endpoints (BankAuthRepository): the card binding's auth info, the bank's metadata, the Troika binding's next step and its strategy
    @GET("bank/auth/info/")
    fun getBankAuthInfo(@Query("binding") binding: Int): Single<Response<BankAuthInfo>>

    @GET("bank/metadata/")
    fun getBankMetadata(): Single<Response<BankMetadata>>

    /**
     * bindingId is a String placed into the path segment; Retrofit URL-encodes it, so reserved
     * characters such as a slash or a space are escaped instead of splitting or breaking the path.
     */
    @GET("bank/troika/binding/{id}/next/")
    fun getBankTroikaBindingNextStep(@Path("id") bindingId: String): Single<Response<BankTroikaBindingNextStep>>

    /**
     * Both the path id and the strategy field are non-null, so this form always carries exactly
     * one field, strategy, and the id always lands in the URL.
     */
    @FormUrlEncoded
    @POST("bank/troika/binding/{id}/confirm/")
    fun confirmBankTroikaBindingStrategy(@Path("id") bindingId: String, @Field("strategy") strategy: String): Single<Response<BaseResponse>>

    @GET("profile/account/")
    fun getAccount(): Single<Response<AccountResponse>>

    @GET("profile/edit/fields/metadata/")
    fun getProfileFieldsMetadata(): Single<Response<ProfileFieldsMetadata>>

    /**
     * Nullable profile fields are left out of the form body when null, so the request carries only
     * the fields the caller sets; the three notify_by_* flags are non-null Ints and are always
     * sent as their decimal text, while notify_from_chat drops out when null. For example, name
     * "A", everything else null and flags 1, 0, 1 gives
     * name=A&notify_by_sms=1&notify_by_email=0&notify_by_push=1.
     */
    @FormUrlEncoded
    @POST("profile/edit/fields/")
    fun editProfileFields(
        @Field("region_id") regionId: Long?,
        @Field("surname") surname: String?,
        @Field("name") name: String?,
        @Field("patronymic") patronymic: String?,
        @Field("email") email: String?,
        @Field("birthdate") birthdate: String?,
        @Field("sex") sex: String?,
        @Field("notify_by_sms") notifyBySms: Int,
        @Field("notify_by_email") notifyByEmail: Int,
        @Field("notify_by_push") notifyByPush: Int,
        @Field("notify_from_chat") notifyFromChat: Int?,
    ): Single<Response<ProfileEditProfileResponse>>

    /**
     * The region id is non-null and is the only field, so every call changes exactly that one
     * value.
     */
    @FormUrlEncoded
    @POST("profile/edit/region")
    fun editRegion(@Field("region_id") regionId: Long): Single<Response<BaseResponse>>

    /**
     * Unlike the other profile edits, both flags travel in the query string and the POST has no
     * body parameter, so Retrofit sends an empty request body; allowed 1 and enabled 0 yield
     * profile/edit/settings/?geo_allowed=1&geo_enabled=0.
     */
    @POST("profile/edit/settings/")
    fun editLocationState(
        @Query("geo_allowed") allowed: Int,
        @Query("geo_enabled") enabled: Int,
    ): Single<Response<BaseResponse>>

    @GET("profile/edit/phone/metadata/")
    fun getProfileEditPhoneMetadata(): Single<Response<ProfileEditPhoneMetadata>>

    /**
     * The new phone goes in the URL query of a GET and is URL-encoded by Retrofit, so characters
     * such as a plus sign are escaped rather than sent raw.
     */
    @GET("profile/edit/phone/confirm/metadata/")
    fun profileEditPhoneConfirmMetadata(@Query("phone") phone: String): Single<Response<PhoneConfirmMetadata>>

    @GET("profile/delete/metadata/")
    fun getProfileDeletingMetadata(): Single<Response<ProfileDeletingMetadata>>

    /**
     * getStatusDetailsBonuses, getStatusDetailsExperience, getStatusDetailsLevel and
     * getStatusDetailsBooster all parse into StatusDetails; the last path segment is the only
     * difference, so a change to that model touches all four screens.
     */
    @GET("profile/status/bonuses/")
    fun getStatusDetailsBonuses(): Single<Response<StatusDetails>>

    @GET("profile/status/experience/")
    fun getStatusDetailsExperience(): Single<Response<StatusDetails>>

    /**
     * The level id is the only input and goes in the path; the POST has no parameters for a body,
     * so Retrofit sends it with an empty one.
     */
    @POST("profile/levels/{id}/buy/")
    fun buyLevel(@Path("id") id: Long): Single<Response<LevelBuying>>

    /**
     * completed is a non-null Int and is always present in the query, so the server always
     * receives a filter value; there is no call here that omits it.
     */
    @GET("game/achievements/")
    fun getAchievements(@Query("completed") completed: Int): Single<Response<GameAchievements>>

    @GET("game/achievements/{id}/")
    fun getAchievement(@Path("id") id: Long): Single<Response<GameAchievementDetails>>

    @GET("registration/captcha/metadata/")
    fun getRegistrationCaptchaMetadata(@Query("token") token: String?): Single<Response<AuthRegistrationCaptchaMetadata>>

    @GET("registration/phone/metadata/")
    fun getRegistrationPhoneMetadata(@Query("token") token: String?): Single<Response<AuthRegistrationPhoneMetadata>>

    @GET("registration/optional_fields/metadata/")
    fun getRegistrationOptionalFieldsMetadata(@Query("token") token: String?): Single<Response<AuthRegistrationOptionalFieldsMetadata>>

    @GET("registration/password/metadata/")
    fun getRegistrationPasswordMetadata(@Query("token") token: String?): Single<Response<AuthRegistrationPasswordMetadata>>

    @GET("registration/phone/confirm/metadata/")
    fun getRegistrationPhoneConfirmMetadata(@Query("token") token: String?): Single<Response<PhoneConfirmMetadata>>

    @GET("registration/password/confirm/metadata/")
    fun getRegistrationPasswordConfirmMetadata(@Query("token") token: String?): Single<Response<AuthRegistrationPasswordConfirmMetadata>>

    /**
     * The password-reset and authorization metadata GETs take the phone as an optional query
     * value; passing null sends the request without a phone parameter instead of failing.
     */
    @GET("password_reset/captcha/metadata")
    fun getRecoveryCaptchaMetadata(@Query("phone") phone: String?): Single<Response<AuthCaptchaMetadata>>

    @GET("password_reset/phone/metadata/")
    fun getRecoveryPhoneMetadata(): Single<Response<AuthRecoveryPhoneMetadata>>

    @GET("password_reset/phone/confirm/metadata/")
    fun getPasswordResetPhoneConfirmMetadata(@Query("phone") phone: String?): Single<Response<PhoneConfirmMetadata>>

    @GET("authorization/captcha/metadata/")
    fun getAuthorizationCaptchaMetadata(@Query("phone") phone: String?): Single<Response<AuthCaptchaMetadata>>

    @GET("authorization/password/metadata/")
    fun getAuthorizationPasswordMetadata(@Query("phone") phone: String?): Single<Response<AuthPasswordMetadata>>

    @GET("authorization/phone/metadata/")
    fun getAuthorizationPhoneMetadata(): Single<Response<AuthAuthorizationPhoneMetadata>>

    @GET("authorization/phone/confirm/metadata/")
    fun getAuthorizationPhoneConfirmMetadata(@Query("phone") phone: String?): Single<Response<PhoneConfirmMetadata>>

    @GET("chats/metadata/")
    fun getChatsMetadata(): Single<Response<ChatsMetadata>>

    @GET("coupons/advertising/")
    fun getAdvertisingCoupons(): Single<Response<AdvertisingCoupons>>

    /**
     * Filter variant of the coupon list: each null filter is dropped from the query, limit is
     * always sent, and lastElementId becomes the element_id cursor; a null cursor omits it, which
     * is how a caller asks without a cursor.
     */
    @GET("coupons/")
    fun getCoupons(
        @Query("coupon_heading_id") headingId: Long?,
        @Query("partner_category_id") categoryIds: String?,
        @Query("payment_method") paymentMethods: String?,
        @Query("element_id") lastElementId: Long?,
        @Query("limit") limit: Int,
    ): Single<Response<CouponsProducts>>

    /**
     * Map variant of the same URL: every entry in params is added as a query pair before
     * element_id and limit, and Retrofit does not merge keys, so a map that also holds limit or
     * element_id sends that key twice. A null map, key or value makes Retrofit fail the request.
     */
    @GET("coupons/")
    fun getCoupons(
        @QueryMap params: Map<String, String>,
        @Query("element_id") lastElementId: Long?,
        @Query("limit") limit: Int,
    ): Single<Response<CouponsProducts>>

    @GET("coupons/headings/")
    fun getCouponsHeadings(): Single<Response<CouponsHeadings>>

    /**
     * The heading id is a nullable Long but fills a path segment; Retrofit rejects a null path
     * value when it builds the request, so the Single fails without sending anything.
     */
    @GET("coupons/headings/{id}/")
    fun getCouponsHeading(@Path("id") id: Long?): Single<Response<CouponsHeading>>

    /**
     * Categories for the coupons screen, narrowed by the same heading and payment-method values
     * the coupon list uses; a null drops that filter from the query.
     */
    @GET("coupons/partners/categories/")
    fun getCouponsCategories(
        @Query("coupon_heading_id") headingId: Long?,
        @Query("payment_method") paymentMethods: String?,
    ): Single<Response<CategoriesResponse>>

    /**
     * Same filter set and paging pair as the filter variant of getCoupons, but the reply is
     * CouponsPartners; categoryIds and paymentMethods are each a single string, so the caller
     * builds any multi-value text itself.
     */
    @GET("coupons/partners/")
    fun getCouponsPartners(
        @Query("coupon_heading_id") headingId: Long?,
        @Query("partner_category_id") categoryIds: String?,
        @Query("payment_method") paymentMethods: String?,
        @Query("element_id") lastElementId: Long?,
        @Query("limit") limit: Int,
    ): Single<Response<CouponsPartners>>

    /**
     * Map variant for coupon partners, with the same rules as the map variant of getCoupons:
     * entries go first, then element_id and limit, and duplicate keys are all sent.
     */
    @GET("coupons/partners/")
    fun getCouponsPartners(
        @QueryMap params: Map<String, String>,
        @Query("element_id") lastElementId: Long?,
        @Query("limit") limit: Int,
    ): Single<Response<CouponsPartners>>

    @GET("coupons/{id}/details/")
    fun getCouponDetails(@Path("id") id: Long): Single<Response<Coupon>>

    /**
     * Asks for the map box around a coupon's points; latitude and longitude are optional and each
     * one is simply left out of the query when null.
     */
    @GET("coupons/{id}/map_bbox/")
    fun getCouponMapBoundingBox(
        @Path("id") id: Long,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
    ): Single<Response<MapBoundingBox>>

    /**
     * Points inside one map cluster of a coupon: radius is sent as text exactly as given, while
     * limit and elementId are optional and let the caller page through a crowded cluster.
     */
    @GET("coupons/{id}/map_data/cluster/")
    fun getCouponMapCluster(
        @Path("id") id: Long,
        @Query("latitude") lat: Double?,
        @Query("longitude") lon: Double?,
        @Query("radius") radius: String?,
        @Query("limit") limit: Int?,
        @Query("element_id") elementId: Long?,
    ): Single<Response<PartnerMapCluster>>

    /**
     * The argument order here is latitude first (lbLat, lbLon, rtLat, rtLon), and y carries
     * latitude while x carries longitude; lb (55.7, 37.5) and rt (55.8, 37.7) give
     * y_min=55.7&x_min=37.5&y_max=55.8&x_max=37.7. Several other map_data calls take longitude
     * first, so positional arguments are not interchangeable between them.
     */
    @GET("coupons/{id}/map_data/")
    fun getCouponMapData(
        @Path("id") id: Long,
        @Query("y_min") lbLat: Double,
        @Query("x_min") lbLon: Double,
        @Query("y_max") rtLat: Double,
        @Query("x_max") rtLon: Double,
    ): Single<Response<MapData>>

    /**
     * POST adds the coupon to favourites and DELETE on the same URL removes it; both parse into
     * CouponFavouriting, so one handler can serve the toggle in either direction.
     */
    @POST("coupons/{id}/favourite/")
    fun postCouponFavourite(@Path("id") id: Long): Single<Response<CouponFavouriting>>

    @DELETE("coupons/{id}/favourite/")
    fun deleteCouponFavourite(@Path("id") id: Long): Single<Response<CouponFavouriting>>

    @GET("dashboard/cashback")
    fun getCashbackDashboard(): Single<Response<CashbackDashboard>>

    @GET("expiring_bonuses/")
    fun expiringBonuses(): Single<Response<ExpiringBonusesMetadata>>

    @GET("expiring_bonuses/phone/metadata")
    fun expiringBonusesPhoneMetadata(): Single<Response<ExpiringBonusesPhoneMetadata>>

    @GET("expiring_bonuses/write_off/disable/confirmation/")
    fun expiringBonusesConfirmation(): Single<Response<ExpiringBonusesConfirmation>>

    /**
     * The disable call takes no input and sends an empty body, while enable takes the phone as a
     * form field; both reply with ExpiringBonusesInformation.
     */
    @POST("expiring_bonuses/write_off/disable")
    fun expiringBonusesDisable(): Single<Response<ExpiringBonusesInformation>>

    /**
     * A null phone is dropped, which leaves the form body with no fields at all; the URL is still
     * posted.
     */
    @FormUrlEncoded
    @POST("expiring_bonuses/phone/")
    fun expiringBonusesPhone(@Field("phone") phone: String?): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("expiring_bonuses/write_off/enable")
    fun expiringBonusesEnable(@Field("phone") phone: String?): Single<Response<ExpiringBonusesInformation>>

    /**
     * Only the map and limit are sent, with no dedicated element_id parameter, so any cursor or
     * filter for these orders has to be put into params by the caller.
     */
    @GET("shop/orders/coupons/")
    fun getShopCouponOrders(
        @QueryMap params: Map<String, String>,
        @Query("limit") limit: Int,
    ): Single<Response<ShopCouponOrders>>

    /**
     * The modal GET, the subscribe POST and the unsubscribe DELETE all share one product id path;
     * subscribe and unsubscribe use the same URL and differ only in HTTP method, and both parse
     * into SubscriptionResult.
     */
    @GET("subscriptions/shop/products/{id}/")
    fun getShopProductSubscriptionModal(@Path("id") productId: Long): Single<Response<SubscriptionModal>>

    @POST("subscriptions/shop/products/{id}/subscribe/")
    fun subscribeOnShopProduct(@Path("id") productId: Long): Single<Response<SubscriptionResult>>

    @DELETE("subscriptions/shop/products/{id}/subscribe/")
    fun unsubscribeFromShopProduct(@Path("id") productId: Long): Single<Response<SubscriptionResult>>

    /**
     * Scanned cheque text goes as the data field alongside the scanner token; either one is
     * dropped from the form when null, and the reply shares the GoodsChequeResult model with the
     * manual cheque form below.
     */
    @FormUrlEncoded
    @POST("scanner/cheques/scan/")
    fun sendGoodsQrScan(
        @Field("token") token: String?,
        @Field("data") data: String?,
    ): Single<Response<GoodsChequeResult>>

    /**
     * Manual cheque entry: the token goes as a named field and the user's entries come through
     * params. Retrofit fails the request on a null map or a null key or value, so an empty map is
     * the way to send the token alone.
     */
    @FormUrlEncoded
    @POST("scanner/cheques/form/")
    fun sendGoodsChequeForm(
        @Field("token") token: String?,
        @FieldMap params: Map<String, String>?,
    ): Single<Response<GoodsChequeResult>>

    /**
     * Barcode scans post to scanner/goods/scan/, the same path that getScanHistory reads with GET;
     * only the HTTP method tells the server whether a scan is being sent or the history is being
     * read.
     */
    @FormUrlEncoded
    @POST("scanner/goods/scan/")
    fun sendGoodsBarcodeScan(
        @Field("token") token: String?,
        @Field("data") data: String?,
    ): Single<Response<GoodsProductScanResult>>

    /**
     * History of earlier scans, paged by limit plus an optional element_id cursor; the path is
     * shared with sendGoodsBarcodeScan.
     */
    @GET("scanner/goods/scan/")
    fun getScanHistory(
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
    ): Single<Response<GoodsScanHistory>>

    @GET("scanner/metadata/")
    fun getGoodsScannerMetadata(): Single<Response<GoodsScannerMetadata>>

    /**
     * Paged list of the user's cheques; limit is required and elementId is the cursor, left out
     * when null.
     */
    @GET("scanner/cheques/")
    fun getGoodsCheques(
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
    ): Single<Response<GoodsScannerCheques>>

    @GET("scanner/cheques/{id}/")
    fun getChequesInfo(@Path("id") id: Long): Single<Response<GoodsScannerChequeInfo>>

    @GET("scanner/cheques/{id}/howto/")
    fun getGoodsChequeHowTo(@Path("id") chequeId: Long): Single<Response<GoodsChequeHowTo>>

    @GET("scanner/goods/categories/")
    fun getGoodsCategories(): Single<Response<GoodsCategories>>

    /**
     * The goods category id is required here, so there is no unfiltered deal list through this
     * call; limit and the optional cursor page the result.
     */
    @GET("scanner/deals/")
    fun getGoodsDeals(
        @Query("goods_category_id") categoryId: Long,
        @Query("limit") limit: Int,
        @Query("element_id") lastElementId: Long?,
    ): Single<Response<GoodsDeals>>

    /**
     * Both agreement calls are parameterless POSTs that send an empty body and read only a
     * BaseResponse.
     */
    @POST("scanner/cheques/agreement/")
    fun sendScannerChequesAgreement(): Single<Response<BaseResponse>>

    @POST("chats/agreement/")
    fun sendChatsAgreement(): Single<Response<BaseResponse>>

    /**
     * Same URL as startRegistration; this copy parses the reply as AuthRegistrationStart and the
     * other as RegistrationResponse, so the caller picks the model by picking the method.
     */
    @POST("registration/start/")
    fun registrationStart(): Single<Response<AuthRegistrationStart>>

    /**
     * Same URL as confirmPhoneForRegistration; here token and code are nullable and a null one is
     * left out of the form, while the other copy requires both.
     */
    @FormUrlEncoded
    @POST("registration/phone/confirm/")
    fun registrationPhoneConfirm(
        @Field("token") token: String?,
        @Field("code") code: String?,
    ): Single<Response<BaseResponse>>

    /**
     * Starts phone authorization with the phone as the only field; the AuthPhone reply is the
     * first step of the authorization calls that follow.
     */
    @FormUrlEncoded
    @POST("authorization/phone/")
    fun authorizationPhone(@Field("phone") phone: String?): Single<Response<AuthPhone>>

    /**
     * The three resend calls for authorization, password reset and phone change post the same two
     * fields, phone and channel_type, each to its own URL; channel_type is passed through as
     * given.
     */
    @FormUrlEncoded
    @POST("authorization/phone/resend/")
    fun authorizationPhoneResend(
        @Field("phone") phone: String?,
        @Field("channel_type") channelType: String?,
    ): Single<Response<AuthPhoneResend>>

    @FormUrlEncoded
    @POST("password_reset/phone/resend/")
    fun passwordResetPhoneResend(
        @Field("phone") phone: String?,
        @Field("channel_type") channelType: String?,
    ): Single<Response<AuthRecoveryPhoneResend>>

    @FormUrlEncoded
    @POST("profile/edit/phone/resend/")
    fun profileEditPhoneResend(
        @Field("phone") phone: String?,
        @Field("channel_type") channelType: String?,
    ): Single<Response<AuthPhoneResend>>

    /**
     * Confirms authorization with the phone and the received code and parses the answer as
     * AuthPhoneConfirm, unlike the reset and profile confirmations, which read BaseResponse and
     * ResultMicroAlert.
     */
    @FormUrlEncoded
    @POST("authorization/phone/confirm/")
    fun authorizationPhoneConfirm(
        @Field("phone") phone: String?,
        @Field("code") code: String?,
    ): Single<Response<AuthPhoneConfirm>>

    @FormUrlEncoded
    @POST("password_reset/phone/")
    fun passwordResetPhone(@Field("phone") phone: String?): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("profile/edit/phone/")
    fun profileEditPhone(@Field("phone") phone: String?): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("password_reset/phone/confirm/")
    fun passwordResetPhoneConfirm(
        @Field("phone") phone: String?,
        @Field("code") code: String?,
    ): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("profile/edit/phone/confirm/")
    fun profileEditPhoneConfirm(
        @Field("phone") phone: String?,
        @Field("code") code: String?,
    ): Single<Response<ResultMicroAlert>>

    /**
     * Sends the token and phone as named fields plus every entry of params, whose Int values are
     * written as their decimal text, so an entry k to 1 adds k=1 to the body. Retrofit fails the
     * request on a null map or on a null key or value.
     */
    @FormUrlEncoded
    @POST("registration/phone/")
    fun registrationPhone(
        @Field("token") token: String?,
        @Field("phone") phone: String?,
        @FieldMap params: Map<String, Int>?,
    ): Single<Response<AuthRegistrationPhone>>

    /**
     * Same URL as finishRegistration; this copy accepts a nullable token and reads
     * AuthRegistrationFinish, the other requires the token and reads
     * UserRegistrationFinishResponse.
     */
    @FormUrlEncoded
    @POST("registration/finish/")
    fun registrationFinish(@Field("token") token: String?): Single<Response<AuthRegistrationFinish>>

    /**
     * Same URL as resendSmsForRegistration, but this copy can also send channel_type, and both
     * fields are dropped when null.
     */
    @FormUrlEncoded
    @POST("registration/phone/resend/")
    fun registrationPhoneResend(
        @Field("token") token: String?,
        @Field("channel_type") channelType: String?,
    ): Single<Response<AuthRegistrationPhoneResend>>

    /**
     * Captcha answer for registration: the captcha id and the typed code go together with the
     * token, and any null field is omitted from the form.
     */
    @FormUrlEncoded
    @POST("registration/captcha/")
    fun registrationCaptcha(
        @Field("token") token: String?,
        @Field("captcha_id") captchaId: String?,
        @Field("captcha_code") captchaCode: String?,
    ): Single<Response<BaseResponse>>

    /**
     * Sets the new password in the reset flow, keyed by phone rather than by a token; this URL
     * differs from resetPasswordFinish, which posts the same two fields to password_reset/finish/.
     */
    @FormUrlEncoded
    @POST("password_reset/password/")
    fun passwordResetPassword(
        @Field("phone") phone: String?,
        @Field("password") password: String?,
    ): Single<Response<AuthRecoveryPassword>>

    @FormUrlEncoded
    @POST("password_reset/captcha/")
    fun sendRecoveryCaptcha(
        @Field("phone") phone: String?,
        @Field("captcha_id") captchaId: String?,
        @Field("captcha_code") captchaCode: String?,
    ): Single<Response<AuthCaptcha>>

    /**
     * Besides phone and password, method is posted as given and dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("authorization/password/")
    fun authorizationPassword(
        @Field("phone") phone: String?,
        @Field("password") password: String?,
        @Field("method") method: String?,
    ): Single<Response<AuthPassword>>

    /**
     * Same URL and reply type as sendPasswordForRegistration; the difference is only nullability,
     * since here a null token or password is dropped instead of being impossible to pass.
     */
    @FormUrlEncoded
    @POST("registration/password/")
    fun registrationPassword(
        @Field("token") token: String?,
        @Field("password") password: String?,
    ): Single<Response<BaseResponse>>

    /**
     * Same URL and reply type as confirmPasswordForRegistration, again with nullable fields that
     * are omitted when null.
     */
    @FormUrlEncoded
    @POST("registration/password/confirm/")
    fun registrationPasswordConfirm(
        @Field("token") token: String?,
        @Field("password") password: String?,
    ): Single<Response<BaseResponse>>

    /**
     * All optional registration fields are nullable, so a call can send any subset and each null
     * one is left out; the two station ids are sent under station_id1 and station_id2 in argument
     * order.
     */
    @FormUrlEncoded
    @POST("registration/optional_fields/")
    fun registrationOptionalFields(
        @Field("token") token: String?,
        @Field("region_id") regionId: Long?,
        @Field("email") email: String?,
        @Field("troika_number") troikaNumber: String?,
        @Field("station_id1") stationId1: Long?,
        @Field("station_id2") stationId2: Long?,
    ): Single<Response<BaseResponse>>

    /**
     * Reads the authorization captcha step as AuthCaptcha; the next method posts to the same URL
     * with non-null fields and parses a different model.
     */
    @FormUrlEncoded
    @POST("authorization/captcha/")
    fun authorizationCaptcha(
        @Field("phone") phone: String?,
        @Field("captcha_id") captchaId: String?,
        @Field("captcha_code") captchaCode: String?,
    ): Single<Response<AuthCaptcha>>

    // the same step read as the authorization answer (token, next step, captcha), as the intro's captcha screen reads it
    @FormUrlEncoded
    @POST("authorization/captcha/")
    fun authorizationCaptchaResult(@Field("phone") phone: String, @Field("captcha_id") captchaId: String, @Field("captcha_code") captchaCode: String): Single<Response<AuthorizationResponse>>

    /**
     * Deal details; the caller's coordinates are optional query values and are left out when null.
     */
    @GET("deals/{id}/")
    fun getFullDeal(@Path("id") id: Long, @Query("latitude") lat: Double?, @Query("longitude") lon: Double?): Single<Response<DealResponse>>

    /**
     * Declared as a POST, so requesting the coupon for a deal sends an empty body and each call is
     * a new POST rather than a cacheable GET.
     */
    @POST("deals/{id}/coupon/")
    fun getDealCoupon(@Path("id") dealId: Long): Single<Response<DealCouponResponse>>

    /**
     * Map entries come first, then category_id, heading_id, limit and element_id; null ids are
     * dropped and keys repeated in the map are sent twice.
     */
    @GET("deals/")
    fun getDeals(
        @QueryMap params: Map<String, String>,
        @Query("category_id") categoryId: Long?,
        @Query("heading_id") headingId: Long?,
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
    ): Single<Response<DealsResponse>>

    @GET("subscription/")
    fun getSubscription(): Single<Response<Subscription>>

    @GET("subscription/settings/")
    fun getSubscriptionSettings(): Single<Response<SubscriptionManagement>>

    @GET("subscription/payment_methods/")
    fun subscriptionPaymentMethods(): Single<Response<SubscriptionPaymentMethodsModal>>

    @POST("subscription/payment_methods/add/")
    fun subscriptionPaymentMethodsAdd(): Single<Response<SubscriptionInformations>>

    /**
     * The payment method id is nullable but fills the path, so a null id makes Retrofit fail the
     * request before anything is sent; the default-method call below has the same rule.
     */
    @POST("subscription/payment_methods/{id}/delete/")
    fun subscriptionPaymentMethodsDelete(@Path("id") id: Long?): Single<Response<SubscriptionPaymentsMethodsResult>>

    @POST("subscription/payment_methods/{id}/default/")
    fun changeSubscriptionDefaultPaymentMethod(@Path("id") id: Long?): Single<Response<SubscriptionPaymentsMethodsResult>>

    /**
     * Result of one subscription payment by its id, which again must not be null because it fills
     * the path.
     */
    @GET("subscription/payments/{id}/result/")
    fun subscriptionPaymentResult(@Path("id") id: Long?): Single<Response<SubscriptionPaymentResult>>

    /**
     * Install report: vendor, model, device_token and source are each dropped when null, while nfc
     * is a non-null Int and is always sent; the firebaseToken argument is what goes out as
     * device_token.
     */
    @FormUrlEncoded
    @POST("stat/app/install/")
    fun sendInstallAction(
        @Field("vendor") vendor: String?,
        @Field("model") model: String?,
        @Field("device_token") firebaseToken: String?,
        @Field("nfc") isNfcAvailable: Int,
        @Field("source") source: String?,
    ): Single<Response<BaseResponse>>

    /**
     * Same fields as sendInstallAction except that there is no source, posted to the update URL
     * instead.
     */
    @FormUrlEncoded
    @POST("stat/app/update/")
    fun sendUpdateAction(
        @Field("vendor") vendor: String?,
        @Field("model") model: String?,
        @Field("device_token") firebaseToken: String?,
        @Field("nfc") isNfcAvailable: Int,
    ): Single<Response<BaseResponse>>

    @POST("stat/app/launch/")
    fun sendLaunchAction(): Single<Response<BaseResponse>>

    /**
     * A null messageUid is dropped, so the ping then posts a form with no fields.
     */
    @FormUrlEncoded
    @POST("stat/app/ping/")
    fun ping(@Field("message_uid") messageUid: String?): Single<Response<BaseResponse>>

    /**
     * Both identifiers are optional form fields and are omitted when null.
     */
    @FormUrlEncoded
    @POST("stat/app/push/click/")
    fun sendPushClickEvent(
        @Field("message_uid") messageUid: String?,
        @Field("link_uid") linkUid: String?,
    ): Single<Response<BaseResponse>>

    /**
     * The HTTP status is passed as a String, not an Int, so the caller formats it; each of the
     * five fields is left out when null.
     */
    @FormUrlEncoded
    @POST("stat/error/")
    fun sendErrorEvent(
        @Field("service") service: String?,
        @Field("http_status") httpStatus: String?,
        @Field("code") code: String?,
        @Field("response_id") responseId: String?,
        @Field("message") message: String?,
    ): Single<Response<BaseResponse>>

    /**
     * Generic analytics event: five optional text fields, each sent only when non-null.
     */
    @FormUrlEncoded
    @POST("stat/event/")
    fun sendEvent(
        @Field("action") action: String?,
        @Field("category") category: String?,
        @Field("label") label: String?,
        @Field("value") value: String?,
        @Field("screen") screen: String?,
    ): Single<Response<BaseResponse>>

    /**
     * Unlike most paged calls, limit is nullable here, so both paging values can be left out and
     * the server applies its own defaults.
     */
    @GET("subscription/payments/")
    fun getSubscriptionPayments(
        @Query("element_id") elementId: Long?,
        @Query("limit") limit: Int?,
    ): Single<Response<SubscriptionPaymentHistories>>

    /**
     * confirmed is nullable; when it is null the form is posted with no fields.
     */
    @FormUrlEncoded
    @POST("subscription/start/")
    fun startSubscription(@Field("confirmed") confirmed: Int?): Single<Response<SubscriptionInformations>>

    @GET("orders/")
    fun getOrders(
        @Query("limit") limit: Int,
        @Query("element_id") lastElementId: Long?,
    ): Single<Response<Orders>>

    /** Same URL as getOrders, read as purchase-history orders (ShopOrders). */
    @GET("orders/")
    fun getShopOrders(
        @Query("limit") limit: Int,
        @Query("element_id") lastElementId: Long?,
    ): Single<Response<ru.drarerex.core.model.network.ShopOrders>>

    @GET("sim/main/")
    fun getSimMain(): Single<Response<SimMain>>

    /**
     * Adds the header Internal-Use-Last-Token: true to this request only; logout is the one other
     * method here that sets it.
     */
    @GET("widget/")
    @Headers("Internal-Use-Last-Token: true")
    fun getWidget(): Single<Response<Widget>>

    @GET("sim/faq/")
    fun getSimFaq(): Single<Response<SimFaqs>>

    @GET("services/wifi/")
    fun getWifiService(): Single<Response<Maxima>>

    @GET("services/wifi/confirmation/")
    fun getWifiConfirmation(): Single<Response<MaximaConfirmation>>

    /**
     * Runs the wifi service step as a parameterless POST with an empty body and reads
     * MaximaInformation, while the two GETs above read the service and its confirmation.
     */
    @POST("services/wifi/process/")
    fun processWifiService(): Single<Response<MaximaInformation>>

    @POST("profile/edit/avatar/")
    @Multipart
    fun setUserAvatar(@Part avatar: MultipartBody.Part?): Single<Response<ProfileAvatar>>

    @GET("profile/main/")
    fun getProfileMain(): Single<Response<ProfileMain>>

    @GET("profile/other/docs")
    fun getProfileMenuDocs(): Single<Response<ProfileMenuDocs>>

    /**
     * The basic profile screen and the avatar screen each load a top and a bottom block from
     * separate URLs; getProfileAvatarTop and getAvatarItemsChosen both parse into
     * ProfileCharacterInfo.
     */
    @GET("profile/basic/top/")
    fun getProfileBasicTop(): Single<Response<ProfileBasicTop>>

    @GET("profile/basic/bottom/")
    fun getProfileBasicBottom(): Single<Response<ProfileBasicBottom>>

    @GET("profile/avatar/top/")
    fun getProfileAvatarTop(): Single<Response<ProfileCharacterInfo>>

    @GET("profile/avatar/bottom/")
    fun getProfileAvatarBottom(): Single<Response<ProfileAvatarBottom>>

    @GET("profile/other")
    fun getProfileMenu(): Single<Response<ProfileMenu>>

    @GET("orders/{id}/details/")
    fun getOrderDetails(@Path("id") id: Long): Single<Response<OrderDetails>>

    /** Same URL as getOrderDetails, read as a purchase-history order (ShopOrderDetails). */
    @GET("orders/{id}/details/")
    fun getShopOrderDetails(@Path("id") id: Long): Single<Response<ru.drarerex.core.model.network.ShopOrderDetails>>

    /**
     * Same URL as the map overload of getPartners; this one sends latitude, longitude and sort,
     * each optional, plus the usual limit and element_id paging pair.
     */
    @GET("partners/")
    fun getPartners(
        @Query("latitude") latitide: Double?,
        @Query("longitude") longitude: Double?,
        @Query("sort") sort: String?,
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
    ): Single<Response<Partners>>

    /**
     * Map box for all partners around optional coordinates, while getPartnerMapBoundingBox asks
     * the same for one partner by id.
     */
    @GET("partners/map_bbox/")
    fun getPartnersMapBoundingBox(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
    ): Single<Response<MapBoundingBox>>

    @GET("partners/{id}/map_bbox/")
    fun getPartnerMapBoundingBox(
        @Path("id") id: Long,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
    ): Single<Response<MapBoundingBox>>

    /**
     * The argument order here is longitude first (lbLon, lbLat, rtLon, rtLat), the reverse of
     * getCouponMapData, though the query names still pair x with longitude and y with latitude.
     */
    @GET("partners/map_data")
    fun getPartnersOnMap(
        @Query("x_min") lbLon: Double,
        @Query("y_min") lbLat: Double,
        @Query("x_max") rtLon: Double,
        @Query("y_max") rtLat: Double,
    ): Single<Response<MapData>>

    /**
     * Same longitude-first order and query names as getPartnersOnMap, restricted to one partner by
     * the path id.
     */
    @GET("partners/{id}/map_data")
    fun getPartnerMapData(
        @Path("id") partnerId: Long,
        @Query("x_min") lbLon: Double,
        @Query("y_min") lbLat: Double,
        @Query("x_max") rtLon: Double,
        @Query("y_max") rtLat: Double,
    ): Single<Response<MapData>>

    /**
     * Coordinates are non-null here, so contacts cannot be requested without a position, unlike
     * the other partner calls where they are optional.
     */
    @GET("partners/{id}/contacts")
    fun getPartnerContacts(
        @Path("id") id: Long,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
    ): Single<Response<PartnerContacts>>

    /**
     * Coupons of one partner, read into the same CouponsProducts model as getCoupons and paged by
     * limit plus cursor.
     */
    @GET("partners/{id}/coupons")
    fun getPartnerCoupons(
        @Path("id") id: Long,
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
    ): Single<Response<CouponsProducts>>

    /**
     * Linked partners come back as a Partners list, the same model as the partner list calls.
     */
    @GET("partners/{id}/linked_partners/")
    fun getLinkedPartners(@Path("id") partnerId: Long): Single<Response<Partners>>

    @GET("partners/categories/")
    fun getPartnerCategories(): Single<Response<CategoriesResponse>>

    /**
     * Spend and earn info for a partner are two separate GETs with their own models.
     */
    @GET("partners/{id}/bonuses/spend")
    fun getPartnerSpendInfo(@Path("id") id: Long): Single<Response<PartnerSpendInfo>>

    @GET("partners/{id}/bonuses/earn")
    fun getPartnerEarnInfo(@Path("id") id: Long): Single<Response<PartnerEarnInfo>>

    /**
     * The trade point id fills the path; the argument is named productId but it is simply that
     * path id.
     */
    @GET("partners/map_data/trade_points/{id}")
    fun getPartnerTradePoint(@Path("id") productId: Long): Single<Response<MapTradePoint>>

    /**
     * Partners inside a map cluster; every argument is optional and there is no element_id cursor
     * here, unlike the coupon and partner clusters.
     */
    @GET("partners/map_data/cluster")
    fun getPartnersFromCluster(
        @Query("latitude") lat: Double?,
        @Query("longitude") lon: Double?,
        @Query("radius") raduis: String?,
        @Query("limit") limit: Int?,
    ): Single<Response<PartnerMapCluster>>

    /**
     * Deals of a partner; exclude_id is optional and lets the current deal be kept out of the list
     * when it is passed.
     */
    @GET("partners/{id}/deals/")
    fun getPartnerDeals(
        @Path("id") id: Long,
        @Query("exclude_id") excludedDealId: Long?,
    ): Single<Response<PartnerDeals>>

    /**
     * Points of one partner's map cluster, sharing the PartnerMapCluster model with the coupon and
     * all-partners clusters.
     */
    @GET("partners/{id}/map_data/cluster")
    fun getPartnerMapDataCluster(
        @Path("id") productId: Long,
        @Query("latitude") lat: Double?,
        @Query("longitude") lon: Double?,
        @Query("radius") radius: String?,
        @Query("limit") limit: Int?,
    ): Single<Response<PartnerMapCluster>>

    /**
     * Card info for a partner service; getTroikaService reads the same CardInfo model from
     * services/troika/{id}/.
     */
    @GET("services/partner/{id}/")
    fun getPartnerService(@Path("id") id: Long): Single<Response<CardInfo>>

    /**
     * place has a Kotlin default of null, so calling with only limit leaves place out of the query
     * entirely.
     */
    @GET("banners")
    fun getBanners(@Query("limit") limit: Int, @Query("place") place: String? = null): Single<Response<BannersResponse>>

    /**
     * Map overload of the banner list: the map's pairs go first, then limit; it shares the URL
     * with the call above but has no place parameter of its own.
     */
    @GET("banners")
    fun getBanners(
        @QueryMap params: Map<String, String>,
        @Query("limit") limit: Int,
    ): Single<Response<BannersResponse>>

    /**
     * Click and view reports share a shape: the banner id in the path and place as an optional
     * form field, omitted when null.
     */
    @FormUrlEncoded
    @POST("banners/{id}/click/")
    fun sendBannerClickEvent(
        @Path("id") id: Long,
        @Field("place") place: String?,
    ): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("banners/{id}/view/")
    fun sendBannerViewEvent(
        @Path("id") id: Long,
        @Field("place") place: String?,
    ): Single<Response<BaseResponse>>

    /**
     * Avatar catalogue paged by element_id and limit; filter is optional text and is dropped when
     * null.
     */
    @GET("avatar/items/")
    fun getAvatarItems(
        @Query("element_id") elementId: Long?,
        @Query("filter") filter: String?,
        @Query("limit") limit: Int,
    ): Single<Response<AvatarItems>>

    @GET("avatar/items/chosen/")
    fun getAvatarItemsChosen(): Single<Response<ProfileCharacterInfo>>

    /**
     * A nullable id fills the path, so a null id fails the request inside Retrofit instead of
     * sending one.
     */
    @GET("avatar/items/{id}/")
    fun getAvatarItemById(@Path("id") id: Long?): Single<Response<AvatarItem>>

    /**
     * Choosing an avatar reads a plain BaseResponse, while purchasing one reads InformationResult;
     * both take the item id in the path and send an empty body.
     */
    @POST("avatar/items/{id}/choose/")
    fun choseAvatar(@Path("id") id: Long): Single<Response<BaseResponse>>

    @POST("avatar/items/{id}/purchase/")
    fun purchaseAvatar(@Path("id") id: Long): Single<Response<InformationResult>>

    @GET("faq/main/")
    fun getFaq(): Single<Response<Faq>>

    /**
     * A null category id drops category_id from the query and requests faq/ without a filter.
     */
    @GET("faq/")
    fun getFaqByCategory(@Query("category_id") categoryId: Long?): Single<Response<FaqCategories>>

    /**
     * Product card by id with the scanner token as a query value; the details call below takes a
     * nullable id and also passes its elementId as scan_id.
     */
    @GET("scanner/goods/{id}/")
    fun getGoodsProduct(
        @Path("id") id: Long,
        @Query("token") token: String?,
    ): Single<Response<GoodsProduct>>

    @GET("scanner/goods/{id}/details/")
    fun getGoodsProductDetails(
        @Path("id") id: Long?,
        @Query("token") token: String?,
        @Query("scan_id") elementId: Long?,
    ): Single<Response<GoodsProduct>>

    /**
     * Reviews of a product, paged by limit and cursor; a null product id fails the request because
     * it fills the path.
     */
    @GET("scanner/goods/{id}/reviews/")
    fun getGoodsProductReviews(
        @Path("id") productId: Long?,
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
    ): Single<Response<GoodsProductReviews>>

    /**
     * Review form: the map's pairs and the comment field are sent together; Retrofit fails the
     * request on a null map or on null map entries, while a null comment is just left out.
     */
    @FormUrlEncoded
    @POST("scanner/goods/{id}/reviews/")
    fun sendProductReview(
        @Path("id") productId: Long,
        @FieldMap params: Map<String, String>?,
        @Field("comment") comment: String?,
    ): Single<Response<GoodsProductReviewResult>>

    /**
     * The rating is sent as the field rating, taken from the argument named data, as its decimal
     * text; a rating of 4 posts rating=4.
     */
    @FormUrlEncoded
    @POST("scanner/goods/{id}/rate/")
    fun sendProductRating(
        @Path("id") productId: Long,
        @Field("rating") data: Int,
    ): Single<Response<GoodsProductRatingResult>>

    /**
     * The complaint reason goes in the query string of a POST that has no body fields, and both
     * path ids must be non-null for the request to be built.
     */
    @POST("scanner/goods/{id}/reviews/{review_id}/complain")
    fun sendComplain(
        @Path("id") productId: Long?,
        @Path("review_id") reviewId: Long?,
        @Query("reason") complainId: Long?,
    ): Single<Response<GoodsComplainMicroNotification>>

    /**
     * POST adds and DELETE removes the product from favourites on the same URL; both replies are
     * GoodsFavorite.
     */
    @POST("scanner/goods/{id}/favourite")
    fun postGoodsFavourite(@Path("id") id: Long): Single<Response<GoodsFavorite>>

    @DELETE("scanner/goods/{id}/favourite")
    fun deleteGoodsFavourite(@Path("id") id: Long): Single<Response<GoodsFavorite>>

    @GET("facilities/headings/")
    fun getFacilitiesHeadings(): Single<Response<FacilitiesCategories>>

    /**
     * headingIds is a single text value, so the caller builds any list form; every filter and the
     * cursor are optional, and only limit is always sent.
     */
    @GET("facilities/banners/")
    fun getFacilitiesBanners(
        @Query("element_id") elementId: Long?,
        @Query("heading_id") headingIds: String?,
        @Query("query") query: String?,
        @Query("search_id") searchId: Long?,
        @Query("limit") limit: Int,
    ): Single<Response<FacilitiesBanners>>

    /**
     * bannersLimit bounds how many banners the facilities reply carries and is always sent.
     */
    @GET("facilities/")
    fun getFacilities(@Query("banners_limit") bannersLimit: Int): Single<Response<Facilities>>

    @GET("sim/packages/")
    fun getSimPackages(): Single<Response<Packages>>

    /**
     * Read-only GET for the package's next step before activation; the POST that activates a
     * package is simPackagesActivate.
     */
    @GET("sim/packages/{id}/activate/next_step")
    fun getSimPackageNextStep(@Path("id") id: Long): Single<Response<PackageNextStep>>

    /**
     * A nullable tariff id fills the path, so a null id fails the request before sending.
     */
    @GET("sim/tariffs/{id}/")
    fun getTariffFromId(@Path("id") id: Long?): Single<Response<Tariff>>

    @GET("sim/balance/")
    fun getSimBalance(): Single<Response<SimBalance>>

    /**
     * Two reads of a training: details/ parses into Training, the bare id URL into TrainingShort.
     */
    @GET("trainings/{id}/details/")
    fun getTraining(@Path("id") id: Long): Single<Response<Training>>

    @GET("trainings/{id}/")
    fun getTrainingById(@Path("id") id: Long): Single<Response<TrainingShort>>

    /**
     * POST likes a slide and DELETE on the same URL removes the like; id 3 and slide 7 give
     * trainings/3/slides/7/like/ for both.
     */
    @POST("trainings/{id}/slides/{slide_id}/like/")
    fun postTrainingLike(@Path("id") id: Long, @Path("slide_id") slideId: Long): Single<Response<TrainingLike>>

    @DELETE("trainings/{id}/slides/{slide_id}/like/")
    fun deleteTrainingLike(@Path("id") id: Long, @Path("slide_id") slideId: Long): Single<Response<TrainingLike>>

    /**
     * KYC profile edit: name, surname and email are optional form fields and each is omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("profile/edit/kyc")
    fun editProfileKyc(
        @Field("name") name: String?,
        @Field("surname") surname: String?,
        @Field("email") email: String?,
    ): Single<Response<EditProfileResponse>>

    /**
     * A parameterless POST that asks for the confirmation email again and reads EmailConfirmation.
     */
    @POST("confirm_email/resend/")
    fun confirmEmail(): Single<Response<EmailConfirmation>>

    /**
     * The action text becomes a path segment after watch/, URL-encoded by Retrofit, so whatever
     * string the caller passes shapes the URL.
     */
    @POST("videos/{id}/watch/{action}/")
    fun setVideoStatus(
        @Path("id") id: Long,
        @Path("action") action: String,
    ): Single<Response<BaseResponse>>

    @GET("videos/{id}/")
    fun getVideoById(@Path("id") id: Long): Single<Response<Video>>

    @GET("onboarding/")
    fun getOnboarding(): Single<Response<Onboarding>>

    @POST("onboarding/completed/")
    fun completeOnboarding(): Single<Response<OnboardingCompleting>>

    @GET("onboarding/quiz/")
    fun getOnboardingQuiz(): Single<Response<Quiz>>

    @GET("onboarding/training/")
    fun getOnboardingTutorial(): Single<Response<OnboardingTutorial>>

    /**
     * Posts one chosen answer per call, the question id in the path and choice_id in the form;
     * completeQuiz is a separate POST with no body.
     */
    @FormUrlEncoded
    @POST("onboarding/quiz/questions/{id}/")
    fun checkChoice(
        @Path("id") questId: Long,
        @Field("choice_id") choiceId: Long,
    ): Single<Response<BaseResponse>>

    @POST("onboarding/quiz/completed/")
    fun completeQuiz(): Single<Response<BaseResponse>>

    /**
     * Marks one tutorial chat as completed by its id in the path; no body is sent.
     */
    @POST("onboarding/training/chats/{id}/completed/")
    fun completeOnboardingTutorialChat(@Path("id") chatId: Long): Single<Response<BaseResponse>>

    @GET("home/")
    fun getHome(): Single<Response<Home>>

    /**
     * Menu search on the home screen; a null query omits the parameter.
     */
    @GET("home/menu/search/")
    fun getHomeMenu(@Query("query") query: String?): Single<Response<HomeMenuElements>>

    /**
     * LeClick categories take only an optional cursor and no limit, so the page size is left to
     * the server.
     */
    @GET("leclick/categories/")
    fun getLeClickCategories(@Query("element_id") elementId: Long?): Single<Response<LeClickCategories>>

    @GET("leclick/tags/")
    fun getLeClickTags(): Single<Response<LeCLickTagsGroups>>

    /**
     * Besides the box corners (latitude first, same order as getCouponMapData), this call sends an
     * optional category and the caller's own latitude and longitude; nulls among those three are
     * dropped.
     */
    @GET("leclick/restaurants/map_data/")
    fun getLeClickMapData(
        @Query("category_id") categoryId: Long?,
        @Query("y_min") lbLat: Double,
        @Query("x_min") lbLon: Double,
        @Query("y_max") rtLat: Double,
        @Query("x_max") rtLon: Double,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
    ): Single<Response<MapData>>

    @GET("leclick/restaurants/map_bbox/")
    fun getLeClickRestaurantsMapBoundingBox(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
    ): Single<Response<MapBoundingBox>>

    /**
     * radius is required text here, while category, position, limit and cursor are optional.
     */
    @GET("leclick/restaurants/map_data/cluster/")
    fun getLeClickClusterData(
        @Query("category_id") categoryId: Long?,
        @Query("radius") radius: String,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("limit") limit: Int?,
        @Query("element_id") elementId: Long?,
    ): Single<Response<LeClickCluster>>

    /**
     * The bare restaurant URL returns LeClickRestaurantDetailsShort; the details/ URL below
     * returns the full LeClickRestaurantDetails and also accepts coordinates.
     */
    @GET("leclick/restaurants/{id}/")
    fun getLeClickRestaurant(@Path("id") id: Long): Single<Response<LeClickRestaurantDetailsShort>>

    /**
     * tagIds is a non-null single string and is always sent; the other filters, the cursor and the
     * search id drop out when null.
     */
    @GET("leclick/restaurants/")
    fun getLeClickRestaurants(
        @Query("tag_id") tagIds: String,
        @Query("query") query: String?,
        @Query("element_id") elementId: Long?,
        @Query("search_id") searchId: Long?,
        @Query("category_id") categoryId: Long?,
        @Query("limit") limit: Int,
    ): Single<Response<LeClickRestaurants>>

    @GET("leclick/restaurants/{id}/details/")
    fun getLeClickRestaurantDetails(
        @Path("id") id: Long?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
    ): Single<Response<LeClickRestaurantDetails>>

    /**
     * limit is passed as a String here, unlike the Int limit of most paged calls, and is left out
     * when null.
     */
    @GET("leclick/restaurants/{id}/reviews/")
    fun getLeClickRestaurantReviews(
        @Path("id") id: Long?,
        @Query("element_id") elementId: Long?,
        @Query("limit") limit: String?,
    ): Single<Response<LeClickRestaurantReviews>>

    @GET("leclick/restaurants/{id}/geo/")
    fun getLeClickRestaurantGeo(
        @Path("id") id: Long?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
    ): Single<Response<LeClickRestaurantGeo>>

    @GET("leclick/restaurants/{id}/reviews/metadata/")
    fun getLeClickReviewMetadata(@Path("id") id: Long?): Single<Response<LeClickReviewMetadata>>

    /**
     * The review map is typed with nullable keys and values, but Retrofit fails the request on any
     * null key, null value or null map, so callers pass complete entries or an empty map.
     */
    @FormUrlEncoded
    @POST("leclick/restaurants/{id}/reviews/")
    fun sendLeClickRestaurantReview(
        @Path("id") id: Long?,
        @FieldMap params: Map<String?, String?>?,
        @Field("comment") comment: String?,
    ): Single<Response<LeClickRestaurantReviewResult>>

    /**
     * A null rating drops the only field and posts an empty form.
     */
    @FormUrlEncoded
    @POST("leclick/restaurants/{id}/rate/")
    fun sendLeClickRestaurantRating(
        @Path("id") id: Long?,
        @Field("rating") rating: Int?,
    ): Single<Response<LeClickRestaurantRatingResult>>

    @GET("leclick/restaurants/{id}/booking/metadata")
    fun getLeClickBookingMetadata(@Path("id") id: Long?): Single<Response<LeClickBookingMetadata>>

    /**
     * The date goes as text in the query, formatted by the caller; a null date omits it.
     */
    @GET("leclick/restaurants/{id}/booking/hours")
    fun getLeClickBookingHours(
        @Path("id") id: Long?,
        @Query("date") date: String?,
    ): Single<Response<LeClickBookingHours>>

    /**
     * The booking form sends dtime, name, guests_count, phone and comment when they are non-null,
     * plus every map entry with its Int value written as decimal text; a null map or entry fails
     * the request.
     */
    @FormUrlEncoded
    @POST("leclick/restaurants/{id}/booking/")
    fun sendLeClickBooking(
        @Path("id") id: Long?,
        @Field("dtime") dtime: String?,
        @Field("name") name: String?,
        @Field("guests_count") guestsCount: Int?,
        @Field("phone") phone: String?,
        @Field("comment") comment: String?,
        @FieldMap params: Map<String, Int>?,
    ): Single<Response<LeClickBookingResult>>

    /**
     * Unlike most LeClick calls, the booking id here is non-null, so a request is always built.
     */
    @POST("leclick/bookings/{id}/cancel/")
    fun cancelBooking(@Path("id") id: Long): Single<Response<LeClickBookingCancel>>

    @GET("leclick/restaurants/reviews/complain/metadata/")
    fun getLeClickComplainMetadata(): Single<Response<LeClickComplainMetadata>>

    /**
     * Same shape as sendComplain for goods reviews: both ids in the path and the reason in the
     * query of a body-less POST.
     */
    @POST("leclick/restaurants/{id}/reviews/{review_id}/complain/")
    fun sendLeClickComplain(
        @Path("id") productId: Long?,
        @Path("review_id") reviewId: Long?,
        @Query("reason") complainId: Long?,
    ): Single<Response<LeClickComplainMicroNotification>>

    /**
     * Starts a purchase with optional roubles and payment_method fields and reads a NextStep, the
     * same model as getProductPaymentNextStep and checkProductPayment.
     */
    @FormUrlEncoded
    @POST("purchase/products/{id}/process/")
    fun processPurchase(
        @Path("id") id: Long,
        @Field("roubles") roubles: Int?,
        @Field("payment_method") paymentMethod: String?,
    ): Single<Response<NextStep>>

    /**
     * Same URL as getSimPaymentStatus; this copy parses the reply as Information, the other as
     * SimPaymentResult.
     */
    @GET("purchase/orders/{id}/result")
    fun getPurchaseResult(@Path("id") id: Long): Single<Response<Information>>

    @GET("services/recharge_phone/")
    fun getRechargePhoneDetails(): Single<Response<MonetaDetails>>

    /**
     * Phone recharge: phone, amount and bonuses are all optional form fields and are omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("services/recharge_phone/process/")
    fun processRechargePhone(
        @Field("phone") phone: String?,
        @Field("amount") amount: Int?,
        @Field("bonuses") bonuses: Int?,
    ): Single<Response<MonetaResult>>

    /**
     * The argument named rubles is sent as amount next to bonuses; the shop variant
     * convertRechargePhoneValues sends the same pair in the query string.
     */
    @FormUrlEncoded
    @POST("services/recharge_phone/convert/")
    fun convertRechargePhone(
        @Field("bonuses") bonuses: Int?,
        @Field("amount") rubles: Int?,
    ): Single<Response<MonetaConvert>>

    @GET("system/toolbar/")
    fun getSystemNavBar(): Single<Response<SystemNavBar>>

    /**
     * POST marks one notification as read and DELETE on the same URL marks it unread; a null id
     * fails the request because it fills the path.
     */
    @POST("profile/notifications/{id}/read")
    fun readNotification(@Path("id") id: Long?): Single<Response<BaseResponse>>

    @DELETE("profile/notifications/{id}/read")
    fun unReadNotification(@Path("id") id: Long?): Single<Response<BaseResponse>>

    @GET("profile/notifications/")
    fun getNotifications(
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
    ): Single<Response<NotificationsResponse>>

    /**
     * Marks every notification read in one parameterless POST with an empty body.
     */
    @POST("profile/notifications/read/")
    fun readNotifications(): Single<Response<BaseResponse>>

    @GET("metro_map/")
    fun getMetroMap(): Single<Response<MetroMapLastRoute>>

    /**
     * The disable call sits under home/ while the map itself is read from metro_map/.
     */
    @POST("home/metro_map/last_route/disable/")
    fun disableLastRoute(): Single<Response<BaseResponse>>

    @GET("metro_map/stations/search/")
    fun searchMetroMapStations(@Query("query") query: String?): Single<Response<MetroMapStations>>

    /**
     * mode is optional text, while limit is always sent.
     */
    @GET("metro_map/stations/used/")
    fun getMetroUsedStations(
        @Query("mode") mode: String?,
        @Query("limit") limit: Int,
    ): Single<Response<MetroUsedStations>>

    /**
     * Route search is a POST with form fields rather than a GET; each of the three ids is dropped
     * when null.
     */
    @FormUrlEncoded
    @POST("metro_map/routes/")
    fun getMetroMapRoutes(
        @Field("search_id") searchId: Long?,
        @Field("from_station_id") fromStationId: Long?,
        @Field("to_station_id") toStationId: Long?,
    ): Single<Response<MetroMapRoutes>>

    /**
     * Compact route data for the widget, keyed only by the search id.
     */
    @FormUrlEncoded
    @POST("metro_map/routes/widget/")
    fun getMetroMapRoutesWidget(@Field("search_id") searchId: Long?): Single<Response<MetroMapRouteLight>>

    /**
     * The route id is text while the search id is a Long; both are optional form fields.
     */
    @FormUrlEncoded
    @POST("metro_map/routes/choose/")
    fun chooseMapRoute(
        @Field("search_id") searchId: Long?,
        @Field("route_id") routeId: String?,
    ): Single<Response<BaseResponse>>

    /**
     * Partner card with the caller's optional position in the query.
     */
    @GET("partners/{id}/")
    fun getPartnerCard(
        @Path("id") id: Long,
        @Query("latitude") lat: Double?,
        @Query("longitude") lon: Double?,
    ): Single<Response<Partner>>

    @GET("favourites/")
    fun getFavourites(): Single<Response<Favourite>>

    /**
     * Each favourites section is paged on its own with limit and an optional cursor.
     */
    @GET("favourites/goods/")
    fun getFavouriteGoods(
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
    ): Single<Response<GoodsFavoriteItems>>

    @GET("favourites/coupons/")
    fun getFavouriteCoupons(
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
    ): Single<Response<FavouriteCoupons>>

    @GET("favourites/partners/")
    fun getFavouritePartners(
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
    ): Single<Response<FavouritePartners>>

    /**
     * POST adds and DELETE removes the partner favourite on one URL; both replies are
     * PartnerFavouriting.
     */
    @POST("partners/{id}/favourite/")
    fun postPartnerFavourite(@Path("id") id: Long): Single<Response<PartnerFavouriting>>

    @DELETE("partners/{id}/favourite/")
    fun deletePartnerFavourite(@Path("id") id: Long): Single<Response<PartnerFavouriting>>

    /**
     * Deleting the profile is a parameterless POST with an empty body.
     */
    @POST("profile/delete/")
    fun deleteProfile(): Single<Response<BaseResponse>>

    @POST("profile/payment_token/")
    fun postPaymentToken(): Single<Response<PaymentTokenResponse>>

    /**
     * Both values travel in the query string of a POST with an empty body, and each is dropped
     * when null.
     */
    @POST("profile/manage_device_tokens/")
    fun manageDeviceToken(
        @Query("device_token") device_token: String?,
        @Query("action") action: String?,
    ): Single<Response<BaseResponse>>

    /**
     * This call mixes two channels: latitude and longitude go in the form body, while check_region
     * is added to the URL query, so the request is profile/geoposition/?check_region=1 with the
     * coordinates in the body when checkRegion is 1.
     */
    @FormUrlEncoded
    @POST("profile/geoposition/")
    fun sendGeoLocation(
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double,
        @Query("check_region") checkRegion: Int,
    ): Single<Response<GeoLocationSending>>

    /**
     * The whole numbers text is sent as one phone field, so the caller decides how several numbers
     * are joined.
     */
    @FormUrlEncoded
    @POST("profile/phonebook/")
    fun sendPhoneBook(@Field("phone") numbers: String?): Single<Response<BaseResponse>>

    /**
     * Opens a scanner session with a parameterless POST and reads GoodsScanner.
     */
    @POST("scanner/start/")
    fun startGoodsScannerSession(): Single<Response<GoodsScanner>>

    /**
     * Global search: query and search_in are optional, limit is always sent.
     */
    @GET("search/")
    fun search(
        @Query("query") query: String?,
        @Query("search_in") searchIn: String?,
        @Query("limit") limit: Int,
    ): Single<Response<SearchData>>

    /**
     * The search id fills the path; object_id is a non-null Long and always sent, while
     * object_type is dropped when null.
     */
    @FormUrlEncoded
    @POST("search/{id}/click/")
    fun sendSearchClickEvent(
        @Path("id") searchId: Long,
        @Field("object_id") objectId: Long,
        @Field("object_type") objectType: String?,
    ): Single<Response<BaseResponse>>

    /**
     * FAQ search reads the same FaqCategories model as getFaqByCategory, with optional query, ids
     * and cursor and a required limit.
     */
    @GET("search/faq/")
    fun searchFaq(
        @Query("query") query: String?,
        @Query("search_id") searchId: Long?,
        @Query("category_id") categoryId: Long?,
        @Query("element_id") elementId: Long?,
        @Query("limit") limit: Int,
    ): Single<Response<FaqCategories>>

    /**
     * searchPartners and searchDeals share the same shape: the map's pairs come first, then query,
     * category_id, heading_id, element_id, search_id and limit, with nulls dropped and repeated
     * keys sent twice.
     */
    @GET("search/partners/")
    fun searchPartners(
        @QueryMap params: Map<String, String>,
        @Query("query") query: String?,
        @Query("category_id") category_id: Long?,
        @Query("heading_id") heading_id: Long?,
        @Query("element_id") elementId: Long?,
        @Query("search_id") searchId: Long?,
        @Query("limit") limit: Int,
    ): Single<Response<Partners>>

    @GET("search/deals/")
    fun searchDeals(
        @QueryMap params: Map<String, String>,
        @Query("query") query: String?,
        @Query("category_id") category_id: Long?,
        @Query("heading_id") heading_id: Long?,
        @Query("element_id") elementId: Long?,
        @Query("search_id") searchId: Long?,
        @Query("limit") limit: Int,
    ): Single<Response<DealsResponse>>

    /**
     * Goods search has no limit parameter, so page size is left to the server.
     */
    @GET("search/goods/")
    fun searchGoodsProducts(
        @Query("query") query: String?,
        @Query("element_id") elementId: Long?,
        @Query("search_id") searchId: Long?,
    ): Single<Response<GoodsSearch>>

    @GET("search/map_data/")
    fun searchMapData(
        @Query("query") query: String?,
        @Query("limit") limit: Int,
    ): Single<Response<MapSearchData>>

    /**
     * Trade points of a partner; every parameter including the path id is nullable, and a null id
     * fails the request.
     */
    @GET("partners/{id}/trade_points/")
    fun getPartnerTradePoints(
        @Path("id") id: Long?,
        @Query("limit") limit: Int?,
        @Query("sort") sort: String?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
    ): Single<Response<TradePoints>>

    /**
     * The deal id fills the path, though the argument is named productId; limit and the cursor
     * page the goods list.
     */
    @GET("deals/{id}/goods/")
    fun getGoodsCashbackByDeal(
        @Path("id") productId: Long,
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
    ): Single<Response<GoodsCashbackDealBlock>>

    /**
     * Map overload on the same URL as the coordinate overload of getPartners; the map's pairs go
     * first, followed by category_id, heading_id, limit and element_id.
     */
    @GET("partners/")
    fun getPartners(
        @QueryMap params: Map<String, String>,
        @Query("category_id") categoryId: Long?,
        @Query("heading_id") headingId: Long?,
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
    ): Single<Response<Partners>>

    /**
     * Same URL as bindTroykaCard; this copy takes a nullable number, omitted when null, and reads
     * TroikaBindingByNumber, while the other requires the number and reads TroikaBinding.
     */
    @FormUrlEncoded
    @POST("troika/bind/")
    fun bindTroikaByNumber(@Field("number") cardNumber: String?): Single<Response<TroikaBindingByNumber>>

    @GET("troika/bind/next_step")
    fun getTroikaBindingNextStep(): Single<Response<TroikaBindingNextStep>>

    @GET("troika/bind/metadata/")
    fun getTroikaBindingMetadata(): Single<Response<TroikaBindingMetadata>>

    /**
     * The photo metadata URL is also read by getMetadataByPhotosConfirm into CheckByPhotos; this
     * copy reads TroikaBindingConfirmationByPhotosMetadata.
     */
    @GET("troika/bind/confirm/by_photos/metadata/")
    fun getTroikaBindingConfirmationByPhotosMetadata(): Single<Response<TroikaBindingConfirmationByPhotosMetadata>>

    /**
     * The card number is sent in the query and each element of fileParts becomes its own multipart
     * part; confirmTroikaByPhotos posts the same shape to the same URL but reads BaseResponse.
     */
    @Multipart
    @POST("troika/bind/confirm/by_photos/")
    fun confirmTroikaBindingByPhotos(
        @Query("number") cardNumber: String,
        @Part fileParts: List<MultipartBody.Part>,
    ): Single<Response<TroikaBindingConfirmation>>

    /**
     * Same URL as getMetadataByStationsConfirm, which parses into TroikaStationMetadata instead.
     */
    @GET("troika/bind/confirm/by_stations/metadata/")
    fun getTroikaBindingConfirmationByStationsMetadata(): Single<Response<TroikaBindingConfirmationByStationsMetadata>>

    /**
     * Same URL and fields as sendTroykaConfirmation; here the number is nullable and the reply is
     * TroikaBindingConfirmation rather than BaseResponse.
     */
    @FormUrlEncoded
    @POST("troika/bind/confirm/by_stations/")
    fun confirmTroikaBindingByStations(
        @Field("number") cardNumber: String?,
        @Field("station_id1") firstStationId: Long,
        @Field("station_id2") secondStationId: Long,
    ): Single<Response<TroikaBindingConfirmation>>

    /**
     * Same URL as getTubeStations, which reads TubeStationsList; this copy reads TroikaStations.
     */
    @GET("troika/stations/")
    fun getTroikaStations(): Single<Response<TroikaStations>>

    @GET("sim/landing/")
    fun getLanding(): Single<Response<Landing>>

    @GET("sim/tariffs/")
    fun getTariffs(): Single<Response<Tariffs>>

    /**
     * Read-only next step for buying a tariff; the purchase itself is the buyTariff POST, which
     * takes a non-null id.
     */
    @GET("sim/tariffs/{id}/buy/next_step/")
    fun getBuyTariffNextStep(@Path("id") id: Long?): Single<Response<TariffNextStep>>

    @POST("sim/tariffs/{id}/buy/")
    fun buyTariff(@Path("id") id: Long): Single<Response<BaseResponse>>

    @GET("sim/activation/metadata/")
    fun getSimActivation(): Single<Response<SimActivation>>

    /**
     * The ICCID is checked as a single form field and is omitted when null.
     */
    @FormUrlEncoded
    @POST("sim/activation/check/")
    fun simCheckIccid(@Field("iccid") iccid: String?): Single<Response<SimActivationResult>>

    /**
     * Operation history paged by limit and cursor and narrowed by from_date and to_date, which are
     * passed as text and dropped when null.
     */
    @GET("troika/replenish/operations/")
    fun getTroikaReplenishOperations(
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
        @Query("from_date") fromDate: String?,
        @Query("to_date") toDate: String?,
    ): Single<Response<TroikaReplenishOperations>>

    @GET("troika/replenish/operations/{id}/details/")
    fun getTroikaReplenishOperationDetails(@Path("id") operationId: Long): Single<Response<TroikaReplenishOperationDetails>>

    /**
     * The card can be identified by its uid, its number, or both; each one is dropped when null.
     */
    @GET("troika/replenish/universal/card/")
    fun getTroikaReplenishUniversalCard(
        @Query("troika_uid") troikaUid: String?,
        @Query("troika_number") troikaNumber: String?,
    ): Single<Response<TroikaReplenishTroika>>

    @GET("troika/replenish/universal/payment_methods/")
    fun getTroikaReplenishUniversalPaymentMethods(@Query("troika_number") troikaNumber: String?): Single<Response<TroikaReplenishPaymentMethods>>

    /**
     * The method id is text in the path and the provider is a required form field, the same pair
     * that the delete call below takes.
     */
    @FormUrlEncoded
    @POST("troika/replenish/universal/payment_methods/{id}/default/")
    fun setTroikaReplenishUniversalPaymentMethodDefault(
        @Path("id") id: String,
        @Field("provider") provider: String,
    ): Single<Response<TroikaReplenishPaymentsMethodsResult>>

    @FormUrlEncoded
    @POST("troika/replenish/universal/payment_methods/{id}/delete/")
    fun deleteTroikaReplenishUniversalPaymentMethod(
        @Path("id") id: String,
        @Field("provider") provider: String,
    ): Single<Response<TroikaReplenishPaymentsMethodsResult>>

    /**
     * Here troika_number is a Long, while the other universal calls take it as a String; the query
     * carries the number's decimal digits either way.
     */
    @GET("troika/replenish/universal/metadata/")
    fun getTroikaReplenishUniversalMetadata(
        @Query("troika_number") troikaNumber: Long?,
        @Query("troika_uid") cardTagUid: String?,
    ): Single<Response<TroikaReplenishRoublesMetadata>>

    /**
     * The universal top-up posts up to eight named fields, each dropped when null, plus every map
     * entry with its Int value as text; bankCardId is what goes out as payment_method_id, and a
     * null map or entry fails the request.
     */
    @FormUrlEncoded
    @POST("troika/replenish/universal/")
    fun troikaReplenishUniversal(
        @Field("amount") amount: Int?,
        @Field("troika_number") troikaNumber: String?,
        @Field("payment_method_id") bankCardId: String?,
        @Field("payment_method_type") paymentMethodType: String?,
        @Field("provider") provider: String?,
        @Field("phone") phone: String?,
        @Field("email") email: String?,
        @Field("service_id") serviceId: Long?,
        @FieldMap params: Map<String, Int>?,
    ): Single<Response<TroikaReplenish>>

    /**
     * Status read for a rouble top-up: payment_uid, provider, repeat and forced_result are
     * optional, and the extra map is added to the query, but a null map makes Retrofit fail the
     * request despite its nullable type.
     */
    @GET("troika/replenish/roubles/status/")
    fun getTroikaReplenishRoublesStatus(
        @Query("payment_uid") paymentUID: String?,
        @Query("provider") provider: String?,
        @Query("repeat") repeat: Int?,
        @Query("forced_result") forcedResult: String?,
        @QueryMap params: Map<String, String>?,
    ): Single<Response<TroikaReplenishResultModal>>

    @GET("troika/{id}/")
    fun getTroika(@Path("id") id: Long): Single<Response<Troika>>

    /**
     * Reads a Troika without an id, into the same Troika model as getTroika.
     */
    @GET("troika/any/")
    fun getTroikaAny(): Single<Response<Troika>>

    @GET("troika/replenish/write/methods/")
    fun getTroikaReplenishWriteMethods(): Single<Response<TroikaReplenishWriteMethods>>

    /**
     * Ground terminal, turnstile and terminal instructions are three URLs that all parse into
     * TroikaReplenishWriteTerminalMethod.
     */
    @GET("troika/replenish/write/ground_terminal/")
    fun getTroikaReplenishGroundTerminalReplenish(): Single<Response<TroikaReplenishWriteTerminalMethod>>

    @GET("troika/replenish/write/turnstile/")
    fun getTroikaReplenishTurnstileMethod(): Single<Response<TroikaReplenishWriteTerminalMethod>>

    @GET("troika/replenish/write/terminal/")
    fun getTroikaReplenishTerminalReplenish(): Single<Response<TroikaReplenishWriteTerminalMethod>>

    /**
     * Among the NFC write calls only this one is keyed by the card uid; the info, fail, bitmap and
     * confirm calls all take a session_id instead.
     */
    @FormUrlEncoded
    @POST("troika/replenish/write/nfc/keys/")
    fun getTroikaReplenishNfcReplenishKeys(@Field("uid") uid: String): Single<Response<TroikaReplenishWriteNfcMethodKeys>>

    /**
     * Sectors are passed as one required text field together with the session id, and the reply is
     * only a BaseResponse.
     */
    @FormUrlEncoded
    @POST("troika/replenish/write/nfc/info/")
    fun getTroikaReplenishNfcReplenishInfo(
        @Field("session_id") sessionId: String,
        @Field("sectors") sectors: String,
    ): Single<Response<BaseResponse>>

    /**
     * Reports a failed NFC write with three required text fields: the session id, an error code
     * and a message.
     */
    @FormUrlEncoded
    @POST("troika/replenish/write/nfc/fail/")
    fun troikaReplenishNfcReplenishFail(
        @Field("session_id") sessionId: String,
        @Field("error_code") errorCode: String,
        @Field("error_message") errorMessage: String,
    ): Single<Response<BaseResponse>>

    /**
     * Sends sectors the same way as the info call but reads TroikaReplenishWriteNfcMethodBitmap.
     */
    @FormUrlEncoded
    @POST("troika/replenish/write/nfc/bitmap/")
    fun getTroikaReplenishNfcReplenishBitmap(
        @Field("session_id") sessionId: String,
        @Field("sectors") sectors: String,
    ): Single<Response<TroikaReplenishWriteNfcMethodBitmap>>

    /**
     * Confirms the NFC write for the session and reads TroikaWritingStatusResult.
     */
    @FormUrlEncoded
    @POST("troika/replenish/write/nfc/bitmap/confirm/")
    fun getTroikaReplenishNfcReplenishConfirm(@Field("session_id") sessionId: String): Single<Response<TroikaWritingStatusResult>>

    /**
     * troika/visits/ and troika/visits/history/ take the same paging pair and both parse into
     * TroikaVisitsHistory.
     */
    @GET("troika/visits/")
    fun getTroikaVisits(
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
    ): Single<Response<TroikaVisitsHistory>>

    @GET("troika/visits/history/")
    fun getTroikaVisitsHistory(
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
    ): Single<Response<TroikaVisitsHistory>>

    @GET("troika/saved/add/metadata")
    fun getTroikaSavedAddMetadata(): Single<Response<TroikaSavedAddMetadata>>

    @GET("troika/saved/choose")
    fun getTroikaSavedChoose(): Single<Response<TroikaSaved>>

    @GET("troika/saved/icons")
    fun getTroikaSavedIcons(): Single<Response<TroikaSavedIcons>>

    @GET("troika/saved/{id}/edit/metadata")
    fun getTroikaSavedEditMetadata(@Path("id") id: Long): Single<Response<TroikaSavedEditMetadata>>

    /**
     * Adds a saved card with optional number, name and icon_id; each null one is left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("troika/saved/add/")
    fun addTroikaSaved(
        @Field("number") number: String?,
        @Field("name") name: String?,
        @Field("icon_id") iconId: String?,
    ): Single<Response<BaseResponse>>

    /**
     * Edits name and icon of a saved card by its id; a null id fails the request because it fills
     * the path.
     */
    @FormUrlEncoded
    @POST("troika/saved/{id}/edit/")
    fun editTroikaSaved(
        @Path("id") id: Long?,
        @Field("name") name: String?,
        @Field("icon_id") iconId: String?,
    ): Single<Response<BaseResponse>>

    /**
     * Moves a saved card by sending the id that should precede it as prev_id; a null prevId drops
     * the field.
     */
    @FormUrlEncoded
    @POST("troika/saved/{id}/order/")
    fun orderTroikaSaved(
        @Path("id") id: Long?,
        @Field("prev_id") prevId: Long?,
    ): Single<Response<BaseResponse>>

    @POST("troika/saved/{id}/delete/")
    fun deleteTroikaSaved(@Path("id") id: Long?): Single<Response<TroikaSavedDelete>>

    /**
     * getAchievementBlock, getFavouriteBlock and getQuestBlock all use the generic ProfileBlock,
     * with GameAchievement, Partner and GameQuestGroup as element types.
     */
    @GET("profile/achievements/")
    fun getAchievementBlock(): Single<Response<ProfileBlock<GameAchievement>>>

    @GET("profile/favorite_partners/")
    fun getFavouriteBlock(): Single<Response<ProfileBlock<Partner>>>

    /**
     * Operations are paged by limit and cursor and narrowed by an optional filter text.
     */
    @GET("profile/operations/")
    fun getOperations(
        @Query("limit") limit: Int,
        @Query("element_id") elementId: Long?,
        @Query("filter") filter: String?,
    ): Single<Response<OperationListResponse>>

    @GET("profile/operations/metadata/")
    fun getLastUpdateOperations(): Single<Response<OperationsUpdate>>

    /**
     * Same URL as getPollById; this copy reads Poll, the other PollFull.
     */
    @GET("polls/{id}/")
    fun getPoll(@Path("id") id: Long): Single<Response<Poll>>

    /**
     * choice_id is one text value, so the caller joins several choices into it; other_answer
     * carries free text, and each is omitted when null.
     */
    @FormUrlEncoded
    @POST("polls/{id}/questions/{question_id}/")
    fun setPollAnswer(
        @Path("id") pollId: Long?,
        @Path("question_id") questId: Long?,
        @Field("choice_id") choiceIds: String?,
        @Field("other_answer") other: String?,
    ): Single<Response<BaseResponse>>

    /**
     * The negative rating is a POST whose three values travel in the query string, each dropped
     * when null, with an empty body.
     */
    @POST("system/rate_app/form")
    fun sendNegativeRating(
        @Query("token") token: String?,
        @Query("choice_id") choicesId: String?,
        @Query("other_answer") otherAnswer: String?,
    ): Single<Response<BaseResponse>>

    @GET("promo_codes/info/")
    fun promoCodeInfo(): Single<Response<PromoCodesInfo>>

    @FormUrlEncoded
    @POST("promo_codes/activate/")
    fun promoCodeActivate(@Field("value") value: String?): Single<Response<PromoCodeActivationResponse>>

    /**
     * Closes a promo code by the id in the path with an optional type field; the argument is named
     * questId but it is just that path id.
     */
    @FormUrlEncoded
    @POST("promo_codes/{id}/close/")
    fun promoCodeClose(
        @Path("id") questId: Long,
        @Field("type") type: String?,
    ): Single<Response<BaseResponse>>

    @GET("promo_codes/{id}/")
    fun getPromoCode(@Path("id") questId: Long): Single<Response<PromoCode>>

    /**
     * Both paging values default to null, so a call with no arguments requests the archive with no
     * limit and no cursor.
     */
    @GET("promo_codes/archive/")
    fun getPromoCodeArchive(
        @Query("limit") limit: Int? = null,
        @Query("element_id") element_id: Long? = null,
    ): Single<Response<PromoCodeArchiveResponse>>

    @GET("promo_codes/metadata/")
    fun promoCodeMetadata(): Single<Response<PromoCodeMetadata>>

    @GET("system/rate_app")
    fun getRating(): Single<Response<Rating>>

    /**
     * Rating is sent as text together with the token; each is omitted when null.
     */
    @FormUrlEncoded
    @POST("system/rate_app/rate")
    fun sendRating(
        @Field("token") token: String?,
        @Field("rating") rating: String?,
    ): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("system/rate_app/postpone")
    fun sendPostPone(@Field("token") token: String?): Single<Response<BaseResponse>>

    /**
     * The external id is text in the path; Retrofit URL-encodes it, and a null id fails the
     * request.
     */
    @GET("system/links/{external_id}")
    fun getSystemLink(@Path("external_id") id: String?): Single<Response<Link>>

    @POST("system/app/check/")
    fun getSystemAppCheck(): Single<Response<SystemCheck>>

    @GET
    fun getSvgMap(@Url fileUrl: String): Single<Response<ResponseBody>>

    @GET("system/contacts/")
    fun getSystemContacts(): Single<Response<SystemContacts>>

    @GET("system/contact_center/status/")
    fun getSystemCallCenterStatus(): Single<Response<CallCenter>>

    @GET("profile/call_center/attributes/")
    fun getProfileCallCenterAttributes(): Single<Response<ProfileCallCenterAttributes>>

    /**
     * All chosen cancel reasons go in one choice_id text value, built by the caller; the
     * confirmation text is read from subscription/cancel/confirmation.
     */
    @FormUrlEncoded
    @POST("subscription/cancel/")
    fun cancelSubscription(@Field("choice_id") choices: String?): Single<Response<SubscriptionInformations>>

    @GET("subscription/cancel/confirmation")
    fun cancelSubscriptionConfirmation(): Single<Response<SubscriptionCancel>>

    @GET("services/showcase/{id}/")
    fun getServicesShowCase(@Path("id") id: Long): Single<Response<ServiceShowCase>>

    @GET("shop/products/{id}/details/showcase/")
    fun getShowcase(@Path("id") id: Long): Single<Response<Showcase>>

    @GET("game/quests/groups/expanded/")
    fun getQuestsGroupsExpanded(): Single<Response<GameQuests>>

    @GET("game/quests/{id}/")
    fun getQuestDetails(@Path("id") id: Long): Single<Response<GameQuestDetails>>

    @GET("onboarding/offline_partner_howto/")
    fun loadOfflinePartnerHowTo(): Single<Response<HowTo>>

    @GET("feedback/metadata/")
    fun getFeedbackMetadata(): Single<Response<FeedBackMetaData>>

    /**
     * Feedback is a POST with every value in the query string and an empty body; each parameter
     * defaults to null, and any null one is left out.
     */
    @POST("feedback/")
    fun sendFeedBack(
        @Query("category_id") category_id: Long? = null,
        @Query("name") name: String? = null,
        @Query("email") email: String? = null,
        @Query("message") message: String? = null,
    ): Single<Response<FeedBackResult>>

    /**
     * Text pages are read either by type in the query or by an object id in the path; both parse
     * into About.
     */
    @GET("pages/text/")
    fun getAboutInfo(@Query("type") type: String?): Single<Response<About>>

    @GET("pages/text/{objectId}")
    fun getAboutInfoByObjectId(@Path("objectId") objectId: Long?): Single<Response<About>>

    @GET("ord/creatives/{id}/")
    fun getOrdCreatives(@Path("id") id: Long?): Single<Response<OrdCreatives>>

    /**
     * The argument named limit is sent as the fullscreen query value, and a null one drops it.
     */
    @GET("scanner/goods/{id}/related/")
    fun getGoodsSimilarProducts(
        @Path("id") productId: Long?,
        @Query("fullscreen") limit: Int?,
    ): Single<Response<GoodsSimilarProducts>>

    @GET("scanner/goods/reviews/complain/metadata/")
    fun getComplainMetadata(): Single<Response<GoodsComplainMetadata>>

    @POST("trainings/{id}/slides/{slide_id}/completed/")
    fun setTrainingCompeted(@Path("id") id: Long, @Path("slide_id") slideId: Long): Single<Response<BaseResponse>>

    @GET("purchase/orders/{id}/result")
    fun getSimPaymentStatus(@Path("id") orderId: Long): Single<Response<SimPaymentResult>>

    /**
     * Starts a SIM payment with optional roubles and bonuses amounts, each sent as decimal text
     * and omitted when null.
     */
    @FormUrlEncoded
    @POST("sim/payment/process/")
    fun simPaymentProcess(
        @Field("roubles") roubles: Int?,
        @Field("bonuses") bonuses: Int?,
    ): Single<Response<SimPaymentProcess>>

    @POST("sim/payment/next_step/")
    fun simPaymentNextStep(): Single<Response<SimPaymentNextStep>>

    @POST("sim/packages/{id}/activate/")
    fun simPackagesActivate(@Path("id") id: Long): Single<Response<BaseResponse>>

    @GET("search/hints/")
    fun searchHints(): Single<Response<SearchHintsElements>>

    /**
     * Tooltip click and close are two parameterless POSTs keyed by the tooltip id.
     */
    @POST("tooltip/{id}/click/")
    fun sendTooltipClickEvent(@Path("id") id: Long): Single<Response<BaseResponse>>

    @POST("tooltip/{id}/close/")
    fun closeTooltip(@Path("id") id: Long): Single<Response<BaseResponse>>

    /**
     * getAuthIntro, getMainIntro and getIntro read three different URLs into the same Intro model;
     * only getMainIntro takes a screen value.
     */
    @GET("splash_screen/intro/")
    fun getAuthIntro(): Single<Response<Intro>>

    @GET("splash_screen/main/")
    fun getMainIntro(@Query("screen") screen: String?): Single<Response<Intro>>

    /**
     * POST likes an intro slide and DELETE on the same URL removes the like; both replies are
     * IntroLike.
     */
    @POST("splash_screen/{id}/slides/{slide_id}/like/")
    fun postIntroLike(@Path("id") id: Long, @Path("slide_id") slideId: Long): Single<Response<IntroLike>>

    @DELETE("splash_screen/{id}/slides/{slide_id}/like/")
    fun deleteIntroLike(@Path("id") id: Long, @Path("slide_id") slideId: Long): Single<Response<IntroLike>>

    /**
     * The slide id goes in the query string of a POST that also has the intro id in the path, so
     * closing reports where the user stopped.
     */
    @POST("splash_screen/{id}/close/")
    fun sendIntroClosed(@Path("id") id: Long, @Query("slide_id") slideId: Long): Single<Response<BaseResponse>>

    @POST("splash_screen/{id}/completed/")
    fun sendIntroCompleted(@Path("id") id: Long): Single<Response<BaseResponse>>

    @GET("services/gorod/")
    fun getGorodServices(): Single<Response<GorodServices>>

    /**
     * Checks a purchase with the product id in the path and optional order_id and
     * subscription_payment_id query values, each dropped when null.
     */
    @GET("purchase/products/{id}/check/")
    fun checkPurchaseProduct(
        @Path("id") id: Long,
        @Query("order_id") orderId: Long?,
        @Query("subscription_payment_id") subscriptionPaymentId: Long?,
    ): Single<Response<ru.drarerex.core.model.network.PurchaseProductCheck>>

    @FormUrlEncoded
    @POST("purchase/products/{id}/next_step")
    fun getProductPaymentNextStep(
        @Path("id") id: Long,
        @Field("payment_method") paymentMethod: String?,
    ): Single<Response<NextStep>>

    /**
     * Sends logout with the Internal-Use-Last-Token: true header, the same header getWidget sets,
     * and an empty body.
     */
    @Headers("Internal-Use-Last-Token: true")
    @POST("logout/")
    fun logout(): Single<Response<BaseResponse>>

    @GET("bonus_plus/services/")
    fun getBonusPlusServices(): Single<Response<BonusPlusServices>>

    /**
     * Cashback partners filter by category_id, singular, while the cashback list, deals, coupons
     * and partners calls below use category_ids; spend_bonuses is a required Int here, so it is
     * always sent.
     */
    @GET("bonus_plus/cashback/partners/")
    fun getBonusPlusCashbackPartners(
        @Query("element_id") elementId: Long?,
        @Query("category_id") categoryId: Long?,
        @Query("query") query: String?,
        @Query("search_id") searchId: Long?,
        @Query("spend_bonuses") spendBonuses: Int,
        @Query("limit") limit: Int,
    ): Single<Response<BonusPlusCashbackPartners>>

    /**
     * Filtered cashback list: category_ids is one text value, spend_bonuses and limit are always
     * sent, and the rest drop out when null.
     */
    @GET("bonus_plus/cashback/")
    fun getBonusPlusCashback(
        @Query("element_id") elementId: Long?,
        @Query("category_ids") categoryIds: String?,
        @Query("query") query: String?,
        @Query("search_id") searchId: Long?,
        @Query("spend_bonuses") spendBonuses: Int,
        @Query("limit") limit: Int,
    ): Single<Response<BonusPlusCashback>>

    @GET("bonus_plus/cashback/categories")
    fun getBonusPlusCashbackCategories(): Single<Response<CategoriesResponse>>

    @GET("bonus_plus/deals/")
    fun getBonusPlusDeals(
        @Query("element_id") elementId: Long?,
        @Query("category_ids") categoryIds: String?,
        @Query("query") query: String?,
        @Query("search_id") searchId: Long?,
        @Query("limit") limit: Int,
    ): Single<Response<BonusPlusDeals>>

    @GET("bonus_plus/deals/categories")
    fun getBonusPlusDealsCategories(): Single<Response<CategoriesResponse>>

    /**
     * Coupon partners filter by heading, categories, payment methods and search values, all
     * optional, and always send limit.
     */
    @GET("bonus_plus/coupons/partners/")
    fun getBonusPlusCouponsPartners(
        @Query("element_id") elementId: Long?,
        @Query("coupon_heading_id") couponHeadingId: Long?,
        @Query("category_ids") categoryIds: String?,
        @Query("payment_methods") paymentMethods: String?,
        @Query("query") query: String?,
        @Query("search_id") searchId: Long?,
        @Query("limit") limit: Int,
    ): Single<Response<BonusPlusCouponsPartners>>

    /**
     * The coupon list takes the same filters as the coupon partners call except query and
     * search_id.
     */
    @GET("bonus_plus/coupons/")
    fun getBonusPlusCoupons(
        @Query("element_id") elementId: Long?,
        @Query("coupon_heading_id") couponHeadingId: Long?,
        @Query("category_ids") categoryIds: String?,
        @Query("payment_methods") paymentMethods: String?,
        @Query("limit") limit: Int,
    ): Single<Response<BonusPlusCoupons>>

    @GET("bonus_plus/coupons/categories")
    fun getBonusPlusCouponsCategories(): Single<Response<CategoriesResponse>>

    /**
     * Partners filter by categories, presence_type and query, with spend_bonuses and limit always
     * sent.
     */
    @GET("bonus_plus/partners/")
    fun getBonusPlusPartners(
        @Query("element_id") elementId: Long?,
        @Query("category_ids") categoryIds: String?,
        @Query("presence_type") presenceType: String?,
        @Query("query") query: String?,
        @Query("spend_bonuses") spendBonuses: Int,
        @Query("limit") limit: Int,
    ): Single<Response<BonusPlusPartners>>

    @GET("bonus_plus/partners/categories")
    fun getBonusPlusPartnersCategories(): Single<Response<CategoriesResponse>>

    @GET("bonus_plus/header/")
    fun getBonusPlusHeader(): Single<Response<BonusPlusHeader>>

    /**
     * The argument order is password first, then phone, so authorization(a, b) posts password=a
     * and phone=b; callers must not swap them.
     */
    @FormUrlEncoded
    @POST("authorization/")
    fun authorization(@Field("password") password: String, @Field("phone") phoneNumber: String): Single<Response<AuthorizationResponse>>

    /**
     * Confirms authorization with phone, code and password, all required, reading the same
     * AuthorizationResponse as the password and resend calls.
     */
    @FormUrlEncoded
    @POST("authorization/code/")
    fun authorizationCode(@Field("phone") phone: String, @Field("code") code: String, @Field("password") password: String): Single<Response<AuthorizationResponse>>

    @FormUrlEncoded
    @POST("authorization/code/resend/")
    fun authorizationCodeResend(@Field("phone") phone: String): Single<Response<AuthorizationResponse>>

    /**
     * These FAQ calls read pages/faq/ URLs into FAQCategoriesResponse and FAQResponse, separate
     * from the faq/ calls and models above.
     */
    @GET("pages/faq/categories/")
    fun getFaqCategories(): Single<Response<FAQCategoriesResponse>>

    @GET("pages/faq/")
    fun getFaqInfo(@Query("category_id") categoryId: Long?): Single<Response<FAQResponse>>

    @GET("feedback/categories/")
    fun getFeedbackCategotyItem(): Single<Response<FeedBackItemResponse>>

    /**
     * Lounge code, what-is-it and how-to are three modal GETs, each with its own model.
     */
    @GET("lounge/code/")
    fun codeLounge(): Single<Response<LoungeCodeModal>>

    @GET("lounge/what_is_it/")
    fun whatIsLounge(): Single<Response<LoungeWhatIsItModal>>

    @GET("lounge/how_to_get/")
    fun howToLounge(): Single<Response<LoungeHowToModal>>

    @GET("lounge/")
    fun getLounge(): Single<Response<Lounge>>

    @GET("splash_screen/")
    fun getIntro(): Single<Response<Intro>>

    @GET("polls/{id}/")
    fun getPollById(@Path("id") id: Long): Single<Response<PollFull>>

    @GET("profile/call_center/")
    fun getCallCenterContacts(): Single<Response<CallCenterContacts>>

    @GET("cashback/")
    fun getCashBack(): Single<Response<CashBack>>

    @GET("system/status/")
    fun getSystemStatus(): Single<Response<SystemStatus>>

    @GET("game/status/")
    fun getGameUserStatus(): Single<Response<GameUserStatus>>

    @GET("raffles/info/")
    fun getRafflesInfo(): Single<Response<RafflesInfoResponse>>

    @GET("raffles/types")
    fun getRafflesTypes(): Single<Response<RafflesTypesResponse>>

    /**
     * A null type id omits type_id and requests the prize list unfiltered.
     */
    @GET("raffles/prizes")
    fun getRafflesPrizes(@Query("type_id") type: Long?): Single<Response<RafflesPrizesResponse>>

    @GET("profile/metadata")
    fun getProfileMetadata(): Single<Response<MetadataResponse>>

    @GET("profile/levels/")
    fun getLevels(): Single<Response<GameLevelResponse>>

    @GET("profile/")
    fun getProfile(): Single<Response<Profile>>

    @GET("profile/status/")
    fun getProfileStatus(): Single<Response<ProfileStatus>>

    @GET("profile/status/level/")
    fun getStatusDetailsLevel(): Single<Response<StatusDetails>>

    @GET("profile/status/booster/")
    fun getStatusDetailsBooster(): Single<Response<StatusDetails>>

    @GET("profile/info")
    fun getProfileInfo(): Single<Response<ProfileResponse>>

    /**
     * All profile values travel in the query string of a POST; every text value is non-null and
     * always sent, while regionId is dropped when null.
     */
    @POST("profile/edit/info")
    fun editProfileInfo(@Query("email") email: String, @Query("surname") surname: String, @Query("name") name: String, @Query("patronymic") patronymic: String, @Query("sex") sex: String, @Query("birthdate") birthDate: String, @Query("region_id") regionId: Long?): Single<Response<EditProfileResponse>>

    /**
     * Notification switches are nullable Ints in the query; a null one is left out, so a call can
     * change a single switch.
     */
    @POST("profile/edit/notifications/")
    fun editNotifications(@Query("email") email: Int?, @Query("push") push: Int?, @Query("from_chat") chatsPush: Int?, @Query("sms") sms: Int?): Single<Response<EditProfileResponse>>

    /**
     * Generic click report: obj_type and obj_id are required and place is dropped when null.
     */
    @FormUrlEncoded
    @POST("stat/click/")
    fun sendClickEvent(@Field("obj_type") type: String, @Field("obj_id") id: Long, @Field("place") place: String?): Single<Response<BaseResponse>>

    /**
     * Main dashboard is paged by limit and cursor; a single block can then be reloaded by its id
     * with getHomeDashboardBlock.
     */
    @GET("dashboard/main/")
    fun getHomeDashboard(@Query("limit") limit: Int, @Query("element_id") elementId: Long?): Single<Response<HomeDashboard>>

    @GET("dashboard/main/blocks/{id}/")
    fun getHomeDashboardBlock(@Path("id") id: Long): Single<Response<HomeDashboardBlock>>

    /**
     * type is required text and is always in the query.
     */
    @GET("dashboard/shop/")
    fun getMarketDashboard(@Query("type") type: String): Single<Response<MarketDashboard>>

    /**
     * group_id is required text, while category, limit and cursor are optional.
     */
    @GET("shop/products/")
    fun getProducts(@Query("group_id") groupId: String, @Query("category_id") categoryId: Long?, @Query("limit") limit: Int?, @Query("element_id") elementId: Long?): Single<Response<ProductsResponse>>

    @GET("shop/products/{id}/details/")
    fun getProductDetails(@Path("id") id: Long, @Query("latitude") lat: Double?, @Query("longitude") lon: Double?): Single<Response<ProductDetails>>

    /**
     * Longitude-first argument order, the same as getPartnersOnMap, restricted to one shop product
     * by id.
     */
    @GET("shop/products/{id}/map_data/")
    fun getProductMapData(@Path("id") productId: Long, @Query("x_min") lbLon: Double, @Query("y_min") lbLat: Double, @Query("x_max") rtLon: Double, @Query("y_max") rtLat: Double): Single<Response<MapData>>

    /**
     * The phone is required and rubles is sent as amount, dropped when null.
     */
    @FormUrlEncoded
    @POST("shop/products/{id}/buy/")
    fun buyService(@Path("id") id: Long, @Field("phone") phone: String, @Field("amount") rubles: Int?): Single<Response<BuyProductResponse>>

    /**
     * Checks a recharge with the same phone and amount fields as buyService, under the shop
     * product id.
     */
    @FormUrlEncoded
    @POST("shop/recharge_phone/{id}/check/")
    fun checkRechargePhone(@Path("id") id: Long, @Field("phone") phone: String, @Field("amount") rubles: Int?): Single<Response<MonetaCheck>>

    /**
     * Same conversion values as convertRechargePhone but sent in the query string of a POST with
     * an empty body.
     */
    @POST("shop/recharge_phone/{id}/convert/")
    fun convertRechargePhoneValues(@Path("id") id: Long, @Query("bonuses") bonuses: Int?, @Query("amount") rubles: Int?): Single<Response<MonetaConvert>>

    @GET("services/troika/{id}/")
    fun getTroikaService(@Path("id") id: Long): Single<Response<CardInfo>>

    /**
     * Same URL and reply type as registrationPassword, with both fields required.
     */
    @FormUrlEncoded
    @POST("registration/password/")
    fun sendPasswordForRegistration(@Field("token") token: String, @Field("password") password: String): Single<Response<BaseResponse>>

    /**
     * Starting and resending the password reset both post only the phone and read
     * CommonRegistrationResponse.
     */
    @FormUrlEncoded
    @POST("password_reset/")
    fun resetPassword(@Field("phone") phoneNumber: String): Single<Response<CommonRegistrationResponse>>

    @FormUrlEncoded
    @POST("password_reset/resend/")
    fun resetPasswordResendSms(@Field("phone") phoneNumber: String): Single<Response<CommonRegistrationResponse>>

    /**
     * Confirms the reset code with phone and code, both required.
     */
    @FormUrlEncoded
    @POST("password_reset/confirm/")
    fun resetPasswordConfirmSmsCode(@Field("phone") phoneNumber: String, @Field("code") code: String): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("password_reset/finish/")
    fun resetPasswordFinish(@Field("phone") phoneNumber: String, @Field("password") password: String): Single<Response<BaseResponse>>

    /**
     * Required fields are always sent; email and patronymic are the only ones omitted when null.
     */
    @FormUrlEncoded
    @POST("registration/profile/")
    fun sendProfileInfoForRegistration(@Field("token") token: String, @Field("email") email: String?, @Field("surname") surname: String, @Field("name") name: String, @Field("patronymic") patronymic: String?, @Field("sex") sex: String, @Field("birthdate") birthdate: String): Single<Response<BaseResponse>>

    /**
     * A null region id leaves the form with the token alone.
     */
    @FormUrlEncoded
    @POST("registration/region/")
    fun confirmRegion(@Field("token") token: String, @Field("region_id") regionId: Long?): Single<Response<BaseResponse>>

    /**
     * The troika value is required text, posted with the token.
     */
    @FormUrlEncoded
    @POST("registration/troika/")
    fun confirmTroikaForRegistration(@Field("token") token: String, @Field("troika") troika: String): Single<Response<BaseResponse>>

    /**
     * Station ids are non-null Longs sent as station_id1 and station_id2 in argument order.
     */
    @FormUrlEncoded
    @POST("registration/troika/stations/")
    fun confirmTroikaStantionsForRegistration(@Field("token") token: String, @Field("station_id1") stationId1: Long, @Field("station_id2") stationId2: Long): Single<Response<BaseResponse>>

    @FormUrlEncoded
    @POST("registration/finish/")
    fun finishRegistration(@Field("token") token: String): Single<Response<UserRegistrationFinishResponse>>

    @GET("game/quests_tree/")
    fun getGameQuests(): Single<Response<GameQuestGroups>>

    @GET("profile/quests/")
    fun getQuestBlock(): Single<Response<ProfileBlock<GameQuestGroup>>>

    @GET("shop/metadata/")
    fun getMetadata(): Single<Response<ShopMetadata>>

    /**
     * Shop coupons send only the map's pairs and limit, so any cursor has to come through params.
     */
    @GET("shop/products/coupons/")
    fun getShopCoupons(@QueryMap params: Map<String, String>, @Query("limit") limit: Int): Single<Response<ShopCoupons>>

    /**
     * roubles is a Double here and goes out as its Kotlin text, so 100.0 posts roubles=100.0,
     * while the confirm call below takes roubles as a String the caller formats.
     */
    @FormUrlEncoded
    @POST("shop/products/{id}/payment/check")
    fun checkProductPayment(@Path("id") id: Long, @Field("roubles") roubles: Double?): Single<Response<NextStep>>

    @FormUrlEncoded
    @POST("shop/products/{id}/payment/confirm")
    fun confirmProductPayment(@Path("id") id: Long, @Field("roubles") roubles: String?): Single<Response<PaymentConfirm>>

    /**
     * Booking order details are read from shop/orders/ with a nullable id that must be non-null
     * for the request to be built.
     */
    @GET("shop/orders/{id}/details/")
    fun getBookingOrderDetails(@Path("id") id: Long?): Single<Response<LeClickBookingOrder>>

    /**
     * The wifi confirmation is a POST under the shop id that reads MaximaConfirmation, the same
     * model as getWifiConfirmation.
     */
    @POST("shop/wifi/{id}/confirmation/")
    fun confirmWifi(@Path("id") id: Long): Single<Response<MaximaConfirmation>>

    @GET("shop/wifi/{id}/details/")
    fun getWifiDetails(@Path("id") id: Long): Single<Response<MaximaDetails>>

    @GET("shop/applications/{id}/details/")
    fun getInsuranceDetails(@Path("id") serviceId: Long): Single<Response<InsuranceDetails>>

    @GET("dashboard/offers/")
    fun getOffersDashboard(): Single<Response<OffersDashboard>>

    /**
     * Both filters are optional, and the heading id is sent as partner_heading_id.
     */
    @GET("dashboard/offers/metadata/")
    fun getOffersDashboardMetadata(@Query("category_id") categoryId: Long?, @Query("partner_heading_id") headingId: Long?): Single<Response<OffersDashboardMetadata>>

    @GET("dashboard/goods/")
    fun getGoodsDashboard(@Query("limit") limit: Int, @Query("element_id") elementId: Long?): Single<Response<GoodsDashboard>>

    @GET("shop/products/categories/")
    fun getShopProductCategories(@Query("group_id") groupId: String): Single<Response<ShopProductCategories>>

    /**
     * Cluster points of a shop product: radius is required text, and position, limit and cursor
     * are optional.
     */
    @GET("shop/products/{id}/map_data/cluster/")
    fun getShopTradesFromCluster(
        @Path("id") productId: Long,
        @Query("latitude") lat: Double?, @Query("longitude") lon: Double?,
        @Query("radius") radius: String, @Query("limit") limit: Int?,
        @Query("element_id") elementId: Long?
    ): Single<Response<ClusterElements>>

    @GET("shop/products/{id}/conditions/")
    fun getProductConditions(@Path("id") id: Long): Single<Response<ProductConditions>>

    @GET("savetime/metadata/")
    fun getSaveTimeMetadata(): Single<Response<SaveTimeMetaData>>

    /**
     * The full and short metadata URLs both parse into SaveTimeMetaData.
     */
    @GET("savetime/metadata/short")
    fun getSaveTimeMetadataShort(): Single<Response<SaveTimeMetaData>>

    /**
     * Address search with optional text and position; note the longitude argument comes before
     * latitude here.
     */
    @GET("savetime/search/address/")
    fun searchSaveTimeAddress(@Query("query") query: String?, @Query("longitude") longitude: Double?, @Query("latitude") latitude: Double?): Single<Response<SaveTimeAddresses>>

    /**
     * Address and coordinates are all required text fields, so the caller formats the latitude and
     * longitude itself.
     */
    @FormUrlEncoded
    @POST("savetime/delivery/address/")
    fun sendSaveTimeDeliveryAddress(@Field("address") address: String, @Field("latitude") latitude: String, @Field("longitude") longitude: String): Single<Response<SaveTimeDeliveryResponse>>

    @GET("dashboard/savetime/")
    fun getSaveTimeDashboard(): Single<Response<SaveTimeDashboard>>

    /**
     * The search query is required, while category and cursor are optional.
     */
    @GET("savetime/search/goods/")
    fun searchSaveTimeProducts(@Query("query") query: String, @Query("category_id") categoryId: Long?, @Query("element_id") elementId: Long?): Single<Response<SaveTimeProducts>>

    /**
     * Category and subcategory ids are optional, then the map's pairs, the cursor and limit
     * follow; repeated keys in the map are sent twice.
     */
    @GET("savetime/goods/")
    fun getSaveTimeProducts(@Query("category_id") categoryId: Long?, @Query("subcategory_id") subcategoryId: Long?, @QueryMap params: Map<String, String>, @Query("element_id") elementId: Long?, @Query("limit") limit: Int): Single<Response<SaveTimeProducts>>

    @GET("savetime/categories/")
    fun getSaveTimeCategories(): Single<Response<SaveTimeCategories>>

    @GET("savetime/categories/{id}/categories/")
    fun getSaveTimeSubcategories(@Path("id") id: Long): Single<Response<SaveTimeCategories>>

    @GET("savetime/goods/{id}/details/")
    fun getSaveTimeProductDetails(@Path("id") id: Long): Single<Response<SaveTimeProduct>>

    /**
     * Adds goods to the cart by goods_id; increment, decrement and remove then address the cart
     * item by the id in their paths.
     */
    @FormUrlEncoded
    @POST("savetime/cart/add")
    fun buySaveTimeProduct(@Field("goods_id") id: Long): Single<Response<SaveTimeCartChangeResponse>>

    @GET("savetime/cart/")
    fun getSaveTimeCart(): Single<Response<SaveTimeCart>>

    @POST("savetime/cart/{id}/incr/")
    fun incrementSaveTimeCartItem(@Path("id") id: Long): Single<Response<SaveTimeCartChangeResponse>>

    @POST("savetime/cart/{id}/decr/")
    fun decrementSaveTimeCartItem(@Path("id") id: Long): Single<Response<SaveTimeCartChangeResponse>>

    /**
     * DELETE on a cart item id removes that item, while DELETE on savetime/cart/ itself clears the
     * whole cart and reads SaveTimeCartClearResponse.
     */
    @DELETE("savetime/cart/{id}/")
    fun removeSaveTimeCartItem(@Path("id") id: Long): Single<Response<SaveTimeCartChangeResponse>>

    @DELETE("savetime/cart/")
    fun clearSaveTimeCart(): Single<Response<SaveTimeCartClearResponse>>

    @GET("scanner/goods/personalized/")
    fun getGoodsPersonalizedProducts(@Query("limit") limit: Int): Single<Response<GoodsPersonalizedProducts>>

    /**
     * The order posts cart_id, dropped when null, plus every map entry with its Int value as text.
     */
    @FormUrlEncoded
    @POST("savetime/order/")
    fun sendSaveTimeOrder(@Field("cart_id") cartId: Long?, @FieldMap params: Map<String, Int>): Single<Response<SaveTimeOrder>>

    @GET("savetime/order/metadata/")
    fun getSaveTimeOrderMetadata(): Single<Response<SaveTimeOrderMetadata>>

    /**
     * The order check posts up to thirteen optional fields, each omitted when null, so a partial
     * form can be checked before ordering.
     */
    @FormUrlEncoded
    @POST("savetime/order/check/")
    fun checkSaveTimeOrder(@Field("cart_id") cartId: Long?,
                           @Field("address") address: String?, @Field("apartment") apartment: String?,
                           @Field("entrance") entrance: String?, @Field("intercom") intercom: String?,
                           @Field("floor") floor: String?, @Field("name") name: String?,
                           @Field("phone") phone: String?, @Field("comment") comment: String?,
                           @Field("delivery_type") deliveryType: String?,
                           @Field("delivery_start") deliveryStart: String?,
                           @Field("delivery_end") deliveryEnd: String?,
                           @Field("goods_change_option_id") goodsChangeOptionId: Long?
    ): Single<Response<SaveTimeCheckOrderResponse>>

    @GET("shop/orders/{id}/payment/status")
    fun statusProductOrderPayment(@Path("id") orderId: Long): Single<Response<PaymentStatusResult>>

    /**
     * Both YooKassa values are required and posted as yookassa_payment_token and
     * yookassa_payment_type for the order in the path.
     */
    @FormUrlEncoded
    @POST("shop/orders/{id}/payment/process/")
    fun processProductOrderPayment(@Path("id") orderId: Long, @Field("yookassa_payment_token") paymentToken: String, @Field("yookassa_payment_type") paymentType: String): Single<Response<OrderPaymentProcessingResult>>

    /**
     * Checks the order total with an optional bonuses amount, omitted when null, for the given
     * cart.
     */
    @FormUrlEncoded
    @POST("savetime/order/check/total/")
    fun checkSaveTimeOrderTotal(@Field("cart_id") cartId: Long?, @Field("bonuses") bonuses: Int?): Single<Response<SaveTimeConfirmationResponse>>

    /**
     * Same URL as registrationStart, reading RegistrationResponse instead of
     * AuthRegistrationStart.
     */
    @POST("registration/start/")
    fun startRegistration(): Single<Response<RegistrationResponse>>

    /**
     * Same URL as registrationPhone, but only token and phone are sent, both required, with no
     * extra map.
     */
    @FormUrlEncoded
    @POST("registration/phone/")
    fun sendPhoneForRegistration(@Field("token") token: String, @Field("phone") phone: String): Single<Response<CommonRegistrationResponse>>

    @FormUrlEncoded
    @POST("registration/phone/confirm/")
    fun confirmPhoneForRegistration(@Field("token") token: String, @Field("code") code: String): Single<Response<BaseResponse>>

    /**
     * Same URL as registrationPhoneResend, but only the required token is sent, with no
     * channel_type.
     */
    @FormUrlEncoded
    @POST("registration/phone/resend/")
    fun resendSmsForRegistration(@Field("token") token: String): Single<Response<CommonRegistrationResponse>>

    @FormUrlEncoded
    @POST("registration/password/confirm/")
    fun confirmPasswordForRegistration(@Field("token") token: String, @Field("password") password: String): Single<Response<BaseResponse>>

    @GET("troika/replenish/methods/")
    fun getTroikaReplenishMethods(): Single<Response<TroikaReplenishMethods>>

    /**
     * Every field of the insurance form comes from the map, so the caller supplies all names and
     * values.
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
     * Same URL and parts as confirmTroikaBindingByPhotos, but the reply is read as BaseResponse.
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
     * Same URL and fields as confirmTroikaBindingByStations, here with a required number and a
     * BaseResponse reply.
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
     * The amount is posted as text, so the caller formats it; the bonus and rouble top-ups below
     * take an Int amount.
     */
    @FormUrlEncoded
    @POST("troika/replenish/")
    fun troykaPay(@Field("amount") amount: String): Single<Response<BaseResponse>>

    @GET("troika/replenish/bonuses/metadata/")
    fun getTroikaReplenishBonusesMetadata(): Single<Response<TroikaReplenishBonusesMetadata>>

    /**
     * The bonus top-up takes an optional amount, dropped when null, and a required troika number,
     * and reads TroikaReplenishResultModal.
     */
    @FormUrlEncoded
    @POST("troika/replenish/bonuses/")
    fun replenishTroikaReplenishBonuses(@Field("amount") amount: Int?, @Field("troika_number") troikaNumber: String): Single<Response<TroikaReplenishResultModal>>

    @GET("troika/replenish/roubles/metadata/")
    fun getTroikaReplenishRoublesMetadata(): Single<Response<TroikaReplenishRoublesMetadata>>

    /**
     * The rouble check and the rouble top-up post the same two fields, the check reading only
     * BaseResponse and the top-up reading TroikaReplenishRoubles.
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
}
