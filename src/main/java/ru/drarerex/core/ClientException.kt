/*
 * Carries a failed BaseResponse as a throwable; its message is the first description message of
 * the first error, or null when any link is missing.
 */
package ru.drarerex.core

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.ErrorResponse

class ClientException(private val response: BaseResponse?) : Throwable(
    response?.errors?.firstOrNull()?.descriptions?.firstOrNull()?.message
) {
    fun <T : BaseResponse> getResponse() = response as? T

    /**
     * A null response or null errors list yields an empty list.
     */
    val errors: List<ErrorResponse>
        get() = response?.errors ?: listOf()

    val modal: ResultModal?
        get() = response?.modal
}
