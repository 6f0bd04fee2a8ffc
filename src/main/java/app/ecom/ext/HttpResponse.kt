/*
 * Helpers for Retrofit and OkHttp responses: a stricter success test, API error parsing from an
 * error body, and access to the body and the path.
 */
package app.ecom.ext

import com.google.gson.Gson
import okhttp3.ResponseBody
import modern.payments.ecomAndroid.data.dto.EcomApiErrorDto
import modern.payments.ecomAndroid.domain.model.EcomApiError
import retrofit2.Response
import java.io.IOException

/**
 * Retrofit's own isSuccessful() must hold, the body must be non-null and there must be no error
 * body.
 */
internal val <T> Response<T>.isSuccessful: Boolean get() = isSuccessful() && body() != null && errorBody() == null

// Разбор EcomApiError из тела ошибки
internal fun ResponseBody?.parseApiError(httpCode: String): EcomApiError? {
    val errorDto = Gson().fromJson(this?.charStream(), EcomApiErrorDto::class.java)
    return errorDto?.toModel(httpCode)
}

/**
 * peekBody copies the body, so the original stays readable for later consumers.
 */
internal val okhttp3.Response.readBody: ResponseBody
    @Throws(IOException::class)
    get() = peekBody(Long.MAX_VALUE)

internal val okhttp3.Response.responseLastSegment: String get() = request.url.pathSegments[request.url.pathSize - 1]
