/*
 * Implements the access repository by forwarding registration, password recovery and login calls
 * to GorodService. Every method passes the service result through mapResponse with a response
 * class, then through toRx2, which yields the RxJava 2 Single this interface returns. Registration
 * steps carry a registration token, while recovery and login steps carry a phone number.
 */
package ru.drarerex.repo.repositories

import io.reactivex.Single
import ru.drarerex.core.model.entity.ResponseType
import ru.drarerex.core.model.network.AuthorizationResponse
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.CommonRegistrationResponse
import ru.drarerex.core.model.network.RegistrationResponse
import ru.drarerex.core.model.network.UserRegistrationFinishResponse
import ru.drarerex.core.repositories.IAccessRepository
import ru.drarerex.repo.network.services.GorodService

class AccessRepository(private val gorodService: GorodService) : BaseRepository(), IAccessRepository {

    /**
     * Takes no arguments, unlike every other registration step here, each of which takes a
     * registration token.
     */
    override fun startRegistration(): Single<RegistrationResponse> {
        return gorodService.startRegistration().mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun finishRegistration(registrationToken: String): Single<UserRegistrationFinishResponse> {
        // Only this call also passes mapResponse a ResponseType, here REGISTRATION.
        return gorodService.finishRegistration(registrationToken).mapResponse(BaseResponse::class.java, ResponseType.REGISTRATION).toRx2()
    }

    override fun confirmCardForRegistration(registrationToken: String, cardNumber: String): Single<BaseResponse> {
        // Forwards to confirmTroikaForRegistration; the card number is passed as given, with no
        // checks here.
        return gorodService.confirmTroikaForRegistration(registrationToken, cardNumber).mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun confirmSmsCodeForRecovery(phoneNumber: String, code: String): Single<BaseResponse> {
        return gorodService.resetPasswordConfirmSmsCode(phoneNumber, code).mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun confirmSmsCodeForRegistration(registrationToken: String, code: String): Single<BaseResponse> {
        return gorodService.confirmPhoneForRegistration(registrationToken, code).mapResponse(BaseResponse::class.java).toRx2()
    }

    /**
     * The recovery resend is keyed only by phone number, while retryConfirmForRegistration uses
     * the token instead.
     */
    override fun retryConfirmForRecovery(phoneNumber: String): Single<CommonRegistrationResponse> {
        return gorodService.resetPasswordResendSms(phoneNumber).mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun retryConfirmForRegistration(registrationToken: String): Single<CommonRegistrationResponse> {
        return gorodService.resendSmsForRegistration(registrationToken).mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun confirmStationsForRegistration(registrationToken: String, firstStationId: Long, secondStationId: Long): Single<BaseResponse> {
        // The two station ids reach the service in the same first, second order.
        return gorodService.confirmTroikaStantionsForRegistration(registrationToken, firstStationId, secondStationId).mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun createPasswordForRegistration(registrationToken: String, password: String): Single<BaseResponse> {
        return gorodService.sendPasswordForRegistration(registrationToken, password).mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun confirmPasswordForRegistration(registrationToken: String, password: String): Single<BaseResponse> {
        // Sends the password again, through a separate service call from
        // createPasswordForRegistration.
        return gorodService.confirmPasswordForRegistration(registrationToken, password).mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun startRecovery(phoneNumber: String): Single<CommonRegistrationResponse> {
        return gorodService.resetPassword(phoneNumber).mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun finishRecovery(phoneNumber: String, password: String): Single<BaseResponse> {
        return gorodService.resetPasswordFinish(phoneNumber, password).mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun authorization(phoneNumber: String, password: String): Single<AuthorizationResponse> {
        // The service takes the password before the phone number, so the arguments appear in
        // reverse of this method's signature.
        return gorodService.authorization(password, phoneNumber).mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun registration(registrationToken: String, phoneNumber: String): Single<CommonRegistrationResponse> {
        return gorodService.sendPhoneForRegistration(registrationToken, phoneNumber).mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun createProfileInfoForRegistration(registrationToken: String, name: String, surname: String, patronymic: String?, email: String?, gender: String, birthday: String): Single<BaseResponse> {
        // The service's order differs from this method's: email, surname, name, patronymic,
        // gender, birthday; email and patronymic may be null.
        return gorodService.sendProfileInfoForRegistration(registrationToken, email, surname, name, patronymic, gender, birthday).mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun confirmRegion(registrationToken: String, regionId: Long?): Single<BaseResponse> {
        // regionId may be null and is passed on as null.
        return gorodService.confirmRegion(registrationToken, regionId).mapResponse(BaseResponse::class.java).toRx2()
    }

    override fun sendCaptcha(
        phone: String,
        captchaId: String,
        captchaCode: String
    ): Single<AuthorizationResponse> {
        // This call and sendAuthorizationCode map with AuthorizationResponse, while every other
        // call here uses BaseResponse.
        return gorodService.authorizationCaptchaResult(phone, captchaId, captchaCode).mapResponse(AuthorizationResponse::class.java).toRx2()
    }

    override fun sendAuthorizationCode(
        phone: String,
        code: String,
        password: String
    ): Single<AuthorizationResponse>{
        return gorodService.authorizationCode(phone, code, password).mapResponse(AuthorizationResponse::class.java).toRx2()
    }

    override fun resendAuthorizationSmsCode(
        phone: String
    ): Single<AuthorizationResponse>{
        // Maps with BaseResponse even though it returns AuthorizationResponse, unlike the captcha
        // and code steps.
        return gorodService.authorizationCodeResend(phone).mapResponse(BaseResponse::class.java).toRx2()
    }

}
