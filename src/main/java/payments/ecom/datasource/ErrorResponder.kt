/*
 * Defines how a data source produces failed Retrofit responses, plus a shared helper object that
 * implementers call. Implementers route errorResponse to buildErrorResponse, which wraps a small
 * JSON error body, while successResponse wraps data as a successful response.
 */
package payments.ecom.datasource

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

interface ErrorResponder {

    /**
     * Defaults let callers pass only an HTTP code; Kotlin carries these defaults over to every
     * override, and overrides may not redeclare them.
     */
    fun <T> errorResponse(
        httpErrorCode: Int,
        errorCode: String = "13.31", description: String = "Some Error", info: String = "Some info"
    ): Response<T>

    object ErrorResponses {

        // Builds an error response whose body is a small JSON object with the given fields
        fun <T> buildErrorResponse(
            errorResponder: ErrorResponder,
            httpErrorCode: Int,
            errorCode: String,
            description: String,
            info: String
        ): Response<T> {
            // Retrofit's Response.error rejects codes below 400, so httpErrorCode must be a client
            // or server error code.
            return Response.error<T>(
                httpErrorCode,
                """{"errorCode":"$errorCode", "description":"$description", "info":"$info"}""".toResponseBody(
                    "application/json".toMediaTypeOrNull()
                )
            )
        }

        fun <T> successResponse(errorResponder: ErrorResponder, data: T): Response<T> {
            return Response.success(data)
        }
    }
}
