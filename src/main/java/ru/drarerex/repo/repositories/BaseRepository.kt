package ru.drarerex.repo.repositories

import kr.p_2
import m20.KoinComponent
import m20.inject
import ru.drarerex.core.model.entity.ResponseType
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.repo.handlers.ResponseHandler
import y30.x_2

/**
 * Subclasses only build the service call and pick an error class. Every call here uses the default
 * COMMON ResponseType.
 */
abstract class BaseRepository : KoinComponent {

    private val responseHandler: ResponseHandler by inject()

    // Unwraps each raw response through the shared handler, parsing errors into errorClass
    protected fun <S, E : BaseResponse> p_2<x_2<S>>.mapResponse(
        errorClass: Class<E>,
        type: ResponseType = ResponseType.COMMON
    ) = o { apiResponse ->
        responseHandler.onResponse(apiResponse, errorClass, type)
    }
}
