/*
 * Wraps profile, account, notification, phone-editing, location, region and avatar calls to
 * GorodService as RxJava Singles. Four calls also publish into BehaviorSubjects. getAccount and
 * getProfileMain update bonuses and experience, getAccount also sets the unread flag, and
 * updateAvatar sets the avatar. Because BehaviorSubjects replay their latest value, a screen that
 * subscribes later gets the value from whichever of these calls succeeded last. Several methods
 * convert Kotlin values to the service's form: Gender becomes a string, Booleans become 1 or 0,
 * and a phone number list becomes one comma-separated string.
 */
package ru.drarerex.repo.repositories

import java.io.File

import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.subjects.BehaviorSubject

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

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
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.repo.network.services.GorodService

class ProfileRepository(
    private val retrofit: GorodService
) : BaseRepository(), IProfileRepository {

    /**
     * Holds the latest available bonus count. It is created without an initial value, so
     * subscribers get nothing until getAccount or getProfileMain succeeds.
     */
    override val bonusesSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Written by getAccount only when experience is non-null, and by getProfileMain from the
     * account's coins value.
     */
    override val experienceSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Set only by getAccount, from hasUnreadNotifications.
     */
    override val unreadNotificationSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Set only by updateAvatar, after a successful upload.
     */
    override val avatarSubject: BehaviorSubject<String> = BehaviorSubject.create()

    override fun buyLevel(id: Long): Single<LevelBuying> {
        return mapResponse(retrofit.buyLevel(id))
    }

    override fun confirmEmail(): Single<EmailConfirmation> {
        return mapResponse(retrofit.confirmEmail())
    }

    override fun delete(): Single<BaseResponse> {
        return mapResponse(retrofit.deleteProfile())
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
    ): Single<ProfileEditProfileResponse> {
        // Each nullable field is forwarded as given, including null. The sms, email and push flags
        // are non-null ints, while chatNotification may be null.
        return mapResponse(
            retrofit.editProfileFields(
                regionId,
                surname,
                name,
                patronymic,
                email,
                birthday,
                when (gender) {
                    // Gender is mapped to the strings "male" and "female". A null gender, or any
                    // other value, is sent as null.
                    Gender.MALE -> "male"
                    Gender.FEMALE -> "female"
                    else -> null
                },
                smsNotification,
                emailNotification,
                pushNotification,
                chatNotification
            )
        )
    }

    override fun getProfile(): Single<ru.drarerex.core.model.network.Profile> = mapResponse(retrofit.getProfile())

    override fun getAccount(): Single<AccountResponse> {
        // All three updates run only after a successful response, in this order: bonuses,
        // experience, unread flag.
        return mapResponse(retrofit.getAccount()).doOnSuccess { r ->
            bonusesSubject.onNext(r.availableBonuses)
            // A null experience skips the emission, so experienceSubject keeps whatever value it
            // held before.
            r.experience?.let {
                experienceSubject.onNext(it)
            }
            unreadNotificationSubject.onNext(r.hasUnreadNotifications)
        }
    }

    override fun getAchievementBlock(): Single<ProfileBlock<GameAchievement>> {
        return mapResponse(retrofit.getAchievementBlock())
    }

    override fun getDeletingMetadata(): Single<ProfileDeletingMetadata> {
        return mapResponse(retrofit.getProfileDeletingMetadata())
    }

    override fun getFavouriteBlock(): Single<ProfileBlock<Partner>> {
        return mapResponse(retrofit.getFavouriteBlock())
    }

    override fun getProfileAvatarBottom(): Single<ProfileAvatarBottom> {
        return mapResponse(retrofit.getProfileAvatarBottom())
    }

    override fun getProfileAvatarTop(): Single<ProfileCharacterInfo> {
        return mapResponse(retrofit.getProfileAvatarTop())
    }

    override fun getProfileBasicBottom(): Single<ProfileBasicBottom> {
        return mapResponse(retrofit.getProfileBasicBottom())
    }

    override fun getProfileBasicTop(): Single<ProfileBasicTop> {
        return mapResponse(retrofit.getProfileBasicTop())
    }

    override fun getProfileCallCenterAttributes(): Single<ProfileCallCenterAttributes> {
        return mapResponse(retrofit.getProfileCallCenterAttributes())
    }

    override fun getProfileEditPhoneMetadata(): Single<ProfileEditPhoneMetadata> {
        return mapResponse(retrofit.getProfileEditPhoneMetadata())
    }

    override fun getProfileFieldsMetadata(): Single<ProfileFieldsMetadata> {
        return mapResponse(retrofit.getProfileFieldsMetadata())
    }

    override fun getProfileMain(): Single<ProfileMain> {
        // Updates the same two subjects as getAccount, so whichever call finishes last decides the
        // values subscribers see.
        return mapResponse(retrofit.getProfileMain()).doOnSuccess {
            bonusesSubject.onNext(it.account.availableBonuses)
            experienceSubject.onNext(it.account.coins)
        }
    }

    /**
     * The return type is inferred from what mapResponse gives for the service's getProfileStatus
     * result.
     */
    override fun getProfileStatus() = mapResponse(retrofit.getProfileStatus())

    override fun getProfileMenu(): Single<ProfileMenu> {
        return mapResponse(retrofit.getProfileMenu())
    }

    override fun getProfileMenuDocs(): Single<ProfileMenuDocs> {
        return mapResponse(retrofit.getProfileMenuDocs())
    }

    override fun getStatusDetailsBonus(): Single<StatusDetails> {
        return mapResponse(retrofit.getStatusDetailsBonuses())
    }

    override fun getStatusDetailsExperience(): Single<StatusDetails> {
        return mapResponse(retrofit.getStatusDetailsExperience())
    }

    /**
     * The token and action strings go to the service unchanged.
     */
    override fun manageDeviceToken(
        device_token: String,
        action: String
    ): Single<BaseResponse> {
        return mapResponse(retrofit.manageDeviceToken(device_token, action))
    }

    override fun postPaymentToken(): Single<PaymentTokenResponse> {
        return mapResponse(retrofit.postPaymentToken())
    }

    override fun profileEditPhoneConfirm(
        phone: String,
        code: String
    ): Single<ResultMicroAlert> {
        return mapResponse(retrofit.profileEditPhoneConfirm(phone, code))
    }

    override fun profileEditPhoneConfirmMetadata(phone: String): Single<PhoneConfirmMetadata> {
        return mapResponse(retrofit.profileEditPhoneConfirmMetadata(phone))
    }

    override fun profileEditPhoneResend(
        phone: String,
        chanelType: String
    ): Single<AuthPhoneResend> {
        return mapResponse(
            retrofit.profileEditPhoneResend(
                phone,
                chanelType
            )
        )
    }

    override fun sendContacts(numbers: List<String>): Single<BaseResponse> {
        // Numbers are joined with commas and no spaces, so ["101", "102"] is sent as "101,102".
        return mapResponse(retrofit.sendPhoneBook(numbers.joinToString(",")))
    }

    override fun sendGeoLocation(
        latitude: Double,
        longitude: Double,
        checkModal: Boolean
    ): Single<GeoLocationSending> {
        // checkModal is sent as 1 for true and 0 for false.
        return mapResponse(
            retrofit.sendGeoLocation(
                latitude,
                longitude,
                if (checkModal) 1 else 0
            )
        )
    }

    override fun sendProfileEditPhone(phone: String): Single<BaseResponse> {
        return mapResponse(retrofit.profileEditPhone(phone))
    }

    override fun updateAvatar(file: File): Single<ProfileAvatar> {
        val body =
            MultipartBody.Part.createFormData("avatar", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        return mapResponse(retrofit.setUserAvatar(body)).doOnSuccess {
            // A response without an avatar still emits a value through orEmpty, so subscribers
            // learn of every successful upload.
            avatarSubject.onNext(it.user.avatar?.avatar.orEmpty())
        }
    }

    override fun updateGeoState(
        isAllowed: Boolean,
        isEnabled: Boolean
    ): Single<BaseResponse> {
        // Both flags are sent as 1 or 0, the allowed flag first and the enabled flag second.
        return mapResponse(
            retrofit.editLocationState(
                if (isAllowed) 1 else 0,
                if (isEnabled) 1 else 0
            )
        )
    }

    override fun updateRegion(regionId: Long): Single<BaseResponse> {
        return mapResponse(retrofit.editRegion(regionId))
    }

    override fun updateUserKyc(
        name: String,
        surname: String,
        email: String
    ): Single<EditProfileResponse> {
        // The KYC edit sends name, surname and email to the service in that order.
        return mapResponse(retrofit.editProfileKyc(name, surname, email))
    }

}
