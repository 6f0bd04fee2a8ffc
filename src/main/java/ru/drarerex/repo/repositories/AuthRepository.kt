/*
 * Runs phone login, password recovery and step-by-step registration against GorodService, passing
 * each call through the inherited mapResponse and keeping the state that later steps read back.
 * Login and recovery steps read phone numbers that authorizationPhone and passwordResetPhone save
 * to secure preferences only on success, so those calls come first in their flows. Registration
 * steps pass the token held after startRegistration. Password login, password reset and
 * registration finish store the returned session, tag Crashlytics with the user id and refresh the
 * widget, and logout undoes this.
 */
package ru.drarerex.repo.repositories

import com.google.firebase.Firebase

import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.subjects.PublishSubject

import com.google.firebase.crashlytics.crashlytics

import ru.drarerex.core.exceptions.UnauthorizedException
import ru.drarerex.core.managers.IWidgetManager
import ru.drarerex.core.model.entity.ResponseType
import ru.drarerex.core.model.network.AuthCaptcha
import ru.drarerex.core.model.network.AuthCaptchaError
import ru.drarerex.core.model.network.AuthCaptchaMetadata
import ru.drarerex.core.model.network.AuthPassword
import ru.drarerex.core.model.network.AuthPhone
import ru.drarerex.core.model.network.AuthPhoneResend
import ru.drarerex.core.model.network.AuthRegistrationCaptcha
import ru.drarerex.core.model.network.AuthRegistrationFinish
import ru.drarerex.core.model.network.AuthRegistrationPasswordConfirmMetadata
import ru.drarerex.core.model.network.AuthRegistrationPasswordMetadata
import ru.drarerex.core.model.network.AuthRegistrationPhone
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.PhoneConfirmMetadata
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.storage.IPreferences
import ru.drarerex.core.storage.ISecurePreferences
import ru.drarerex.core.storage.ISessionStorage
import ru.drarerex.repo.network.services.GorodService

