package ru.drarerex.core.repositories

import kr.p_2
import ks.b_2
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

/**
 * Groups three flows by name prefix: authorization, password reset or recovery, and registration.
 * Each flow has its own metadata getters and its own step calls.
 */
interface IAuthRepository {

    fun getAuthorizationPhoneMetadata(): p_2<AuthAuthorizationPhoneMetadata>

    fun getAuthorizationPhoneConfirmMetadata(): p_2<PhoneConfirmMetadata>

    fun getAuthorizationPasswordMetadata(): p_2<AuthPasswordMetadata>

    fun getAuthorizationCaptchaMetadata(): p_2<AuthCaptchaMetadata>

    fun getRecoveryPhoneMetadata(): p_2<AuthRecoveryPhoneMetadata>

    /**
     * Authorization, password reset and registration confirm steps all share the
     * PhoneConfirmMetadata type.
     */
    fun getPasswordResetPhoneConfirmMetadata(): p_2<PhoneConfirmMetadata>

    fun getRecoveryCaptchaMetadata(): p_2<AuthCaptchaMetadata>

    fun getRegistrationPhoneMetadata(): p_2<AuthRegistrationPhoneMetadata>

    fun getRegistrationPhoneConfirmMetadata(): p_2<PhoneConfirmMetadata>

    fun getRegistrationPasswordMetadata(): p_2<AuthRegistrationPasswordMetadata>

    fun getRegistrationPasswordConfirmMetadata(): p_2<AuthRegistrationPasswordConfirmMetadata>

    fun getRegistrationCaptchaMetadata(): p_2<AuthRegistrationCaptchaMetadata>

    fun getOptionalFieldsMetadata(): p_2<AuthRegistrationOptionalFieldsMetadata>

    /**
     * Unlike the other members, this returns b_2 rather than p_2, parameterized by Boolean.
     */
    fun getSessionEndSubject(): b_2<Boolean>

    fun authorizationPhone(phone: String): p_2<AuthPhone>

    fun authorizationPhoneConfirm(code: String): p_2<AuthPhoneConfirm>

    /**
     * channelType is a plain String, so the type does not restrict which channel values are
     * accepted. The same holds for the other resend calls.
     */
    fun authorizationPhoneResend(channelType: String): p_2<AuthPhoneResend>

    /**
     * isBiometric travels with the password in the same call. It is required, with no default.
     */
    fun authorizationPassword(
        password: String,
        isBiometric: Boolean
    ): p_2<AuthPassword>

    fun authorizationCaptcha(captchaId: String, captchaCode: String): p_2<AuthCaptcha>

    fun passwordResetPhone(phone: String): p_2<BaseResponse>

    fun passwordResetPhoneConfirm(code: String): p_2<BaseResponse>

    fun passwordResetPhoneResend(channelType: String): p_2<AuthRecoveryPhoneResend>

    fun passwordResetPassword(password: String): p_2<AuthRecoveryPassword>

    fun startRegistration(): p_2<AuthRegistrationStart>

    /**
     * Returns kr.b_2 instead of p_2, and carries no response model.
     */
    fun logout(): kr.b_2

    /**
     * Takes an extra Map of String to Int beside the phone. No other step in this interface has
     * such a map.
     */
    fun registrationPhone(
        phone: String,
        params: Map<String, Int>
    ): p_2<AuthRegistrationPhone>

    fun registrationPhoneConfirm(code: String): p_2<BaseResponse>

    fun registrationPhoneResend(channelType: String): p_2<AuthRegistrationPhoneResend>

    fun registrationPassword(password: String): p_2<BaseResponse>

    fun registrationCaptcha(
        captchaId: String,
        captchaCode: String
    ): p_2<BaseResponse>

    /**
     * Every field is nullable, so any subset can be passed. All five are still required arguments.
     */
    fun registrationOptionalFields(
        regionId: Long?,
        email: String?,
        troikaNumber: String?,
        firstStationId: Long?,
        secondStationId: Long?
    ): p_2<BaseResponse>

    fun registrationPasswordConfirm(password: String): p_2<BaseResponse>

    fun registrationFinish(): p_2<AuthRegistrationFinish>

    /**
     * Reuses AuthCaptcha, the same result type as authorizationCaptcha.
     */
    fun sendRecoveryCaptcha(captchaId: String, captchaCode: String): p_2<AuthCaptcha>
}
