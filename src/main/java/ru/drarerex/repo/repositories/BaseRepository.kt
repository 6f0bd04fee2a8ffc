package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.drarerex.core.model.entity.ResponseType
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.repo.handlers.ResponseHandler
import retrofit2.Response

/**
 * Subclasses only build the service call and pick an error class. Every call here uses the default
 * COMMON ResponseType.
 */
abstract class BaseRepository : KoinComponent {

    private val responseHandler: ResponseHandler by inject()

    // Unwraps each raw response through the shared handler, parsing errors into errorClass
    protected fun <S : Any, E : BaseResponse> Single<Response<S>>.mapResponse(
        errorClass: Class<E>,
        type: ResponseType = ResponseType.COMMON
    ): Single<S> = map { apiResponse ->
        responseHandler.onResponse(apiResponse, errorClass, type)
    }

    protected fun <S : Any> mapResponse(single: Single<Response<S>>): Single<S> = single.mapResponse(BaseResponse::class.java)

    // RxJava 2 form, for the core interfaces (and their callers) that still speak RxJava 2
    protected fun <T : Any> Single<T>.toRx2(): io.reactivex.Single<T> = io.reactivex.Single.fromPublisher(toFlowable())

    @JvmName("mapResponseOf")
    protected fun <S : Any, E : BaseResponse> mapResponse(single: Single<Response<S>>, errorClass: Class<E>, type: ResponseType = ResponseType.COMMON): Single<S> = single.mapResponse(errorClass, type)
}