class AuthRepository(
    private val retrofit: GorodService,
    private val preferences: IPreferences,
    private val securePreferences: ISecurePreferences,
    private val sessionStorage: ISessionStorage,
    private val widgetManager: IWidgetManager,
) : BaseRepository(), IAuthRepository {

    /**
     * Kept only in this instance, not in any preferences store, and null until startRegistration
     * succeeds, so every registration call made before then passes null.
     */
    private var registrationToken: String? = null

    /**
     * A PublishSubject replays nothing, so a subscriber only sees values emitted after it
     * subscribes.
     */
    override val sessionEndSubject = PublishSubject.create<Boolean>()

    /**
     * Reads the phone saved by authorizationPhone; AuthCaptchaError is the class handed to
     * mapResponse here and in sendRecoveryCaptcha, while most calls pass BaseResponse.
     */
    override fun authorizationCaptcha(captchaId: String, captchaCode: String): Single<AuthCaptcha> {
        return mapResponse(
            retrofit.authorizationCaptcha(
                securePreferences.phone,
                captchaId,
                captchaCode
            ),
            AuthCaptchaError::class.java
        )
    }

    override fun authorizationPassword(password: String, isBiometric: Boolean): Single<AuthPassword> {
        // The flag picks the auth mode string sent with the password: true sends "biometric",
        // false sends "password".
        val authMode = if (isBiometric) "biometric" else "password"

        return mapResponse(
            retrofit.authorizationPassword(
                securePreferences.phone,
                password,
                authMode
            ),
            AuthPassword::class.java
        ).doOnSuccess { authPassword ->
            sessionStorage.token = authPassword.token
            // A response without a user leaves userUid null, and Crashlytics then gets an empty id
            // through orEmpty; doOnSuccess runs these writes before the subscriber receives the
            // result, so it sees the session already stored.
            sessionStorage.userUid = authPassword.user?.uid
            preferences.isAuthenticated = true
            // The token goes to both session storage and secure preferences; unlike the reset and
            // registration paths, the phone is not rewritten here because authorizationPhone
            // already saved it.
            securePreferences.token = authPassword.token
            Firebase.crashlytics.setUserId(authPassword.user?.uid.orEmpty())
            // Called after all session fields are set, as in every path here that changes the
            // session.
            widgetManager.updateWidgetData()
        }
    }

    override fun authorizationPhone(phone: String): Single<AuthPhone> {
        // Both phone slots are written only after the request succeeds, so a failed attempt keeps
        // the earlier numbers; setting phoneForRecover too gives the recovery calls the same
        // number unless passwordResetPhone replaces it.
        return mapResponse(retrofit.authorizationPhone(phone), BaseResponse::class.java).doOnSuccess {
            securePreferences.phone = phone
            securePreferences.phoneForRecover = phone
        }
    }

    /**
     * Depends on authorizationPhone having stored the phone first; otherwise whatever number was
     * saved before, possibly null, is sent.
     */
    override fun authorizationPhoneConfirm(code: String) = mapResponse(
        retrofit.authorizationPhoneConfirm(
            securePreferences.phone,
            code
        ),
        BaseResponse::class.java
    )

    /**
     * The channel type is forwarded as given along with the stored login phone.
     */
    override fun authorizationPhoneResend(channelType: String): Single<AuthPhoneResend> {
        return mapResponse(
            retrofit.authorizationPhoneResend(securePreferences.phone, channelType),
            BaseResponse::class.java
        )
    }

    /**
     * The captcha, password and phone-confirm metadata calls are all keyed by the stored login
     * phone.
     */
    override fun getAuthorizationCaptchaMetadata() = mapResponse(
            retrofit.getAuthorizationCaptchaMetadata(securePreferences.phone),
            BaseResponse::class.java
        )

    override fun getAuthorizationPasswordMetadata() = mapResponse(
            retrofit.getAuthorizationPasswordMetadata(securePreferences.phone),
            BaseResponse::class.java
        )

    override fun getAuthorizationPhoneConfirmMetadata() = mapResponse(
            retrofit.getAuthorizationPhoneConfirmMetadata(securePreferences.phone),
            BaseResponse::class.java
        )

    /**
     * Takes no phone, unlike the later login metadata calls that read the stored one.
     */
    override fun getAuthorizationPhoneMetadata() = mapResponse(retrofit.getAuthorizationPhoneMetadata(), BaseResponse::class.java)

    /**
     * Keyed by the registration token, so it carries null before startRegistration succeeds.
     */
    override fun getOptionalFieldsMetadata() = mapResponse(
            retrofit.getRegistrationOptionalFieldsMetadata(registrationToken),
            BaseResponse::class.java
        )

    /**
     * Recovery metadata reads phoneForRecover, not the login phone.
     */
    override fun getPasswordResetPhoneConfirmMetadata(): Single<PhoneConfirmMetadata> = mapResponse(
            retrofit.getPasswordResetPhoneConfirmMetadata(securePreferences.phoneForRecover),
            BaseResponse::class.java
        )

    override fun getRecoveryCaptchaMetadata(): Single<AuthCaptchaMetadata> = mapResponse(
            retrofit.getRecoveryCaptchaMetadata(securePreferences.phoneForRecover),
            BaseResponse::class.java
        )

    override fun getRecoveryPhoneMetadata() = mapResponse(retrofit.getRecoveryPhoneMetadata(), BaseResponse::class.java)

    override fun getRegistrationCaptchaMetadata() = mapResponse(retrofit.getRegistrationCaptchaMetadata(registrationToken), BaseResponse::class.java)
    override fun getRegistrationPasswordConfirmMetadata(): Single<AuthRegistrationPasswordConfirmMetadata> = mapResponse(
            retrofit.getRegistrationPasswordConfirmMetadata(registrationToken),
            BaseResponse::class.java
        )
    override fun getRegistrationPasswordMetadata(): Single<AuthRegistrationPasswordMetadata> = mapResponse(
            retrofit.getRegistrationPasswordMetadata(registrationToken),
            BaseResponse::class.java
        )
    override fun getRegistrationPhoneConfirmMetadata(): Single<PhoneConfirmMetadata> = mapResponse(
            retrofit.getRegistrationPhoneConfirmMetadata(registrationToken),
            BaseResponse::class.java
        )
    override fun getRegistrationPhoneMetadata() = mapResponse(retrofit.getRegistrationPhoneMetadata(registrationToken), BaseResponse::class.java)

    /**
     * An UnauthorizedException from the logout request is turned into completion so the local
     * session is still wiped when the request is rejected as unauthorized; any other error skips
     * the cleanup and reaches the subscriber.
     */
    override fun logout(): io.reactivex.rxjava3.core.Completable {
        return mapResponse(
            retrofit.logout(),
            BaseResponse::class.java
        ).ignoreElement().onErrorComplete { it is UnauthorizedException }
            .doOnComplete {
                // Clears the stored session and refreshes the widget
                preferences.clear()
                // Both preference stores are cleared, while the two session storage fields are
                // nulled one by one below.
                securePreferences.clear()
                sessionStorage.token = null
                sessionStorage.userUid = null
                // An empty id matches the orEmpty fallback used when a session is stored.
                Firebase.crashlytics.setUserId("")
                widgetManager.updateWidgetData()
            }
    }

    /**
     * Uses the recovery phone; on success it stores the session like password login and also saves
     * the user's phone as the login phone, which becomes null if the response has no user.
     */
    override fun passwordResetPassword(password: String) = mapResponse(
        retrofit.passwordResetPassword(securePreferences.phoneForRecover, password),
        BaseResponse::class.java
    ).doOnSuccess {
        sessionStorage.token = it.token
        sessionStorage.userUid = it.user?.uid
        preferences.isAuthenticated = true
        securePreferences.token = it.token
        securePreferences.phone = it.user?.phone
        Firebase.crashlytics.setUserId(it.user?.uid.orEmpty())
        widgetManager.updateWidgetData()
    }

    /**
     * Saves only phoneForRecover, and only after success, leaving the login phone untouched.
     */
    override fun passwordResetPhone(phone: String) = mapResponse(
        retrofit.passwordResetPhone(phone),
        BaseResponse::class.java
    ).doOnSuccess {
        securePreferences.phoneForRecover = phone
    }

    /**
     * Confirmation code is checked against the recovery phone saved by passwordResetPhone or
     * authorizationPhone.
     */
    override fun passwordResetPhoneConfirm(code: String) = mapResponse(
        retrofit.passwordResetPhoneConfirm(securePreferences.phoneForRecover, code),
        BaseResponse::class.java
    )

    override fun passwordResetPhoneResend(channelType: String) = mapResponse(
        retrofit.passwordResetPhoneResend(securePreferences.phoneForRecover, channelType),
        BaseResponse::class.java
    )

    /**
     * Sends the registration token with the captcha answer; AuthRegistrationCaptcha is the class
     * given to mapResponse here.
     */
    override fun registrationCaptcha(captchaId: String, captchaCode: String): Single<BaseResponse> {
        return mapResponse(retrofit.registrationCaptcha(registrationToken, captchaId, captchaCode), AuthRegistrationCaptcha::class.java)
    }

    override fun registrationFinish(): Single<AuthRegistrationFinish> {
        // The only call in this class that passes a third argument, ResponseType.REGISTRATION, to
        // mapResponse.
        return mapResponse(
            retrofit.registrationFinish(registrationToken),
            BaseResponse::class.java,
            ResponseType.REGISTRATION
        ).doOnSuccess {authRegistrationFinish->
            sessionStorage.token = authRegistrationFinish.token
            sessionStorage.userUid = authRegistrationFinish.user?.uid
            preferences.isAuthenticated = true
            securePreferences.token = authRegistrationFinish.token
            // Saving the registered user's phone lets later login steps read it without a new
            // authorizationPhone call.
            securePreferences.phone = authRegistrationFinish.user?.phone
            Firebase.crashlytics.setUserId(authRegistrationFinish.user?.uid.orEmpty())
            widgetManager.updateWidgetData()
        }
    }

    /**
     * Every optional field may be null and is forwarded unchanged alongside the registration
     * token.
     */
    override fun registrationOptionalFields(
        regionId: Long?,
        email: String?,
        troikaNumber: String?,
        firstStationId: Long?,
        secondStationId: Long?,
    ): Single<BaseResponse> {
        return mapResponse(
            retrofit.registrationOptionalFields(
                registrationToken,
                regionId,
                email,
                troikaNumber,
                firstStationId,
                secondStationId
            ),
            BaseResponse::class.java
        )
    }

    /**
     * Sends the chosen password under the current registration token; registrationPasswordConfirm
     * sends the repeated value the same way.
     */
    override fun registrationPassword(password: String): Single<BaseResponse> {
        return mapResponse(
            retrofit.registrationPassword(registrationToken, password),
            BaseResponse::class.java
        )
    }

    override fun registrationPasswordConfirm(password: String): Single<BaseResponse> {
        return mapResponse(
            retrofit.registrationPasswordConfirm(registrationToken, password),
            BaseResponse::class.java
        )
    }

    /**
     * The params map is forwarded unchanged with the phone and token.
     */
    override fun registrationPhone(
        phone: String,
        params: Map<String, Int>,
    ): Single<AuthRegistrationPhone> {
        return mapResponse(
            retrofit.registrationPhone(registrationToken, phone, params),
            BaseResponse::class.java
        )
    }

    override fun registrationPhoneConfirm(code: String) = mapResponse(
        retrofit.registrationPhoneConfirm(registrationToken, code),
        BaseResponse::class.java
    )

    override fun registrationPhoneResend(channelType: String) = mapResponse(
        retrofit.registrationPhoneResend(registrationToken, channelType),
        BaseResponse::class.java
    )

    override fun sendRecoveryCaptcha(captchaId: String, captchaCode: String) = mapResponse(
        retrofit.sendRecoveryCaptcha(securePreferences.phoneForRecover, captchaId, captchaCode),
        AuthCaptchaError::class.java
    )

    /**
     * Each successful start replaces the held token, so every registration call afterwards sends
     * the new one and the earlier registration is no longer referenced.
     */
    override fun startRegistration() = mapResponse(retrofit.registrationStart(), BaseResponse::class.java).doOnSuccess {
        registrationToken = it.token
    }
}
