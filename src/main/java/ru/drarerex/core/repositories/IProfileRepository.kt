package ru.drarerex.core.repositories

import java.io.File
import kr.p_2
import ks.a_2
import ru.drarerex.core.model.network.AccountResponse
import ru.drarerex.core.model.network.AuthPhoneResend
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.EditProfileResponse
import ru.drarerex.core.model.network.EmailConfirmation
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.model.network.Gender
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

    val avatarSubject: a_2<String>

    fun getAccount(): p_2<AccountResponse>

    fun sendProfileEditPhone(phone: String?): p_2<BaseResponse>

    /**
     * Declared as MutableList, so a read-only List must be copied into a mutable one before it is
     * passed.
     */
    fun sendContacts(numbers: MutableList<String>?): p_2<BaseResponse>

    fun getBonusesSubject(): a_2<Int>

    fun getExperienceSubject(): a_2<Int>

    fun getUnreadNotificationSubject(): a_2<Boolean>

    /**
     * checkModal has no default and must be chosen at every call.
     */
    fun sendGeoLocation(
        latitude: Double,
        longitude: Double,
        checkModal: Boolean
    ): p_2<GeoLocationSending>

    fun getAchievementBlock(): p_2<ProfileBlock<GameAchievement>>

    fun getFavouriteBlock(): p_2<ProfileBlock<Partner>>

    fun postPaymentToken(): p_2<PaymentTokenResponse>

    fun updateAvatar(file: File?): p_2<ProfileAvatar>

    fun getProfileFieldsMetadata(): p_2<ProfileFieldsMetadata>

    fun profileEditPhoneConfirmMetadata(phone: String?): p_2<PhoneConfirmMetadata>

    fun profileEditPhoneConfirm(phone: String?, code: String?): p_2<ResultMicroAlert>

    fun profileEditPhoneResend(
        phone: String?,
        chanelType: String?
    ): p_2<AuthPhoneResend>

    /**
     * Surname comes before name. Four adjacent String? fields are easy to misorder, so named
     * arguments are preferable. sms, email and push notification values are required Int; only
     * chatNotification may be null.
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
    ): p_2<ProfileEditProfileResponse>

    fun confirmEmail(): p_2<EmailConfirmation>

    fun getProfileCallCenterAttributes(): p_2<ProfileCallCenterAttributes>

    fun getStatusDetailsExperience(): p_2<StatusDetails>

    fun getStatusDetailsBonus(): p_2<StatusDetails>

    fun getProfileBasicTop(): p_2<ProfileBasicTop>

    fun getProfileBasicBottom(): p_2<ProfileBasicBottom>

    fun getDeletingMetadata(): p_2<ProfileDeletingMetadata>

    fun delete(): p_2<BaseResponse>

    fun getProfileMenu(): p_2<ProfileMenu>

    fun getProfileMenuDocs(): p_2<ProfileMenuDocs>

    fun buyLevel(id: Long): p_2<LevelBuying>

    fun updateRegion(regionId: Long): p_2<BaseResponse>

    fun getProfileMain(): p_2<ProfileMain>

    fun getProfileAvatarTop(): p_2<ProfileCharacterInfo>

    fun getProfileAvatarBottom(): p_2<ProfileAvatarBottom>

    fun getProfileEditPhoneMetadata(): p_2<ProfileEditPhoneMetadata>

    /**
     * Order here is name, surname, email, the reverse of editProfileFields' surname-then-name.
     */
    fun updateUserKyc(
        name: String?,
        surname: String?,
        email: String?
    ): p_2<EditProfileResponse>

    /**
     * Two Booleans of the same type: isAllowed first, then isEnabled.
     */
    fun updateGeoState(isAllowed: Boolean, isEnabled: Boolean): p_2<BaseResponse>

    /**
     * Both parameters are nullable Strings, so swapping device_token and action compiles.
     */
    fun manageDeviceToken(
        device_token: String?,
        action: String?
    ): p_2<BaseResponse>

}
