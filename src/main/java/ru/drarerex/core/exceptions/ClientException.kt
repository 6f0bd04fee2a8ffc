/*
 * Wraps a possibly null server response as a throwable whose message is the first description of
 * its first error, or null when any step is missing; errors falls back to empty.
 */
package ru.drarerex.core.exceptions

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.ErrorResponse
import ru.drarerex.core.model.network.ResultModal

class ClientException(private val response: BaseResponse?) : Throwable(response?.errors?.firstOrNull()?.descriptions?.firstOrNull()?.message) {

    val errors: List<ErrorResponse>
        get() = response?.errors ?: emptyList()

    val modal: ResultModal?
        get() = response?.modal

    @Suppress("UNCHECKED_CAST")
    fun <T : BaseResponse> getResponse(): T? {
        return response as T?
    }

}
