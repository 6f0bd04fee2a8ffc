/*
 * Declares the reactive contract for sign-in, password reset and registration, where each step
 * pairs a metadata getter with an action call. Most members return a Single that yields one
 * response model or an error. logout returns a Completable and sessionEndSubject exposes a
 * PublishSubject of Boolean. Inputs are plain strings, numbers and flags. Several result types are
 * shared across flows, such as PhoneConfirmMetadata for all three phone-confirm getters and
 * BaseResponse for steps that return nothing more specific.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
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
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.PhoneConfirmMetadata

interface IAuthRepository {

    fun getAuthorizationPhoneMetadata(): Single<AuthAuthorizationPhoneMetadata>

    /**
     * Returns the same PhoneConfirmMetadata type as getPasswordResetPhoneConfirmMetadata and
     * getRegistrationPhoneConfirmMetadata, so one confirm-screen model can serve all three flows.
     */
    fun getAuthorizationPhoneConfirmMetadata(): Single<PhoneConfirmMetadata>

    fun getAuthorizationPasswordMetadata(): Single<AuthPasswordMetadata>

    fun getAuthorizationCaptchaMetadata(): Single<AuthCaptchaMetadata>

    fun getRecoveryPhoneMetadata(): Single<AuthRecoveryPhoneMetadata>

    fun getPasswordResetPhoneConfirmMetadata(): Single<PhoneConfirmMetadata>

    fun getRecoveryCaptchaMetadata(): Single<AuthCaptchaMetadata>

    fun getRegistrationPhoneMetadata(): Single<AuthRegistrationPhoneMetadata>

    fun getRegistrationPhoneConfirmMetadata(): Single<PhoneConfirmMetadata>

    fun getRegistrationPasswordMetadata(): Single<AuthRegistrationPasswordMetadata>

    fun getRegistrationPasswordConfirmMetadata(): Single<AuthRegistrationPasswordConfirmMetadata>

    fun getRegistrationCaptchaMetadata(): Single<AuthRegistrationCaptchaMetadata>

    fun getOptionalFieldsMetadata(): Single<AuthRegistrationOptionalFieldsMetadata>

    /**
     * Unlike the other members, this returns PublishSubject rather than Single, parameterized by Boolean.
     */
    val sessionEndSubject: PublishSubject<Boolean>

    fun authorizationPhone(phone: String): Single<AuthPhone>

    /**
     * Takes only the code. No phone or request id is passed, so nothing in the arguments ties this
     * call to the preceding authorizationPhone call.
     */
    fun authorizationPhoneConfirm(code: String): Single<AuthPhoneConfirm>

    /**
     * channelType is a free String rather than an enum, so the signature does not limit which
     * values a caller may send.
     */
    fun authorizationPhoneResend(channelType: String): Single<AuthPhoneResend>

    /**
     * isBiometric travels with the password in the same call, and the String type does not stop an
     * empty password.
     */
    fun authorizationPassword(
        password: String,
        isBiometric: Boolean
    ): Single<AuthPassword>

    /**
     * Both captcha values are required, and the result is the same AuthCaptcha type that
     * sendRecoveryCaptcha returns.
     */
    fun authorizationCaptcha(captchaId: String, captchaCode: String): Single<AuthCaptcha>

    /**
     * The reset phone and confirm steps yield only BaseResponse, while passwordResetPhoneResend
     * yields the richer AuthRecoveryPhoneResend.
     */
    fun passwordResetPhone(phone: String): Single<BaseResponse>

    fun passwordResetPhoneConfirm(code: String): Single<BaseResponse>

    fun passwordResetPhoneResend(channelType: String): Single<AuthRecoveryPhoneResend>

    fun passwordResetPassword(password: String): Single<AuthRecoveryPassword>

    /**
     * Takes no arguments and is the only call that yields AuthRegistrationStart.
     */
    fun startRegistration(): Single<AuthRegistrationStart>

    /**
     * Returns io.reactivex.rxjava3.core.Completable instead of Single, and carries no response model.
     */
    fun logout(): io.reactivex.rxjava3.core.Completable

    /**
     * params is sent alongside the phone. The type places no rule on its keys or values, and an
     * empty map is accepted.
     */
    fun registrationPhone(
        phone: String,
        params: Map<String, Int>
    ): Single<AuthRegistrationPhone>

    fun registrationPhoneConfirm(code: String): Single<BaseResponse>

    fun registrationPhoneResend(channelType: String): Single<AuthRegistrationPhoneResend>

    fun registrationPassword(password: String): Single<BaseResponse>

    fun registrationCaptcha(
        captchaId: String,
        captchaCode: String
    ): Single<BaseResponse>

    /**
     * All five values are nullable, so any subset can be left out by passing null. No defaults are
     * declared, so every argument must still be written at the call site.
     */
    fun registrationOptionalFields(
        regionId: Long?,
        email: String?,
        troikaNumber: String?,
        firstStationId: Long?,
        secondStationId: Long?
    ): Single<BaseResponse>

    fun registrationPasswordConfirm(password: String): Single<BaseResponse>

    /**
     * Takes no arguments, so whatever the finished registration consists of is not supplied by the
     * caller here.
     */
    fun registrationFinish(): Single<AuthRegistrationFinish>

    /**
     * Sits apart from the passwordReset calls but shares authorizationCaptcha's signature and
     * AuthCaptcha result.
     */
    fun sendRecoveryCaptcha(captchaId: String, captchaCode: String): Single<AuthCaptcha>
}
