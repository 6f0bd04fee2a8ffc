/*
 * Declares the RxJava 2 contract for account access: login by phone and password, the multi-step
 * registration flow and password recovery. Every call returns a Single that emits one response or
 * an error. All registration steps except startRegistration carry a registrationToken string.
 * Recovery steps are keyed by the phone number instead. Most step calls answer with BaseResponse,
 * and the login-related calls answer with AuthorizationResponse.
 */
package ru.drarerex.core.repositories

import io.reactivex.Single
import ru.drarerex.core.model.network.AuthorizationResponse
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.CommonRegistrationResponse
import ru.drarerex.core.model.network.RegistrationResponse
import ru.drarerex.core.model.network.UserRegistrationFinishResponse

interface IAccessRepository {

    /**
     * This is the only registration call that takes no token; every other registration method here
     * requires one.
     */
    fun startRegistration(): Single<RegistrationResponse>

    fun finishRegistration(registrationToken: String): Single<UserRegistrationFinishResponse>

    fun authorization(phoneNumber: String, password: String): Single<AuthorizationResponse>

    fun confirmCardForRegistration(
            registrationToken: String,
            cardNumber: String
    ): Single<BaseResponse>

    fun confirmSmsCodeForRegistration(
            registrationToken: String,
            code: String
    ): Single<BaseResponse>

    fun createPasswordForRegistration(
            registrationToken: String,
            password: String
    ): Single<BaseResponse>

    /**
     * regionId is nullable here, unlike the station ids in confirmStationsForRegistration, so
     * callers may pass null.
     */
    fun confirmRegion(
            registrationToken: String,
            regionId: Long?
    ): Single<BaseResponse>

    fun confirmStationsForRegistration(
            registrationToken: String,
            firstStationId: Long,
            secondStationId: Long
    ): Single<BaseResponse>

    /**
     * Only patronymic and email are optional, and gender and birthday are plain strings whose
     * format the signature does not fix.
     */
    fun createProfileInfoForRegistration(
            registrationToken: String,
            name: String,
            surname: String,
            patronymic: String?,
            email: String?,
            gender: String,
            birthday: String
    ): Single<BaseResponse>

    fun confirmPasswordForRegistration(
            registrationToken: String,
            password: String
    ): Single<BaseResponse>

    fun retryConfirmForRegistration(
            registrationToken: String
    ): Single<CommonRegistrationResponse>

    fun startRecovery(
            phoneNumber: String
    ): Single<CommonRegistrationResponse>

    fun retryConfirmForRecovery(
            phoneNumber: String
    ): Single<CommonRegistrationResponse>

    fun confirmSmsCodeForRecovery(
            phoneNumber: String,
            code: String
    ): Single<BaseResponse>

    fun finishRecovery(
            phoneNumber: String,
            password: String
    ): Single<BaseResponse>

    fun registration(
            registrationToken: String,
            phoneNumber: String
    ): Single<CommonRegistrationResponse>

    /**
     * Unlike authorization, this call sends a code along with the password.
     * resendAuthorizationSmsCode and sendCaptcha also return AuthorizationResponse.
     */
    fun sendAuthorizationCode(
            phone: String,
            code: String,
            password: String
    ): Single<AuthorizationResponse>

    fun resendAuthorizationSmsCode(phone: String): Single<AuthorizationResponse>

    fun sendCaptcha(phone: String, captchaId: String, captchaCode: String): Single<AuthorizationResponse>

}
