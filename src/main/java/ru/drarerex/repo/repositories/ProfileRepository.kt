package ru.drarerex.repo.repositories

import java.io.File

import kr.p_2

import ks.a_2

import m00.b0_2
import m00.c0_2
import m00.g0_2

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
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.repo.network.services.GorodService

/**
 * Forwards profile calls to GorodService through mapResponse. A few calls also copy fields from
 * their result into the four holders below.
 */
class ProfileRepository(
    private val retrofit: GorodService
) : BaseRepository(), IProfileRepository {

    /**
     * The holders below are fed only by getAccount, getProfileMain and updateAvatar in this class.
     * Any other call leaves them unchanged.
     */
    override val bonusesSubject: a_2<Int> = a_2.N()
    override val experienceSubject: a_2<Int> = a_2.N()
    override val unreadNotificationSubject: a_2<Boolean> = a_2.N()
    override val avatarSubject: a_2<String> = a_2.N()

    override fun buyLevel(id: Long): p_2<LevelBuying> {
        return mapResponse(retrofit.buyLevel(id)) as p_2<LevelBuying>
    }

    override fun confirmEmail(): p_2<EmailConfirmation> {
        return mapResponse(retrofit.confirmEmail()) as p_2<EmailConfirmation>
    }

    override fun delete(): p_2<BaseResponse> {
        return mapResponse(retrofit.deleteProfile()) as p_2<BaseResponse>
    }

    override fun editProfileFields(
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
    ): p_2<ProfileEditProfileResponse> {
        return mapResponse(
            retrofit.editProfileFields(
                regionId,
                surname,
                name,
                patronymic,
                email,
                birthday,
                when (gender) {
                    // Only MALE and FEMALE are sent, as "male" and "female". Any other value,
                    // including a null gender, is sent as null.
                    Gender.MALE -> "male"
                    Gender.FEMALE -> "female"
                    else -> null
                },
                smsNotification,
                emailNotification,
                pushNotification,
                chatNotification
            )
        ) as p_2<ProfileEditProfileResponse>
    }

    override fun getAccount(): p_2<AccountResponse> {
        return mapResponse(retrofit.getAccount()).g { r ->
            r as AccountResponse
            // Bonuses and the unread flag are fed on every getAccount result. Experience is fed
            // only when present.
            bonusesSubject.a(r.availableBonuses)
            // A null experience leaves experienceSubject untouched rather than sending a default.
            r.experience?.let {
                experienceSubject.a(it.toInt())
            }
            unreadNotificationSubject.a(r.hasUnreadNotifications)
        } as p_2<AccountResponse>
    }

    override fun getAchievementBlock(): p_2<ProfileBlock<GameAchievement>> {
        return mapResponse(retrofit.getAchievementBlock()) as p_2<ProfileBlock<GameAchievement>>
    }

    override fun getDeletingMetadata(): p_2<ProfileDeletingMetadata> {
        return mapResponse(retrofit.getProfileDeletingMetadata()) as p_2<ProfileDeletingMetadata>
    }

    override fun getFavouriteBlock(): p_2<ProfileBlock<Partner>> {
        return mapResponse(retrofit.getFavouriteBlock()) as p_2<ProfileBlock<Partner>>
    }

    override fun getProfileAvatarBottom(): p_2<ProfileAvatarBottom> {
        return mapResponse(retrofit.getProfileAvatarBottom()) as p_2<ProfileAvatarBottom>
    }

    override fun getProfileAvatarTop(): p_2<ProfileCharacterInfo> {
        return mapResponse(retrofit.getProfileAvatarTop()) as p_2<ProfileCharacterInfo>
    }

    override fun getProfileBasicBottom(): p_2<ProfileBasicBottom> {
        return mapResponse(retrofit.getProfileBasicBottom()) as p_2<ProfileBasicBottom>
    }

    override fun getProfileBasicTop(): p_2<ProfileBasicTop> {
        return mapResponse(retrofit.getProfileBasicTop()) as p_2<ProfileBasicTop>
    }

    override fun getProfileCallCenterAttributes(): p_2<ProfileCallCenterAttributes> {
        return mapResponse(retrofit.getProfileCallCenterAttributes()) as p_2<ProfileCallCenterAttributes>
    }

    override fun getProfileEditPhoneMetadata(): p_2<ProfileEditPhoneMetadata> {
        return mapResponse(retrofit.getProfileEditPhoneMetadata()) as p_2<ProfileEditPhoneMetadata>
    }

    override fun getProfileFieldsMetadata(): p_2<ProfileFieldsMetadata> {
        return mapResponse(retrofit.getProfileFieldsMetadata()) as p_2<ProfileFieldsMetadata>
    }

    override fun getProfileMain(): p_2<ProfileMain> {
        return mapResponse(retrofit.getProfileMain()).g {
            it as ProfileMain
            bonusesSubject.a(it.account.availableBonuses)
            // Here experienceSubject is fed from account.coins, while getAccount feeds it from
            // experience. Changing either source changes what readers of that holder receive.
            experienceSubject.a(it.account.coins)
        } as p_2<ProfileMain>
    }

    override fun getProfileMenu(): p_2<ProfileMenu> {
        return mapResponse(retrofit.getProfileMenu()) as p_2<ProfileMenu>
    }

    override fun getProfileMenuDocs(): p_2<ProfileMenuDocs> {
        return mapResponse(retrofit.getProfileMenuDocs()) as p_2<ProfileMenuDocs>
    }

    override fun getStatusDetailsBonus(): p_2<StatusDetails> {
        return mapResponse(retrofit.getStatusDetailsBonuses()) as p_2<StatusDetails>
    }

    override fun getStatusDetailsExperience(): p_2<StatusDetails> {
        return mapResponse(retrofit.getStatusDetailsExperience()) as p_2<StatusDetails>
    }

    override fun manageDeviceToken(
        device_token: String,
        action: String
    ): p_2<BaseResponse> {
        return mapResponse(retrofit.manageDeviceToken(device_token, action)) as p_2<BaseResponse>
    }

    override fun postPaymentToken(): p_2<PaymentTokenResponse> {
        return mapResponse(retrofit.postPaymentToken()) as p_2<PaymentTokenResponse>
    }

    override fun profileEditPhoneConfirm(
        phone: String,
        code: String
    ): p_2<ResultMicroAlert> {
        return mapResponse(retrofit.profileEditPhoneConfirm(phone, code)) as p_2<ResultMicroAlert>
    }

    override fun profileEditPhoneConfirmMetadata(phone: String): p_2<PhoneConfirmMetadata> {
        return mapResponse(retrofit.profileEditPhoneConfirmMetadata(phone)) as p_2<PhoneConfirmMetadata>
    }

    override fun profileEditPhoneResend(
        phone: String,
        chanelType: String
    ): p_2<AuthPhoneResend> {
        return mapResponse(
            retrofit.profileEditPhoneResend(
                phone,
                chanelType
            )
        ) as p_2<AuthPhoneResend>
    }

    override fun sendContacts(numbers: List<String>): p_2<BaseResponse> {
        // Numbers are joined with commas, so ["111", "222"] is sent as "111,222". A number that
        // itself contains a comma would therefore arrive as two entries.
        return mapResponse(retrofit.sendPhoneBook(numbers.joinToString(","))) as p_2<BaseResponse>
    }

    override fun sendGeoLocation(
        latitude: Double,
        longitude: Double,
        checkModal: Boolean
    ): p_2<GeoLocationSending> {
        // checkModal is sent as 1 for true and 0 for false.
        return mapResponse(
            retrofit.sendGeoLocation(
                latitude,
                longitude,
                if (checkModal) 1 else 0
            )
        ) as p_2<GeoLocationSending>
    }

    override fun sendProfileEditPhone(phone: String): p_2<BaseResponse> {
        return mapResponse(retrofit.profileEditPhone(phone)) as p_2<BaseResponse>
    }

    override fun updateAvatar(file: File): p_2<ProfileAvatar> {
        val body =
            c0_2.c_2.c.b("avatar", file.name, g0_2.Companion.c(file, b0_2.e.b("image/*")))
        return mapResponse(retrofit.setUserAvatar(body)).g {
            it as ProfileAvatar
            // orEmpty turns a missing avatar object or missing value into "", so avatarSubject
            // never receives null.
            avatarSubject.a(it.user.avatar?.avatar.orEmpty())
        } as p_2<ProfileAvatar>
    }

    override fun updateGeoState(
        isAllowed: Boolean,
        isEnabled: Boolean
    ): p_2<BaseResponse> {
        // Both flags are sent as 1 for true and 0 for false, with isAllowed first and isEnabled
        // second.
        return mapResponse(
            retrofit.editLocationState(
                if (isAllowed) 1 else 0,
                if (isEnabled) 1 else 0
            )
        ) as p_2<BaseResponse>
    }

    override fun updateRegion(regionId: Long): p_2<BaseResponse> {
        return mapResponse(retrofit.editRegion(regionId)) as p_2<BaseResponse>
    }

    override fun updateUserKyc(
        name: String,
        surname: String,
        email: String
    ): p_2<EditProfileResponse> {
        return mapResponse(retrofit.editProfileKyc(name, surname, email)) as p_2<EditProfileResponse>
    }

}
