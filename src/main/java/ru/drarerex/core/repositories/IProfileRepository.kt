/*
 * Declares profile operations as RxJava Single calls, covering account and profile loading, phone
 * and email confirmation, profile fields, avatar upload, status details, menus, deletion, level
 * buying, region, geolocation, KYC data and device tokens. Four BehaviorSubjects carry the avatar
 * string, bonus and experience counts and an unread-notification flag; each hands its latest value
 * to a new subscriber, so screens that subscribe later still get the last value emitted.
 */
package ru.drarerex.core.repositories

import java.io.File
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import ru.drarerex.core.model.network.AccountResponse
import ru.drarerex.core.model.network.AuthPhoneResend
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.EditProfileResponse
import ru.drarerex.core.model.network.EmailConfirmation
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.model.Gender
import ru.drarerex.core.model.network.GeoLocationSending
import ru.drarerex.core.model.network.LevelBuying
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.PaymentTokenResponse
import ru.drarerex.core.model.network.PhoneConfirmMetadata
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
import ru.drarerex.core.model.network.ResultMicroAlert
import ru.drarerex.core.model.network.StatusDetails

interface IProfileRepository {

    val avatarSubject: BehaviorSubject<String>

    fun getAccount(): Single<AccountResponse>

    fun getProfile(): Single<ru.drarerex.core.model.network.Profile>

    fun sendProfileEditPhone(phone: String): Single<BaseResponse>

    fun sendContacts(numbers: List<String>): Single<BaseResponse>

    val bonusesSubject: BehaviorSubject<Int>

    val experienceSubject: BehaviorSubject<Int>

    val unreadNotificationSubject: BehaviorSubject<Boolean>

    /**
     * All three arguments are required; checkModal is a Boolean passed alongside the coordinates.
     */
    fun sendGeoLocation(
        latitude: Double,
        longitude: Double,
        checkModal: Boolean
    ): Single<GeoLocationSending>

    fun getAchievementBlock(): Single<ProfileBlock<GameAchievement>>

    fun getFavouriteBlock(): Single<ProfileBlock<Partner>>

    fun postPaymentToken(): Single<PaymentTokenResponse>

    /**
     * Takes a java.io.File and returns a ProfileAvatar; avatarSubject is a separate stream that
     * callers subscribe to.
     */
    fun updateAvatar(file: File): Single<ProfileAvatar>

    fun getProfileFieldsMetadata(): Single<ProfileFieldsMetadata>

    /**
     * This call, profileEditPhoneConfirm and profileEditPhoneResend all take the phone string;
     * only the confirm call also takes a code, and only resend takes a channel type.
     */
    fun profileEditPhoneConfirmMetadata(phone: String): Single<PhoneConfirmMetadata>

    fun profileEditPhoneConfirm(phone: String, code: String): Single<ResultMicroAlert>

    fun profileEditPhoneResend(
        phone: String,
        chanelType: String
    ): Single<AuthPhoneResend>

    /**
     * Every field except the notification values is nullable; sms, email and push notification are
     * required Ints, while chatNotification may be null.
     */
    fun editProfileFields(
        regionId: Long?,
        surname: String?,
        name: String?,
        patronymic: String?,
        email: String?,
        birthday: String?,
        gender: Gender?,
        smsNotification: Int,
        emailNotification: Int,
        pushNotification: Int,
        chatNotification: Int?
    ): Single<ProfileEditProfileResponse>

    fun confirmEmail(): Single<EmailConfirmation>

    fun getProfileCallCenterAttributes(): Single<ProfileCallCenterAttributes>

    fun getStatusDetailsExperience(): Single<StatusDetails>

    fun getStatusDetailsBonus(): Single<StatusDetails>

    fun getProfileBasicTop(): Single<ProfileBasicTop>

    fun getProfileBasicBottom(): Single<ProfileBasicBottom>

    fun getDeletingMetadata(): Single<ProfileDeletingMetadata>

    fun delete(): Single<BaseResponse>

    fun getProfileMenu(): Single<ProfileMenu>

    /** The signed-in user's status (avatar, bonuses) the coupons dashboard header shows. */
    fun getProfileStatus(): Single<ru.drarerex.core.model.network.ProfileStatus>

    fun getProfileMenuDocs(): Single<ProfileMenuDocs>

    fun buyLevel(id: Long): Single<LevelBuying>

    fun updateRegion(regionId: Long): Single<BaseResponse>

    fun getProfileMain(): Single<ProfileMain>

    fun getProfileAvatarTop(): Single<ProfileCharacterInfo>

    fun getProfileAvatarBottom(): Single<ProfileAvatarBottom>

    fun getProfileEditPhoneMetadata(): Single<ProfileEditPhoneMetadata>

    /**
     * Unlike editProfileFields, all three values here are non-null Strings.
     */
    fun updateUserKyc(
        name: String,
        surname: String,
        email: String
    ): Single<EditProfileResponse>

    /**
     * Takes two separate flags, so a permission that is allowed but not enabled can be sent as
     * true and false.
     */
    fun updateGeoState(isAllowed: Boolean, isEnabled: Boolean): Single<BaseResponse>

    /**
     * action is a plain String rather than an enum, so this signature does not fix the set of
     * accepted values.
     */
    fun manageDeviceToken(
        device_token: String,
        action: String
    ): Single<BaseResponse>

}
