/*
 * Sealed result: Success carries a body and Error a throwable, and covariance lets an Error stand
 * as any Response type.
 */
package ru.drarerex.core.model.network

sealed class Response<out T> {

    data class Success<out T>(
        val body: T,
    ) : Response<T>()

    data class Error<out T>(
        val throwable: Throwable,
    ) : Response<T>()
}
