/*
 * Turns a Retrofit response into its body or a typed exception. It checks, in order, 202 during
 * registration, any 2xx, 401, and every other code, and a 401 also signals the auth repository
 * that the session ended.
 */
package ru.drarerex.repo.handlers

import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.exceptions.RegistrationInProgressException
import ru.drarerex.core.exceptions.UnauthorizedException
import ru.drarerex.core.model.entity.ResponseType
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.repositories.IAuthRepository

class ResponseHandler : KoinComponent {

    private val authRepository: IAuthRepository by inject()

    fun <S, E : BaseResponse> onResponse(response: Response<S>, errorClass: Class<E>, type: ResponseType): S {
        // Checked before isSuccessful because 202 is a 2xx code and would otherwise pass as
        // success.
        if (type == ResponseType.REGISTRATION && response.code() == 202)
            throw RegistrationInProgressException()
        else if (response.isSuccessful) {
            return response.body() as S
        } else if (response.code() == 401) {
            authRepository.sessionEndSubject.onNext(true)
            throw UnauthorizedException()
        } else {
            // The error body is parsed with Gson into the caller's BaseResponse subclass.
            throw ClientException(Gson().fromJson(response.errorBody()?.string(), errorClass))
        }
    }

}
